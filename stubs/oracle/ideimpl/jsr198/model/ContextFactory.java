// Stand-in for the host's oracle.ideimpl.jsr198.model.ContextFactory: turns a host context into a
// javax.ide context.
package oracle.ideimpl.jsr198.model;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import oracle.ide.Context;

public final class ContextFactory
{
  private ContextFactory()
  {
  }

  public static javax.ide.command.Context createJsrContext(Context context)
  {
    URI project = (context.getProject() == null) ? null : uri(context.getProject().getURL());
    URI document = (context.getNode() == null) ? null : uri(context.getNode().getURL());
    return new javax.ide.command.Context(project, document, context.getSelection());
  }

  private static URI uri(URL url)
  {
    try
    {
      return (url == null) ? null : url.toURI();
    }
    catch (URISyntaxException e)
    {
      return null;
    }
  }
}
