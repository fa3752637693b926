// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.TreeTransaction: the edits made to one file until commit or abort.
package javax.ide.model.java.source;

import javax.ide.model.java.source.tree.FileT;
import javax.swing.undo.UndoableEdit;

public interface TreeTransaction
{
  FileT getFile();
  void abort();
  UndoableEdit commit();
  TreeManager getOwningManager();
}
