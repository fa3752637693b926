// Stand-in for the host IDE's external-tools helpers that read a context.
package oracle.ide.externaltools;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;

public final class ContextUtils
{
  private ContextUtils()
  {
  }

  public static Project getProject(Context context)
  {
    return (context == null) ? null : context.getProject();
  }

  /** The selected element when it is a file (Locatable), else the context's node, as in an editor. */
  public static Element getSelectedElement(Context context)
  {
    if (context == null)
      return null;
    Element e = context.getElement();
    return (e instanceof Locatable || context.getNode() == null) ? e : context.getNode();
  }

  public static URL getURL(Context context)
  {
    Element e = getSelectedElement(context);
    return (e instanceof Locatable) ? ((Locatable) e).getURL() : null;
  }
}
