// Stand-in for the host IDE's dialog helpers: the filters and shortcuts every file chooser offers.
package oracle.ide.dialogs;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;

public final class DialogUtil
{
  private static final List<URLFilter> filters = new ArrayList<URLFilter>();
  private static final List<URLChooserShortcutProvider> providers =
    new ArrayList<URLChooserShortcutProvider>();

  private DialogUtil()
  {
  }

  public static void addURLFilter(URLFilter filter)
  {
    filters.add(filter);
  }

  public static List<URLFilter> getURLFilters()
  {
    return filters;
  }

  public static void addURLChooserShortcutProvider(URLChooserShortcutProvider provider)
  {
    providers.add(provider);
  }

  /** The shortcuts of every provider for a chooser opened in this context, in registration order. */
  public static List<URLChooserShortcut> createShortcuts(Context context)
  {
    List<URLChooserShortcut> shortcuts = new ArrayList<URLChooserShortcut>();
    for (URLChooserShortcutProvider p : providers)
      shortcuts.addAll(p.createShortcuts(context));
    return shortcuts;
  }

  /** Offers the registered filters and starts in the folder of the context's node or project. */
  public static void initURLChooser(URLChooser chooser, Context context)
  {
    for (URLFilter f : filters)
      chooser.addChooseableURLFilter(f);
    Node node = (context.getNode() != null) ? context.getNode() : context.getProject();
    if (node != null && node.getURL() != null)
      chooser.setSelectedDirectory(URLFileSystem.getParent(node.getURL()));
  }

  /** A chooser that starts in the folder of url. */
  public static URLChooser newURLChooser(URL url)
  {
    URLChooser chooser = new URLChooser();
    if (url != null)
      chooser.setSelectedDirectory(url);
    return chooser;
  }
}
