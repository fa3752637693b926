// Stand-in for the host IDE's design-time cache: values remembered between uses of a dialog, kept
// in the IDE settings.
package oracle.ide.config;

import oracle.ide.Ide;

public class DTCache
{
  private static final String PREFIX = "dtcache.";

  public String getString(String key)
  {
    Object value = Ide.getSettings().getData(PREFIX + key);
    return (value instanceof String) ? (String) value : null;
  }

  public void putString(String key, String value)
  {
    Ide.getSettings().putData(PREFIX + key, value);
  }
}
