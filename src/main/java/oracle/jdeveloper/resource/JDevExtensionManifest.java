/*
 * Supplies user-visible texts and image paths as a Java resource bundle: a fixed table of
 * key/value pairs, a lazily cached bundle lookup, and one public String constant for each key.
 * Callers pass a constant to get, res or format. Those go through getBundle, which on first use
 * asks ResourceBundle to load the bundle whose base name is this class, and the library then reads
 * the table through getContents. The only shared state is the cached bundle in instance, set once
 * and reused by every later lookup. Each constant's value must stay identical to a key in
 * contents, because a lookup with an unknown key fails only at runtime.
 */
package oracle.jdeveloper.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Extends ListResourceBundle so the pairs returned by getContents serve as the bundle for the
 * default locale. A class in this package with a locale suffix, such as JDevExtensionManifest_de,
 * would be chosen by ResourceBundle.getBundle for that locale, and keys it lacks would fall back
 * to this one.
 */
public class JDevExtensionManifest extends ListResourceBundle {

  /**
   * Null until the first successful getBundle call. After that every lookup goes through this same
   * object, so the default locale in effect at that first call decides the language for as long as
   * the class is loaded.
   */
  private static ResourceBundle instance = null;

  /**
   * Loads the bundle on first use and caches it. ResourceBundle.getBundle resolves the base name
   * against the default locale and throws MissingResourceException if no bundle of that name is
   * found; in that case instance stays null and the next call tries again.
   */
  public static final ResourceBundle getBundle() {
    // Only null is checked, so a bundle that has loaded once is never replaced.
    if (instance == null)
      instance =
          ResourceBundle.getBundle("oracle.jdeveloper.resource.JDevExtensionManifest");
    // May return a locale-specific subclass rather than this class, with this class acting as its
    // parent for missing keys.
    return instance;
  }

  /**
   * Returns the text stored for key. getString throws MissingResourceException when neither the
   * bundle nor a parent holds the key, NullPointerException for a null key, and ClassCastException
   * for a non-String value; every value in the table below is a String. Example:
   * get(GALLERY_FOLDER_JAVA) returns "Java".
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Gives the same result as get through the same cached bundle, with the same exceptions for a
   * missing or null key.
   */
  public static String res(String key) {
    return get(key);
  }

  /**
   * Looks up the pattern for key and fills its {0}, {1} placeholders from arguments through
   * MessageFormat. No value in contents holds braces or apostrophes, so for these keys the result
   * equals get(key) and any arguments are ignored; for example format(XML_TECH, "x") returns
   * "XML". If a value gains a single quote, MessageFormat reads it as quoting and drops it from
   * the output.
   */
  public static String format(String key, Object... arguments) {
    return MessageFormat.format(get(key), arguments);
  }

  /**
   * ListResourceBundle calls this when it builds its key lookup, not this class. It returns the
   * static array itself, and the library copies it once into its own lookup table, so later
   * changes to the array are not seen by lookups.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a two-element array of key and text. ListResourceBundle rejects a null key or
   * value with NullPointerException when it loads the table, and a key repeated in a later row
   * replaces the earlier text. Values are returned verbatim, so the ampersands in labels such as
   * "New &Field..." reach callers unchanged. Strings split with + are joined at compile time into
   * one text, and the trailing space in each piece is what separates its words. The image rows
   * hold path strings only; this class never opens them.
   */
  static final Object[][] contents =
      { { "EXTENSION_NAME", "Oracle JDeveloper Fusion" },
        { "PRODUCT_SHORT_NAME", "JDeveloper" },
        { "EXTENSION_OWNER", "Oracle" },
        { "EXTENSION_DESCRIPTION", "Oracle JDeveloper" },
        { "PRODUCT_ICON",
          "/oracle/jdeveloper/icons/images/jdev_icon.gif" },
        { "PRODUCT_ABOUT_IMAGE",
          "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png" },
        { "PRODUCT_ABOUT_BANNER_IMAGE",
          "/oracle/jdevimpl/resource/images/jdev_about.png" },
        { "GALLERY_FOLDER_GENERAL", "General" },
        { "GALLERY_FOLDER_APPLICATIONS", "Applications" },
        { "GALLERY_FOLDER_PROJECTS", "Projects" },
        { "GALLERY_FOLDER_JAVA", "Java" },
        { "GALLERY_FOLDER_SWING_AWT", "Swing/AWT" },
        { "GALLERY_FOLDER_XML", "XML" },
        { "TEMPLATE_GENERIC_APP", "Generic Application" },
        { "TEMPLATE_GENERIC_APP_DESC",
          "Creates an application which includes a single project. The project is not preconfigured with JDeveloper technologies, but can be customized to include any technologies." 
        },
        { "TEMPLATE_GENERIC_PROJECT", "Generic Project" },
        { "TEMPLATE_GENERIC_PROJECT_DESC",
          "Creates a basic project. The project is not preconfigured with any JDeveloper technologies but can be customized to include any of the available technologies." 
        },
    
        { "TEMPLATE_JAVA_APP", "Java Desktop Application" },
        { "TEMPLATE_JAVA_APP_DESC",
          "Creates an application configured for building a generic Java application. The "
          + "new application will include a project that is preconfigured to use Java, " + "Swing, and JavaBeans technologies." 
        },
        { "TEMPLATE_JAVA_PROJECT", "Java Project" },
        { "TEMPLATE_JAVA_PROJECT_DESC",
          "Creates Java project preconfigured to use Java, " + "Swing, and JavaBeans technologies." 
        },
        { "TEMPLATE_JAVA_PROJECT_PACKAGE", "client" },
        { "TEMPLATE_JAVA_PROJECT_JPR_NAME", "Client.jpr" },
        { "TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE", "[$Auto]" },
        { "JAVA_TECH", "Java" },
        { "JAVA_TECH_DESC",
          "The Java programming language is a simple, object-oriented language designed to meet the challenges of application development in the context of heterogeneous, network-wide distributed environments." 
        },
        { "JAVA_BEANS_TECH", "JavaBeans" },
        { "JAVA_BEANS_TECH_DESC",
          "JavaBeans is a portable, platform-independent component model written in the Java programming language that enables developers to write reusable components." 
        },
        { "SWING_AWT_TECH", "Swing/AWT" },
        { "SWING_AWT_TECH_DESC",
          "Swing and AWT provide APIs that support building cross-platform graphical user interfaces for Java-based client applications." 
        },
        { "XML_TECH", "XML" },
        { "XML_TECH_DESC",
          "Extensible Markup Language (XML) provides a syntax for describing and structuring data independent from application logic and is used extensively in web-based technologies." 
        },
        { "ANT_TECH", "Ant" },
        { "ANT_TECH_DESC",
          "Apache Ant is an XML-based build utility. Ant is similar in functionality to Make, but supports cross-platform builds and is easily extensible." 
        },
        { "JDEV_WORKSPACE", "JDeveloper &Application" },
        { "JDEV_PROJECT", "JDeveloper &Project" },
        { "JAVA_SOURCE_FILE", "&Java Source File" },
        { "JAVA_SERVER_PAGE", "Java&Server Page" },
        { "ACCESSORS_MENU_ITEM", "&Generate Accessors..." },
        { "CONSTRUCTOR_FROM_FIELDS_MENU_ITEM",
          "Generate Constructor fro&m Fields..." },
        { "CONSTRUCTORS_FROM_SUPERCLASS_MENU_ITEM",
          "Generate Constr&uctors from Superclass..." },
        { "GENERATE_HASHCODE_AND_EQUALS_MENU_ITEM",
          "Generate equa&ls() and hashCode()..." },
        { "NEW_FIELD_MENU_ITEM", "New &Field..." },
        { "NEW_EVENT_NOTIFICATION_MENU_ITEM",
          "Generate Event &Notification..." },
        { "DEPLOYMENT_SETTINGS", "Deployment" },
        { "XML_SCHEMA_SETTINGS", "XML Schemas" },
        { "COMPILER_SETTINGS", "Compiler" },
        { "NEW_PROJECT", "New &Project..." },
        { "NEW_EMPTY_PROJECT", "N&ew Empty Project..." },
        { "NEW_APPLICATION", "&New Application..." },
        { "OPEN_PROJECT", "Open P&roject..." },
        { "OPEN_PROJECT_TITLE", "Open Project" },
        { "APPLICATION_CONTENT", "Application Content" },
        { "QUICK_OUTLINE_ITEM", "&Quick Outline" },
        { "APPLICATION_MENU_LABEL", "&Application" },
        { "APPLICATION_ACTION_CATEGORY", "Application " },
        { "APPLICATION_REOPEN_MENU_LABEL", "&Reopen" },
        { "MANAGE_TEMPLATES_MENU_ITEM", "&Manage Templates..." },
        { "OPEN_APPLICATION_MENU_ITEM", "&Open Application..." },
        { "SOURCE_ACTION_CATEGORY", "Source" },
    
        { "CUE_CARDS_LABEL", "Cue Cards" },
        { "TUTORIALS_LABEL", "Tutorials" },
        { "DETAILED_HELP_LABEL", "Detailed Help" },
        { "SAMPLES_LABEL", "Samples" },
    
        { "JAVA_CATEGORY_TITLE", "Java Files" },
        { "JAVA_CATEGORY_DESCRIPTIVE_TEXT",
          "The Java Files category contains java classes and interfaces" 
        },
        { "JAVA_CLASS_WIZARD_DESCRIPTION",
          "Java Classes are fundamental to the java language.  This wizard makes it easy to create a java class." 
        },
        { "JAVA_CLASS_WIZARD_LABEL", "Java Class" },
        { "JAVA_INTERFACE_WIZARD_DESCRIPTION",
          "Interfaces are fundamental to the java language.  This wizard makes it easy to create an interface" 
        },
        { "JAVA_INTERFACE_WIZARD_LABEL", "Java Interface" },
        { "XML_CATEGORY_TITLE", "XML Files" },
        { "XML_CATEGORY_DESCRIPTIVE_TEXT",
          "The XML Files category contains xml files" 
        },
        { "XML_SIMPLE_XML_WIZARD_DESCRIPTION",
          "Create a new simple XML file" 
        },
        { "XML_SIMPLE_XML_WIZARD_LABEL", "XML File" },
    
        { "JAVA_TEMPLATE_LOCATION", "Java" },
        { "JAVA_STATEMENT_TEMPLATE_LOCATION", "Java Statements" },
        { "JAVA_HEADER_TEMPLATE_LOCATION", "Java Header" },
        { "JAVA_TYPE_MEMBERS_TEMPLATE_LOCATION", "Java Type Members" },
        { "JAVADOC_TEMPLATE_LOCATION", "Javadoc" },
        { "TEMPLATE_VARIABLE_CLASSNAME", "Class Name" },
        { "TEMPLATE_VARIABLE_CLASSNAME_DESC",
          "The name of the enclosing class" },
    
        { "TEMPLATE_VARIABLE_METHODNAME", "Method Name" },
        { "TEMPLATE_VARIABLE_METHODNAME_DESC",
          "The name of the current method" },
        { "TEMPLATE_VARIABLE_PACKAGENAME", "Package Name" },
        { "TEMPLATE_VARIABLE_PACKAGENAME_DESC",
          "The fully-qualified name of the current package" },
        { "TEMPLATE_VARIABLE_INDEX", "Name For Index" },
        { "TEMPLATE_VARIABLE_INDEX_DESC",
          "Suggest an unused name suitable for a local index variable, such as \"i\", \"j\", etc." 
        },
        { "TEMPLATE_VARIABLE_VARIABLES", "Variables" },
        { "TEMPLATE_VARIABLE_VARIABLES_DESC",
          "Choose from a list of visible variables" },
        { "TEMPLATE_VARIABLE_ARRAYS", "Arrays" },
        { "TEMPLATE_VARIABLE_ARRAYS_DESC",
          "Choose from a list of visible arrays" },
        { "TEMPLATE_VARIABLE_ARRAY_OF", "Array Of" },
        { "TEMPLATE_VARIABLE_ARRAY_OF_DESC",
          "Generates an array type from a given type, e.g. String[] from String" 
        },
        { "TEMPLATE_VARIABLE_ARRAY_OF_PARAM",
          "The type to be converted into an array" },
        { "TEMPLATE_VARIABLE_ARRAY_TYPE", "Array Type" },
        { "TEMPLATE_VARIABLE_ARRAY_TYPE_DESC",
          "The Java type of the array passed as the parameter, e.g. String from String[]" 
        },
        { "TEMPLATE_VARIABLE_ARRAY_TYPE_PARAM",
          "The array to find the type of" },
        { "TEMPLATE_VARIABLE_TYPE_OF", "Type Of" },
        { "TEMPLATE_VARIABLE_TYPE_OF_DESC",
          "The Java type of the parameter, e.g. String from myString;" },
        { "TEMPLATE_VARIABLE_TYPE_OF_PARAM",
          "Something to find the type of" },
        { "TEMPLATE_VARIABLE_OF_TYPE", "Variable Of Type" },
        { "TEMPLATE_VARIABLE_OF_TYPE_DESC",
          "Choose from a list of visible variables of the given type" 
        },
        { "TEMPLATE_VARIABLE_OF_TYPE_PARAM",
          "The type of the variable to insert" },
        { "TEMPLATE_VARIABLE_NAME_FROM_TYPE", "Name From Type" },
        { "TEMPLATE_VARIABLE_NAME_FROM_TYPE_DESC",
          "Suggest a unused name based on a type, e.g. s from String" 
        },
        { "TEMPLATE_VARIABLE_NAME_FROM_TYPE_PARAM",
          "The type to base the suggestion for a the name on." 
        },
        { "TEMPLATE_VARIABLE_LIST_ELEMENT", "List Element Type" },
        { "TEMPLATE_VARIABLE_LIST_ELEMENT_DESC",
          "The type of the content of a List variable, e.g. String from LinkedList<String>" 
        },
        { "TEMPLATE_VARIABLE_LIST_ELEMENT_PARAM",
          "A reference to a variable which is a java.util.List type e.g. List, ArrayList, LinkedList" 
        },
        { "TEMPLATE_VARIABLE_COLLECTION_ELEMENT",
          "Collection Element Type" },
        { "TEMPLATE_VARIABLE_COLLECTION_ELEMENT_DESC",
          "The type of the content of a Collection, e.g. String from HashSet<String>" 
        },
        { "TEMPLATE_VARIABLE_COLLECTION_ELEMENT_PARAM",
          "A reference to a variable which is a java.util.Collection type e.g. Collection, Set, List, ArrayList" 
        },
        { "TEMPLATE_VARIABLE_ITERABLE_ELEMENT", "Iterable Element Type" },
        { "TEMPLATE_VARIABLE_ITERABLE_ELEMENT_DESC",
          "The type of the content of an Iterable, e.g. String from Queue<String>" 
        },
        { "TEMPLATE_VARIABLE_ITERABLE_ELEMENT_PARAM",
          "A reference to a variable which is a java.util.Iterable type e.g. Queue, Collection, Set, List, ArrayList" 
        },
        { "TEMPLATE_VARIABLE_MAP_KEY_ELEMENT", "Map Key Type" },
        { "TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_DESC",
          "The type of the keys of a Map variable, e.g. String from a variable whose type is HashMap<String, JButton>" 
        },
        { "TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_PARAM",
          "A reference to a variable which is a java.util.Map type e.g. Map, HashMap" 
        },
        { "TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT", "Map Value Type" },
        { "TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_DESC",
          "The type of the values of a Map variable, e.g. JButton from a variable whose type is HashMap<String, JButton>" 
        },
        { "TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_PARAM",
          "A reference to a variable which is a java.util.Map type e.g. Map, HashMap" 
        },
        { "TEMPLATE_VARIABLE_CATCH", "Catch" },
        { "TEMPLATE_VARIABLE_CATCH_DESC",
          "Default catch clauses for each uncaught exception type" },
        { "TEMPLATE_VARIABLE_CATCH_PARAM",
          "The code to analyse for uncaught exceptions (Usually the Selection variable)" 
        },
        { "PRODUCT_ICON_48",
          "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png" },
        { "PRODUCT_ICON_64",
          "/oracle/jdeveloper/icons/images/jdev_logo_64x64.png" } };

  /**
   * Each key constant holds the same text as its own name and as a row key in contents, so callers
   * refer to entries through the compiler instead of a literal. A constant whose value matches no
   * row still compiles, but get then throws MissingResourceException.
   */
  public static final String EXTENSION_NAME = "EXTENSION_NAME";

  public static final String PRODUCT_SHORT_NAME = "PRODUCT_SHORT_NAME";

  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

  public static final String EXTENSION_DESCRIPTION =
    "EXTENSION_DESCRIPTION";

  /**
   * Image keys. get returns a path string, not an image, and nothing here checks that the path
   * exists.
   */
  public static final String PRODUCT_ICON = "PRODUCT_ICON";

  public static final String PRODUCT_ABOUT_IMAGE = "PRODUCT_ABOUT_IMAGE";

  public static final String PRODUCT_ABOUT_BANNER_IMAGE =
    "PRODUCT_ABOUT_BANNER_IMAGE";

  /**
   * Gallery folder labels. For example, get(GALLERY_FOLDER_SWING_AWT) returns "Swing/AWT", slash
   * included.
   */
  public static final String GALLERY_FOLDER_GENERAL =
    "GALLERY_FOLDER_GENERAL";

  public static final String GALLERY_FOLDER_APPLICATIONS =
    "GALLERY_FOLDER_APPLICATIONS";

  public static final String GALLERY_FOLDER_PROJECTS =
    "GALLERY_FOLDER_PROJECTS";

  public static final String GALLERY_FOLDER_JAVA = "GALLERY_FOLDER_JAVA";

  public static final String GALLERY_FOLDER_SWING_AWT =
    "GALLERY_FOLDER_SWING_AWT";

  public static final String GALLERY_FOLDER_XML = "GALLERY_FOLDER_XML";

  /**
   * Template keys come in pairs: a short name key and the same name with _DESC for its longer
   * description.
   */
  public static final String TEMPLATE_GENERIC_APP =
    "TEMPLATE_GENERIC_APP";

  public static final String TEMPLATE_GENERIC_APP_DESC =
    "TEMPLATE_GENERIC_APP_DESC";

  public static final String TEMPLATE_GENERIC_PROJECT =
    "TEMPLATE_GENERIC_PROJECT";

  public static final String TEMPLATE_GENERIC_PROJECT_DESC =
    "TEMPLATE_GENERIC_PROJECT_DESC";

  public static final String TEMPLATE_JAVA_APP = "TEMPLATE_JAVA_APP";

  /**
   * The matching text is built from three literals joined with +, which form one compile-time
   * constant before the bundle ever sees it.
   */
  public static final String TEMPLATE_JAVA_APP_DESC =
    "TEMPLATE_JAVA_APP_DESC";

  public static final String TEMPLATE_JAVA_PROJECT =
    "TEMPLATE_JAVA_PROJECT";

  public static final String TEMPLATE_JAVA_PROJECT_DESC =
    "TEMPLATE_JAVA_PROJECT_DESC";

  /**
   * Defaults for a new Java project, a package name and a project file name. They are read through
   * get like any label and come back as "client" and "Client.jpr".
   */
  public static final String TEMPLATE_JAVA_PROJECT_PACKAGE =
    "TEMPLATE_JAVA_PROJECT_PACKAGE";

  public static final String TEMPLATE_JAVA_PROJECT_JPR_NAME =
    "TEMPLATE_JAVA_PROJECT_JPR_NAME";

  /**
   * Its value is the bracketed marker "[$Auto]". get returns it as is, and format leaves it
   * unchanged too because it holds no braces.
   */
  public static final String TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE =
    "TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE";

  /**
   * Technology keys pair a name with a _DESC text, for example ANT_TECH with ANT_TECH_DESC.
   */
  public static final String JAVA_TECH = "JAVA_TECH";

  public static final String JAVA_TECH_DESC = "JAVA_TECH_DESC";

  public static final String JAVA_BEANS_TECH = "JAVA_BEANS_TECH";

  public static final String JAVA_BEANS_TECH_DESC =
    "JAVA_BEANS_TECH_DESC";

  public static final String SWING_AWT_TECH = "SWING_AWT_TECH";

  public static final String SWING_AWT_TECH_DESC = "SWING_AWT_TECH_DESC";

  public static final String XML_TECH = "XML_TECH";

  public static final String XML_TECH_DESC = "XML_TECH_DESC";

  public static final String ANT_TECH = "ANT_TECH";

  public static final String ANT_TECH_DESC = "ANT_TECH_DESC";

  /**
   * Menu and action labels. Their values carry an ampersand inside the text, which this class
   * passes through untouched.
   */
  public static final String JDEV_WORKSPACE = "JDEV_WORKSPACE";

  public static final String JDEV_PROJECT = "JDEV_PROJECT";

  public static final String JAVA_SOURCE_FILE = "JAVA_SOURCE_FILE";

  public static final String JAVA_SERVER_PAGE = "JAVA_SERVER_PAGE";

  public static final String ACCESSORS_MENU_ITEM =
    "ACCESSORS_MENU_ITEM";

  public static final String CONSTRUCTOR_FROM_FIELDS_MENU_ITEM =
    "CONSTRUCTOR_FROM_FIELDS_MENU_ITEM";

  public static final String CONSTRUCTORS_FROM_SUPERCLASS_MENU_ITEM =
    "CONSTRUCTORS_FROM_SUPERCLASS_MENU_ITEM";

  public static final String GENERATE_HASHCODE_AND_EQUALS_MENU_ITEM =
    "GENERATE_HASHCODE_AND_EQUALS_MENU_ITEM";

  public static final String NEW_FIELD_MENU_ITEM = "NEW_FIELD_MENU_ITEM";

  public static final String NEW_EVENT_NOTIFICATION_MENU_ITEM =
    "NEW_EVENT_NOTIFICATION_MENU_ITEM";

  /**
   * Settings page names. Unlike the menu labels around them, these values have no ampersand.
   */
  public static final String DEPLOYMENT_SETTINGS =
    "DEPLOYMENT_SETTINGS";

  public static final String XML_SCHEMA_SETTINGS =
    "XML_SCHEMA_SETTINGS";

  public static final String COMPILER_SETTINGS = "COMPILER_SETTINGS";

  /**
   * Project and application actions. OPEN_PROJECT and OPEN_PROJECT_TITLE are separate keys: the
   * first value has an ampersand and an ellipsis, the second is plain text.
   */
  public static final String NEW_PROJECT = "NEW_PROJECT";

  public static final String NEW_EMPTY_PROJECT = "NEW_EMPTY_PROJECT";

  public static final String NEW_APPLICATION = "NEW_APPLICATION";

  public static final String OPEN_PROJECT = "OPEN_PROJECT";

  public static final String OPEN_PROJECT_TITLE = "OPEN_PROJECT_TITLE";

  public static final String APPLICATION_CONTENT =
    "APPLICATION_CONTENT";

  public static final String QUICK_OUTLINE_ITEM = "QUICK_OUTLINE_ITEM";

  public static final String APPLICATION_MENU_LABEL =
    "APPLICATION_MENU_LABEL";

  /**
   * The value for this key ends with a space, and get returns that space as part of the text.
   */
  public static final String APPLICATION_ACTION_CATEGORY =
    "APPLICATION_ACTION_CATEGORY";

  public static final String APPLICATION_REOPEN_MENU_LABEL =
    "APPLICATION_REOPEN_MENU_LABEL";

  public static final String MANAGE_TEMPLATES_MENU_ITEM =
    "MANAGE_TEMPLATES_MENU_ITEM";

  public static final String OPEN_APPLICATION_MENU_ITEM =
    "OPEN_APPLICATION_MENU_ITEM";

  public static final String SOURCE_ACTION_CATEGORY =
    "SOURCE_ACTION_CATEGORY";

  /**
   * Labels for kinds of help content, each a plain one- or two-word text.
   */
  public static final String CUE_CARDS_LABEL = "CUE_CARDS_LABEL";

  public static final String TUTORIALS_LABEL = "TUTORIALS_LABEL";

  public static final String DETAILED_HELP_LABEL =
    "DETAILED_HELP_LABEL";

  public static final String SAMPLES_LABEL = "SAMPLES_LABEL";

  /**
   * Gallery category and wizard texts. Each title or label key has a companion key with a longer
   * descriptive text.
   */
  public static final String JAVA_CATEGORY_TITLE = "JAVA_CATEGORY_TITLE";

  public static final String JAVA_CATEGORY_DESCRIPTIVE_TEXT =
    "JAVA_CATEGORY_DESCRIPTIVE_TEXT";

  public static final String JAVA_CLASS_WIZARD_DESCRIPTION =
    "JAVA_CLASS_WIZARD_DESCRIPTION";

  public static final String JAVA_CLASS_WIZARD_LABEL =
    "JAVA_CLASS_WIZARD_LABEL";

  public static final String JAVA_INTERFACE_WIZARD_DESCRIPTION =
    "JAVA_INTERFACE_WIZARD_DESCRIPTION";

  public static final String JAVA_INTERFACE_WIZARD_LABEL =
    "JAVA_INTERFACE_WIZARD_LABEL";

  public static final String XML_CATEGORY_TITLE = "XML_CATEGORY_TITLE";

  public static final String XML_CATEGORY_DESCRIPTIVE_TEXT =
    "XML_CATEGORY_DESCRIPTIVE_TEXT";

  public static final String XML_SIMPLE_XML_WIZARD_DESCRIPTION =
    "XML_SIMPLE_XML_WIZARD_DESCRIPTION";

  public static final String XML_SIMPLE_XML_WIZARD_LABEL =
    "XML_SIMPLE_XML_WIZARD_LABEL";

  /**
   * Names of template locations, returned as plain labels.
   */
  public static final String JAVA_TEMPLATE_LOCATION =
    "JAVA_TEMPLATE_LOCATION";

  public static final String JAVA_STATEMENT_TEMPLATE_LOCATION =
    "JAVA_STATEMENT_TEMPLATE_LOCATION";

  public static final String JAVA_HEADER_TEMPLATE_LOCATION =
    "JAVA_HEADER_TEMPLATE_LOCATION";

  public static final String JAVA_TYPE_MEMBERS_TEMPLATE_LOCATION =
    "JAVA_TYPE_MEMBERS_TEMPLATE_LOCATION";

  public static final String JAVADOC_TEMPLATE_LOCATION =
    "JAVADOC_TEMPLATE_LOCATION";

  /**
   * Template variable keys follow a pattern: the base key is the display name, _DESC is its
   * description, and _PARAM describes the argument for variables that take one. The six from
   * CLASSNAME to ARRAYS have no _PARAM key.
   */
  public static final String TEMPLATE_VARIABLE_CLASSNAME =
    "TEMPLATE_VARIABLE_CLASSNAME";

  public static final String TEMPLATE_VARIABLE_CLASSNAME_DESC =
    "TEMPLATE_VARIABLE_CLASSNAME_DESC";

  public static final String TEMPLATE_VARIABLE_METHODNAME =
    "TEMPLATE_VARIABLE_METHODNAME";

  public static final String TEMPLATE_VARIABLE_METHODNAME_DESC =
    "TEMPLATE_VARIABLE_METHODNAME_DESC";

  public static final String TEMPLATE_VARIABLE_PACKAGENAME =
    "TEMPLATE_VARIABLE_PACKAGENAME";

  public static final String TEMPLATE_VARIABLE_PACKAGENAME_DESC =
    "TEMPLATE_VARIABLE_PACKAGENAME_DESC";

  public static final String TEMPLATE_VARIABLE_INDEX =
    "TEMPLATE_VARIABLE_INDEX";

  public static final String TEMPLATE_VARIABLE_INDEX_DESC =
    "TEMPLATE_VARIABLE_INDEX_DESC";

  public static final String TEMPLATE_VARIABLE_VARIABLES =
    "TEMPLATE_VARIABLE_VARIABLES";

  public static final String TEMPLATE_VARIABLE_VARIABLES_DESC =
    "TEMPLATE_VARIABLE_VARIABLES_DESC";

  public static final String TEMPLATE_VARIABLE_ARRAYS =
    "TEMPLATE_VARIABLE_ARRAYS";

  public static final String TEMPLATE_VARIABLE_ARRAYS_DESC =
    "TEMPLATE_VARIABLE_ARRAYS_DESC";

  /**
   * From this variable to the end of the group, every base key has both a _DESC and a _PARAM
   * companion.
   */
  public static final String TEMPLATE_VARIABLE_ARRAY_OF =
    "TEMPLATE_VARIABLE_ARRAY_OF";

  public static final String TEMPLATE_VARIABLE_ARRAY_OF_DESC =
    "TEMPLATE_VARIABLE_ARRAY_OF_DESC";

  public static final String TEMPLATE_VARIABLE_ARRAY_OF_PARAM =
    "TEMPLATE_VARIABLE_ARRAY_OF_PARAM";

  public static final String TEMPLATE_VARIABLE_ARRAY_TYPE =
    "TEMPLATE_VARIABLE_ARRAY_TYPE";

  public static final String TEMPLATE_VARIABLE_ARRAY_TYPE_DESC =
    "TEMPLATE_VARIABLE_ARRAY_TYPE_DESC";

  public static final String TEMPLATE_VARIABLE_ARRAY_TYPE_PARAM =
    "TEMPLATE_VARIABLE_ARRAY_TYPE_PARAM";

  public static final String TEMPLATE_VARIABLE_TYPE_OF =
    "TEMPLATE_VARIABLE_TYPE_OF";

  public static final String TEMPLATE_VARIABLE_TYPE_OF_DESC =
    "TEMPLATE_VARIABLE_TYPE_OF_DESC";

  public static final String TEMPLATE_VARIABLE_TYPE_OF_PARAM =
    "TEMPLATE_VARIABLE_TYPE_OF_PARAM";

  public static final String TEMPLATE_VARIABLE_OF_TYPE =
    "TEMPLATE_VARIABLE_OF_TYPE";

  public static final String TEMPLATE_VARIABLE_OF_TYPE_DESC =
    "TEMPLATE_VARIABLE_OF_TYPE_DESC";

  public static final String TEMPLATE_VARIABLE_OF_TYPE_PARAM =
    "TEMPLATE_VARIABLE_OF_TYPE_PARAM";

  /**
   * The matching _DESC text gives the example of deriving a short name from a type, such as s from
   * String.
   */
  public static final String TEMPLATE_VARIABLE_NAME_FROM_TYPE =
    "TEMPLATE_VARIABLE_NAME_FROM_TYPE";

  public static final String TEMPLATE_VARIABLE_NAME_FROM_TYPE_DESC =
    "TEMPLATE_VARIABLE_NAME_FROM_TYPE_DESC";

  public static final String TEMPLATE_VARIABLE_NAME_FROM_TYPE_PARAM =
    "TEMPLATE_VARIABLE_NAME_FROM_TYPE_PARAM";

  public static final String TEMPLATE_VARIABLE_LIST_ELEMENT =
    "TEMPLATE_VARIABLE_LIST_ELEMENT";

  public static final String TEMPLATE_VARIABLE_LIST_ELEMENT_DESC =
    "TEMPLATE_VARIABLE_LIST_ELEMENT_DESC";

  public static final String TEMPLATE_VARIABLE_LIST_ELEMENT_PARAM =
    "TEMPLATE_VARIABLE_LIST_ELEMENT_PARAM";

  /**
   * The element-type variables for List, Collection, Iterable and the Map key and value each use
   * the same three-key layout; only the texts differ.
   */
  public static final String TEMPLATE_VARIABLE_COLLECTION_ELEMENT =
    "TEMPLATE_VARIABLE_COLLECTION_ELEMENT";

  public static final String TEMPLATE_VARIABLE_COLLECTION_ELEMENT_DESC =
    "TEMPLATE_VARIABLE_COLLECTION_ELEMENT_DESC";

  public static final String TEMPLATE_VARIABLE_COLLECTION_ELEMENT_PARAM =
    "TEMPLATE_VARIABLE_COLLECTION_ELEMENT_PARAM";

  public static final String TEMPLATE_VARIABLE_ITERABLE_ELEMENT =
    "TEMPLATE_VARIABLE_ITERABLE_ELEMENT";

  public static final String TEMPLATE_VARIABLE_ITERABLE_ELEMENT_DESC =
    "TEMPLATE_VARIABLE_ITERABLE_ELEMENT_DESC";

  public static final String TEMPLATE_VARIABLE_ITERABLE_ELEMENT_PARAM =
    "TEMPLATE_VARIABLE_ITERABLE_ELEMENT_PARAM";

  public static final String TEMPLATE_VARIABLE_MAP_KEY_ELEMENT =
    "TEMPLATE_VARIABLE_MAP_KEY_ELEMENT";

  public static final String TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_DESC =
    "TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_DESC";

  public static final String TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_PARAM =
    "TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_PARAM";

  public static final String TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT =
    "TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT";

  public static final String TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_DESC =
    "TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_DESC";

  /**
   * Holds the same text in contents as TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_PARAM, but it is a
   * separate key, so either text can be changed without affecting the other.
   */
  public static final String TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_PARAM =
    "TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_PARAM";

  /**
   * Last template variable group. Its _PARAM text describes the code that is scanned for exception
   * types.
   */
  public static final String TEMPLATE_VARIABLE_CATCH =
    "TEMPLATE_VARIABLE_CATCH";

  public static final String TEMPLATE_VARIABLE_CATCH_DESC =
    "TEMPLATE_VARIABLE_CATCH_DESC";

  public static final String TEMPLATE_VARIABLE_CATCH_PARAM =
    "TEMPLATE_VARIABLE_CATCH_PARAM";

  /**
   * Size-specific icon keys. PRODUCT_ICON_48 maps to the same path as PRODUCT_ABOUT_IMAGE, but as
   * a separate row, so changing one leaves the other as it is; PRODUCT_ICON_64 names a 64x64 file.
   */
  public static final String PRODUCT_ICON_48 = "PRODUCT_ICON_48";

  public static final String PRODUCT_ICON_64 = "PRODUCT_ICON_64";

}
