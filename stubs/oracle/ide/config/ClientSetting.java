// Stand-in for the host IDE's client settings of an extension: data objects by key, kept in the
// IDE's settings. Bean properties whose getter declares TransientMarker are not written out.
package oracle.ide.config;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;

import oracle.ide.Ide;
import oracle.javatools.marshal.TransientMarker;

public class ClientSetting
{
  private final String extensionID;

  private ClientSetting(String extensionID)
  {
    this.extensionID = extensionID;
  }

  public static ClientSetting findOrCreate(String extensionID)
  {
    return new ClientSetting(extensionID);
  }

  public boolean hasData(String key)
  {
    return Ide.getSettings().hasData(key);
  }

  public Object getData(String key)
  {
    Object data = Ide.getSettings().getData(key);
    markTransient(data);
    return data;
  }

  public void putData(String key, Object data)
  {
    markTransient(data);
    Ide.getSettings().putData(key, data);
  }

  private static void markTransient(Object data)
  {
    if (data == null)
      return;
    try
    {
      for (PropertyDescriptor p : Introspector.getBeanInfo(data.getClass()).getPropertyDescriptors())
        if (p.getReadMethod() != null
            && Arrays.asList(p.getReadMethod().getExceptionTypes()).contains(TransientMarker.class))
          p.setValue("transient", Boolean.TRUE);
    }
    catch (java.beans.IntrospectionException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
