// Stand-in for the javax.ide extension API's context at the end of an element.
package javax.ide.extension;

public interface ElementEndContext extends ElementContext
{
  /** The element's text, trimmed. */
  String getText();
}
