// Stand-in for the host IDE's change notifications; no listener in this stand-in needs them.
package oracle.ide.model;

public final class UpdateMessage
{
  public static void fireChildAdded(Object parent, Object child)
  {
  }

  public static void fireObjectOpened(Object object)
  {
  }
}
