// Stand-in for the host's oracle.ide.controller.Menubar: the menu bar's manager of menu items.
package oracle.ide.controller;

public class Menubar extends MenuManager
{
}
