// Stand-in for the host IDE's user role.
package oracle.ide.extension;

public final class Role
{
  private final String name;

  public Role(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
