// Stand-in for the host's oracle.javatools.ui.ghost.GhostPalette: a palette shown over an editor
// pane. Here it is a plain undecorated window; Escape closes it. Under
// -Doracle.ide.dialogs.autoClose=ok it presses Enter in its content once shown (=cancel closes it).
package oracle.javatools.ui.ghost;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import oracle.javatools.editor.BasicEditorPane;

public class GhostPalette extends JPanel
{
  private final BasicEditorPane editor;
  private final JPanel content = new JPanel(new BorderLayout());
  private JFrame window;

  public GhostPalette(BasicEditorPane editor)
  {
    super(new BorderLayout());
    this.editor = editor;
    super.add(content, BorderLayout.CENTER);
    content.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
        .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ghost-close");
    content.getActionMap().put("ghost-close", new AbstractAction()
    {
      public void actionPerformed(ActionEvent e)
      {
        fadeInOut(false);
      }
    });
  }

  /** The palette may hide while the pointer is over the editor (not done here). */
  public void allowTemporaryHide()
  {
  }

  @Override
  public Component add(Component component)
  {
    content.add(component, BorderLayout.CENTER);
    return component;
  }

  public JComponent getContentPanel()
  {
    return content;
  }

  /** Components that show the editor through them (not done here). */
  public void registerTransparentComponent(Component component)
  {
  }

  /** Shows the palette over the editor, centred on it when center is set. */
  public void show(JLayeredPane layeredPane, boolean center, boolean fadeIn)
  {
    Rectangle bounds = getBounds();
    window = new JFrame();
    window.setUndecorated(true);
    window.setContentPane(this);
    window.setSize(bounds.width, bounds.height);
    if (center || !editor.isShowing())
      window.setLocationRelativeTo(editor.isShowing() ? editor : null);
    else
      window.setLocation(bounds.x, bounds.y);
    window.setVisible(true);
    window.toFront();
    String auto = System.getProperty("oracle.ide.dialogs.autoClose");
    if (auto != null)
      SwingUtilities.invokeLater(() -> {
        if (auto.equals("ok"))
        {
          Object key = content.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
              .get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
          Action action = (key != null) ? content.getActionMap().get(key) : null;
          if (action != null)
            action.actionPerformed(new ActionEvent(content, ActionEvent.ACTION_PERFORMED, "enter"));
        }
        fadeInOut(false);
      });
  }

  /** Shows (true) or closes (false) the palette. */
  public void fadeInOut(boolean fadeIn)
  {
    if (window == null)
      return;
    if (fadeIn)
    {
      window.setVisible(true);
      return;
    }
    JFrame w = window;
    window = null;
    // the palette's bounds are the window's when it leaves it, as they are over the editor
    setBounds(w.getBounds());
    w.setContentPane(new JPanel());
    w.dispose();
  }
}
