// Stand-in for the host's oracle.ide.util.FastStringBuffer: an unsynchronized string buffer.
package oracle.ide.util;

public final class FastStringBuffer
{
  private final StringBuilder _sb = new StringBuilder();

  public FastStringBuffer append(String s)
  {
    _sb.append(s);
    return this;
  }

  public String toString()
  {
    return _sb.toString();
  }
}
