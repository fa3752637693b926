// Stand-in for the host IDE's technology id: the key of a technology a project can use.
package oracle.ide.model;

public final class TechId
{
  private final String key;
  private final boolean visible;

  TechId(String key, boolean visible)
  {
    this.key = key;
    this.visible = visible;
  }

  public String getKey()
  {
    return key;
  }

  public boolean isVisible()
  {
    return visible;
  }

  public String toString()
  {
    return key;
  }
}
