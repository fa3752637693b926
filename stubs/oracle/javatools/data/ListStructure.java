// Stand-in for the host's list of settings data.
package oracle.javatools.data;

import java.util.ArrayList;

public class ListStructure extends ArrayList<Object>
{
  public static ListStructure newInstance()
  {
    return new ListStructure();
  }
}
