/*
 * Holds the Japanese message and label strings for this package as one array, which
 * ArrayResourceBundle serves by position through getContents. Each int constant below is the index
 * of its entry in that array, so callers look a message up by constant rather than by string key.
 */
package oracle.jdeveloper.common;

import oracle.ide.util.ArrayResourceBundle;

public final class Res_ja extends ArrayResourceBundle
{

    public Res_ja()
    {
    }

    /**
     * Returns the shared static array itself. The order of its entries is the lookup contract.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Entries must stay in the exact order of the index constants. Inserting or removing one
     * shifts every later index, and lookups would then return the wrong text. Entries with {0} or
     * {1} take arguments filled in by the caller.
     */
    private static final Object contents[] = {
        "\u30A8\u30E9\u30FC: \u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u304C\u30DC\u30BF\u30F3\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "\u30A8\u30E9\u30FC: \u4E0D\u660E\u306A\u51E6\u7406{0}", "\u30A2\u30E9\u30FC\u30C8", "{0} {1}\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u3066\u3044\u307E\u3059\u3002\n\u4E0A\u66F8\u304D\u3057\u307E\u3059\u304B\u3002",
        "\u4E0A\u3078\u79FB\u52D5", "\u4E0B\u3078\u79FB\u52D5", "\u30D1\u30B9\u306E\u8FFD\u52A0", "ZIP/JAR\u306E\u8FFD\u52A0", "\u524A\u9664", "\u30E9\u30A4\u30D6\u30E9\u30EA\u306E\u9078\u629E",
        "\u30E9\u30A4\u30D6\u30E9\u30EA\u306E\u8FFD\u52A0...", "<<\u30B5\u30D6\u30D7\u30ED\u30BB\u30B9\u306B\u3088\u308A\u751F\u6210\u3055\u308C\u305F\u8A3A\u65AD\u7D50\u679C\u306F\n IDE\u306E\u30ED\u30B0\u30FB\u30B3\u30F3\u30BD\u30FC\u30EB\u306B\u30EA\u30C0\u30A4\u30EC\u30AF\u30C8\u3055\u308C\u307E\u3057\u305F>>\n\n", "\u53C2\u7167...",
        "{0}\u306F\u6709\u52B9\u306A\u30D1\u30C3\u30B1\u30FC\u30B8\u540D\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002", "\u5207\u53D6\u308A", "\u30B3\u30D4\u30FC", "\u8CBC\u4ED8\u3051", "\u3059\u3079\u3066\u9078\u629E"
    };
    /**
     * Each value equals the position of its string in contents, counting from zero.
     */
    public static final int ERROR_BAD_COMPONENT_TYPE = 0;
    public static final int ERROR_UNKNOWN_ACTION = 1;
    public static final int ALERT_TITLE = 2;
    public static final int MESSAGE_OVERWRITE = 3;
    public static final int BUTTON_MOVE_UP = 4;
    public static final int BUTTON_MOVE_DOWN = 5;
    public static final int BUTTON_ADD_PATH = 6;
    public static final int BUTTON_ADD_ARCHIVE = 7;
    public static final int BUTTON_REMOVE = 8;
    public static final int LIBRARY_LIST_HEADER = 9;
    public static final int LIBRARIES_BUTTON_ADD = 10;
    public static final int MESSAGE_DIAGNOSTICS_REDIRECTED = 11;
    public static final int BUTTON_BROWSE = 12;
    public static final int MESSAGE_INVALID_PKG = 13;
    public static final int POPUP_CUT = 14;
    public static final int POPUP_COPY = 15;
    public static final int POPUP_PASTE = 16;
    public static final int POPUP_SELALL = 17;
}
