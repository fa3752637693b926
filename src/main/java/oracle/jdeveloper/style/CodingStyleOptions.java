package oracle.jdeveloper.style;

import oracle.ide.Ide;

/**
 * The naming part of the coding style: the prefix and suffix of field names, read from the
 * settings "codingStyle.fieldPrefix" and "codingStyle.fieldSuffix" (none when unset).
 */
public final class CodingStyleOptions
{
  CodingStyleOptions()
  {
  }

  /** The field name prefix, or null. */
  public String getFieldPrefix()
  {
    return (String) Ide.getSettings().getData("codingStyle.fieldPrefix");
  }

  /** The field name suffix, or null. */
  public String getFieldSuffix()
  {
    return (String) Ide.getSettings().getData("codingStyle.fieldSuffix");
  }
}
