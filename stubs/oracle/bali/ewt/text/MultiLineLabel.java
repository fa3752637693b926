// Stand-in for the host's label that wraps its text over several lines.
package oracle.bali.ewt.text;

import javax.swing.JTextArea;

public class MultiLineLabel extends JTextArea
{
  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    super(text);
    setEditable(false);
    setOpaque(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setColumns(40);
  }
}
