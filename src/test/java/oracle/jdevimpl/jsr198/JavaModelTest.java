/*
 * Exercises JavaModelImpl, a javax.ide Java model, over one project built once for the whole
 * class. That project holds Box, a generic ArrayList subclass with a field, a constructor, two
 * methods and a static nested class, plus the annotation type Tag and the Box subclass Lid. Tests
 * look up declarations by name, resolve source trees to declarations and types, and read compiled
 * JDK classes. They also edit trees inside transactions that are committed, undone or aborted, and
 * drive an editor adapter. The folder, source file and model are static and shared, so each test
 * that writes files uses new names (Cup, Jar, Hue, Pot, Pan).
 */
package oracle.jdevimpl.jsr198;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

import javax.ide.model.java.declaration.AnnotationD;
import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.TypeD;
import javax.ide.model.java.source.TreeFactory;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.tree.BlockElementT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.FieldDeclT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.ReturnStatementT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TreeKind;
import javax.swing.undo.UndoableEdit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.Context;
import oracle.ide.LauncherRun;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.jsr198.editor.CodeEditorAdapter;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class JavaModelTest
{
  @TempDir
  static File dir;
  static File source;
  static JavaModelImpl model;

  @BeforeAll
  static void project() throws Exception
  {
    // sourcepath=src is what makes files under src/a resolve as package a.
    LauncherRun.write(dir, "p.jpr", "version=2\nsourcepath=src\n");
    source = LauncherRun.write(dir, "src/a/Box.java", "package a;\n\npublic class Box extends java.util.ArrayList<String> {\n" +
        "  int size;\n  public Box(int size) { this.size = size; }\n  public int twice(int n) { return n * size; }\n" +
        "  <T> T same(T t) { return t; }\n  static class Inner { }\n}\n");
    LauncherRun.write(dir, "src/a/Tag.java", "package a;\n\n@interface Tag {\n  int value() default 1;\n}\n");
    LauncherRun.write(dir, "src/a/Lid.java", "package a;\n\npublic class Lid extends Box {\n  Lid() { super(1); }\n}\n");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(new File(dir, "p.jpr").getPath()));
    // The model is bound to this project, whose source path lets it find the a.* classes written
    // above.
    model = JavaModelImpl.getJavaModelImpl(project);
  }

  @Test
  void declarationsByNameAndWalk()
  {
    ClassD box = model.getClass("a.Box");
    assertEquals("java.util.ArrayList", box.getSuperclass().getQualifiedName());
    assertEquals("size", ((Declaration) box.getDeclaredFields().iterator().next()).getName());
    // The constructor is matched by its parameter types, here the single int of Box(int).
    assertNotNull(box.getDeclaredConstructor(new TypeD[] { model.getClass("int") }));
    assertEquals("int", box.getMethod("twice", new TypeD[] { model.getClass("int") }).getReturnType().getQualifiedName());
    // A null entry in the parameter-type array is accepted, and ArrayList's add is still found.
    assertNotNull(model.getClass("java.util.ArrayList").getMethod("add", new TypeD[] { null }));
    assertEquals("a.Box[]", model.getArrayType(box, 1).getQualifiedName());
    assertEquals("java.util.List<a.Box>", model.getParameterizedType(model.getClass("java.util.List"), new TypeD[] { box }).getQualifiedName());
    assertEquals("a", model.getPackage("a").getQualifiedName());
    // The no-argument lookup gives a model that still resolves JDK classes such as String.
    assertNotNull(JavaModelImpl.getJavaModelImpl().getClass("java.lang.String"));
  }

  @Test
  void declarationRules()
  {
    ClassD box = model.getClass("a.Box"), lid = model.getClass("a.Lid");
    // Lid extends Box, so assignability holds in one direction only; Collection accepts Lid
    // through ArrayList.
    assertTrue(box.isAssignableFrom(lid));
    assertFalse(lid.isAssignableFrom(box));
    assertTrue(model.getClass("java.util.Collection").isAssignableFrom(lid));
    // getMethod includes inherited methods, while getDeclaredMethod sees only Lid's own, which
    // lack twice.
    assertNotNull(lid.getMethod("twice", new TypeD[] { model.getClass("int") }));
    assertNull(lid.getDeclaredMethod("twice", new TypeD[] { model.getClass("int") }));
    // Parameter types must match exactly: long does not select twice(int).
    assertNull(box.getMethod("twice", new TypeD[] { model.getClass("long") }));
  }

  @Test
  void resolvesTreesToDeclarations() throws Exception
  {
    FileT file = model.getSourceFile(source.toURI());
    ClassT box = (ClassT) file.getClasses().get(0);
    // Index 0 is twice and index 1 is same, so the constructor is not part of this list.
    MethodT twice = (MethodT) box.getDeclaredMethods().get(0);
    ReturnStatementT ret = (ReturnStatementT) twice.getBlock().getBlockElements().get(0);
    ExpressionT times = ret.getExpression();
    // In n * size, operand 1 is the identifier size, which must resolve to the field.
    ExpressionT size = (ExpressionT) times.getOperands().get(1);
    assertEquals(TreeKind.TREE_EXPR_IDENTIFIER, size.getTreeKind());
    assertEquals(Declaration.DeclarationKind.FIELD, model.getResolvedDeclaration(size).getDeclarationKind());
    assertEquals("int", model.getResolvedType(times).getQualifiedName());
    // twice is on the sixth line of the source, yet its position reports 5, so lines count from
    // zero.
    assertEquals(5, twice.getPosition().line());
    ret = (ReturnStatementT) ((MethodT) box.getDeclaredMethods().get(1)).getBlock().getBlockElements().get(0);
    // same returns its parameter t of type T, so the resolved type is a type variable.
    assertEquals(Declaration.DeclarationKind.TYPE_VARIABLE, model.getResolvedType(ret.getExpression()).getDeclarationKind());
  }

  @Test
  void compiledClassesAndMembers()
  {
    // These declarations come from compiled JDK classes and carry modifiers, constant values, enum
    // constants and annotations.
    assertTrue(model.getClass("java.lang.String").isFinal());
    assertTrue(model.getClass("java.util.ArrayList").getField("elementData").isTransient());
    assertEquals(Integer.MAX_VALUE, model.getClass("java.lang.Integer").getField("MAX_VALUE").getConstantValue());
    assertTrue(model.getClass("java.lang.Thread.State").getField("NEW").isEnumConstant());
    ClassD deprecated = model.getClass("java.lang.Deprecated");
    assertTrue(deprecated.isAnnotation());
    assertEquals("java.lang.String", deprecated.getMethod("since", new TypeD[0]).getReturnType().getQualifiedName());
    AnnotationD functional = (AnnotationD) model.getClass("java.lang.Runnable").getAnnotations().iterator().next();
    assertEquals("java.lang.FunctionalInterface", functional.getAnnotationType().getQualifiedName());
    assertEquals(1, model.getClass("java.lang.Thread").getMethod("stop", new TypeD[0]).getAnnotations().size());
  }

  @Test
  void editsInATransactionAndUndoes() throws Exception
  {
    String before = "package a;\n\nclass Cup {\n  int size;\n\n  int fill(int n) {\n    int k = n;\n    return k;\n  }\n\n  static class In {\n  }\n}\n";
    File f = LauncherRun.write(dir, "src/a/Cup.java", before);
    FileT file = model.getSourceFile(f.toURI());
    TreeFactory tf = file.getFactory();
    ClassT cup = (ClassT) file.getClasses().get(0);
    ClassT in = cup.getDeclaredClass("In");
    MethodT fill = (MethodT) cup.getDeclaredMethods().get(0);
    // Every change made until commit is collected into one UndoableEdit, which is what edit.undo
    // later reverts.
    TreeTransaction tx = file.beginTransaction();
    // The new member is added at the end of the class body, which is why pour follows In in the
    // expected text.
    tf.textToMember("int pour() { return 1; }").addSelf(cup.getClassBody());
    // Text that does not parse yields null rather than an exception.
    assertNull(tf.textToMember("public int ("));
    ((Tree) fill.getBlock().getChildren().get(1)).replaceSelf(tf.textToStatement("return k * 2;"));
    ((Tree) fill.getBlock().getChildren().get(0)).removeSelf();
    // Child 1 (return k) was replaced before child 0 was removed; done in the other order, index 1
    // would no longer name the return statement.
    fill.setName("twice");
    ((FieldDeclT) cup.getDeclaredFieldDeclarations().get(0)).setType(tf.createTypeReference("long", 0));
    in.setModifiers(Modifier.PRIVATE | Modifier.STATIC);
    // The clone is detached from cup, so renaming it and adding it to In leaves twice in place.
    Tree copy = fill.cloneSelf(file);
    copy.setName("copy");
    copy.addSelf(in.getClassBody());
    ((MethodT) copy).setBlock(tf.createBlock(new BlockElementT[] {
      tf.createWhileStatement(tf.textToExpression("n > 0"), tf.textToStatement("n--;")), (BlockElementT) tf.textToStatement("return n;") }));
    UndoableEdit edit = tx.commit();
    TextNode node = (TextNode) NodeFactory.findOrCreate(f.toURI().toURL());
    // The copy is re-indented for its deeper nesting, and the type change applies to size.
    assertEquals("package a;\n\nclass Cup {\n  long size;\n\n  int twice(int n) {\n    return k * 2;\n  }\n\n  private static class In {\n" +
                 "      int copy(int n) {\n          while (n > 0) n--;\n          return n;\n      }\n  }\n\n  int pour() {\n    return 1;\n  }\n}\n", node.getText());
    edit.undo();
    // Undo restores the file text exactly, character for character.
    assertEquals(before, node.getText());

    tx = file.beginTransaction();
    ((Tree) cup.getDeclaredMethods().get(0)).setName("gone");
    cup.getDeclaredClass("In").removeSelf();
    // Abort discards the pending rename and removal: the trees return to their old state and the
    // text was never changed.
    tx.abort();
    assertEquals("fill", ((Tree) cup.getDeclaredMethods().get(0)).getName());
    assertNotNull(cup.getDeclaredClass("In"));
    assertEquals(before, node.getText());
  }

  @Test
  void setsTheTypeOfAllTheVariablesOfADeclaration() throws Exception
  {
    File f = LauncherRun.write(dir, "src/a/Jar.java", "package a;\n\nclass Jar {\n  private int x = 1, y = 2;\n\n  void fill() {\n    int k = 1, j = 2;\n  }\n}\n");
    FileT file = model.getSourceFile(f.toURI());
    ClassT jar = (ClassT) file.getClasses().get(0);
    TreeTransaction tx = file.beginTransaction();
    ((Tree) ((MethodT) jar.getDeclaredMethods().get(0)).getBlock().getChildren().get(0)).setType(file.getFactory().createTypeReference("long", 0));
    ((Tree) ((FieldDeclT) jar.getDeclaredFieldDeclarations().get(0)).getVariables().get(0)).setType(file.getFactory().createTypeReference("short", 0));
    // Setting the type on the local declaration and on the field's first variable changes the
    // shared type, so both variables on each line follow.
    tx.commit();
    assertEquals("package a;\n\nclass Jar {\n  private short x = 1, y = 2;\n\n  void fill() {\n    long k = 1, j = 2;\n  }\n}\n",
                 ((TextNode) NodeFactory.findOrCreate(f.toURI().toURL())).getText());
  }

  @Test
  void factoryBuildersAndClassTrees() throws Exception
  {
    File f = LauncherRun.write(dir, "src/a/Hue.java", "package a;\n\nenum Hue { RED }\n");
    FileT file = model.getSourceFile(f.toURI());
    TreeTransaction tx = file.beginTransaction();
    // With null arguments and body, the constant is written as a bare name and joined to RED with
    // a comma.
    FieldDeclT blue = file.getFactory().createEnumConstant("BLUE", null, null);
    blue.addSelf(((ClassT) file.getClasses().get(0)).getClassBody());
    tx.commit();
    assertTrue(((TextNode) NodeFactory.findOrCreate(f.toURI().toURL())).getText().contains("RED, BLUE"));

    ClassT box = (ClassT) model.getSourceFile(source.toURI()).getClasses().get(0);
    ClassT inner = box.getDeclaredClass("Inner");
    // Inner is declared static, yet isInnerClass reports true for it and false for the top-level
    // Box.
    assertFalse(box.isInnerClass());
    assertTrue(inner.isInnerClass());
    assertTrue(box.isPublic());
    // A top-level class has no owning member, while the nested class is owned by Box.
    assertNull(box.getOwningMember());
    assertEquals(box, inner.getOwningMember());
    // Lid declares no classes, so the one found is Inner, inherited from Box.
    assertEquals("a.Box.Inner", ((TypeD) model.getClass("a.Lid").getClasses().iterator().next()).getQualifiedName());
    MethodD element = (MethodD) model.getClass("a.Tag").getDeclaredMethods().iterator().next();
    assertTrue(element.isAnnotationElement());
    assertEquals("int", element.getReturnType().getQualifiedName());
    // Only Tag's value element is an annotation element; Box's ordinary method is not.
    assertFalse(((MethodD) model.getClass("a.Box").getDeclaredMethods().iterator().next()).isAnnotationElement());
  }

  @Test
  void editorBridgeMovesTheCaret() throws Exception
  {
    Context context = new Context();
    context.setNode(NodeFactory.findOrCreate(source.toURI().toURL()));
    // The adapter wraps a CodeEditor opened on Box.java, and its getters read back what the
    // setters stored.
    CodeEditorAdapter editor = new CodeEditorAdapter(new CodeEditor(context, 0));
    editor.setCaretPosition(2, 5);
    assertEquals(2, editor.getCaretLine());
    assertEquals(5, editor.getCaretColumn());
    editor.setSelection(3, 4);
    assertEquals(3, editor.getSelectionStart());
    assertEquals(4, editor.getSelectionLength());
    assertEquals("Box.java", editor.getLabel());
  }

  @Test
  void readsAndCreatesFilesInAFolderWithASpace() throws Exception
  {
    // The folder name contains a space, so the file URIs carry an encoded space that both
    // getSourceFile and createSourceFile must handle.
    File pot = LauncherRun.write(dir, "more files/Pot.java", "class Pot {\n}\n");
    assertNotNull(model.getSourceFile(pot.toURI()));
    File pan = new File(dir, "more files/Pan.java");
    model.createSourceFile(pan.toURI());
    assertTrue(pan.isFile());
  }

  @Test
  void exampleFromTheLauncher() throws Exception
  {
    // The launcher prints a summary of a.Box, a resolution at the 5:3 caret, and the editor state
    // after a move.
    String out = LauncherRun.run("--project", dir.getPath(), "--file", source.getPath(), "--caret", "5:3", "--java-model", "a.Box");
    assertTrue(out.contains("method twice(int) : int"), out);
    assertTrue(out.contains("-> FIELD size : int"), out);
    assertTrue(out.contains("editor after moving: caret 7 (line 0, column 7)"), out);
  }
}
