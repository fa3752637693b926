// Stand-in for the host IDE's migrator of a node type. The host registers one for projects: a
// .jpr whose "version" is older than the current one is brought up to it.
package oracle.ide.migration;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public abstract class NodeMigrator
{
  private static final Map<Object, NodeMigrator> migrators = new HashMap<Object, NodeMigrator>();

  public static final String PROJECT_VERSION = "2";

  static
  {
    registerNodeMigrator(Project.class, new NodeMigrator()
    {
      public MigrationInfo getMigrationInfo(Node node)
      {
        String version = ((Project) node).getProperty("version", "1");
        return new MigrationInfo(node, PROJECT_VERSION.equals(version)
            ? MigrationInfo.VERSION_CURRENT : MigrationInfo.VERSION_OLDER);
      }

      public MigrationInfo migrate(MigrationInfo info)
      {
        ((Project) info.getNode()).setProperty("version", PROJECT_VERSION);
        info.setMigrationStatus(MigrationInfo.MIGRATION_DONE);
        return info;
      }
    });
  }

  public static void registerNodeMigrator(Object key, NodeMigrator migrator)
  {
    migrators.put(key, migrator);
  }

  public static Object getLookupKey(Node node)
  {
    return node.getClass();
  }

  public static NodeMigrator getNodeMigrator(Object key)
  {
    return migrators.get(key);
  }

  public abstract MigrationInfo getMigrationInfo(Node node);

  public abstract MigrationInfo migrate(MigrationInfo info);
}
