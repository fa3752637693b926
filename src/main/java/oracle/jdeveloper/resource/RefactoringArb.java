/*
 * Serves refactoring texts and an icon by index: the static lookups go to the bundle that
 * BundleLoader loads under this class's name, and getContents hands over the array that fills it.
 */
package oracle.jdeveloper.resource;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Texts and icons of refactoring, by index. Only the entries that this code base reads are filled.
 */
public final class RefactoringArb extends ArrayResourceBundle
{
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(RefactoringArb.class.getName(), RefactoringArb.class.getClassLoader());

    /**
     * Only indexes 33 and 34 are filled; the rest stay null.
     */
    private static final Object[] contents = new Object[35];
    static
    {
        contents[33] = "refactor_doit.png";
        contents[34] = "Create &Working Set...";
    }

    protected Object[] getContents()
    {
        return contents;
    }

    public static String getString(int index)
    {
        return resources.getStringImpl(index);
    }

    public static Icon getIcon(int index)
    {
        return resources.getIconImpl(index);
    }
}
