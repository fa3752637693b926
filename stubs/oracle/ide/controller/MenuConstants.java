// Stand-in for the host's oracle.ide.controller.MenuConstants: the sections of the IDE's menus.
package oracle.ide.controller;

public interface MenuConstants
{
  float SECTION_VIEW_ALPHABETIZED_VIEWS = 2.0f;
  float SECTION_DYNAMIC_CTXT_MENU = 100.0f;
}
