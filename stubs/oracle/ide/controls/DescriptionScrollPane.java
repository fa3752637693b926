// Stand-in for the host IDE's read-only description text in a scroll pane.
package oracle.ide.controls;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DescriptionScrollPane extends JScrollPane
{
  private final JTextArea text = new JTextArea(3, 20);

  public DescriptionScrollPane()
  {
    text.setEditable(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    setViewportView(text);
  }

  /** The component a label names. */
  public Component getLabelComponent()
  {
    return text;
  }

  public void setText(String s)
  {
    text.setText(s);
  }
}
