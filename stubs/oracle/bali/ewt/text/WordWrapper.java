// Stand-in for the host's word wrapper of multi-line labels.
package oracle.bali.ewt.text;

public final class WordWrapper implements TextWrapper
{
  private static final WordWrapper instance = new WordWrapper();

  private WordWrapper()
  {
  }

  public static TextWrapper getTextWrapper()
  {
    return instance;
  }
}
