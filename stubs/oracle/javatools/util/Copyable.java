// Stand-in for the host's copyable interface.
package oracle.javatools.util;

public interface Copyable
{
  Object copyTo(Object target);
}
