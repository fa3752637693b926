/*
 * Supplies Japanese display text and image paths for the JDeveloper extension manifest through the
 * standard ListResourceBundle mechanism. The static contents table pairs each key with its value,
 * and getContents hands that table to ListResourceBundle, which reads it to answer key lookups.
 * The public String constants below the table are the keys themselves: each constant's value
 * spells out its own field name, and the table names them by qualified name so it can use keys
 * that are declared later in the class. Callers pass one of these constants to getString or
 * getObject on the bundle and receive the matching string.
 */
package oracle.jdeveloper.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks a class with the _ja suffix when the requested locale's language
 * is Japanese. Any key this class lacks is looked up in its parent bundle, if the family has one.
 * If no bundle in the chain holds the key, getString throws MissingResourceException rather than
 * returning null.
 */
public class JDevExtensionManifest_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this to get the key and value pairs it searches. It is the only
     * method this class supplies, so adding a new string means adding a row to contents, not
     * adding code here.
     */
    public Object[][] getContents() {
        // Hands back the static array itself, not a copy, so every call sees the same rows.
        return contents;
    }

    /**
     * Each row holds exactly two elements, a String key from the constants below and its value.
     * The rows are grouped under banner comments that match the constant groups. The keys are
     * referenced with the class name because a simple-name use of a static field declared later in
     * the class would not compile. The values are correct at run time only because every key is a
     * compile-time constant (a static final String set from a literal), so the compiler copies it
     * into this array. If a key were computed at run time, this array would be built first and
     * would hold null for it. Entries whose values are split with + are joined at compile time
     * into one string with nothing added between the halves. For example, the
     * TEMPLATE_JAVA_APP_DESC value is a single sentence that runs straight on from "Swingおよび" into
     * "JavaBeans". Some values are slash-rooted paths to images rather than display text; the
     * bundle returns them as plain strings.
     */
    static final Object[][] contents = {
            /**************************************************************************
   *
   * General Messages 
   * 
   **************************************************************************/
            {
                    JDevExtensionManifest_ja.EXTENSION_NAME, "Oracle JDeveloper Fusion"
            }, {JDevExtensionManifest_ja.PRODUCT_SHORT_NAME, "JDeveloper"},
            {JDevExtensionManifest_ja.EXTENSION_OWNER, "Oracle"}, {
                    JDevExtensionManifest_ja.EXTENSION_DESCRIPTION, "Oracle JDeveloper"
            },
            {JDevExtensionManifest_ja.PRODUCT_ICON, "/oracle/jdeveloper/icons/images/jdev_icon.gif"},
            {JDevExtensionManifest_ja.PRODUCT_ABOUT_IMAGE, "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png"},
            {JDevExtensionManifest_ja.PRODUCT_ABOUT_BANNER_IMAGE, "/oracle/jdevimpl/resource/images/jdev_about.png"},

            {JDevExtensionManifest_ja.GALLERY_FOLDER_GENERAL, "一般"},
            {JDevExtensionManifest_ja.GALLERY_FOLDER_APPLICATIONS, "アプリケーション"},
            {JDevExtensionManifest_ja.GALLERY_FOLDER_PROJECTS, "プロジェクト"},
            {JDevExtensionManifest_ja.GALLERY_FOLDER_JAVA, "Java"},
            {JDevExtensionManifest_ja.GALLERY_FOLDER_SWING_AWT, "Swing/AWT"},
            {JDevExtensionManifest_ja.GALLERY_FOLDER_XML, "XML"},

            {JDevExtensionManifest_ja.TEMPLATE_GENERIC_APP, "汎用アプリケーション"},
            {JDevExtensionManifest_ja.TEMPLATE_GENERIC_APP_DESC, "単一プロジェクトが含まれるアプリケーションを作成します。このプロジェクトはJDeveloperテクノロジを使用して事前構成されていませんが、任意のテクノロジを含めるようカスタマイズできます。"},
            {JDevExtensionManifest_ja.TEMPLATE_GENERIC_PROJECT, "汎用プロジェクト"},
            {JDevExtensionManifest_ja.TEMPLATE_GENERIC_PROJECT_DESC, "基本プロジェクトを作成します。このプロジェクトはJDeveloperテクノロジを使用して事前構成されていませんが、使用可能な任意のテクノロジを含めるようカスタマイズできます。"},
            {JDevExtensionManifest_ja.TEMPLATE_JAVA_APP, "Javaデスクトップ・アプリケーション"},
            {JDevExtensionManifest_ja.TEMPLATE_JAVA_APP_DESC, "汎用Javaアプリケーションの構築用に構成されたアプリケーションを作成します。新規アプリケーションには、Java、Swingおよび" +
                                     "JavaBeansテクノロジを使用するために事前構成されたプロジェクトが含まれます。"},
            {JDevExtensionManifest_ja.TEMPLATE_JAVA_PROJECT, "Javaプロジェクト"},
            {JDevExtensionManifest_ja.TEMPLATE_JAVA_PROJECT_DESC, "Java、SwingおよびJavaBeansテクノロジを使用するよう事前構成されたJavaプロジェクトを作成します。"},
            {JDevExtensionManifest_ja.TEMPLATE_JAVA_PROJECT_PACKAGE, "client"},
            {JDevExtensionManifest_ja.TEMPLATE_JAVA_PROJECT_JPR_NAME, "Client.jpr"},
            {JDevExtensionManifest_ja.TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE,
             "[$Auto]"},

            /**************************************************************************
   *
   * Technologies
   *
   **************************************************************************/

            {JDevExtensionManifest_ja.JAVA_TECH, "Java"},
            {JDevExtensionManifest_ja.JAVA_TECH_DESC, "Javaプログラミング言語は、ネットワーク全体に渡る異機種間分散環境における、アプリケーション開発の問題に対応するために設計された簡素なオブジェクト指向の言語です。"},
            {JDevExtensionManifest_ja.JAVA_BEANS_TECH, "JavaBeans"},
            {JDevExtensionManifest_ja.JAVA_BEANS_TECH_DESC, "JavaBeansは、開発者が再利用可能なコンポーネントを記述できるJavaプログラミング言語で記述された、移植可能でプラットフォームに依存しないコンポーネント・モデルです。"},
            {JDevExtensionManifest_ja.SWING_AWT_TECH, "Swing/AWT"},
            {JDevExtensionManifest_ja.SWING_AWT_TECH_DESC, "SwingおよびAWTは、Javaベースのクライアント・アプリケーションに対するクロス・プラットフォームのGraphical User Interfaceの作成をサポートするAPIを提供します。"},
            {JDevExtensionManifest_ja.XML_TECH, "XML"},
            {JDevExtensionManifest_ja.XML_TECH_DESC, "Extensible Markup Language (XML)はアプリケーション・ロジックに依存しないデータを記述および構築するための構文を備えており、Webベースのテクノロジで幅広く使用されています。"},
            {JDevExtensionManifest_ja.ANT_TECH, "Ant"},
            {JDevExtensionManifest_ja.ANT_TECH_DESC, "Apache Antは、XMLベースのビルド・ユーティリティです。Antの機能はmakeに似ていますが、クロス・プラットフォームのビルドをサポートしており、簡単に拡張できます。"},


            /**************************************************************************
   *
   * File Types
   *
   **************************************************************************/

            {JDevExtensionManifest_ja.JDEV_WORKSPACE, "JDeveloperアプリケーション(&A)"},
            {JDevExtensionManifest_ja.JDEV_PROJECT, "JDeveloperプロジェクト(&P)"},
            {JDevExtensionManifest_ja.JAVA_SOURCE_FILE, "Javaソース・ファイル(&J)"},
            {JDevExtensionManifest_ja.JAVA_SERVER_PAGE, "JavaServer Page(&S)"},
            {JDevExtensionManifest_ja.ACCESSORS_MENU_ITEM, "アクセッサの生成(&G)..."},
            {JDevExtensionManifest_ja.CONSTRUCTOR_FROM_FIELDS_MENU_ITEM, "フィールドからコンストラクタを生成(&M)..."},
            {JDevExtensionManifest_ja.CONSTRUCTORS_FROM_SUPERCLASS_MENU_ITEM,
             "スーパークラスからコンストラクタを生成(&U)..."},
            {JDevExtensionManifest_ja.GENERATE_HASHCODE_AND_EQUALS_MENU_ITEM, "equals()およびhashCode()の生成(&L)..."},
            {JDevExtensionManifest_ja.NEW_FIELD_MENU_ITEM, "新規フィールド(&F)..."},
            {JDevExtensionManifest_ja.NEW_EVENT_NOTIFICATION_MENU_ITEM, "イベント通知の生成(&N)..."},
            {JDevExtensionManifest_ja.DEPLOYMENT_SETTINGS, "デプロイメント"},
            {JDevExtensionManifest_ja.XML_SCHEMA_SETTINGS, "XMLスキーマ"},
            {JDevExtensionManifest_ja.COMPILER_SETTINGS, "コンパイラ"},
            {JDevExtensionManifest_ja.NEW_PROJECT, "新規プロジェクト(&P)..."},
            {JDevExtensionManifest_ja.NEW_EMPTY_PROJECT, "新規の空プロジェクト(&E)..."},
            {JDevExtensionManifest_ja.NEW_APPLICATION, "新規アプリケーション(&N)..."},
            {JDevExtensionManifest_ja.OPEN_PROJECT, "プロジェクトを開く(&R)..."},
            {JDevExtensionManifest_ja.OPEN_PROJECT_TITLE, "プロジェクトを開く"},
            {JDevExtensionManifest_ja.APPLICATION_CONTENT, "アプリケーション・コンテンツ"},
            {JDevExtensionManifest_ja.QUICK_OUTLINE_ITEM, "クイック・アウトライン(&Q)"},
            {JDevExtensionManifest_ja.APPLICATION_MENU_LABEL, "アプリケーション(&A)"},
            {JDevExtensionManifest_ja.APPLICATION_ACTION_CATEGORY, "アプリケーション "},
            {JDevExtensionManifest_ja.APPLICATION_REOPEN_MENU_LABEL, "再度開く(&R)"},
            {JDevExtensionManifest_ja.MANAGE_TEMPLATES_MENU_ITEM, "テンプレートの管理(&M)..."},
            {JDevExtensionManifest_ja.OPEN_APPLICATION_MENU_ITEM, "アプリケーションを開く(&O)..."},
            {JDevExtensionManifest_ja.SOURCE_ACTION_CATEGORY, "ソース"},
            {JDevExtensionManifest_ja.CUE_CARDS_LABEL, "キュー・カード"},
            {JDevExtensionManifest_ja.TUTORIALS_LABEL, "チュートリアル"},
            {JDevExtensionManifest_ja.DETAILED_HELP_LABEL, "詳細なヘルプ"},
            {JDevExtensionManifest_ja.SAMPLES_LABEL, "サンプル"},

            /* Java File Category */
            {JDevExtensionManifest_ja.JAVA_CATEGORY_TITLE, "Javaファイル"},
            {JDevExtensionManifest_ja.JAVA_CATEGORY_DESCRIPTIVE_TEXT,
             "Javaファイル・カテゴリにはJavaクラスおよびインタフェースが含まれます"},
            {JDevExtensionManifest_ja.JAVA_CLASS_WIZARD_DESCRIPTION,
             "JavaクラスはJava言語に必須です。このウィザードにより、Javaクラスを簡単に作成できます。"},
            {JDevExtensionManifest_ja.JAVA_CLASS_WIZARD_LABEL, "Javaクラス"},
            {JDevExtensionManifest_ja.JAVA_INTERFACE_WIZARD_DESCRIPTION,
             "インタフェースはJava言語に必須です。このウィザードにより、インタフェースを簡単に作成できます"},
            {JDevExtensionManifest_ja.JAVA_INTERFACE_WIZARD_LABEL, "Javaインタフェース"},

            /* XML File Category */
            {JDevExtensionManifest_ja.XML_CATEGORY_TITLE, "XMLファイル"},
            {JDevExtensionManifest_ja.XML_CATEGORY_DESCRIPTIVE_TEXT, "XMLファイル・カテゴリにはxmlファイルが含まれます"},
            {JDevExtensionManifest_ja.XML_SIMPLE_XML_WIZARD_DESCRIPTION, "新しい単純なXMLファイルの作成"},
            {JDevExtensionManifest_ja.XML_SIMPLE_XML_WIZARD_LABEL, "XMLファイル"},

            /**************************************************************************
   *
   * Code localization
   *
   **************************************************************************/
            {JDevExtensionManifest_ja.JAVA_TEMPLATE_LOCATION, "Java"},

            /**************************************************************************
   *
   * Code templates
   *
   **************************************************************************/
            {JDevExtensionManifest_ja.JAVA_STATEMENT_TEMPLATE_LOCATION, "Java文"},
            {JDevExtensionManifest_ja.JAVA_HEADER_TEMPLATE_LOCATION, "Javaヘッダー"},
            {JDevExtensionManifest_ja.JAVA_TYPE_MEMBERS_TEMPLATE_LOCATION, "Java型メンバー"},
            {JDevExtensionManifest_ja.JAVADOC_TEMPLATE_LOCATION, "Javadoc"},

            /**************************************************************************
   *
   * Code template variables
   *
   **************************************************************************/
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_CLASSNAME, "クラス名"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_CLASSNAME_DESC, "包含クラスの名前"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_METHODNAME, "メソッド名"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_METHODNAME_DESC, "現行メソッドの名前"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_PACKAGENAME, "パッケージ名"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_PACKAGENAME_DESC, "現行パッケージの完全修飾名"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_INDEX, "索引の名前"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_INDEX_DESC, "\"i\"、\"j\"などのローカル索引変数に適した未使用の名前の提案"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_VARIABLES, "変数"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_VARIABLES_DESC, "参照可能変数リストから選択"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAYS, "配列"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAYS_DESC, "参照可能配列リストから選択"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAY_OF, "指定の配列"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAY_OF_DESC, "指定した型からの配列型を生成 (例: Stringの場合はString[])"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAY_OF_PARAM, "配列に変換する型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAY_TYPE, "配列型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAY_TYPE_DESC,
             "パラメータとして渡される配列のJavaの型 (例: String[]の場合はString)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ARRAY_TYPE_PARAM, "指定した型を検索する配列"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_TYPE_OF, "指定の型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_TYPE_OF_DESC,
             "パラメータのJavaの型 (例: myStringの場合はString)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_TYPE_OF_PARAM, "指定した型を検索"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_OF_TYPE, "指定の型の変数"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_OF_TYPE_DESC, "指定した型の表示可能変数のリストから選択"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_OF_TYPE_PARAM, "挿入する変数の型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_NAME_FROM_TYPE, "指定の型からの名前"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_NAME_FROM_TYPE_DESC,
             "型に基づく未使用の名前の提案 (例: Stringの場合s)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_NAME_FROM_TYPE_PARAM, "提案する名前の基となる型。"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_LIST_ELEMENT, "リスト要素の型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_LIST_ELEMENT_DESC, "リスト変数のコンテンツの型 (例: LinkedList<String>の場合は文字列)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_LIST_ELEMENT_PARAM, "java.util.List型の変数への参照 (例: List、ArrayList、LinkedList)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_COLLECTION_ELEMENT, "コレクション要素の型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_COLLECTION_ELEMENT_DESC, "コレクションのコンテンツの型 (例: HashSet<String>の場合は文字列)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_COLLECTION_ELEMENT_PARAM, "java.util.Collection型の変数への参照 (例: Collection、Set、List、ArrayList)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ITERABLE_ELEMENT, "反復可能要素の型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ITERABLE_ELEMENT_DESC, "反復可能なコンテンツの型 (例: Queue<String>の場合はString)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_ITERABLE_ELEMENT_PARAM, "java.util.Iterable型の変数への参照 (例: Queue、Collection、Set、List、ArrayList)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_MAP_KEY_ELEMENT, "マップ・キーの型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_DESC, "マップ変数のキーの型 (例: 型がHashMap<String, JButton>の変数の場合String)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_MAP_KEY_ELEMENT_PARAM, "java.util.Map型の変数への参照 (例: Map、HashMap)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT, "マップ値の型"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_DESC, "マップ変数の値の型 (例: 型がHashMap<String, JButton>の変数の場合JButton)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_PARAM, "java.util.Map型の変数への参照 (例: Map、HashMap)"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_CATCH, "catch"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_CATCH_DESC, "捕捉されない各例外タイプのデフォルトのcatch句"},
            {JDevExtensionManifest_ja.TEMPLATE_VARIABLE_CATCH_PARAM, "捕捉されない例外の分析コード(通常は選択変数)"},

            /**************************************************************************
   *
   * Product Logos
   *
   **************************************************************************/

            {JDevExtensionManifest_ja.PRODUCT_ICON_48, "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png"},
            {JDevExtensionManifest_ja.PRODUCT_ICON_64, "/oracle/jdeveloper/icons/images/jdev_logo_64x64.png"},};

    /**************************************************************************
   *
   * The keys to use for getting resource strings from the bundle
   *
   **************************************************************************/

    /* General */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    /**
     * Like every key here, the string matches the field name exactly. The bundle matches on this
     * string, not on the field name, so any other bundle in the same family that serves this key
     * must use the identical spelling. Because the field is a compile-time constant, classes that
     * use it get a copy of the string built into them when they are compiled. Changing the value
     * therefore takes effect in those classes only after they are recompiled.
     */
    public static final String PRODUCT_SHORT_NAME = "PRODUCT_SHORT_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
    /**
     * In the table, this key and the two about-image keys map to image paths, not to translated
     * text. The path stored for PRODUCT_ABOUT_IMAGE is the same one stored for PRODUCT_ICON_48, so
     * a change to either file is seen through both keys.
     */
    public static final String PRODUCT_ICON = "PRODUCT_ICON";
    public static final String PRODUCT_ABOUT_IMAGE = "PRODUCT_ABOUT_IMAGE";
    public static final String PRODUCT_ABOUT_BANNER_IMAGE = "PRODUCT_ABOUT_BANNER_IMAGE";
    // Gallery
    public static final String GALLERY_FOLDER_GENERAL = "GALLERY_FOLDER_GENERAL";
    /**
     * In the table, the general, application and project folder names are translated, while the
     * Java, Swing/AWT and XML folder names keep their Latin spelling.
     */
    public static final String GALLERY_FOLDER_APPLICATIONS = "GALLERY_FOLDER_APPLICATIONS";
    public static final String GALLERY_FOLDER_PROJECTS = "GALLERY_FOLDER_PROJECTS";
    public static final String GALLERY_FOLDER_JAVA = "GALLERY_FOLDER_JAVA";
    public static final String GALLERY_FOLDER_SWING_AWT = "GALLERY_FOLDER_SWING_AWT";
    public static final String GALLERY_FOLDER_XML = "GALLERY_FOLDER_XML";
    /**
     * The template keys come in pairs: a short name key and a matching _DESC key whose value is
     * the longer sentence shown with it. A new template needs both rows in the table for this
     * locale to show both texts.
     */
    public static final String TEMPLATE_GENERIC_APP = "TEMPLATE_GENERIC_APP";
    public static final String TEMPLATE_GENERIC_APP_DESC = "TEMPLATE_GENERIC_APP_DESC";
    public static final String TEMPLATE_GENERIC_PROJECT = "TEMPLATE_GENERIC_PROJECT";
    public static final String TEMPLATE_GENERIC_PROJECT_DESC = "TEMPLATE_GENERIC_PROJECT_DESC";
    /**
     * TEMPLATE_JAVA_APP_DESC is the entry whose table value is built from two literals joined with
     * +. The joined result is one unbroken sentence.
     */
    public static final String TEMPLATE_JAVA_APP = "TEMPLATE_JAVA_APP";
    public static final String TEMPLATE_JAVA_APP_DESC = "TEMPLATE_JAVA_APP_DESC";
    public static final String TEMPLATE_JAVA_PROJECT = "TEMPLATE_JAVA_PROJECT";
    public static final String TEMPLATE_JAVA_PROJECT_DESC = "TEMPLATE_JAVA_PROJECT_DESC";
    /**
     * Unlike the neighbouring keys, this key and the JPR name key map to untranslated ASCII
     * values, "client" and "Client.jpr". Whatever reads them gets the same characters in this
     * locale that appear in the literal.
     */
    public static final String TEMPLATE_JAVA_PROJECT_PACKAGE = "TEMPLATE_JAVA_PROJECT_PACKAGE";
    public static final String TEMPLATE_JAVA_PROJECT_JPR_NAME = "TEMPLATE_JAVA_PROJECT_JPR_NAME";
    /**
     * The table maps this key to a bracketed token that is stored verbatim, not translated. The
     * line break before the literal does not change the key string.
     */
    public static final String TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE =
        "TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE";

    /* Technologies */
    public static final String JAVA_TECH = "JAVA_TECH";
    /**
     * Each technology has a name key and a _DESC key. In the table, the names stay in Latin script
     * (Java, JavaBeans, Swing/AWT, XML) and only the descriptions are in Japanese.
     */
    public static final String JAVA_TECH_DESC = "JAVA_TECH_DESC";
    public static final String JAVA_BEANS_TECH = "JAVA_BEANS_TECH";
    public static final String JAVA_BEANS_TECH_DESC = "JAVA_BEANS_TECH_DESC";
    public static final String SWING_AWT_TECH = "SWING_AWT_TECH";
    public static final String SWING_AWT_TECH_DESC = "SWING_AWT_TECH_DESC";
    public static final String XML_TECH = "XML_TECH";
    public static final String XML_TECH_DESC = "XML_TECH_DESC";
    /**
     * The Ant entries follow the same name and _DESC pairing as the other technologies. A
     * technology added to this group needs both constants and both table rows.
     */
    public static final String ANT_TECH = "ANT_TECH";
    public static final String ANT_TECH_DESC = "ANT_TECH_DESC";

    /* File Types */
    public static final String JDEV_WORKSPACE = "JDEV_WORKSPACE";
    /**
     * Despite its banner, this group also holds menu-item and settings-page keys, not just file
     * types. Several values in the table end with a parenthesised & followed by a letter. That
     * text is stored and returned exactly as written.
     */
    public static final String JDEV_PROJECT = "JDEV_PROJECT";
    public static final String JAVA_SOURCE_FILE = "JAVA_SOURCE_FILE";
    public static final String JAVA_SERVER_PAGE = "JAVA_SERVER_PAGE";
    /**
     * The menu-item keys in this run map to values that end with "..." after the parenthesised
     * letter. Example: ACCESSORS_MENU_ITEM maps to "アクセッサの生成(&G)...".
     */
    public static final String ACCESSORS_MENU_ITEM = "ACCESSORS_MENU_ITEM";
    /**
     * The key is split across two lines, but the string is still exactly the field name, as for
     * the one-line keys.
     */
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
     * The three settings keys map to short nouns with no & marker or ellipsis, unlike the
     * menu-item values above them.
     */
    public static final String DEPLOYMENT_SETTINGS = "DEPLOYMENT_SETTINGS";
    public static final String XML_SCHEMA_SETTINGS = "XML_SCHEMA_SETTINGS";
    public static final String COMPILER_SETTINGS = "COMPILER_SETTINGS";
    /* Applications */
    public static final String NEW_PROJECT = "NEW_PROJECT";
    /**
     * The new-project, new-empty-project and new-application keys each map to menu text ending in
     * "..." after a parenthesised & letter.
     */
    public static final String NEW_EMPTY_PROJECT = "NEW_EMPTY_PROJECT";
    public static final String NEW_APPLICATION = "NEW_APPLICATION";
    public static final String OPEN_PROJECT = "OPEN_PROJECT";
    /**
     * OPEN_PROJECT and this key carry the same words in the table, but this title form leaves off
     * the (&R) and the ellipsis. So OPEN_PROJECT gives "プロジェクトを開く(&R)..." and this key gives just
     * "プロジェクトを開く".
     */
    public static final String OPEN_PROJECT_TITLE = "OPEN_PROJECT_TITLE";
    public static final String APPLICATION_CONTENT = "APPLICATION_CONTENT";
    public static final String QUICK_OUTLINE_ITEM = "QUICK_OUTLINE_ITEM";
    /**
     * The application menu label and the reopen label include a parenthesised & letter in their
     * values. The two action-category keys map to plain words without one.
     */
    public static final String APPLICATION_MENU_LABEL = "APPLICATION_MENU_LABEL";
    public static final String APPLICATION_ACTION_CATEGORY = "APPLICATION_ACTION_CATEGORY";
    public static final String APPLICATION_REOPEN_MENU_LABEL = "APPLICATION_REOPEN_MENU_LABEL";
    public static final String MANAGE_TEMPLATES_MENU_ITEM = "MANAGE_TEMPLATES_MENU_ITEM";
    public static final String OPEN_APPLICATION_MENU_ITEM = "OPEN_APPLICATION_MENU_ITEM";
    public static final String SOURCE_ACTION_CATEGORY = "SOURCE_ACTION_CATEGORY";
    /**
     * The four help-related labels map to plain Japanese nouns with no & marker.
     */
    public static final String CUE_CARDS_LABEL = "CUE_CARDS_LABEL";
    public static final String TUTORIALS_LABEL = "TUTORIALS_LABEL";
    public static final String DETAILED_HELP_LABEL = "DETAILED_HELP_LABEL";
    public static final String SAMPLES_LABEL = "SAMPLES_LABEL";
    /* Java File Category */
    public static final String JAVA_CATEGORY_TITLE = "JAVA_CATEGORY_TITLE";
    /**
     * The Java file category keys pair a title and a descriptive text with a label and a
     * description for each of the class and interface wizards. The descriptive-text and
     * wizard-description values sit on their own line in the table, but each is still a single
     * string.
     */
    public static final String JAVA_CATEGORY_DESCRIPTIVE_TEXT =
        "JAVA_CATEGORY_DESCRIPTIVE_TEXT";
    public static final String JAVA_CLASS_WIZARD_DESCRIPTION = "JAVA_CLASS_WIZARD_DESCRIPTION";
    public static final String JAVA_CLASS_WIZARD_LABEL = "JAVA_CLASS_WIZARD_LABEL";
    public static final String JAVA_INTERFACE_WIZARD_DESCRIPTION =
        "JAVA_INTERFACE_WIZARD_DESCRIPTION";
    public static final String JAVA_INTERFACE_WIZARD_LABEL = "JAVA_INTERFACE_WIZARD_LABEL";

    /* XML File Category */
    public static final String XML_CATEGORY_TITLE = "XML_CATEGORY_TITLE";
    /**
     * The XML category mirrors the Java one, with a title, a descriptive text, and a label and
     * description for the single XML file wizard.
     */
    public static final String XML_CATEGORY_DESCRIPTIVE_TEXT = "XML_CATEGORY_DESCRIPTIVE_TEXT";
    public static final String XML_SIMPLE_XML_WIZARD_DESCRIPTION =
        "XML_SIMPLE_XML_WIZARD_DESCRIPTION";
    public static final String XML_SIMPLE_XML_WIZARD_LABEL = "XML_SIMPLE_XML_WIZARD_LABEL";

    /* Code localization keys */
    public static final String JAVA_TEMPLATE_LOCATION = "JAVA_TEMPLATE_LOCATION";
    /**
     * JAVA_TEMPLATE_LOCATION is listed under the code-localization banner in the table. The
     * statement, header, type-member and Javadoc location keys sit under the code-templates
     * banner, but all five share this one group of constants.
     */
    public static final String JAVA_STATEMENT_TEMPLATE_LOCATION =
        "JAVA_STATEMENT_TEMPLATE_LOCATION";
    public static final String JAVA_HEADER_TEMPLATE_LOCATION = "JAVA_HEADER_TEMPLATE_LOCATION";
    public static final String JAVA_TYPE_MEMBERS_TEMPLATE_LOCATION =
        "JAVA_TYPE_MEMBERS_TEMPLATE_LOCATION";
    public static final String JAVADOC_TEMPLATE_LOCATION = "JAVADOC_TEMPLATE_LOCATION";

    /* Code templates variable keys */
    public static final String TEMPLATE_VARIABLE_CLASSNAME = "TEMPLATE_VARIABLE_CLASSNAME";
    /**
     * The template-variable keys follow a fixed pattern. Each variable has a name key and a _DESC
     * key, and the variables that take an argument also have a _PARAM key whose value describes
     * that argument. CLASSNAME, METHODNAME, PACKAGENAME, INDEX, VARIABLES and ARRAYS have no
     * _PARAM key. Every variable from ARRAY_OF through CATCH has one.
     */
    public static final String TEMPLATE_VARIABLE_CLASSNAME_DESC =
        "TEMPLATE_VARIABLE_CLASSNAME_DESC";
    public static final String TEMPLATE_VARIABLE_METHODNAME = "TEMPLATE_VARIABLE_METHODNAME";
    public static final String TEMPLATE_VARIABLE_METHODNAME_DESC =
        "TEMPLATE_VARIABLE_METHODNAME_DESC";
    public static final String TEMPLATE_VARIABLE_PACKAGENAME = "TEMPLATE_VARIABLE_PACKAGENAME";
    public static final String TEMPLATE_VARIABLE_PACKAGENAME_DESC =
        "TEMPLATE_VARIABLE_PACKAGENAME_DESC";
    /**
     * In the table, the INDEX_DESC value writes \" for each quote, which Java turns into a plain
     * double-quote character. The returned text therefore shows i and j inside ordinary double
     * quotes.
     */
    public static final String TEMPLATE_VARIABLE_INDEX = "TEMPLATE_VARIABLE_INDEX";
    public static final String TEMPLATE_VARIABLE_INDEX_DESC = "TEMPLATE_VARIABLE_INDEX_DESC";
    public static final String TEMPLATE_VARIABLE_VARIABLES = "TEMPLATE_VARIABLE_VARIABLES";
    public static final String TEMPLATE_VARIABLE_VARIABLES_DESC =
        "TEMPLATE_VARIABLE_VARIABLES_DESC";
    public static final String TEMPLATE_VARIABLE_ARRAYS = "TEMPLATE_VARIABLE_ARRAYS";
    public static final String TEMPLATE_VARIABLE_ARRAYS_DESC = "TEMPLATE_VARIABLE_ARRAYS_DESC";
    /**
     * According to their table descriptions, ARRAY_OF and ARRAY_TYPE work in opposite directions.
     * ARRAY_OF turns String into String[], and ARRAY_TYPE turns a String[] argument back into
     * String.
     */
    public static final String TEMPLATE_VARIABLE_ARRAY_OF = "TEMPLATE_VARIABLE_ARRAY_OF";
    public static final String TEMPLATE_VARIABLE_ARRAY_OF_DESC =
        "TEMPLATE_VARIABLE_ARRAY_OF_DESC";
    public static final String TEMPLATE_VARIABLE_ARRAY_OF_PARAM =
        "TEMPLATE_VARIABLE_ARRAY_OF_PARAM";
    public static final String TEMPLATE_VARIABLE_ARRAY_TYPE = "TEMPLATE_VARIABLE_ARRAY_TYPE";
    public static final String TEMPLATE_VARIABLE_ARRAY_TYPE_DESC =
        "TEMPLATE_VARIABLE_ARRAY_TYPE_DESC";
    public static final String TEMPLATE_VARIABLE_ARRAY_TYPE_PARAM =
        "TEMPLATE_VARIABLE_ARRAY_TYPE_PARAM";
    /**
     * TYPE_OF and OF_TYPE also point opposite ways, per their descriptions. TYPE_OF gives the Java
     * type of its argument, so myString gives String. OF_TYPE offers a choice among the visible
     * variables of the type passed as its argument.
     */
    public static final String TEMPLATE_VARIABLE_TYPE_OF = "TEMPLATE_VARIABLE_TYPE_OF";
    public static final String TEMPLATE_VARIABLE_TYPE_OF_DESC =
        "TEMPLATE_VARIABLE_TYPE_OF_DESC";
    public static final String TEMPLATE_VARIABLE_TYPE_OF_PARAM =
        "TEMPLATE_VARIABLE_TYPE_OF_PARAM";
    public static final String TEMPLATE_VARIABLE_OF_TYPE = "TEMPLATE_VARIABLE_OF_TYPE";
    public static final String TEMPLATE_VARIABLE_OF_TYPE_DESC = "TEMPLATE_VARIABLE_OF_TYPE_DESC";
    public static final String TEMPLATE_VARIABLE_OF_TYPE_PARAM =
        "TEMPLATE_VARIABLE_OF_TYPE_PARAM";
    /**
     * The NAME_FROM_TYPE description gives String as the example type and s as the suggested
     * unused name. Its _PARAM value names the type that the suggestion is based on.
     */
    public static final String TEMPLATE_VARIABLE_NAME_FROM_TYPE =
        "TEMPLATE_VARIABLE_NAME_FROM_TYPE";
    public static final String TEMPLATE_VARIABLE_NAME_FROM_TYPE_DESC =
        "TEMPLATE_VARIABLE_NAME_FROM_TYPE_DESC";
    public static final String TEMPLATE_VARIABLE_NAME_FROM_TYPE_PARAM =
        "TEMPLATE_VARIABLE_NAME_FROM_TYPE_PARAM";
    /**
     * The list, collection and iterable element keys each describe the element type of a variable
     * passed as the argument. For example, LinkedList<String> gives String. Their _PARAM values
     * list example declared types: List, ArrayList and LinkedList for the list form, and more
     * general ones for the collection and iterable forms.
     */
    public static final String TEMPLATE_VARIABLE_LIST_ELEMENT =
        "TEMPLATE_VARIABLE_LIST_ELEMENT";
    public static final String TEMPLATE_VARIABLE_LIST_ELEMENT_DESC =
        "TEMPLATE_VARIABLE_LIST_ELEMENT_DESC";
    public static final String TEMPLATE_VARIABLE_LIST_ELEMENT_PARAM =
        "TEMPLATE_VARIABLE_LIST_ELEMENT_PARAM";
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
    /**
     * The map key and map value variables share word-for-word the same _PARAM text, and their
     * descriptions differ only in which type argument they pick. For HashMap<String, JButton>, the
     * key form gives String and the value form gives JButton.
     */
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
    public static final String TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_PARAM =
        "TEMPLATE_VARIABLE_MAP_VALUE_ELEMENT_PARAM";
    /**
     * The CATCH triple completes the template variables. In the table, its name value is the
     * untranslated word "catch", while its _DESC and _PARAM values are Japanese.
     */
    public static final String TEMPLATE_VARIABLE_CATCH = "TEMPLATE_VARIABLE_CATCH";
    public static final String TEMPLATE_VARIABLE_CATCH_DESC = "TEMPLATE_VARIABLE_CATCH_DESC";
    public static final String TEMPLATE_VARIABLE_CATCH_PARAM = "TEMPLATE_VARIABLE_CATCH_PARAM";

    /* Product Logos */
    public static final String PRODUCT_ICON_48 = "PRODUCT_ICON_48";
    /**
     * The 48 and 64 keys map to paths that differ only in the size part of the file name. The 48
     * path is the same string stored for PRODUCT_ABOUT_IMAGE.
     */
    public static final String PRODUCT_ICON_64 = "PRODUCT_ICON_64";
}
