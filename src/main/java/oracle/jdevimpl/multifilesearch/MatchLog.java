package oracle.jdevimpl.multifilesearch;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ojc.interfaces.Storage;

/**
 * Receives what a search finds: each match (line 1-based, column 1-based), each file without a
 * match in no-matches mode, and the progress, where a cancelled search stops.
 */
interface MatchLog
{
  void match(Workspace workspace, Project project, Storage storage, String line, int lineno, int colno, int len);

  void match(Workspace workspace, Project project, Storage storage);

  void logProgress(String progressMsg) throws CancelException;
}
