package oracle.jdevimpl.java.template;

/**
 * The processor for the key type of a Map in Java.
 */
public class MapKeyElementVariableProcessor
  extends CollectionElementVariableProcessor

{

  public MapKeyElementVariableProcessor()
  {
    super();
    type="java.util.Map";
    // Index 0 selects K in Map<K, V>. It is set explicitly, although the base default is also 0.
    parameterIndex = 0;
  }

}
