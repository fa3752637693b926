/*
 * Holds the same 86 strings, in the same order and under the same key constants, as ClassEditsArb,
 * with each array element tagged by its index so a constant can be matched to its text without
 * counting. It has no loader field and no static lookup helpers; its only behavior is getContents,
 * through which the ArrayResourceBundle base class reads the array. A key added to one class needs
 * the matching constant and element in the other if both are to agree on every constant.
 */
package oracle.jdevimpl.classedits;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and declares no constructor, so it has only the implicit public no-argument one.
 */
public final class ClassEditsArb_en extends ArrayResourceBundle {

  /**
   * Accessor dialog keys 0 to 19. Each constant here must hold the same number as its namesake in
   * ClassEditsArb for the two arrays to stay aligned.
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
   * Keys 20 to 33 cover constructor generation and the shared field-selection panel, including its
   * Up and Down entries (26, 27).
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
   * Keys 34 to 46 cover equals/hashCode. There are three separate warnings, for equals existing
   * (36), hashCode existing (37) and both existing (38).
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
   * Keys 47 to 71 serve the Create Field dialog. Entries 59 to 62 are the four modifier labels,
   * and 63 to 70 are the validation messages.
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
   * Keys 72 to 79 serve event notification. Key 78's text contains a {0} slot for a class name.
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
   * A title and message for a read-only source file, not tied to any one dialog.
   */
  public static final int GENERATION_MSG_TITLE_CANNOT_GENERATE = 80;
  public static final int GENERATION_MSG_READ_ONLY = 81;
  /**
   * Keys 82 to 85 are access-level names. Key 84 reads "package private" rather than "default".
   */
  public static final int ACCESS_MODIFIER_PUBLIC = 82;
  public static final int ACCESS_MODIFIER_PROTECTED = 83;
  public static final int ACCESS_MODIFIER_DEFAULT = 84;
  /**
   * Highest key; the array below ends at index 85 to match.
   */
  public static final int ACCESS_MODIFIER_PRIVATE = 85;

  /**
   * The only override here. It returns the static array itself, so the base class reads these
   * strings with no copy in between.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * The index comments are labels only: position alone decides the key, so a misplaced comment
   * misleads a reader but changes no lookup. Entry 0 is an image path, not display text, and
   * entries 42, 43, 44 and 78 contain {0} for a field or class name.
   */
  private static final Object[] contents = {
     /* 0 */ "images/generateAccessors.png",
     /* 1 */ "Generate Accessors",
     /* 2 */ "Select &All",
     /* 3 */ "&Deselect All",
     /* 4 */ "Select &Setters",
     /* 5 */ "Select &Getters",
     /* 6 */ "Field Prefi&x:",
     /* 7 */ "&Refresh",
     /* 8 */ "&Methods:",
     /* 9 */ "S&cope:",
     /* 10 */ "Modifiers:",
     /* 11 */ "&final",
     /* 12 */ "synchroni&zed",
     /* 13 */ "In setter methods:",
     /* 14 */ "&Notify listeners when property changes",
     /* 15 */ "Property change is &vetoable",
     /* 16 */ "All the fields in this class already have accessors. There are no methods to generate.",
     /* 17 */ "The file has syntax errors that must be fixed before you can generate accessors.",
     /* 18 */ "The selected class is an interface. Getter and setter methods can only be generated in a class file.",
     /* 19 */ "No methods are selected.",
     /* 20 */ "Generate Constructor from Fields",
     /* 21 */ "S&cope:",
     /* 22 */ "No fields are selected.",
     /* 23 */ "S&elect fields:",
     /* 24 */ "Select &All",
     /* 25 */ "&Deselect All",
     /* 26 */ "&Up",
     /* 27 */ "Do&wn",
     /* 28 */ "Generate Constructors from Superclass",
     /* 29 */ "Select &All",
     /* 30 */ "&Deselect All",
     /* 31 */ "I&mplement constructors:",
     /* 32 */ "S&cope:",
     /* 33 */ "No constructors are selected.",
     /* 34 */ "Generate equals() and hashCode() Methods",
     /* 35 */ "&Select fields:",
     /* 36 */ "The equals() method already exists. If you continue, the existing method will be replaced.",
     /* 37 */ "The hashCode() method already exists. If you continue, the existing method will be replaced.",
     /* 38 */ "The equals() and hashCode() methods already exist. If you continue, the existing methods will be replaced.",
     /* 39 */ "Confirm",
     /* 40 */ "The resulting code may not work correctly because",
     /* 41 */ "Do you want to continue?",
     /* 42 */ "the type of field \"{0}\" does not override equals() and hashCode().",
     /* 43 */ "the type of field \"{0}\" is not recognized.",
     /* 44 */ "Field \"{0}\" is transient. Transient fields should not used in equality testing because if the object is serialized, and then de-serialized, it will not be equal to itself.",
     /* 45 */ "There are no non-static fields in this class; cannot generate hashCode() and equals() methods.",
     /* 46 */ "No fields are selected.",
     /* 47 */ "Create Field",
     /* 48 */ "Na&me:",
     /* 49 */ "&Type:",
     /* 50 */ "&Browse...",
     /* 51 */ "Generate &JavaBean Property Support",
     /* 52 */ "&Property Name:",
     /* 53 */ "&Readable",
     /* 54 */ "&Writable",
     /* 55 */ "&Notify listeners when property changes",
     /* 56 */ "Property change is &vetoable",
     /* 57 */ "S&cope:",
     /* 58 */ "Mo&difiers:",
     /* 59 */ "&final",
     /* 60 */ "transi&ent",
     /* 61 */ "st&atic",
     /* 62 */ "v&olatile",
     /* 63 */ "The field name must not be empty.",
     /* 64 */ "The field name must be a valid Java identifier.",
     /* 65 */ "A field with this name already exists.",
     /* 66 */ "The property name must be a valid Java identifier.",
     /* 67 */ "The property name is not unique.",
     /* 68 */ "The type must not be void.",
     /* 69 */ "A type must be specified.",
     /* 70 */ "The specified type is not recognized.",
     /* 71 */ "No fields are selected.",
     /* 72 */ "Generate Event Notification",
     /* 73 */ "&Type:",
     /* 74 */ "&Browse...",
     /* 75 */ "&New...",
     /* 76 */ "Select an EventListener from the list below to generate a notification for the defined events.",
     /* 77 */ "No EventListener selected.",
     /* 78 */ "The class \"{0}\" was not found.",
     /* 79 */ "The java.util.EventListener class was not found.",
     /* 80 */ "Cannot Generate",
     /* 81 */ "The source file is read only.",
     /* 82 */ "public",
     /* 83 */ "protected",
     /* 84 */ "package private",
     /* 85 */ "private"
  };
}
