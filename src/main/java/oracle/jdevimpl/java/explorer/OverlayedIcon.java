package oracle.jdevimpl.java.explorer;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon drawn over another: the overlay is painted on top of the base, both from the top left.
 */
public class OverlayedIcon implements Icon
{
  private final Icon _overlay;
  private final Icon _base;

  public OverlayedIcon(Icon overlay, Icon base)
  {
    _overlay = overlay;
    _base = base;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    if (_base != null)
      _base.paintIcon(c, g, x, y);
    if (_overlay != null)
      _overlay.paintIcon(c, g, x, y);
  }

  public int getIconWidth()
  {
    return Math.max(width(_base), width(_overlay));
  }

  public int getIconHeight()
  {
    return Math.max(height(_base), height(_overlay));
  }

  static int width(Icon icon)
  {
    return icon == null ? 0 : icon.getIconWidth();
  }

  static int height(Icon icon)
  {
    return icon == null ? 0 : icon.getIconHeight();
  }
}
