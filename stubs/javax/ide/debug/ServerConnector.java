// Stand-in for the javax.ide (JSR-198) javax.ide.debug.ServerConnector.
package javax.ide.debug;

public interface ServerConnector
{
}
