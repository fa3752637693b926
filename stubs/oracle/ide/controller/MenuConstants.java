// Stand-in for the host IDE's menu sections and weights.
package oracle.ide.controller;

public final class MenuConstants
{
  public static final float WEIGHT_EDIT_SELECT_ALL = 5.0f;
  public static final float SECTION_EDIT_CTXT_MENU = 1.0f;
  public static final float SECTION_RUN_CTXT_MENU = 2.0f;
  public static final float SECTION_LOG_WINDOW_CTXT_MENU = 3.0f;

  private MenuConstants()
  {
  }
}
