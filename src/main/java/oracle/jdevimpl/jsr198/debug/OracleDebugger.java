/*
 * Debugger for the javax.ide API in which neither connector is available. Both connector lookups
 * throw UnsupportedOperationException for any context.
 */
package oracle.jdevimpl.jsr198.debug;

import javax.ide.command.Context;
import javax.ide.debug.ClientConnector;
import javax.ide.debug.Debugger;
import javax.ide.debug.ServerConnector;

public class OracleDebugger extends Debugger
{

  public ServerConnector getServerConnector (Context context)
  {
    throw new UnsupportedOperationException();
  }

  public ClientConnector getClientConnector (Context context)
  {
    throw new UnsupportedOperationException();
  }



}
