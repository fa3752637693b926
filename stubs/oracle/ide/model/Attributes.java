// Stand-in for the host IDE's attributes of an element.
package oracle.ide.model;

public interface Attributes
{
}
