// Stand-in for the host IDE's settings migration of one extension: copies the keys that the
// subclass lists from the settings of an earlier install into the current ones.
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.config.Settings;

public abstract class ExtensionMigrator
{
  protected abstract List getSettingKeys();

  protected abstract String getExtensionID();

  /** Returns the keys that were carried over. */
  public List<String> migrate(Settings earlier, Settings current)
  {
    List<String> migrated = new ArrayList<String>();
    for (Object key : getSettingKeys())
    {
      if (earlier.hasData((String) key))
      {
        current.putData((String) key, earlier.getData((String) key));
        migrated.add((String) key);
      }
    }
    return migrated;
  }
}
