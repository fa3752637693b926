package oracle.jdeveloper;

/**
 * Weights that place the extensions' menu items.
 */
public final class JDeveloperMenuConstants
{
    public static final float WEIGHT_FILE_CLOSE = 2.0f;

    private JDeveloperMenuConstants()
    {
    }
}
