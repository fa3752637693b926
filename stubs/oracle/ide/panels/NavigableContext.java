// Stand-in for the host IDE's context in which a navigable builds its tree node.
package oracle.ide.panels;

public class NavigableContext
{
}
