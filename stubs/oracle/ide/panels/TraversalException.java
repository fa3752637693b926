// Stand-in for the host IDE's exception that keeps the user on a page; its message is shown.
package oracle.ide.panels;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }

  public void showMessageDialog(java.awt.Component parent)
  {
    javax.swing.JOptionPane.showMessageDialog(parent, getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
  }
}
