/*
 * Backs the method tree with class nodes that each hold method nodes, shown either grouped under
 * their class or as one flat sorted list, filtered by signature text. loadModel loads the class
 * nodes from the root once and keeps them in nodes, then on every call clears the root and
 * rebuilds its children from that saved list. Selected methods are kept in a separately held
 * Vector, and each add or remove fires nodeChanged so model listeners can react to the selection
 * count.
 */
package oracle.jdeveloper.wizard.method;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

class MethodsTreeModel extends DefaultTreeModel
{
  private boolean loaded;
  private boolean grouped;
  private List nodes;
  private Vector selection;
  
  MethodsTreeModel(ClassTreeNode root)
  {
    // Passing true makes leaf status depend on whether a node allows children, not on whether it
    // currently has any, so an emptied class node still draws as a folder.
    super(root, true);
  }
  
  public void loadModel(boolean groupChildren, String filter) 
  {
    // Loading happens only on the first call; later calls reuse the saved class nodes, because the
    // root's children are replaced below.
    if (!isLoaded())
    {
      ClassTreeNode root = (ClassTreeNode) getRoot();
      root.loadChildren(this);
      
      // The class nodes must be saved before the root is cleared on the next line, or they would
      // be lost from the model.
      storeNodes(root);
      loaded = true;
    }
    
    ClassTreeNode root = (ClassTreeNode) getRoot();
    root.removeAllChildren();
    
    List allChildren = new ArrayList();
    Iterator keys = nodes.iterator();
    
    while (keys.hasNext())
    {
      ClassTreeNode parent = (ClassTreeNode)keys.next();
      // Each class node is emptied and refilled from getChildNodes, so a narrower filter on an
      // earlier call does not shrink what later calls can show.
      parent.removeAllChildren();
      
      if (groupChildren) 
      {
        Iterator childIterator = parent.getChildNodes().iterator();
        
        while (childIterator.hasNext()) 
        {
          MethodTreeNode child = (MethodTreeNode)childIterator.next();
          
          if (filterPass(filter, child))
          {
            parent.add(child);
          }            
        }
        // The class node is added even when none of its methods pass the filter, so grouped mode
        // can show empty classes.
        root.add(parent);
      }
      else 
      {
        Iterator childIterator = parent.getChildNodes().iterator();
        
        while (childIterator.hasNext()) 
        {
          MethodTreeNode child = (MethodTreeNode)childIterator.next();
          
          if (filterPass(filter, child))
          {
            allChildren.add(child);
          }            
        }
      }
    }
    
    if (!groupChildren) 
    {
      // Sorting relies on the method nodes being Comparable; in flat mode, methods from all
      // classes are merged into this one ordering.
      Collections.sort(allChildren);
      Iterator iterator = allChildren.iterator();
            
      while (iterator.hasNext()) 
      {
        root.add((MutableTreeNode)iterator.next());
      }
    }
    
    reload(root);
    grouped = groupChildren;
  }
  
  /**
   * Matches when the signature contains the filter text, ignoring case: filter "tostr" passes a
   * signature "toString()". A null or empty filter, or a node that is not a MethodTreeNode, always
   * passes.
   */
  private boolean filterPass(String filter, MutableTreeNode node)
  {
    if (filter == null || filter.length() == 0)
    {
      return true;
    }
    
    if (node instanceof MethodTreeNode)
    {
      MethodTreeNode methodNode = (MethodTreeNode) node;
      return methodNode.getSignature().toLowerCase().contains(filter.toLowerCase());
    }
    else
    {
      return true;
    }
  }
  
  public boolean isLoaded()
  {
    return loaded;
  } 
  
  private void storeNodes(ClassTreeNode root)
  {
    nodes = new ArrayList();
    Enumeration e = root.children();
    while (e.hasMoreElements()) 
    {
      nodes.add((ClassTreeNode)e.nextElement());
    }  
  }
  
  public void addSelectedNode(MethodTreeNode node) 
  {
    if (selection == null)
    {
      selection  = new Vector();
    }
    
    // indexOf compares with equals, so adding a node that is already selected changes nothing and
    // fires no event.
    if (selection.indexOf(node) == -1) 
    {
      selection.addElement(node);
      nodeChanged(node);
    }
  }

  public void removeSelectedNode(MethodTreeNode node) 
  {
    if (selection != null && selection.indexOf(node) != -1) 
    {
      selection.removeElement(node);
      nodeChanged(node);
    }
  }

  /**
   * Creates the Vector on demand so callers always get an enumeration, empty when nothing was
   * selected.
   */
  public Enumeration getSelectedElements()
   {
     if (selection == null)
     {
       selection = new Vector();
     }
     
     return selection.elements();
   }

  /**
   * Returns 0 until a first node is selected, without creating the Vector.
   */
  public int getSelectionCount()
  {
    if (selection == null)
    {
      return 0;
    }
    
    return selection.size();
  }
}
