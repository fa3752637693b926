/*
 * Counts search matches and sends each one as an IdeLog message to a LogPage, if one is set. A
 * cancel flag stops logging of matches and makes logProgress throw CancelException, which ends the
 * caller's search. reinit clears the page, the count and the flag before the log is used again.
 */
package oracle.jdevimpl.multifilesearch;

import oracle.ide.Ide;
import oracle.ide.log.LogPage;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.compiler.IdeLog;
import oracle.ojc.interfaces.Storage;

class MultiFileSearchLog implements MatchLog {

    private LogPage logPage = null;
    private boolean cancelled = false;
    /**
     * Counts every match, even after cancel or when no page is set.
     */
    public int matches = 0;

    public void match(Workspace workspace, Project project, Storage storage,
                      String line, int lineno, int colno, int len) {

        matches++;

        // The message text holds the line number, the column and the line; the column is passed to
        // the message one lower, as colno - 1.
        line =
                MfsArb.format(35, String.valueOf(lineno),
                              String.valueOf(colno), line);

        // A null workspace or project falls back to the IDE's active one.
        IdeLog.Message msg =
            new IdeLog.Message(workspace != null? workspace : Ide.getActiveWorkspace(),
                               project != null? project : Ide.getActiveProject(),
                               storage, line, -1, lineno, colno - 1);

        if (!cancelled && logPage != null) {
            logPage.log(msg);
        }
    }

    /**
     * Records a match for a whole file, with no line text or position.
     */
    public void match(Workspace workspace, Project project, Storage storage) {
        matches++;

        IdeLog.Message msg =
            new IdeLog.Message(workspace != null? workspace : Ide.getActiveWorkspace(),
                               project != null? project : Ide.getActiveProject(),
                               storage, null, 0, 0, 0,
                               5);
        if (!cancelled && logPage != null) {
            logPage.log(msg);
        }
    }

    /**
     * Throwing here is how a cancel reaches the search loop.
     */
    public void logProgress(String progressMsg) throws CancelException {

        if (cancelled) {
            throw new CancelException();
        }

        if (MultiFileSearchAddin.ShowProgressOnStatusBar) {
            Ide.getStatusBar().setText(progressMsg);
        }
    }

    /**
     * Synchronized with setLogPage, so the page cannot be swapped during a write.
     */
    public synchronized void log(String msg) {
        if (logPage != null) {
            logPage.log(msg + "\n");
        }
    }

    public int getMatchCount() {
        return matches;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean gotCancelled() {
        return cancelled;
    }

    public synchronized void setLogPage(LogPage logPage) {
        this.logPage = logPage;
    }

    /**
     * Clears the page first, so nothing is written to the old page while the count and the flag
     * are being reset.
     */
    public void reinit() {
        setLogPage(null);
        matches = 0;
        cancelled = false;
    }

}
