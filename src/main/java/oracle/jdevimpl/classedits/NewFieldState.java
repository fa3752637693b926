/*
 * Holds the choices of a dialog that adds a field to a class: the field name, its type, a property
 * name, non-access modifier bits and flags for generating a getter and setter. Each setter writes
 * both the instance value and a matching static "last value", and postInitialize copies those
 * statics back in, so a new dialog starts from wherever the previous one was left. postInitialize
 * also picks a default field name that the owning class does not yet declare. generate validates,
 * checks out the node, adds the field and any accessors in one source transaction, commits it and
 * navigates to the new variable. A transaction that was not committed is aborted.
 */
package oracle.jdevimpl.classedits;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;

// Persistence for the wizard.
class NewFieldState extends AbstractDialogState {

  /**
   * Type names offered for the new field; the first entry is also the starting remembered type.
   */
  static final String[] TYPE_LIST =
    new String[] {
      "String",
      "boolean",
      "int",
      "byte",
      "char",
      "short",
      "long",
      "float",
      "double",
      "Object" };

  private String _field;
  private String _type;
  private String _property;
  /**
   * Holds only the non-access modifier bits (static, transient, volatile, final); the access
   * modifier is kept by the superclass and merged in by getModifiers.
   */
  private int _modifiers;
  private boolean _generatePropertySupport;
  private boolean _readable;
  private boolean _writable;
  private boolean _bound;
  private boolean _constrained;

  // last values
  private static String s_type = TYPE_LIST[0];
  /**
   * Starts at 0, so the first dialog in a session has no extra modifiers; switchOn and switchOff
   * keep it equal to the latest _modifiers.
   */
  private static int s_modifiers;
  private static AccessModifierEnum s_accessModifier = AccessModifierEnum.PRIVATE;
  private static boolean s_generatePropertySupport;
  private static boolean s_readable = true;
  private static boolean s_writable = true;
  private static boolean s_bound;
  private static boolean s_constrained;

  /**
   * Calls the superclass setter directly so the override below does not overwrite the remembered
   * access modifier before postInitialize reads it.
   */
  public NewFieldState() {
    super.setAccessModifier(AccessModifierEnum.PRIVATE);
  }

  @Override
  protected void postInitialize() throws InitializationException {
    CodingStyleManager manager = CodingStyleManager.getCodingStyleManager();
    CodingStyleOptions options = manager.getCodingStyleOptions();
    String prefix = options.getFieldPrefix();
    String suffix = options.getFieldSuffix();

    // Null prefix/suffix means empty string.
    if (prefix == null) {
      prefix = "";
    }

    if (suffix == null) {
      suffix = "";
    }

    // With a prefix "m_" and an empty suffix, the first candidate is "m_newField".
    _field = prefix + "newField" + suffix;

    // The counter starts at 1 and grows until the owning class has no declared field by that name,
    // e.g. "m_newField", then "m_newField1", "m_newField2".
    int i = 1;
    while (getOwningClass().getDeclaredField(_field) != null) {
      _field = prefix + "newField" + i + suffix;
      i++;
    }

    // The property name is derived only after the unique field name is fixed, so it follows any
    // numeric suffix.
    _property = AccessorUtil.toPropertyName(_field);
    _modifiers = s_modifiers;
    // Goes through the overriding setter, which writes the same value back to s_accessModifier.
    setAccessModifier(s_accessModifier);
    _generatePropertySupport = s_generatePropertySupport;
    _readable = s_readable;
    _writable = s_writable;
    _bound = s_bound;
    _constrained = s_constrained;
    _type = s_type;
  }

  void setField(final String field) {
    this._field = field;
  }

  String getField() {
    return this._field;
  }

  void setType(final String type) {
    this._type = type;
    s_type = type;
  }

  String getType() {
    return _type;
  }

  void setProperty(final String property) {
    this._property = property;
  }

  String getProperty() {
    return this._property;
  }

  void setBound(final boolean bound) {
    this._bound = bound;
    s_bound = bound;
  }

  boolean isBound() {
    return _bound;
  }

  void setConstrained(final boolean constrained) {
    this._constrained = constrained;
    s_constrained = constrained;
  }

  boolean isConstrained() {
    return this._constrained;
  }

  void setGeneratePropertySupport(final boolean isProperty) {
    this._generatePropertySupport = isProperty;
    s_generatePropertySupport = isProperty;
  }

  boolean isGeneratePropertySupport() {
    return _generatePropertySupport;
  }

  void setWritable(final boolean writable) {
    this._writable = writable;
    s_writable = writable;
    // Making the field writable clears the bound and constrained flags, which also resets their
    // remembered values. It also drops FINAL, since a final field cannot be assigned by a setter.
    if (writable) {
      setConstrained(false);
      setBound(false);
      if (isFinal()) {
        switchOff(Modifier.FINAL);
      }
    }

  }

  boolean isWritable() {
    return _writable;
  }

  void setReadable(final boolean readable) {
    this._readable = readable;
    s_readable = readable;
  }

  boolean isReadable() {
    return _readable;
  }

  void setStatic(final boolean isStatic) {
    this.updateModifiers(Modifier.STATIC, isStatic);
  }

  boolean isStatic() {
    return (this._modifiers & Modifier.STATIC) != 0;
  }

  void setTransient(final boolean trans) {
    this.updateModifiers(Modifier.TRANSIENT, trans);
  }

  boolean isTransient() {
    return (this._modifiers & Modifier.TRANSIENT) != 0;
  }

  void setVolatile(final boolean isVolatile) {
    this.updateModifiers(Modifier.VOLATILE, isVolatile);
    // Volatile and final are kept mutually exclusive because Java forbids a field that is both, so
    // setting one clears the other.
    if (isVolatile) {
      switchOff(Modifier.FINAL);
    }
  }

  boolean isVolatile() {
    return (this._modifiers & Modifier.VOLATILE) != 0;
  }

  void setFinal(final boolean isFinal) {
    this.updateModifiers(Modifier.FINAL, isFinal);
    if (isFinal) {
      switchOff(Modifier.VOLATILE);
    }
  }

  boolean isFinal() {
    return (this._modifiers & Modifier.FINAL) != 0;
  }


  // The access modifier setter is overridden to change the value of
  // the static field
  // variable and thus persist the user value.
  @Override
  protected void setAccessModifier(AccessModifierEnum accessMod) {
    NewFieldState.s_accessModifier = accessMod;
    super.setAccessModifier(accessMod);
  }

  /**
   * A null paramType looks up a method with no parameters; otherwise it looks up a method with
   * exactly that one parameter type.
   */
  boolean hasMethod(String methodName, String paramType) {
    String[] parameters = paramType != null ? new String[] { paramType } :
                          new String[] {};
    SourceMethod method =
      SourceUtils.getMethod(getOwningClass(), methodName, parameters);
    return (method != null);
  }

  boolean hasField(String fieldName) {
    return getOwningClass().getDeclaredField(fieldName) != null;
  }

  @Override
  void generate() throws GenerationException {
    try {
      // Validation runs again here, so a name typed after postInitialize, or one that now clashes
      // with a declared field, stops generation before anything is changed.
      validate();
    } catch (ValidationException e) {
      throw new GenerationException(e.getMessage());
    }

    // Fails when the node can't be checked out, before the transaction is obtained.
    if (!checkoutNode()) {
      throw new GenerationException(ClassEditsArb.getString(81));
    }

    // Get model objects.
    SourceClass cls = getOwningClass();
    SourceTransaction trans = getSourceTransaction();

    try {

      int modifiers = getModifiers();
      SourceFieldDeclaration field =
        SourceUtils.addField(cls, getType(), getField(), modifiers, "");
      // addField is given a single name, so the declaration's first variable is the new field; it
      // is passed to the accessor generators and to navigateTo.
      SourceVariable var = (SourceVariable)field.getVariables().get(0);

      // Accessors are generated, as public, only when property support is on; the setter also
      // receives the bound and constrained flags.
      if (isGeneratePropertySupport()) {
        if (isReadable()) {
          AccessorUtil.generateGetterMethod(getOwningClass(), this._property,
                                            (JavaField)var,
                                            Modifier.PUBLIC);
        }

        if (isWritable()) {
          AccessorUtil.generateSetterMethod(getOwningClass(), this._property,
                                            (JavaField)var,
                                            Modifier.PUBLIC,
                                            isBound(),
                                            isConstrained());
        }
      }

      // Commit the transaction.
      JavaManager javaMgr = getJavaManager();
      String description = ClassEditsArb.getString(20);
      javaMgr.commitTransaction(trans,
                                new TransactionDescriptor(description));
      // prevent it from being aborted
      trans = null;

      // trans is null by this point, so a failure from here on is caught, printed and returned
      // from, and the finally block does not abort the committed change.
      navigateTo(var);

    } catch (Exception e) {
      // Failures before the commit completes are reported as a GenerationException. A failure
      // while navigating after the commit is only printed, since the field was created.
      e.printStackTrace();
      if (trans != null) {
        throw new GenerationException(e.toString());
      }
      return;
    } finally {
      // Runs on every failure before the commit, including when the catch block throws a
      // GenerationException, so partial edits are rolled back.
      if (trans != null)
        trans.abort();
    }
  }

  private int getModifiers() {
    // The modifiers are: AccessModifier + OtherModifiers.
    int accessMods = getAccessModifier().getModifierValue();
    // If the access value is 1 and STATIC (8) and FINAL (16) are set, the result is 25.
    return accessMods | this._modifiers;
  }

  private void updateModifiers(int modifier, boolean on) {
    if (on) {
      switchOn(modifier);
    } else {
      switchOff(modifier);
    }
  }

  private void switchOn(int modifier) {
    this._modifiers |= modifier;
    NewFieldState.s_modifiers = this._modifiers;
  }

  private void switchOff(int modifier) {
    // XOR followed by AND clears the bit whether or not it was set. With 0x18 (STATIC|FINAL) and
    // FINAL 0x10: 0x18 ^ 0x10 = 0x08, and 0x18 & 0x08 = 0x08. If the bit was already clear, x ^
    // 0x10 adds it and the AND drops it again, leaving x.
    this._modifiers &= this._modifiers ^ modifier;
    NewFieldState.s_modifiers = this._modifiers;
  }

  void validate() throws ValidationException {
    // The name is checked before the type, so a bad name is reported first.
    validateField();
    validateType();
  }

  private void validateType() throws ValidationException {
    // Only null and empty are rejected; any other type text goes to addField as typed.
    if ((_type == null) || (_type.length() == 0)) {
      throw new ValidationException(ClassEditsArb.getString(69));
    }
  }

  private void validateField() throws ValidationException {
    // Whitespace-only names are rejected, but the name is not trimmed for the duplicate check or
    // for generation.
    if (_field == null || _field.trim().length() == 0) {
      throw new ValidationException(ClassEditsArb.getString(63));
    }

    if (getOwningClass().getDeclaredField(this._field) != null) {
      throw new ValidationException(ClassEditsArb.getString(65));
    }
  }

  /**
   * A non-static inner class, so each instance belongs to a NewFieldState; generate rethrows its
   * message as a GenerationException.
   */
  class ValidationException extends Exception {

    ValidationException(String msg) {
      super(msg);
    }

  }

}
