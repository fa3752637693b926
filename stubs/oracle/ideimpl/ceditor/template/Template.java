// Stand-in for the host's oracle.ideimpl.ceditor.template.Template: a code template. Its text holds
// $name$ for each variable, $selection$ for the selected text and $end$ for the caret after
// insertion. The location names the recognizer (the place in the code) that offers it.
package oracle.ideimpl.ceditor.template;

import java.util.Arrays;
import java.util.List;

public class Template
{
  /** A variable: the processor that fills it, its parameter ($x$ for another variable's value), its default. */
  public static final class Variable
  {
    private final String name;
    private final String processor;
    private final String parameter;
    private final String defaultValue;

    public Variable(String name, String processor, String parameter, String defaultValue)
    {
      this.name = name;
      this.processor = processor;
      this.parameter = parameter;
      this.defaultValue = defaultValue;
    }

    public String getName()
    {
      return name;
    }

    /** The processor's name, or null for text the user types (its default). */
    public String getProcessor()
    {
      return processor;
    }

    public String getParameter()
    {
      return parameter;
    }

    public String getDefault()
    {
      return defaultValue;
    }
  }

  private final String shortcut;
  private final String location;
  private final String text;
  private final List<String> imports;
  private final boolean reformat;
  private final List<Variable> variables;

  public Template(String shortcut, String location, String text, String[] imports, boolean reformat,
                  Variable... variables)
  {
    this.shortcut = shortcut;
    this.location = location;
    this.text = text;
    this.imports = Arrays.asList(imports);
    this.reformat = reformat;
    this.variables = Arrays.asList(variables);
  }

  public String getShortcut()
  {
    return shortcut;
  }

  public String getLocation()
  {
    return location;
  }

  public String getText()
  {
    return text;
  }

  /** Fully qualified names of the classes the template's text uses. */
  public List<String> getImports()
  {
    return imports;
  }

  public boolean isReformatAfterInsert()
  {
    return reformat;
  }

  public List<Variable> getVariables()
  {
    return variables;
  }
}
