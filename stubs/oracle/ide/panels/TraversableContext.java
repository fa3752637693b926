// Stand-in for the host IDE's context of the pages of a dialog or wizard: the data they share
// (seen from child contexts too) and design-time objects.
package oracle.ide.panels;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.util.Namespace;

public class TraversableContext extends Namespace
{
  private final Map<String, Object> designTimeObjects = new HashMap<String, Object>();

  private final Namespace data;

  public TraversableContext(Namespace data, int mode)
  {
    super(data);
    this.data = data;
  }

  /** Written through to the namespace the context was made on, when there is one. */
  public void put(String name, Object value)
  {
    if (data != null)
      data.put(name, value);
    else
      super.put(name, value);
  }

  public Object get(String name)
  {
    return find(name);
  }

  public Object getDesignTimeObject(String name)
  {
    return designTimeObjects.get(name);
  }

  public void putDesignTimeObject(String name, Object value)
  {
    designTimeObjects.put(name, value);
  }

  public NavigableContext newNavigableContext()
  {
    return new NavigableContext();
  }
}
