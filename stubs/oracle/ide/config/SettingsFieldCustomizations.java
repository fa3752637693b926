// Stand-in for the host IDE's customizations of one settings field.
package oracle.ide.config;

public class SettingsFieldCustomizations
{
  public String getValue()
  {
    return null;
  }
}
