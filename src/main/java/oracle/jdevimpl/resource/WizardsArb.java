/*
 * Holds the Implement Interface wizard's texts in a static map keyed by integer index, filled once
 * when the class loads. getString returns the text for an index, or null for an index the map
 * lacks, such as 169; format hands the text and its arguments to MessageFormat.
 */
package oracle.jdevimpl.resource;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The texts of the Implement Interface wizard, by index.
 */
public final class WizardsArb
{
  private static final Map<Integer, String> s_texts = new HashMap<Integer, String>();

  static
  {
    s_texts.put(164, "Implement Interface");
    s_texts.put(165, "Select the interfaces to implement. A class gets a method stub for each abstract method of the interfaces.");
    s_texts.put(166, "Impl&ement Interface...");
    s_texts.put(167, "&Class:");
    s_texts.put(168, "Class:");
    s_texts.put(172, "Copy &Javadoc");
    s_texts.put(173, "Read Error");
    s_texts.put(174, "Cannot read source file.");
    s_texts.put(175, "Read-only File");
    s_texts.put(176, "The selected file is read-only.");
    s_texts.put(177, "Not a Source File");
    s_texts.put(178, "The selected file is not a Java source file.");
    s_texts.put(179, "No Classes");
    s_texts.put(180, "{0} has no classes. (This error can happen as a result of a syntax error.)");
    s_texts.put(181, "Checkout Failed");
    s_texts.put(182, "Failed to checkout file {0} from the version control system.");
  }

  private WizardsArb()
  {
  }

  public static String getString(int key)
  {
    return s_texts.get(key);
  }

  public static String format(int key, Object... params)
  {
    // format(182, "A.java") gives "Failed to checkout file A.java from the version control
    // system." A missing index passes null to MessageFormat, which throws.
    return MessageFormat.format(s_texts.get(key), params);
  }
}
