// Stand-in for the host's oracle.ide.config.ClientSetting: the settings of one extension, kept in
// the IDE's settings under "EXTENSION/KEY".
package oracle.ide.config;

import oracle.ide.Ide;

public class ClientSetting
{
  private final String extensionId;

  private ClientSetting(String extensionId)
  {
    this.extensionId = extensionId;
  }

  public static ClientSetting findOrCreate(String extensionId)
  {
    return new ClientSetting(extensionId);
  }

  public Object getData(String key)
  {
    return Ide.getSettings().getData(extensionId + "/" + key);
  }

  public void putData(String key, Object value)
  {
    Ide.getSettings().putData(extensionId + "/" + key, value);
  }
}
