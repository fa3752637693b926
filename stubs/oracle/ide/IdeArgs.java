// Stand-in for the host IDE's command-line arguments.
package oracle.ide;

import java.awt.GraphicsEnvironment;

public class IdeArgs
{
  public boolean getCreateUI()
  {
    return !GraphicsEnvironment.isHeadless();
  }
}
