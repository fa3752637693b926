// Stand-in for the host IDE's filter of the file types a search includes: its list of URL
// filters; a file passes when one of them accepts it.
package oracle.ide.dialogs.filter;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFilter;

public class FileTypeIncludeFilter
{
  private List<URLFilter> list = new ArrayList<URLFilter>();

  public List<URLFilter> getList()
  {
    return list;
  }

  public void setList(List<URLFilter> list)
  {
    this.list = list;
  }
}
