// Stand-in for the host IDE's master-detail panel: a tree of navigables on the left and, on the
// right, the page of the selected one. Each page gets a child context of the panel's context,
// holding the design-time objects "MDDPanel.CURRENT_TREE1", "MDDPanel.CURRENT_TREE1_MODEL",
// "MDDPanel.CURRENT_TREE1_NODE" and "MDDPanel.CURRENT_TRAVERSABLE". Leaving a page that throws
// TraversalException shows the message and keeps the page.
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.javatools.ui.ControlBar;

public class MDDPanel extends JPanel implements Traversable
{
  private final JTree tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
  private final JPanel treePanel = new JPanel(new BorderLayout());
  private final JPanel treeHeader = new JPanel(new BorderLayout());
  private final JPanel pagePanel = new JPanel(new BorderLayout());
  private final List<MDDAdapter> mddListeners = new ArrayList<MDDAdapter>();
  private final List<ApplyListener> applyListeners = new ArrayList<ApplyListener>();
  private Navigable[] roots = new Navigable[0];
  private TraversableContext context;
  private TraversableContext pageContext;
  private Traversable page;
  private DefaultMutableTreeNode pageNode;
  private String helpID;
  private boolean reverting;

  public MDDPanel()
  {
    super(new BorderLayout());
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    treePanel.add(treeHeader, BorderLayout.NORTH);
    treePanel.add(new JScrollPane(tree), BorderLayout.CENTER);
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, pagePanel), BorderLayout.CENTER);
    tree.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent e)
      {
        if (!reverting && context != null)
          select((DefaultMutableTreeNode) tree.getLastSelectedPathComponent(), e.getOldLeadSelectionPath());
      }
    });
  }

  public void setHelpID(String helpID)
  {
    this.helpID = helpID;
  }

  public String getHelpID()
  {
    return helpID;
  }

  public Component getComponent()
  {
    return this;
  }

  public Object getExitTransition()
  {
    return null;
  }

  public void addTreePanelComponent(Component c, Object constraints)
  {
    treePanel.add(c, constraints);
  }

  public void setTree1ControlBar(ControlBar bar)
  {
    treeHeader.add(bar, BorderLayout.CENTER);
  }

  public void setTree1TitleLabel(JLabel label)
  {
    treeHeader.add(label, BorderLayout.NORTH);
  }

  public void setRootNavigables(Navigable[] roots)
  {
    this.roots = roots;
  }

  public void addMDDListener(MDDAdapter l)
  {
    mddListeners.add(l);
  }

  public void addApplyListener(ApplyListener l)
  {
    applyListeners.add(l);
  }

  public JTree getTree1()
  {
    return tree;
  }

  public Navigable getCurrentNavigable()
  {
    return (pageNode == null) ? null : (Navigable) pageNode.getUserObject();
  }

  public void onEntry(TraversableContext context)
  {
    this.context = context;
    rebuild();
    if (tree.getRowCount() > 0)
      tree.setSelectionRow(0);
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    if (page != null)
      page.onExit(pageContext);
    for (ApplyListener l : applyListeners)
      l.apply(new ApplyEvent(context));
  }

  /** Builds the tree again from the root navigables and shows the first node. */
  public void refreshUI(TraversableContext context)
  {
    page = null;
    pageNode = null;
    rebuild();
    if (tree.getRowCount() > 0)
      tree.setSelectionRow(0);
  }

  public void expandTree1ToDepth(int depth)
  {
    for (int row = 0; row < tree.getRowCount(); row++)
      if (tree.getPathForRow(row).getPathCount() - 1 < depth)
        tree.expandRow(row);
  }

  private void rebuild()
  {
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    for (Navigable n : roots)
      root.add(n.createTreeNode(context.newNavigableContext()));
    reverting = true;
    ((DefaultTreeModel) tree.getModel()).setRoot(root);
    reverting = false;
  }

  private void select(DefaultMutableTreeNode node, TreePath previous)
  {
    if (node == pageNode)
      return;
    if (page != null)
    {
      try
      {
        page.onExit(pageContext);
      }
      catch (TraversalException e)
      {
        reverting = true;
        tree.setSelectionPath(previous);
        reverting = false;
        JOptionPane.showMessageDialog(this, e.getMessage(), getName(), JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    pagePanel.removeAll();
    page = null;
    pageNode = node;
    if (node != null && node.getUserObject() instanceof Navigable)
    {
      try
      {
        page = ((Navigable) node.getUserObject()).newTraversable();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
      pageContext = new TraversableContext(context, 0);
      pageContext.putDesignTimeObject("MDDPanel.CURRENT_TREE1", tree);
      pageContext.putDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL", tree.getModel());
      pageContext.putDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE", node);
      pageContext.putDesignTimeObject("MDDPanel.CURRENT_TRAVERSABLE", page);
      page.onEntry(pageContext);
      pagePanel.add(page.getComponent(), BorderLayout.CENTER);
      for (MDDAdapter l : mddListeners)
        l.traversableEntered(new MDDEvent(pageContext, page));
    }
    pagePanel.revalidate();
    pagePanel.repaint();
  }
}
