// Stand-in for the host IDE's navigator folder of a package under several source roots; the
// launcher has no navigator, so none is ever selected.
package oracle.ide.model;

import oracle.ide.net.URLPath;

public interface RelativeDirectoryContextFolder extends Element
{
  String getRelativePath();

  URLPath getRootDirectories();
}
