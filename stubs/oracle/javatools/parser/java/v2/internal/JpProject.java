// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// classes of one project, looked up by name in its source files, its library jars and the JDK.
package oracle.javatools.parser.java.v2.internal;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.nodeTypes.NodeWithTypeParameters;
import com.github.javaparser.ast.nodeTypes.NodeWithVariables;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.type.ArrayType;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.PrimitiveType;
import com.github.javaparser.ast.type.Type;
import com.github.javaparser.ast.type.TypeParameter;
import com.github.javaparser.ast.type.VoidType;
import com.github.javaparser.resolution.TypeSolver;
import com.github.javaparser.resolution.declarations.ResolvedConstructorDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedMethodLikeDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;
import com.github.javaparser.resolution.model.SymbolReference;
import com.github.javaparser.symbolsolver.JavaSymbolSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.CombinedTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.JavaParserTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.JarTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Looks up the classes of one project by dotted name, and resolves the types and names written in
 * its source. getClass strips type arguments and array brackets, then tries the primitives, then
 * the project's source files (the file named after the class, else every file of its package
 * folder, read through the lookup function), then the JDK and library jars through a JavaParser
 * type solver. Primitive and solver results are cached per name in _compiled, including misses
 * stored as null; source classes are not cached. resolveType and resolveName work in the scope of
 * a source node, trying in turn: type variables of enclosing declarations, enclosing and member
 * classes, the file's own classes, single-type imports, the file's package, java.lang, and finally
 * on-demand imports. symbols() builds the source-aware symbol solver once, on first use, and
 * methodOf and variableOf map declarations it resolves back to model methods and variables.
 */
public final class JpProject
{
  private static final String[] PRIMITIVES =
    { "boolean", "byte", "char", "short", "int", "long", "float", "double", "void" };

  private final List<File> _sourceRoots = new ArrayList<File>();
  private final Function<URL, SourceFile> _sourceLookup;
  private final TypeSolver _typeSolver;
  private final Map<String, JavaClass> _compiled = new HashMap<String, JavaClass>();
  private JavaSymbolSolver _symbols;

  /**
   * @param sourceRoots  the project's source directories
   * @param jars         the project's library jars
   * @param sourceLookup gives the SourceFile of a source URL (one instance per file)
   */
  public JpProject(List<URL> sourceRoots, List<URL> jars, Function<URL, SourceFile> sourceLookup)
  {
    for (URL u : sourceRoots)
      _sourceRoots.add(URLFileSystem.toPath(u).toFile());
    _sourceLookup = sourceLookup;
    CombinedTypeSolver solver = new CombinedTypeSolver(new ReflectionTypeSolver());
    for (URL u : jars)
    {
      try
      {
        solver.add(new JarTypeSolver(URLFileSystem.toPath(u)));
      }
      catch (Exception e)
      {
        // an unreadable jar contributes no classes
      }
    }
    _typeSolver = solver;
  }

  /** The source file that a project source URL holds, or null. */
  SourceFile getSourceFile(URL url)
  {
    return _sourceLookup.apply(url);
  }

  /**
   * Looks a class up by its dotted name: primitives, arrays ("int[]"), source classes (nested ones
   * by dotted name), library and JDK classes. Type arguments are ignored. Null when unknown.
   */
  public JavaClass getClass(String name)
  {
    if (name == null)
      return null;
    name = stripTypeArguments(name).trim();
    if (name.isEmpty())
      return null;
    int dims = 0;
    while (name.endsWith("[]"))
    {
      name = name.substring(0, name.length() - 2).trim();
      dims++;
    }
    if (dims > 0)
    {
      JavaClass component = getClass(name);
      return component == null ? null : new JpCompiledType.ArrayType(this, component, dims);
    }
    for (String p : PRIMITIVES)
      if (p.equals(name))
        return compiled(name, () -> new JpCompiledType.PrimitiveType(this, p));

    JavaClass source = findSourceClass(name);
    if (source != null)
      return source;

    final String qname = name;
    return compiled(name, () -> {
      try
      {
        SymbolReference<ResolvedReferenceTypeDeclaration> ref = _typeSolver.tryToSolveType(qname);
        return ref.isSolved() ? new JpCompiledType.ClassType(this, ref.getCorrespondingDeclaration()) : null;
      }
      catch (RuntimeException e)
      {
        return null;
      }
    });
  }

  private JavaClass compiled(String name, java.util.function.Supplier<JavaClass> maker)
  {
    if (_compiled.containsKey(name))
      return _compiled.get(name);
    JavaClass c = maker.get();
    _compiled.put(name, c);
    return c;
  }

  private JavaClass findSourceClass(String name)
  {
    String[] parts = name.split("\\.");
    for (File root : _sourceRoots)
    {
      for (int i = parts.length; i >= 1; i--)
      {
        // the file named after the class, else every source file of its package
        File dir = new File(root, String.join(File.separator, java.util.Arrays.copyOfRange(parts, 0, i - 1)));
        File named = new File(dir, parts[i - 1] + ".java");
        File[] files = named.isFile() ? new File[] { named } : dir.listFiles((d, n) -> n.endsWith(".java"));
        for (File f : files == null ? new File[0] : files)
        {
          try
          {
            SourceFile sf = getSourceFile(f.toURI().toURL());
            if (sf == null)
              continue;
            JavaClass cls = null;
            for (SourceClass c : sf.getClasses())
              if (c.getName().equals(parts[i - 1]))
                cls = c;
            for (int j = i; cls != null && j < parts.length; j++)
              cls = memberClass(cls, parts[j]);
            if (cls != null)
              return cls;
          }
          catch (java.net.MalformedURLException e)
          {
            // not a file we can read
          }
        }
      }
    }
    return null;
  }

  private static JavaClass memberClass(JavaClass cls, String name)
  {
    for (JavaClass c : cls.getDeclaredClasses())
      if (c.getName().equals(name))
        return c;
    return null;
  }

  static String stripTypeArguments(String name)
  {
    StringBuilder sb = new StringBuilder();
    int depth = 0;
    for (char ch : name.toCharArray())
    {
      if (ch == '<')
        depth++;
      else if (ch == '>')
        depth--;
      else if (depth == 0)
        sb.append(ch);
    }
    return sb.toString();
  }

  /** Resolves a type written in source, in the scope of the node context; null if unknown. */
  JavaType resolveType(Type type, Node context)
  {
    if (type instanceof PrimitiveType)
      return getClass(((PrimitiveType) type).asString());
    if (type instanceof VoidType)
      return getClass("void");
    if (type instanceof ArrayType)
    {
      ArrayType at = (ArrayType) type;
      JavaType component = resolveType(at.getElementType(), context);
      return component == null ? null :
        new JpCompiledType.ArrayType(this, (JavaClass) component, at.getArrayLevel());
    }
    if (type instanceof ClassOrInterfaceType && !((ClassOrInterfaceType) type).getScope().isPresent())
    {
      JavaType v = typeVariable(((ClassOrInterfaceType) type).getNameAsString(), context);
      if (v != null)
        return v;
    }
    if (type instanceof ClassOrInterfaceType)
    {
      JavaClass cls = resolveName(((ClassOrInterfaceType) type).getNameWithScope(), context);
      NodeList<Type> args = ((ClassOrInterfaceType) type).getTypeArguments().orElse(null);
      if (cls == null || args == null || args.isEmpty())
        return cls;
      List<JavaType> arguments = new ArrayList<JavaType>();
      for (Type a : args)
      {
        Type b = a.isWildcardType() ? a.asWildcardType().getExtendedType().or(a.asWildcardType()::getSuperType).orElse(null) : a;
        JavaType t = b != null ? resolveType(b, context) : null;
        t = t != null || b == null ? t : new JpCompiledType.UnresolvedType(this, b.asString());
        arguments.add(a.isWildcardType() ? new JpCompiledType.Wildcard(this, t, a.asWildcardType().getSuperType().isPresent()) : t);
      }
      return new JpCompiledType.Parameterized(this, cls, arguments);
    }
    return null;
  }

  /** The type variable of the nearest method or class around the node context that declares name, or null. */
  private JavaType typeVariable(String name, Node context)
  {
    for (Node n = context; n != null; n = n.getParentNode().orElse(null))
      if (n instanceof NodeWithTypeParameters)
        for (TypeParameter tp : ((NodeWithTypeParameters<?>) n).getTypeParameters())
          if (tp.getNameAsString().equals(name))
          {
            // bounds resolved when asked, since they may name the variable itself
            List<JavaType> bounds = new java.util.AbstractList<JavaType>()
            {
              public JavaType get(int i) { return resolveType(tp.getTypeBound().get(i), tp); }
              public int size() { return tp.getTypeBound().size(); }
            };
            JpFile file = n.findCompilationUnit().map(JpFile::of).orElse(null);
            return JpCompiledType.typeVariable(this, name, bounds, file == null ? null : (JavaElement) file.wrap(n));
          }
    return null;
  }

  /** Resolves names and calls in source: the project's sources, its libraries and the JDK. */
  synchronized JavaSymbolSolver symbols()
  {
    if (_symbols == null)
    {
      CombinedTypeSolver solver = new CombinedTypeSolver(_typeSolver);
      for (File root : _sourceRoots)
        if (root.isDirectory())
          solver.add(new JavaParserTypeSolver(root, JpFile.parser().getParserConfiguration()));
      _symbols = new JavaSymbolSolver(solver);
    }
    return _symbols;
  }

  /** The model method of a resolved method or constructor, or null. */
  JavaMethod methodOf(ResolvedMethodLikeDeclaration d)
  {
    JavaClass owner = getClass(d.declaringType().getQualifiedName());
    if (owner == null)
      return null;
    boolean constructor = d instanceof ResolvedConstructorDeclaration;
    JavaMethod sameCount = null;
    for (JavaMethod m : constructor ? owner.getDeclaredConstructors() : owner.getDeclaredMethods())
    {
      JavaType[] types = m.getParameterTypes();
      if ((!constructor && !m.getName().equals(d.getName())) || types.length != d.getNumberOfParams())
        continue;
      if (sameCount == null)
        sameCount = m;
      boolean same = true;
      for (int i = 0; i < types.length && same; i++)
      {
        try
        {
          same = types[i] != null && types[i].getQualifiedName().equals(d.getParam(i).getType().erasure().describe());
        }
        catch (RuntimeException e)
        {
          same = false;
        }
      }
      if (same)
        return m;
    }
    return sameCount;
  }

  /** The variable (local, parameter or field) that a name in file stands for, or null. */
  JavaVariable variableOf(JpFile file, NameExpr name)
  {
    Node node;
    try
    {
      node = file.resolvable(name).resolve().toAst().orElse(null);
    }
    catch (RuntimeException e)
    {
      return null;
    }
    if (node instanceof NodeWithVariables)
      for (VariableDeclarator v : ((NodeWithVariables<?>) node).getVariables())
        if (v.getNameAsString().equals(name.getNameAsString()))
          node = v;
    if (!(node instanceof VariableDeclarator || node instanceof Parameter))
      return null;
    if (node.findCompilationUnit().orElse(null) == file.cu())
      return (JavaVariable) file.wrap(node);
    // a field of a class in another file
    Node owner = node.getParentNode().orElse(null);
    while (owner != null && !(owner instanceof TypeDeclaration))
      owner = owner.getParentNode().orElse(null);
    JavaClass cls = (owner != null) ?
      getClass(((TypeDeclaration<?>) owner).getFullyQualifiedName().orElse("")) : null;
    return (cls != null) ? cls.getDeclaredField(name.getNameAsString()) : null;
  }

  /** Resolves a (possibly dotted) type name as written in source at the node context. */
  JavaClass resolveName(String dotted, Node context)
  {
    int dot = dotted.indexOf('.');
    String first = dot < 0 ? dotted : dotted.substring(0, dot);
    JavaClass cls = resolveSimpleName(first, context);
    if (cls == null)
      return getClass(dotted);
    if (dot >= 0)
      for (String part : dotted.substring(dot + 1).split("\\."))
        if (cls != null)
          cls = memberClass(cls, part);
    return cls;
  }

  private JavaClass resolveSimpleName(String name, Node context)
  {
    CompilationUnit cu = context.findCompilationUnit().orElse(null);
    if (cu == null)
      return getClass("java.lang." + name);
    JpFile file = JpFile.of(cu);
    // enclosing classes and their member classes
    for (Node n = context; n != null; n = n.getParentNode().orElse(null))
    {
      if (n instanceof TypeDeclaration)
      {
        TypeDeclaration<?> td = (TypeDeclaration<?>) n;
        if (file != null)
        {
          JavaClass c = (JavaClass) file.wrap(td);
          if (td.getNameAsString().equals(name))
            return c;
          JavaClass m = memberClass(c, name);
          if (m != null)
            return m;
        }
      }
    }
    if (file != null)
      for (SourceClass c : file.getClasses())
        if (c.getName().equals(name))
          return c;
    for (ImportDeclaration imp : cu.getImports())
      if (!imp.isStatic() && !imp.isAsterisk() &&
          (imp.getNameAsString().equals(name) || imp.getNameAsString().endsWith("." + name)))
        return getClass(imp.getNameAsString());
    String pkg = cu.getPackageDeclaration().map(p -> p.getNameAsString()).orElse("");
    JavaClass c = getClass(pkg.isEmpty() ? name : pkg + "." + name);
    if (c != null)
      return c;
    c = getClass("java.lang." + name);
    if (c != null)
      return c;
    for (ImportDeclaration imp : cu.getImports())
    {
      if (!imp.isStatic() && imp.isAsterisk())
      {
        c = getClass(imp.getNameAsString() + "." + name);
        if (c != null)
          return c;
      }
    }
    return null;
  }

  /** The folders of the package in the project's source roots. */
  List<File> packageDirs(String pkg)
  {
    List<File> dirs = new ArrayList<File>();
    for (File root : _sourceRoots)
    {
      File d = pkg.isEmpty() ? root : new File(root, pkg.replace('.', File.separatorChar));
      if (d.isDirectory())
        dirs.add(d);
    }
    return dirs;
  }
}
