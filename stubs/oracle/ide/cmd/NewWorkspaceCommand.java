// Stand-in for the host IDE's New Workspace command: writes a new, empty .jws file.
package oracle.ide.cmd;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

public final class NewWorkspaceCommand
{
  private NewWorkspaceCommand()
  {
  }

  /** Creates the workspace file at url, with its folder; an existing file is an error. */
  public static Workspace createEmptyWorkspace(Context context, URL url) throws Exception
  {
    if (url == null)
      throw new IllegalArgumentException("no workspace URL");
    if (URLFileSystem.exists(url))
      throw new IOException(URLFileSystem.getPlatformPathName(url) + " exists");
    Files.createDirectories(URLFileSystem.toPath(url).getParent());
    Workspace workspace = (Workspace) NodeFactory.findOrCreate(url);
    workspace.markDirty(true);
    workspace.save();
    return workspace;
  }
}
