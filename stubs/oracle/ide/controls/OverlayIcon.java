// Stand-in for the host's oracle.ide.controls.OverlayIcon: one icon painted over another.
package oracle.ide.controls;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class OverlayIcon implements Icon
{
  private final Icon _base;
  private final Icon _overlay;

  public OverlayIcon(Icon base, Icon overlay)
  {
    _base = base;
    _overlay = overlay;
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
    return _base != null ? _base.getIconWidth() : 16;
  }

  public int getIconHeight()
  {
    return _base != null ? _base.getIconHeight() : 16;
  }
}
