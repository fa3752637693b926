// Stand-in for the host's oracle.ide.config.DTCache: remembered dialog choices, kept in the IDE
// settings under "dtcache.<key>".
package oracle.ide.config;

import oracle.ide.Ide;

public class DTCache
{
  public boolean getBoolean(String key, boolean defaultValue)
  {
    Object v = Ide.getSettings().getData("dtcache." + key);
    return (v != null) ? Boolean.parseBoolean(v.toString()) : defaultValue;
  }

  public void putBoolean(String key, boolean value)
  {
    Ide.getSettings().putData("dtcache." + key, Boolean.toString(value));
  }

  public String getString(String key)
  {
    Object v = Ide.getSettings().getData("dtcache." + key);
    return (v != null) ? v.toString() : null;
  }

  public void putString(String key, String value)
  {
    Ide.getSettings().putData("dtcache." + key, value);
  }
}
