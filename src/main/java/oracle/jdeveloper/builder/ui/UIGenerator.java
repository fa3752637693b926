package oracle.jdeveloper.builder.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.jdeveloper.builder.cls.AbstractGenerator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.uieditor.UIEditorOptions;

/**
 * Helper code generation methods for UI classes.
 *
 */
public class UIGenerator extends AbstractGenerator
{
  /**
   * These fields are set on every addDetails call. _lastAssign and _lastPropertySet are insertion
   * anchors in jbInit, so new assignments and property calls follow the last existing ones.
   */
  private JavaManager _mgr;
  private SourceFile _file;
  private SourceClass _cls;
  private SourceMethod _init;
  private int _mods;
  private SourceElement _lastAssign;
  private SourceElement _lastPropertySet;

  /**
   * Ctor.
   */
  public UIGenerator()
  {
    super();
  }

  /**
   * Additional information.
   * 
   * @param mgr
   * @param file
   * @param cls
   */
  @Override
  protected final void addDetails(JavaManager mgr,
                                  SourceFile file,
                                  SourceClass cls)
  {
    // Assumes the class already has a no-argument jbInit, which is looked up below.
    _mgr = mgr;
    _file = file;
    _cls = cls;

    // determine the default modifiers for added members

    UIEditorOptions opts = (UIEditorOptions)Ide.getSettings().getData("UIEditorOptions"); //NOI18N

    // Without stored options, _mods keeps its current value, which is 0 (package access) on a new
    // instance.
    if (opts != null)
    {
      // The values follow the java.lang.reflect.Modifier bits. Scope 2 and any unknown scope fall
      // to package access.
      switch (opts.getDefaultMemberScope())
      {
        case 0:
          _mods = 1; // public

          break;

        case 1:
          _mods = 4; // protected

          break;

        case 3:
          _mods = 2; // private

          break;

        default:
          _mods = 0; // package

          break;
      }
    }

    // extract the realization method

    _init = cls.getSourceMethod("jbInit", new JavaType[] {});

    // extract items from realize method

    SourceBlock block = _init.getBlock();
    // Scans the jbInit body once. The loop overwrites on every match, so only the last assignment
    // and the last non-add method call become anchors.
    Iterator iterator = block.getCodeElements().iterator();

    while (iterator.hasNext())
    {
      SourceElement element = (SourceElement)iterator.next();

      // add(...) calls are excluded, so properties are never placed after component additions.
      if (element instanceof SourceAssignmentExpression)
      {
        _lastAssign = element;
      }
      else if (element instanceof SourceMethodCallExpression &&
               !_isAddCall((SourceExpression)element))
      {
        _lastPropertySet = element;
      }
    }

    // delegate to instance to add various items

    addImports();
    // Subclass hooks run in this fixed order, after the anchors are found.
    addInterfaces();
    addFields();
    setProperties();
    addComponents();
    addMethods();
    addOther();
  }

  /**
   * Add imports.
   */
  protected void addImports()
  {
  }

  /**
   * Add interfaces.
   */
  protected void addInterfaces()
  {
  }

  /**
   * Add fields.
   */
  protected void addFields()
  {
  }

  /**
   * Set the properties.
   */
  protected void setProperties()
  {
  }

  /**
   * Add the components.
   */
  protected void addComponents()
  {
  }

  /**
   * Add the methods.
   */
  protected void addMethods()
  {
  }

  /**
   * Add anything else.
   */
  protected void addOther()
  {
  }

  /**
   * Get the java mgr.
   * 
   * @return JavaManager
   */
  protected final JavaManager getJavaManager()
  {
    return (_mgr);
  }

  /**
   * Get the source file.
   * 
   * @return SourceFile
   */
  protected final SourceFile getSourceFile()
  {
    return (_file);
  }

  /**
   * Get the source class.
   * 
   * @return SourceClass
   */
  protected final SourceClass getSourceClass()
  {
    return (_cls);
  }

  /**
   * Get the init method.
   * 
   * @return SourceMethod
   */
  protected final SourceMethod getInitMethod()
  {
    return (_init);
  }

  /**
   * Add an import.
   * 
   * @param newImp
   */
  protected final void addImport(String newImp)
  {
    Set importNames = _file.getSourceImportNames();

    // An exact import that is already present is never added again.
    if (!importNames.contains(newImp))
    {
      String pkg = JotNames.getPackageFromFullClassName(newImp);
      String cls = JotNames.getShortClassName(newImp);

      // A class in the default package (empty package) is never imported.
      if (pkg.length() > 0)
      {
        String multiImport = pkg + ".*";

        // A wildcard import is always added. A single class is skipped when its package wildcard
        // exists: javax.swing.JButton is skipped if javax.swing.* is imported.
        if (cls.equals("*") || !importNames.contains(multiImport)) {
          SourceUtils.addImport(_file, newImp);
        }
      }
    }
  }

  /**
   * Add an interface.
   * 
   * @param iface
   */
  protected final void addInterface(String iface)
  {
    // The interface is appended to the implements list with no duplicate check.
    _cls.getSourceInterfaces().add(_file.getFactory().createType(iface));
  }

  /**
   * Add a field
   * 
   * @param type
   * @param name
   * @param initText
   */
  protected final SourceFieldDeclaration addField(String type,
                                                  String name,
                                                  String initText)
  {
    // Uses the member scope chosen in addDetails.
    SourceFieldDeclaration field = SourceUtils.createField(_cls, type, name,
                                                           _mods, initText);
    List fields = _cls.getSourceFieldDeclarations();

    // The first field goes at member index 0. Later fields go after the last field, so all fields
    // stay grouped at the top of the class.
    if (fields.size() == 0)
    {
      _cls.getSourceMembers().add(0, field);
    }
    else
    {
      SourceFieldDeclaration lastField =
        (SourceFieldDeclaration)fields.get(fields.size() - 1);

      SourceUtils.addMember(_cls, field, lastField, false);
    }

    return (field);
  }

  /**
   * Add a field.
   * 
   * @param type
   * @param name
   * @param hasDefaultInit
   * @return field
   */
  protected final SourceFieldDeclaration addField(String type,
                                                  String name,
                                                  boolean hasDefaultInit)
  {
    // For example, type JButton with true gives the initializer "new JButton()". False gives no
    // initializer.
    String initText = hasDefaultInit ? "new " + type + "()" : null; //NOI18N

    return (addField(type, name, initText));
  }

  /**
   * Assign to a var.
   * 
   * @param varName
   * @param value
   */
  protected final void addAssignment(String varName,
                                     String value)
  {
    SourceBlock block = _init.getBlock();
    SourceExpression assign = SourceUtils.createAssign(block, varName, value);

    // The anchor moves to the new statement, so assignments keep the order in which they were
    // added.
    _lastAssign =
      SourceUtils.addExpressionStatement(block, assign, _lastAssign, false);
  }

  /**
   * Setup a property.
   * 
   * @param propName
   * @param propVal
   */
  protected final void addProperty(String propName,
                                   String propVal)
  {
    SourceBlock block = _init.getBlock();
    FastStringBuffer buf = new FastStringBuffer();

    // Builds "propName( propVal )"; for example, jButton1.setText and "OK" give jButton1.setText(
    // "OK" ).
    buf.append(propName);
    buf.append("( "); //NOI18N
    buf.append(propVal);
    buf.append(" )"); //NOI18N

    _lastPropertySet =
      SourceUtils.addExpressionStatement(block,
                                         buf.toString(),
                                         _lastPropertySet,
                                         false);
  }

  /**
   * Add the component.
   * 
   * @param addMethod
   * @param addValues
   */
  protected final void addComponent(String addMethod,
                                    String addValues)
  {
    SourceBlock block = _init.getBlock();
    FastStringBuffer buf = new FastStringBuffer();

    buf.append(addMethod);
    buf.append("( "); //NOI18N
    buf.append(addValues);
    buf.append(" )"); //NOI18N

    // No anchor is tracked for components, unlike assignments and properties.
    SourceUtils.addExpressionStatement(block, buf.toString());
  }

  /**
   * Create an action listener.
   * 
   * @param prefix
   * @return String
   */
  protected final String generateActionListener(String prefix)
  {
    FastStringBuffer buf = new FastStringBuffer();

    // Prefix ok gives new ActionListener() { public void actionPerformed( ActionEvent ae ) {
    // ok_ActionPerformed( ae ); } }. The text uses short names, so ActionListener and ActionEvent
    // must be imported, and ok_ActionPerformed must exist.
    buf
      .append("new ActionListener() { public void actionPerformed( ActionEvent ae ) { "); //NOI18N
    buf.append(prefix);
    buf.append("_ActionPerformed( ae ); } }"); //NOI18N

    return (buf.toString());
  }

  /**
   * Clear the init method.
   */
  protected final void clearInitMethod()
  {
    SourceBlock initBlock = _init.getBlock();

    // The anchors are reset as well, since they point at the elements just removed.
    initBlock.getCodeElements().clear();
    _lastAssign = null;
    _lastPropertySet = null;
  }

  /**
   * Recurse down until we find an add call.
   * 
   * @param exp
   * @return True if an add call.
   */
  private boolean _isAddCall(SourceExpression exp)
  {
    // Walks the receiver chain, so panel.add(b).setVisible(true) also counts as an add call. The
    // walk stops with false at the first receiver that is not a method call.
    if (exp instanceof SourceMethodCallExpression)
    {
      SourceMethodCallExpression mcExp = (SourceMethodCallExpression)exp;

      String mName = mcExp.getName();

      if (mName.equals("add")) //NOI18N
      {
        return (true);
      }

      SourceExpression lhs = mcExp.getLhsOperand();

      if (lhs != null)
      {
        return (_isAddCall(lhs));
      }
    }

    return (false);
  }
}
