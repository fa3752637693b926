// Stand-in for the host's hash structure: a tree of named values (strings, hash structures and
// list structures). Paths separate names with '/'; element text read from XML is kept under
// "#text". A structure is dirty once it or anything below it changed since it was loaded or saved.
package oracle.javatools.data;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HashStructure
{
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();
  private final List<ChangeBuffer> listeners = new ArrayList<ChangeBuffer>();
  private boolean dirty;

  protected HashStructure()
  {
  }

  public static HashStructure newInstance()
  {
    return new HashStructure();
  }

  /** The values by name, as the settings' XMLEncoder writes and reads them. */
  public Map<String, Object> getValues()
  {
    return values;
  }

  public void setValues(Map<String, Object> values)
  {
    this.values.putAll(values);
  }

  /** The value at a path, or null; a list on the way stands for its first element. */
  private Object get(String path)
  {
    HashStructure h = this;
    String[] names = path.split("/");
    for (int i = 0; i < names.length - 1; i++)
    {
      Object o = h.values.get(names[i]);
      if (o instanceof ListStructure && !((ListStructure) o).isEmpty())
        o = ((ListStructure) o).get(0);
      if (!(o instanceof HashStructure))
        return null;
      h = (HashStructure) o;
    }
    return h.values.get(names[names.length - 1]);
  }

  private void put(String path, Object value)
  {
    int slash = path.lastIndexOf('/');
    if (slash >= 0)
    {
      getOrCreateHashStructure(path.substring(0, slash)).put(path.substring(slash + 1), value);
      return;
    }
    values.put(path, value);
    dirty = true;
    for (ChangeBuffer b : new ArrayList<ChangeBuffer>(listeners))
      b.record(path, value);
  }

  public boolean containsKey(String path)
  {
    return get(path) != null;
  }

  public Set<String> keySet()
  {
    return Collections.unmodifiableSet(values.keySet());
  }

  public Object remove(String name)
  {
    dirty |= values.containsKey(name);
    return values.remove(name);
  }

  public String getString(String path)
  {
    Object o = get(path);
    return (o == null) ? null : o.toString();
  }

  public void putString(String path, String value)
  {
    put(path, value);
  }

  public float getFloat(String path, float defaultValue)
  {
    String s = getString(path);
    return (s == null) ? defaultValue : Float.parseFloat(s);
  }

  public void putFloat(String path, float value)
  {
    put(path, String.valueOf(value));
  }

  public boolean getBoolean(String path)
  {
    return Boolean.parseBoolean(getString(path));
  }

  public void putBoolean(String path, boolean value)
  {
    put(path, String.valueOf(value));
  }

  public URL getURL(String path)
  {
    String s = getString(path);
    try
    {
      return (s == null) ? null : new URL(s);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public void putURL(String path, URL url)
  {
    put(path, (url == null) ? null : url.toString());
  }

  public HashStructure getHashStructure(String path)
  {
    Object o = get(path);
    return (o instanceof HashStructure) ? (HashStructure) o : null;
  }

  public HashStructure getOrCreateHashStructure(String path)
  {
    HashStructure h = getHashStructure(path);
    if (h == null)
    {
      h = newInstance();
      put(path, h);
    }
    return h;
  }

  public void putHashStructure(String path, HashStructure hash)
  {
    put(path, hash);
  }

  public ListStructure getListStructure(String path)
  {
    Object o = get(path);
    return (o instanceof ListStructure) ? (ListStructure) o : null;
  }

  public ListStructure getOrCreateListStructure(String path)
  {
    ListStructure l = getListStructure(path);
    if (l == null)
    {
      l = ListStructure.newInstance();
      put(path, l);
    }
    return l;
  }

  /** The list at a path; a single hash structure there is a list of one; null when absent. */
  public List getAsList(String path)
  {
    Object o = get(path);
    if (o == null)
      return null;
    return (o instanceof List) ? (List) o : Collections.singletonList(o);
  }

  public boolean isDirty()
  {
    if (dirty)
      return true;
    for (Object o : values.values())
      if ((o instanceof HashStructure && ((HashStructure) o).isDirty())
          || (o instanceof ListStructure && ((ListStructure) o).isDirty()))
        return true;
    return false;
  }

  /** Clears the dirty state of this structure and everything below it. */
  public void markClean()
  {
    dirty = false;
    for (Object o : values.values())
      if (o instanceof HashStructure)
        ((HashStructure) o).markClean();
      else if (o instanceof ListStructure)
        ((ListStructure) o).markClean();
  }

  /** Deep-copies every value into target. */
  public void copyTo(HashStructure target)
  {
    copyTo(target, values.keySet().toArray(new String[0]));
  }

  /** Deep-copies the values of the given names into target. */
  public void copyTo(HashStructure target, String[] names)
  {
    for (String name : names)
      if (values.containsKey(name))
        target.put(name, copyOf(values.get(name)));
  }

  static Object copyOf(Object o)
  {
    if (o instanceof HashStructure)
    {
      HashStructure h = newInstance();
      ((HashStructure) o).copyTo(h);
      return h;
    }
    if (o instanceof ListStructure)
    {
      ListStructure l = ListStructure.newInstance();
      for (Object e : (ListStructure) o)
        l.add(copyOf(e));
      return l;
    }
    return o;
  }

  public void addStructureChangeListener(ChangeBuffer buffer)
  {
    listeners.add(buffer);
  }

  public void removeStructureChangeListener(ChangeBuffer buffer)
  {
    listeners.remove(buffer);
  }

  /** Puts the recorded changes again. */
  public void applyChanges(Object[] changes)
  {
    for (Object change : changes)
    {
      Object[] c = (Object[]) change;
      put((String) c[0], c[1]);
    }
  }

  public void putListStructure(String key, ListStructure list)
  {
    put(key, list);
  }
}
