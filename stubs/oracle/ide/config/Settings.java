// Stand-in for the host IDE's settings: data objects by key, kept in an XML file written with
// java.beans.XMLEncoder.
package oracle.ide.config;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps data in a sorted, synchronized map; load reads it and save writes it as one map through
 * the java.beans XML decoder and encoder.
 */
public class Settings
{
  private final Map<String, Object> data = new TreeMap<String, Object>();

  public synchronized Object getData(String key)
  {
    return data.get(key);
  }

  public synchronized boolean hasData(String key)
  {
    return data.containsKey(key);
  }

  public synchronized void putData(String key, Object value)
  {
    data.put(key, value);
  }

  public synchronized void putAll(Settings other)
  {
    data.putAll(other.getAll());
  }

  public synchronized Map<String, Object> getAll()
  {
    return new TreeMap<String, Object>(data);
  }

  public static Settings load(File file) throws IOException
  {
    Settings settings = new Settings();
    try (XMLDecoder in = new XMLDecoder(new BufferedInputStream(new FileInputStream(file))))
    {
      settings.data.putAll((Map<String, Object>) in.readObject());
    }
    return settings;
  }

  public synchronized void save(File file) throws IOException
  {
    try (XMLEncoder out = new XMLEncoder(new BufferedOutputStream(new FileOutputStream(file))))
    {
      out.writeObject(new TreeMap<String, Object>(data));
    }
  }
}
