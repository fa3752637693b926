package oracle.jdeveloper.builder.cls;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;

/**
 * Adds the details of one base class to what a class builder generates, with an optional panel
 * of options.
 */
public abstract class AbstractGenerator
{
  private Context _context;

  /** The builder's context; set before the options panel is asked for. */
  void setContext(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }

  public Project getProject()
  {
    return _context != null ? _context.getProject() : null;
  }

  public Workspace getWorkspace()
  {
    return _context != null ? _context.getWorkspace() : null;
  }

  /** Runs after the model generated the class. */
  protected void addDetails(JavaManager manager, SourceFile file, SourceClass cls)
  {
  }

  /** The options panel for that base class, or null. */
  public JComponent getAttributes(String baseType)
  {
    return null;
  }

  public boolean validateAttributes()
  {
    return true;
  }

  public void setEnabled(boolean enabled)
  {
  }

  protected void enableTree(Component c, boolean enabled)
  {
    c.setEnabled(enabled);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        enableTree(child, enabled);
  }

  /** The text as a Java string literal, quotes included. */
  protected String escapeString(String text)
  {
    StringBuilder sb = new StringBuilder("\"");
    for (char ch : text.toCharArray())
    {
      switch (ch)
      {
        case '"': sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        default:
          if (ch < 0x20)
            sb.append(String.format("\\u%04x", (int) ch));
          else
            sb.append(ch);
      }
    }
    return sb.append('"').toString();
  }

  final void runAddDetails(JavaManager manager, SourceFile file, SourceClass cls)
  {
    addDetails(manager, file, cls);
  }
}
