package oracle.jdeveloper.common;

/**
 * Turns a value chosen through a picker's Browse button into the value the picker holds.
 */
public interface PickerValueEncoder
{
  Object encodeValue(Object result);
}
