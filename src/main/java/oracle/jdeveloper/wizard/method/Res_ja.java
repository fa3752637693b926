/*
 * Holds the Japanese set of the override-wizard resources. It uses the same 32 key positions as
 * Res and Res_en, and only the text of each entry differs. Like Res_en, it offers no static
 * helpers and is read only through the base class on an instance.
 */
package oracle.jdeveloper.wizard.method;

import oracle.ide.util.ArrayResourceBundle;

public final class Res_ja extends ArrayResourceBundle {
    /**
     * Returns the Japanese array; each position has to mean the same thing as that position in
     * Res, or a shared key shows the wrong message.
     */
    @Override
    protected Object[] getContents() {
      return Res_ja.contents;
    }  
  /**
   * Same numbering as the other two classes; changing a value here without changing it there would
   * split the keys apart.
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
   * Entry 1 keeps the same file name, overrideMethod.png, as the other classes. Entry 11 puts {1}
   * and {2} before {0}, so the placeholders keep their numbers while the word order changes for
   * Japanese. That is why numbered arguments are used instead of position in the text.
   */
  private static final Object[] contents = {
    "メソッドのオーバーライド",
    "overrideMethod.png",
    "メソッドのオーバーライド(&V)...",
    "メソッド(&M):",
    "オーバーライドするメソッドの選択",
    "太字で表示されるメソッドは、non-abstractタイプで実装される必要があるabstractメソッドです。",
    "クラス(&C):",
    "クラス:",
    "クラスでグループ化(&G)",
    "継承クラス",
    "Javadocのコピー(&J)",
    "TODO: この{1}{2}メソッドを{0}",
    "実装",
    "オーバーライド",
    "抽象",
    "メソッドのオーバーライドの進行状況",
    "クラス{0}の解析中...",
    "スーパークラス{0}の解析中...",
    "読取りエラー",
    "ソース・ファイルを読み取れません。",
    "読取り専用ファイル",
    "選択したファイルは読取り専用です。",
    "ソース・ファイルではありません",
    "選択したファイルはJavaソース・ファイルではありません。",
    "選択したファイルにクラスがありません。",
    "クラスが見つかりません",
    "クラス{0}が見つかりません。",
    "クラスなし",
    "{0}にオーバーライドするクラスがありません(このエラーは構文エラーが原因で発生します)。",
    "チェックアウト失敗",
    "バージョン・コントロール・システムからのファイル{0}のチェックアウトに失敗しました。",
    "無名の{0}クラス",
  };

    /**
     * Public no-argument constructor with no work to do, like the one in Res_en.
     */
    public Res_ja () {
    }
}
