// Stand-in for the host IDE's Close command: when told not to confirm, a changed node is saved
// without asking.
package oracle.ide.cmd;

import java.io.IOException;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class CloseNodeCommand
{
  private Context context;
  private boolean needConfirm = true;

  public void setContext(Context context)
  {
    this.context = context;
  }

  public void setNeedConfirm(boolean needConfirm)
  {
    this.needConfirm = needConfirm;
  }

  public void close(Node node)
  {
    try
    {
      if (node.isDirty() && !needConfirm)
        node.save();
    }
    catch (IOException e)
    {
      throw new java.io.UncheckedIOException(e);
    }
  }
}
