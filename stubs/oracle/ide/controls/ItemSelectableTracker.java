// Stand-in for the host IDE's tracker that enables components while a check box or radio button
// is selected.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.ItemSelectable;

public class ItemSelectableTracker
{
  public ItemSelectableTracker(final ItemSelectable item, final Component[] components)
  {
    update(item, components);
    item.addItemListener(e -> update(item, components));
  }

  private static void update(ItemSelectable item, Component[] components)
  {
    boolean on = item.getSelectedObjects() != null;
    for (Component c : components)
      c.setEnabled(on);
  }
}
