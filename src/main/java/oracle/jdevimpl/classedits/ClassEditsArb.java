/*
 * Supplies the labels, messages, access-level names and one image path for the class-editing
 * dialogs (accessors, constructors, equals/hashCode, new field, event notification) as an
 * array-backed resource bundle. Each public int constant is a position in the contents array, and
 * each static helper passes that position to the single bundle loaded when the class initializes.
 * The helpers need no instance: getString, getChar, getInteger, format, getIcon and getImage all
 * forward to the inherited *Impl methods on the shared resources object. Adding a message means
 * appending a string to contents and a constant whose value equals its new index.
 */
package oracle.jdevimpl.classedits;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, so no subclass can change the key numbering or the contents. Callers use it through its
 * static methods and the shared resources field.
 */
public final class ClassEditsArb extends ArrayResourceBundle
{
  /**
   * Looked up once during class initialization under this class's fully qualified name, through
   * this class's own loader. The cast requires the result to be an ArrayResourceBundle; anything
   * else throws ClassCastException during initialization, and then every static helper becomes
   * unusable.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(ClassEditsArb.class.getName(), 
                                                ClassEditsArb.class.getClassLoader());
  /**
   * Keys 0 to 19 belong to the Generate Accessors dialog. Key 0 is the only entry that is a file
   * path rather than display text, and it is the one to pass to getIcon or getImage.
   */
  public static final int ACCESSORS_ICON = 0;
  public static final int ACCESSORS_DLG_TITLE = 1;
  public static final int ACCESSORS_DLG_SELECT_ALL = 2;
  public static final int ACCESSORS_DLG_SELECT_NONE = 3;
  public static final int ACCESSORS_DLG_SELECT_SETTERS = 4;
  public static final int ACCESSORS_DLG_SELECT_GETTERS = 5;
  public static final int ACCESSORS_DLG_MEMBER_VARIABLE_PREFIX = 6;
  public static final int ACCESSORS_DLG_REFRESH_LABEL = 7;
  public static final int ACCESSORS_DLG_TREE_LABEL = 8;
  public static final int ACCESSORS_DLG_SCOPE = 9;
  public static final int ACCESSORS_DLG_MODIFIER = 10;
  public static final int ACCESSORS_DLG_FINAL_MODIFIER = 11;
  public static final int ACCESSORS_DLG_SYNCHRONIZED_MODIFIER = 12;
  public static final int ACCESSORS_DLG_SETTER_METHOD_OPTIONS = 13;
  public static final int ACCESSORS_DLG_BOUND = 14;
  public static final int ACCESSORS_DLG_CONSTRAINED = 15;
  public static final int ACCESSORS_MSG_NO_METHODS_FOUND = 16;
  public static final int ACCESSORS_MSG_SYNTAX_ERRORS_FOUND = 17;
  public static final int ACCESSORS_MSG_FILE_IS_INTERFACE = 18;
  public static final int ACCESSORS_MSG_NO_SELECTION = 19;
  /**
   * Keys 20 to 27 serve the constructor-from-fields dialog and a shared field-selection panel. The
   * panel has its own Select All and Deselect All keys (24, 25), although their text repeats keys
   * 2 and 3, so each can be reworded on its own.
   */
  public static final int CONSTRUCTOR_FROM_FIELDS_DLG_TITLE = 20;
  public static final int CONSTRUCTOR_FROM_FIELDS_DLG_SCOPE = 21;
  public static final int CONSTRUCTOR_FROM_FIELDS_MSG_NO_SELECTION = 22;
  public static final int FIELDS_SELECTION_PANEL_LIST_LABEL = 23;
  public static final int FIELDS_SELECTION_PANEL_SELECT_ALL = 24;
  public static final int FIELDS_SELECTION_PANEL_SELECT_NONE = 25;
  public static final int FIELDS_SELECTION_PANEL_MOVE_UP = 26;
  public static final int FIELDS_SELECTION_PANEL_MOVE_DOWN = 27;
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_TITLE = 28;
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_ALL = 29;
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_NONE = 30;
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_LIST_LABEL = 31;
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_SCOPE = 32;
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_MSG_NO_SELECTION = 33;
  /**
   * Keys 34 to 46 cover equals/hashCode generation. Entry 40 ends without punctuation and 41 is a
   * closing question, while 42 to 44 begin in lowercase and each carry a {0} slot for a field
   * name, so those three must go through format.
   */
  public static final int GENERATE_HASHCODE_AND_EQUALS_TITLE = 34;
  public static final int GENERATE_HASHCODE_AND_EQUALS_DLG_TREE_LABEL = 35;
  public static final int GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_EXISTS = 36;
  public static final int GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_HASHCODE_EXISTS = 37;
  public static final int GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_AND_HASHCODE_EXIST = 38;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_TITLE = 39;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_PREFIX = 40;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_POSTFIX = 41;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_METHODS_NOT_IMPLEMENTED = 42;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_NOT_RECOGNIZED = 43;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_IS_TRANSIENT = 44;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_NO_NON_STATIC_FIELDS = 45;
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_NO_SELECTION = 46;
  /**
   * Keys 47 to 71 serve the Create Field dialog. The validation messages 63 to 70 have no
   * placeholders, so getString is enough for them.
   */
  public static final int NEW_FIELD_DLG_TITLE = 47;
  public static final int NEW_FIELD_DLG_FIELD_NAME = 48;
  public static final int NEW_FIELD_DLG_TYPE_NAME = 49;
  public static final int NEW_FIELD_DLG_BROWSE_BUTTON = 50;
  public static final int NEW_FIELD_DLG_GEN_PROPERTY_SUPPORT = 51;
  public static final int NEW_FIELD_DLG_PROPERTY_NAME = 52;
  public static final int NEW_FIELD_DLG_GEN_GETTER = 53;
  public static final int NEW_FIELD_DLG_GEN_SETTER = 54;
  public static final int NEW_FIELD_DLG_BOUND = 55;
  public static final int NEW_FIELD_DLG_CONSTRAINED = 56;
  public static final int NEW_FIELD_DLG_SCOPE = 57;
  public static final int NEW_FIELD_DLG_MODIFIERS = 58;
  public static final int NEW_FIELD_DLG_FINAL = 59;
  public static final int NEW_FIELD_DLG_TRANSIENT = 60;
  public static final int NEW_FIELD_DLG_STATIC = 61;
  public static final int NEW_FIELD_DLG_VOLATILE = 62;
  public static final int NEW_FIELD_MSG_MISSING_FIELD_NAME = 63;
  public static final int NEW_FIELD_MSG_INVALID_FIELD_NAME = 64;
  public static final int NEW_FIELD_MSG_DUPLICATE_FIELD_NAME = 65;
  public static final int NEW_FIELD_MSG_INVALID_PROPERTY_NAME = 66;
  public static final int NEW_FIELD_MSG_DUPLICATE_PROPERTY_NAME = 67;
  public static final int NEW_FIELD_MSG_VOID_TYPE_DISALLOWED = 68;
  public static final int NEW_FIELD_MSG_TYPE_IS_REQUIRED = 69;
  public static final int NEW_FIELD_MSG_UNRECOGNIZED_TYPE = 70;
  public static final int NEW_FIELD_MSG_NO_SELECTION = 71;
  /**
   * Keys 72 to 79 serve the event notification dialog. Key 78 is the only one here with a {0}
   * slot, and format fills it with a class name.
   */
  public static final int NEW_EVENT_NOTIFICATION_DLG_TITLE = 72;
  public static final int NEW_EVENT_NOTIFICATION_DLG_FIELD_TYPE = 73;
  public static final int NEW_EVENT_NOTIFICATION_DLG_BROWSE_BUTTON = 74;
  public static final int NEW_EVENT_NOTIFICATION_DLG_NEW_BUTTON = 75;
  public static final int NEW_EVENT_NOTIFICATION_DLG_EXPLANATORY_TEXT = 76;
  public static final int NEW_EVENT_NOTIFICATION_MSG_NO_SELECTION = 77;
  public static final int NEW_EVENT_NOTIFICATION_MSG_CLASS_NOT_FOUND = 78;
  public static final int NEW_EVENT_NOTIFICATION_MSG_EVENT_LISTENER_TYPE_NOT_FOUND = 79;
  /**
   * Keys 80 and 81 are a title and a message not tied to any one dialog.
   */
  public static final int GENERATION_MSG_TITLE_CANNOT_GENERATE = 80;
  public static final int GENERATION_MSG_READ_ONLY = 81;
  /**
   * Keys 82 to 85 name the four access levels, and DEFAULT (84) displays as "package private".
   * Because 85 is the highest key, contents needs at least 86 entries for every constant to
   * resolve.
   */
  public static final int ACCESS_MODIFIER_PUBLIC = 82;
  public static final int ACCESS_MODIFIER_PROTECTED = 83;
  public static final int ACCESS_MODIFIER_DEFAULT = 84;
  public static final int ACCESS_MODIFIER_PRIVATE = 85;

  /**
   * Returns the bundle loaded at class initialization, for callers that need the
   * ArrayResourceBundle object itself rather than a static lookup. Every call returns the same
   * instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Gives the base class the array that the integer keys index into. The array is returned
   * directly, not copied, so any write to an element changes that string for all later lookups.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Resolves the key on the shared bundle rather than on any instance. For example,
   * getString(ACCESSORS_DLG_TITLE) reads index 1, whose entry is "Generate Accessors".
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * Forwards to getCharImpl on the shared bundle. Every entry in contents is a String, so how a
   * char is taken from it is decided in the base class.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards to getIntegerImpl. No entry in contents is an Integer, so any conversion happens
   * there.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Entries are positional: the string at index n is the value for the constant equal to n, so
   * inserting or removing an element shifts every later key. Some texts repeat ("S&cope:" at 9,
   * 21, 32 and 57; "No fields are selected." at 22, 46 and 71) because each dialog keeps its own
   * key.
   */
  private static final Object[] contents = {"images/generateAccessors.png", "Generate Accessors", "Select &All", "&Deselect All", "Select &Setters", "Select &Getters", "Field Prefi&x:", "&Refresh", "&Methods:", "S&cope:", "Modifiers:", "&final", "synchroni&zed", "In setter methods:", "&Notify listeners when property changes", "Property change is &vetoable", "All the fields in this class already have accessors. There are no methods to generate.", "The file has syntax errors that must be fixed before you can generate accessors.", "The selected class is an interface. Getter and setter methods can only be generated in a class file.", "No methods are selected.", "Generate Constructor from Fields", "S&cope:", "No fields are selected.", "S&elect fields:", "Select &All", "&Deselect All", "&Up", "Do&wn", "Generate Constructors from Superclass", "Select &All", "&Deselect All", "I&mplement constructors:", "S&cope:", "No constructors are selected.", "Generate equals() and hashCode() Methods", "&Select fields:", "The equals() method already exists. If you continue, the existing method will be replaced.", "The hashCode() method already exists. If you continue, the existing method will be replaced.", "The equals() and hashCode() methods already exist. If you continue, the existing methods will be replaced.", "Confirm", "The resulting code may not work correctly because", "Do you want to continue?", "the type of field \"{0}\" does not override equals() and hashCode().", "the type of field \"{0}\" is not recognized.", "Field \"{0}\" is transient. Transient fields should not used in equality testing because if the object is serialized, and then de-serialized, it will not be equal to itself.", "There are no non-static fields in this class; cannot generate hashCode() and equals() methods.", "No fields are selected.", "Create Field", "Na&me:", "&Type:", "&Browse...", "Generate &JavaBean Property Support", "&Property Name:", "&Readable", "&Writable", "&Notify listeners when property changes", "Property change is &vetoable", "S&cope:", "Mo&difiers:", "&final", "transi&ent", "st&atic", "v&olatile", "The field name must not be empty.", "The field name must be a valid Java identifier.", "A field with this name already exists.", "The property name must be a valid Java identifier.", "The property name is not unique.", "The type must not be void.", "A type must be specified.", "The specified type is not recognized.", "No fields are selected.", "Generate Event Notification", "&Type:", "&Browse...", "&New...", "Select an EventListener from the list below to generate a notification for the defined events.", "No EventListener selected.", "The class \"{0}\" was not found.", "The java.util.EventListener class was not found.", "Cannot Generate", "The source file is read only.", "public", "protected", "package private", "private"};

  /**
   * Substitutes params into the placeholders of the entry at index through formatImpl. The only
   * placeholder in this bundle is {0}, used by entries 42, 43, 44 and 78, so a one-element array
   * covers each of them.
   */
  public static String format(int index, Object[] params)
  {
    return resources.formatImpl(index,params);
  }

  /**
   * Single-argument form, the one that fits every placeholder entry here, e.g. a field name for
   * key 44.
   */
  public static String format(int index, Object param1)
  {
    return resources.formatImpl(index,param1);
  }

  /**
   * Two-argument form; no entry in contents has a {1} slot.
   */
  public static String format(int index, Object param1, Object param2)
  {
    return resources.formatImpl(index,param1,param2);
  }

  /**
   * Three-argument form, passed straight to formatImpl like the others.
   */
  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return resources.formatImpl(index,param1,param2,param3);
  }

  /**
   * Turns the entry at key into an Icon through getIconImpl. ACCESSORS_ICON (0) is the only entry
   * holding an image path.
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  /**
   * Like getIcon, but returns an AWT Image built from the same kind of path entry.
   */
  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

}
