/*
 * Builds the AWT about-box dialog on top of DialogGenerator's window handling. The hooks declare
 * four labels, two panels, an OK button and two layouts as fields. They then set texts and
 * layouts, place the components and add the button handler. Property and component statements
 * refer to the fields by name, so the names must match across these hooks. Both the OK button and
 * closing the window end in setVisible(false), which hides the dialog rather than disposing it.
 */
package oracle.jdeveloper.builder.ui.frame;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.dialog.DialogGenerator;
import oracle.jdeveloper.java.util.SourceUtils;

public class FrameAboutBoxGenerator extends DialogGenerator
{
  protected void addImports()
  {
    // This keeps the AWTEvent and WindowEvent imports that the inherited enableEvents and
    // processWindowEvent code needs.
    super.addImports();
    addImport("java.awt.BorderLayout");
    addImport("java.awt.Button");
    addImport("java.awt.GridBagLayout");
    addImport("java.awt.GridBagConstraints");
    addImport("java.awt.Insets");
    addImport("java.awt.Label");
    addImport("java.awt.Panel");
    addImport("java.awt.event.ActionEvent");
    addImport("java.awt.event.ActionListener");
  }

  protected void addFields()
  {
    // Components
    addField("Label", "labelTitle", true);
    addField("Label", "labelAuthor", true);
    addField("Label", "labelCopyright", true);
    addField("Label", "labelCompany", true);
    addField("Panel", "panelMain", true);
    addField("Panel", "panelBottom", true);
    addField("Button", "buttonOK", true);

    // Layouts
    addField("GridBagLayout", "layoutMain", true);
    addField("BorderLayout", "layoutDialog", true);
  }

  protected void setProperties()
  {
    // The dialog uses BorderLayout; addComponents puts the button panel in SOUTH and the label
    // panel in CENTER.
    addProperty("this.setLayout", "layoutDialog");
    addProperty("panelMain.setLayout", "layoutMain");

    addProperty("labelTitle.setText", "\"Title\"");
    addProperty("labelAuthor.setText", "\"Author\"");
    addProperty("labelCopyright.setText", "\"Copyright\"");
    addProperty("labelCompany.setText", "\"Company\"");
    // The OK label comes from resources and is wrapped in quotes, so it becomes a string literal
    // in the generated code.
    addProperty("buttonOK.setLabel", "\"" + BuilderArb.getString(101) + "\"");
    // The returned listener source becomes the addActionListener argument, and the handler method
    // buttonOK_ActionPerformed is added separately in addMethods.
    String aListener = generateActionListener("buttonOK");
    addProperty("buttonOK.addActionListener", aListener);
  }

  protected void addComponents()
  {
    // Each entry becomes a call on the named container with the given argument text; panelBottom
    // keeps Panel's default FlowLayout, which centres the button.
    addComponent("panelBottom.add", "buttonOK");
    addComponent("this.add", "panelBottom, BorderLayout.SOUTH");
    // The labels stack in column 0, rows 0 to 3, anchored WEST. The insets add 5 pixels above the
    // first label and below the last, and 15 on each side of all four.
    addComponent("panelMain.add",
                 "labelTitle, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 15), 0, 0)");
    addComponent("panelMain.add",
                 "labelAuthor, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 15), 0, 0)");
    addComponent("panelMain.add",
                 "labelCopyright, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 15), 0, 0)");
    addComponent("panelMain.add",
                 "labelCompany, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 5, 15), 0, 0)");
    addComponent("this.add", "panelMain, BorderLayout.CENTER");
  }

  protected void addMethods()
  {
    // super.addMethods must run first, because it creates the cancel method looked up below.
    super.addMethods();

    SourceClass cls = getSourceClass();
    SourceMethod actionMthd = SourceUtils.addMethod(cls, "void", "buttonOK_ActionPerformed",
                                              0);
    SourceUtils.addMethodParameter(actionMthd, "ActionEvent", "e");
    SourceBlock actionBlock = actionMthd.getBlock();
    SourceUtils.addExpressionStatement(actionBlock, "setVisible( false )");

    // This is null when the class is not a Window, because DialogGenerator then returns before
    // adding cancel.
    SourceMethod cancelMthd = cls.getSourceMethod("cancel", new JavaType[0]);
    if (cancelMthd != null)
    {
      SourceBlock cancelBlock = cancelMthd.getBlock();
      SourceUtils.addExpressionStatement(cancelBlock, "setVisible( false )");
    }
  }
}
