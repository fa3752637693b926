// Stand-in for the host IDE's listener of IDE events, with empty methods.
package oracle.ide;

public class IdeAdapter
{
  /** Called once, after every addin of every extension has been initialized. */
  public void addinsLoaded(IdeEvent e)
  {
  }
}
