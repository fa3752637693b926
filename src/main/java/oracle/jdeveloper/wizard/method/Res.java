/*
 * Supplies the display strings and icon file name for the override-methods wizard. They sit in a
 * fixed array, and each int constant gives the position of its entry. One shared bundle is loaded
 * by BundleLoader while the class initializes, using this class's name and class loader. Every
 * static accessor except getInstance passes its key straight to the matching Impl method on that
 * shared bundle, so callers never need their own Res instance.
 */
package oracle.jdeveloper.wizard.method;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class Res extends ArrayResourceBundle {
    /**
     * Hands the base class the positional array; the constants below are positions in it, so
     * adding, removing or reordering an entry shifts every later key.
     */
    @Override
    protected Object[] getContents() {
      return Res.contents;
    }  
  /**
   * Set during static initialization of Res, before any accessor can run; the cast throws
   * ClassCastException if the loader returns a bundle of another type.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(Res.class.getName(),Res.class.getClassLoader());

  public static final ArrayResourceBundle getInstance(){
    return resources;
  }  
    
  /**
   * For example, getString(LOAD_FILE) asks for key 16, whose entry in this class's array is
   * "Parsing class {0}...".
   */
  public static String getString(final int key){
    return resources.getStringImpl(key);
  }
  
  public static char getChar(final int key){
    return resources.getCharImpl(key);
  }
  
  public static Integer getInteger(final int key){
    return resources.getIntegerImpl(key);
  }
  
  /**
   * Keys run from 0 to 31 with no gaps, matching the 32 entries of contents one for one.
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
   * Entries 11, 16, 17, 26, 28, 30 and 31 contain numbered placeholders such as {0}, so they need
   * arguments through format. WIZARD_ICON's entry is an image file name, not text.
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
    "Anonymous {0} Class"
  };

  /**
   * The array overload takes any number of arguments; the fixed overloads cover one to three, e.g.
   * format(METHOD_COMMENT, a, b, c) supplies the values for {0}, {1} and {2}.
   */
  public static String format(final int key, Object parm0[]){
    return resources.formatImpl(key,parm0);
  }
  
  public static String format(final int key, Object parm0){
    return resources.formatImpl(key,parm0);
  }
  
  public static String format(final int key, Object parm0, Object parm1){
    return resources.formatImpl(key,parm0,parm1);
  }
  
  public static String format(final int key, Object parm0, Object parm1, Object parm2){
    return resources.formatImpl(key,parm0,parm1,parm2);
  }
  
  /**
   * Only WIZARD_ICON holds an image file name, so it is the key that fits this and getImage.
   */
  public static Icon getIcon(final int key){
    return resources.getIconImpl(key);
  }
  
  public static Image getImage(final int key){
    return resources.getImageImpl(key);
  }
  
  public static char getMnemonic(final int key){
    return resources.getMnemonicImpl(key);
  }
  
  /**
   * The public no-argument constructor lets the class be instantiated reflectively.
   */
  public Res() {
  }
}
