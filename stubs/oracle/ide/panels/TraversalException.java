// Stand-in for the host IDE's error of a dialog page that cannot be left; shown in a message box.
package oracle.ide.panels;

import java.awt.Component;

import javax.swing.JOptionPane;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  public void showMessageDialog(Component parent)
  {
    JOptionPane.showMessageDialog(parent, getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
  }
}
