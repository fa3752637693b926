// Stand-in for the host IDE's New Gallery: the items extensions register, in registration order.
package oracle.ide.gallery;

import java.util.ArrayList;
import java.util.List;

public class GalleryManager
{
  private static final GalleryManager instance = new GalleryManager();
  private final List<ElementInfo> elements = new ArrayList<ElementInfo>();

  public static GalleryManager getGalleryManager()
  {
    return instance;
  }

  public synchronized void registerGalleryElement(ElementInfo info)
  {
    elements.add(info);
  }

  public synchronized void unregisterGalleryElement(ElementInfo info)
  {
    elements.remove(info);
  }

  public synchronized List<ElementInfo> getGalleryElements()
  {
    return new ArrayList<ElementInfo>(elements);
  }
}
