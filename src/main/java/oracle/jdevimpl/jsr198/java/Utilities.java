package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.TypeD;

/**
 * Helpers shared by the declaration classes.
 */
class Utilities
{
  /** No parameter types: what a lookup by name and parameters gets for a null array. */
  protected static final TypeD[] EMPTY_ARRAY = new TypeD[0];

  protected Utilities()
  {
  }
}
