// Stand-in for the host's marker that keeps a property out of a persisted bean.
package oracle.javatools.marshal;

public class TransientMarker extends RuntimeException
{
}
