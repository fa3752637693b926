// Stand-in for the javax.ide (JSR-198) javax.ide.editor.Editor: a view that edits a document.
package javax.ide.editor;

import java.util.prefs.Preferences;

import javax.ide.command.Context;
import javax.ide.view.View;

public abstract class Editor extends View
{
  public abstract void open(Context context);

  public abstract void close();

  public abstract void restore(Preferences preferences);

  public abstract void save(Preferences preferences);

  public abstract Context getContext();

  public abstract void activate();

  public abstract void deactivate();
}
