// Stand-in for the host IDE's registry of keyboard shortcuts: remembers the accelerator files
// that extensions add.
package oracle.ide.keyboard;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class KeyStrokeContextRegistry
{
  private final List<URL> files = new ArrayList<URL>();

  /** Adds an accelerator definition file, a resource of the loader; a missing file is an error. */
  public void addAcceleratorDefinitionFile(ClassLoader loader, String resource)
  {
    URL url = loader.getResource(resource);
    if (url == null)
      throw new IllegalArgumentException("no accelerator file " + resource);
    files.add(url);
  }

  public List<URL> getAcceleratorDefinitionFiles()
  {
    return files;
  }
}
