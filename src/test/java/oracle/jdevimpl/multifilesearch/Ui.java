package oracle.jdevimpl.multifilesearch;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Drives the windows of a launcher run from a helper thread, then closes them all.
 */
final class Ui
{
  interface Steps
  {
    void run() throws Exception;
  }

  private Ui()
  {
  }

  /** Runs the steps on a daemon thread; the returned holder gets the failure, if any. */
  static AtomicReference<Throwable> drive(Steps steps)
  {
    AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
    Thread t = new Thread(() -> {
      try
      {
        steps.run();
      }
      catch (Throwable e)
      {
        failure.set(e);
      }
      finally
      {
        closeAll();
      }
    });
    t.setDaemon(true);
    t.start();
    return failure;
  }

  static void await(String what, BooleanSupplier condition) throws InterruptedException
  {
    for (int i = 0; i < 300; i++)
    {
      if (condition.getAsBoolean())
        return;
      Thread.sleep(100);
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  static void edt(Runnable r) throws Exception
  {
    SwingUtilities.invokeAndWait(r);
  }

  /** The showing dialog that holds a component of the type, once it shows. */
  static JDialog dialogWith(Class<?> type) throws InterruptedException
  {
    AtomicReference<JDialog> found = new AtomicReference<JDialog>();
    await("a dialog with " + type.getSimpleName(), () -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && !all(w, type, c -> true).isEmpty())
          found.set((JDialog) w);
      return found.get() != null;
    });
    return found.get();
  }

  static <T> List<T> all(Component c, Class<T> type, Predicate<T> p)
  {
    List<T> list = new ArrayList<T>();
    if (type.isInstance(c) && p.test(type.cast(c)))
      list.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        list.addAll(all(child, type, p));
    return list;
  }

  static AbstractButton button(Component c, String text)
  {
    List<AbstractButton> b = all(c, AbstractButton.class, x -> text.equals(x.getText()) || text.equals(x.getToolTipText()));
    if (b.isEmpty())
      throw new AssertionError("no button " + text);
    return b.get(0);
  }

  static JComboBox combo(Component c, int index)
  {
    return all(c, JComboBox.class, x -> true).get(index);
  }

  /** Clicks later on the event thread, as a user would: a dialog it opens does not block us. */
  static void click(Component c, String text)
  {
    AbstractButton b = button(c, text);
    SwingUtilities.invokeLater(b::doClick);
  }

  static void closeAll()
  {
    try
    {
      edt(() -> {
        for (Window w : Window.getWindows())
          if (w.isShowing())
            w.dispose();
      });
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
