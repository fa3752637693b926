// Stand-in for the host's marker of bean getters whose property is not written out with the
// settings; it is never thrown.
package oracle.javatools.marshal;

public class TransientMarker extends RuntimeException
{
}
