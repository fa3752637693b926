// Stand-in for the host's oracle.javatools.util.Copyable: an object that copies itself.
package oracle.javatools.util;

public interface Copyable
{
  /** Copies this into target, or into a new object when target is null; returns the copy. */
  Object copyTo(Object target);
}
