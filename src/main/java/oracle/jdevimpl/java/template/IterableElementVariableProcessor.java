package oracle.jdevimpl.java.template;

/**
 * The processor for the element type of an Iterable in Java.
 */
public class IterableElementVariableProcessor
  extends CollectionElementVariableProcessor

{

  public IterableElementVariableProcessor()
  {
    super();
    // The same lookup as the base class, against java.lang.Iterable with the first type argument.
    type="java.lang.Iterable";
  }

}
