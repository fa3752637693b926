/*
 * Provides the shared name and ID fields for template definition dialogs, and runs them as a
 * one-page wizard dialog. A subclass supplies the title and help topic. showDialog attaches the
 * field validator so the OK button follows the required fields. gather and scatter copy the ID and
 * name between the fields and an AbstractTemplate. Optionally the ID label mirrors the name with
 * spaces removed, and the name can be tied to a tree node so edits relabel that node until it is
 * untied.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.template.AbstractTemplate;

/**
 * Maintains common UI for defining a template name and ID.
 */
abstract class DefinitionPanel extends JPanel {

  private JEWTDialog _dlg;
  /**
   * Starts with no dialog, so components can be required in the constructor before showDialog
   * attaches one; until then the validator skips updating any OK button.
   */
  private JEWTDialogFieldValidator _validator = new JEWTDialogFieldValidator();
  
  DefinitionPanel(boolean tieIdToName) {
    if (tieIdToName) {
      // Field initializers run before this body even though they are declared at the end of the
      // class, so the name field and validator already exist here.
      tieIdFieldToNameField();
    }
       
    // Configure template ID fields
    ResourceUtils.resLabel(_idLabel, _idField, TemplateWizardArb.getString(6));
    ResourceUtils.resLabel(_nameLabel, _nameTextField, TemplateWizardArb.getString(7));
    
    _idPanel.add(_idLabel);
    _idPanel.add(_idField);
    _idPanel.setBorder(BorderFactory.createEmptyBorder());
    ((FlowLayout)_idPanel.getLayout()).setAlignment(FlowLayout.LEFT);
  }
  
  abstract String getTitle();
  
  abstract String getHelpID();

  final void requireTextComponent(JTextComponent c) {
    _validator.requireTextComponent(c);
  }
  
  final void unrequireTextComponent(JTextComponent c) {
    _validator.unrequireTextComponent(c);
  }
  
  boolean showDialog(Component parent) {
    _dlg = OnePageWizardDialogFactory.createJEWTDialog(parent, this, _nameTextField, getTitle(),
                                                     7);

    // Attaching recomputes the OK button at once, so a blank required name opens the dialog with
    // OK disabled.
    _validator.attach(_dlg);
    HelpSystem.getHelpSystem().registerTopic(this, getHelpID());
    // Blocks until the dialog closes; the launcher's result is returned unchanged.
    boolean ret = WizardLauncher.runDialog(_dlg);
    _dlg = null;
    return ret;
  }
  
  String getTemplateId() {
    return _idField.getText().trim();
  }
  
  /**
   * Writes the trimmed ID and name into the given template and returns that same instance.
   */
  protected AbstractTemplate gather(AbstractTemplate template) {
    template.setTemplateId(getTemplateId());
    template.setName(getTemplateName());
    return template;
  }
  
  /**
   * When the ID is tied to the name, setting the name here fires the listener and replaces the ID
   * just set: a name of "My Template" leaves the ID as "MyTemplate".
   */
  protected void scatter(AbstractTemplate template) {
    _idField.setText(template.getTemplateId());
    _nameTextField.setText(template.getName());
  }
  
  String getTemplateName() {
    return _nameTextField.getText().trim();
  }
  
  void setTemplateName(String templateName) {
    _nameTextField.setText(templateName);
  }
  
  private void tieIdFieldToNameField() {
    requireTextComponent(_nameTextField);
    
    Document d = _nameTextField.getDocument();
    // Every insert, removal or attribute change rebuilds the whole ID from the current name text,
    // so "My App 1" becomes "MyApp1".
    d.addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        updateId();
      }

      public void removeUpdate(DocumentEvent e) {
        updateId();
      }

      public void changedUpdate(DocumentEvent e) {
        updateId();
      }
      
      void updateId() {
        String id = sanitize(_nameTextField.getText());
        _idField.setText(id);
      }
      
      String sanitize(String s) {
        // remove spaces
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
          char c = s.charAt(i);
          // Only the plain space character is dropped; tabs and other whitespace are kept.
          if (!(c == ' ')) {
            sb.append(c);
          }
        }
        return sb.toString();
      }
    });
  }
  
  /**
   * Only the name field is toggled; the ID label and the panel itself keep their state.
   */
  public void setEnabled(boolean enabled) {
    _nameTextField.setEnabled(enabled);
  }
  
  void tieNameToTreeNode(TraversableContext tc) {
    // The node's user object must be a ManageTemplatesPanel.TemplateNavigable, or the cast in
    // updateNode fails on the first edit.
    treeNodeTie.tie((DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE"),
                    (DefaultTreeModel)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL"),
                    _nameTextField);
  }
  
  protected void untieNameFromTreeNode(TraversableContext tc) {
    // Must follow a tie, because untie reads the stored component, which is null otherwise.
    treeNodeTie.untie();
  }
  
  void setValidator(JComponent c, JEWTDialogFieldValidator.Validator v) {
    _validator.setValidator(c, v);
  }
  
  /**
   * Holds one node, model and component at a time; each tie replaces the stored references.
   */
  private class TextComponentTreeNodeTie implements DocumentListener {
    DefaultMutableTreeNode node;
    JTextComponent component;
    DefaultTreeModel model;
    
    /**
     * @param e
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    public void insertUpdate(DocumentEvent e) {
      updateNode();
    }
  
    /**
     * @param e
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    public void removeUpdate(DocumentEvent e) {
      updateNode();
    }
  
    /**
     * @param e
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    public void changedUpdate(DocumentEvent e) {
      updateNode();
    }
    
    void updateNode() {
      ManageTemplatesPanel.TemplateNavigable tn = (ManageTemplatesPanel.TemplateNavigable)node.getUserObject();
      tn.setShortLabel(component.getText());
      // Tells the tree model the node changed, so the tree redraws it with the new label.
      model.nodeChanged(node);
    }
    
    void tie(DefaultMutableTreeNode n, DefaultTreeModel m, JTextComponent c) {
      // The node's label is not refreshed here; it changes only on the next edit of the field.
      c.getDocument().addDocumentListener(this);
      component = c;
      node = n;
      model = m;
    }
    
    void untie() {
      component.getDocument().removeDocumentListener(this);
      node = null;
      component = null;
      model = null;
    }
  }
  
  private TextComponentTreeNodeTie treeNodeTie = new TextComponentTreeNodeTie();
  
  protected final JLabel _idLabel = new JLabel();
  protected final JLabel _idField = new JLabel();
  protected final JPanel _idPanel = new JPanel();
  protected final JLabel _nameLabel = new JLabel();
  protected final JTextField _nameTextField = new JTextField();

}
