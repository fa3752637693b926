/*
 * Holds the Japanese strings for the application template editor. Its keys and array order mirror
 * AppTemplateArb, so the same index selects the matching translated message.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.util.ArrayResourceBundle;

public final class AppTemplateArb_ja extends ArrayResourceBundle
{
  //
  // Keys for externally localizable strings and labels
  //
  public final static int APPLICATION_TEMPLATES = 0;
  /**
   * These values must match the AppTemplateArb constants, since lookups use the base class's keys.
   */
  public final static int ADD_PATH_LABEL = 1;
  public final static int DELETE_TEMPLATES_CONFIRMATION = 2;
  public final static int DELETE_TEMPLATES_TITLE = 3;
  public final static int SAVE_TEMPLATES_ERROR = 4;
  public final static int SAVE_TEMPLATES_ERROR_TITLE = 5;
  public final static int DELETE_TEMPLATES_ERROR = 6;
  public final static int DELETE_TEMPLATES_ERROR_TITLE = 7;

  //
  // Required implementation of getContents
  //
  protected Object[] getContents()
  {
    // Returns the Japanese array; it keeps the {0} placeholders at entries 2, 4 and 6 so
    // formatting works the same as in the default strings.
    return _contents;
  }

  //
  // The Japanese contents of this bundle
  //
  private final static Object[] _contents =
    {
      "アプリケーション・テンプレート",
      "パスの追加(&D)...",
      "\"{0}\"のすべてのテンプレートを削除しますか。",
      "削除の確認",
      "\"{0}\"のテンプレートを保存できません。",
      "保存エラー",
      "\"{0}\"のテンプレートを削除できません。",
      "削除エラー",
    };
}
