package oracle.jdevimpl.jsr198;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.TypeD;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.ReturnStatementT;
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
    LauncherRun.write(dir, "p.jpr", "version=2\nsourcepath=src\n");
    source = LauncherRun.write(dir, "src/a/Box.java", "package a;\n\npublic class Box extends java.util.ArrayList<String> {\n" +
        "  int size;\n  public Box(int size) { this.size = size; }\n  public int twice(int n) { return n * size; }\n}\n");
    LauncherRun.write(dir, "src/a/Lid.java", "package a;\n\npublic class Lid extends Box {\n  Lid() { super(1); }\n}\n");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(new File(dir, "p.jpr").getPath()));
    model = JavaModelImpl.getJavaModelImpl(project);
  }

  @Test
  void declarationsByNameAndWalk()
  {
    ClassD box = model.getClass("a.Box");
    assertEquals("java.util.ArrayList", box.getSuperclass().getQualifiedName());
    assertEquals("size", ((Declaration) box.getDeclaredFields().iterator().next()).getName());
    assertNotNull(box.getDeclaredConstructor(new TypeD[] { model.getClass("int") }));
    assertEquals("int", box.getMethod("twice", new TypeD[] { model.getClass("int") }).getReturnType().getQualifiedName());
    assertNotNull(model.getClass("java.util.ArrayList").getMethod("add", new TypeD[] { null }));
    assertEquals("a.Box[]", model.getArrayType(box, 1).getQualifiedName());
    assertEquals("java.util.List<a.Box>", model.getParameterizedType(model.getClass("java.util.List"), new TypeD[] { box }).getQualifiedName());
    assertEquals("a", model.getPackage("a").getQualifiedName());
    assertNotNull(JavaModelImpl.getJavaModelImpl().getClass("java.lang.String"));
  }

  @Test
  void declarationRules()
  {
    ClassD box = model.getClass("a.Box"), lid = model.getClass("a.Lid");
    assertTrue(box.isAssignableFrom(lid));
    assertFalse(lid.isAssignableFrom(box));
    assertTrue(model.getClass("java.util.Collection").isAssignableFrom(lid));
    assertNotNull(lid.getMethod("twice", new TypeD[] { model.getClass("int") }));
    assertNull(lid.getDeclaredMethod("twice", new TypeD[] { model.getClass("int") }));
    assertNull(box.getMethod("twice", new TypeD[] { model.getClass("long") }));
  }

  @Test
  void resolvesTreesToDeclarations() throws Exception
  {
    FileT file = model.getSourceFile(source.toURI());
    ClassT box = (ClassT) file.getClasses().get(0);
    MethodT twice = (MethodT) box.getDeclaredMethods().get(0);
    ReturnStatementT ret = (ReturnStatementT) twice.getBlock().getBlockElements().get(0);
    ExpressionT times = ret.getExpression();
    ExpressionT size = (ExpressionT) times.getOperands().get(1);
    assertEquals(TreeKind.TREE_EXPR_IDENTIFIER, size.getTreeKind());
    assertEquals(Declaration.DeclarationKind.FIELD, model.getResolvedDeclaration(size).getDeclarationKind());
    assertEquals("int", model.getResolvedType(times).getQualifiedName());
    assertEquals(5, twice.getPosition().line());
  }

  @Test
  void editsInATransactionAndUndoes() throws Exception
  {
    File f = LauncherRun.write(dir, "src/a/Cup.java", "package a;\n\nclass Cup {\n}\n");
    FileT file = model.getSourceFile(f.toURI());
    ClassT cup = (ClassT) file.getClasses().get(0);
    TreeTransaction tx = file.beginTransaction();
    file.getFactory().textToMember("int fill() { return 1; }").addSelf(cup.getClassBody());
    UndoableEdit edit = tx.commit();
    TextNode node = (TextNode) NodeFactory.findOrCreate(f.toURI().toURL());
    assertTrue(node.getText().contains("int fill() {"), node.getText());
    edit.undo();
    assertEquals("package a;\n\nclass Cup {\n}\n", node.getText());
  }

  @Test
  void editorBridgeMovesTheCaret() throws Exception
  {
    Context context = new Context();
    context.setNode(NodeFactory.findOrCreate(source.toURI().toURL()));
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
  void exampleFromTheLauncher() throws Exception
  {
    String out = LauncherRun.run("--project", dir.getPath(), "--file", source.getPath(), "--caret", "5:3", "--java-model", "a.Box");
    assertTrue(out.contains("method twice(int) : int"), out);
    assertTrue(out.contains("-> FIELD size : int"), out);
    assertTrue(out.contains("editor after moving: caret 7 (line 0, column 7)"), out);
  }
}
