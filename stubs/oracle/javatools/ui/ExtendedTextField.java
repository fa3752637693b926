// Stand-in for the host's text field that can grow to several lines.
package oracle.javatools.ui;

import javax.swing.JTextArea;

public class ExtendedTextField extends JTextArea
{
  public ExtendedTextField()
  {
    super(2, 20);
    setLineWrap(true);
    setWrapStyleWord(true);
  }
}
