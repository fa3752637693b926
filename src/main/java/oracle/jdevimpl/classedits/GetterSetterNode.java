package oracle.jdevimpl.classedits;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.tree.TreeMouseClickHandler;

/**
 * Tree node with its own checked flag, separate from JTree selection. A mouse click toggles that
 * flag for the node and everything below it.
 */
class GetterSetterNode
  extends DefaultMutableTreeNode
  implements TreeMouseClickHandler
{
  public GetterSetterNode(Object userObject)
  {
    this(userObject, true, false);
  }

  public GetterSetterNode(
    Object userObject, 
    boolean allowsChildren,
    boolean selected
    )
  {
    super(userObject, allowsChildren);
    _selected = selected;
  }

  /**
   * The user object is a method signature such as "getName()". The first three characters are
   * dropped, or two for "is", up to the '(': "isValid()" gives "Valid". Without a '(' substring
   * throws.
   */
  String getPropertyName()
  {
    String s = (String)getUserObject();
    int index = 3;
    if(s.startsWith("is"))
    {
      index--;
    }
    int paren = s.indexOf('(');
    return s.substring(index, paren);
  }

  Icon getIcon()
  {
    return _icon;
  }

  void setIcon(Icon icon)
  {
    _icon = icon;
  }

  /**
   * Determine whether all the children of this node are selected.
   *
   * @return true if all children of this node are selected
   */
  boolean areAllChildrenSelected()
  {
    // depthFirstEnumeration yields this node too, so it is skipped. A node with no children
    // returns true.
    Enumeration elems = depthFirstEnumeration();
    while(elems.hasMoreElements())
    {
      GetterSetterNode node = (GetterSetterNode)elems.nextElement();
      if(node != this)
      {
        if(!node.isSelected())
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Determine whether any of the children of this node are selected.
   *
   * @return true if any of the children of this node are selected
   */
  boolean areAnyChildrenSelected()
  {
    // A node with no children returns false.
    Enumeration elems = depthFirstEnumeration();
    while(elems.hasMoreElements())
    {
      GetterSetterNode node = (GetterSetterNode)elems.nextElement();
      if(node != this)
      {
        if(node.isSelected())
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Specify whether this node should be selected. If this is a parent
   * node, then recursively set all child nodes to be the same as this one.
   *
   * @param selected true if this node should be selected
   */
  void setSelected(boolean selected)
  {
    // The flag is stored on groups too, but isSelected ignores it for any node that has children.
    _selected = selected;
    if(getChildCount() == 0)
    {
      return;
    }

    // The new value is pushed down recursively, so the whole subtree ends up matching.
    Enumeration elems = children.elements();
    while(elems.hasMoreElements())
    {
      GetterSetterNode node = (GetterSetterNode)elems.nextElement();
      node.setSelected(_selected);
    }
  }

  /**
   * Return true if this node is selected.
   * For non-leaf nodes, this means that all leaves are selected.
   *
   * @return true if this node is selected
   */
  boolean isSelected()
  {
    // isLeaf means no children, whatever allowsChildren is set to, so an empty group behaves as an
    // unticked leaf.
    if(isLeaf())
    {
      return _selected;
    }
    return areAllChildrenSelected();
  }

  /**
   * Return the number of selected children of this node, if this is
   * a non-leaf node. Will always return zero if this is a leaf node.
   *
   * @return number of selected children
   */
  int getSelectedChildCount()
  {
    // Groups count as well as leaves: a fully ticked group holding two leaves counts 3.
    int selected = 0;
    Enumeration elems = depthFirstEnumeration();
    while(elems.hasMoreElements())
    {
      GetterSetterNode node = (GetterSetterNode)elems.nextElement();
      if((node != this) && (node.isSelected()))
      {
        selected++;
      }
    }
    return selected;
  }

  /**
   * Set the field represented by this node if it is a leaf node, or
   * null otherwise.
   *
   * @param field field represented by this node
   */
  void setField(JavaField field)
  {
    _field = field;
  }

  /**
   * Return the field represented by this node if it is a leaf node, or
   * null otherwise.
   */
  JavaField getField()
  {
    return _field;
  }

  public void handleMouseClick()
  {
    // Clicking a partly selected group ticks everything under it, because isSelected is false for
    // it.
    setSelected(!isSelected());
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (other == null)
      return false;
    if (getClass() != other.getClass())
      return false;
    GetterSetterNode that = (GetterSetterNode)other;
    // Equality uses both the label and the field, so equal labels over different fields are
    // different nodes.
    return ModelUtil.areEqual(getUserObject(), that.getUserObject()) &&
           ModelUtil.areEqual(_field, that._field);
  }

  @Override
  public int hashCode()
  {
    // hashCode needs a non-null user object, while equals also accepts null.
    int hash = getUserObject().hashCode();
    if (_field == null)
      return hash;
    return hash + _field.hashCode();
  }


  private Icon    _icon;
  private boolean _selected;
  private JavaField    _field;
}
