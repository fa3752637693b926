// Stand-in for the host IDE's traversable panel (a page of a dialog or wizard).
package oracle.ide.panels;

public interface Traversable
{
}
