// Stand-in for the host's contract of objects that copy their state into another instance.
package oracle.javatools.util;

public interface Copyable
{
  Object copyTo(Object target);
}
