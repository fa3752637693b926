// Stand-in for the host IDE's context: the workspace, project, node, selection and view that a
// command acts on.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

public class Context
{
  private Workspace workspace;
  private Project project;
  private Node node;
  private Element[] selection = new Element[0];
  private View view;
  private final java.util.Map<String, Object> properties = new java.util.HashMap<String, Object>();

  public Context()
  {
  }

  public Context(Workspace workspace, Project project)
  {
    this.workspace = workspace;
    this.project = project;
  }

  public Context(Context other)
  {
    if (other != null)
    {
      workspace = other.workspace;
      project = other.project;
      node = other.node;
      selection = other.selection;
      view = other.view;
    }
  }

  private static Context ideContext = new Context();

  /** The context of the launcher's current selection. */
  public static Context newIdeContext()
  {
    Context c = new Context(ideContext);
    if (c.workspace == null)
      c.workspace = Ide.getActiveWorkspace();
    if (c.project == null)
      c.project = Ide.getActiveProject();
    return c;
  }

  public static Context newIdeContext(Node node)
  {
    Context c = newIdeContext();
    c.setNode(node);
    return c;
  }

  public static void setIdeContext(Context context)
  {
    ideContext = context;
  }

  public Object getProperty(String key)
  {
    return properties.get(key);
  }

  public void setProperty(String key, Object value)
  {
    properties.put(key, value);
  }

  public Workspace getWorkspace()
  {
    return workspace;
  }

  public void setWorkspace(Workspace workspace)
  {
    this.workspace = workspace;
  }

  public Project getProject()
  {
    return project;
  }

  public void setProject(Project project)
  {
    this.project = project;
  }

  public Node getNode()
  {
    return node;
  }

  public void setNode(Node node)
  {
    this.node = node;
  }

  public Element[] getSelection()
  {
    return selection;
  }

  public void setSelection(Element[] selection)
  {
    this.selection = (selection != null) ? selection : new Element[0];
  }

  public Element getElement()
  {
    return (selection.length > 0) ? selection[0] : null;
  }

  public View getView()
  {
    return view;
  }

  public void setView(View view)
  {
    this.view = view;
  }
}
