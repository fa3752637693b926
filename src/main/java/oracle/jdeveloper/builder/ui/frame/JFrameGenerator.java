/*
 * Generates the source of a Swing JFrame subclass from the options on a JFrameAttributePanel, with
 * each hook re-reading the panel. A status bar or button bar switches the content pane to a
 * BorderLayout with a center panel. The menu bar adds JMenu fields and handlers, optionally with a
 * help menu. The button bar adds a toolbar whose icons load from images that addOther copies next
 * to the generated source. With the about box option on, addMethods first generates a separate
 * JPanel class, and the help handler shows an instance of it in a message dialog.
 */
package oracle.jdeveloper.builder.ui.frame;

import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.builder.ui.panel.PanelBuilderModel;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * This class implements the code generator for the javax.swing.JFrame wizard.
 *
 */

public class JFrameGenerator extends UIGenerator
{
  /**
   * Null until getAttributes runs; meanwhile every _is helper returns false and _getTitleString
   * returns an empty string.
   */
  private JFrameAttributePanel _panel;

  /**
   * Each name is used twice: in the generated getResource call and as the file copied from
   * BuilderArb's image resources, so the two uses always match.
   */
  static final String OPEN_GIF_FILE = "openfile.gif";
  static final String CLOSE_GIF_FILE = "closefile.gif";
  static final String HELP_GIF_FILE = "help.gif";

  protected void addImports()
  {
    // BorderLayout and JPanel back the layoutMain and panelCenter fields that either bar requires.
    if (_isStatusBar() || _isButtonBar())
    {
      addImport("java.awt.BorderLayout");
      addImport("javax.swing.JPanel");
    }
    if (_isStatusBar())
    {
      addImport("javax.swing.JLabel");
    }
    if (_isButtonBar())
    {
      addImport("javax.swing.ImageIcon");
      addImport("javax.swing.JButton");
      addImport("javax.swing.JToolBar");
    }

    if (_isMenuBar())
    {
      addImport("javax.swing.JMenu");
      addImport("javax.swing.JMenuBar");
      addImport("javax.swing.JMenuItem");
    }

    addImport("java.awt.Dimension");
    if (_isAboutBox() || _isMenuBar())
    {
      addImport("java.awt.event.ActionEvent");
      addImport("java.awt.event.ActionListener");
    }
    if (_isAboutBox())
    {
      addImport("javax.swing.JOptionPane");
    }
  }

  protected void addFields()
  {
    if (_isStatusBar() || _isButtonBar())
    {
      addField("BorderLayout", "layoutMain", true);
      addField("JPanel", "panelCenter", true);
    }

    if (_isMenuBar())
    {
      addField("JMenuBar", "menuBar", true);
      addField("JMenu", "menuFile", true);
      addField("JMenuItem", "menuFileExit", true);
      if (_isAboutBox())
      {
        addField("JMenu", "menuHelp", true);
        addField("JMenuItem", "menuHelpAbout", true);
      }
    }
    if (_isStatusBar())
    {
      addField("JLabel", "statusBar", true);
    }
    if (_isButtonBar())
    {
      addField("JToolBar", "toolBar", true);
      addField("JButton", "buttonOpen", true);
      addField("JButton", "buttonClose", true);
      addField("JButton", "buttonHelp", true);

      // Resolving through the generated class's own Class object makes getResource look the file
      // name up relative to that class's package; addOther copies the images into the directory of
      // the generated source file.
      addField("ImageIcon", "imageOpen",
               "new ImageIcon(" + getClassName() + ".class.getResource(\"" +
               OPEN_GIF_FILE + "\"))");
      addField("ImageIcon", "imageClose",
               "new ImageIcon(" + getClassName() + ".class.getResource(\"" +
               CLOSE_GIF_FILE + "\"))");
      addField("ImageIcon", "imageHelp",
               "new ImageIcon(" + getClassName() + ".class.getResource(\"" +
               HELP_GIF_FILE + "\"))");
    }
  }

  protected void setProperties()
  {
    if (_isMenuBar())
    {
      addProperty("this.setJMenuBar", "menuBar");
    }
    // With either bar, the content pane uses layoutMain and the null layout moves to panelCenter;
    // otherwise the content pane itself gets the null layout.
    if (_isButtonBar() || _isStatusBar())
    {
      addProperty("this.getContentPane().setLayout", "layoutMain");
      addProperty("panelCenter.setLayout", "null");
    }
    else
    {
      addProperty("this.getContentPane().setLayout", "null");
    }
    addProperty("this.setSize", "new Dimension(400, 300)");

    String title = _getTitleString();
    if (title.length() > 0)
    {
      addProperty("this.setTitle", title);
    }

    if (_isMenuBar())
    {
      addProperty("menuFile.setText",
                    "\"" + BuilderArb.getString(95) + "\"");
      addProperty("menuFileExit.setText",
                    "\"" + BuilderArb.getString(96) + "\"");
      addProperty("menuFileExit.addActionListener",
                    generateActionListener("fileExit"));
      if (_isAboutBox())
      {
        addProperty("menuHelp.setText",
                    "\"" + BuilderArb.getString(97) + "\"");
        addProperty("menuHelpAbout.setText",
                    "\"" + BuilderArb.getString(98) + "\"");
        addProperty("menuHelpAbout.addActionListener",
                    generateActionListener("helpAbout"));
      }
    }
    if (_isStatusBar())
    {
      addProperty("statusBar.setText", "\"\"");
    }
    if (_isButtonBar())
    {
      addProperty("buttonOpen.setToolTipText", "\"Open File\"");
      addProperty("buttonOpen.setIcon", "imageOpen");
      addProperty("buttonClose.setToolTipText", "\"Close File\"");
      addProperty("buttonClose.setIcon", "imageClose");
      addProperty("buttonHelp.setToolTipText", "\"About\"");
      addProperty("buttonHelp.setIcon", "imageHelp");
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
    if (_isStatusBar())
    {
      // The value string carries both arguments, producing add(statusBar, BorderLayout.SOUTH) in
      // the generated code.
      addComponent("this.getContentPane().add", "statusBar, BorderLayout.SOUTH");
    }
    if (_isButtonBar())
    {
      addComponent("toolBar.add", "buttonOpen");
      addComponent("toolBar.add", "buttonClose");
      addComponent("toolBar.add", "buttonHelp");
      addComponent("this.getContentPane().add", "toolBar, BorderLayout.NORTH");
    }
    // panelCenter fills the remaining center area, with the toolbar NORTH and the status bar SOUTH
    // around it.
    if (_isButtonBar() || _isStatusBar())
    {
      addComponent("this.getContentPane().add", "panelCenter, BorderLayout.CENTER");
    }
  }

  protected void addMethods()
  {
    // Stays null without the about box option, and the null check below then suppresses the help
    // handler; the panel class is still generated when no menu bar is selected.
    String aboutBoxClass = null;
    if (_isAboutBox())
    {
      aboutBoxClass = generateAboutBox();
    }

    if (_isMenuBar())
    {
      SourceClass cls = getSourceClass();
      SourceMethod exitMthd =
        SourceUtils.addMethod(cls, "void", "fileExit_ActionPerformed", 0);
      SourceUtils.addMethodParameter(exitMthd, "ActionEvent", "e");
      SourceBlock exitBlock = exitMthd.getBlock();
      SourceUtils.addExpressionStatement(exitBlock, "System.exit(0)");
      if (aboutBoxClass != null)
      {
        SourceMethod helpMthd =
          SourceUtils.addMethod(cls, "void", "helpAbout_ActionPerformed", 0);
        SourceUtils.addMethodParameter(helpMthd, "ActionEvent", "e");
        SourceBlock helpBlock = helpMthd.getBlock();
        _addAboutBoxInvocationCode(helpBlock, aboutBoxClass);
      }
    }
  }

  /**
   * Copies the three toolbar images into the directory that contains the generated source file,
   * matching the relative lookups in the ImageIcon initializers.
   */
  protected void addOther()
  {
    if (_isButtonBar())
    {
      SourceFile file = getSourceFile();
      URL url = file.getURL();
      URL dir = URLFileSystem.getParent(url);
      copyImage(CLOSE_GIF_FILE, dir);
      copyImage(OPEN_GIF_FILE, dir);
      copyImage(HELP_GIF_FILE, dir);
    }
  }

  /**
   * Short name of the class being generated, used in the Class.getResource initializers and to
   * name the about box panel.
   */
  private String getClassName()
  {
    SourceClass cls = getSourceClass();
    String clsName = cls.getName();
    return JotNames.getShortClassName(clsName);
  }

  /**
   * Runs the nested AboutBoxJPanelModel to create the about panel class in the frame's package.
   * initializeModel sets the package and name before commitWizardState, and the resulting class
   * name is returned for the handler code.
   */
  private String generateAboutBox()
  {
    SourceFile     file = getSourceFile();
    AboutBoxJPanelModel panel = new AboutBoxJPanelModel(getContext());
    panel.initializeModel(file.getPackageName(), getClassName());
    panel.commitWizardState();
    return panel.getClassName();
  }

  /**
   * Emits JOptionPane.showMessageDialog(this, new abName(), title, JOptionPane.PLAIN_MESSAGE), so
   * the about content is a fresh panel instance shown as the message of a plain dialog.
   */
  private void _addAboutBoxInvocationCode(SourceBlock block, String abName)
  {
    String[] args = new String[] { "this",  "new " + abName + "()",
        "\"" + BuilderArb.getString(98) + "\"",
        "JOptionPane.PLAIN_MESSAGE" };
    SourceUtils.addMethodCallStatement(block, "JOptionPane",
                                       "showMessageDialog", args);
  }

  public JComponent getAttributes(String baseType)
  {
    if (_panel == null)
      _panel = new JFrameAttributePanel();
    return _panel;
  }

  public void setEnabled(boolean isEnabled)
  {
    if (_panel != null) enableTree(_panel, isEnabled);
  }

  private boolean _isMenuBar()
  {
    return (_panel != null) && _panel.isMenuBarSelected();
  }

  private boolean _isAboutBox()
  {
    return (_panel != null) && _panel.isAboutBoxSelected();
  }

  private boolean _isStatusBar()
  {
    return (_panel != null) && _panel.isStatusBarSelected();
  }

  private boolean _isButtonBar()
  {
    return (_panel != null) && _panel.isButtonBarSelected();
  }

  private String _getTitleString()
  {
    String title = "";
    if (_panel != null)
    {
      title = escapeString(_panel.getTitle());
    }
    return title;
  }

  private void copyImage(String name, URL destDir)
  {
    // copy a toolbar image next to the generated source and add it to the project
    Class cls = BuilderArb.class;
    // Looks the image up under image/ relative to BuilderArb's package; a missing resource or a
    // null destination URL skips the copy without any report.
    URL srcURL = cls.getResource("image/" + name);
    if (srcURL != null)
    {
      URL destURL = URLFactory.newURL(destDir, name);
      if (destURL != null)
      {
        // An existing destination file is neither overwritten nor added to the project again.
        if (!URLFileSystem.exists(destURL))
        {
          try
          {
            URLFileSystem.copy(srcURL, destURL);
            // The copied file is registered as a project node in the resources content set. An
            // exception from the copy or from node creation ends the method with nothing further
            // done, which can leave a copied file that is not in the project.
            Node node = NodeFactory.findOrCreate(destURL);
            if (node != null)
            {
              Project proj = getProject();
              proj.add(node, "oracle.ide.model.ResourcePaths/resourcesContentSet");
            }
          }
          catch (IOException ioe)
          {
          }
          catch (IllegalAccessException iae)
          {
          }
          catch (InstantiationException ie)
          {
          }
        }
      }
    }
  }

  /**
   * Wizard model for the about box panel class that generateAboutBox builds: a JPanel subclass
   * under its own builder type.
   */
  private static class AboutBoxJPanelModel extends PanelBuilderModel
  {
    public AboutBoxJPanelModel(Context ctx)
    {
      super(ctx);
    }

    protected String getDefaultBaseClass()
    {
      return "javax.swing.JPanel";
    }

    public String getBuilderType()
    {
      return "jframeaboutbox";
    }

    public void initializeModel(String pkgName, String frameClass)
    {
      // Set package & Identifiers.
      setPackage(pkgName);
      // The base name is formatted from a resource pattern with the frame's short class name, and
      // the source model derives the default file name from it.
      String baseName = BuilderArb.format(107, frameClass);
      // Create a default class name
      SourceModel srcModel = getSourceModel();
      srcModel.generateDefaultFileName(baseName);
    }
  }
}
