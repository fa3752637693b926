package oracle.jdevimpl.classedits;

import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.util.CodeGenUtil;

/**
 * The model class for the Generate Getter and Setter dialog.
 */
class GetterSetterState
  extends AbstractDialogState
{
  private GetterSetterNode[]        _selectedNodes;
  private boolean                   _bound;
  private boolean                   _constrained;
  private boolean                   _final;
  private boolean                   _synchronized;
  private static final String       BOUND_KEY = "getterSetterState.bound";
  private static final String       CONSTRAINED_KEY =
    "getterSetterState.constrained";
  private static final String       FINAL_KEY = "getterSetterState.final";
  private static final String       SYNCHRONIZED_KEY =
    "getterSetterState.synchronized";
  private static final String       ACCESS_MODIFIER_KEY =
                  "getterSetterState.accessModifier";
  // DTCache key associated with last member prefix used
  private static final String       LAST_PREFIX =
    "GetterSetterState.LAST_PREFIX";
  private GetterSetterNode          _defaultNode;
  private String                    _memberPrefix;
  private GetterSetterNode          _root;
  private DefaultTreeModel          _model;

  /**
   * Restores the options last used from the DTCache, with every flag false and PUBLIC access when
   * nothing is stored. A stored name that is not an AccessModifierEnum constant makes valueOf
   * throw.
   */
  public GetterSetterState()
  {
    DTCache cache = Ide.getDTCache();

    _bound        = cache.getBoolean(BOUND_KEY, false);
    _constrained  = cache.getBoolean(CONSTRAINED_KEY, false);
    _final        = cache.getBoolean(FINAL_KEY, false);
    _synchronized = cache.getBoolean(SYNCHRONIZED_KEY, false);

    String access = cache.getString(ACCESS_MODIFIER_KEY);
    setAccessModifier(access != null ? 
                      AccessModifierEnum.valueOf(access) : 
                      AccessModifierEnum.PUBLIC);
  }

  public void postInitialize()
    throws InitializationException
  {
    buildFieldList(false);
    // The tree is built lazily here. An empty root means no field needs a new accessor, so the
    // dialog is refused.
    if (getRootNode().getChildCount() == 0)
      throw new InitializationException(ClassEditsArb.getString(16));   
  }

  /**
   * The model wraps the root built on first use. Both are rebuilt only after dispose clears them.
   */
  DefaultTreeModel getModel()
  {
    if (_model == null)
      _model = new DefaultTreeModel(getRootNode());

    return _model;
  }
  
  DefaultMutableTreeNode getDefaultNode()
  {
    return _defaultNode;
  }

  /**
   * Returns the simple (non-fully-qualified) class name for this field.
   */  
  private String classNameFor(JavaField field)
  {
    // The VM name is slash-separated and uses '$' for nesting. For example, "a/b/Outer$Inner"
    // becomes "Outer.Inner".
    String s = field.getOwningClass().getVMName();
    int index = s.lastIndexOf('/');
    if (index != -1)
      s = s.substring(index + 1);
    // Replace $ in a class name with .
    while (s.indexOf('$') != -1)
      s = s.replace('$', '.');
    return s;    
  }

  private void addSetterGetterNodes(GetterSetterNode parentNode, JavaField field)
  {
    createAccessorNode(parentNode, field, true);
    createAccessorNode(parentNode, field, false);
  }

  private void createAccessorNode(GetterSetterNode parentNode, JavaField field,
                                  boolean isSetter)
  {  
    // A node is made only for a named field whose accessor does not already exist. A final field
    // never gets a setter node.
    if (field == null )
      return;

    if (field.getName().length() == 0)
      return;

    // Do not offer setters for final fields; they cannot be changed anyway
    if (isSetter && field.isFinal())
      return;

    String prefixToRemove = getMemberPrefix();
      
    if (isSetter)
    {
      SourceMethod setMethod = AccessorUtil.findSetter(field);
      if (setMethod != null)
        return;
    }
    else
    {
      SourceMethod getMethod = AccessorUtil.findGetter(field);
      if (getMethod != null)
        return;
    }

    // The label is computed with the current member prefix removed. refreshNodeLabels recomputes
    // it the same way when the prefix changes.
    String methodName = AccessorUtil.accessorMethodName(field, 
                                                  prefixToRemove, isSetter);
    GetterSetterNode node = new GetterSetterNode(methodName);
    node.setField(field);
    parentNode.add(node);
  }
    
  /**
   * Sets field icon on the GetterSetterNode based on the
   * field's visibility. 
   *
   * @param node field node
   * @param modifiers modifiers value for the node's 
   *        associated field
   */
  private void setNodeIcon(GetterSetterNode node,
                           int              modifiers)
  {
    if (Modifier.isPublic(modifiers))
      node.setIcon(JavaArb.getIcon(60));
    else if (Modifier.isProtected(modifiers))
      node.setIcon(JavaArb.getIcon(61));
    else if (Modifier.isPrivate(modifiers))
      node.setIcon(JavaArb.getIcon(62));
    else
      node.setIcon(JavaArb.getIcon(63));
  }       

  private GetterSetterNode getRootNode()
  {
    // Built once; later calls return the cached tree until dispose clears _root.
    if (_root == null)
    {
      _root = new GetterSetterNode("root");
      _defaultNode = null;
      
      Map<String, GetterSetterNode> map = 
        new HashMap<String, GetterSetterNode>();
      
      // A field node is kept only if it has at least one accessor child. Its parent class node is
      // shared by all fields of that class.
      for (JavaField field : getFields())
      {
        String fieldName = CodeGenUtil.getSignature(field);
        GetterSetterNode fieldNode = new GetterSetterNode(fieldName);
        addSetterGetterNodes(fieldNode, field);
        // Only add the node if we have subnodes
        if (fieldNode.getChildCount() > 0)
        {
          setNodeIcon(fieldNode, field.getModifiers());
          // Keyed by qualified name, so two classes with the same simple name get separate nodes.
          String key = field.getOwningClass().getQualifiedName();
          GetterSetterNode classNode;
          // Add inner classes as subclasses as well
          if (map.containsKey(key))
              classNode = map.get(key);
          else
          {
            String className = classNameFor(field);
            classNode = new GetterSetterNode(className);
            classNode.setIcon(OracleIcons.getIcon("class.png"));
            map.put(key, classNode);;
          }
          classNode.add(fieldNode);
          // A class node is added once per kept field. DefaultMutableTreeNode.add on a node that
          // is already a child moves it to the end instead of adding it twice.
          _root.add(classNode);
        }
        // Only the first field whose name matches the selected field becomes the default node.
        if (_defaultNode == null &&
            field.getName().equals(getSelectedField()))
        {
          fieldNode.setSelected(true);
          _defaultNode = fieldNode;
        }
      }
    }
    return _root;
  }

  void setSelectedNodes(GetterSetterNode[] selected)
  {
    _selectedNodes = selected;
  }
  
  GetterSetterNode[] getSelection()
  {
    // Never returns null, so callers can test the length alone.
    return _selectedNodes != null ? _selectedNodes : new GetterSetterNode[0];
  }
  
  void setBound(boolean bound)
  {
    _bound = bound;
  }
 
  boolean isBound()
  {
    return _bound;
  }
  
  void setConstrained(boolean constrained)
  {
    _constrained = constrained;
  }
    
  boolean isConstrained()
  {
    return _constrained;
  }

  void setFinal(boolean isFinal)
  {
    _final = isFinal;
  }
  
  boolean isFinal()
  {
    return _final;
  }
  
  void setSynchronized(boolean sync)
  {
    _synchronized = sync;
  }
  
  boolean isSynchronized()
  {
    return _synchronized;
  }
  
  /*
   * Return a valid setter parameter name, given the setter attribute
   * name, field name and field type
   *
   * @param attributeName attribute portion of setter method
   *
   * @paramFieldName name of the field
   *
   * @paramFieldType type of the field
   */  
  protected String setterParamName(String attributeName,
                                    String fieldName,
                                    String fieldType)
  {         
      String paramName;
      // For example, attribute "Name" gives "name", and a one-letter attribute is simply
      // lowercased.
      if (attributeName.length() > 1)
          paramName = (Character.toLowerCase(attributeName.charAt(0)) +
                       attributeName.substring(1));
      else
          paramName = attributeName.toLowerCase();
      
      // If the paramName does not match the fieldName and is a valid Java 
      // identifier we're done
      if (!fieldName.equals(paramName))
      {
          if (JotNames.isValidIdentifier(paramName))
          {
              return paramName;
          }
      }
      else
      {
          // There is a name clash; try derived the paramName from the field 
          // type
          if(fieldType.equalsIgnoreCase(fieldName)) 
            paramName = "new" + fieldType;
          else
          {
              paramName = Character.toLowerCase(fieldType.charAt(0)) + "";
          }
      }
      // If this is a valid identifier that does not match the field we're done
      if(!fieldName.equals(paramName) && JotNames.isValidIdentifier(paramName))
      {
          return paramName;
      }
      
      // Failing all else we simply string together a parameter name guaranteed
      // to not match the field 
      int i=1;
      // The loop stops at "param", or at "param1" when the field itself is named "param".
      for (paramName = "param";fieldName.equals(paramName);paramName+=i)
      ;
      return paramName;
  }
    
  /**
   * Generate the code that accomplishes the desired results.
   */
  void generate()
    throws GenerationException
  {
    // Options are saved before any check, so they persist even when generation is refused or
    // fails.
    persistState();

    GetterSetterNode[] selectedNodes = getSelection();
    if (selectedNodes.length == 0)
      throw new GenerationException(ClassEditsArb.getString(19));

    if (!checkoutNode())
      throw new GenerationException(ClassEditsArb.getString(81));

    SourceTransaction trans = getSourceTransaction();
    int modifiers = getModifiers(); 
    
    try
    {
      SourceMethod firstNewMethod = null;
      for (GetterSetterNode node : selectedNodes)
      {
        JavaField field = node.getField();
        // An accessor for a static field is made static as well.
        int mods = field.isStatic() ? 
          modifiers | Modifier.STATIC : modifiers;
        SourceClass sourceClass = 
          (SourceClass)field.getOwningClass().getSourceElement();

        String methodName = node.getUserObject().toString();
        String propertyName = node.getPropertyName();
        
        // Leaf labels carry the method signature, for example "getName()". The text before '('
        // decides between setter and getter.
        int index = methodName.indexOf('(');
        methodName = methodName.substring(0,index);

        SourceMethod accessor;
        if (methodName.startsWith("set"))
        {
          accessor = AccessorUtil.generateSetterMethod(sourceClass, 
                                                 propertyName, field, mods,
                                                 isBound(), 
                                                 isConstrained());
        }
        // if it does not start with "set", it starts with "get"
        else
        {
          accessor = AccessorUtil.generateGetterMethod(sourceClass, 
                                                 propertyName, field, mods);
        }        
        if (firstNewMethod == null)
          firstNewMethod = accessor;
      }
      JavaManager javaMgr = getJavaManager();
      String description = ClassEditsArb.getString(1);
      javaMgr.commitTransaction(trans, new TransactionDescriptor(description));
      // Cleared after a successful commit so the finally block aborts only a transaction that was
      // not committed. Any failure is reported and the edits are rolled back.
      trans = null;
      navigateTo(firstNewMethod);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new GenerationException(e.toString());
    }
    finally
    {
      if (trans != null)
        trans.abort();
    }
  }
  
  private void persistState()
  {
    DTCache cache = Ide.getDTCache();

    cache.putBoolean(BOUND_KEY, _bound);        
    cache.putBoolean(CONSTRAINED_KEY, _constrained);        
    cache.putBoolean(FINAL_KEY, _final);        
    cache.putBoolean(SYNCHRONIZED_KEY, _synchronized);        
    cache.putString(ACCESS_MODIFIER_KEY, getAccessModifier().name());
  }

  void dispose()
  {
    // Dropping the tree lets the next getRootNode call rebuild it from the current fields.
    _root = null;
    _model = null;
    _defaultNode = null;
    _selectedNodes = null;
    super.dispose();
   }
  
  /**
   * Set the member prefix
   *
   * @param memberPrefix the new member prefix
   */  
  void setMemberPrefix(String memberPrefix) 
  {
    _memberPrefix = memberPrefix;
    Ide.getDTCache().putString(LAST_PREFIX, memberPrefix);
  }

  /**
   * Get the member prefix that will be stripped off
   * during setter/getter name generation.
   *
   * @return member prefix
   */
  String getMemberPrefix() 
  {
    // Resolution order: the value already set, then a non-empty value from an earlier session,
    // then the coding style field prefix. Only when the style gives null are the field names
    // scanned.
    if (_memberPrefix == null)
    {
      // See if we have one stored from a previous session at DTCache
      _memberPrefix = Ide.getDTCache().getString(LAST_PREFIX);
      if (!ModelUtil.hasLength(_memberPrefix))
      {
        CodingStyleManager manager = 
          CodingStyleManager.getCodingStyleManager();
        CodingStyleOptions options = manager.getCodingStyleOptions();
        _memberPrefix = options.getFieldPrefix();
        if (_memberPrefix == null)
        {
          // If we have no coding style prefix, find first field that
          // starts with m_, s_ or _
          List<JavaField> fields = getFields();
          // The first field with a recognised prefix decides. With no such field the prefix falls
          // back to "_".
          for (JavaField f : fields)
          {
            String name = f.getName();
            if (name.startsWith("m_"))
            {
              _memberPrefix = "m_";
              break;
            }
            if (name.startsWith("s_"))
            {
              _memberPrefix = "s_";
              break;
            }      
            if (name.startsWith("_"))
            {
              _memberPrefix = "_";
              break;
            }      
          }
          if (_memberPrefix == null) 
            // Punt...default to _
            _memberPrefix = "_";
        }
      }
    }
    return _memberPrefix;
  }

  void refreshNodeLabels()
  {
    String prefixToRemove = getMemberPrefix();
    DefaultTreeModel model = getModel();
    GetterSetterNode root = getRootNode();
    // The traversal visits every node, but only leaves are accessor nodes and get relabelled.
    Enumeration allChildren = root.depthFirstEnumeration();
    while(allChildren.hasMoreElements()) 
    {
      GetterSetterNode node = (GetterSetterNode)allChildren.nextElement();
      if(node.isLeaf()) 
      {
        String currText = (String)node.getUserObject();
        JavaField field = node.getField();
        boolean isSetter = currText.startsWith("set");
        String newName =
          AccessorUtil.accessorMethodName(field, prefixToRemove, isSetter);
        // A null name keeps the old label. nodeChanged makes the tree redisplay the new text.
        if(newName != null) 
        {
          node.setUserObject(newName);
          model.nodeChanged(node);
        }
      }
    }
  }
  
  /**
   * Utility method to pack the modifier values for
   * the getters and setters.
   *
   * @return modifiers for the getter/setters
   */  
  private int getModifiers()
  {
    // For example, public access with final and synchronized set gives PUBLIC | FINAL |
    // SYNCHRONIZED.
    int modifiers = getAccessModifier().getModifierValue();
    modifiers = isFinal() ? modifiers | Modifier.FINAL : modifiers;
    modifiers = isSynchronized() ? modifiers | Modifier.SYNCHRONIZED: modifiers;
    return modifiers;
  }
}
