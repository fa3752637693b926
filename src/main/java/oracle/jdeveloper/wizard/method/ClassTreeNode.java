/*
 * Builds the lazily loaded part of a method-selection tree. The root node for a class groups the
 * methods it may override under one child node per declaring supertype, and each group holds
 * method nodes sorted by signature. loadChildren calls getChildren once. getChildren asks
 * JavaHelper for the unimplemented methods, filters the class's methods through getMethods and
 * files each method under its owner's node. A class node keeps no selection of its own: it derives
 * it from its method children and passes clicks down to them.
 */
package oracle.jdeveloper.wizard.method;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.tree.TreeMouseClickHandler;
import oracle.jdevimpl.audit.java.JavaHelper;

class ClassTreeNode extends DefaultMutableTreeNode
  implements TreeMouseClickHandler
{
  ClassTreeNode(JavaClass cls, ClassTreeNode parent,
                MethodsTreeModel mdl)
  {
    super();
    _cls = cls;
    _parent = parent;
    _model = mdl;

    setAllowsChildren(true);
  }

      public void setModel(MethodsTreeModel mdl)
      {
              this._model = mdl;
      }


  public JavaClass getJavaClass()
  {
    return _cls;
  }

  public boolean isInterface()
  {
    return _cls.isInterface();
  }

  /**
   * Looks for a method with the same name and parameter types declared in this node's class, then
   * repeats the check up the _parent chain; the walk ends at the root, whose _parent is null.
   */
  @Deprecated
  public boolean containsMatchingMethod(JavaMethod matchMethod)
  {
          JavaMethod foundMethod = CommonUtilities.getDeclaredMethod(_cls, matchMethod.getName(), matchMethod.getParameterTypes());

          if (foundMethod != null) return true;
          else return _parent != null ? _parent.containsMatchingMethod(matchMethod) : false;
  }

  public String toString()
  {
    String result;
    if (_parent == null)
    {
      result = Res.getString(9);
    }
    else
    {
      result = _cls.getQualifiedName();
    }
    
    return result;
  }

  public String getPackage()
  {
    return _cls.getPackageName();
  }

  public TreePath getExpansionPath()
  {
    return new TreePath(getPath());
  }

  public Object getUserObject()
  {
    return this.toString();
  }

  /**
   * Casts every child to MethodTreeNode, so it expects method nodes as children; each child
   * reports its own change to the model.
   */
  public void setSelected(boolean sel)
  {
    Enumeration enumeration = children();
    while (enumeration.hasMoreElements()) 
    {
      ((MethodTreeNode)enumeration.nextElement()).setSelected(sel);
    }
  }

  public int getSelectedChildCount()
  {
    int selected = 0;
    Enumeration enumeration = children();
    while (enumeration.hasMoreElements())
    {
      if (((MethodTreeNode)enumeration.nextElement()).isSelected())
      {
        selected++;
      }
    }
    return selected;
  }
  
  /**
   * A node with no children is never selected, and a partly selected group counts as unselected,
   * so a click on it selects all its methods.
   */
  public boolean isSelected()
  {
    return getChildCount() > 0 && getChildCount() == getSelectedChildCount();
  }
  
  public void handleMouseClick()
  {
    setSelected(!isSelected());
  }
  
  public boolean isChildrenLoaded()
  {
    return childrenLoaded;
  }

  /**
   * Runs only once per node: the group nodes become Swing children, then nodeStructureChanged lets
   * the tree model's listeners see the inserted nodes.
   */
  public void loadChildren(DefaultTreeModel treeModel)
  {
    if (!childrenLoaded) 
    {
      List children = getChildren();
      for (Iterator iter = children.iterator(); iter.hasNext();) 
      {
        add((MutableTreeNode)iter.next());
      }
      childrenLoaded = true;
      treeModel.nodeStructureChanged(this);
    }
  }
  
  public List<MethodTreeNode> getChildNodes()
  {
    if (_childNodes == null)
      _childNodes = new ArrayList<MethodTreeNode>();
    return _childNodes;
  }

  /**
   * The first method from an owner creates its group node, with this node as parent. Later methods
   * from that owner reuse it through the map keyed by qualified name, and results keeps the groups
   * in first-seen order.
   */
  private List<ClassTreeNode> getChildren()
  {
    List<ClassTreeNode> results = new ArrayList<ClassTreeNode>();

    Map<String, ClassTreeNode> map = new HashMap<String, ClassTreeNode>();
    Collection unimplemented = JavaHelper.getUnimplementedMethods((SourceClass)_cls);

    for (Iterator mthds = getMethods(_cls).iterator(); mthds.hasNext();)
    {
      JavaMethod method = (JavaMethod)mthds.next();
      JavaClass owner = method.getOwningClass();
      String owningClassName = owner.getQualifiedName();

      ClassTreeNode ownerNode;
      if (map.containsKey(owningClassName))
        ownerNode = map.get(owningClassName);
      else {
        ownerNode = new ClassTreeNode(owner, this, _model);
        map.put(owningClassName, ownerNode);
        results.add(ownerNode);
      }
      
      // A method is flagged only if it is abstract and still in the unimplemented set.
      boolean abstractAndUnimplemented = unimplemented.contains(method) && method.isAbstract();
      MethodTreeNode node = new MethodTreeNode(method, abstractAndUnimplemented, ownerNode, _model);
      ownerNode.getChildNodes().add(node);
    }

    // Sorting runs once all methods are placed, ordering each group by MethodTreeNode.compareTo.
    final Collection<String> keySet = map.keySet();
    for (final String key : keySet)
    {
      final ClassTreeNode node = map.get(key);
      final List<MethodTreeNode> methodNodes = node.getChildNodes();
      Collections.sort(methodNodes);
    }

    return results;
  }

  /**
   * Yields one method per signature, in the order type.getMethods gives them. A signature is
   * recorded before the filters run. So a method declared in this class that comes first claims
   * its signature and hides later methods with the same signature from supertypes.
   */
  private Collection<JavaMethod> getMethods(JavaType type)
  {
    Set<String> signatures = new HashSet<String>();
    Map<String, JavaMethod> methods = new LinkedHashMap<String, JavaMethod>();

    for (Iterator i = type.getMethods().iterator(); i.hasNext();)
    {
      JavaMethod method = (JavaMethod)i.next();
      String name = method.getName();
      Collection parameters = method.getParameters();
      
      // signature key: method name followed by the erased parameter types
      String signature;
      if (parameters.isEmpty())
      {
        signature = name;
      }
      else
      {
        // For example, add(String s, List<String> items) gives the key
        // add,java.lang.String,java.util.List.
        StringBuffer buffer = new StringBuffer(name);
        for (Iterator t = parameters.iterator(); t.hasNext();)
        {
          buffer.append(',');
          JavaVariable parameter = (JavaVariable)t.next();
          JavaType parameterType = (JavaType)parameter.getResolvedType();
          if (parameterType != null) 
          {
            JavaType erasure = parameterType.getTypeErasure();
            String erasureName = erasure.getQualifiedName();
            buffer.append(erasureName);
          }
          else
            buffer.append(parameter.getUnresolvedType().getSimplifiedName());
        }
        
        signature = buffer.toString();
      }

      if (signatures.add(signature))
      {
        JavaClass owningClass = method.getOwningClass();
        // Keeps only methods not declared in this class that are neither final, private nor
        // static; package-private ones are kept only when their owner is in this class's package.
        if (!_cls.equals(owningClass) && 
            !method.isFinal() && 
            !method.isPrivate() && 
            !method.isStatic() && 
            !(method.isPackagePrivate() && !_cls.getPackageName().equals(owningClass.getPackageName()))) 
        {
          methods.put(signature, method);
        }
      }
    }
    
    return methods.values();
  }

  private boolean childrenLoaded;
  private JavaClass _cls;
  /**
   * Null only for the root, which makes toString show a fixed label instead of a class name.
   */
  private ClassTreeNode _parent;
  private MethodsTreeModel _model;
  /**
   * Method nodes of a group, filled by the root's getChildren; getChildNodes creates the list on
   * first use.
   */
  private List<MethodTreeNode> _childNodes;
}
