// Stand-in for the host IDE's exception of a second instance of a singleton class.
package oracle.ide.exception;

public class SingletonClassException extends Exception
{
  public SingletonClassException(String className)
  {
    super(className);
  }
}
