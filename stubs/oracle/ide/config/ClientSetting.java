// Stand-in for the host IDE's settings of one extension, kept with the IDE settings.
package oracle.ide.config;

import oracle.ide.Ide;

public class ClientSetting
{
  private final String id;

  private ClientSetting(String id)
  {
    this.id = id;
  }

  public static ClientSetting findOrCreate(String id)
  {
    return new ClientSetting(id);
  }

  public void putData(String key, Object value)
  {
    Ide.getSettings().putData(id + "." + key, value);
  }
}
