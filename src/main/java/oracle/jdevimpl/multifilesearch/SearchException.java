package oracle.jdevimpl.multifilesearch;

/**
 * A search that cannot run, such as one whose regular expression does not compile.
 */
class SearchException extends Exception
{
  SearchException(String message)
  {
    super(message);
  }
}
