// Stand-in for the host's oracle.ide.util.FastStringWriter: a writer into a string buffer.
package oracle.ide.util;

import java.io.Writer;

public class FastStringWriter extends Writer
{
  private final StringBuffer buffer;

  public FastStringWriter(int capacity)
  {
    buffer = new StringBuffer(capacity);
  }

  public StringBuffer getBuffer()
  {
    return buffer;
  }

  @Override
  public void write(char[] chars, int offset, int length)
  {
    buffer.append(chars, offset, length);
  }

  @Override
  public void flush()
  {
  }

  @Override
  public void close()
  {
  }

  @Override
  public String toString()
  {
    return buffer.toString();
  }
}
