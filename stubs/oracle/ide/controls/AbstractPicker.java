// Stand-in for the host's oracle.ide.controls.AbstractPicker: a combo box with a browse action whose
// typed or chosen value a validator checks and an encoder turns into the model's item.
package oracle.ide.controls;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;

import oracle.ide.model.Project;

public abstract class AbstractPicker
  extends JPanel
  implements ActionListener
{
  /** Checks a picked value. */
  public interface PickerResultValidator
  {
    boolean isResultValid(Object result);

    String getInvalidValueMsg(Object value);
  }

  /** Turns a picked value into the item of the picker's model. */
  public interface PickerValueEncoder
  {
    Object encodeValue(Object value);
  }

  protected final JComboBox _combo = new JComboBox()
  {
    /** A value typed in the editor is picked as a browsed one is; a refused one gives way to the selection. */
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
      if (!pick(getEditor().getItem()))
        getEditor().setItem(getSelectedItem());
    }
  };
  private Project _project;
  private PickerResultValidator _validator;
  private PickerValueEncoder _encoder;

  protected AbstractPicker()
  {
    super(new BorderLayout());
    _combo.setEditable(true);
    add(_combo, BorderLayout.CENTER);
  }

  public void setModel(MutableComboBoxModel model)
  {
    _combo.setModel(model);
  }

  public void addItemListener(ItemListener l)
  {
    _combo.addItemListener(l);
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  public Project getProject()
  {
    return _project;
  }

  public void setValidator(PickerResultValidator validator)
  {
    _validator = validator;
  }

  public PickerResultValidator getValidator()
  {
    return _validator;
  }

  public void setEncoder(PickerValueEncoder encoder)
  {
    _encoder = encoder;
  }

  /**
   * Selects a picked value when the validator accepts it (encoded when there is an encoder);
   * otherwise says why not. True when it was selected.
   */
  protected boolean pick(Object value)
  {
    if (_validator != null && !_validator.isResultValid(value))
    {
      oracle.javatools.dialogs.MessageDialog.error(this, _validator.getInvalidValueMsg(value),
                                                   oracle.ide.resource.IdeArb.getString(236), null);
      return false;
    }
    _combo.getModel().setSelectedItem(_encoder != null ? _encoder.encodeValue(value) : value);
    return true;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _combo.setEnabled(enabled);
  }
}
