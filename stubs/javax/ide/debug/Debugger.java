// Stand-in for the javax.ide (JSR-198) javax.ide.debug.Debugger: gives the connectors that start a
// debugging session.
package javax.ide.debug;

import javax.ide.command.Context;

public abstract class Debugger
{
  public abstract ServerConnector getServerConnector(Context context);

  public abstract ClientConnector getClientConnector(Context context);
}
