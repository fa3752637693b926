// Stand-in for the host IDE's preferences: data objects by key, kept with the IDE settings.
package oracle.ide.config;

import oracle.ide.Ide;

public class Preferences
{
  private static final Preferences instance = new Preferences();

  public static Preferences getPreferences()
  {
    return instance;
  }

  public Object getData(String key)
  {
    return Ide.getSettings().getData(key);
  }

  public void putData(String key, Object value)
  {
    Ide.getSettings().putData(key, value);
  }
}
