// Stand-in for the host IDE's helper that ties a settings page's fields to their customizations.
package oracle.ide.config;

import java.awt.Component;

public class SettingsPageCustomizationHelper
{
  public void setFieldId(Component field, String fieldId)
  {
  }

  /** The customizations of a field; none are installed, so null. */
  public SettingsFieldCustomizations getCustomizations(String fieldId)
  {
    return null;
  }
}
