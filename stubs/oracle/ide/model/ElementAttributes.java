// Stand-in for the host IDE's default attributes of an element.
package oracle.ide.model;

public class ElementAttributes implements Attributes
{
}
