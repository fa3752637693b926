// Stand-in for the host IDE's text node: a file whose text is held in a buffer until it is saved.
package oracle.ide.model;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;

public class TextNode extends Node
{
  private TextBuffer buffer;

  public synchronized TextBuffer getTextBuffer()
  {
    if (buffer == null)
    {
      try
      {
        Path file = URLFileSystem.toPath(getURL());
        buffer = new TextBuffer(Files.exists(file)
            ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "");
      }
      catch (IOException e)
      {
        throw new UncheckedIOException(e);
      }
    }
    return buffer;
  }

  /** The buffer, held until releaseTextBuffer. */
  public TextBuffer acquireTextBuffer()
  {
    return getTextBuffer();
  }

  /**
   * Empty in this stub, so the buffer stays loaded after a release; in the host IDE, each
   * acquireTextBuffer call is paired with this call, which gives up the hold that call took on the
   * buffer.
   */
  public void releaseTextBuffer()
  {
  }

  public String getText()
  {
    TextBuffer b = getTextBuffer();
    return b.getString(0, b.getLength());
  }

  public Reader getReader()
  {
    return new StringReader(getText());
  }

  public void save() throws IOException
  {
    if (buffer != null)
    {
      Path file = URLFileSystem.toPath(getURL());
      Files.createDirectories(file.getParent());
      Files.write(file, getText().getBytes(StandardCharsets.UTF_8));
    }
    super.save();
  }
}
