// Stand-in for the host's oracle.javatools.editor.TextRange: a range of offsets in a text.
package oracle.javatools.editor;

public class TextRange
{
  private final int start;
  private final int end;

  public TextRange(int start, int end)
  {
    this.start = start;
    this.end = end;
  }

  public int getStartOffset()
  {
    return start;
  }

  /** Exclusive. */
  public int getEndOffset()
  {
    return end;
  }
}
