package oracle.jdeveloper.style;

import oracle.ide.Ide;

/**
 * The naming part of the coding style: the prefix and suffix of field names, read from the
 * settings "codingStyle.fieldPrefix" and "codingStyle.fieldSuffix", and of local variable names,
 * from "codingStyle.localPrefix" and "codingStyle.localSuffix" (none when unset).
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

  /** The name with the local variable prefix and suffix of the style. */
  public String getLocalVariableName(String name)
  {
    String prefix = (String) Ide.getSettings().getData("codingStyle.localPrefix");
    String suffix = (String) Ide.getSettings().getData("codingStyle.localSuffix");
    return (prefix != null ? prefix : "") + name + (suffix != null ? suffix : "");
  }
}
