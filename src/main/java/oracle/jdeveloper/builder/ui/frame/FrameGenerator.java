/*
 * Generates the source of an AWT Frame subclass from the choices on a FrameAttributePanel that the
 * wizard obtains through getAttributes. The overridden hooks addFields, setProperties,
 * addComponents, addMethods and addImports each re-read the panel. That keeps a menu bar, its exit
 * item and an optional help menu consistent across fields, setter calls, add calls, handler
 * methods and imports. With the about box option on, addMethods has a separate dialog class
 * generated and writes a handler that opens and centers it.
 */
package oracle.jdeveloper.builder.ui.frame;

import javax.swing.JComponent;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * This class implements the code generator for the java.awt.Frame wizard.
 *
 */

public class FrameGenerator extends UIGenerator
{
  /**
   * Created lazily by getAttributes; while it is null, _isMenuBar and _isAboutBox return false and
   * _getTitleString returns an empty string.
   */
  private FrameAttributePanel panel;

  protected void addFields()
  {
    if (_isMenuBar())
    {
      addField("MenuBar", "menuBar", true);
      addField("Menu", "menuFile", true);
      addField("MenuItem", "menuFileExit", true);
      if (_isAboutBox())
      {
        addField("Menu", "menuHelp", true);
        addField("MenuItem", "menuHelpAbout", true);
      }
    }
  }

  protected void setProperties()
  {
    if (_isMenuBar())
    {
      addProperty("this.setMenuBar", "menuBar");
    }
    addProperty("this.setLayout", "null");
    addProperty("this.setSize", "new Dimension( 400, 300 )");
    // The escaped title is emitted only when it is non-empty, so otherwise no setTitle call
    // appears in the generated code.
    String title = _getTitleString();
    if (title.length() > 0)
    {
      addProperty("this.setTitle", title);
    }
    addProperty("this.setBackground", "SystemColor.control");

    if (_isMenuBar())
    {
      // Resource texts are wrapped in double quotes so that the generated code receives Java
      // string literals.
      addProperty("menuFile.setLabel",
                    "\"" + BuilderArb.getString(95) + "\"");
      addProperty("menuFileExit.setLabel",
                    "\"" + BuilderArb.getString(96) + "\"");
      // This prefix matches the fileExit_ActionPerformed method that addMethods adds; helpAbout
      // pairs with helpAbout_ActionPerformed in the same way.
      addProperty("menuFileExit.addActionListener",
                    generateActionListener("fileExit"));
      if (_isAboutBox())
      {
        addProperty("menuHelp.setLabel",
                    "\"" + BuilderArb.getString(97) + "\"");
        addProperty("menuHelpAbout.setLabel",
                    "\"" + BuilderArb.getString(98) + "\"");
        addProperty("menuHelpAbout.addActionListener",
                    generateActionListener("helpAbout"));
      }
    }
  }

  protected void addComponents()
  {
    if (_isMenuBar())
    {
      addComponent("menuFile.add", "menuFileExit");
      addComponent("menuBar.add", "menuFile");
      if (_isAboutBox())
      {
        addComponent("menuHelp.add", "menuHelpAbout");
        addComponent("menuBar.add", "menuHelp");
      }
    }
  }

  protected void addMethods()
  {
    // The dialog class is generated whenever the about box option is on, but its name is used only
    // by the help handler, which also needs a menu bar.
    String aboutBoxClass = _isAboutBox() ? generateAboutBox() : "";

    if (_isMenuBar())
    {
      SourceClass cls = getSourceClass();
      SourceMethod exitMthd = SourceUtils.addMethod(cls, "void", "fileExit_ActionPerformed", 0);
      SourceUtils.addMethodParameter(exitMthd, "ActionEvent", "e");
      SourceBlock exitBlock = exitMthd.getBlock();
      SourceUtils.addExpressionStatement(exitBlock, "System.exit(0)");
      if (_isAboutBox())
      {
        SourceMethod helpMthd = SourceUtils.addMethod(cls, "void", "helpAbout_ActionPerformed", 0);
        SourceUtils.addMethodParameter(helpMthd, "ActionEvent", "e");
        SourceBlock helpBlock = helpMthd.getBlock();
        _addAboutBoxInvocationCode(helpBlock, aboutBoxClass);
      }
    }
  }

  /**
   * Creates the about dialog class in the frame's package, named from the frame's short class
   * name. The model is initialized before commitWizardState, and the class name the model ends up
   * with is returned.
   */
  private String generateAboutBox()
  {
    SourceClass    cls = getSourceClass();
    SourceFile     file = getSourceFile();

    String clsName = cls.getName();
    clsName = JotNames.getShortClassName(clsName);
    AboutBoxDialogModel model = new AboutBoxDialogModel(getContext());
    model.initializeModel(file.getPackageName(), clsName);
    model.commitWizardState();
    return model.getClassName();
  }

  /**
   * Emits code that constructs abName with this frame, a quoted title and true, then packs the
   * dialog and centers it. Only the size copy d is clamped to the screen, so an oversized dialog
   * keeps its size but is placed at 0 on that axis. For example, a 300 by 200 dialog on a 1024 by
   * 768 screen lands at (362, 284).
   */
  private void _addAboutBoxInvocationCode(SourceBlock block, String abName)
  {
    SourceUtils.addLocalVariableDeclaration(block, "Dialog", "dlg",
                                              "new " + abName + "(this, \"" +
                                              BuilderArb.getString(98) + "\", true)");
    SourceUtils.addExpressionStatement(block, "dlg.pack()");

    SourceUtils.addLocalVariableDeclaration(block, "Dimension", "d", "dlg.getSize() ");
    SourceUtils.addLocalVariableDeclaration(block, "Dimension", "screen",
                                              "Toolkit.getDefaultToolkit().getScreenSize()");

    SourceFactory factory = SourceUtils.getFactory(block);
    SourceBlock ifBlock1 = factory.createBlock();
    SourceUtils.addIfStatement(block, "d.height > screen.height", ifBlock1);
    SourceUtils.addExpressionStatement(ifBlock1, "d.height = screen.height");

    SourceBlock ifBlock2 = factory.createBlock();
    SourceUtils.addIfStatement(block, "d.width > screen.width", ifBlock2);
    SourceUtils.addExpressionStatement(ifBlock2, "d.width = screen.width");

    String[] args1 = new String[] {"(screen.width - d.width)/2", "(screen.height - d.height)/2"};
    SourceUtils.addMethodCallStatement(block, "dlg", "setLocation", args1);

    String[] args2 = new String[] { "true" };
    SourceUtils.addMethodCallStatement(block, "dlg", "setVisible", args2);
  }

  protected void addImports()
  {
    boolean menuBar = _isMenuBar();
    // Dialog and Toolkit are referenced only by the help handler, which exists only with a menu
    // bar, so both flags are required for those imports.
    boolean aboutBox = menuBar && _isAboutBox();

    if (aboutBox)
    {
      addImport("java.awt.Dialog");
    }

    addImport("java.awt.Dimension");
    if (menuBar)
    {
      addImport("java.awt.Menu");
      addImport("java.awt.MenuBar");
      addImport("java.awt.MenuItem");
    }
    addImport("java.awt.SystemColor");
    if (aboutBox)
    {
      addImport("java.awt.Toolkit");
    }

    if (menuBar)
    {
      addImport("java.awt.event.ActionEvent");
      addImport("java.awt.event.ActionListener");
    }
  }

  /**
   * Creates the panel on the first call and returns that same instance afterwards; baseType is not
   * used.
   */
  public JComponent getAttributes(String baseType)
  {
    if (panel == null)
      panel = new FrameAttributePanel();
    return panel;
  }

  public void setEnabled(boolean isEnabled)
  {
    if (panel != null) enableTree(panel, isEnabled);
  }

  private boolean _isMenuBar()
  {
    return (panel != null) && panel.isMenuBarSelected();
  }

  private boolean _isAboutBox()
  {
    return (panel != null) && panel.isAboutBoxSelected();
  }

  private String _getTitleString()
  {
    String title = "";
    if (panel != null)
    {
      title = escapeString(panel.getTitle());
    }
    return title;
  }
}
