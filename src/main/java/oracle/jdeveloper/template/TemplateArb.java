package oracle.jdeveloper.template;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Helper class to reference the messages of this resource bundle.
 */
public final class TemplateArb extends ArrayResourceBundle
{
  /**
   * Loaded once, at class initialization, through this class's own loader.
   */
  private static final ArrayResourceBundle resources = 
          (ArrayResourceBundle)BundleLoader.getBundle(TemplateArb.class.getName(),
                                                      TemplateArb.class.getClassLoader());

  /**
    * Returns this ArrayResourceBundle Instance.
    * <br>This method should be used by framework code to obtain the
    * ArrayResourceBundle containing the keys of this class.  Application
    * code should use the static methods provided on the class itself.
    * @see oracle.ide.util.ArrayResourceBundle
    * @return An ArrayResourceBundle resource bundle.
    */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * A message's index in contents must equal its key constant. For example,
   * CANNOT_LOAD_TEMPLATEDATA is 0, so its text comes first.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

    // All the messages in the resource bundle
    
  public static final int
            CANNOT_LOAD_TEMPLATEDATA           = 0; // Cannot load Templates from {0}

    // The message strings
    private static final Object[] contents =
    {
      "Cannot load Templates from {0}",
    };

  /**
    * Replaces substitution placeholders in a message with the supplied
    * parameters.
    * @param key   A resource-bundle key.
    * @param params An array of replacement parameters that map to the
    * substitution placeholders in the specified message according to the
    * "{i}" syntax.  For example, <code>{0}</code> maps to
    * <code>params[0]</code>.
    * @return A formatted message.
    */
  public static String format(int key, Object[] params)
  {
    // "{i}" is replaced by params[i].
    return resources.formatImpl(key, params);
  }
  /**
   * Formats the message.
   * @param key message key
   * @param obj1 object
   * @return a message 
   */
  public static String format(int key, Object obj1)
  {
    // For example, format(CANNOT_LOAD_TEMPLATEDATA, "/a/t.xml") gives "Cannot load Templates from
    // /a/t.xml".
    return resources.formatImpl(key, obj1);
  }
  /**
   * Formats the message.
   * @param key message key
   * @param obj1 object
   * @param obj2 object
   * @return a message 
   */
  public static String format(int key, Object obj1, Object obj2)
  {
    return resources.formatImpl(key, obj1, obj2);
  }
  /**
   * Formats the message.
   * @param key message key
   * @param obj1 object
   * @param obj2 object
   * @param obj3 object
   * @return a message 
   */
  public static String format(int key, Object obj1, Object obj2, Object obj3)
  {
    return resources.formatImpl(key, obj1, obj2, obj3);
  }
} // end class TemplateArb
