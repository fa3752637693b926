// Stand-in for the host's oracle.bali.ewt.dialog.JEWTDialog: a modal dialog around a content
// component with OK / Cancel (/ Help) buttons. OK asks the vetoable-change listeners first (see
// isDialogClosingEvent: the property "closed" from false to true); a veto keeps the dialog open.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;

  private static final String CLOSING = "closed";

  private final VetoableChangeSupport _veto = new VetoableChangeSupport(this);
  private final JButton _ok = new JButton("OK");
  private final JButton _cancel = new JButton("Cancel");
  private Component _content;
  private Component _initialFocus;
  private boolean _accepted;

  /** buttonMask: 1 OK, 2 Cancel, 4 Help. */
  public JEWTDialog(java.awt.Window owner, String title, int buttonMask)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    if ((buttonMask & BUTTON_OK) != 0)
      buttons.add(_ok);
    if ((buttonMask & BUTTON_CANCEL) != 0)
      buttons.add(_cancel);
    if ((buttonMask & BUTTON_HELP) != 0)
      buttons.add(new JButton("Help"));
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(_ok);
    _ok.addActionListener(e -> closeDialog(false));
    _cancel.addActionListener(e -> closeDialog(true));
  }

  public void setContent(Component content)
  {
    if (_content != null)
      getContentPane().remove(_content);
    _content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public Component getContent()
  {
    return _content;
  }

  public void setInitialFocus(Component c)
  {
    _initialFocus = c;
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    _ok.setEnabled(enabled);
  }

  public boolean isOKButtonEnabled()
  {
    return _ok.isEnabled();
  }

  public void addVetoableChangeListener(VetoableChangeListener l)
  {
    _veto.addVetoableChangeListener(l);
  }

  public void removeVetoableChangeListener(VetoableChangeListener l)
  {
    _veto.removeVetoableChangeListener(l);
  }

  /** True for the event sent to the vetoable-change listeners when OK closes the dialog. */
  public static boolean isDialogClosingEvent(PropertyChangeEvent e)
  {
    return CLOSING.equals(e.getPropertyName()) && Boolean.TRUE.equals(e.getNewValue());
  }

  /**
   * Closes the dialog: cancel false is OK (the listeners may veto it), true is Cancel.
   */
  public void closeDialog(boolean cancel)
  {
    if (!cancel)
    {
      if (!_ok.isEnabled())
        return;
      try
      {
        _veto.fireVetoableChange(new PropertyChangeEvent(this, CLOSING, Boolean.FALSE, Boolean.TRUE));
      }
      catch (PropertyVetoException e)
      {
        return;
      }
    }
    _accepted = !cancel;
    dispose();
  }

  /** Shows the dialog modally (packed when it has no size yet); true when it was closed with OK. */
  public boolean runDialog()
  {
    _accepted = false;
    if (_initialFocus != null)
    {
      final Component c = _initialFocus;
      addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowOpened(java.awt.event.WindowEvent e)
        {
          c.requestFocusInWindow();
        }
      });
    }
    if (getWidth() == 0 || getHeight() == 0)
      pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _accepted;
  }

  /** A banner above the content. */
  public void setDialogHeader(Component header)
  {
    getContentPane().add(header, BorderLayout.NORTH);
  }

  public void setMinimumSize(int width, int height)
  {
    setMinimumSize(new java.awt.Dimension(width, height));
  }

  public void setCenterOver(Component c)
  {
    setLocationRelativeTo(c);
  }
}
