// Stand-in for the host's oracle.javatools.ui.search.SearchEvent.
package oracle.javatools.ui.search;

import java.util.EventObject;

public class SearchEvent extends EventObject
{
  public SearchEvent(Object source)
  {
    super(source);
  }
}
