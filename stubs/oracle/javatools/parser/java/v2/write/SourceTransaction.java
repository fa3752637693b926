// Stand-in for the host's oracle.javatools.parser.java.v2.write.SourceTransaction: the edits made
// to one SourceFile until they are committed (through JavaManager) or aborted.
package oracle.javatools.parser.java.v2.write;

import javax.swing.undo.UndoableEdit;
import oracle.javatools.parser.java.v2.model.SourceFile;

public interface SourceTransaction
{
  /** Drops the edits; the model returns to the file's text. */
  void abort();
  SourceFile getOwningSourceFile();
  UndoableEdit commit();
}
