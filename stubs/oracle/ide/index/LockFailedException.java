// Stand-in for the host's oracle.ide.index.LockFailedException.
package oracle.ide.index;

public class LockFailedException
  extends Exception
{
}
