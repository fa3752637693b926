// Stand-in for the host IDE's wait cursor.
package oracle.ide;

public class WaitCursor
{
  public void show()
  {
  }

  public void hide()
  {
  }
}
