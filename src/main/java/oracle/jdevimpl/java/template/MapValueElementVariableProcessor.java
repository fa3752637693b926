package oracle.jdevimpl.java.template;

/**
 * The processor for the value type of a Map in Java.
 */
public class MapValueElementVariableProcessor
  extends CollectionElementVariableProcessor

{

  public MapValueElementVariableProcessor()
  {
    super();
    type="java.util.Map";
    // Index 1 selects the value type V in Map<K, V> instead of the key.
    parameterIndex = 1;
  }

}
