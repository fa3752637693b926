// Stand-in for the host's oracle.javatools.ui.search.SearchListener.
package oracle.javatools.ui.search;

import java.util.EventListener;

public interface SearchListener extends EventListener
{
  void searchPerformed(SearchEvent e);

  void searchCategoryChanged(SearchEvent e);
}
