/*
 * A Swing panel for choosing whether the application opens a frame, whether that frame is new or
 * an existing class, and whether it is centered. The radFrame checkbox controls the two radio
 * buttons and the centering checkbox, and the existing-frame radio button controls the name field
 * and the Browse button; item listeners keep these enabled states in step. The selection is read
 * back as one of three command strings, and doValidation checks a typed existing-frame name
 * against the project's classes before the generator uses it.
 */
package oracle.jdeveloper.builder.application;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Modifier;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;

/**
 * This class displays the panel for choosing the frame of an application.
 */
public class FrameTypePanel extends JPanel {

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * This is a checkbox, not a radio button. When it is unchecked, getSelectedChoice reports
   * NONE_CMD whatever the radio buttons hold.
   */
  JCheckBox radFrame = new JCheckBox();
  JPanel pnlFrameTypes = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JRadioButton radEmpty = new JRadioButton();
  JRadioButton radExisting = new JRadioButton();
  JButton btnBrowse = new JButton();
  JTextField fldFrameName = new JTextField();
  JCheckBox chkCenter = new JCheckBox();
  ButtonGroup grpFrame = new ButtonGroup();

  /**
   * The project used to look up classes during validation and browsing. It must be set through
   * setProject before doValidation or Browse is used.
   */
  private Project _proj;

  public static final String EXISTING_CMD = "Existing";
  public static final String EMPTY_CMD = "Empty";
  public static final String NONE_CMD = "None";

  public FrameTypePanel() {
    try {
      jbInit();
      // Applies the initial enabled states. Because radFrame starts unchecked, every dependent
      // control starts disabled.
      _updateFrameChoices();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the two radio buttons share grpFrame, so at most one of Empty or Existing is selected,
   * while radFrame and chkCenter toggle independently.
   */
  private void jbInit() throws Exception {
    grpFrame.add(radEmpty);
    grpFrame.add(radExisting);
    ResourceUtils.resButton(radFrame, BuilderArb.getString(117));
    radFrame.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        _itemStateChanged(e);
      }
    });
    ResourceUtils.resButton(radEmpty, BuilderArb.getString(118));
    ResourceUtils.resButton(radExisting, BuilderArb.getString(119));
    radExisting.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        _itemStateChanged(e);
      }
    });
    ResourceUtils.resButton(chkCenter, BuilderArb.getString(122));
    ResourceUtils.resButton(btnBrowse, BuilderArb.getString(120));
    btnBrowse.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        _browse(e);
      }
    });
    this.setLayout(gridBagLayout1);
    this.add(radFrame, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(pnlFrameTypes, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 0, 0));
    pnlFrameTypes.setLayout(gridBagLayout3);
    pnlFrameTypes.add(radEmpty, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));
    pnlFrameTypes.add(radExisting, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 0, 0, 0), 0, 0));
    pnlFrameTypes.add(fldFrameName, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 0, 0), 100, 0));
    pnlFrameTypes.add(btnBrowse, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 8, 0, 0), 0, 0));
    pnlFrameTypes.add(chkCenter, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
  }

  /**
   * The three checks are separate ifs. NONE only clears radFrame and leaves the radio selection
   * alone, so checking the box again restores the earlier choice. An unknown command changes
   * nothing.
   */
  public void setSelectedChoice(String cmd) {
    if(EXISTING_CMD.equals(cmd)) {
      radFrame.setSelected(true);
      radExisting.setSelected(true);
    }
    if(EMPTY_CMD.equals(cmd)) {
      radFrame.setSelected(true);
      radEmpty.setSelected(true);
    }
    if(NONE_CMD.equals(cmd)) {
      radFrame.setSelected(false);
    }
  }

  /**
   * If radFrame is checked but neither radio button is selected, NONE_CMD is still returned.
   */
  public String getSelectedChoice() {
    String choice = NONE_CMD;
    if(radFrame.isSelected()) {
      if(radExisting.isSelected()) {
        choice = EXISTING_CMD;
      }
      else if(radEmpty.isSelected()) {
        choice = EMPTY_CMD;
      }
    }
    return choice;
  }

  public void setCenter(boolean center) {
    chkCenter.setSelected(center);
  }

  public boolean isCenter() {
    return chkCenter.isSelected();
  }

  public void setExistingFrameName(String frameName) {
    fldFrameName.setText(frameName);
  }

  public String getExistingFrameName() {
    String frameName = fldFrameName.getText();
    return frameName != null ? frameName : "";
  }

  public void setProject(Project proj) {
    _proj = proj;
  }

  /**
   * Validates only when an existing frame is chosen. An empty or syntactically invalid name fails,
   * and a valid name found in the project must be a concrete java.awt.Frame subclass. A valid name
   * the project cannot find passes, which leaves resolution to the generator. On failure an error
   * dialog is shown and focus returns to the name field.
   */
  boolean doValidation() {
    boolean ok = true;
    if(radFrame.isSelected() && radExisting.isSelected()) {
      String frameName = fldFrameName.getText().trim();
      if(frameName.length() == 0 || !JotNames.isValidClassName(frameName)) {
        String msg = BuilderArb.format(30,
                                       frameName, BuilderArb.getString(31));
        String title = BuilderArb.getString(28);
        MessageDialog.error(this, msg, title, null);
        fldFrameName.requestFocus();
        ok = false;
      }
      else {
        // Relies on _proj, so setProject must have been called first.
        JavaManager jm = JavaManager.getJavaManager(_proj);
        JavaClass cls = jm.getClass(frameName);
        if(cls != null) {
          if(!validateFrameClass(cls)) {
            String msg = BuilderArb.format(123, frameName);
            String title = BuilderArb.getString(28);
            MessageDialog.error(this, msg, title, null);
            fldFrameName.requestFocus();
            ok = false;
          }
        }
      }
    }
    return ok;
  }

  /**
   * A radFrame change refreshes all dependent controls, while a radExisting change updates only
   * the name field and the Browse button. Selecting radEmpty reaches this method through
   * radExisting being deselected in the same button group.
   */
  private void _itemStateChanged(ItemEvent e) {
    Object source = e.getSource();
    if(source == radFrame) {
      _updateFrameChoices();
    }
    else if(source == radExisting) {
      _updateExisting();
    }
  }

  private void _updateFrameChoices() {
    boolean sel = radFrame.isSelected();
    radExisting.setEnabled(sel);
    radEmpty.setEnabled(sel);
    chkCenter.setEnabled(sel);
    _updateExisting();
  }

  private void _updateExisting() {
    // Requiring isEnabled as well keeps the field disabled when radFrame is unchecked, even if
    // radExisting is still selected.
    boolean sel = radExisting.isEnabled() && radExisting.isSelected();
    fldFrameName.setEnabled(sel);
    btnBrowse.setEnabled(sel);
  }

  private void _browse(ActionEvent e) {
    FrameFilter filter = new FrameFilter();
    // Opens a class browser limited by FrameFilter. A null result leaves the field unchanged.
    String fName =
      ClassPackageBrowserV2.browseClassOrPackage(this, _proj, 2, filter);
    if(fName != null) {
      setExistingFrameName(fName);
    }
  }

  /**
   * Accepts non-abstract classes assignable to java.awt.Frame, which covers Frame itself as well
   * as JFrame and its subclasses. Returns false when the project cannot resolve java.awt.Frame.
   */
  private boolean validateFrameClass(JavaClass cls) {
    JavaManager jm = JavaManager.getJavaManager(_proj);
    JavaClass frmClass = jm.getClass("java.awt.Frame");
    return (cls != null &&
            !Modifier.isAbstract(cls.getModifiers()) &&
            frmClass != null &&
            frmClass.isAssignableFrom(cls));
  }

  /**
   * Shows every package but only classes that pass validateFrameClass, so the browser offers the
   * same classes that doValidation accepts once they are found.
   */
  private class FrameFilter implements ClassPackageBrowserFilterV2 {
    public boolean acceptPackage(String packageName) {
      return true;
    }

    public boolean acceptClass(JavaClass cls) {
      return validateFrameClass(cls);
    }
  }

}
