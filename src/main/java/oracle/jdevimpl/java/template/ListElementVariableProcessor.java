package oracle.jdevimpl.java.template;

/**
 * The processor for $listofelem( ) in Java.
 */
public class ListElementVariableProcessor
  extends CollectionElementVariableProcessor

{

  public ListElementVariableProcessor()
  {
    super();
    // Looks up java.util.List, using the inherited parameterIndex 0 for its element type.
    type="java.util.List";
  }

}
