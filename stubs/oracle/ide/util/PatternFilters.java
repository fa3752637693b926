// Stand-in for the host IDE's list of include and exclude patterns, kept as strings ("+pattern",
// "-pattern") under "pattern-filters" in a hash structure. A path is included when it matches an
// include (or there is none, or it is a directory, ending in '/') and matches no exclude.
package oracle.ide.util;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

public class PatternFilters
{
  private final ListStructure list;

  private PatternFilters(ListStructure list)
  {
    this.list = list;
  }

  public static PatternFilters getInstance(HashStructure data)
  {
    return new PatternFilters(data.getOrCreateListStructure("pattern-filters"));
  }

  public boolean containsFilters()
  {
    return !list.isEmpty();
  }

  public void addInclude(String pattern)
  {
    list.add(new PatternFilter(true, pattern).toStr());
  }

  public void addExclude(String pattern)
  {
    list.add(new PatternFilter(false, pattern).toStr());
  }

  public void clear()
  {
    list.clear();
  }

  public PatternFilter[] getFilters()
  {
    PatternFilter[] filters = new PatternFilter[list.size()];
    for (int i = 0; i < filters.length; i++)
      filters[i] = PatternFilter.fromStr((String) list.get(i));
    return filters;
  }

  public void copyTo(PatternFilters target)
  {
    target.list.clear();
    target.list.addAll(list);
  }

  public boolean isIncluded(String path)
  {
    boolean hasInclude = false;
    boolean included = path.endsWith("/");
    for (PatternFilter f : getFilters())
    {
      if (f.isInclude())
      {
        hasInclude = true;
        included |= f.matches(path);
      }
      else if (f.matches(path))
        return false;
    }
    return included || !hasInclude;
  }
}
