// Stand-in for the host IDE's intersection of pattern filters: a path passes when every one
// includes it.
package oracle.ide.util;

public class IntersectedFilters
{
  private final PatternFilters[] filters;

  public IntersectedFilters(PatternFilters... filters)
  {
    this.filters = filters;
  }

  public boolean isIncluded(String path)
  {
    for (PatternFilters f : filters)
      if (!f.isIncluded(path))
        return false;
    return true;
  }
}
