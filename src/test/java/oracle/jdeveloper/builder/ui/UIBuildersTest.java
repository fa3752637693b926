/*
 * Drives the UI builder models on a project with source and output folders and three seed classes:
 * demo.Old, an abstract AWT frame demo.Shell, and a JFrame subclass demo.Main. open writes and
 * opens the project and sets autoClose to ok, and an AfterEach clears it. Tests select a base
 * class by encoding its name into a GeneratorElement, set options on its attribute panel or
 * generator, commit, check the written source for key lines and compile it. Other tests build the
 * class panel on the event thread to check its base class combo and its mnemonics, and check New
 * Application's frame choices.
 */
package oracle.jdeveloper.builder.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.LauncherRun;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.jdeveloper.builder.applet.AppletBuilderModel;
import oracle.jdeveloper.builder.applet.AppletGenerator;
import oracle.jdeveloper.builder.application.ApplicationBuilderModel;
import oracle.jdeveloper.builder.application.FrameTypePanel;
import oracle.jdeveloper.builder.cls.AbstractGenerator;
import oracle.jdeveloper.builder.cls.ClassBuilderPanel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.GeneratorElement;
import oracle.jdeveloper.builder.ui.dialog.DialogBuilderModel;
import oracle.jdeveloper.builder.ui.frame.FrameAttributePanel;
import oracle.jdeveloper.builder.ui.frame.FrameBuilderModel;
import oracle.jdeveloper.builder.ui.frame.JFrameAttributePanel;
import oracle.jdeveloper.builder.ui.panel.PanelBuilderModel;
import oracle.jdeveloper.controls.PackagePopup;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The UI builders' models committed without their dialogs, with the options of the base class's
 * generator set as its panel would; each written file must compile. Then the frame choices of
 * New Application.
 */
class UIBuildersTest
{
  @TempDir
  Path tmp;

  private Context open() throws Exception
  {
    File root = tmp.resolve("p").toFile();
    // outputdir=classes is where writesFrames later looks for the compiled class and the copied
    // image.
    LauncherRun.write(root, "p.jpr", "sourcepath=src\noutputdir=classes\n");
    LauncherRun.write(root, "src/demo/Old.java", "package demo;\n\npublic class Old\n{\n}\n");
    // Shell and Main are used by checksTheFrameChoice as an abstract frame and a concrete JFrame.
    LauncherRun.write(root, "src/demo/Shell.java", "package demo;\n\npublic abstract class Shell extends java.awt.Frame\n{\n}\n");
    LauncherRun.write(root, "src/demo/Main.java", "package demo;\n\npublic class Main extends javax.swing.JFrame\n{\n}\n");
    LauncherRun.run("--project", root.getPath());
    // Set for every test; refusesTheApplicationsNameForItsFrame clears it and then sets it again
    // inside its dialog action.
    System.setProperty("oracle.ide.dialogs.autoClose", "ok");
    return Context.newIdeContext();
  }

  @AfterEach
  void autoCloseOff()
  {
    System.clearProperty("oracle.ide.dialogs.autoClose");
  }

  /** Selects the base class and gives its generator's options panel. */
  private static JComponent options(ClassBuilderModel model, String base)
  {
    // encodeValue turns the class name into a combo element. Selecting that element makes its
    // generator the one that generator() returns, and getAttributes gives that generator's options
    // panel.
    GeneratorElement e = (GeneratorElement) model.encodeValue(base);
    model.getModel().setSelectedItem(e);
    return e.getAttributes();
  }

  private static AbstractGenerator generator(ClassBuilderModel model)
  {
    return ((GeneratorElement) model.getModel().getSelectedItem()).getGenerator();
  }

  private String commit(ClassBuilderModel model, String pkg, String file) throws Exception
  {
    model.setPackage(pkg);
    model.commitWizardState();
    return Files.readString(tmp.resolve("p/src").resolve(file));
  }

  private void compiles(String... files)
  {
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // List.of is immutable, so its two items are copied into an ArrayList before the sources are
    // appended.
    List<String> args = new ArrayList<String>(List.of("-d", tmp.resolve("c").toString()));
    for (String f : files)
      args.add(tmp.resolve("p/src").resolve(f).toString());
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, err, args.toArray(new String[0])), err.toString());
  }

  @Test
  void writesAppletsDialogsAndPanels() throws Exception
  {
    Context context = open();
    AppletBuilderModel swing = new AppletBuilderModel(context);
    options(swing, "javax.swing.JApplet");
    ((AppletGenerator) generator(swing)).setStandalone(true);
    ((AppletGenerator) generator(swing)).setStandardMethods(true);
    String applet = commit(swing, "demo", "demo/Applet1.java");
    // The source must also contain no doubled semicolon.
    assertTrue(applet.contains("public class Applet1 extends JApplet") && applet.contains("public void stop()") &&
               applet.contains("frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);") &&
               applet.contains("// UIManager.setLookAndFeel(") && !applet.contains(";;"), applet);
    AppletBuilderModel awt = new AppletBuilderModel(context);
    options(awt, "java.applet.Applet");
    ((AppletGenerator) generator(awt)).setStandalone(true);
    // The AWT applet's standalone frame closes through a WindowAdapter, while the Swing one uses
    // EXIT_ON_CLOSE.
    assertTrue(commit(awt, "demo", "demo/Applet2.java").contains("frame.addWindowListener(new WindowAdapter()"));
    DialogBuilderModel awtDialog = new DialogBuilderModel(context);
    options(awtDialog, "java.awt.Dialog");
    String dialog = commit(awtDialog, "demo", "demo/Dialog1.java");
    assertTrue(dialog.contains("public Dialog1(Frame parent, String title, boolean modal)") &&
               dialog.contains("enableEvents(AWTEvent.WINDOW_EVENT_MASK);") && dialog.contains("void cancel()"), dialog);
    // With the default base and no options set, the no-argument constructor delegates with a null
    // owner, an empty title and non-modal.
    assertTrue(commit(new DialogBuilderModel(context), "demo", "demo/Dialog2.java").contains("this(null, \"\", false);"));
    String panel = commit(new PanelBuilderModel(context), "demo", "demo/Panel1.java");
    assertTrue(panel.contains("public class Panel1 extends JPanel") && panel.contains("this.setLayout(null);"), panel);
    compiles("demo/Applet1.java", "demo/Applet2.java", "demo/Dialog1.java", "demo/Dialog2.java", "demo/Panel1.java");
  }

  @Test
  void checksATypedBaseAndShowsItsOptions() throws Exception
  {
    AppletBuilderModel model = new AppletBuilderModel(open());
    ClassBuilderPanel panel = new ClassBuilderPanel();
    // Indexes 6 and 7 are the base class combo and the options holder, by position in
    // ClassBuilderPanel's layout.
    JComboBox base = (JComboBox) panel.getComponent(6);
    // The panel is used on the event thread. invokeAndWait rethrows a failed assertion wrapped in
    // InvocationTargetException, so the test still fails.
    SwingUtilities.invokeAndWait(() -> {
      panel.initializeFromState(model);
      base.getEditor().setItem("java.lang.Runnable");
      // A typed java.lang.Runnable must fail validation.
      assertFalse(panel.validateAndWriteToState(model));
      base.getEditor().setItem("java.applet.Applet"); // typed, then Enter
      base.actionPerformed(new ActionEvent(base.getEditor(), 0, ""));
      // After Enter on java.applet.Applet, the options holder must contain exactly one component.
      assertEquals(1, ((JComponent) panel.getComponent(7)).getComponentCount());
    });
  }

  @Test
  void givesEachLabelOfAPageItsOwnMnemonic() throws Exception
  {
    Context context = open();
    for (ClassBuilderModel model : new ClassBuilderModel[] { new ApplicationBuilderModel(context), new FrameBuilderModel(context) })
    {
      ClassBuilderPanel panel = new ClassBuilderPanel();
      SwingUtilities.invokeAndWait(() -> panel.initializeFromState(model));
      // Each page gets a fresh set, shared through its whole component tree, so a repeated
      // mnemonic anywhere on the page fails.
      mnemonics(panel, new HashSet<Integer>());
    }
  }

  private static void mnemonics(Container c, Set<Integer> keys)
  {
    for (Component child : c.getComponents())
    {
      // Labels give their displayed mnemonic and buttons their mnemonic; anything else counts as
      // 0, meaning none. Set.add returns false on a repeat, and the failure message names the key,
      // such as "C".
      int key = child instanceof JLabel ? ((JLabel) child).getDisplayedMnemonic()
        : child instanceof AbstractButton ? ((AbstractButton) child).getMnemonic() : 0;
      assertTrue(key == 0 || keys.add(key), KeyEvent.getKeyText(key));
      if (child instanceof Container)
        mnemonics((Container) child, keys);
    }
  }

  @Test
  void writesFrames() throws Exception
  {
    Context context = open();
    FrameBuilderModel swing = new FrameBuilderModel(context);
    JFrameAttributePanel options = (JFrameAttributePanel) options(swing, "javax.swing.JFrame");
    // The quotes in the title must come out escaped in the generated setTitle call.
    options.setTitle("My \"Frame\"");
    options.setMenuBarSelected(true);
    options.setAboutBoxSelected(true);
    options.setStatusBarSelected(true);
    options.setButtonBarSelected(true);
    String frame = commit(swing, "demo", "demo/Frame1.java");
    assertTrue(frame.contains("this.setTitle(\"My \\\"Frame\\\"\");") &&
               frame.contains("new Frame1_AboutBoxPanel1()") && frame.contains("getResource(\"openfile.gif\")"), frame);
    assertTrue(Files.readString(tmp.resolve("p/src/demo/Frame1_AboutBoxPanel1.java")).contains("labelTitle.setText(\"Title\");"));
    assertTrue(Files.exists(tmp.resolve("p/src/demo/help.gif")));
    // Two empty round trips on the event thread let work queued after the commit run; only then
    // are the compiled class and help.gif expected under classes.
    SwingUtilities.invokeAndWait(() -> { });
    SwingUtilities.invokeAndWait(() -> { });
    assertTrue(Files.exists(tmp.resolve("p/classes/demo/Frame1.class")) && Files.exists(tmp.resolve("p/classes/demo/help.gif")));
    context.getProject().save();
    // Saving must list the copied image in the .jpr.
    assertTrue(Files.readString(tmp.resolve("p/p.jpr")).contains("src/demo/help.gif"));
    FrameBuilderModel awt = new FrameBuilderModel(context);
    FrameAttributePanel awtOptions = (FrameAttributePanel) options(awt, "java.awt.Frame");
    awtOptions.setMenuBarSelected(true);
    awtOptions.setAboutBoxSelected(true);
    // The AWT frame's about box is a dialog class, Frame2_AboutBox1, while the Swing frame gets a
    // panel, Frame1_AboutBoxPanel1.
    assertTrue(commit(awt, "demo", "demo/Frame2.java").contains("new Frame2_AboutBox1(this, \"About\", true)"));
    FrameBuilderModel internal = new FrameBuilderModel(context);
    options(internal, "javax.swing.JInternalFrame");
    assertTrue(commit(internal, "demo", "demo/Frame3.java").contains("public class Frame3 extends JInternalFrame"));
    compiles("demo/Frame1.java", "demo/Frame1_AboutBoxPanel1.java", "demo/Frame2.java", "demo/Frame2_AboutBox1.java",
             "demo/Frame3.java");
  }

  @Test
  void writesAnApplicationWithItsFrame() throws Exception
  {
    ApplicationBuilderModel model = new ApplicationBuilderModel(open());
    options(model, "java.lang.Object");
    String app = commit(model, "", "Application1.java");
    assertTrue(app.contains("JFrame frame = new Frame1();") && app.contains("new Application1();") &&
               app.contains("UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());"), app);
    // The look and feel must be set before the application object is created.
    assertTrue(app.indexOf("UIManager.setLookAndFeel") < app.indexOf("new Application1();"), app);
    // Open editors are compared by URL path: the chained frame must be open, and the application
    // must not be.
    List<String> open = new ArrayList<String>();
    for (CodeEditor editor : EditorManager.getEditorManager().getEditors())
      open.add(editor.getContext().getNode().getURL().getPath());
    assertTrue(open.contains(tmp.resolve("p/src/Frame1.java").toString()) &&
               !open.contains(tmp.resolve("p/src/Application1.java").toString()), open.toString());
    compiles("Application1.java", "Frame1.java");
  }

  @Test
  void refusesTheApplicationsNameForItsFrame() throws Exception
  {
    ApplicationBuilderModel model = new ApplicationBuilderModel(open());
    options(model, "java.lang.Object");
    // Cleared so the chained frame page stays up for the whenShown action, which sets it back to
    // ok.
    System.clearProperty("oracle.ide.dialogs.autoClose");
    LauncherRun.whenShown(ClassBuilderPanel.class, p -> { // the chained frame's page: OK, then Cancel
      ((JTextField) p.getComponent(1)).setText("OrderApp");
      ((PackagePopup) p.getComponent(3)).setText("demo");
      System.setProperty("oracle.ide.dialogs.autoClose", "ok");
      JEWTDialog dialog = (JEWTDialog) SwingUtilities.getWindowAncestor(p);
      // closeDialog(false) comes first, and closeDialog(true) only if the dialog is still showing.
      // The asserts then need a single OrderApp constructor and no frame code, so the frame that
      // took the application's name is not written.
      dialog.closeDialog(false);
      if (dialog.isShowing())
        dialog.closeDialog(true);
    });
    model.setClassName("OrderApp");
    String app = commit(model, "demo", "demo/OrderApp.java");
    assertTrue(app.indexOf("public OrderApp()") == app.lastIndexOf("public OrderApp()") && !app.contains("frame"), app);
    compiles("demo/OrderApp.java");
  }

  @Test
  void checksTheFrameChoice() throws Exception
  {
    ApplicationBuilderModel model = new ApplicationBuilderModel(open());
    FrameTypePanel panel = (FrameTypePanel) options(model, "java.lang.Object");
    AbstractGenerator generator = generator(model);
    // EXISTING_CMD makes the application use a named frame class; an empty name, a digit-first
    // name, the non-frame Old and the abstract Shell must all fail validation.
    panel.setSelectedChoice(FrameTypePanel.EXISTING_CMD);
    for (String bad : new String[] { "", "1Frame", "demo.Old", "demo.Shell" })
    {
      panel.setExistingFrameName(bad);
      assertFalse(generator.validateAttributes(), bad);
    }
    panel.setExistingFrameName("demo.Main");
    assertTrue(generator.validateAttributes());
    // With centring off, the generated source must have no screen-size code.
    panel.setCenter(false);
    String app = commit(model, "demo", "demo/Application1.java");
    assertTrue(app.contains("JFrame frame = new Main();") && !app.contains("screenSize"), app);
    // A second model on a fresh context; NONE_CMD must leave out all frame code.
    ApplicationBuilderModel none = new ApplicationBuilderModel(Context.newIdeContext());
    ((FrameTypePanel) options(none, "java.lang.Object")).setSelectedChoice(FrameTypePanel.NONE_CMD);
    assertFalse(commit(none, "demo", "demo/Application2.java").contains("frame"));
    // Main.java is compiled with the others because Application1 creates a Main.
    compiles("demo/Application1.java", "demo/Main.java", "demo/Application2.java");
  }
}
