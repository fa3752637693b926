// Stand-in for the host's oracle.javatools.buffer.LineMap: the lines of a text buffer (0-based).
package oracle.javatools.buffer;

import java.util.ArrayList;
import java.util.List;

public final class LineMap
{
  private final List<Integer> starts = new ArrayList<Integer>();

  LineMap(String text)
  {
    starts.add(0);
    for (int i = 0; i < text.length(); i++)
      if (text.charAt(i) == '\n')
        starts.add(i + 1);
  }

  /** The line (0-based) that holds the offset, or -1 when the offset is negative. */
  public int getLineFromOffset(int offset)
  {
    if (offset < 0)
      return -1;
    int line = 0;
    while (line + 1 < starts.size() && starts.get(line + 1) <= offset)
      line++;
    return line;
  }

  public int getLineStartOffset(int line)
  {
    return starts.get(line);
  }
}
