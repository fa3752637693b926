// Stand-in for the host IDE's role manager; the launcher's --role sets the active role.
package oracle.ide.extension;

public final class RoleManager
{
  public static final Role NO_ROLE = new Role("");
  private Role activeRole = NO_ROLE;

  public Role getActiveRole()
  {
    return activeRole;
  }

  public void setActiveRole(Role role)
  {
    activeRole = role;
  }
}
