// Stand-in for the host IDE's source of file chooser shortcuts.
package oracle.ide.dialogs;

import java.util.Collection;

import oracle.ide.Context;

public interface URLChooserShortcutProvider
{
  Collection<URLChooserShortcut> createShortcuts(Context context);
}
