// Stand-in for the host's change buffer: records the values put into a hash structure while it
// listens, so that they can be applied again.
package oracle.javatools.data;

import java.util.ArrayList;
import java.util.List;

public class ChangeBuffer
{
  private final List<Object[]> changes = new ArrayList<Object[]>();

  public ChangeBuffer()
  {
  }

  void record(String name, Object value)
  {
    changes.add(new Object[] { name, value });
  }

  public Object[] getChanges()
  {
    return changes.toArray();
  }
}
