// Stand-in for the host's base of objects kept in a hash structure.
package oracle.javatools.data;

import java.lang.reflect.Constructor;

import oracle.javatools.util.Copyable;

public abstract class HashStructureAdapter implements Copyable
{
  protected HashStructure _hash;

  protected HashStructureAdapter(HashStructure hash)
  {
    _hash = hash;
  }

  /**
   * Deep-copies the hash structure into target; a null target is a new instance of this class,
   * made through its (HashStructure) constructor.
   */
  public Object copyTo(Object target)
  {
    HashStructure copy = HashStructure.newInstance();
    _hash.copyTo(copy);
    if (!_hash.isDirty())
      copy.markClean();
    if (target == null)
    {
      try
      {
        Constructor c = getClass().getDeclaredConstructor(HashStructure.class);
        c.setAccessible(true);
        return c.newInstance(copy);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    ((HashStructureAdapter) target)._hash = copy;
    return target;
  }
}
