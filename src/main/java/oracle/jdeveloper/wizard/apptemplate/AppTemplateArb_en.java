/*
 * Holds the English strings for the application template editor. Its keys and array order are the
 * same as in AppTemplateArb, so a given index yields the matching message in either class.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.util.ArrayResourceBundle;

public final class AppTemplateArb_en extends ArrayResourceBundle
{
  //
  // Keys for externally localizable strings and labels
  //
  public final static int APPLICATION_TEMPLATES = 0;
  /**
   * These values must stay equal to the AppTemplateArb constants, because callers index with the
   * base class's keys.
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
    // Returns the English array, whose entries follow the key order above.
    return _contents;
  }

  //
  // The English contents of this bundle
  //
  private final static Object[] _contents =
    {
      "Application Templates",
      "A&dd Path...",
      "Delete all templates in \"{0}\"?",
      "Confirm Delete",
      "Unable to save templates in \"{0}\".",
      "Save Error",
      "Unable to delete templates in \"{0}\".",
      "Delete Error",
    };
}
