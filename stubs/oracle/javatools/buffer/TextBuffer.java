// Stand-in for the host's text buffer: the editable text of one file.
package oracle.javatools.buffer;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TextBuffer
{
  private final StringBuilder text;
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private boolean modified;

  public TextBuffer(String text)
  {
    this.text = new StringBuilder(text);
  }

  public int getLength()
  {
    return text.length();
  }

  public String getString(int start, int length)
  {
    return text.substring(start, start + length);
  }

  public void insert(int offset, char[] chars)
  {
    text.insert(offset, chars);
    modified = true;
  }

  public void remove(int offset, int length)
  {
    text.delete(offset, offset + length);
    modified = true;
  }

  public boolean isModified()
  {
    return modified;
  }

  public void readLock()
  {
    lock.readLock().lock();
  }

  public void readUnlock()
  {
    lock.readLock().unlock();
  }

  public void writeLock()
  {
    lock.writeLock().lock();
  }

  public void writeUnlock()
  {
    lock.writeLock().unlock();
  }

  /** The lines of the current text. */
  public LineMap getLineMap()
  {
    return new LineMap(text.toString());
  }
}
