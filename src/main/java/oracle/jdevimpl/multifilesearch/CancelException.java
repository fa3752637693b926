package oracle.jdevimpl.multifilesearch;

/**
 * Thrown at a progress report of a search that the user stopped.
 */
class CancelException extends Exception
{
  CancelException()
  {
  }
}
