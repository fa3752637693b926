// Stand-in for the host's XML editor options; only the settings key is used here.
package oracle.bali.xml.addin;

public final class XMLEditorOptions
{
  public static final String KEY_SETTINGS = "XMLEditorOptions";
}
