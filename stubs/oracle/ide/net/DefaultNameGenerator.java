// Stand-in for the host IDE's generator of names for new files: the base name followed by 1, 2,
// ... (from the start number; -1 gives the bare base name first), then the extension if any.
package oracle.ide.net;

public class DefaultNameGenerator
{
  private final String base;
  private final String extension;
  private int next;

  public DefaultNameGenerator(String base, String extension, int start)
  {
    this.base = base;
    this.extension = extension;
    this.next = start;
  }

  public String nextName()
  {
    String name = (next < 0) ? base : base + next;
    next = (next < 0) ? 1 : next + 1;
    return (extension != null) ? name + extension : name;
  }
}
