// Stand-in for the host's oracle.ide.controls.JWrappedLabel: a label whose text wraps.
package oracle.ide.controls;

import javax.swing.JLabel;

import oracle.bali.ewt.text.WordWrapper;

public class JWrappedLabel extends JLabel
{
  private String _text = "";

  public JWrappedLabel()
  {
  }

  public JWrappedLabel(WordWrapper wrapper, String text)
  {
    setText(text);
  }

  /** Wraps the text as HTML. */
  public void setText(String text)
  {
    _text = (text == null) ? "" : text;
    super.setText(_text.isEmpty() ? "" : "<html>" + _text.replace("&", "&amp;").replace("<", "&lt;")
                  .replace("\n", "<br>") + "</html>");
  }

  public String getText()
  {
    return _text;
  }

  public void setPreferredAspectRatio(float ratio)
  {
  }
}
