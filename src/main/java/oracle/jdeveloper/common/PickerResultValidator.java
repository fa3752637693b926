package oracle.jdeveloper.common;

/**
 * Checks a value chosen through a picker's Browse button.
 */
public interface PickerResultValidator
{
  boolean isResultValid(Object result);

  /** The message shown when result is not valid. */
  String getInvalidValueMsg(Object result);
}
