package oracle.ide;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Runs the launcher as a user would and gives back what it printed; writes small project folders.
 */
public final class LauncherRun
{
  private LauncherRun()
  {
  }

  public static String run(String... args) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    Launcher.run(args, new PrintStream(bytes, true, "UTF-8"));
    return bytes.toString("UTF-8");
  }

  public static File write(File root, String path, String text) throws IOException
  {
    File f = new File(root, path);
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return f;
  }

  /** Waits for a showing dialog that holds a component of the given type, then acts on it on the event thread. */
  public static <T> void whenShown(Class<T> type, Consumer<T> action)
  {
    Thread t = new Thread(() -> {
      for (int i = 0; i < 200; i++)
      {
        for (Window w : Window.getWindows())
        {
          T found;
          try
          {
            found = (w instanceof JDialog && w.isShowing()) ? find(((JDialog) w).getContentPane(), type) : null;
          }
          catch (RuntimeException e)
          {
            found = null; // a dialog still being built or already disposed: looked at again next time
          }
          if (found != null)
          {
            T shown = found;
            SwingUtilities.invokeLater(() -> action.accept(shown));
            return;
          }
        }
        try
        {
          Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
    });
    t.setDaemon(true);
    t.start();
  }

  /** Chooses a file in the next file chooser that shows. */
  public static void choose(File file)
  {
    whenShown(JFileChooser.class, c -> {
      c.setSelectedFile(file);
      c.approveSelection();
    });
  }

  private static <T> T find(java.awt.Container c, Class<T> type)
  {
    if (type.isInstance(c))
      return type.cast(c);
    for (java.awt.Component child : c.getComponents())
    {
      T found = (child instanceof java.awt.Container) ? find((java.awt.Container) child, type) : null;
      if (found != null)
        return found;
    }
    return null;
  }
}
