// Stands in for a javax.ide extension that the host hands the Java model and the editor manager:
// it looks up declarations, reads the file's tree, resolves what it names, moves the editor's caret
// and, when asked, adds a method to the file in a transaction, then adds a public copy of it in a
// transaction that it aborts. The launcher runs it (--java-model).
package oracle.ideimpl.jsr198;

import java.io.PrintStream;
import java.util.Iterator;

import javax.ide.editor.TextEditor;
import javax.ide.model.java.declaration.AnnotationD;
import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.ExecutableD;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.PackageD;
import javax.ide.model.java.declaration.TypeD;
import javax.ide.model.java.source.SourcePosition;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.MemberT;
import javax.ide.model.java.source.tree.Tree;

import oracle.ide.Context;
import oracle.ideimpl.jsr198.editor.OracleEditorManager;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

public final class JavaModelExample
{
  private JavaModelExample()
  {
  }

  public static void run(Context context, String className, String methodText, PrintStream out) throws Exception
  {
    JavaModelImpl model = JavaModelImpl.getJavaModelImpl(context.getProject());
    ClassD c = model.getClass(className);
    if (c == null)
      out.println("no class " + className);
    else
      printClass(model, c, out);
    ClassD string = JavaModelImpl.getJavaModelImpl().getClass("java.lang.String");
    out.println("JDK model: " + (string == null ? "no java.lang.String" : string.getQualifiedName() + " " + string.getDescriptor()));

    if (context.getNode() == null)
      return;
    FileT file = model.getSourceFile(context.getNode().getURL().toURI());
    out.println("file " + file.getPosition().file() + ", package " + file.getPackageName());
    print(model, file, "  ", out);

    if (context.getView() != null)
    {
      TextEditor editor = (TextEditor) OracleEditorManager.getOracleEditorManager().getCurrentEditor();
      out.println("editor " + editor.getLabel() + ": caret " + editor.getCaretPosition() + " (line " + editor.getCaretLine() +
                  ", column " + editor.getCaretColumn() + "), selection " + editor.getSelectionStart() + "+" +
                  editor.getSelectionLength() + ", context " + editor.getContext());
      editor.setCaretPosition(0, 0);
      editor.setSelection(0, 7);
      out.println("editor after moving: caret " + editor.getCaretPosition() + " (line " + editor.getCaretLine() + ", column " +
                  editor.getCaretColumn() + "), selection " + editor.getSelectionStart() + "+" + editor.getSelectionLength());
    }

    if (methodText != null)
    {
      ClassT cls = (ClassT) file.getClasses().iterator().next();
      TreeTransaction tx = file.beginTransaction();
      MemberT method = file.getFactory().textToMember(methodText);
      if (method == null)
      {
        tx.abort();
        out.println("the method text does not parse: " + methodText);
        return;
      }
      method.addSelf(cls.getClassBody());
      tx.commit();
      out.println("added " + method.getName() + " to " + cls.getName() + " in " + tx.getFile().getPosition().file());
      tx = file.beginTransaction();
      Tree copy = method.cloneSelf(file);
      copy.setName(method.getName() + "Copy");
      copy.addModifiers(java.lang.reflect.Modifier.PUBLIC);
      copy.addSelf(cls.getClassBody());
      out.println("methods with the copy: " + names(cls.getDeclaredMethods()));
      tx.abort();
      out.println("methods after abort: " + names(cls.getDeclaredMethods()));
    }
  }

  private static void printClass(JavaModelImpl model, ClassD c, PrintStream out)
  {
    out.println("class " + c.getQualifiedName() + " modifiers " + java.lang.reflect.Modifier.toString(c.getModifiers()) +
                (c.isInterface() ? " interface" : ""));
    out.println("  superclass " + (c.getSuperclass() == null ? "none" : c.getSuperclass().getQualifiedName()));
    for (Object i : c.getInterfaces())
      out.println("  interface " + ((TypeD) i).getQualifiedName());
    for (Object t : c.getTypeParameters())
      out.println("  type parameter " + ((Declaration) t).getName());
    for (Object a : c.getAnnotations())
      out.println("  annotation " + name(((AnnotationD) a).getAnnotationType()) + " " + ((AnnotationD) a).getElements());
    for (Object f : c.getDeclaredFields())
      out.println("  field " + ((Declaration) f).getName() + " : " + name(((Declaration) f).getType()) +
                  " " + java.lang.reflect.Modifier.toString(((Declaration) f).getModifiers()));
    for (Object k : c.getDeclaredConstructors())
      out.println("  constructor " + signature((ExecutableD) k));
    for (Object m : c.getDeclaredMethods())
      out.println("  method " + signature((ExecutableD) m) + " : " + name(((MethodD) m).getReturnType()));
    PackageD p = model.getPackage(c.getPackageName());
    out.println("  package " + (p == null ? "none" : p.getQualifiedName()));
    TypeD array = model.getArrayType(c, 2);
    out.println("  array type " + name(array));
    ClassD object = model.getClass("java.lang.Object");
    out.println("  Object is assignable from it: " + object.isAssignableFrom(c) + "; it from Object: " + c.isAssignableFrom(object));
    TypeD param = model.getParameterizedType(model.getClass("java.util.List"), new TypeD[] { c });
    out.println("  parameterized " + name(param));
  }

  private static String signature(ExecutableD e)
  {
    StringBuilder sb = new StringBuilder(e.getName()).append('(');
    for (Iterator i = e.getParameterTypes().iterator(); i.hasNext(); )
      sb.append(name((TypeD) i.next())).append(i.hasNext() ? ", " : "");
    sb.append(')');
    for (Object x : e.getExceptionTypes())
      sb.append(" throws ").append(name((TypeD) x));
    return sb.toString();
  }

  private static String names(java.util.List trees)
  {
    StringBuilder sb = new StringBuilder();
    for (Object t : trees)
      sb.append(sb.length() > 0 ? ", " : "").append(((Tree) t).getName());
    return sb.toString();
  }

  private static String name(TypeD t)
  {
    return t == null ? "?" : t.getQualifiedName();
  }

  /** Prints the tree below t: kind, position, name, and what names and calls resolve to. */
  private static void print(JavaModelImpl model, Tree t, String indent, PrintStream out)
  {
    for (Object o : t.getChildren())
    {
      Tree c = (Tree) o;
      SourcePosition p = c.getPosition();
      StringBuilder sb = new StringBuilder(indent).append(c.getTreeKind()).append(" @").append(p.line()).append(':').append(p.column());
      switch (c.getTreeKind())
      {
      case TREE_CLASS_D: case TREE_METHOD_D: case TREE_CONSTRUCTOR_D: case TREE_FIELD_VARIABLE: case TREE_LOCAL_VARIABLE:
        sb.append(' ').append(c.getName());
        break;
      case TREE_EXPR_IDENTIFIER: case TREE_EXPR_METHOD_CALL: case TREE_EXPR_NEW_CLASS:
        Declaration d = model.getResolvedDeclaration(c);
        TypeD type = model.getResolvedType(c);
        sb.append(" -> ").append(d == null ? "?" : d.getDeclarationKind() + " " + d.getName()).append(" : ").append(name(type));
        break;
      default:
        break;
      }
      out.println(sb);
      print(model, c, indent + "  ", out);
    }
  }
}
