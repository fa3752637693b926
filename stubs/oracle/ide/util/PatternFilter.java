// Stand-in for the host IDE's include or exclude pattern of paths. In a pattern "**" stands for any
// run of characters, "*" for any run without '/', "?" for one character other than '/'; a pattern
// matches a path when it matches the whole path or a tail of it that starts after a '/'.
package oracle.ide.util;

import java.util.regex.Pattern;

public class PatternFilter
{
  private final boolean include;
  private final String pattern;
  private final Pattern regex;

  public PatternFilter(boolean include, String pattern)
  {
    this.include = include;
    this.pattern = pattern;
    StringBuilder r = new StringBuilder("(.*/)?");
    for (int i = 0; i < pattern.length(); i++)
    {
      char c = pattern.charAt(i);
      if (c == '*' && i + 1 < pattern.length() && pattern.charAt(i + 1) == '*')
      {
        r.append(".*");
        i++;
      }
      else if (c == '*')
        r.append("[^/]*");
      else if (c == '?')
        r.append("[^/]");
      else
        r.append(Pattern.quote(String.valueOf(c)));
    }
    regex = Pattern.compile(r.toString());
  }

  /** "+pattern" for an include, "-pattern" for an exclude. */
  public static PatternFilter fromStr(String s)
  {
    return new PatternFilter(!s.startsWith("-"), s.startsWith("+") || s.startsWith("-") ? s.substring(1) : s);
  }

  public String toStr()
  {
    return (include ? "+" : "-") + pattern;
  }

  public boolean isInclude()
  {
    return include;
  }

  public boolean matches(String path)
  {
    return regex.matcher(path).matches();
  }
}
