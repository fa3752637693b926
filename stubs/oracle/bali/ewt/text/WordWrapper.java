// Stand-in for the host's oracle.bali.ewt.text.WordWrapper: wraps text at word boundaries.
package oracle.bali.ewt.text;

public class WordWrapper implements TextWrapper
{
  private static final WordWrapper s_wrapper = new WordWrapper();

  public static WordWrapper getTextWrapper()
  {
    return s_wrapper;
  }
}
