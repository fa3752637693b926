// Stand-in for the host's oracle.ide.index.QueryCriteria: the properties an index query matches.
package oracle.ide.index;

import java.util.HashMap;

public class QueryCriteria
  extends HashMap<String, Object>
{
}
