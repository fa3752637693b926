// Stand-in for the javax.ide extension API's visitor of a translatable text element: ${KEY} in the
// text is replaced with KEY's text in the extension's resource bundle.
package javax.ide.extension;

public abstract class I18NStringVisitor extends ElementVisitor
{
  public void end(ElementEndContext context)
  {
    string(context, ElementWalker.resolve(context, context.getText()));
  }

  protected abstract void string(ElementContext context, String translatedString);
}
