package oracle.jdevimpl.java;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;

/**
 * Gives the parser what it needs from an IDE context.
 */
public final class Context2ParserHelper
{
  private Context2ParserHelper()
  {
  }

  /** The context's project, else the active project. */
  public static Project getProject(Context context)
  {
    Project project = (context != null) ? context.getProject() : null;
    return (project != null) ? project : Ide.getActiveProject();
  }
}
