// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// members of the source-tree side that every element shares (navigation, client bindings, edits,
// resolution), read off the element's JavaParser node, and the element kinds of statements,
// expressions and clauses. JpElement extends this class.
package oracle.javatools.parser.java.v2.internal;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.PackageDeclaration;
import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.InitializerDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.comments.Comment;
import com.github.javaparser.ast.comments.JavadocComment;
import com.github.javaparser.ast.expr.*;
import com.github.javaparser.ast.nodeTypes.NodeWithAnnotations;
import com.github.javaparser.ast.nodeTypes.NodeWithModifiers;
import com.github.javaparser.ast.nodeTypes.NodeWithSimpleName;
import com.github.javaparser.ast.nodeTypes.NodeWithType;
import com.github.javaparser.ast.nodeTypes.NodeWithTypeParameters;
import com.github.javaparser.ast.nodeTypes.NodeWithVariables;
import com.github.javaparser.ast.stmt.*;
import com.github.javaparser.ast.type.ArrayType;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.PrimitiveType;
import com.github.javaparser.ast.type.ReferenceType;
import com.github.javaparser.ast.type.Type;
import com.github.javaparser.ast.type.TypeParameter;
import com.github.javaparser.ast.type.WildcardType;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.*;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.*;
import oracle.javatools.parser.java.v2.model.statement.*;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;

abstract class JpTreeSupport
{
  private Map<Integer, NodeBinding> _bindings;

  private JpElement me()
  {
    return (JpElement) this;
  }

  private Node n()
  {
    return me()._node;
  }

  private JpFile f()
  {
    return me()._file;
  }

  SourceElement w(Node n)
  {
    return n == null ? null : f().wrap(n);
  }

  List w(List<? extends Node> nodes)
  {
    List list = new ArrayList();
    for (Node x : nodes)
      list.add(w(x));
    return list;
  }

  // ---- client bindings

  public NodeBinding getBinding(int key)
  {
    return _bindings == null ? null : _bindings.get(key);
  }

  public void setBinding(NodeBinding binding)
  {
    if (_bindings == null)
      _bindings = new HashMap<>();
    _bindings.put(binding.getBindingType(), binding);
  }

  public void clearBinding(int key)
  {
    if (_bindings != null)
      _bindings.remove(key);
  }

  // ---- navigation

  /** The child elements in source order; add and remove on the list edit the source. */
  public List getChildren()
  {
    final List<SourceElement> kids = new ArrayList<>();
    Node node = n();
    for (Node c : node.getChildNodes())
    {
      if (c instanceof Comment || c instanceof com.github.javaparser.ast.Modifier)
        continue;
      if (node instanceof TypeDeclaration && c instanceof BodyDeclaration)
        continue;
      if (node instanceof CallableDeclaration && (c instanceof Parameter || ((CallableDeclaration<?>) node).getThrownExceptions().contains(c)))
        continue;
      if (c instanceof VariableDeclarationExpr)
      {
        kids.addAll(new JpElement.VariableDecl(f(), node).getVariables());
        continue;
      }
      SourceElement e = w(c);
      if (e.getSymbolKind() != 0)
        kids.add(e);
    }
    if (node instanceof TypeDeclaration)
      kids.add(new JpClause(f(), node, 4));
    if (node instanceof CallableDeclaration)
    {
      kids.add(new JpClause(f(), node, 12));
      if (!((CallableDeclaration<?>) node).getThrownExceptions().isEmpty())
        kids.add(new JpClause(f(), node, 24));
    }
    kids.sort((a, b) -> Long.compare(place(a), place(b)));
    final SourceElement parent = me();
    return new AbstractList()
    {
      public Object get(int i) { return kids.get(i); }
      public int size() { return kids.size(); }
      public void add(int i, Object o) { ((SourceElement) o).addSelf(parent); kids.add(i, (SourceElement) o); }
      public Object remove(int i) { SourceElement e = kids.remove(i); e.removeSelf(); return e; }
    };
  }

  /** Where a child sorts: by its offset; a new one (no offset yet) next to the nodes of its list that have one. */
  private long place(SourceElement kid)
  {
    int s = kid.getStartOffset();
    Node c = ((JpElement) kid)._node;
    Node p = c.getParentNode().orElse(null);
    NodeList list = s >= 0 || kid instanceof JpClause || p == null ? null : listHolding(p, c);
    if (list == null)
      return (long) s << 16;
    int i = indexOf(list, c);
    for (int j = i - 1; j >= 0; j--)
      if (((Node) list.get(j)).getRange().isPresent())
        return ((long) f().offset(((Node) list.get(j)).getRange().get().begin) << 16) + i - j;
    for (int j = i + 1; j < list.size(); j++)
      if (((Node) list.get(j)).getRange().isPresent())
        return ((long) f().offset(((Node) list.get(j)).getRange().get().begin) << 16) - j + i;
    return i;
  }

  public ListIterator getSiblings()
  {
    SourceElement p = me().getParent();
    return p == null ? Collections.emptyList().listIterator() : p.getChildren().listIterator();
  }

  public SourceElement getSiblingBefore()
  {
    return sibling(-1);
  }

  public SourceElement getSiblingAfter()
  {
    return sibling(1);
  }

  private SourceElement sibling(int step)
  {
    SourceElement p = me().getParent();
    if (p == null)
      return null;
    List kids = p.getChildren();
    for (int i = 0; i < kids.size(); i++)
      if (((JpElement) kids.get(i))._node == n() && i + step >= 0 && i + step < kids.size())
        return (SourceElement) kids.get(i + step);
    return null;
  }

  // ---- edits

  public SourceElement cloneSelf(SourceFile target)
  {
    return ((JpFile) target).wrap(JpFactory.fresh(n().clone()));
  }

  public void addSelfBefore(SourceElement sibling)
  {
    addSelf(sibling, true);
  }

  /** Puts this detached element next to sibling, in the list that holds sibling. */
  public void addSelf(SourceElement sibling, boolean before)
  {
    Node s = ((JpElement) sibling)._node;
    Node parent = s.getParentNode().orElseThrow(IllegalArgumentException::new);
    NodeList list = listHolding(parent, s);
    if (list == null)
      throw new IllegalArgumentException("cannot add next to " + s.getClass().getSimpleName());
    int i = indexOf(list, s);
    list.add(before ? i : i + 1, n());
  }

  public void replaceSelf(SourceElement replacement)
  {
    Node r = ((JpElement) replacement)._node;
    if (r == n())
      return;
    n().replace(r);
  }

  static NodeList listHolding(Node parent, Node child)
  {
    for (com.github.javaparser.metamodel.PropertyMetaModel pm : parent.getMetaModel().getAllPropertyMetaModels())
    {
      Object v;
      try
      {
        v = pm.getValue(parent);
      }
      catch (RuntimeException e)
      {
        continue;
      }
      if (v instanceof NodeList && indexOf((NodeList) v, child) >= 0)
        return (NodeList) v;
    }
    return null;
  }

  static int indexOf(NodeList list, Node n)
  {
    for (int i = 0; i < list.size(); i++)
      if (list.get(i) == n)
        return i;
    return -1;
  }

  // ---- names, types, modifiers

  public String getName()
  {
    Node node = n();
    if (node instanceof NodeWithSimpleName)
      return ((NodeWithSimpleName<?>) node).getNameAsString();
    if (node instanceof SimpleName)
      return ((SimpleName) node).asString();
    if (node instanceof PackageDeclaration)
      return ((PackageDeclaration) node).getNameAsString();
    return null;
  }

  public void setName(String name)
  {
    Node node = n();
    if (node instanceof NodeWithSimpleName)
      ((NodeWithSimpleName<?>) node).setName(name);
    else if (node instanceof SimpleName)
      ((SimpleName) node).setIdentifier(name);
    else if (node instanceof PackageDeclaration)
      ((PackageDeclaration) node).setName(name);
  }

  public void setNameElement(SourceName name)
  {
    setName(((JpElement) name).getName());
  }

  public SourceName getNameElement()
  {
    Node node = n();
    return node instanceof NodeWithSimpleName ? (SourceName) w(((NodeWithSimpleName<?>) node).getName()) : null;
  }

  public void setText(String text)
  {
    setName(text);
  }

  public String getValue()
  {
    return getName();
  }

  public void setValue(String value)
  {
    setName(value);
  }

  public SourceTypeReference getSourceType()
  {
    Node node = n();
    if (node instanceof FieldDeclaration)
      return (SourceTypeReference) w(((FieldDeclaration) node).getElementType());
    if (node instanceof ExpressionStmt && ((ExpressionStmt) node).getExpression() instanceof VariableDeclarationExpr)
      return (SourceTypeReference) w(((VariableDeclarationExpr) ((ExpressionStmt) node).getExpression()).getElementType());
    if (node instanceof NodeWithType)
      return (SourceTypeReference) w(((NodeWithType<?, ?>) node).getType());
    return null;
  }

  public void setSourceType(SourceTypeReference type)
  {
    Type t = (Type) ((JpElement) type)._node;
    Node node = n();
    if (node instanceof ExpressionStmt && ((ExpressionStmt) node).getExpression() instanceof VariableDeclarationExpr)
      node = ((ExpressionStmt) node).getExpression();
    // a variable has its declaration's type, which all the variables it declares share
    if (node instanceof VariableDeclarator && node.getParentNode().orElse(null) instanceof NodeWithVariables)
      node = node.getParentNode().get();
    if (node instanceof NodeWithVariables)
    {
      // the other variables are set apart while the types change: the lexical printer cannot
      // print a declaration whose variables differ in type
      NodeList<VariableDeclarator> vars = ((NodeWithVariables<?>) node).getVariables();
      List<VariableDeclarator> rest = new ArrayList<>(vars.subList(1, vars.size()));
      rest.forEach(Node::remove);
      vars.get(0).setType(t.clone());
      for (VariableDeclarator v : rest)
        vars.add(v.setType(t.clone()));
    }
    else if (node instanceof NodeWithType)
      ((NodeWithType<?, Type>) node).setType(t);
  }

  public boolean isPublic() { return Modifier.isPublic(getModifiers()); }
  public boolean isProtected() { return Modifier.isProtected(getModifiers()); }
  public boolean isPrivate() { return Modifier.isPrivate(getModifiers()); }
  public boolean isStatic() { return Modifier.isStatic(getModifiers()); }
  public boolean isFinal() { return Modifier.isFinal(getModifiers()); }

  public int getModifiers()
  {
    Node node = n();
    if (node instanceof EnumConstantDeclaration)
      return Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL | 0x4000;
    return node instanceof NodeWithModifiers ? JpElement.modifierBits(((NodeWithModifiers<?>) node).getModifiers()) : 0;
  }

  private NodeWithModifiers<?> modifierHolder()
  {
    Node node = n();
    if (node instanceof VariableDeclarator)
      node = node.getParentNode().orElse(node);
    if (node instanceof ExpressionStmt)
      node = ((ExpressionStmt) node).getExpression();
    return (NodeWithModifiers<?>) node;
  }

  public void setModifiers(int modifiers)
  {
    modifierHolder().setModifiers(JpElement.keywords(modifiers));
  }

  public void addModifiers(int modifiers)
  {
    setModifiers(JpElement.modifierBits(modifierHolder().getModifiers()) | modifiers);
  }

  public void removeModifiers(int modifiers)
  {
    setModifiers(JpElement.modifierBits(modifierHolder().getModifiers()) & ~modifiers);
  }

  public List getSourceAnnotations()
  {
    Node node = n();
    return node instanceof NodeWithAnnotations ? w(((NodeWithAnnotations<?>) node).getAnnotations()) : new ArrayList();
  }

  // ---- members

  public SourceClass getEnclosingClass()
  {
    return (SourceClass) me().owningClass();
  }

  public SourceDocComment getDocComment()
  {
    return n().getComment().filter(c -> c instanceof JavadocComment).map(c -> (SourceDocComment) w(c)).orElse(null);
  }

  public void setDocComment(SourceDocComment comment)
  {
    n().setComment(comment == null ? null : (Comment) ((JpElement) comment)._node);
  }

  public SourceElement getOwningMember()
  {
    for (Node x = n(); x != null; x = x.getParentNode().orElse(null))
      if (x instanceof BodyDeclaration && x != n() || x instanceof BodyDeclaration && n() instanceof Comment)
        return w(x);
    Node owner = n() instanceof Comment ? ((Comment) n()).getCommentedNode().orElse(null) : null;
    return owner == null ? null : w(owner);
  }

  public String getDocText()
  {
    return n() instanceof JavadocComment ? ((JavadocComment) n()).getContent() : null;
  }

  // ---- the file

  public URL getURL()
  {
    return f().getURL();
  }

  public TextBuffer getTextBuffer()
  {
    TextBuffer b = new TextBuffer(f().text());
    return b;
  }

  public SourcePackage getSourcePackage()
  {
    CompilationUnit cu = f().cu();
    return cu.getPackageDeclaration().map(p -> (SourcePackage) w(p)).orElse(null);
  }

  public void setSourcePackage(SourcePackage pkg)
  {
    f().cu().setPackageDeclaration(pkg == null ? null : (PackageDeclaration) ((JpElement) pkg)._node);
  }

  public void setPackageName(String name)
  {
    if (name == null || name.isEmpty())
      f().cu().removePackageDeclaration();
    else
      f().cu().setPackageDeclaration(name);
  }

  public Set getSourceImportNames()
  {
    Set<String> names = new LinkedHashSet<>();
    for (ImportDeclaration i : f().cu().getImports())
      names.add(i.getNameAsString() + (i.isAsterisk() ? ".*" : ""));
    return names;
  }

  // ---- classes

  private TypeDeclaration<?> td()
  {
    return (TypeDeclaration<?>) n();
  }

  public int getTypeKind()
  {
    Node node = n();
    if (node instanceof com.github.javaparser.ast.body.AnnotationDeclaration)
      return 3;
    if (node instanceof EnumDeclaration)
      return 2;
    if (node instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) node).isInterface())
      return 1;
    return 0;
  }

  /** Only a class and an interface can change into each other here. */
  public void setTypeKind(int kind)
  {
    if (n() instanceof ClassOrInterfaceDeclaration && kind <= 1)
      ((ClassOrInterfaceDeclaration) n()).setInterface(kind == 1);
  }

  public boolean isClass()
  {
    return getTypeKind() == 0;
  }

  public boolean isAnnotation()
  {
    return getTypeKind() == 3;
  }

  public boolean isExported()
  {
    return (getModifiers() & Modifier.PUBLIC) != 0;
  }

  public boolean isAnonymous()
  {
    return n() instanceof ObjectCreationExpr;
  }

  public SourceSuperclassClause getSuperclassClause()
  {
    return n() instanceof ClassOrInterfaceDeclaration && !((ClassOrInterfaceDeclaration) n()).isInterface() &&
      !((ClassOrInterfaceDeclaration) n()).getExtendedTypes().isEmpty() ? new JpClause(f(), n(), 22) : null;
  }

  public SourceInterfacesClause getInterfacesClause()
  {
    return interfaceTypes().isEmpty() ? null : new JpClause(f(), n(), 15);
  }

  private NodeList<ClassOrInterfaceType> interfaceTypes()
  {
    Node node = n();
    if (node instanceof ClassOrInterfaceDeclaration)
    {
      ClassOrInterfaceDeclaration c = (ClassOrInterfaceDeclaration) node;
      return c.isInterface() ? c.getExtendedTypes() : c.getImplementedTypes();
    }
    if (node instanceof EnumDeclaration)
      return ((EnumDeclaration) node).getImplementedTypes();
    return new NodeList<>();
  }

  public SourceClassBody getSourceBody()
  {
    return new JpClause(f(), n(), 4);
  }

  public List getSourceTypeParameters()
  {
    return n() instanceof NodeWithTypeParameters ? w(((NodeWithTypeParameters<?>) n()).getTypeParameters()) : new ArrayList();
  }

  public SourceTypeReference getSourceSuperclass()
  {
    SourceSuperclassClause c = getSuperclassClause();
    return c == null ? null : (SourceTypeReference) w(((ClassOrInterfaceDeclaration) n()).getExtendedTypes(0));
  }

  public void setSourceSuperclass(SourceTypeReference type)
  {
    ClassOrInterfaceDeclaration c = (ClassOrInterfaceDeclaration) n();
    c.getExtendedTypes().clear();
    if (type != null)
      c.addExtendedType((ClassOrInterfaceType) ((JpElement) type)._node);
  }

  public List getSourceInterfaces()
  {
    if (n() instanceof CallableDeclaration)
      return w(((CallableDeclaration<?>) n()).getThrownExceptions());
    return w(interfaceTypes());
  }

  private List<BodyDeclaration<?>> members()
  {
    Node node = n();
    if (node instanceof TypeDeclaration)
    {
      List<BodyDeclaration<?>> list = new ArrayList<>();
      if (node instanceof EnumDeclaration)
        list.addAll(((EnumDeclaration) node).getEntries());
      list.addAll(((TypeDeclaration<?>) node).getMembers());
      return list;
    }
    if (node instanceof ObjectCreationExpr)
      return new ArrayList<>(((ObjectCreationExpr) node).getAnonymousClassBody().orElse(new NodeList<>()));
    if (node instanceof EnumConstantDeclaration)
      return new ArrayList<>(((EnumConstantDeclaration) node).getClassBody());
    return new ArrayList<>();
  }

  public List getSourceMembers()
  {
    return live(() -> w(members()));
  }

  public List getSourceMemberVariables()
  {
    List list = getSourceEnumConstants();
    list.addAll(getSourceFieldVariables());
    return list;
  }

  public SourceFieldVariable getSourceMemberVariable(String name)
  {
    for (Object o : getSourceMemberVariables())
      if (((JpElement) o).getName().equals(name))
        return (SourceFieldVariable) o;
    return null;
  }

  public List getSourceEnumConstants()
  {
    List list = new ArrayList();
    for (BodyDeclaration<?> m : members())
      if (m instanceof EnumConstantDeclaration)
        list.add(w(m));
    return list;
  }

  public List getSourceFieldDeclarations()
  {
    List list = new ArrayList();
    for (BodyDeclaration<?> m : members())
      if (m instanceof FieldDeclaration)
        list.add(w(m));
    return list;
  }

  public List getSourceFieldVariables()
  {
    List list = new ArrayList();
    for (BodyDeclaration<?> m : members())
      if (m instanceof FieldDeclaration)
        list.addAll(w(((FieldDeclaration) m).getVariables()));
    return list;
  }

  public List getSourceMethods()
  {
    List list = new ArrayList();
    for (BodyDeclaration<?> m : members())
      if (m instanceof MethodDeclaration || m instanceof AnnotationMemberDeclaration)
        list.add(w(m));
    return list;
  }

  public List getSourceMethods(String name)
  {
    List list = new ArrayList();
    for (Object o : getSourceMethods())
      if (name.equals(((JpElement) o).getName()))
        list.add(o);
    return list;
  }

  public List getSourceConstructors()
  {
    List list = new ArrayList();
    for (BodyDeclaration<?> m : members())
      if (m instanceof ConstructorDeclaration)
        list.add(w(m));
    return list;
  }

  public List getSourceClasses()
  {
    if (n() instanceof CompilationUnit)
      return w(((CompilationUnit) n()).getTypes());
    List list = new ArrayList();
    for (BodyDeclaration<?> m : members())
      if (m instanceof TypeDeclaration)
        list.add(w(m));
    return list;
  }

  public SourceClass getSourceClass(String name)
  {
    for (Object o : getSourceClasses())
      if (name.equals(((JpElement) o).getName()))
        return (SourceClass) o;
    return null;
  }

  public List getSourceInitializers()
  {
    List list = new ArrayList();
    for (BodyDeclaration<?> m : members())
      if (m instanceof InitializerDeclaration)
        list.add(w(m));
    return list;
  }

  // ---- methods

  public boolean isVarargs()
  {
    return n() instanceof CallableDeclaration && ((CallableDeclaration<?>) n()).getParameters().stream().anyMatch(Parameter::isVarArgs);
  }

  public SourceTypeReference getSourceReturnType()
  {
    return n() instanceof MethodDeclaration ? (SourceTypeReference) w(((MethodDeclaration) n()).getType()) : null;
  }

  public void setSourceReturnType(SourceTypeReference type)
  {
    ((MethodDeclaration) n()).setType((Type) ((JpElement) type)._node);
  }

  public List getSourceParameters()
  {
    return w(((CallableDeclaration<?>) n()).getParameters());
  }

  public List getSourceExceptions()
  {
    return w(((CallableDeclaration<?>) n()).getThrownExceptions());
  }

  public SourceFormalParameterList getFormalParameterList()
  {
    return new JpClause(f(), n(), 12);
  }

  public SourceThrowsClause getThrowsClause()
  {
    return ((CallableDeclaration<?>) n()).getThrownExceptions().isEmpty() ? null : new JpClause(f(), n(), 24);
  }

  public SourceBlock getBlock()
  {
    Node node = n();
    BlockStmt b = null;
    if (node instanceof MethodDeclaration)
      b = ((MethodDeclaration) node).getBody().orElse(null);
    else if (node instanceof ConstructorDeclaration)
      b = ((ConstructorDeclaration) node).getBody();
    else if (node instanceof InitializerDeclaration)
      b = ((InitializerDeclaration) node).getBody();
    else if (node instanceof BlockStmt)
      return new JpClause(f(), node, 2);
    return b == null ? null : (SourceBlock) w(b);
  }

  public void setBlock(SourceBlock block)
  {
    BlockStmt b = block == null ? null : (BlockStmt) ((JpElement) block)._node;
    Node node = n();
    if (node instanceof MethodDeclaration)
      ((MethodDeclaration) node).setBody(b);
    else if (node instanceof ConstructorDeclaration)
      ((ConstructorDeclaration) node).setBody(b);
    else if (node instanceof InitializerDeclaration)
      ((InitializerDeclaration) node).setBody(b);
    else if (node instanceof BlockStmt && b != node)
      node.replace(b);
  }

  // ---- blocks and variables

  public List getCodeElements()
  {
    return live(() -> w(((BlockStmt) n()).getStatements()));
  }

  /** The elements that the supplier gives, as they are now; adding and removing edit the source. */
  private List live(java.util.function.Supplier<List> elements)
  {
    final SourceElement parent = me();
    return new AbstractList()
    {
      public Object get(int i) { return elements.get().get(i); }
      public int size() { return elements.get().size(); }
      public void add(int i, Object o)
      {
        List now = elements.get();
        if (i < now.size())
          ((SourceElement) o).addSelf((SourceElement) now.get(i), true);
        else if (now.isEmpty())
          ((SourceElement) o).addSelf(parent);
        else
          ((SourceElement) o).addSelf((SourceElement) now.get(now.size() - 1), false);
      }
      public Object remove(int i) { SourceElement e = (SourceElement) elements.get().get(i); e.removeSelf(); return e; }
    };
  }

  public SourceElement[] getContainedElements()
  {
    return (SourceElement[]) getCodeElements().toArray(new SourceElement[0]);
  }

  public List getLocalClasses()
  {
    List list = new ArrayList();
    for (Statement s : ((BlockStmt) n()).getStatements())
      if (s instanceof LocalClassDeclarationStmt)
        list.add(w(((LocalClassDeclarationStmt) s).getClassDeclaration()));
    return list;
  }

  public List getLocalVariables()
  {
    List list = new ArrayList();
    for (Statement s : ((BlockStmt) n()).getStatements())
      if (s instanceof ExpressionStmt && ((ExpressionStmt) s).getExpression() instanceof VariableDeclarationExpr)
        list.addAll(w(((VariableDeclarationExpr) ((ExpressionStmt) s).getExpression()).getVariables()));
    return list;
  }

  public List getVariables()
  {
    Node node = n();
    if (node instanceof FieldDeclaration)
      return w(((FieldDeclaration) node).getVariables());
    if (node instanceof ExpressionStmt)
      node = ((ExpressionStmt) node).getExpression();
    return node instanceof VariableDeclarationExpr ? w(((VariableDeclarationExpr) node).getVariables()) : new ArrayList();
  }

  public SourceExpression getInitializer()
  {
    return n() instanceof VariableDeclarator ? ((VariableDeclarator) n()).getInitializer().map(e -> (SourceExpression) w(e)).orElse(null) : null;
  }

  public void setInitializer(SourceExpression initializer)
  {
    ((VariableDeclarator) n()).setInitializer(initializer == null ? null : (Expression) ((JpElement) initializer)._node);
  }

  public SourceVariableDeclaration getOwningDeclaration()
  {
    Node p = n().getParentNode().orElse(null);
    if (p instanceof VariableDeclarationExpr)
      p = p.getParentNode().orElse(p);
    return p == null ? null : (SourceVariableDeclaration) w(p);
  }

  public SourceBlock getOwningBlock()
  {
    for (Node x = n().getParentNode().orElse(null); x != null; x = x.getParentNode().orElse(null))
      if (x instanceof BlockStmt)
        return (SourceBlock) w(x);
    return null;
  }

  public SourceListExpression getArguments()
  {
    return n() instanceof EnumConstantDeclaration ? new JpClause(f(), n(), 51) : null;
  }

  public void setArguments(SourceListExpression arguments)
  {
    ((EnumConstantDeclaration) n()).setArguments(JpClause.expressions(arguments));
  }

  public SourceClass getAnonymousClass()
  {
    Node node = n();
    // the stand-in has no class element for an anonymous body
    return null;
  }

  public void setAnonymousClass(SourceClass body)
  {
    NodeList<BodyDeclaration<?>> members = new NodeList<>();
    if (body != null)
      for (Object m : body.getSourceMembers())
        members.add((BodyDeclaration<?>) ((JpElement) m)._node.clone());
    ((EnumConstantDeclaration) n()).setClassBody(members);
  }

  public int getBound()
  {
    Node node = n();
    if (node instanceof WildcardType)
    {
      WildcardType wt = (WildcardType) node;
      return wt.getExtendedType().isPresent() ? 1 : wt.getSuperType().isPresent() ? 2 : 3;
    }
    return 0;
  }

  public List getSourceBounds()
  {
    return w(((TypeParameter) n()).getTypeBound());
  }

  public SourceListExpression getArgumentList()
  {
    return new JpClause(f(), n(), 51);
  }

  public int getArgumentCount()
  {
    return JpClause.argumentsOf(n()).size();
  }

  public SourceExpression getArgumentAt(int index)
  {
    return (SourceExpression) w(JpClause.argumentsOf(n()).get(index));
  }

  public boolean isPrimitive()
  {
    return n() instanceof PrimitiveType;
  }

  public boolean isArray()
  {
    return n() instanceof ArrayType;
  }

  public int getArrayDimension()
  {
    return n() instanceof ArrayType ? ((ArrayType) n()).getArrayLevel() : 0;
  }

  public List getTypeArguments()
  {
    return n() instanceof ClassOrInterfaceType ? w(((ClassOrInterfaceType) n()).getTypeArguments().orElse(new NodeList<>())) : new ArrayList();
  }

  // ---- statements

  public List getStatementLabels()
  {
    List list = new ArrayList();
    for (Node p = n().getParentNode().orElse(null); p instanceof LabeledStmt; p = p.getParentNode().orElse(null))
      list.add(0, w(((LabeledStmt) p).getLabel()));
    return list;
  }

  public SourceName getExpressionName()
  {
    Node node = n();
    if (node instanceof BreakStmt)
      return ((BreakStmt) node).getLabel().map(l -> (SourceName) w(l)).orElse(null);
    if (node instanceof ContinueStmt)
      return ((ContinueStmt) node).getLabel().map(l -> (SourceName) w(l)).orElse(null);
    return null;
  }

  public SourceExpression getExpression()
  {
    Node node = n();
    Expression e = null;
    if (node instanceof ExpressionStmt)
      e = ((ExpressionStmt) node).getExpression();
    else if (node instanceof ReturnStmt)
      e = ((ReturnStmt) node).getExpression().orElse(null);
    else if (node instanceof ThrowStmt)
      e = ((ThrowStmt) node).getExpression();
    else if (node instanceof AssertStmt)
      e = ((AssertStmt) node).getCheck();
    else if (node instanceof SwitchEntry)
      e = ((SwitchEntry) node).getLabels().isEmpty() ? null : ((SwitchEntry) node).getLabels().get(0);
    return e == null ? null : (SourceExpression) w(e);
  }

  public SourceExpression getOutputExpression()
  {
    return ((AssertStmt) n()).getMessage().map(e -> (SourceExpression) w(e)).orElse(null);
  }

  public SourceExpression getControlExpression()
  {
    Node node = n();
    Expression e = null;
    if (node instanceof IfStmt) e = ((IfStmt) node).getCondition();
    else if (node instanceof WhileStmt) e = ((WhileStmt) node).getCondition();
    else if (node instanceof DoStmt) e = ((DoStmt) node).getCondition();
    else if (node instanceof ForStmt) e = ((ForStmt) node).getCompare().orElse(null);
    else if (node instanceof ForEachStmt) e = ((ForEachStmt) node).getIterable();
    else if (node instanceof SwitchStmt) e = ((SwitchStmt) node).getSelector();
    else if (node instanceof SynchronizedStmt) e = ((SynchronizedStmt) node).getExpression();
    return e == null ? null : (SourceExpression) w(e);
  }

  public SourceStatement getPrimaryClause()
  {
    Node node = n();
    Statement s = null;
    if (node instanceof IfStmt) s = ((IfStmt) node).getThenStmt();
    else if (node instanceof WhileStmt) s = ((WhileStmt) node).getBody();
    else if (node instanceof DoStmt) s = ((DoStmt) node).getBody();
    else if (node instanceof ForStmt) s = ((ForStmt) node).getBody();
    else if (node instanceof ForEachStmt) s = ((ForEachStmt) node).getBody();
    else if (node instanceof SynchronizedStmt) s = ((SynchronizedStmt) node).getBody();
    else if (node instanceof TryStmt) s = ((TryStmt) node).getTryBlock();
    else if (node instanceof CatchClause) s = ((CatchClause) node).getBody();
    else if (node instanceof LabeledStmt) s = ((LabeledStmt) node).getStatement();
    return s == null ? null : (SourceStatement) w(s);
  }

  public SourceStatement getEndClause()
  {
    Node node = n();
    if (node instanceof IfStmt)
      return getElseClause();
    if (node instanceof TryStmt)
      return getFinallyClause();
    return null;
  }

  public SourceElseClause getElseClause()
  {
    return ((IfStmt) n()).getElseStmt().isPresent() ? new JpClause(f(), n(), 34) : null;
  }

  public SourceIfStatement getOwningIf()
  {
    return (SourceIfStatement) w(n() instanceof IfStmt ? n() : n().getParentNode().orElse(null));
  }

  public List getCatchClauses()
  {
    return w(((TryStmt) n()).getCatchClauses());
  }

  public SourceFinallyClause getFinallyClause()
  {
    return ((TryStmt) n()).getFinallyBlock().isPresent() ? new JpClause(f(), n(), 37) : null;
  }

  public SourceTryStatement getOwningTry()
  {
    return (SourceTryStatement) w(n() instanceof TryStmt ? n() : n().getParentNode().orElse(null));
  }

  public SourceFormalParameter getCatchVariable()
  {
    return (SourceFormalParameter) w(((CatchClause) n()).getParameter());
  }

  public SourceElement getOwningSwitch()
  {
    return w(n().getParentNode().orElse(null));
  }

  public int getForType()
  {
    Node node = n();
    if (node instanceof ForEachStmt)
      return 2;
    NodeList<Expression> init = ((ForStmt) node).getInitialization();
    return init.size() == 1 && init.get(0) instanceof VariableDeclarationExpr ? 1 : 0;
  }

  public SourceLocalVariableDeclaration getForVariableDeclaration()
  {
    Node node = n();
    Node d = node instanceof ForEachStmt ? ((ForEachStmt) node).getVariable() :
      getForType() == 1 ? ((ForStmt) node).getInitialization().get(0) : null;
    return d == null ? null : (SourceLocalVariableDeclaration) w(d);
  }

  public List getForVariables()
  {
    SourceLocalVariableDeclaration d = getForVariableDeclaration();
    return d == null ? new ArrayList() : d.getVariables();
  }

  public SourceListExpression getForInitializationList()
  {
    return getForType() == 0 ? new JpClause(f(), n(), 51, "init") : null;
  }

  public List getForInitializations()
  {
    return getForType() == 0 ? w(((ForStmt) n()).getInitialization()) : new ArrayList();
  }

  public SourceExpression getForConditional()
  {
    return n() instanceof ForStmt ? ((ForStmt) n()).getCompare().map(e -> (SourceExpression) w(e)).orElse(null) : null;
  }

  public SourceListExpression getForUpdateList()
  {
    return n() instanceof ForStmt ? new JpClause(f(), n(), 51, "update") : null;
  }

  public List getForUpdates()
  {
    return n() instanceof ForStmt ? w(((ForStmt) n()).getUpdate()) : new ArrayList();
  }

  public SourceExpression getForCollection()
  {
    return n() instanceof ForEachStmt ? (SourceExpression) w(((ForEachStmt) n()).getIterable()) : null;
  }

  // ---- expressions

  public int getExpressionCode()
  {
    return JpResolve.expressionCode(n());
  }

  public SourceExpression getSecondOperand()
  {
    List ops = getOperands();
    return ops.size() > 1 ? (SourceExpression) ops.get(1) : null;
  }

  public SourceExpression getThirdOperand()
  {
    List ops = getOperands();
    return ops.size() > 2 ? (SourceExpression) ops.get(2) : null;
  }

  public List getOperands()
  {
    List list = new ArrayList();
    for (Node c : JpResolve.operands(n()))
      list.add(w(c));
    return list;
  }

  public int getOperandCount()
  {
    return getOperands().size();
  }

  public SourceExpression getOperandAt(int index)
  {
    return (SourceExpression) getOperands().get(index);
  }

  public SourceExpression getLhsOperand()
  {
    List ops = getOperands();
    return ops.isEmpty() ? null : (SourceExpression) ops.get(0);
  }

  public void setLhsOperand(SourceExpression lhs)
  {
    SourceExpression old = getLhsOperand();
    if (old != null)
      old.replaceSelf(lhs);
  }

  public SourceAnnotation getSourceAnnotation()
  {
    return (SourceAnnotation) w(n());
  }

  public int getTokenValue()
  {
    Node node = n();
    if (node instanceof LongLiteralExpr) return 9;
    if (node instanceof IntegerLiteralExpr) return 8;
    if (node instanceof DoubleLiteralExpr)
      return ((DoubleLiteralExpr) node).getValue().toLowerCase().endsWith("f") ? 10 : 11;
    if (node instanceof BooleanLiteralExpr) return 12;
    if (node instanceof CharLiteralExpr) return 13;
    if (node instanceof NullLiteralExpr) return 15;
    return 14;
  }

  public Object getResolvedObject()
  {
    return JpResolve.resolve(f(), n());
  }

  /** The method or constructor called: as the symbol solver resolves it, else by name and count. */
  public JavaMethod getResolvedMethod()
  {
    Node node = n();
    if (node instanceof MethodCallExpr || node instanceof ObjectCreationExpr)
    {
      try
      {
        Expression e = f().resolvable((Expression) node);
        JavaMethod m = f().project().methodOf(e instanceof MethodCallExpr ? ((MethodCallExpr) e).resolve() :
                                              ((ObjectCreationExpr) e).resolve());
        if (m != null)
          return m;
      }
      catch (RuntimeException ex)
      {
        // not resolvable by the solver: by name and argument count below
      }
    }
    Object o = JpResolve.resolve(f(), n());
    return o instanceof JavaMethod ? (JavaMethod) o : null;
  }

  /** The model object this element declares or names; null when unknown. */
  public Object getCompiledObject()
  {
    SourceElement self = me();
    if (self instanceof JavaElement)
      return self;
    Node node = n();
    if (node instanceof Type)
      return f().project().resolveType((Type) node, node);
    if (node instanceof SimpleName)
    {
      Node p = node.getParentNode().orElse(null);
      return p == null ? null : ((JpElement) w(p)).getCompiledObject();
    }
    if (node instanceof PackageDeclaration)
      return JpPackage.of(f().project(), ((PackageDeclaration) node).getNameAsString());
    if (node instanceof Expression)
      return getResolvedObject();
    return null;
  }

  // ---- the model side of declarations in source

  public SourceElement getSourceElement()
  {
    return me();
  }

  public JavaClass getOwningClass()
  {
    return me().owningClass();
  }

  public JavaElement getOwner()
  {
    Node node = n();
    if (node instanceof Parameter)
    {
      Node p = node.getParentNode().orElse(null);
      if (p instanceof CallableDeclaration)
        return (JavaElement) w(p);
    }
    if (node instanceof VariableDeclarator && !(node.getParentNode().orElse(null) instanceof FieldDeclaration))
      return null;
    return me().owningClass();
  }

  public int getElementKind()
  {
    Node node = n();
    if (node instanceof TypeDeclaration) return 3;
    if (node instanceof CallableDeclaration || node instanceof AnnotationMemberDeclaration) return 8;
    if (node instanceof EnumConstantDeclaration) return 5;
    if (node instanceof VariableDeclarator)
      return node.getParentNode().orElse(null) instanceof FieldDeclaration ? 5 : 7;
    if (node instanceof Parameter) return 7;
    if (node instanceof AnnotationExpr) return 2;
    return 0;
  }

  public JavaType getResolvedType()
  {
    Node node = n();
    if (node instanceof Parameter)
      return me().resolve(((Parameter) node).getType());
    if (node instanceof VariableDeclarator)
      return me().resolve(((VariableDeclarator) node).getType());
    if (node instanceof MethodDeclaration)
      return me().resolve(((MethodDeclaration) node).getType());
    if (node instanceof AnnotationMemberDeclaration)
      return me().resolve(((AnnotationMemberDeclaration) node).getType());
    if (node instanceof EnumConstantDeclaration)
      return (JavaType) me().owningClass();
    if (node instanceof TypeDeclaration)
      return (JavaType) me();
    if (node instanceof Expression)
      return JpResolve.typeOf(f(), (Expression) node);
    return null;
  }

  public Object getConstantValue()
  {
    Node node = n();
    if (node instanceof VariableDeclarator && (getModifiers() & Modifier.FINAL) != 0)
      return ((VariableDeclarator) node).getInitializer().map(JpResolve::literalValue).orElse(null);
    return null;
  }

  public boolean isEnumConstant()
  {
    return n() instanceof EnumConstantDeclaration;
  }

  public Collection getAnnotations()
  {
    return getSourceAnnotations();
  }

  public Collection getTypeParameters()
  {
    List list = new ArrayList();
    if (n() instanceof NodeWithTypeParameters)
      for (TypeParameter tp : ((NodeWithTypeParameters<?>) n()).getTypeParameters())
        list.add(JpCompiledType.typeVariable(f().project(), tp.getNameAsString(), boundsOf(tp), (JavaElement) me()));
    return list;
  }

  private List<JavaType> boundsOf(TypeParameter tp)
  {
    List<JavaType> bounds = new ArrayList<>();
    for (ClassOrInterfaceType b : tp.getTypeBound())
      bounds.add(f().project().resolveType(b, tp));
    return bounds;
  }

  public JavaType getAnnotationType()
  {
    return f().project().resolveName(((AnnotationExpr) n()).getNameAsString(), n());
  }

  public Map getComponents()
  {
    Map<String, Object> map = new java.util.LinkedHashMap<>();
    Node node = n();
    if (node instanceof SingleMemberAnnotationExpr)
      map.put("value", JpResolve.annotationValue(f(), ((SingleMemberAnnotationExpr) node).getMemberValue()));
    else if (node instanceof NormalAnnotationExpr)
      for (MemberValuePair p : ((NormalAnnotationExpr) node).getPairs())
        map.put(p.getNameAsString(), JpResolve.annotationValue(f(), p.getValue()));
    return map;
  }

  // JavaType members of classes in source

  public String getDescriptor()
  {
    return JpResolve.descriptor((JavaType) me());
  }

  public String getTypeSignature()
  {
    return JpResolve.descriptor((JavaType) me());
  }

  public boolean isAssignableFrom(JavaType subject)
  {
    return JpResolve.isAssignable((JavaType) me(), subject);
  }

  public Collection getInterfaces()
  {
    List list = new ArrayList();
    for (ClassOrInterfaceType t : interfaceTypes())
    {
      JavaType r = me().resolve(t);
      if (r != null)
        list.add(r);
    }
    return list;
  }

  public Collection getHierarchy()
  {
    return JpResolve.hierarchy((JavaType) me());
  }

  public Collection getDeclaredConstructors()
  {
    List list = new ArrayList();
    for (Object m : getSourceConstructors())
      list.add(m);
    return list;
  }

  public JavaType getComponentType()
  {
    return null;
  }

  public boolean isMemberClass()
  {
    return n().getParentNode().orElse(null) instanceof TypeDeclaration;
  }

  public JavaMethod getClinitMethod()
  {
    return null;
  }

  // JavaMethod members of methods in source

  public Collection getParameters()
  {
    return getSourceParameters();
  }

  public Collection getExceptions()
  {
    List list = new ArrayList();
    for (ReferenceType t : ((CallableDeclaration<?>) n()).getThrownExceptions())
      list.add(me().resolve(t));
    return list;
  }

  public Object getDefaultValue()
  {
    return n() instanceof AnnotationMemberDeclaration ?
      ((AnnotationMemberDeclaration) n()).getDefaultValue().map(e -> JpResolve.annotationValue(f(), e)).orElse(null) : null;
  }
}
