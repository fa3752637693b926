// Stand-in for the host's oracle.ideimpl.jsr198.editor.EditorAdapter: a host editor seen as a
// javax.ide editor.
package oracle.ideimpl.jsr198.editor;

import java.util.prefs.Preferences;

import javax.ide.command.Context;
import javax.ide.command.Controller;
import javax.ide.view.GUIPanel;
import javax.ide.view.View;

import oracle.ideimpl.jsr198.model.ContextFactory;
import oracle.ideimpl.jsr198.view.ViewAdapter;

public class EditorAdapter extends javax.ide.editor.Editor
{
  private final oracle.ide.editor.Editor editor;

  public EditorAdapter(oracle.ide.editor.Editor editor)
  {
    this.editor = editor;
  }

  public oracle.ide.editor.Editor getEditor()
  {
    return editor;
  }

  public void open(Context context)
  {
  }

  public void close()
  {
  }

  public void restore(Preferences preferences)
  {
  }

  public void save(Preferences preferences)
  {
  }

  public Context getContext()
  {
    return ContextFactory.createJsrContext(editor.getContext());
  }

  public void activate()
  {
    editor.activate();
  }

  public void deactivate()
  {
    editor.deactivate();
  }

  public String getID()
  {
    return editor.getClass().getName();
  }

  public String getLabel()
  {
    return editor.getDisplayName();
  }

  public GUIPanel getGUI()
  {
    return new GUIPanel(editor.getGUI(), null);
  }

  public boolean isVisible()
  {
    return editor.isVisible();
  }

  public void setVisible(boolean visible)
  {
  }

  public View parent()
  {
    return (editor.owner() == null) ? null : new ViewAdapter(editor.owner());
  }

  public Controller getController()
  {
    return null;
  }
}
