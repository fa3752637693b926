/*
 * Adds frame-launching code to a generated application class, based on the choice made in a
 * FrameTypePanel. getAttributes creates the panel, validateAttributes and setEnabled pass through
 * to it, and addDetails reads it after the inherited details have been added. For an existing
 * frame the typed name is resolved to a qualified name, and for a new frame the top-level frame
 * wizard is run. The resolved frame name then drives the imports, a look-and-feel try/catch in
 * main, and constructor code that creates the frame, optionally centers it, and shows it.
 */
package oracle.jdeveloper.builder.application;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.builder.cls.AbstractGenerator;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * This class represents the generator for Java application class builder.
 *
 * @see           oracle.jdeveloper.builder.cls.AbstractGenerator
 */
public class ApplicationGenerator extends AbstractGenerator {

  /**
   * Created on the first getAttributes call. validateAttributes and setEnabled use it without a
   * null check, so they rely on getAttributes having run first, while addDetails skips all frame
   * code when it is still null.
   */
  FrameTypePanel _panel;

  public ApplicationGenerator() {
  }

  public JComponent getAttributes(String selectedType) {
    // The defaults apply only on first creation: a new empty frame, centered, tied to the current
    // project. Later calls return the same panel with whatever the user has changed.
    if (_panel == null) {
      _panel = new FrameTypePanel();
      _panel.setSelectedChoice(FrameTypePanel.EMPTY_CMD);
      _panel.setCenter(true);
      _panel.setProject(getProject());
    }
    return _panel;
  }

  public boolean validateAttributes() {
    return _panel.doValidation();
  }

  public void setEnabled(boolean enabled) {
    super.enableTree(_panel, enabled);
  }

  protected void addDetails(JavaManager javaManager,
                            SourceFile sourceFile,
                            SourceClass sourceClass) {
    super.addDetails(javaManager, sourceFile, sourceClass);

    if(_panel != null) {
      String frameChoice = _panel.getSelectedChoice();

      // None means no frame code at all. A choice that yields no name, such as a wizard whose
      // invoke returns false, also leaves the class unchanged because of the null check below.
      if (!FrameTypePanel.NONE_CMD.equals(frameChoice)) {
        String frameName = null;
        if(FrameTypePanel.EXISTING_CMD.equals(frameChoice))
          frameName = _resolveExistingFrame(javaManager, sourceFile, _panel.getExistingFrameName());
        else if(FrameTypePanel.EMPTY_CMD.equals(frameChoice))
          frameName = _getNewFrame(getProject(), getWorkspace(), sourceClass.getQualifiedName());

        if((frameName != null)) {
          // Example: com.acme.MyFrame gives dotInd 8 and frame package com.acme. A bare name gives
          // -1 and the empty package, which matches a default-package class whose null package is
          // mapped to the empty string just below.
          int dotInd = frameName.lastIndexOf('.');
          String frmPackage = dotInd != -1 ? frameName.substring(0, dotInd) : "";
          String clsPackage = sourceFile.getPackageName();
          if(clsPackage == null)
            clsPackage = "";
          // An import is added only when the frame is in a different package from the generated
          // class.
          if(!frmPackage.equals(clsPackage))
            SourceUtils.addImport(sourceFile, frameName);

          // Generate JFrame-specific code only when the frame class
          // extends javax.swing.JFrame.
          boolean isJFrame = false;

          // Any lookup failure leaves isJFrame false, so the java.awt.Frame code path is the
          // fallback.
          try {
            JavaClass frameClass = javaManager.getClass(frameName);
            JavaClass jFrameClass =
              javaManager.getClass("javax.swing.JFrame");
            // isAssignableFrom also accepts JFrame itself, so both JFrame and its subclasses count
            // as JFrames.
            if ((jFrameClass != null) &&
                 (frameClass != null)) {
              if (jFrameClass.isAssignableFrom(frameClass)) {
                isJFrame = true;
              }
            }
          } catch (Exception e) {
          }

          // A plain AWT frame needs a window listener to exit on close.
          if (isJFrame) {
            SourceUtils.addImport(sourceFile, "javax.swing.JFrame");
          }
          else {
            SourceUtils.addImport(sourceFile, "java.awt.Frame");
            SourceUtils.addImport(sourceFile, "java.awt.event.WindowAdapter");
            SourceUtils.addImport(sourceFile, "java.awt.event.WindowEvent");
          }

          SourceUtils.addImport(sourceFile, "javax.swing.UIManager");

          // The package is stripped because the import now covers it, so com.acme.MyFrame becomes
          // MyFrame. With dotInd at -1 the substring starts at 0 and the name is kept whole.
          frameName = frameName.substring(dotInd + 1);

          SourceFactory sourceFactory = sourceFile.getFactory();
          // If the class has no main method, the look-and-feel block is skipped but the
          // constructor code below is still generated.
          SourceMethod sourceMethod = SourceUtils.getMainMethod(sourceClass);
          if(sourceMethod != null) {
            SourceBlock sourceBlock = sourceMethod.getBlock();
            SourceBlock tryBlock = sourceFactory.createBlock();
            SourceBlock catchBlock = sourceFactory.createBlock();
            // The try/catch is built inside main and then detached and added again through
            // addStatement. Its final position among main's statements is decided by that call's
            // null and true arguments.
            SourceStatement statement =
              SourceUtils.addTryCatchStatement(sourceBlock,
                                               tryBlock,
                                               "java.lang.Exception",
                                               "e",
                                               catchBlock);
            // mainBlock holds on to the body of main, while sourceBlock is reused to point first
            // at the try block and then at the catch block.
            SourceBlock mainBlock = sourceBlock;
            sourceBlock = tryBlock;
            String statementStr =
              "UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())";
            SourceUtils.addExpressionStatement(sourceBlock, statementStr);
            sourceBlock = catchBlock;
            statementStr = "e.printStackTrace()";
            SourceUtils.addExpressionStatement(sourceBlock, statementStr);
            statement.removeSelf();
            SourceUtils.addStatement(mainBlock, statement,
                                     null, true);
          }

          // Frame code goes into the default constructor, which is what main's instance creation
          // runs. Without that constructor, only the imports and the look-and-feel block are
          // added.
          SourceMethod constructor = SourceUtils.getDefaultConstructor(sourceClass);
          if(constructor != null) {
            SourceBlock sourceBlock = constructor.getBlock();

            String frameVariable = "frame";
            String localJFrameType = "javax.swing.JFrame";
            String localFrameType = "java.awt.Frame";
            // The local variable is declared with the fully qualified base type, either
            // javax.swing.JFrame or java.awt.Frame. Its initializer uses the short frame name,
            // which resolves through the import added earlier.
            String frameType = isJFrame ? localJFrameType : localFrameType;

            SourceUtils.addLocalVariableDeclaration(sourceBlock, frameType, frameVariable, "new " + frameName + "()");

            // The generated centering code clamps the frame size to the screen and then places the
            // frame at half the leftover space. Example: a 1920x1080 screen and a 400x300 frame
            // give location (760, 390), while a frame 2000 wide is clamped to 1920 and gets x = 0.
            if(_panel.isCenter()) {
              SourceUtils.addImport(sourceFile, "java.awt.Dimension");
              SourceUtils.addImport(sourceFile, "java.awt.Toolkit");

              String screenSizeVariable = "screenSize";
              SourceUtils.addLocalVariableDeclaration(sourceBlock, "Dimension", screenSizeVariable, "Toolkit.getDefaultToolkit().getScreenSize()");

              String frmSizeVariable = "frameSize";
              SourceUtils.addLocalVariableDeclaration(sourceBlock, "Dimension", frmSizeVariable, frameVariable + ".getSize()");

              SourceBlock sourceBlock1 = sourceFactory.createBlock();
              SourceUtils.addIfStatement(sourceBlock, frmSizeVariable + ".height > " + screenSizeVariable + ".height", sourceBlock1);
              SourceUtils.addExpressionStatement(sourceBlock1, frmSizeVariable + ".height = " + screenSizeVariable + ".height");

              SourceBlock sourceBlock2 = sourceFactory.createBlock();
              SourceUtils.addIfStatement(sourceBlock, frmSizeVariable + ".width > " + screenSizeVariable + ".width", sourceBlock2);
              SourceUtils.addExpressionStatement(sourceBlock2, frmSizeVariable + ".width = " + screenSizeVariable + ".width");

              SourceUtils.addExpressionStatement(sourceBlock, frameVariable + ".setLocation(" +
                                                                " ( " +
                                                                screenSizeVariable +
                                                                ".width - " +
                                                                frmSizeVariable +
                                                                ".width ) / 2, ( " +
                                                                screenSizeVariable +
                                                                ".height - " +
                                                                frmSizeVariable +
                                                                ".height ) / 2 )");
            }

            // A JFrame exits through setDefaultCloseOperation. A plain AWT Frame has no such
            // property, so a WindowAdapter calls System.exit(0) in windowClosing, which is why the
            // java.awt.event imports were added above.
            if (isJFrame) {
              SourceUtils.addExpressionStatement(sourceBlock, frameVariable +
                                                              ".setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE )");
            } else {
              SourceUtils.addExpressionStatement(sourceBlock, frameVariable +
                                                              ".addWindowListener( new WindowAdapter() { public void windowClosing(WindowEvent e) { System.exit(0); } })");
            }
            SourceUtils.addExpressionStatement(sourceBlock, frameVariable +
                                                            ".setVisible(true)");

            // Reached only when the constructor received frame code. The raise-editor flag is
            // cleared only for an application model stored under ClassBuilderModel.MODEL in the
            // context.
            ClassBuilderModel model =
              (ClassBuilderModel)getContext().getProperty(ClassBuilderModel.MODEL);
            if(model instanceof ApplicationBuilderModel) {
              model.setRaiseEditor(false);
            }
          }
        }
      }
    }
  }

  /**
   * Resolves only bare names: a null name or one containing a dot is returned as given. A bare
   * name is tried first in the generated class's package and then on its own, and if neither is
   * found the package-qualified form is returned. Example: MyFrame in package app gives
   * app.MyFrame unless only a top-level MyFrame exists. In the default package the bare name is
   * kept.
   */
  private String _resolveExistingFrame(JavaManager javaManager,
                                       SourceFile sourceFile,
                                       String frameName) {
    String qualFrameName = frameName;
    if(frameName != null) {
      int dotInd = frameName.lastIndexOf('.');
      if(dotInd == -1) {
        String packageName = sourceFile.getPackageName();
        if(packageName != null && packageName.length() > 0) {
          String pkgFrameName = packageName + "." + frameName;
          JavaClass frameClass = javaManager.getClass(pkgFrameName);
          if(frameClass != null) {
            qualFrameName = pkgFrameName;
          }
          else {
            frameClass = javaManager.getClass(frameName);
            qualFrameName = frameClass != null ? frameName : pkgFrameName;
          }
        }
      }
    }
    return qualFrameName;
  }

  /**
   * Looks up the top-level frame wizard by class name and runs it in a context built from the
   * workspace and project, passing the new class's qualified name as the only legacy parameter. It
   * returns the wizard's result only when the wizard is an ApplicationChained and invoke returns
   * true. Otherwise it returns null, and addDetails then adds no frame code.
   */
  private String _getNewFrame(Project proj, Workspace wkspace, String reservedName) {
    String frame = null;
    WizardManager wizMgr = WizardManager.getInstance();
    final String frameBuilderClass =
      "oracle.jdeveloper.builder.ui.frame.TopLevelFrameBuilder";
    Wizard wiz = wizMgr.getWizard(frameBuilderClass);
    if(wiz instanceof ApplicationChained) {
      Context context = new Context(wkspace, proj);
      Wizard.setLegacyParams(context, new String[]{ reservedName });
      if(wiz.invoke(context)) {
        frame = ((ApplicationChained)wiz).getResult();
      }
    }
    return frame;
  }

}
