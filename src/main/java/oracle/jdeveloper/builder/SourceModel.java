package oracle.jdeveloper.builder;

import java.io.File;

/**
 * The file a builder writes: its folder, its extension and its name.
 */
public abstract class SourceModel
{
  private File _directory;
  private String _fileName;

  /** ".java", ".sqlj", ... */
  public abstract String getExtension();

  public void setDirectory(File directory)
  {
    _directory = directory;
  }

  public File getDirectory()
  {
    return _directory;
  }

  public String getFileName()
  {
    return _fileName;
  }

  public void setFileName(String fileName)
  {
    _fileName = fileName;
  }

  /** Names the file baseName1, baseName2, ... : the first that is not in the folder yet. */
  public void generateDefaultFileName(String baseName)
  {
    int i = 1;
    while (_directory != null && new File(_directory, baseName + i + getExtension()).exists())
      i++;
    _fileName = baseName + i + getExtension();
  }
}
