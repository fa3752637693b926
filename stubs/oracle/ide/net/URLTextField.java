// Stand-in for the host IDE's text field for a folder URL; it is also the action listener of its
// Browse button.
package oracle.ide.net;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class URLTextField extends JTextField implements ActionListener
{
  /** The folder typed, as a directory URL; null when empty. */
  public URL getURL()
  {
    String text = getText().trim();
    return text.isEmpty() ? null : URLFactory.newDirURL(text);
  }

  public void actionPerformed(ActionEvent e)
  {
    JFileChooser chooser = new JFileChooser(getText());
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
      setText(chooser.getSelectedFile().getPath() + File.separator);
  }
}
