// Stand-in for the host's oracle.ide.config.ClientSetting: the settings of one extension, kept in
// the IDE's settings under "EXTENSION/KEY". Bean properties whose getter declares TransientMarker
// are not written out.
package oracle.ide.config;

import oracle.ide.Ide;

/**
 * Stores an extension's data in the IDE settings under the extension id and key joined by a slash,
 * and marks flagged bean properties transient.
 */
public class ClientSetting
{
  private final String extensionId;

  private ClientSetting(String extensionId)
  {
    this.extensionId = extensionId;
  }

  public static ClientSetting findOrCreate(String extensionId)
  {
    return new ClientSetting(extensionId);
  }

  public boolean hasData(String key)
  {
    return Ide.getSettings().hasData(extensionId + "/" + key);
  }

  public Object getData(String key)
  {
    Object data = Ide.getSettings().getData(extensionId + "/" + key);
    markTransient(data);
    return data;
  }

  public void putData(String key, Object value)
  {
    markTransient(value);
    Ide.getSettings().putData(extensionId + "/" + key, value);
  }

  private static void markTransient(Object data)
  {
    if (data == null)
      return;
    try
    {
      for (java.beans.PropertyDescriptor p : java.beans.Introspector.getBeanInfo(data.getClass()).getPropertyDescriptors())
        if (p.getReadMethod() != null && java.util.Arrays.asList(p.getReadMethod().getExceptionTypes())
            .contains(oracle.javatools.marshal.TransientMarker.class))
          p.setValue("transient", Boolean.TRUE);
    }
    catch (java.beans.IntrospectionException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
