/*
 * Runs an operation's doSearch with this object as its progress indicator. Off the event thread
 * the search runs directly on the caller. On the event thread a worker thread runs the search
 * while a modal dialog holding the progress bar blocks start, and the worker's finally disposes
 * that dialog, so start returns once the search ends, even if it throws.
 */
package oracle.jdevimpl.refactoring.model;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;

/**
 * Runs a search in the background under a modal progress dialog; start returns when it is done.
 */
public class SearchProgress implements ProgressIndicator
{
    private final SearchOperationImpl operation;
    private final ProgressBar progressBar = new ProgressBar();

    public SearchProgress(SearchOperationImpl operation)
    {
        this.operation = operation;
    }

    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    public void start()
    {
        if (!SwingUtilities.isEventDispatchThread())
        {
            // The search runs on the calling thread with no dialog, and start returns when it
            // does.
            operation.doSearch(this);
            return;
        }
        final JDialog dialog = new JDialog(Ide.getMainWindow(), operation.getSearchCriteria().getLongTitle(), true);
        // The user cannot close the dialog; only the worker's dispose ends it.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        progressBar.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        dialog.getContentPane().add(progressBar, BorderLayout.CENTER);
        dialog.setSize(400, 100);
        dialog.setLocationRelativeTo(Ide.getMainWindow());
        Thread worker = new Thread("SearchProgress")
        {
            public void run()
            {
                try
                {
                    operation.doSearch(SearchProgress.this);
                }
                finally
                {
                    // Dispose is posted to the event thread, which the modal dialog keeps pumping;
                    // the finally runs it even when doSearch throws.
                    SwingUtilities.invokeLater(dialog::dispose);
                }
            }
        };
        worker.start();
        // Blocks until dispose. The dispose is queued behind the current event, so it cannot run
        // before this call shows the dialog, and a very fast search still ends the wait.
        dialog.setVisible(true);
    }
}
