// Stand-in for the host's oracle.ide.ceditor.OffsetNavigationPoint: selects a range of text in
// the code editor of the context.
package oracle.ide.ceditor;

import oracle.ide.Context;
import oracle.ide.navigation.NavigationPoint;

public class OffsetNavigationPoint implements NavigationPoint
{
  private final Context _context;
  private final int _offset;
  private final int _length;

  public OffsetNavigationPoint(Context context, int offset, int length)
  {
    _context = context;
    _offset = offset;
    _length = length;
  }

  public void navigate()
  {
    if (_context.getView() instanceof CodeEditor)
      ((CodeEditor) _context.getView()).select(_offset, _offset + _length);
  }
}
