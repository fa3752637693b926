package oracle.jdevimpl.java.template;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.template.ContextRecognizer;
import oracle.ide.ceditor.template.Formatter;
import oracle.ide.ceditor.template.Importer;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * Recognizes a Java header context inside the code editor,
 * outside of all classes.
 */
public final class JavaHeaderContextRecognizer
  implements ContextRecognizer
{
  // --------------------------------------------- Attributes

  private Importer importer;
  private Formatter formatter;

  // --------------------------------------------- Constructors

  public JavaHeaderContextRecognizer()
  {
    // Each recognizer owns its importer and formatter, and the getters return these same
    // instances.
    super();
    importer = new JavaImporter();
    formatter = new JavaFormatter();
  }

  // --------------------------------------------- Interface

  public boolean matches(Context context)
  {
    // A view over a non-Java node is rejected. With no view at all this passes, but the CodeEditor
    // test below then fails.
    if ((context.getView() != null) && !(context.getNode() instanceof JavaSourceNode))
    {
      return false;
    }

    if (context.getView() instanceof CodeEditor)
    {
      CodeEditor   ce = (CodeEditor)context.getView();
      int          offset = ce.getCaretPosition();
      SourceElement elem = TemplateJotUtils.getCurrentJotElement(ce, offset);

      return isStatementOK(elem);
    }

    return false;
  }

  /**
   * Determines that oracle.javatools.parser.java.v2.model.SourceClass is not in the upper hierarchy.
   *
   * @param elem The source element to check.
   *
   * @return whether the element can be considered a Java header.
   */
  private boolean isStatementOK(SourceElement elem)
  {
    // Walks parents up to the root. Reaching null without meeting a SourceClass means the caret is
    // outside every class. This also covers the case where no element is found at the caret.
    if (elem == null)
    {
      return true; // No parent source element found.
    }

    if (elem instanceof SourceClass)
    {
      return false; // SourceClass found.
    }

    return isStatementOK(elem.getParent());
  }

  public Importer getImporter()
  {
    return importer;
  }

  public Formatter getFormatter()
  {
    return formatter;
  }
}
