// Stand-in for the host IDE's combo box model over a list.
package oracle.ide.controls;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class DefaultListComboBoxModel extends DefaultComboBoxModel
{
  public DefaultListComboBoxModel(List items)
  {
    super(items.toArray());
  }
}
