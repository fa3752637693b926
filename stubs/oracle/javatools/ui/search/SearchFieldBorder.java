// Stand-in for the host's oracle.javatools.ui.search.SearchFieldBorder: the border of a search
// field, drawn in its foreground colour.
package oracle.javatools.ui.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class SearchFieldBorder extends AbstractBorder
{
  private Color foreground = Color.GRAY;

  public void setForeground(Color color)
  {
    foreground = color;
  }

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    g.setColor(foreground);
    g.drawRoundRect(x, y, width - 1, height - 1, 8, 8);
  }

  @Override
  public Insets getBorderInsets(Component c)
  {
    return new Insets(3, 6, 3, 6);
  }
}
