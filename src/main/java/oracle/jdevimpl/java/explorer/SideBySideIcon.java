/*
 * Lays two icons out in a row: the width adds both widths and the gap, the height is the taller
 * icon's, and each icon is painted centred in that height. A null icon counts as zero size and is
 * not painted.
 */
package oracle.jdevimpl.java.explorer;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Two icons side by side, the first on the left, with a gap between them; both centred
 * vertically.
 */
public class SideBySideIcon implements Icon
{
  private final Icon _left;
  private final Icon _right;
  private final int _gap;

  public SideBySideIcon(Icon left, Icon right, int gap)
  {
    _left = left;
    _right = right;
    _gap = gap;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    // With heights 16 and 10, h is 16, so the shorter icon starts (16 - 10) / 2 = 3 pixels down.
    int h = getIconHeight();
    if (_left != null)
      _left.paintIcon(c, g, x, y + (h - _left.getIconHeight()) / 2);
    if (_right != null)
      _right.paintIcon(c, g, x + OverlayedIcon.width(_left) + _gap, y + (h - _right.getIconHeight()) / 2);
  }

  public int getIconWidth()
  {
    return OverlayedIcon.width(_left) + _gap + OverlayedIcon.width(_right);
  }

  public int getIconHeight()
  {
    return Math.max(OverlayedIcon.height(_left), OverlayedIcon.height(_right));
  }
}
