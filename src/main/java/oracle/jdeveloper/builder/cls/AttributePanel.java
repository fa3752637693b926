package oracle.jdeveloper.builder.cls;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Shows the options of the base class selected in a builder's base class model: the generator's
 * panel of the selected GeneratorElement, swapped as the selection changes.
 */
public class AttributePanel
  extends JPanel
  implements ListDataListener
{
  private MutableComboBoxModel _model;

  public AttributePanel()
  {
    super(new BorderLayout());
  }

  public void setModel(MutableComboBoxModel model)
  {
    if (_model != null)
      _model.removeListDataListener(this);
    _model = model;
    if (_model != null)
      _model.addListDataListener(this);
    update();
  }

  private void update()
  {
    removeAll();
    Object selected = _model != null ? _model.getSelectedItem() : null;
    JComponent attributes = selected instanceof GeneratorElement ? ((GeneratorElement) selected).getAttributes() : null;
    if (attributes != null)
      add(attributes, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  public void intervalAdded(ListDataEvent e)
  {
  }

  public void intervalRemoved(ListDataEvent e)
  {
  }

  public void contentsChanged(ListDataEvent e)
  {
    update();
  }
}
