// Stand-in for the host's oracle.ideimpl.ceditor.template.HintChoice: a value offered for a
// template variable.
package oracle.ideimpl.ceditor.template;

public class HintChoice
{
  private final String name;
  private final String type;
  private final int kind;

  public HintChoice(String name, String type, int kind)
  {
    this.name = name;
    this.type = type;
    this.kind = kind;
  }

  public String getName()
  {
    return name;
  }

  public String getType()
  {
    return type;
  }

  public int getKind()
  {
    return kind;
  }

  @Override
  public String toString()
  {
    return name + " : " + type;
  }
}
