/*
 * Supplies the Japanese-locale values for the same resource keys as the default bundle.
 * ResourceBundle.getBundle picks this class for a Japanese locale because of the _ja suffix, and
 * any key missing here is served by ExtensionManifest as the parent. getContents returns the rows
 * in contents, and the key constants repeat the default bundle's, so code can use either class's
 * names.
 */
package oracle.jdeveloper.resource;

import java.util.ListResourceBundle;

public class ExtensionManifest_ja extends ListResourceBundle {

    /**
     * Holds the same keys in the same order as ExtensionManifest.contents, with translated values.
     * Each key must be spelled exactly as in the default bundle, because a misspelled key here
     * would not replace the default text and the English value would show through parent fallback.
     */
    static final Object[][] contents = {
      { "HOSTED_STUDIO_EXTENSION_DESCRIPTION", "Studio Editionのホスト・ヘルプで、ホストされるヘルプ・コンテンツが提供されます"},
      { "PRODUCT_ICON", "/oracle/jdeveloper/icons/images/jdev_icon.gif"},
      { "TEMPLATE_JAVA_APP_PACKAGE", "client"},
      { "PRODUCT_ABOUT_BANNER_IMAGE", "/oracle/jdevimpl/resource/images/jdev_about.png"},
      { "PRODUCT_SHORT_NAME", "JDeveloper"},
      { "HOSTED_J2EE_EXTENSION_NAME", "J2EE Editionのホスト・ヘルプ"},
      { "STUDIO_SDK_EXTENSION_DESCRIPTION", "Studio Editionの拡張機能開発の例と情報"},
      { "TEMPLATE_NONE", "テンプレートなし[すべてのテクノロジ]"},
      { "LOCAL_J2EE_EXTENSION_NAME", "J2EE Editionのローカル・ヘルプ"},
      { "EXTENSION_DESCRIPTION", "Oracle JDeveloper"},
      { "LOCAL_J2EE_EXTENSION_DESCRIPTION", "J2EE Editionのローカル・ヘルプで、ローカルのヘルプ・コンテンツが提供されます"},
      { "JAVA_SDK_EXTENSION_DESCRIPTION", "Java Editionの拡張機能開発の例と情報"},
      { "HOSTED_JAVA_EXTENSION_NAME", "Java Editionのホスト・ヘルプ"},
      { "LOCAL_STUDIO_EXTENSION_DESCRIPTION", "Studio Editionのローカル・ヘルプで、ローカルのヘルプ・コンテンツが提供されます"},
      { "TEMPLATE_JAVA_APP_NAME", "アプリケーション"},
      { "LOCAL_JAVA_EXTENSION_NAME", "Java Editionのローカル・ヘルプ"},
      { "PRODUCT_ABOUT_IMAGE", "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png"},
      { "LOCAL_JAVA_EXTENSION_DESCRIPTION", "Java Editionのローカル・ヘルプで、ローカルのヘルプ・コンテンツが提供されます"},
      { "TEMPLATE_NONE_EMPTY_PROJECT", "空のプロジェクト"},
      { "MYPACKAGE", "pkg"},
      { "TEMPLATE_NONE_DESC", "このアプリケーション・テンプレートは、すべてのJDeveloperテクノロジへの容易なアクセスを可能にするよう構成された単一プロジェクトで構成されています。"},
      { "JAVA_SDK_EXTENSION_NAME", "Java Editionのソフトウェア開発キット"},
      { "HOSTED_J2EE_EXTENSION_DESCRIPTION", "J2EE Editionのホスト・ヘルプで、ホストされるヘルプ・コンテンツが提供されます"},
      { "HOSTED_STUDIO_EXTENSION_NAME", "Studio Editionのホスト・ヘルプ"},
      { "J2EE_SDK_EXTENSION_DESCRIPTION", "J2EE Editionの拡張機能開発の例と情報"},
      { "EXTENSION_NAME", "Oracle JDeveloper"},
      { "LOCAL_STUDIO_EXTENSION_NAME", "Studio Editionのローカル・ヘルプ"},
      { "TEMPLATE_JAVA_APP", "Javaアプリケーション[Java、Swing]"},
      { "J2EE_SDK_EXTENSION_NAME", "J2EE Editionのソフトウェア開発キット"},
      { "STUDIO_SDK_EXTENSION_NAME", "Studio Editionのソフトウェア開発キット"},
      { "TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE", "[$Auto]"},
      { "HOSTED_JAVA_EXTENSION_DESCRIPTION", "Java Editionのホスト・ヘルプで、ホストされるヘルプ・コンテンツが提供されます   "},
      { "TEMPLATE_JAVA_APP_PROJECT", "Client.jpr"},
      { "TEMPLATE_JAVA_APP_DESC", "このアプリケーション・テンプレートは、一般Javaアプリケーションの構築用に構成されています。これは、ソース・コード(Java、Swing/JFC、およびJavaBeans)用のプロジェクト1つで構成されています。"},
      { "EXTENSION_OWNER", "Oracle"},
      { "TEMPLATE_ASK_USER_FOR_PROJECT_MACRO", "[$ユーザーにプロジェクト名を問い合わせる]"}
    };

    /**
     * These constants have the same names and values as those in ExtensionManifest. As
     * compile-time String constants they are copied into calling code, and each must equal a key
     * in contents to be usable with getString.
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
     * getBundle needs this public no-argument constructor to create the bundle by reflection.
     */
    public ExtensionManifest_ja() {
    }

    /**
     * Hands back the shared static array itself. ListResourceBundle reads it once to build its
     * lookup table, and ResourceBundle falls back to the parent ExtensionManifest bundle for keys
     * not found in it.
     */
    public Object[][] getContents() {
      return contents;
    }
}
