// Stand-in for the host's XML schema options; only the settings key is used here.
package oracle.bali.xml.addin.schema;

public final class SchemaOptions
{
  public static final String KEY_SETTINGS = "SchemaOptions";
}
