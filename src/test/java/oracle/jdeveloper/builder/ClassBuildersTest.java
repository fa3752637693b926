/*
 * Drives the class builder models on a small project that LauncherRun writes into a JUnit
 * temporary folder and opens with the launcher; each test then takes an IDE context. Most tests
 * set a package, commit the model, read the generated source back, check it for key lines and
 * compile it with the system Java compiler. Some run a builder through the launcher with the
 * oracle.ide.dialogs.autoClose property set, so its dialogs close with ok or cancel, and each of
 * those clears the property in a finally. The last test checks the name and package rules.
 */
package oracle.jdeveloper.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.LauncherRun;
import oracle.jdeveloper.builder.annotation.AnnotationBuilderModel;
import oracle.jdeveloper.builder.bean.BeanBuilderModel;
import oracle.jdeveloper.builder.bean.BeanInfoBuilderModel;
import oracle.jdeveloper.builder.bean.BeanInfoBuilderPanel;
import oracle.jdeveloper.builder.bean.CustomizerBuilderModel;
import oracle.jdeveloper.builder.bean.EventSetModel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.enumtype.EnumBuilderModel;
import oracle.jdeveloper.builder.sqlj.SqljBuilderModel;
import oracle.jdeveloper.controls.ClassPicker;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The class builders' models committed without their dialogs, as the builders join them, on a
 * project opened by the launcher; then the name and package checks.
 */
class ClassBuildersTest
{
  @TempDir
  Path tmp;

  private Context open() throws Exception
  {
    // Project p has a .jpr naming src as its source path and one existing class, demo.Old, which
    // later tests use as the only bean candidate and as a name already taken.
    File root = tmp.resolve("p").toFile();
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    LauncherRun.write(root, "src/demo/Old.java", "package demo;\n\npublic class Old\n{\n}\n");
    LauncherRun.run("--project", root.getPath());
    // Taken after the launcher run; tests call getProject on it and save it.
    return Context.newIdeContext();
  }

  private String commit(ClassBuilderModel model, String pkg, String file) throws Exception
  {
    model.setPackage(pkg);
    // commitWizardState writes the file. The path read back is relative to p/src, so package demo
    // gives demo/Name.java.
    model.commitWizardState();
    return Files.readString(tmp.resolve("p/src").resolve(file));
  }

  private void compiles(String... files)
  {
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // The arguments are -d, the output folder c, then each source under p/src; for two files the
    // array has length 4.
    String[] args = new String[files.length + 2];
    args[0] = "-d";
    args[1] = tmp.resolve("c").toString();
    for (int i = 0; i < files.length; i++)
      args[i + 2] = tmp.resolve("p/src").resolve(files[i]).toString();
    // Exit code 0 means every file compiled, and the compiler's error output becomes the failure
    // message.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, err, args), err.toString());
  }

  @Test
  void writesTheNewFiles() throws Exception
  {
    Context context = open();
    String bean = commit(new BeanBuilderModel(context), "demo", "demo/Bean1.java");
    assertTrue(bean.contains("import javax.swing.JPanel;") && bean.contains("public class Bean1 extends JPanel") &&
               bean.contains("public Bean1() {"), bean);
    assertTrue(commit(new EnumBuilderModel(context), "demo", "demo/Enum1.java").contains("public enum Enum1"));
    assertTrue(commit(new AnnotationBuilderModel(context), "demo", "demo/Annotation1.java")
               .contains("public @interface Annotation1"));
    String sqlj = commit(new SqljBuilderModel(context), "demo", "demo/Sqlj1.sqlj");
    assertTrue(sqlj.contains("import sqlj.runtime.ref.*;") && sqlj.contains("public class Sqlj1"), sqlj);
    context.getProject().save();
    // Once the project is saved, its .jpr lists the SQLJ libraries.
    assertTrue(Files.readString(tmp.resolve("p/p.jpr")).contains("libraries=SQLJ Runtime;Oracle JDBC"));
    // The .sqlj file is left out, since javac does not compile SQLJ sources.
    compiles("demo/Bean1.java", "demo/Enum1.java", "demo/Annotation1.java");
  }

  @Test
  void writesABeanInfoFromTheGallery() throws Exception
  {
    Context context = open();
    // Util, which has only a private constructor, must not appear among the bean candidates; the
    // list still holds only demo.Old.
    LauncherRun.write(tmp.resolve("p").toFile(), "src/demo/Util.java", "package demo;\n\npublic class Util\n{\n  private Util()\n  {\n  }\n}\n");
    BeanInfoBuilderModel model = new BeanInfoBuilderModel(context);
    assertEquals(1, model.getBeanModel().getSize());
    assertEquals("demo.Old", model.getBeanModel().getElementAt(0));
    // With autoClose=ok the builder's dialog closes with OK, so the launcher run writes a BeanInfo
    // for the default choice, demo.Old.
    System.setProperty("oracle.ide.dialogs.autoClose", "ok");
    try
    {
      LauncherRun.run("--project", tmp.resolve("p").toString(), "oracle.jdeveloper.builder.bean.BeanInfoBuilder");
    }
    finally
    {
      System.clearProperty("oracle.ide.dialogs.autoClose");
    }
    String info = Files.readString(tmp.resolve("p/src/demo/OldBeanInfo.java"));
    assertTrue(info.contains("package demo;") && info.contains("public class OldBeanInfo extends SimpleBeanInfo"), info);
    compiles("demo/OldBeanInfo.java");
  }

  @Test
  void refusesATypedClassThatIsNoBean() throws Exception
  {
    open();
    LauncherRun.write(tmp.resolve("p").toFile(), "src/demo/Util.java", "package demo;\n\npublic class Util\n{\n  private Util()\n  {\n  }\n}\n");
    System.setProperty("oracle.ide.dialogs.autoClose", "ok");
    // While the dialog shows, demo.Util is typed into the class picker's combo, Enter is sent as
    // an action event from its editor, and closeDialog(false) is called. The asserts then require
    // that no UtilBeanInfo is written and that OldBeanInfo still is.
    LauncherRun.whenShown(BeanInfoBuilderPanel.class, p -> {
      // Indexes 1 and 0 pick the class picker and its combo by position in the panel's layout.
      JComboBox combo = (JComboBox) ((ClassPicker) p.getComponent(1)).getComponent(0);
      combo.getEditor().setItem("demo.Util");
      combo.actionPerformed(new ActionEvent(combo.getEditor(), 0, ""));
      ((JEWTDialog) SwingUtilities.getWindowAncestor(p)).closeDialog(false);
    });
    try
    {
      LauncherRun.run("--project", tmp.resolve("p").toString(), "oracle.jdeveloper.builder.bean.BeanInfoBuilder");
    }
    finally
    {
      System.clearProperty("oracle.ide.dialogs.autoClose");
    }
    assertTrue(Files.exists(tmp.resolve("p/src/demo/OldBeanInfo.java")));
    assertTrue(!Files.exists(tmp.resolve("p/src/demo/UtilBeanInfo.java")));
  }

  @Test
  void startsInTheProjectsDefaultPackage() throws Exception
  {
    // A second project, d, has defaultpackage com.acme.client and no sources; the new bean must
    // land under that package's folders.
    LauncherRun.write(tmp.toFile(), "d/d.jpr", "sourcepath=src\ndefaultpackage=com.acme.client\n");
    System.setProperty("oracle.ide.dialogs.autoClose", "ok");
    try
    {
      LauncherRun.run("--project", tmp.resolve("d").toString(), "oracle.jdeveloper.builder.bean.BeanBuilder");
    }
    finally
    {
      System.clearProperty("oracle.ide.dialogs.autoClose");
    }
    assertTrue(Files.exists(tmp.resolve("d/src/com/acme/client/Bean1.java")));
  }

  @Test
  void writesInAProjectFolderWithASpace() throws Exception
  {
    // The folder name has a space, and no package is set, so the file must appear at my
    // p/src/Bean1.java.
    LauncherRun.write(tmp.toFile(), "my p/p.jpr", "sourcepath=src\n");
    LauncherRun.run("--project", tmp.resolve("my p").toString());
    new BeanBuilderModel(Context.newIdeContext()).commitWizardState();
    assertTrue(Files.exists(tmp.resolve("my p/src/Bean1.java")));
  }

  @Test
  void writesABeanNamedLikeItsBase() throws Exception
  {
    BeanBuilderModel model = new BeanBuilderModel(open());
    // The bean takes the same simple name as its base class; the compile shows the generated
    // source still resolves both.
    model.setClassName("JPanel");
    commit(model, "demo", "demo/JPanel.java");
    compiles("demo/JPanel.java");
  }

  @Test
  void writesACustomizer() throws Exception
  {
    String customizer = commit(new CustomizerBuilderModel(open()), "demo", "demo/Customizer1.java");
    assertTrue(customizer.contains("public class Customizer1 extends JPanel implements java.beans.Customizer") &&
               customizer.contains("propertyChangeSupport = new PropertyChangeSupport(bean);") &&
               customizer.contains("jbInit();"), customizer);
    compiles("demo/Customizer1.java");
  }

  @Test
  void writesAnEventSet() throws Exception
  {
    EventSetModel model = new EventSetModel(open());
    // An empty package puts the files straight under src. The names come from the set name, so
    // click gives ClickListener and ClickEvent.
    model.setPackage("");
    model.setEventSetName("click");
    model.setEvents(new String[] { "clicked", "released" });
    model.commitWizardState();
    assertEquals("ClickListener", model.getEventListenerClassName());
    String listener = Files.readString(tmp.resolve("p/src/ClickListener.java"));
    assertTrue(listener.contains("public interface ClickListener extends EventListener"), listener);
    assertTrue(listener.contains("void clicked(ClickEvent event);"), listener);
    String event = Files.readString(tmp.resolve("p/src/ClickEvent.java"));
    assertTrue(event.contains("public class ClickEvent extends EventObject") &&
               event.contains("super(source);"), event);
    compiles("ClickListener.java", "ClickEvent.java");
  }

  @Test
  void checksNamesAndPackages() throws Exception
  {
    ClassBuilderModel model = new BeanBuilderModel(open());
    assertEquals("Bean1", model.getClassName());
    // A name starting with a digit and an empty name are refused, as are a package with an empty
    // part and one with a keyword part.
    assertThrows(ClassBuilderModel.IllegalClassNameException.class, () -> model.setClassName("1Bean"));
    assertThrows(ClassBuilderModel.IllegalClassNameException.class, () -> model.setClassName(""));
    assertThrows(ClassBuilderModel.IllegalPackageNameException.class, () -> model.setPackage("a..b"));
    assertThrows(ClassBuilderModel.IllegalPackageNameException.class, () -> model.setPackage("a.class"));
    model.setPackage("demo");
    // autoClose=cancel is set around the duplicate checks, so any dialog shown during them closes
    // with cancel.
    System.setProperty("oracle.ide.dialogs.autoClose", "cancel");
    try
    {
      assertThrows(ClassBuilderModel.DuplicateClassException.class, () -> model.setClassName("Old"));
      // a class declared in a file named after another
      LauncherRun.write(tmp.resolve("p").toFile(), "src/demo/Other.java", "package demo;\n\nclass Bean2\n{\n}\n");
      // Bean2 is declared in Other.java, so the duplicate check must find classes by their
      // declarations, not only by file names.
      assertThrows(ClassBuilderModel.DuplicateClassException.class, () -> model.setClassName("Bean2"));
    }
    finally
    {
      System.clearProperty("oracle.ide.dialogs.autoClose");
    }
  }
}
