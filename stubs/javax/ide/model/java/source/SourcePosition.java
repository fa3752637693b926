// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.SourcePosition: where a tree starts in its file.
package javax.ide.model.java.source;

import java.net.URI;

public interface SourcePosition
{
  URI file();
  int line();
  int column();
}
