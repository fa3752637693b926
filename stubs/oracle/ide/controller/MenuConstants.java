// Stand-in for the host's oracle.ide.controller.MenuConstants: the sections of the IDE's menus.
package oracle.ide.controller;

public interface MenuConstants
{
  float SECTION_VIEW_ALPHABETIZED_VIEWS = 2.0f;
  float SECTION_DYNAMIC_CTXT_MENU = 100.0f;
  float WEIGHT_EDIT_SELECT_ALL = 5.0f;
  float SECTION_EDIT_CTXT_MENU = 1.0f;
  float SECTION_RUN_CTXT_MENU = 2.0f;
  float SECTION_LOG_WINDOW_CTXT_MENU = 3.0f;
}
