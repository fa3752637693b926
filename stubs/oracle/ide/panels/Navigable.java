// Stand-in for the host IDE's navigable: a node of a dialog's tree, with the class of the page
// shown for it.
package oracle.ide.panels;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class Navigable
{
  private String label;
  private final Class traversableClass;
  private final Class[] ctorTypes;
  private final Object[] ctorArgs;
  private final List<Navigable> children = new ArrayList<Navigable>();

  public Navigable(String label, Class traversableClass)
  {
    this(label, traversableClass, new Class[0], new Object[0], new Navigable[0]);
  }

  public Navigable(String label, Class traversableClass, Class[] ctorTypes, Object[] ctorArgs,
                   Navigable[] children)
  {
    this.label = label;
    this.traversableClass = traversableClass;
    this.ctorTypes = ctorTypes;
    this.ctorArgs = ctorArgs;
    if (children != null)
      for (Navigable c : children)
        this.children.add(c);
  }

  public Navigable[] getChildNavigables()
  {
    return children.toArray(new Navigable[0]);
  }

  public void addChildNavigable(Navigable child)
  {
    children.add(child);
  }

  public String getShortLabel()
  {
    return label;
  }

  public void setShortLabel(String label)
  {
    this.label = label;
  }

  public String getToolTipText()
  {
    return label;
  }

  public Icon getIcon()
  {
    return null;
  }

  public String toString()
  {
    return label;
  }

  /** A new page for this navigable, made through the constructor the navigable names. */
  Traversable newTraversable() throws ReflectiveOperationException
  {
    java.lang.reflect.Constructor c = traversableClass.getDeclaredConstructor(ctorTypes);
    c.setAccessible(true);
    return (Traversable) c.newInstance(ctorArgs);
  }

  /** A tree node holding this navigable, with a node for each child navigable below it. */
  public DefaultMutableTreeNode createTreeNode(NavigableContext context)
  {
    DefaultMutableTreeNode node = new DefaultMutableTreeNode(this);
    for (Navigable child : getChildNavigables())
      node.add(child.createTreeNode(context));
    return node;
  }
}
