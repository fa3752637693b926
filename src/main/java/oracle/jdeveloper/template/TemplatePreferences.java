package oracle.jdeveloper.template;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.config.Preferences;

/**
 * The URLs of the user's and the shared template-data.xml files, in the order they were added,
 * kept in the IDE preferences as a list of strings.
 */
public final class TemplatePreferences
{
  private static final String KEY = TemplatePreferences.class.getName() + ".templateDataURLs";

  private final Preferences prefs_;

  private TemplatePreferences(Preferences prefs)
  {
    prefs_ = prefs;
  }

  public static TemplatePreferences getInstance(Preferences prefs)
  {
    return new TemplatePreferences(prefs);
  }

  /**
   * Returns the URLs, each once.
   */
  public List<URL> getTemplateDataURLs()
  {
    List<URL> urls = new ArrayList<URL>();
    for (String s : getStrings())
    {
      try
      {
        urls.add(new URL(s));
      }
      catch (MalformedURLException e)
      {
        TemplateManager.getInstance().getLogger().warning(TemplateArb.format(TemplateArb.CANNOT_LOAD_TEMPLATEDATA, s));
      }
    }
    return urls;
  }

  public void clearURLs()
  {
    prefs_.putData(KEY, new ArrayList<String>());
  }

  /**
   * Adds the URL at the end; a URL already listed is not added again.
   */
  public void addTemplateDataURL(URL url)
  {
    ArrayList<String> strings = getStrings();
    if (!strings.contains(url.toExternalForm()))
      strings.add(url.toExternalForm());
    prefs_.putData(KEY, strings);
  }

  private ArrayList<String> getStrings()
  {
    Object data = prefs_.getData(KEY);
    return (data instanceof List) ? new ArrayList<String>((List<String>)data) : new ArrayList<String>();
  }
}
