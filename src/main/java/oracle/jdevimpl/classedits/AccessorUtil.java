package oracle.jdevimpl.classedits;

import java.lang.reflect.Modifier;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdevimpl.java.util.CodeGenUtil;

/**
 * Static helpers that name, generate and locate JavaBeans getters and setters for fields in the
 * source model; never instantiated.
 */
class AccessorUtil
{
  private AccessorUtil()
  {
  }

  static SourceMethod generateGetterMethod(SourceClass cls,
                                           String propertyName,
                                           JavaField field,
                                           int modifiers)
  {
    String qualifiedType = getQualifiedTypeName(field);

    // determine getter method name
    String methodName = ("boolean".equals(qualifiedType) ? IS_PREFIX : GET_PREFIX) + propertyName;

    // check for duplicate method
    String[] params = {};

    // Returns null instead of replacing an existing zero-argument method with this name.
    if (SourceUtils.getMethod(cls, methodName, params) != null)
      return null;

    String fldName = field.getName();

    SourceMethod srcMethod = SourceUtils.addMethod(cls, qualifiedType, methodName, modifiers);

    // add basic code to getter
    SourceBlock block = srcMethod.getBlock();

    SourceUtils.addReturn(block, fldName);

    return srcMethod;
  } // generateGetterMethod()

  static SourceMethod generateSetterMethod(SourceClass cls,
                                           String propertyName,
                                           JavaField field,
                                           int modifiers,
                                           boolean bound,
                                           boolean constrained)
  {
    String fldName = field.getName();
    String qualifiedType = getQualifiedTypeName(field);

    String methodName = SET_PREFIX + propertyName;

    // check for duplicate method
    String[] params = { qualifiedType };

    // A setter counts as a duplicate only when it has the same name and a single parameter of the
    // field's type.
    if (SourceUtils.getMethod(cls, methodName, params) != null)
      return null;

    SourceMethod setterMethod = SourceUtils.addMethod(cls, "void", methodName, modifiers);

    String paramName = getSetterParamName(propertyName, fldName);

    SourceUtils.addMethodParameter(setterMethod, qualifiedType, paramName);

    SourceBlock block = setterMethod.getBlock();

    // A static field is qualified with the class name, otherwise with "this", so the assignment
    // still reaches the field when the parameter has the same name as the field, which
    // getSetterParamName prefers.
    String setStatementLhs = String.format("%s.%s", (field.isStatic() ? cls.getName() : "this"), fldName);

    if (!constrained && !bound)
      SourceUtils.addAssignStatement(block, setStatementLhs, paramName);
    else
    {
      // Keeps the value from before the assignment so both events can carry the old and new
      // values; for property "Count" the local is "oldCount".
      String tempVar = "old" + propertyName;
      SourceUtils.addLocalVariableDeclaration(block, qualifiedType, tempVar, setStatementLhs);

      // The veto event fires before the assignment, so a PropertyVetoException from a listener
      // leaves the field unchanged; that is why the throws clause is added.
      if (constrained)
      {
        SourceFieldVariable vcs = vcsField(cls);

        if (vcs != null)
        {
          String fieldName = vcs.getName();

          vclMethod(cls, fieldName, "addVetoableChangeListener");
          vclMethod(cls, fieldName, "removeVetoableChangeListener");

          // fire a veto change event before assignment and abort if an exception is received
          String[] args = { String.format("\"%s\"", java.beans.Introspector.decapitalize(propertyName)), tempVar, paramName };
          SourceUtils.addMethodCallStatement(block, fieldName, "fireVetoableChange", args);
          SourceUtils.addThrows(setterMethod, "java.beans.PropertyVetoException");
        }
      }

      // This assignment must stay between the veto check and the change event: vetoes must see the
      // value before it changes, and listeners are notified only after it has changed.
      SourceUtils.addAssignStatement(block, setStatementLhs, paramName);

      if (bound)
      {
        SourceFieldVariable changeSupportField = pcsField(cls);

        if (changeSupportField != null)
        {
          String fieldName = changeSupportField.getName();

          pclMethod(cls, fieldName, "addPropertyChangeListener");
          pclMethod(cls, fieldName, "removePropertyChangeListener");

          String how = "%s.firePropertyChange(\"%s\", %s, %s);";
          String changeNotification = String.format(how, fieldName, java.beans.Introspector.decapitalize(propertyName), tempVar, paramName);

          SourceUtils.addStatement(block, changeNotification);
        }
      }

      // don't use a static method if completing property change infrastructure
      setterMethod.setModifiers(modifiers & (~Modifier.STATIC));
    } // if ()

    return setterMethod;
  } // generateSetterMethod()

  /**
   * Prefers the field name; if it is not a valid identifier, the property name with a lower-case
   * first letter is used, e.g. "Count" gives "count". If the derived name is still invalid, a name
   * based on "param" is generated with the field name marked as in use.
   */
  static String getSetterParamName(String propertyName, String fieldName)
  {
    String paramName;

    if (JotNames.isValidIdentifier(fieldName))
      paramName = fieldName;
    else
      paramName = propertyName.length() > 1 ? Character.toLowerCase(propertyName.charAt(0)) + propertyName.substring(1) : propertyName.toLowerCase();

    // derive the parameter name
    paramName = CodeGenUtil.getParameterName(paramName, Collections.EMPTY_SET);

    if (!JotNames.isValidIdentifier(paramName))
    {
      Set inUse = new HashSet(1);

      inUse.add(fieldName);
      paramName = CodeGenUtil.generateUniqueName("param", inUse);
    }

    return paramName;
  } // getSetterParamName()


  /**
   * Returns a signature string, not a method. A name prefix is dropped only when the field name is
   * longer than the prefix and starts with it; for field "m_count" of type int with prefix "m_"
   * this gives "getCount() : int". Otherwise the full field name is used.
   */
  static String accessorMethodName(JavaField field, String prefixToRemove, boolean isSetter)
  {
    String memberName = field.getName();

    if ((memberName.length() > prefixToRemove.length()) && memberName.startsWith(prefixToRemove))
    {
      // determine new member name and check for conflict
      String newName = memberName.substring(prefixToRemove.length());

      JavaClass owner = field.getOwningClass();

      // Drops the prefix only when no declared field already has the shortened name; otherwise the
      // accessor would look as if it belonged to that other field.
      if (owner.getDeclaredField(newName) == null)
      {
        String methodName;

        if (isSetter)
          methodName = setter(field, prefixToRemove.length());
        else
          methodName = getter(field, prefixToRemove.length());

        if (methodName != null)
          return methodName;
      } // if ()
    } // if ()

    if (isSetter)
      return setter(field, 0);

    return getter(field, 0);
  } // accessorMethodName()

  /**
   * Derive new accessor method name.
   * @param fieldName  String field name
   * @param type       String field type
   * @param isSetter   boolean is a setter
   * @return String method name
   */
  static String accessorMethodName(String fieldName, String type, boolean isSetter)
  {
    String propertyName = toPropertyName(fieldName);

    if (isSetter)
      return SET_PREFIX + propertyName;

    String getterPrefix = "boolean".equals(type) ? IS_PREFIX : GET_PREFIX;

    return getterPrefix + propertyName;
  } // accessorMethodName()

  /**
   * Strips the coding-style field prefix, then a leading "_", or "m_" or "s_" in either case, only
   * when at least one character remains, then capitalizes the first letter: "m_count" gives
   * "Count", "_x" gives "X", and "_" stays "_".
   */
  static String toPropertyName(String fieldName)
  {
    // consult the coding style options for the field prefix
    CodingStyleManager manager = CodingStyleManager.getCodingStyleManager();
    CodingStyleOptions options = manager.getCodingStyleOptions();

    String prefix = options.getFieldPrefix();

    if (prefix != null && fieldName.startsWith(prefix))
      fieldName = abbreviateMemberName(fieldName, prefix.length());

    String lowercaseName = fieldName.toLowerCase();

    String prop;

    if (fieldName.startsWith("_") && (fieldName.length() > 1))
      prop = fieldName.substring(1);
    else if (lowercaseName.startsWith("m_") && (fieldName.length() > 2))
      prop = fieldName.substring(2);
    else if (lowercaseName.startsWith("s_") && (fieldName.length() > 2))
      prop = fieldName.substring(2);
    else
      prop = fieldName;

    String capitalized = toInitialCaps(prop);

    return capitalized;
  } // toPropertyName()


  /*
   * Factory APIs
   */

  /**
   * Find or add a property change listener add/remove method that delegates
   * to the property change support field
   *
   * @param cls The class to add the method to
   * @param propertyChangeSupportField The field to hold/fire property change listener
   * @param methodName The name of the method to create
   *
   * @return The property change listener method
   */
  private static SourceMethod pclMethod(SourceClass      cls,
                                        String           propertyChangeSupportField,
                                        String           methodName)
  {
    String[] paramTypeArr = new String[]{"java.beans.PropertyChangeListener"};

    // Reuses an existing method with this name and listener parameter, so repeated setter
    // generation adds it only once.
    SourceMethod exists = SourceUtils.getMethod(cls, methodName, paramTypeArr);

    if (exists != null)
      return exists;

    String methodType     = "void";
    String[] paramArr     = new String[]{"l"};

    //create add / remove method
    SourceMethod method = SourceUtils.addMethod(cls, "void", methodName, Modifier.PUBLIC);
    SourceUtils.addMethodParameter(method, paramTypeArr[0], paramArr[0]);

    //create call to add/remove to change support
    SourceBlock block = method.getBlock();
    // The generated method forwards its argument to the support field's method of the same name.
    SourceUtils.addMethodCallStatement(block,
                                       propertyChangeSupportField,
                                       methodName,
                                       paramArr);
    return method;
  } // pclMethod()

  /**
   * Find or generate a field to store the property change listeners
   * @return The property change support field
   */
  private static SourceFieldVariable pcsField(SourceClass cls)
  {
    String type      = "java.beans.PropertyChangeSupport";
    // Reuses the first declared field of this type, whatever its name.
    SourceFieldVariable field = findField(cls, type);

    if (field != null)
      return field;

    String memberName   = "propertyChangeSupport";
    String initText     = "new PropertyChangeSupport(this)";
    // Transient, so the listener support is left out of the bean's default serialization.
    int    modifiers    = Modifier.PRIVATE | Modifier.TRANSIENT;

    SourceFieldDeclaration fieldDeclaration =
      SourceUtils.addField(cls, type, memberName, modifiers, initText);

    // The new declaration holds one variable, the field just added.
    return (SourceFieldVariable) fieldDeclaration.getVariables().get(0);
  } // pcsField()

  /**
   * Search for a field of type on the class
   *
   * @param cls The class to search
   * @param qualifiedType The type of field to look for
   *
   * @return The field, null if not found
   */
  private static SourceFieldVariable findField(SourceClass cls, String qualifiedType)
  {
    Collection    fields = cls.getDeclaredFields();
    Iterator fieldIterator = fields.iterator();
    while (fieldIterator.hasNext())
    {
      JavaField field = (JavaField)fieldIterator.next();
      String fieldType = getQualifiedTypeName(field);
      // Compares the resolved type string exactly; fields without a source variable are skipped.
      if (fieldType.equals(qualifiedType))
      {
        SourceElement se = field.getSourceElement();
        if (se instanceof SourceFieldVariable)
          return (SourceFieldVariable)se;
      }
    }
    return null;
  } // findField()

  /**
   * Find or add a field to store the vetoable change listeners
   *
   * @param cls The class to decorate
   * @return The vetoable change support field
   */
  private static SourceFieldVariable vcsField(SourceClass cls)
  {
    String TYPE            = "java.beans.VetoableChangeSupport";
    SourceFieldVariable field = findField(cls, TYPE);

    if (field != null)
      return field;

    String memberName      = "vetoableChangeSupport";
    String initText        = "new VetoableChangeSupport(this)";
    int    modifiers       = Modifier.PRIVATE | Modifier.TRANSIENT;

    SourceFieldDeclaration fieldDeclaration =
      SourceUtils.addField(cls, TYPE, memberName, modifiers, initText);
    return (SourceFieldVariable) fieldDeclaration.getVariables().get(0);
  } // vcsField()

  /**
   * Create the vetoable change listener method
   *
   * @param cls The class to decorate
   * @param vetoableChangeSupportField The field to hold the vetoable change listener
   * @param methodName The name of the method to create.
   *                   Should be addVetoableChangeListener or removeVetoableChangeListener
   * @return The vetoable change listener method
   */
  private static SourceMethod vclMethod(SourceClass      cls,
                                        String           vetoableChangeSupportField,
                                        String           methodName)
  {
    String[] paramTypeArr = new String[] {"java.beans.VetoableChangeListener"};

    SourceMethod exists = SourceUtils.getMethod(cls, methodName, paramTypeArr);

    if (exists != null)
      return exists;

    String methodType = "void";
    String[] paramArr = new String[] {"l"};

    // create add/remove method
    SourceMethod method = SourceUtils.addMethod(cls, "void", methodName, Modifier.PUBLIC);
    SourceUtils.addMethodParameter(method, paramTypeArr[0], paramArr[0]);

    // create call to add/remove methods in change support
    SourceBlock block = method.getBlock();
    SourceUtils.addMethodCallStatement(block,
                                       vetoableChangeSupportField,
                                       methodName,
                                       paramArr);
    return method;
  } // vclMethod()


  /*
   * Internal APIs for methods only.
   */

  /**
   * @return The getter
   */
  private static String getter(JavaField field, int charsToRemove)
  {
    String prefix;

    if (CodeGenUtil.resolveName(field, false).equals("boolean"))
      prefix = IS_PREFIX;
    else
      prefix = GET_PREFIX;

    String attributeName = abbreviateMemberName(field.getName(), charsToRemove);
    // Needs a non-empty name; abbreviateMemberName never removes every character.
    String methodName = prefix + Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);

    SourceClass srcClass = getOwningSourceClass(field);

    if (srcClass != null)
    {
      int i = 1;
      String baseName = methodName;

      // Adds a counter until no zero-argument method has the name, e.g. "getCount", then
      // "getCount1", then "getCount2". This only happens when the owning class has source.
      for (SourceMethod srcMethod = SourceUtils.getMethod(srcClass, methodName, new String[]{});
           srcMethod != null;
           srcMethod = SourceUtils.getMethod(srcClass, methodName, new String[]{}))
      {
        methodName = baseName + i++;
      }
    }

    String typeName = CodeGenUtil.resolveName(field, true);

    return String.format("%s() : %s", methodName, typeName);
  } // getter()

  /**
   * @return The setter
   */
  private static String setter(JavaField field, int charsToRemove)
  {
    String attributeName = abbreviateMemberName(field.getName(), charsToRemove);

    char firstChar = Character.toUpperCase(attributeName.charAt(0));

    String methodName = SET_PREFIX + firstChar + attributeName.substring(1);

    SourceClass srcClass = getOwningSourceClass(field);

    if (srcClass != null)
    {
      int i = 1;
      String baseName = methodName;
      String type = getQualifiedTypeName(field);

      // Same suffixing as in getter, but the clash test uses a single parameter of the field's
      // type.
      for (SourceMethod srcMethod = SourceUtils.getMethod(srcClass, methodName, new String[]{type});
           srcMethod != null;
           srcMethod = SourceUtils.getMethod(srcClass, methodName, new String[]{type}))
      {
        methodName = baseName + i++;
      }
    }

    String type = CodeGenUtil.resolveName(field, true);

    return String.format("%s(%s) : void", methodName, type);
  } // setter()

  static SourceMethod findGetter(JavaField field)
  {
    Collection methods = field.getOwningClass().getDeclaredMethods();

    // An empty method collection gives null without scanning.
    if (methods.size() > 0)
      return findAccessorImpl(field, methods.iterator(), false);

    return null;
  } // findGetter()

  private static SourceMethod findAccessorImpl(JavaField field, Iterator methods, boolean isSetter)
  {
    final String[] methodNamePrefixes;
    if (isSetter)
    {
      methodNamePrefixes = new String[] { AccessorUtil.SET_PREFIX };
    }
    else
    {
      methodNamePrefixes = new String[] { AccessorUtil.GET_PREFIX, AccessorUtil.IS_PREFIX };
    }

    while(methods.hasNext())
    {
      JavaMethod javaMethod = (JavaMethod)methods.next();

      if (javaMethod.isConstructor())
        continue;

      boolean match = false;

      String methodName = javaMethod.getName();

      for (String s : methodNamePrefixes)
      {
        if (methodName.startsWith(s))
        {
          match = true;
          break;
        }
      }

      // Only the name prefix is tested, and setters must also return void; the first matching
      // method in declared order wins.
      if ((match == false) || ((isSetter == true) && (CodeGenUtil.resolveName(javaMethod, false).equals("void") == false)))
        continue;

      // Methods with no source element or no body cannot be inspected and are skipped.
      SourceMethod srcMethod = (SourceMethod) javaMethod.getSourceElement();

      if (srcMethod == null)
        continue;

      SourceBlock mbody = srcMethod.getBlock();

      if (mbody == null)
        continue;

      SourceElement[] elements = mbody.getContainedElements();

      if (isSetter)
      {
        if (evaluateForSetter(elements, field))
          return srcMethod;
      }
      else
      {
        if (evaluateForGetter(elements, field))
          return srcMethod;
      }
    }

    return null;
  } // findAccessorImpl()

  static SourceMethod findSetter(JavaField field)
  {
    Collection methods = field.getOwningClass().getDeclaredMethods();

    if (methods.size() > 0)
      return findAccessorImpl(field, methods.iterator(), true);

    return null;
  } // findSetter()

  /*
   * Internal utility methods
   */
  private static SourceClass getOwningSourceClass(JavaMember member)
  {
    SourceElement se;

    se = member.getOwningClass().getSourceElement();

    if (se instanceof SourceClass)
      return (SourceClass) se;

    return null;
  } // getOwningSourceClass()

  private static boolean evaluateForGetter(SourceElement[] elems, JavaField field)
  {
    // later return statements have priority to replace earlier statements.
    String fieldName = field.getName();

    if (ModelUtil.hasLength(fieldName))
    {
      // Scans backwards, so the last return statement that has an expression decides; earlier
      // returns are ignored. The trimmed text must equal the field name exactly, so "return
      // this.count" does not match field "count".
      for (int i = elems.length - 1; i >= 0; i--)
      {
        SourceElement e = elems[i];

        if (e instanceof SourceReturnStatement)
        {
          SourceExpression se = ((SourceReturnStatement)e).getExpression();

          if (se != null)
          {
            String expr = se.getText();

            if (expr != null)
              return ModelUtil.areEqual(fieldName, expr.trim()); // trim getText
          }
        }
      } // for ()
    } // if ()

    return false;
  } // evaluateForGetter()

  private static boolean evaluateForSetter(SourceElement[] elems, JavaField field)
  {
    String fieldName = field.getName();

    // Any assignment counts, latest first; the left side may be the bare field name or a dot
    // expression ending in it, e.g. "this.count".
    for (int i = elems.length - 1; i >= 0; i--)
    {
      SourceElement e = elems[i];

      if (e instanceof SourceExpressionStatement)
      {
        SourceExpression se = ((SourceExpressionStatement)e).getExpression();

        if (se instanceof SourceAssignmentExpression)
        {
          SourceExpression operand = se.getFirstOperand();

          // check for simple assignment (member = )
          if (fieldName.equals(operand.getText().trim()))
            return true;

          // check for dot expression (this.member = )
          if ((operand instanceof SourceDotExpression) && ((SourceDotExpression)operand).getName().equals(fieldName))
            return true;
        } // if ()
      } // if ()
    } // for ()

    return false;
  } // evaluateForSetter()

  private static String getQualifiedTypeName(JavaField field)
  {
    return CodeGenUtil.resolveName(field, false);
  } // getQualifiedTypeName()

  /**
   * Removes characters only when at least one would remain: ("m_x", 2) gives "x", while ("m_", 2)
   * returns "m_" unchanged.
   */
  private static String abbreviateMemberName(String attributeName, int charsToRemove)
  {
    if (charsToRemove > 0 && charsToRemove < attributeName.length())
      return attributeName.substring(charsToRemove);

    return attributeName;
  } // abbreviateMemberName()

  /**
   * A one-character name is upper-cased whole; an empty name stays empty.
   */
  private static String toInitialCaps(String name)
  {
    if (name.length() > 1)
      return Character.toUpperCase(name.charAt(0)) + name.substring(1);

    return name.toUpperCase();
  } // toInitialCaps()

  static final String IS_PREFIX    = "is";
  static final String SET_PREFIX   = "set";
  static final String GET_PREFIX   = "get";
}
