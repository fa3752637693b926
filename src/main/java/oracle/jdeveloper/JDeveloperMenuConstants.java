package oracle.jdeveloper;

/**
 * Weights that place the extensions' menu items.
 */
public final class JDeveloperMenuConstants
{
    public static final float WEIGHT_FILE_CLOSE = 2.0f;
    public static final float SECTION_SEARCH_MULTI_FILE_FIND = 3.0f;
    public static final float WEIGHT_SEARCH_FIND_IN_FILES = 1.0f;
    public static final float WEIGHT_SEARCH_REPLACE_IN_FILES = 2.0f;

    /** The section of the Navigate menu that holds the extensions' items. */
    public static final float SECTION_NAVIGATE_ADDINS = 5.0f;

    private JDeveloperMenuConstants()
    {
    }
}
