// Stand-in for the host IDE's exception that keeps the user on a page; its message is shown.
package oracle.ide.panels;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }
}
