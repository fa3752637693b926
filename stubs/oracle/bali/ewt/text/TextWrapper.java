// Stand-in for the host's text wrapper of multi-line labels.
package oracle.bali.ewt.text;

public interface TextWrapper
{
}
