// Stand-in for the host IDE's global ignore list (files that no tool looks at): empty here.
package oracle.ide.config;

import oracle.ide.util.PatternFilters;
import oracle.javatools.data.HashStructure;

public final class GlobalIgnoreList
{
  private GlobalIgnoreList()
  {
  }

  public static PatternFilters getPatternFilters()
  {
    return PatternFilters.getInstance(HashStructure.newInstance());
  }
}
