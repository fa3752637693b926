// Stand-in for the host IDE's reference to a node.
package oracle.ide.model;

public class Reference
{
  private final Object data;

  public Reference(Object data)
  {
    this.data = data;
  }

  public Object getData()
  {
    return data;
  }
}
