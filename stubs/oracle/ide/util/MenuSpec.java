// Stand-in for the host's oracle.ide.util.MenuSpec: how a wizard appears in a menu.
package oracle.ide.util;

public class MenuSpec
{
}
