// Stand-in for the host IDE's page of the log window: text lines, which also go to the launcher's
// output.
package oracle.ide.log;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;

/**
 * Each logged line goes at once to the shared LogManager stream and later to the text area on the
 * Swing event thread; the controller and toolbar are null.
 */
public class LogPage extends View
{
  private final String id;
  private final String title;
  private final Icon icon;
  private final JTextArea textArea = new JTextArea();
  private LogOwner owner;

  public LogPage(String id, String title, Icon icon)
  {
    this.id = id;
    this.title = title;
    this.icon = icon;
    textArea.setEditable(false);
  }

  public void log(String message)
  {
    LogManager.print(message);
    SwingUtilities.invokeLater(() -> textArea.append(message));
  }

  public void log(Object message)
  {
    log(String.valueOf(message));
  }

  public JTextArea getTextArea()
  {
    return textArea;
  }

  public Component getGUI()
  {
    return new JScrollPane(textArea);
  }

  public Context getContext()
  {
    Context context = Context.newIdeContext();
    context.setView(this);
    return context;
  }

  public Controller getController()
  {
    return null;
  }

  public String getTabName()
  {
    return title;
  }

  public String getTitleName()
  {
    return title;
  }

  public String getToolTip()
  {
    return title;
  }

  public Icon getTabIcon()
  {
    return icon;
  }

  public Toolbar getToolbar()
  {
    return null;
  }

  /** The view that shows the page (a log owner), or null. */
  public View owner()
  {
    return (View) owner;
  }

  public void setOwner(LogOwner owner)
  {
    this.owner = owner;
  }

  public void close()
  {
    LogManager.getIdeLogWindow().removePage(this);
  }
}
