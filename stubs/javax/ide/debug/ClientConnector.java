// Stand-in for the javax.ide (JSR-198) javax.ide.debug.ClientConnector.
package javax.ide.debug;

public interface ClientConnector
{
}
