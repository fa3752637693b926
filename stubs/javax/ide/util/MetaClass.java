// Stand-in for the javax.ide API's class reference that is loaded only when an instance is made.
package javax.ide.util;

public final class MetaClass<T>
{
  private final ClassLoader loader;
  private final String className;

  public MetaClass(ClassLoader loader, String className)
  {
    this.loader = loader;
    this.className = className;
  }

  public T newInstance() throws ClassNotFoundException, InstantiationException, IllegalAccessException
  {
    try
    {
      return (T) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new InstantiationException(e.toString());
    }
  }
}
