// Stand-in for the host's oracle.ide.index.QueryFailedException.
package oracle.ide.index;

public class QueryFailedException
  extends Exception
{
  public QueryFailedException(String message)
  {
    super(message);
  }
}
