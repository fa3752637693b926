// Stand-in for the host's shuttle: two lists and buttons that move the selected items from one to
// the other (in move mode they leave the first list) and move items up and down in the second.
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Shuttle extends JPanel
{
  private final List<ShuttleListener> listeners = new ArrayList<ShuttleListener>();
  private final JPanel fromPanel = new JPanel(new BorderLayout());
  private final JPanel toPanel = new JPanel(new BorderLayout());
  private ListPicker from;
  private ListPicker to;
  private int mode;

  public Shuttle()
  {
    super(new GridLayout(1, 3, 5, 0));
    JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
    JButton add = new JButton(">");
    JButton remove = new JButton("<");
    JButton up = new JButton("Up");
    JButton down = new JButton("Down");
    buttons.add(add);
    buttons.add(remove);
    buttons.add(up);
    buttons.add(down);
    super.add(fromPanel);
    super.add(buttons);
    super.add(toPanel);
    add.addActionListener(e -> {
      if (from.isSelectableItemPresent() && move(from, to))
        for (ShuttleListener l : listeners)
          l.shuttleItemsMoved(new ShuttleEvent(this));
    });
    remove.addActionListener(e -> {
      if (to.isSelectableItemPresent() && move(to, from))
        for (ShuttleListener l : listeners)
          l.shuttleItemsRemoved(new ShuttleEvent(this));
    });
    up.addActionListener(e -> reorder(-1));
    down.addActionListener(e -> reorder(1));
  }

  /** 1 moves the items, so that they leave the list they came from. */
  public void setMode(int mode)
  {
    this.mode = mode;
  }

  public void addShuttleListener(ShuttleListener l)
  {
    listeners.add(l);
  }

  /** "FromHeader" and "ToHeader" place a component above a list. */
  public void add(java.awt.Component c, Object constraints)
  {
    ("FromHeader".equals(constraints) ? fromPanel : toPanel).add(c, BorderLayout.NORTH);
  }

  public void setFromPicker(ListPicker picker)
  {
    from = picker;
    fromPanel.add(new JScrollPane(picker.getList()), BorderLayout.CENTER);
  }

  public void setToPicker(ListPicker picker)
  {
    to = picker;
    toPanel.add(new JScrollPane(picker.getList()), BorderLayout.CENTER);
  }

  private boolean move(ListPicker source, ListPicker target)
  {
    int[] selected = source.getList().getSelectedIndices();
    if (selected.length == 0)
      return false;
    DefaultListModel model = (DefaultListModel) source.getList().getModel();
    Transferable[] items = new Transferable[selected.length];
    for (int i = 0; i < selected.length; i++)
      items[i] = new Item(model.get(selected[i]));
    target.addSelectedItems(items);
    if (mode == 1)
      for (int i = selected.length - 1; i >= 0; i--)
        model.remove(selected[i]);
    return true;
  }

  private void reorder(int step)
  {
    if (!(to instanceof ReorderableListPicker))
      return;
    ReorderableListPicker r = (ReorderableListPicker) to;
    if (step < 0 ? !r.isSelectionUpwardlyMobile() : !r.isSelectionDownwardlyMobile())
      return;
    int i = to.getList().getSelectedIndex();
    DefaultListModel model = (DefaultListModel) to.getList().getModel();
    model.add(i + step, model.remove(i));
    to.getList().setSelectedIndex(i + step);
    for (ShuttleListener l : listeners)
      l.shuttleItemsReordered(new ShuttleEvent(this));
  }

  /** An item on its way from one list to the other. */
  static final class Item implements Transferable
  {
    final Object item;

    Item(Object item)
    {
      this.item = item;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
      return new DataFlavor[0];
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
      return false;
    }

    /**
     * Gives back the wrapped item for any flavor, null included, even though no flavor is listed
     * as supported. The java.awt.datatransfer.Transferable contract instead has getTransferData
     * throw UnsupportedFlavorException for a flavor that is not supported.
     */
    public Object getTransferData(DataFlavor flavor)
    {
      return item;
    }
  }
}
