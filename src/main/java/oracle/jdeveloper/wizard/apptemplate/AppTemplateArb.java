/*
 * Supplies the localized strings for the application template editor. The bundle for the current
 * locale is loaded once, when the class is initialized, through BundleLoader using this class's
 * name and class loader. Callers pass one of the int key constants to the static accessors, which
 * all read from that shared bundle. _contents holds the default strings that this class itself
 * serves as a bundle.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AppTemplateArb
  extends ArrayResourceBundle
{
  //
  // Accessor for the properly Locale-d bundle.
  //
  private final static ArrayResourceBundle _arb =
    (ArrayResourceBundle)
    BundleLoader.getBundle(AppTemplateArb.class.getName(),
                           AppTemplateArb.class.getClassLoader());

  //
  // Keys for externally localizable strings and labels
  //
  public final static int APPLICATION_TEMPLATES = 0;
  /**
   * Each key is the position of its string in _contents, so every locale array must keep this
   * exact order; a new key must be appended to all of them at the same index.
   */
  public final static int ADD_PATH_LABEL = 1;
  public final static int DELETE_TEMPLATES_CONFIRMATION = 2;
  public final static int DELETE_TEMPLATES_TITLE = 3;
  public final static int SAVE_TEMPLATES_ERROR = 4;
  public final static int SAVE_TEMPLATES_ERROR_TITLE = 5;
  public final static int DELETE_TEMPLATES_ERROR = 6;
  public final static int DELETE_TEMPLATES_ERROR_TITLE = 7;

  //
  // Accessor which returns an instance of the properly Locale-d bundle.
  //
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle loaded at class initialization; every call gets the same instance.
    return _arb;
  }

  //
  // The default contents of this bundle
  //
  private final static Object[] _contents =
    {
      "Application Templates",
      "A&dd Path...",
      "Delete all templates in \"{0}\"?",
      "Confirm Delete",
      "Unable to save templates in \"{0}\".",
      "Save Error",
      "Unable to delete templates in \"{0}\".",
      "Delete Error",
    };

  //
  // Required implementation of getContents
  //
  protected Object[] getContents()
  {
    // Supplies the default array to the base bundle; the key constants are indexes into it.
    return _contents;
  }

  //
  // Accessor for contents elements, with string formatting support.
  //
  public static String getString(final int id)
  {
    // Reads from _arb, the bundle resolved for the current locale, rather than from _contents
    // directly.
    return _arb.getStringImpl(id);
  }

  public static char getChar(final int id)
  {
    return _arb.getCharImpl(id);
  }

  public static Integer getInteger(final int id)
  {
    return _arb.getIntegerImpl(id);
  }

  /**
   * The single-argument overloads suit keys 2, 4 and 6, whose messages hold one {0} placeholder.
   */
  public static String format(final int id,
                              final Object[] args)
  {
    return _arb.formatImpl(id, args);
  }

  public static String format(final int id,
                              final Object arg1)
  {
    // Used for messages with one placeholder, such as DELETE_TEMPLATES_CONFIRMATION, where arg1
    // takes the place of {0}.
    return _arb.formatImpl(id, arg1);
  }

  public static String format(final int id,
                              final Object arg1,
                              final Object arg2)
  {
    return _arb.formatImpl(id, arg1, arg2);
  }

  public static String format(final int id,
                              final Object arg1,
                              final Object arg2,
                              final Object arg3)
  {
    return _arb.formatImpl(id, arg1, arg2, arg3);
  }
}
