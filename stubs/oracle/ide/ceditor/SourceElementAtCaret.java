// Stand-in for the element that the host's Java code editor puts in its context: its data is the
// innermost source element at the caret (from the project's JavaManager).
package oracle.ide.ceditor;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;

public final class SourceElementAtCaret implements Element
{
  private final Object data;

  private SourceElementAtCaret(Object data)
  {
    this.data = data;
  }

  /** The element at offset in the context's Java source node, or null. */
  static Element find(Context context, int offset)
  {
    if (!(context.getNode() instanceof JavaSourceNode) || context.getProject() == null)
      return null;
    SourceFile file = JavaManager.getJavaManager(context.getProject()).getSourceFile(context.getNode().getURL());
    return (file != null) ? new SourceElementAtCaret(file.getElementAt(offset)) : null;
  }

  public Object getData()
  {
    return data;
  }
}
