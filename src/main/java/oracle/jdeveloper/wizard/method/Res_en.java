/*
 * Holds the English set of override-wizard resources as a standalone ArrayResourceBundle. It has
 * the same 32 keys, numbered 0 to 31, as Res, and its entries match Res's entry for entry. Unlike
 * Res, it has no static accessors and no shared instance, so its strings are reached only through
 * the base class's lookup on an instance.
 */
package oracle.jdeveloper.wizard.method;

import oracle.ide.util.ArrayResourceBundle;

public final class Res_en extends ArrayResourceBundle {
    /**
     * Exposes only this class's array, so a lookup on an instance of Res_en never sees the entries
     * of another bundle.
     */
    @Override
    protected Object[] getContents() {
      return Res_en.contents;
    }  
  /**
   * These values must stay the same as the constants in Res and Res_ja, because a key taken from
   * one class is used to index another class's array.
   */
  public static final int WIZARD_NAME = 0;
  public static final int WIZARD_ICON = 1;
  public static final int WIZARD_MENU = 2;
  public static final int LABEL_TREE = 3;
  public static final int LABEL_TITLE = 4;
  public static final int LABEL_EXPLANATION = 5;
  public static final int LABEL_CLASS = 6;
  public static final int LABEL_CLASS_NO_MNEMONIC = 7;
  public static final int LABEL_GROUP_BY_CLASS = 8;
  public static final int ROOT_NODE = 9;
  public static final int COPY_JAVADOC = 10;
  public static final int METHOD_COMMENT = 11;
  public static final int COMMENT_IMPLEMENT = 12;
  public static final int COMMENT_OVERRIDE = 13;
  public static final int COMMENT_ABSTRACT = 14;
  public static final int PROGRESS_TITLE = 15;
  public static final int LOAD_FILE = 16;
  public static final int LOAD_CLASS = 17;
  public static final int MSG_BAD_FILE_TITLE = 18;
  public static final int MSG_BAD_FILE = 19;
  public static final int MSG_NODE_READ_ONLY_TITLE = 20;
  public static final int MSG_NODE_READ_ONLY = 21;
  public static final int MSG_NODE_NOT_SOURCE_TITLE = 22;
  public static final int MSG_NODE_NOT_SOURCE = 23;
  public static final int MSG_CLASS_RESOLVE_FAILURE_MESSAGE_TITLE = 24;
  public static final int MSG_CLASS_RESOLVE_FAILURE_TITLE = 25;
  public static final int MSG_CLASS_RESOLVE_FAILURE = 26;
  public static final int MSG_NO_CLASSES_TITLE = 27;
  public static final int MSG_NO_CLASSES = 28;
  public static final int MSG_CHECKOUT_FAILED_TITLE = 29;
  public static final int MSG_CHECKOUT_FAILED = 30;
  public static final int ANONYMOUS_CLASS = 31;


  /**
   * The trailing comma after the last entry is allowed in a Java array initializer and adds no
   * element, so the array still has 32 entries.
   */
  private static final Object[] contents = {
    "Override Methods",
    "overrideMethod.png",
    "O&verride Methods...",
    "&Methods:",
    "Select Methods to Override",
    "The methods shown in boldface are abstract methods that must be implemented by non-abstract types.",
    "&Class:",
    "Class:",
    "&Group by Class",
    "Inherited Classes",
    "Copy &Javadoc",
    "TODO: {0} this {1} {2}method",
    "Implement",
    "Override",
    "abstract",
    "Override Methods Progress",
    "Parsing class {0}...",
    "Parsing superclass {0}...",
    "Read Error",
    "Cannot read source file.",
    "Read-only File",
    "The selected file is read-only.",
    "Not a Source File",
    "The selected file is not a Java source file.",
    "The selected file contains no classes.",
    "Class Not Found",
    "Could not find class {0}.",
    "No Classes",
    "{0} has no classes to override. (This error can happen as a result of a syntax error.)",
    "Checkout Failed",
    "Failed to checkout file {0} from the version control system.",
    "Anonymous {0} Class",
  };

    /**
     * No-argument constructor so the bundle can be created without arguments; it has no state
     * beyond the static array.
     */
    public Res_en () {
    }
  


}
