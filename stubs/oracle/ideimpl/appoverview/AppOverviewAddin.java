// Stand-in for the host IDE's application overview addin: the id of its Show command, for which
// no action is registered here.
package oracle.ideimpl.appoverview;

import oracle.ide.Ide;

public final class AppOverviewAddin
{
  public static final int SHOW_APPOVERVIEW_CMD_ID = Ide.findOrCreateCmdID("AppOverviewAddin.SHOW_APPOVERVIEW_CMD_ID");

  private AppOverviewAddin()
  {
  }
}
