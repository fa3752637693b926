// Stand-in for the javax.ide extension API's element visitor: told when an element starts (before
// its children) and ends (after them).
package javax.ide.extension;

public abstract class ElementVisitor
{
  public void start(ElementStartContext context)
  {
  }

  public void end(ElementEndContext context)
  {
  }
}
