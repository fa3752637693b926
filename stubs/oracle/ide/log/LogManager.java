// Stand-in for the host IDE's log manager: the log window, its pages and context menu, the
// message page, and the stream that the pages' lines also go to (the launcher's output).
package oracle.ide.log;

import java.io.PrintStream;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public final class LogManager
{
  private static final LogManager instance = new LogManager();
  private static final LogWindow window = new LogWindow();
  private static PrintStream out = System.out;
  private LogPage msgPage;

  static
  {
    IdeAction.get(18, null, "Copy");
    IdeAction.get(22, null, "Select All");
  }

  private LogManager()
  {
  }

  public static LogManager getLogManager()
  {
    return instance;
  }

  public static LogWindow getIdeLogWindow()
  {
    return window;
  }

  public static synchronized void setOutput(PrintStream output)
  {
    out = output;
  }

  public static synchronized void print(String text)
  {
    out.print(text);
    out.flush();
  }

  public LogPage getSelectedPage()
  {
    return window.getPage();
  }

  public LogPage[] getPages()
  {
    return window.getPages();
  }

  public void addPage(LogPage page)
  {
    window.addPage(page);
  }

  public ContextMenu getContextMenu()
  {
    return ContextMenu.getContextMenu("log");
  }

  public void showLog()
  {
    window.show();
  }

  public synchronized LogPage getMsgPage()
  {
    if (msgPage == null)
    {
      msgPage = new LogPage("MsgPage", "Messages", null);
      window.addPage(msgPage);
    }
    return msgPage;
  }
}
