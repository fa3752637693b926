package oracle.jdevimpl.classedits;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This is the Japanese table for the class-edit dialogs. Entries are looked up by position, not by
 * key, so the constants and the array below must stay in the same order and be the same length.
 * The English text in each trailing comment is only a guide for translators. Nothing reads it.
 */
public final class ClassEditsArb_ja extends ArrayResourceBundle
{
  /**
   * The indices form one chain that starts at 0, and each constant is the one before it plus one.
   * A constant's value is therefore its position in the chain and the slot it reads in contents.
   * Inserting, removing or reordering a constant shifts every index after it. Contents must then
   * change at the same position in the same way, or every later lookup returns the neighbouring
   * string.
   */
  public static final int ACCESSORS_ICON = 0; // Icon.
  /**
   * Slot 0 is an image path, not display text, so the first translated label sits at index 1. Code
   * that counts labels from 0 would be off by one.
   */
  public static final int ACCESSORS_DLG_TITLE = ACCESSORS_ICON + 1; // "Generate Accessors"
  public static final int ACCESSORS_DLG_SELECT_ALL = ACCESSORS_DLG_TITLE + 1; // Select All
  public static final int ACCESSORS_DLG_SELECT_NONE = ACCESSORS_DLG_SELECT_ALL + 1; // Select None
  public static final int ACCESSORS_DLG_SELECT_SETTERS = ACCESSORS_DLG_SELECT_NONE + 1; // Select Setters
  public static final int ACCESSORS_DLG_SELECT_GETTERS = ACCESSORS_DLG_SELECT_SETTERS + 1; // Select Getters
  public static final int ACCESSORS_DLG_MEMBER_VARIABLE_PREFIX = ACCESSORS_DLG_SELECT_GETTERS + 1; // "Member Variable &Prefix:"
  public static final int ACCESSORS_DLG_REFRESH_LABEL = ACCESSORS_DLG_MEMBER_VARIABLE_PREFIX + 1; // "Re&fresh"
  public static final int ACCESSORS_DLG_TREE_LABEL = ACCESSORS_DLG_REFRESH_LABEL + 1; // "Methods:"
  public static final int ACCESSORS_DLG_SCOPE = ACCESSORS_DLG_TREE_LABEL + 1; // "Sco&pe:"
  public static final int ACCESSORS_DLG_MODIFIER = ACCESSORS_DLG_SCOPE + 1; // "M&odifiers:"
  public static final int ACCESSORS_DLG_FINAL_MODIFIER = ACCESSORS_DLG_MODIFIER + 1; // "Fi&nal"
  public static final int ACCESSORS_DLG_SYNCHRONIZED_MODIFIER = ACCESSORS_DLG_FINAL_MODIFIER + 1; // "S&ynchronized"
  public static final int ACCESSORS_DLG_SETTER_METHOD_OPTIONS = ACCESSORS_DLG_SYNCHRONIZED_MODIFIER + 1; // "Setter Method Options:"
  public static final int ACCESSORS_DLG_BOUND = ACCESSORS_DLG_SETTER_METHOD_OPTIONS + 1; // "&Notify Registered Listeners When Property Is Changed"
  public static final int ACCESSORS_DLG_CONSTRAINED = ACCESSORS_DLG_BOUND + 1; // "&Verify Before Property Is Changed (Vetoable)"
  /**
   * The four messages that follow are the reasons the accessor dialog can report that it has
   * nothing to do. They cover no fields left without accessors, syntax errors, an interface, and
   * an empty selection. Each has its own slot so the caller can name the exact cause.
   */
  public static final int ACCESSORS_MSG_NO_METHODS_FOUND = ACCESSORS_DLG_CONSTRAINED + 1; // All fields in this class already have accessors; no methods are available for generation.
  public static final int ACCESSORS_MSG_SYNTAX_ERRORS_FOUND = ACCESSORS_MSG_NO_METHODS_FOUND + 1; // The file contains syntax errors that must be corrected before accessors can be generated.
  public static final int ACCESSORS_MSG_FILE_IS_INTERFACE = ACCESSORS_MSG_SYNTAX_ERRORS_FOUND + 1; // The selected class is an interface. You can only generate getter and setter methods in a class file.
  public static final int ACCESSORS_MSG_NO_SELECTION = ACCESSORS_MSG_FILE_IS_INTERFACE + 1; // No methods are selected.
  /**
   * Several groups reuse identical texts for scope, select all, select none and no-selection. Each
   * group still keeps its own slot, so one dialog's wording can change without touching the
   * others.
   */
  public static final int CONSTRUCTOR_FROM_FIELDS_DLG_TITLE = ACCESSORS_MSG_NO_SELECTION + 1; // Generate Constructor from Fields
  public static final int CONSTRUCTOR_FROM_FIELDS_DLG_SCOPE = CONSTRUCTOR_FROM_FIELDS_DLG_TITLE + 1; // Sco&pe:
  public static final int CONSTRUCTOR_FROM_FIELDS_MSG_NO_SELECTION = CONSTRUCTOR_FROM_FIELDS_DLG_SCOPE + 1; // No fields are selected.
  /**
   * The five field-selection entries carry no dialog prefix. They are placed between the two
   * constructor groups, but their names show a shared panel rather than a single dialog. Moving
   * them still shifts every index after them.
   */
  public static final int FIELDS_SELECTION_PANEL_LIST_LABEL = CONSTRUCTOR_FROM_FIELDS_MSG_NO_SELECTION + 1; // Select Fi&elds:
  public static final int FIELDS_SELECTION_PANEL_SELECT_ALL = FIELDS_SELECTION_PANEL_LIST_LABEL + 1; // Select All
  public static final int FIELDS_SELECTION_PANEL_SELECT_NONE = FIELDS_SELECTION_PANEL_SELECT_ALL + 1; // Select None
  public static final int FIELDS_SELECTION_PANEL_MOVE_UP = FIELDS_SELECTION_PANEL_SELECT_NONE + 1; // Move &Up
  public static final int FIELDS_SELECTION_PANEL_MOVE_DOWN = FIELDS_SELECTION_PANEL_MOVE_UP + 1; // Move Do&wn
  /**
   * The superclass constructor group has 6 slots. Its list label's mnemonic letter differs between
   * the English guide text and the Japanese entry. The guide comment does not need to match the
   * translation.
   */
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_TITLE = FIELDS_SELECTION_PANEL_MOVE_DOWN + 1; // Generate Constructors from Superclass
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_ALL = CONSTRUCTORS_FROM_SUPERCLASS_DLG_TITLE + 1; // Select All
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_NONE = CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_ALL + 1; // Select None
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_LIST_LABEL = CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_NONE + 1; // &Implement Constructors:
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_DLG_SCOPE = CONSTRUCTORS_FROM_SUPERCLASS_DLG_LIST_LABEL + 1; // Sco&pe:
  public static final int CONSTRUCTORS_FROM_SUPERCLASS_MSG_NO_SELECTION = CONSTRUCTORS_FROM_SUPERCLASS_DLG_SCOPE + 1; // No constructors are selected.
  /**
   * The hashCode/equals group runs from here to its no-selection message, 13 slots in all. The
   * three feedback entries cover equals only, hashCode only, and both. The caller picks whichever
   * matches the methods that already exist.
   */
  public static final int GENERATE_HASHCODE_AND_EQUALS_TITLE = CONSTRUCTORS_FROM_SUPERCLASS_MSG_NO_SELECTION + 1; // Generate equals() and hashCode() Methods
  public static final int GENERATE_HASHCODE_AND_EQUALS_DLG_TREE_LABEL = GENERATE_HASHCODE_AND_EQUALS_TITLE + 1; // Select Fi&elds:
  public static final int GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_EXISTS = GENERATE_HASHCODE_AND_EQUALS_DLG_TREE_LABEL + 1; // The equals() method already exists. Continuing will replace the existing method.
  public static final int GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_HASHCODE_EXISTS = GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_EXISTS + 1; // The hashCode() method already exists. Continuing will replace the existing method.
  public static final int GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_AND_HASHCODE_EXIST = GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_HASHCODE_EXISTS + 1; // The equals() and hashCode() methods already exist. Continuing will replace the existing methods.
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_TITLE = GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_AND_HASHCODE_EXIST + 1; // "Confirm"
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_PREFIX = GENERATE_HASHCODE_AND_EQUALS_MSG_TITLE + 1; // The generated code may not work properly for the following reason:
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_POSTFIX = GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_PREFIX + 1; // Do you want to continue?
  /**
   * The {0} placeholder must stay in the translated string. It is where the field name is
   * substituted, and the Japanese text keeps it inside escaped double quotes just as the English
   * does. The same applies to the next two messages.
   */
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_METHODS_NOT_IMPLEMENTED = GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_POSTFIX + 1; // The type of field \"{0}\" doesn't override equals() and hashCode().
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_NOT_RECOGNIZED = GENERATE_HASHCODE_AND_EQUALS_MSG_METHODS_NOT_IMPLEMENTED + 1; // The type of field \"{0}\" is not recognized.
  /**
   * This entry is a longer explanation than its neighbours. Its Japanese text must keep the {0}
   * field name as well.
   */
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_IS_TRANSIENT = GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_NOT_RECOGNIZED + 1; // Field \"{0}\" is transient. As this object will not be the same object after serializing and deserializing, do not use transient fields in equivalence tests.
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_NO_NON_STATIC_FIELDS = GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_IS_TRANSIENT + 1; // This class contains no non-static fields. No hashCode() and equals() methods will be generated.
  public static final int GENERATE_HASHCODE_AND_EQUALS_MSG_NO_SELECTION = GENERATE_HASHCODE_AND_EQUALS_MSG_NO_NON_STATIC_FIELDS + 1; // No fields are selected.
  /**
   * The Create Field group is the largest, 25 slots from its title down to its no-selection
   * message. Its validation messages cover an empty name, an invalid name, a duplicate name, an
   * invalid property name, a duplicate property name, a void type, a missing type and an
   * unrecognized type. Each needs a distinct slot because each reports a different rule.
   */
  public static final int NEW_FIELD_DLG_TITLE = GENERATE_HASHCODE_AND_EQUALS_MSG_NO_SELECTION + 1; // Create Field
  public static final int NEW_FIELD_DLG_FIELD_NAME = NEW_FIELD_DLG_TITLE + 1; // Na&me:
  public static final int NEW_FIELD_DLG_TYPE_NAME = NEW_FIELD_DLG_FIELD_NAME + 1; // &Type:
  public static final int NEW_FIELD_DLG_BROWSE_BUTTON = NEW_FIELD_DLG_TYPE_NAME + 1; // "&Browse..."
  public static final int NEW_FIELD_DLG_GEN_PROPERTY_SUPPORT = NEW_FIELD_DLG_BROWSE_BUTTON + 1; // "Generate JavaBean Property Support"
  public static final int NEW_FIELD_DLG_PROPERTY_NAME = NEW_FIELD_DLG_GEN_PROPERTY_SUPPORT + 1; // "Property &Name:"
  public static final int NEW_FIELD_DLG_GEN_GETTER = NEW_FIELD_DLG_PROPERTY_NAME + 1; // "&Readable"
  public static final int NEW_FIELD_DLG_GEN_SETTER = NEW_FIELD_DLG_GEN_GETTER + 1; // "&Writable"
  public static final int NEW_FIELD_DLG_BOUND = NEW_FIELD_DLG_GEN_SETTER + 1; // "&Notify Registered Listeners When Property Is Changed"
  public static final int NEW_FIELD_DLG_CONSTRAINED = NEW_FIELD_DLG_BOUND + 1; // "&Verify Before Property Is Changed (Vetoable)"
  public static final int NEW_FIELD_DLG_SCOPE = NEW_FIELD_DLG_CONSTRAINED + 1; // Sco&pe:
  public static final int NEW_FIELD_DLG_MODIFIERS = NEW_FIELD_DLG_SCOPE + 1; // M&odifiers:
  public static final int NEW_FIELD_DLG_FINAL = NEW_FIELD_DLG_MODIFIERS + 1; // Fi&nal
  public static final int NEW_FIELD_DLG_TRANSIENT = NEW_FIELD_DLG_FINAL + 1; // T&ransient
  public static final int NEW_FIELD_DLG_STATIC = NEW_FIELD_DLG_TRANSIENT + 1; // S&tatic
  public static final int NEW_FIELD_DLG_VOLATILE = NEW_FIELD_DLG_STATIC + 1; // V&olatile
  /**
   * This message is the one shown when the name is empty. The invalid-name message that follows is
   * a separate slot, so an empty name and a malformed name can be reported differently.
   */
  public static final int NEW_FIELD_MSG_MISSING_FIELD_NAME = NEW_FIELD_DLG_VOLATILE + 1; // Field name is required.
  public static final int NEW_FIELD_MSG_INVALID_FIELD_NAME = NEW_FIELD_MSG_MISSING_FIELD_NAME + 1; // Field name must be a valid Java identifier.
  public static final int NEW_FIELD_MSG_DUPLICATE_FIELD_NAME = NEW_FIELD_MSG_INVALID_FIELD_NAME + 1; // A field with this name already exists.
  public static final int NEW_FIELD_MSG_INVALID_PROPERTY_NAME = NEW_FIELD_MSG_DUPLICATE_FIELD_NAME + 1; // Property name must be a valid Java identifier.
  public static final int NEW_FIELD_MSG_DUPLICATE_PROPERTY_NAME = NEW_FIELD_MSG_INVALID_PROPERTY_NAME + 1; // Property name is not unique.
  public static final int NEW_FIELD_MSG_VOID_TYPE_DISALLOWED = NEW_FIELD_MSG_DUPLICATE_PROPERTY_NAME + 1; // Type cannot be void.
  public static final int NEW_FIELD_MSG_TYPE_IS_REQUIRED = NEW_FIELD_MSG_VOID_TYPE_DISALLOWED + 1; // A type is required.
  public static final int NEW_FIELD_MSG_UNRECOGNIZED_TYPE = NEW_FIELD_MSG_TYPE_IS_REQUIRED + 1; // Specified type is not recognized.
  public static final int NEW_FIELD_MSG_NO_SELECTION = NEW_FIELD_MSG_UNRECOGNIZED_TYPE + 1; // No fields are selected.
  /**
   * The event notification group has 8 slots. Its last message names java.util.EventListener
   * literally, so that text stays in English inside the translation.
   */
  public static final int NEW_EVENT_NOTIFICATION_DLG_TITLE = NEW_FIELD_MSG_NO_SELECTION + 1; // Generate Event Notification
  public static final int NEW_EVENT_NOTIFICATION_DLG_FIELD_TYPE = NEW_EVENT_NOTIFICATION_DLG_TITLE + 1; // &Type:
  public static final int NEW_EVENT_NOTIFICATION_DLG_BROWSE_BUTTON = NEW_EVENT_NOTIFICATION_DLG_FIELD_TYPE + 1; // &Browse...
  public static final int NEW_EVENT_NOTIFICATION_DLG_NEW_BUTTON = NEW_EVENT_NOTIFICATION_DLG_BROWSE_BUTTON + 1; // &New...
  public static final int NEW_EVENT_NOTIFICATION_DLG_EXPLANATORY_TEXT = NEW_EVENT_NOTIFICATION_DLG_NEW_BUTTON + 1; // To generate an event notification for a defined event, choose EventListener from the following list:
  public static final int NEW_EVENT_NOTIFICATION_MSG_NO_SELECTION = NEW_EVENT_NOTIFICATION_DLG_EXPLANATORY_TEXT + 1; // No EventListener is selected.
  /**
   * This message also carries {0}, here standing for the class name. Dropping it from a
   * translation would lose the name from the message.
   */
  public static final int NEW_EVENT_NOTIFICATION_MSG_CLASS_NOT_FOUND = NEW_EVENT_NOTIFICATION_MSG_NO_SELECTION + 1; // Class "{0}" was not found.
  public static final int NEW_EVENT_NOTIFICATION_MSG_EVENT_LISTENER_TYPE_NOT_FOUND = NEW_EVENT_NOTIFICATION_MSG_CLASS_NOT_FOUND + 1; // java.util.EventListener class is not found.
  /**
   * These two entries form a title and a body for one report. The title comes first, so any
   * reordering must keep them next to each other and in this order.
   */
  public static final int GENERATION_MSG_TITLE_CANNOT_GENERATE = NEW_EVENT_NOTIFICATION_MSG_EVENT_LISTENER_TYPE_NOT_FOUND + 1; // Cannot Generate
  public static final int GENERATION_MSG_READ_ONLY = GENERATION_MSG_TITLE_CANNOT_GENERATE + 1; // The source file is read-only.
  /**
   * The last four entries stay in English, including "package private". Public, protected, package
   * and private are Java keywords or terms of the language, so they are shown unchanged in every
   * locale. The order runs from widest to narrowest access.
   */
  public static final int ACCESS_MODIFIER_PUBLIC = GENERATION_MSG_READ_ONLY + 1; // public
  public static final int ACCESS_MODIFIER_PROTECTED = ACCESS_MODIFIER_PUBLIC + 1; // protected
  /**
   * This is the default access level, the one with no keyword. Its entry is the only one of the
   * four that is not itself a Java modifier word.
   */
  public static final int ACCESS_MODIFIER_DEFAULT = ACCESS_MODIFIER_PROTECTED + 1; // package private
  /**
   * This is the last link in the chain, so it has the value 85: 86 constants, numbered 0 through
   * 85. Contents holds exactly 86 entries, and this one is the last. A constant added after this
   * one needs an entry appended after "private", or a lookup with it runs past the end of the
   * array.
   */
  public static final int ACCESS_MODIFIER_PRIVATE = ACCESS_MODIFIER_DEFAULT + 1; // private
  
    /**
    * Localized resources, indexed by the constants above.
    */
    private static final Object[] contents=
    {
      // Properties for Generate Accessors
      "images/generateAccessors.png",                           // ACCESSORS_ICON
      "アクセッサの生成",                          // ACCESSORS_DLG_TITLE: Generate Accessors
      "すべて選択(&A)",                       // ACCESSORS_DLG_SELECT_ALL: Select All
      "すべて選択解除(&D)",                             // ACCESSORS_DLG_SELECT_NONE: Select None
      "setterの選択(&S)",                 // ACCESSORS_DLG_SELECT_SETTERS: Select Setters
      "getterの選択(&G)",                   // ACCESSORS_DLG_SELECT_GETTERS: Select Getters
      "フィールド接頭辞(&X):",              // ACCESSORS_DLG_MEMBER_VARIABLE_PREFIX: Member Variable &Prefix:
      "リフレッシュ(&R)",                            // ACCESSORS_DLG_REFRESH_LABEL: Re&fresh
      "メソッド(&M):",                                // ACCESSORS_DLG_TREE_LABEL: &Methods:
      "スコープ(&C):",                              // ACCESSORS_DLG_SCOPE: Sco&pe:
      "修飾子:",                       // ACCESSORS_DLG_MODIFIER: M&odifiers:
      "final(&F)",                                     // ACCESSORS_DLG_FINAL_MODIFIER: Fi&nal
      "synchronized(&Z)",                                    // ACCESSORS_DLG_SYNCHRONIZED_MODIFIER: S&ynchronized
      "setterメソッド内:",           // ACCESSORS_DLG_SETTER_METHOD_OPTIONS: Setter Method Options:
      "プロパティの変更時にリスナーに通知(&N)",                    // ACCESSORS_DLG_BOUND: Notify Registered Listeners When Property Is Changed
      "プロパティ変更は禁止可能(&V)",            // ACCESSORS_DLG_CONSTRAINED: Verify Before Property Is Changed (Vetoable)
      "このクラス内のすべてのフィールドには、すでにアクセッサがあります。生成するメソッドはありません。",                                // ACCESSORS_MSG_NO_METHODS_FOUND: All fields in this class already have accessors; no methods are available for generation.
      "ファイルには、アクセッサを生成する前に修正が必要な構文エラーがあります。",                                // ACCESSORS_MSG_SYNTAX_ERRORS_FOUND: The file contains syntax errors that must be corrected before accessors can be generated.
      "選択したクラスはインタフェースです。getterおよびsetterメソッドを生成できるのは、クラス・ファイル内のみです。",                   // ACCESSORS_MSG_FILE_IS_INTERFACE: The selected class is an interface. You can only generate getter and setter methods in a class file.
      "メソッドが選択されていません。",                           // ACCESSORS_MSG_NO_SELECTION: No methods are selected.
    
      // Properties for Generate Constructor from Fields
      "フィールドからコンストラクタの生成",                          // CONSTRUCTOR_FROM_FIELDS_DLG_TITLE: Generate Constructor from Fields
      "スコープ(&C):",                                 // CONSTRUCTOR_FROM_FIELDS_DLG_SCOPE: Sco&pe:
      "フィールドが選択されていません。",                           // CONSTRUCTOR_FROM_FIELDS_MSG_NO_SELECTION: No fields are selected.
      "フィールドの選択(&E):",                           // FIELDS_SELECTION_PANEL_LIST_LABEL: Select Fi&elds:
      "すべて選択(&A)",                             // FIELDS_SELECTION_PANEL_SELECT_ALL: Select All
      "すべて選択解除(&D)",                             // FIELDS_SELECTION_PANEL_SELECT_NONE: Select None
      "上へ(&U)",                                 // FIELDS_SELECTION_PANEL_MOVE_UP: Move &Up
      "下へ(&W)",                                // FIELDS_SELECTION_PANEL_MOVE_DOWN: Move Do&wn
    
      // Properties for Generate Constructors from Superclass
      "スーパークラスからコンストラクタの生成", // CONSTRUCTORS_FROM_SUPERCLASS_DLG_TITLE: Generate Constructors from Superclass
      "すべて選択(&A)",                               // CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_ALL: Select All
      "すべて選択解除(&D)",                             // CONSTRUCTORS_FROM_SUPERCLASS_DLG_SELECT_NONE: Select None
      "コンストラクタの実装(&M):",                  // CONSTRUCTORS_FROM_SUPERCLASS_DLG_LIST_LABEL: &Implement Constructors:
      "スコープ(&C):",                                 // CONSTRUCTORS_FROM_SUPERCLASS_DLG_SCOPE: Sco&pe:
      "コンストラクタが選択されていません。",                           // CONSTRUCTORS_FROM_SUPERCLASS_MSG_NO_SELECTION: No constructors are selected.
    
      // Properties for Generate hashCode() and equals()
      "equals()およびhashCode()メソッドの生成",  // GENERATE_HASHCODE_AND_EQUALS_TITLE: Generate equals() and hashCode() Methods
      "フィールドの選択(&S):",                          // GENERATE_HASHCODE_AND_EQUALS_DLG_TREE_LABEL: Select Fi&elds:
      "equals()メソッドはすでに存在します。続行すると、既存のメソッドが置換されます。",    // GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_EXISTS: The equals() method already exists. Continuing will replace the existing method.
      "hashCode()メソッドはすでに存在します。続行すると、既存のメソッドが置換されます。",  // GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_HASHCODE_EXISTS: The hashCode() method already exists. Continuing will replace the existing method.
      "equals()およびhashCode()メソッドはすでに存在します。続行すると、既存のメソッドが置換されます。",    // GENERATE_HASHCODE_AND_EQUALS_FEEDBACK_EQUALS_AND_HASHCODE_EXIST: The equals() and hashCode() methods already exist. Continuing will replace the existing methods.
      "確認",                                     // GENERATE_HASHCODE_AND_EQUALS_MSG_TITLE: "Confirm"
      "作成されたコードは、次の理由で正常に動作しない可能性があります",                                 // GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_PREFIX: The generated code may not work properly for the following reason:
      "続行しますか。",                            // GENERATE_HASHCODE_AND_EQUALS_MSG_PROBLEMS_POSTFIX: Do you want to continue?
      "フィールド\"{0}\"のタイプは、equals()およびhashCode()をオーバーライドしません。", // GENERATE_HASHCODE_AND_EQUALS_MSG_METHODS_NOT_IMPLEMENTED: The type of field \"{0}\" doesn't override equals() and hashCode().
      "フィールド\"{0}\"のタイプは認識されません。",     // GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_NOT_RECOGNIZED: The type of field \"{0}\" is not recognized.
      "フィールド\"{0}\"は一時的です。オブジェクトがシリアライズされた後、デシリアライズされた場合、オブジェクト自体と等しくならないため、同等性のテストでは一時フィールドを使用しないでください。", // GENERATE_HASHCODE_AND_EQUALS_MSG_TYPE_IS_TRANSIENT: Field \"{0}\" is transient. As this object will not be the same object after serializing and deserializing, do not use transient fields in equivalence tests.
      "このクラスには非静的フィールドがありません。hashCode()およびequals()メソッドを生成できません。", // GENERATE_HASHCODE_AND_EQUALS_MSG_NO_NON_STATIC_FIELDS: This class contains no non-static fields. No hashCode() and equals() methods will be generated.
      "フィールドが選択されていません。",                           // GENERATE_HASHCODE_AND_EQUALS_MSG_NO_SELECTION: No fields are selected.
    
      // Properties for Create Field
      "フィールドの作成",                              // NEW_FIELD_DLG_TITLE: Create Field
      "名前(&M):",                                    // NEW_FIELD_DLG_FIELD_NAME: Na&me:
      "タイプ(&T):",                                   // NEW_FIELD_DLG_TYPE_NAME: &Type:
      "参照(&B)...",                        // NEW_FIELD_DLG_BROWSE_BUTTON: "&Browse..."
      "JavaBeanプロパティ・サポートの生成(&J)",     // NEW_FIELD_DLG_GEN_PROPERTY_SUPPORT: "Generate JavaBean Property Support"
      "プロパティ名(&P):",                                 // NEW_FIELD_DLG_PROPERTY_NAME: "Property &Name:"
      "読取り可能(&R)",                           // NEW_FIELD_DLG_GEN_GETTER: "&Readable"
      "書込み可能(&W)",                          // NEW_FIELD_DLG_GEN_SETTER: "&Writable"
      "プロパティの変更時にリスナーに通知(&N)",                // NEW_FIELD_DLG_BOUND: "&Notify Registered Listeners When Property Is Changed"
      "プロパティ変更は禁止可能(&V)",        // NEW_FIELD_DLG_CONSTRAINED: "&Verify Before Property Is Changed (Vetoable)"
      "スコープ(&C):",                                 // NEW_FIELD_DLG_SCOPE: Sco&pe:
      "修飾子(&D):",                            // NEW_FIELD_DLG_MODIFIERS: M&odifiers:
      "final(&F)",                                     // NEW_FIELD_DLG_FINAL: Fi&nal
      "transient(&E)",                                     // NEW_FIELD_DLG_TRANSIENT: T&ransient
      "static(&A)",                                      // NEW_FIELD_DLG_STATIC: S&tatic
      "volatile(&O)",                                     // NEW_FIELD_DLG_VOLATILE: V&olatile
      "フィールド名は空にできません。",                            // NEW_FIELD_MSG_MISSING_FIELD_NAME: Field name is required.
      "フィールド名は、有効なJava識別子である必要があります。",                              // NEW_FIELD_MSG_INVALID_FIELD_NAME: Field name must be a valid Java identifier.
      "この名前のフィールドはすでに存在しています。",                                  // NEW_FIELD_MSG_DUPLICATE_FIELD_NAME: A field with this name already exists.
      "プロパティ名は有効なJava識別子である必要があります。",                            // NEW_FIELD_MSG_INVALID_PROPERTY_NAME: Property name must be a valid Java identifier.
      "プロパティ名が一意ではありません。",                                 // NEW_FIELD_MSG_DUPLICATE_PROPERTY_NAME: Property name is not unique.
      "タイプはvoidにできません。",                                      // NEW_FIELD_MSG_VOID_TYPE_DISALLOWED: Type cannot be void.
      "タイプを指定する必要があります。",                            // NEW_FIELD_MSG_TYPE_IS_REQUIRED: A type is required.
      "指定したタイプは認識されません。",                                 // NEW_FIELD_MSG_UNRECOGNIZED_TYPE: Specified type is not recognized.
      "フィールドが選択されていません。",                          // NEW_FIELD_MSG_NO_SELECTION: No fields are selected.
    
      // Properties for Generate Event Notification
      "イベント通知の生成",       // NEW_EVENT_NOTIFICATION_DLG_TITLE: Generate Event Notification
      "タイプ(&T):",                                   // NEW_EVENT_NOTIFICATION_DLG_FIELD_TYPE: &Type:
      "参照(&B)...",                                   // NEW_EVENT_NOTIFICATION_DLG_BROWSE_BUTTON: &Browse...
      "新規(&N)...",                                      // NEW_EVENT_NOTIFICATION_DLG_NEW_BUTTON: &New...
      "定義済イベントの通知を生成するには、次のリストからEventListenerを選択します。",                // NEW_EVENT_NOTIFICATION_DLG_EXPLANATORY_TEXT: To generate an event notification for a defined event, choose EventListener from the following list:
      "EventListenerが選択されていません。",                        // NEW_EVENT_NOTIFICATION_MSG_NO_SELECTION: No EventListener is selected.
      "クラス\"{0}\"が見つかりませんでした。",                                          // NEW_EVENT_NOTIFICATION_MSG_CLASS_NOT_FOUND: Class "{0}" was not found.
      "java.util.EventListenerクラスが見つかりませんでした。",                          // NEW_EVENT_NOTIFICATION_MSG_EVENT_LISTENER_TYPE_NOT_FOUND: java.util.EventListener class is not found.
    
      // Properties for error reporting during field generation.
      "生成できません", // GENERATION_MSG_TITLE_CANNOT_GENERATE: Cannot Generate
      "ソース・ファイルは読取り専用です。", // GENERATION_MSG_READ_ONLY: The source file is read-only.
      
      // Properties for access modifiers
      "public", // ACCESS_MODIFIER_PUBLIC
      "protected", // ACCESS_MODIFIER_PROTECTED
      "package private", // ACCESS_MODIFIER_DEFAULT
      "private", // ACCESS_MODIFIER_PRIVATE
    };
    
    /**
    * Returns the array of resources.
    *
    * @return Object [].
    */
    protected Object[] getContents()
    {
      // This returns the static array itself, so every instance of this bundle shares one set of
      // entries. Entries are typed Object, which lets slot 0 carry an image path while the other
      // slots carry labels.
      return this.contents;
    }
}
