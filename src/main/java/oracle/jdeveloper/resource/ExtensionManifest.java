/*
 * Supplies the default-locale text and resource paths for a ListResourceBundle. getContents hands
 * ResourceBundle the key/value rows in contents, and the String constants give callers the same
 * key names to pass to getString or getObject. ResourceBundle builds its lookup table from the
 * rows on first access, so lookups use the rows, not the constants. Locale-specific bundles in the
 * same package with a suffixed class name, such as the Japanese one, are searched first and fall
 * back here for any key they lack.
 */
package oracle.jdeveloper.resource;

import java.util.ListResourceBundle;

public class ExtensionManifest extends ListResourceBundle {

    /**
     * Each row is a two-element array of a key then a value, and ListResourceBundle reads element
     * 0 as the String key and element 1 as the value, so a row of any other shape breaks loading.
     * Row order carries no meaning because lookups go through the table built from these rows.
     * Values are returned verbatim, so whitespace inside the quotes, as at the end of some
     * descriptions, is part of the text.
     */
    static final Object[][] contents = {
      { "HOSTED_STUDIO_EXTENSION_DESCRIPTION", "Hosted Help for Studio Edition provides help content that is hosted"},
      { "PRODUCT_ICON", "/oracle/jdeveloper/icons/images/jdev_icon.gif"},
      { "TEMPLATE_JAVA_APP_PACKAGE", "client"},
      { "PRODUCT_ABOUT_BANNER_IMAGE", "/oracle/jdevimpl/resource/images/jdev_about.png"},
      { "PRODUCT_SHORT_NAME", "JDeveloper"},
      { "HOSTED_J2EE_EXTENSION_NAME", "Hosted Help for J2EE Edition"},
      { "STUDIO_SDK_EXTENSION_DESCRIPTION", "Examples and information for developing extensions for the studio edition"},
      { "TEMPLATE_NONE", "No Template [All Technologies]"},
      { "LOCAL_J2EE_EXTENSION_NAME", "Local Help for J2EE Edition"},
      { "EXTENSION_DESCRIPTION", "Oracle JDeveloper"},
      { "LOCAL_J2EE_EXTENSION_DESCRIPTION", "Local Help for J2EE Edition provides help content that is local"},
      { "JAVA_SDK_EXTENSION_DESCRIPTION", "Examples and information for developing extensions for the java edition"},
      { "HOSTED_JAVA_EXTENSION_NAME", "Hosted Help for Java Edition"},
      { "LOCAL_STUDIO_EXTENSION_DESCRIPTION", "Local Help for Studio Edition provides help content that is local"},
      { "TEMPLATE_JAVA_APP_NAME", "Application"},
      { "LOCAL_JAVA_EXTENSION_NAME", "Local Help for Java Edition"},
      { "PRODUCT_ABOUT_IMAGE", "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png"},
      { "LOCAL_JAVA_EXTENSION_DESCRIPTION", "Local Help for Java Edition provides help content that is local"},
      { "TEMPLATE_NONE_EMPTY_PROJECT", "Empty Project"},
      { "MYPACKAGE", "pkg"},
      { "TEMPLATE_NONE_DESC", "This application template consists of a single project configured to allow easy access to all JDeveloper technologies."},
      { "JAVA_SDK_EXTENSION_NAME", "Software Development Kit for Java Edition"},
      { "HOSTED_J2EE_EXTENSION_DESCRIPTION", "Hosted Help for J2EE Edition provides help content that is hosted   "},
      { "HOSTED_STUDIO_EXTENSION_NAME", "Hosted Help for Studio Edition"},
      { "J2EE_SDK_EXTENSION_DESCRIPTION", "Examples and information for developing extensions for the j2ee edition"},
      { "EXTENSION_NAME", "Oracle JDeveloper"},
      { "LOCAL_STUDIO_EXTENSION_NAME", "Local Help for Studio Edition"},
      { "TEMPLATE_JAVA_APP", "Java Application [Java, Swing]"},
      { "J2EE_SDK_EXTENSION_NAME", "Software Developer Kit for J2EE Edition"},
      { "STUDIO_SDK_EXTENSION_NAME", "Software Development Kit for Studio Edition"},
      { "TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE", "[$Auto]"},
      { "HOSTED_JAVA_EXTENSION_DESCRIPTION", "Hosted Help for Java Edition provides help content that is hosted   "},
      { "TEMPLATE_JAVA_APP_PROJECT", "Client.jpr"},
      { "TEMPLATE_JAVA_APP_DESC", "This application template is configured for building a generic Java application. It consists of one project for the source code (Java, Swing/JFC, and JavaBeans)."},
      { "EXTENSION_OWNER", "Oracle"},
      { "TEMPLATE_ASK_USER_FOR_PROJECT_MACRO", "[$Ask User for Project Name]"}
    };

    /**
     * Each constant's value equals its own name and matches one key in contents, so
     * getString(ExtensionManifest.PRODUCT_ICON) finds the PRODUCT_ICON row, and a value that
     * drifts from its row's key makes the lookup throw MissingResourceException. As compile-time
     * String constants they are copied into calling code, so callers must be recompiled if a value
     * changes.
     */
    public static final String HOSTED_STUDIO_EXTENSION_DESCRIPTION = "HOSTED_STUDIO_EXTENSION_DESCRIPTION";
    public static final String PRODUCT_ICON = "PRODUCT_ICON";
    public static final String TEMPLATE_JAVA_APP_PACKAGE = "TEMPLATE_JAVA_APP_PACKAGE";
    public static final String PRODUCT_ABOUT_BANNER_IMAGE = "PRODUCT_ABOUT_BANNER_IMAGE";
    public static final String PRODUCT_SHORT_NAME = "PRODUCT_SHORT_NAME";
    public static final String HOSTED_J2EE_EXTENSION_NAME = "HOSTED_J2EE_EXTENSION_NAME";
    public static final String STUDIO_SDK_EXTENSION_DESCRIPTION = "STUDIO_SDK_EXTENSION_DESCRIPTION";
    public static final String TEMPLATE_NONE = "TEMPLATE_NONE";
    public static final String LOCAL_J2EE_EXTENSION_NAME = "LOCAL_J2EE_EXTENSION_NAME";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
    public static final String LOCAL_J2EE_EXTENSION_DESCRIPTION = "LOCAL_J2EE_EXTENSION_DESCRIPTION";
    public static final String JAVA_SDK_EXTENSION_DESCRIPTION = "JAVA_SDK_EXTENSION_DESCRIPTION";
    public static final String HOSTED_JAVA_EXTENSION_NAME = "HOSTED_JAVA_EXTENSION_NAME";
    public static final String LOCAL_STUDIO_EXTENSION_DESCRIPTION = "LOCAL_STUDIO_EXTENSION_DESCRIPTION";
    public static final String TEMPLATE_JAVA_APP_NAME = "TEMPLATE_JAVA_APP_NAME";
    public static final String LOCAL_JAVA_EXTENSION_NAME = "LOCAL_JAVA_EXTENSION_NAME";
    public static final String PRODUCT_ABOUT_IMAGE = "PRODUCT_ABOUT_IMAGE";
    public static final String LOCAL_JAVA_EXTENSION_DESCRIPTION = "LOCAL_JAVA_EXTENSION_DESCRIPTION";
    public static final String TEMPLATE_NONE_EMPTY_PROJECT = "TEMPLATE_NONE_EMPTY_PROJECT";
    public static final String MYPACKAGE = "MYPACKAGE";
    public static final String TEMPLATE_NONE_DESC = "TEMPLATE_NONE_DESC";
    public static final String JAVA_SDK_EXTENSION_NAME = "JAVA_SDK_EXTENSION_NAME";
    public static final String HOSTED_J2EE_EXTENSION_DESCRIPTION = "HOSTED_J2EE_EXTENSION_DESCRIPTION";
    public static final String HOSTED_STUDIO_EXTENSION_NAME = "HOSTED_STUDIO_EXTENSION_NAME";
    public static final String J2EE_SDK_EXTENSION_DESCRIPTION = "J2EE_SDK_EXTENSION_DESCRIPTION";
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String LOCAL_STUDIO_EXTENSION_NAME = "LOCAL_STUDIO_EXTENSION_NAME";
    public static final String TEMPLATE_JAVA_APP = "TEMPLATE_JAVA_APP";
    public static final String J2EE_SDK_EXTENSION_NAME = "J2EE_SDK_EXTENSION_NAME";
    public static final String STUDIO_SDK_EXTENSION_NAME = "STUDIO_SDK_EXTENSION_NAME";
    public static final String TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE = "TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE";
    public static final String HOSTED_JAVA_EXTENSION_DESCRIPTION = "HOSTED_JAVA_EXTENSION_DESCRIPTION";
    public static final String TEMPLATE_JAVA_APP_PROJECT = "TEMPLATE_JAVA_APP_PROJECT";
    public static final String TEMPLATE_JAVA_APP_DESC = "TEMPLATE_JAVA_APP_DESC";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String TEMPLATE_ASK_USER_FOR_PROJECT_MACRO = "TEMPLATE_ASK_USER_FOR_PROJECT_MACRO";


    /**
     * ResourceBundle.getBundle creates the bundle by reflection through this public no-argument
     * constructor, so it must stay public and parameterless.
     */
    public ExtensionManifest() {
    }

    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle copies the
     * rows into its own table once per bundle, so later edits to the array do not reach a bundle
     * that is already loaded.
     */
    public Object[][] getContents() {
      return contents;
    }
}
