// Stand-in for the host's dialog with OK and Cancel buttons. Before it closes with OK it asks its
// vetoable-change listeners about the property "closed" (false to true); a veto keeps it open.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;

  private final VetoableChangeSupport vetoes = new VetoableChangeSupport(this);
  private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private Component content;
  private Component header;
  private boolean ok;

  public JEWTDialog(Window owner, String title, int buttonMask)
  {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    if ((buttonMask & BUTTON_OK) != 0)
      buttons.add(button("OK", true));
    if ((buttonMask & BUTTON_CANCEL) != 0)
      buttons.add(button("Cancel", false));
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  private JButton button(String label, boolean isOK)
  {
    JButton b = new JButton(label);
    b.addActionListener(e -> close(isOK));
    if (isOK)
      getRootPane().setDefaultButton(b);
    return b;
  }

  private void close(boolean isOK)
  {
    if (isOK)
    {
      try
      {
        vetoes.fireVetoableChange("closed", Boolean.FALSE, Boolean.TRUE);
      }
      catch (PropertyVetoException e)
      {
        return;
      }
    }
    ok = isOK;
    dispose();
  }

  public void setContent(Component c)
  {
    if (content != null)
      getContentPane().remove(content);
    content = c;
    getContentPane().add(c, BorderLayout.CENTER);
  }

  public void setDialogHeader(Component c)
  {
    if (header != null)
      getContentPane().remove(header);
    header = c;
    getContentPane().add(c, BorderLayout.NORTH);
  }

  public void setMinimumSize(int width, int height)
  {
    setMinimumSize(new java.awt.Dimension(width, height));
  }

  public void setCenterOver(Component c)
  {
    setLocationRelativeTo(c);
  }

  public void addVetoableChangeListener(VetoableChangeListener l)
  {
    vetoes.addVetoableChangeListener(l);
  }

  public void removeVetoableChangeListener(VetoableChangeListener l)
  {
    vetoes.removeVetoableChangeListener(l);
  }

  /** Shows the dialog modally; true when it closed with OK. */
  public boolean runDialog()
  {
    ok = false;
    setVisible(true);
    return ok;
  }
}
