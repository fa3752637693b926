// Stand-in for the host IDE's image node and its chooser filter.
package oracle.ide.model;

import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFilter;

public class ImageNode extends Node
{
  public static URLFilter getImageURLFilter()
  {
    return new DefaultURLFilter("Image Files", new String[] { ".gif", ".jpg", ".jpeg", ".png" });
  }
}
