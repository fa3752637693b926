// Stand-in for the host's oracle.javatools.buffer.TextBufferFactory.
package oracle.javatools.buffer;

public final class TextBufferFactory
{
  private TextBufferFactory()
  {
  }

  /** A new empty buffer, not backed by a file. */
  public static TextBuffer createTextBuffer()
  {
    return new TextBuffer("");
  }
}
