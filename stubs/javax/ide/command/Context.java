// Stand-in for the javax.ide (JSR-198) javax.ide.command.Context: the selection an extension acts on.
package javax.ide.command;

import java.net.URI;

public final class Context
{
  private final URI project;
  private final URI document;
  private final Object[] selection;

  public Context(URI project, URI document, Object[] selection)
  {
    this.project = project;
    this.document = document;
    this.selection = selection;
  }

  public URI getProject()
  {
    return project;
  }

  public URI getDocument()
  {
    return document;
  }

  public Object[] getSelection()
  {
    return selection;
  }

  @Override
  public String toString()
  {
    return "project " + project + ", document " + document;
  }
}
