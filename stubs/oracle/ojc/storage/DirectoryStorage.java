// Stand-in for the compiler's storage of a directory on disk, whose entries are files and
// directories on disk in turn.
package oracle.ojc.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.ojc.interfaces.Storage;

public class DirectoryStorage implements Storage
{
  private final File file;

  public DirectoryStorage(File file)
  {
    this.file = file.getAbsoluteFile();
  }

  public String[] list()
  {
    String[] names = file.list();
    if (names != null)
      Arrays.sort(names);
    return names;
  }

  public Storage open(String name)
  {
    return new DirectoryStorage(new File(file, name));
  }

  public String getPath()
  {
    return file.getPath();
  }

  public String getCanonicalPath()
  {
    return file.toPath().normalize().toString();
  }

  public boolean isDirectory()
  {
    return file.isDirectory();
  }

  public boolean isInJar()
  {
    return false;
  }

  public byte[] read() throws IOException
  {
    return Files.readAllBytes(file.toPath());
  }

  public boolean equals(Object o)
  {
    return o instanceof DirectoryStorage && ((DirectoryStorage) o).file.equals(file);
  }

  public int hashCode()
  {
    return file.hashCode();
  }
}
