/*
 * Represents one overridable method as a leaf in the selection tree, showing its name and sorting
 * by its full signature. Clicks toggle a selected flag, and each real change is reported to the
 * shared MethodsTreeModel, which keeps the chosen methods.
 */
package oracle.jdeveloper.wizard.method;

import java.lang.reflect.Modifier;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.jdeveloper.tree.TreeMouseClickHandler;
import oracle.jdevimpl.java.util.CodeGenUtil;

class MethodTreeNode extends DefaultMutableTreeNode
  implements TreeMouseClickHandler,Comparable
{
  MethodTreeNode(JavaMethod javaMethod,
                 boolean methodIsAbstractAndUnimplemented,
                 ClassTreeNode parentNode, MethodsTreeModel treeModel)
  {
    super();
    mthd = javaMethod;
    abstractAndUnimplemented = methodIsAbstractAndUnimplemented;
    parent = parentNode;
    model = treeModel;

    setAllowsChildren(false);
  }

  public String toString()
  {
    return mthd.getName();
  }

  public JavaMethod getJavaMethod()
  {
    return mthd;
  }

  /**
   * Computes the CodeGenUtil signature once and caches it in nodeText for sorting.
   */
  public String getSignature()
  {
    if (nodeText == null)
        nodeText = nodeText = CodeGenUtil.getSignature(mthd);
    return nodeText;
  }

  /**
   * Both getSignature calls fill the caches before nodeText is read, so a node never asked for its
   * signature does not compare as null. Case is ignored in the ordering.
   */
  public int compareTo(Object object)
  {
    MethodTreeNode item2 = (MethodTreeNode)object;
    getSignature();
    item2.getSignature();

    String name1 = nodeText;
    String name2 = item2.nodeText;

    return name1.compareToIgnoreCase(name2);
  }

  /**
   * Returns the JavaMethod itself, while toString gives only its name.
   */
  public Object getUserObject()
  {
    return mthd;
  }

  public String getToolTipText()
  {
    return this.mthd.toString();
  }

  public void handleMouseClick()
  {
    setSelected(!isSelected());
  }
  
  /**
   * The model is told only when the state flips, so selecting an already selected node does not
   * add it twice.
   */
  public void setSelected(boolean sel)
  {
    if (selected != sel)
    {
      selected = sel;
      if (sel) 
      {
        model.addSelectedNode(this);
      }
      else
      {
        model.removeSelectedNode(this);
      }
    }
  }
  
  public boolean isSelected()
  {
    return selected;
  }

  @Deprecated
  public boolean isAbstract()
  {
    return mthd.isAbstract();
  }
  
  boolean isAbstractAndUnimplemented()
  {
    return abstractAndUnimplemented;
  }

  void setAbstractAndUnimplemented(boolean abstractAndUnimplemented)
  {
    this.abstractAndUnimplemented = abstractAndUnimplemented;
  }

  boolean isPrivate()
  {
    return Modifier.isPrivate(mthd.getModifiers());
  }

  boolean isPublic()
  {
    return Modifier.isPublic(mthd.getModifiers());
  }

  boolean isProtected()
  {
    return Modifier.isProtected(mthd.getModifiers());
  }

  @Deprecated
  public int getModifier()
  {
    return mthd.getModifiers();
  }

  private boolean abstractAndUnimplemented;
  private boolean selected;
  private JavaMethod mthd;
  private ClassTreeNode parent;
  private MethodsTreeModel model;
  private String nodeText;
}
