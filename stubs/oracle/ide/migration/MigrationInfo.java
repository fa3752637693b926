// Stand-in for the host IDE's migration state of one node.
package oracle.ide.migration;

import oracle.ide.model.Node;

/**
 * Holds a node, its version status (0 current, 1 older) and a migration status that stays null
 * until set.
 */
public class MigrationInfo
{
  public static final int VERSION_CURRENT = 0;
  public static final int VERSION_OLDER = 1;

  public static final MigrationStatus MIGRATION_DONE = new MigrationStatus("done");
  public static final MigrationStatus MIGRATION_CANCELED = new MigrationStatus("canceled");

  private final Node node;
  private final int versionStatus;
  private MigrationStatus migrationStatus;

  public MigrationInfo(Node node, int versionStatus)
  {
    this.node = node;
    this.versionStatus = versionStatus;
  }

  public Node getNode()
  {
    return node;
  }

  public int getVersionStatus()
  {
    return versionStatus;
  }

  public MigrationStatus getMigrationStatus()
  {
    return migrationStatus;
  }

  public void setMigrationStatus(MigrationStatus status)
  {
    migrationStatus = status;
  }

  public static final class MigrationStatus
  {
    private final String name;

    private MigrationStatus(String name)
    {
      this.name = name;
    }

    public String toString()
    {
      return name;
    }
  }
}
