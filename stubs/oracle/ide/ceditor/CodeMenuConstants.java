// Stand-in for the host's oracle.ide.ceditor.CodeMenuConstants: the sections of the code editor's
// menus.
package oracle.ide.ceditor;

public interface CodeMenuConstants
{
  float SECTION_SOURCE_CTXT_MENU = 3.0f;
  float SECTION_SOURCE_CTXT_MENU_NON_EDITOR = 3.1f;
  /** The action category of the code menu. */
  String CATEGORY_CODE_MENU = "Code";
}
