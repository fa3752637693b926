// Stand-in for the host IDE's registry of settings pages whose fields a role may customize. No
// customizations are installed here.
package oracle.ide.config;

import java.awt.Component;

public final class SettingsUIRegistry
{
  private SettingsUIRegistry()
  {
  }

  public static SettingsPageCustomizationHelper getHelper(Component page, String pageId)
  {
    return new SettingsPageCustomizationHelper();
  }
}
