/*
 * Keeps one manager, made when the class loads; each call returns that manager and its one options
 * object.
 */
package oracle.jdeveloper.style;

/**
 * Gives the coding style in use.
 */
public final class CodingStyleManager
{
  private static final CodingStyleManager s_manager = new CodingStyleManager();

  private final CodingStyleOptions _options = new CodingStyleOptions();

  private CodingStyleManager()
  {
  }

  public static CodingStyleManager getCodingStyleManager()
  {
    return s_manager;
  }

  public CodingStyleOptions getCodingStyleOptions()
  {
    return _options;
  }
}
