package oracle.jdeveloper.java;

/**
 * Describes a source transaction when it is committed: the name of the edit (the undo label).
 */
public class TransactionDescriptor
{
  private final String _description;

  public TransactionDescriptor(String description)
  {
    _description = description;
  }

  public String getDescription()
  {
    return _description;
  }
}
