package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Texts of the libraries, by index. Only the entries that this code base reads are filled.
 */
public final class LibraryArb extends ArrayResourceBundle
{
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(LibraryArb.class.getName(), LibraryArb.class.getClassLoader());

    private static final Object[] contents = new Object[11];
    static
    {
        contents[9] = "Library";
        contents[10] = "Java SE Definition";
    }

    protected Object[] getContents()
    {
        return contents;
    }

    public static String getString(int index)
    {
        return resources.getStringImpl(index);
    }
}
