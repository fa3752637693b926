/*
 * Adds the applet-specific parts of the generated source: optional start, stop and destroy
 * methods, an optional main method that shows the applet in a centred frame, imports, a null
 * layout and, for Swing applets, a static initializer. Two flags steer this; they are set through
 * the setters or through the checkboxes of the panel that getAttributes builds, which report back
 * through itemStateChanged. Every generation step picks Swing or AWT code through _isJApplet,
 * worked out once and cached. addMethods expects the init method that AppletBuilderModel.generate
 * adds, since new members are placed relative to it.
 */
package oracle.jdeveloper.builder.applet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Generator for applet skeleton.
 */
public class AppletGenerator extends UIGenerator implements ItemListener
{
   /**
    * When true, addMethods adds a main method; false until a setter or checkbox changes it.
    */
   private boolean _isStandalone;
   private boolean _hasStandardMethods;
   /**
    * Null means not yet computed; after the first _isJApplet call the cached value is used, so
    * later changes to the source class are not re-examined.
    */
   private Boolean _isJApplet;
   /**
    * Created on the first getAttributes call and reused after that.
    */
   private JPanel _attrPanel;

   public static final String ACTION_STANDALONE = "standalone";
   public static final String ACTION_STANDARD_METHODS = "standard";
   public static final String START_METHOD_NAME = "start";
   public static final String STOP_METHOD_NAME = "stop";
   public static final String DESTROY_METHOD_NAME = "destroy";

   /**
    * Constructor.
    */
   public AppletGenerator()
   {
   }

   /**
    * Sets flag indicating if the applet should be standalone.
    */
   public void setStandalone(boolean isStandalone)
   {
       _isStandalone = isStandalone;
   }

   /**
    * Returns true indicates the applet should be standalone.
    */
   public boolean isStandalone()
   {
       return _isStandalone;
   }

   /**
    * Sets flag indicating if the applet should contain standard methods.
    */
   public void setStandardMethods(boolean isStandardMethods)
   {
       _hasStandardMethods=isStandardMethods;
   }

   /**
    * Returns true indicates the applet should contain standard methods.
    */
   public boolean isStandardMethods()
   {
       return _hasStandardMethods;
   }

   /**
    * Returns a component with identifying this builder's attributes.
    */
   public JComponent getAttributes(String baseType)
   {
       // The baseType argument is not used; every call returns the same panel.
       if (_attrPanel == null)
       {
           _attrPanel = _createPanel();
       }
       return _attrPanel;
   }

   /**
    * Adds methods associated with the applet.
    *
    * NOTE: start(), stop() and destroy() are added relative to init(),
    * as is main() for a standalone applet.
    */
   protected void addMethods()
   {
      SourceFile file = getSourceFile();
      SourceClass cls = getSourceClass();
      boolean isJApplet = _isJApplet();
      // Looked up with an empty parameter list, so only a no-argument init matches; it anchors the
      // members added below.
      SourceMethod init =
              cls.getSourceMethod(AppletBuilderModel.INIT_METHOD_NAME, new JavaType[0]);

      if (_hasStandardMethods)
      {
          // Each new method is positioned relative to the one added before it, starting from init,
          // so the three stay grouped next to init.
          SourceMember sibling = init;

          // 1 is the public modifier
          sibling =
              SourceUtils.addMethod(cls, "void", START_METHOD_NAME,
                                    1, sibling, false);

          sibling =
              SourceUtils.addMethod(cls, "void", STOP_METHOD_NAME,
                                    1, sibling, false);

          sibling =
              SourceUtils.addMethod(cls, "void", DESTROY_METHOD_NAME,
                                    1, sibling, false);
      }

      if (_isStandalone)
      {
         // main is positioned relative to init, like the standard methods.
         SourceMethod main = SourceUtils.createMainMethod(cls);
         SourceUtils.addMember(cls, main, init, false);
         SourceBlock mainBlock = main.getBlock();
         // The short class name is used in the generated declaration, so the code reads "new
         // MyApplet()" rather than a qualified name.
         String clsName =  JotNames.getShortClassName(cls.getName());
         SourceUtils.addLocalVariableDeclaration(mainBlock, clsName,
                                                 "applet", "new "+clsName+"()");
         // A Swing frame closes through EXIT_ON_CLOSE and takes the applet in its content pane;
         // the AWT frame has no such setting, so a WindowAdapter calling System.exit(0) is added
         // instead.
         if (isJApplet)
         {
            SourceUtils.addLocalVariableDeclaration(mainBlock, "JFrame",
                                                    "frame", "new JFrame()");

            SourceUtils.addExpressionStatement(mainBlock,
                                               "frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE )");

            SourceUtils.addExpressionStatement(mainBlock,
                                               "frame.getContentPane().add(applet, BorderLayout.CENTER)");
         }
         else
         {
            SourceUtils.addLocalVariableDeclaration(mainBlock, "Frame",
                                                    "frame", "new Frame()");

            SourceUtils.addExpressionStatement(mainBlock,
                                               "frame.addWindowListener(new WindowAdapter()"+
                                               " { public void windowClosing(WindowEvent e) { System.exit(0); } } )");
            SourceUtils.addExpressionStatement(mainBlock,
                                               "frame.add(applet, BorderLayout.CENTER)");
         }
         // Statements are appended in this order, so the generated main calls init and start
         // before sizing and showing the frame.
         SourceUtils.addExpressionStatement(mainBlock,
                                            "frame.setTitle( \"Applet Frame\" )");
         SourceUtils.addExpressionStatement(mainBlock,
                                            "applet.init()");
         SourceUtils.addExpressionStatement(mainBlock,
                                            "applet.start()");
         SourceUtils.addExpressionStatement(mainBlock,
                                            "frame.setSize(300, 300)");

         SourceUtils.addLocalVariableDeclaration(mainBlock, "Dimension", "d",
                                                 "Toolkit.getDefaultToolkit().getScreenSize()");

         SourceUtils.addLocalVariableDeclaration(mainBlock, "Dimension", "frameSize",
                                                 "frame.getSize()");
         
         // Centres the frame on screen: with a 1280x1024 screen and the 300x300 frame the location
         // is ((1280-300)/2, (1024-300)/2) = (490, 362).
         SourceUtils.addExpressionStatement(mainBlock,
                                            "frame.setLocation((d.width-frameSize.width)/2, (d.height-frameSize.height)/2)");
         
         SourceUtils.addExpressionStatement(mainBlock,
                                            "frame.setVisible(true)");
      }

      // Swing only: adds a static initializer holding a try/catch whose try block contains just
      // two commented-out look-and-feel calls, so nothing runs until a user uncomments one; the
      // catch block is left empty.
      if (isJApplet)
      {
         SourceFactory factory = file.getFactory();
         SourceBlock clsInitBlock = factory.createBlock();

         SourceUtils.addStaticClassInitializer(cls, clsInitBlock);
         SourceBlock tryBlock = factory.createBlock();
         SourceBlock catchBlock = factory.createBlock();
         SourceUtils.addTryCatchStatement(clsInitBlock, tryBlock, "Exception", "e", catchBlock);

         SourceUtils.addLineComment(tryBlock,
                                    "UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());");
         SourceUtils.addLineComment(tryBlock,
                                    "UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());");
      }

   }

   /**
    * Dimension, Toolkit and BorderLayout are imported whether or not main is generated; the other
    * imports match the Swing or AWT names used in the main method's code strings.
    */
   protected void addImports()
   {
      addImport("java.awt.Dimension");
      addImport("java.awt.Toolkit");
      addImport("java.awt.BorderLayout");

      if (_isJApplet())
      {
         addImport("javax.swing.JFrame");
         addImport("javax.swing.UIManager");
      }
      else
      {
         addImport("java.awt.Frame");
         addImport("java.awt.event.WindowAdapter");
         addImport("java.awt.event.WindowEvent");
      }
   }

   /**
    * A Swing applet gets its null layout on the content pane, an AWT applet on itself.
    */
   protected void setProperties()
   {
      if (_isJApplet())
      {
         addProperty("this.getContentPane().setLayout", "null");
      }
      else
      {
         addProperty("this.setLayout", "null");
      }
   }


   /**
    * Swing is detected by assignability to javax.swing.RootPaneContainer, not by the base class
    * name; if that interface cannot be found, the result is false and AWT code is produced.
    */
   private boolean _isJApplet()
   {
      if (_isJApplet == null)
      {
          SourceClass myClass = getSourceClass();
          JavaManager mgr = getJavaManager();
          JavaClass rootPaneContainer = mgr.getClass("javax.swing.RootPaneContainer");

          _isJApplet = (rootPaneContainer != null &&
                        rootPaneContainer.isAssignableFrom(myClass)) ? Boolean.TRUE : Boolean.FALSE;
      }
      return _isJApplet;
   }

   /**
    * Item events from the 'standalone' and 'standard' checkboxes.
    * @param ie ItemEvent
    */
   public void itemStateChanged(ItemEvent ie)
   {
      // Only JCheckBox sources are handled; other event sources are ignored.
      Object source = ie.getSource();

      if (source instanceof JCheckBox)
      {
         JCheckBox chk = (JCheckBox) source;
         // The action command tells the two checkboxes apart; any other command changes neither
         // flag.
         String cmd = chk.getActionCommand();

         if (ACTION_STANDALONE.equals(cmd))
         {
            _isStandalone = chk.isSelected();
         }
         else if (ACTION_STANDARD_METHODS.equals(cmd))
         {
            _hasStandardMethods = chk.isSelected();
         }
      }
   }

   /**
    * Both checkboxes start unselected, matching the initial false flags, because the flags change
    * only on item events.
    */
   private JPanel _createPanel()
   {
      JPanel panel = new JPanel();
      panel.setLayout(new GridBagLayout());
      
      JCheckBox chkStandalone = new JCheckBox();
      chkStandalone.setActionCommand(ACTION_STANDALONE);
      chkStandalone.addItemListener(this);
      ResourceUtils.resButton(chkStandalone, BuilderArb.getString(126));

      JCheckBox chkStandard = new JCheckBox();
      chkStandard.setActionCommand(ACTION_STANDARD_METHODS);
      chkStandard.addItemListener(this);
      ResourceUtils.resButton(chkStandard, BuilderArb.getString(127));

      // One column, two rows, each anchored top-left with a 2-pixel inset and horizontal weight 1.
      panel.add(chkStandalone, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
      panel.add(chkStandard, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
      
      return panel;
   }

}
