package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Texts of the project model, by index. Only the entries that this code base reads are filled.
 */
public final class ModelArb extends ArrayResourceBundle
{
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(ModelArb.class.getName(), ModelArb.class.getClassLoader());

    private static final Object[] contents = new Object[30];
    static
    {
        contents[22] = "Application";
        contents[23] = "Project";
        contents[24] = "Java Source";
        contents[29] = "Java Class";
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
