/*
 * Supplies the Japanese text for the same multi-file search and replace feature, laid out entry
 * for entry like the English bundle so that one index selects the matching message in either
 * locale. It declares its own copy of the index constants, with the same names and values 0 to 70.
 * getContents returns its static array of 71 strings to the base class. Any index added to one
 * bundle needs a matching constant and string at the same position in the other.
 */
package oracle.jdevimpl.multifilesearch;

import oracle.ide.util.ArrayResourceBundle;

public final class MfsArb_ja extends ArrayResourceBundle
{

  /**
   * These constants repeat those of the English bundle value for value. A mismatch would make one
   * locale show a different message for the same index.
   */
  public static final int MFS_DIALOG_TITLE = 0;
  public static final int MFS_JAWS_PREFIX = 1;
  public static final int MFS_ERROR_NO_SEARCH_TEXT = 2;
  public static final int MFS_ERROR_NO_SEARCH_PATH = 3;
  public static final int MFS_ERROR_INVALID_PATH = 4;
  public static final int MFS_RESE = 5;
  public static final int MFS_LABEL_SEARCH_TEXT = 6;
  public static final int MFS_LABEL_SEARCH_PATH = 7;
  public static final int MFS_LABEL_AUTO_FILL_SEARCH_TEXT = 8;
  public static final int MFS_LABEL_USE_PROJECT_SOURCEPATH = 9;
  public static final int MFS_LABEL_USE_ALL_WORKSPACES_SOURCEPATH = 10;
  public static final int MFS_LABEL_USE_ACTIVE_WORKSPACE_SOURCEPATH = 11;
  public static final int MFS_LABEL_USE_ACTIVE_PACKAGE_SOURCEPATH = 12;
  public static final int MFS_LABEL_USE_ACTIVE_PACKAGE_SOURCEPATH_NULL = 13;
  public static final int MFS_LABEL_OPEN_FILES = 14;
  public static final int MFS_LABEL_USE_USER_DEFINED_SOURCEPATH = 15;
  public static final int MFS_LABEL_WORKINGSET = 16;
  public static final int MFS_LABEL_SEARCH_SCOPE_BORDER = 17;
  public static final int MFS_LABEL_NO_ACTIVE = 18;
  public static final int MFS_LABEL_OPTIONS_BORDER = 19;
  public static final int MFS_LABEL_MATCH_CASE = 20;
  public static final int MFS_LABEL_MATCH_WORD = 21;
  public static final int MFS_LABEL_REGEXP = 22;
  public static final int MFS_LABEL_RECURS = 23;
  public static final int MFS_LABEL_TREAT_JAR_AS_DIR = 24;
  public static final int MFS_LABEL_FIRST_MATCH_ONLY = 25;
  public static final int MFS_LABEL_PREVIEW = 26;
  public static final int MFS_LABEL_ONE_MATCH_PER_LINE = 27;
  public static final int MFS_LABEL_USE_NEW_TAB = 28;
  public static final int MFS_LABEL_NO_MATCHES = 29;
  public static final int MFS_PATTERN_FILTERS_BUTTON = 30;
  public static final int MFS_FILE_TYPES_BUTTON = 31;
  public static final int MFS_USE_PATTERN_FILTERS_CHECKBOX = 32;
  public static final int MFS_SEARCH_PROGRESS = 33;
  public static final int MFS_REGEXP_COMPILER_ERROR = 34;
  public static final int MFS_MATCH = 35;
  /**
   * Entry 36 puts {1} before {0}, so the search location is named before the search text while the
   * argument order stays as in English. Numbered placeholders let a translation reorder words
   * without any change for callers.
   */
  public static final int MFS_START_MSG = 36;
  public static final int MFS_START_NOMATCH_MSG = 37;
  public static final int MFS_FOUND = 38;
  public static final int MFS_NONMATCHING_FILES_FOUND = 39;
  public static final int MFS_CANCELLED = 40;
  public static final int MFS_SEARCH_TEXT_TOOLTIP = 41;
  public static final int MFS_SEARCH_PATH_TOOLTIP = 42;
  public static final int MFS_LABEL_BROWSE = 43;
  public static final int MFS_EDIT_PATH_TITLE = 44;
  public static final int MFS_LOG_PAGE_TOOLTIP = 45;
  public static final int MFS_STOP_SEARCH = 46;
  public static final int MFS_SEARCH_AGAIN = 47;
  public static final int FILE_SEARCH_GROUP_NAME = 48;
  public static final int FILE_SEARCH_GROUP_DESCRIPTION = 49;
  public static final int MFS_FILE_SIZE_WARNING = 50;
  public static final int MFS_FILE_READ_ERROR = 51;
  public static final int MFS_ERROR_NO_REPLACE_TEXT = 52;
  public static final int MFS_REPLACE_TITLE = 53;
  public static final int MFS_LABEL_REPLACE_WITH = 54;
  public static final int MFS_DO_REPLACE_TEXT = 55;
  public static final int MFS_REPLACE_TEXT_SHORT_TITLE = 56;
  public static final int MFS_REPLACE_TEXT_LONG_TITLE = 57;
  public static final int REPLACE_ERROR = 58;
  public static final int SEARCHING_FOR_USAGES = 59;
  /**
   * HIT_COUNTS and HIT_COUNT both map to "{0}  ({1}一致)" here because the Japanese text has no
   * plural form, so either index gives the same result.
   */
  public static final int HIT_COUNTS = 60;
  public static final int HIT_COUNT = 61;  
  public static final int LOCK_PAGE = 62; 
  public static final int UNLOCK_PAGE = 63; 
  public static final int PATTERN_FILTERS_DIALOG_TITLE = 64;
  public static final int PATTERN_FILTERS_HEADER_TITLE = 65;
  public static final int PATTERN_FILTERS_HEADER_DESCRIPTION = 66;  
  public static final int FILE_TYPES_HEADER_TITLE = 67;
  public static final int FILE_TYPES_HEADER_DESCRIPTION = 68;  
  public static final int CREATE_WORKING_SET_NAME_LABEL = 69;  
  public static final int CREATE_WORKING_SET_DIALOG_TITLE = 70;  
  
  /**
   * Returns the shared static array itself, as the English bundle does, so entries are read by
   * position from one array.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Labels put the marked letter in parentheses at the end, as in "大/小文字の区別(&M)", and keep the
   * letter the English entry marks, such as N for both 28 and 47 and K for both 62 and 63. Each
   * entry keeps the same numbered placeholders as its English counterpart, so callers pass the
   * same arguments in either locale.
   */
  private static final Object[] contents =
  {
    "ファイル内検索",
    "検索", 
    "検索文字列は空にできません",
    "検索パスは空にできません",
    "無効なパス要素{0}",
    "正規表現構文エラー",
    "検索文字列(&X):",
    "検索パス(&S):",
    "エディタで選択したテキストをデフォルト設定(&O)",
    "アクティブなプロジェクト({0})(&J)",
    "すべてのアプリケーション(&A)",
    "アクティブなアプリケーション({0})(&C)",
    "パッケージ・パス({0})(&K)",
    "パッケージ・パス(&K)",
    "エディタで開いているファイルのみ(&P)",
    "ユーザー定義の検索パス(&D) ",
    "ワーキング・セット(&G):",
    "検索パス",
    "アクティブではありません",
    "オプション",
    "大/小文字の区別(&M)",
    "完全に一致する単語のみ(&W)",
    "正規表現(&E)",
    "再帰 - ディレクトリ内(&R)",
    "再帰 - ZipおよびJarファイル内(&Z)",
    "ファイル内の最初の一致で停止(&I)",
    "変更のプレビュー(&V)",
    "行内の最初の一致で停止(&L)",
    "結果を新規タブで表示(&N)",
    "一致のないファイルのみを表示(&T)",
    "パターン・フィルタ(&F)...",
    "ファイル・タイプ(&Y)...",
    "パターン・フィルタを使用(&U)",
    "検索中: {0}",
    "正規表現のコンパイル・エラー <{0}>: {1}",
    "({0},{1}): {2}",
    "{1}で{0}を検索中",
    "{0}のないファイルを{1}で検索中",
    "{1}ファイル中{0}個見つかりました。",
    "{1}のない{0}ファイルが{2}ファイル中に見つかりました ",
    "ユーザーにより検索が取り消されました",
    "検索文字列に正規表現を使用できます",
    "複数のパスはパス・セパレータ(c:{0}src;d:{1}mysrc)で区切ります",
    "参照(&B)...",
    "検索パスの編集:",
    "検索結果の表示",
    "検索の停止(&P)",
    "再検索(&N)",
    "ファイルの検索",
    "「ファイル内検索」ダイアログを使用して、複数のファイル・テキストの検索および正規表現検索を実行します。",
    "{0}を検索できません: {1}バイト以上のファイルは検索できません",
    "{0}を検索中のエラー",
    "置換文字列は空にできません",
    "ファイル内で置換",
    "置換文字列(&L):",
    "置換テキスト実行(&D)",
    "{0}の置換",
    "{0}を{1}に置換",
    "置換エラー",
    "検索中...",
    "{0}  ({1}一致)",
    "{0}  ({1}一致)",
    "ページをロック(&K)",
    "ページをロック解除(&K)",
    "パターン・フィルタ",
    "パターン・フィルタ",
    "パターン・フィルタを使用して、ファイルやディレクトリを検索に含めたり除外します。",
    "フィルタ定義",
    "検索に含めるファイル・タイプを選択します。",
    "名前(&N):",
    "ワーキング・セットの作成"
  };

}
