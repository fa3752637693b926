/*
 * Shows a usage source's search results in the log window as a tree: files with their usages under
 * them, optionally grouped under Java Files and Other Files nodes. showPage fills the tree,
 * registers the page as a context menu listener and adds it to the log manager; close removes the
 * listener again. Refresh reruns the source's search and refills the tree, Show Match opens the
 * selected usage in a code editor, Create Working Set collects the listed files by project, and
 * whenDoit applies the change and closes the page. setUsageSource must come before showPage,
 * because fill reads the source.
 */
package oracle.jdevimpl.refactoring.preview;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.WorkingSets;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.refactoring.model.SearchResultsPerHandler;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * A log page that previews the usages a search found, file by file, before the change is applied
 * with its "do it" action. Each usage also goes to the log output as "path: (line,col): text".
 */
public class PreviewLogPage extends LogPage implements Controller, ContextMenuListener
{
    protected static final int CREATE_WORKINGSET_CMD_ID =
        Ide.findOrCreateCmdID("REFACTORING_PREVIEW.CREATE_WORKINGSET");
    private static final int REFRESH_CMD_ID = Ide.findOrCreateCmdID("REFACTORING_PREVIEW.REFRESH");
    private static final int SHOW_MATCH_CMD_ID = Ide.findOrCreateCmdID("REFACTORING_PREVIEW.SHOW_MATCH");

    /**
     * The root is hidden. Its children are file nodes when merge is set and group nodes otherwise;
     * root handles let that top level still collapse.
     */
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    private final JTree tree = new JTree(root);
    private UsageSource usageSource;
    /**
     * Read only while fill builds nodes, so a change takes effect on the next fill.
     */
    private boolean merge;
    private Toolbar toolbar;

    public PreviewLogPage()
    {
        super("PreviewLogPageId", null, null);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        // Both press and release are checked because platforms differ in which of the two is the
        // popup trigger.
        tree.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                popup(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                popup(e);
            }
        });
    }

    private void popup(MouseEvent e)
    {
        if (e.isPopupTrigger())
            LogManager.getIdeLogWindow().showContextMenu(this, tree, e.getX(), e.getY());
    }

    public void setMergeJavaAndNonJavaFiles(boolean merge)
    {
        this.merge = merge;
    }

    public void setUsageSource(UsageSource usageSource)
    {
        this.usageSource = usageSource;
    }

    public UsageSource getUsageSource()
    {
        return usageSource;
    }

    public String getTabName()
    {
        return getTitleName();
    }

    public Icon getTabIcon()
    {
        return null;
    }

    public Component getGUI()
    {
        // Each call wraps the same tree in a new scroll pane.
        return new JScrollPane(tree);
    }

    public Toolbar getToolbar()
    {
        // Built on first use and reused afterwards.
        if (toolbar == null)
            toolbar = createToolbar();
        return toolbar;
    }

    protected Toolbar createToolbar()
    {
        Toolbar t = new Toolbar();
        addRefreshButton(t);
        addShowMatchButton(t);
        return t;
    }

    protected void addRefreshButton(Toolbar t)
    {
        t.add(IdeAction.get(REFRESH_CMD_ID, null, "Refresh").newLocalAction(this));
    }

    protected void addShowMatchButton(Toolbar t)
    {
        t.add(IdeAction.get(SHOW_MATCH_CMD_ID, null, "Show Match").newLocalAction(this));
    }

    /**
     * Fills the page from the usage source's results and shows it in the log window.
     */
    public boolean showPage()
    {
        fill();
        // The listener is removed again in close.
        LogManager.getLogManager().getContextMenu().addContextMenuListener(this);
        LogManager.getLogManager().addPage(this);
        return true;
    }

    public void close()
    {
        LogManager.getLogManager().getContextMenu().removeContextMenuListener(this);
        super.close();
    }

    public Controller getController()
    {
        return this;
    }

    /**
     * The log window's context menu on this page gets Create Working Set, in the state that update
     * gives it.
     */
    public void menuWillShow(ContextMenu popup)
    {
        // The log window's context menu is shared, so items are added only when it is shown for
        // this page's view.
        if (popup.getContext() == null || popup.getContext().getView() != this)
            return;
        // A new item is built each time the menu shows, and update is given the action before the
        // item is added.
        IdeAction action = IdeAction.get(CREATE_WORKINGSET_CMD_ID, null, RefactoringArb.getString(34));
        update(action, popup.getContext());
        popup.add(new JMenuItem(action), MenuConstants.SECTION_LOG_WINDOW_CTXT_MENU);
    }

    public void menuWillHide(ContextMenu popup)
    {
    }

    public boolean handleDefaultAction(Context context)
    {
        return false;
    }

    /**
     * Asks for a name and creates a working set in the active workspace of the files listed, under
     * their projects.
     */
    private void whenCreateWorkingSet()
    {
        String name = JOptionPane.showInputDialog(Ide.getMainWindow(), "Working Set Name:");
        // Cancel, which returns null, or an empty name creates nothing.
        if (name == null || name.length() == 0)
            return;
        // Projects keep first-seen order without duplicates. Files are keyed by project URL in
        // insertion order, and each list also has no duplicates: usages in A.java, A.java and
        // B.java of one project give one project and the list [A.java, B.java].
        List<Project> projects = new ArrayList<Project>();
        Map<URL, List<URL>> files = new LinkedHashMap<URL, List<URL>>();
        for (SearchResultsPerHandler r : usageSource.getSearchResults().getResults())
        {
            // Results without a usage model are skipped, as in fill and doRefactoring.
            if (r.getUsageModel() == null)
                continue;
            for (UsageEntry u : r.getUsageModel().getUsageEntries())
            {
                if (!projects.contains(u.getProject()))
                    projects.add(u.getProject());
                List<URL> urls = files.computeIfAbsent(u.getProject().getURL(), k -> new ArrayList<URL>());
                if (!urls.contains(u.getURL()))
                    urls.add(u.getURL());
            }
        }
        WorkingSets.getOrCreateWorkingSet(Ide.getActiveWorkspace(), name, projects, files);
    }

    private void fill()
    {
        // Rebuilds from scratch so Refresh does not stack old nodes; group nodes go too, and group
        // makes them again.
        root.removeAllChildren();
        // One node per file URL, in first-seen order across all handlers, so usages of one file
        // from different handlers share a node.
        Map<URL, DefaultMutableTreeNode> files = new LinkedHashMap<URL, DefaultMutableTreeNode>();
        for (SearchResultsPerHandler r : usageSource.getSearchResults().getResults())
        {
            if (r.getUsageModel() == null)
                continue;
            for (UsageEntry u : r.getUsageModel().getUsageEntries())
            {
                DefaultMutableTreeNode file = files.get(u.getURL());
                if (file == null)
                {
                    file = new DefaultMutableTreeNode(URLFileSystem.getPlatformPathName(u.getURL()));
                    files.put(u.getURL(), file);
                    group(u.getURL()).add(file);
                }
                Usage usage = new Usage(u);
                // Each usage is also printed to the log, for example "/p/A.java: (3,5): foo();",
                // and printed again on every Refresh.
                LogManager.print(URLFileSystem.getPlatformPathName(u.getURL()) + ": " + usage + "\n");
                file.add(new DefaultMutableTreeNode(usage));
            }
        }
        // Counts are appended only after all usages are added, so a file with 2 usages becomes
        // "A.java (2)".
        for (DefaultMutableTreeNode file : files.values())
            file.setUserObject(file.getUserObject() + " (" + file.getChildCount() + ")");
        ((DefaultTreeModel) tree.getModel()).reload();
        // getRowCount grows as rows expand, so the loop also reaches rows that earlier expansions
        // revealed and opens every level.
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
    }

    /**
     * The parent of a file: the root, or with Java and other files apart, a node for its kind.
     */
    private DefaultMutableTreeNode group(URL url)
    {
        if (merge)
            return root;
        // Only the suffix ".java" counts as Java. A group is found by scanning the root's children
        // for its label and is made on first use, so the groups appear in the order they are first
        // needed.
        String kind = ".java".equals(URLFileSystem.getSuffix(url)) ? "Java Files" : "Other Files";
        for (int i = 0; i < root.getChildCount(); i++)
            if (kind.equals(((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject()))
                return (DefaultMutableTreeNode) root.getChildAt(i);
        DefaultMutableTreeNode group = new DefaultMutableTreeNode(kind);
        root.add(group);
        return group;
    }

    private static String text(URL url)
    {
        try
        {
            Node node = NodeFactory.findOrCreate(url);
            return (node instanceof TextNode) ? ((TextNode) node).getText() : "";
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * Applies the change to every usage, then closes the page.
     */
    protected void whenDoit()
    {
        // The result of doRefactoring is not checked, so the page closes either way.
        usageSource.doRefactoring();
        close();
    }

    public boolean handleEvent(IdeAction action, Context context)
    {
        int id = action.getCommandId();
        // Reruns the search through the source, then rebuilds the tree from its new results.
        if (id == REFRESH_CMD_ID)
        {
            usageSource.doSearch();
            fill();
            return true;
        }
        if (id == CREATE_WORKINGSET_CMD_ID)
        {
            whenCreateWorkingSet();
            return true;
        }
        if (id == SHOW_MATCH_CMD_ID)
        {
            TreePath path = tree.getSelectionPath();
            // When nothing is selected, or a file or group node is selected, nothing is opened.
            Object o = (path != null) ? ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject() : null;
            if (o instanceof Usage)
                ((Usage) o).show();
            return true;
        }
        // The command is not one of this page's.
        return false;
    }

    public boolean update(IdeAction action, Context context)
    {
        return false;
    }

    /**
     * A usage in the tree, shown as "(line,col): text of the line" from the file's current text.
     */
    private static final class Usage
    {
        private final UsageEntry entry;
        private final int line;
        private final int column;
        private final String text;

        Usage(UsageEntry entry)
        {
            this.entry = entry;
            String all = text(entry.getURL());
            // The offset is clamped to the current text's length, so a usage past the end of a
            // shorter text lands at its end.
            int offset = Math.min(entry.getOffset(), all.length());
            int bol = all.lastIndexOf('\n', offset - 1) + 1;
            int eol = all.indexOf('\n', offset);
            int n = 1;
            // Lines are 1-based and counted by the '\n' characters before bol; a '\r' is not
            // counted.
            for (int i = 0; i < bol; i++)
                if (all.charAt(i) == '\n')
                    n++;
            line = n;
            column = offset - bol + 1;
            // Carriage returns and tabs become spaces, and a last line with no newline after it
            // runs to the end of the text.
            text = all.substring(bol, eol < 0 ? all.length() : eol).replace('\r', ' ').replace('\t', ' ');
        }

        void show()
        {
            try
            {
                // Line and column come from the text as it was when fill ran. Failures are
                // printed, not thrown.
                Context context = Context.newIdeContext(NodeFactory.findOrCreate(entry.getURL()));
                Editor editor = EditorManager.getEditorManager().openEditorInFrame(CodeEditor.class, context);
                if (editor != null)
                    ((CodeEditor) editor).gotoLine(line, column);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public String toString()
        {
            return "(" + line + "," + column + "): " + text;
        }
    }
}
