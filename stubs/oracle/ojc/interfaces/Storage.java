// Stand-in for the compiler's storage: a directory, a file or an archive entry that can be listed
// and read.
package oracle.ojc.interfaces;

import java.io.IOException;

public interface Storage
{
  /** The names of the entries of a directory, or null for a file. */
  String[] list() throws IOException;

  Storage open(String name);

  String getPath();

  String getCanonicalPath();

  boolean isDirectory();

  boolean isInJar();

  byte[] read() throws IOException;
}
