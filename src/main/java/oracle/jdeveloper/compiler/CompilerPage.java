/*
 * Shows a tool's messages as a tree of workspace, project, file and message, filled from a worker
 * thread while the tool runs. log takes each message on the calling thread, prints "path: text" to
 * the log output at once, and queues the tree change on the event thread, so Swing's model is only
 * touched there. child reuses a node whose URL matches, so many messages for one file gather under
 * a single file node. A double-click, Enter or the Go to Source command, through PageController,
 * leads to activateObject, which opens the file at the message's line. startAsynchronousLogging,
 * cancelAsynchronousLogging and finishAsynchronousLogging frame a run: the first two set the
 * cancel flag that log checks, and the last expands the finished tree.
 */
package oracle.jdeveloper.compiler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;

/**
 * A log page that shows messages in a tree of workspace, project, file and message, filled from
 * another thread while a tool runs. Activating a message opens its file at its line. Each message
 * also goes to the log output as "path: message".
 */
public class CompilerPage extends LogPage implements Controller
{
    /**
     * The command id is made once, when the class loads, and the static block registers the action
     * under it with its menu label.
     */
    public static final int GOTO_SOURCE_CMD_ID = Ide.findOrCreateCmdID("CompilerPage.GotoSource");

    static
    {
        IdeAction.get(GOTO_SOURCE_CMD_ID, null, "Go to Source");
    }

    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    private final DefaultTreeModel model = new DefaultTreeModel(root);
    private final JTree tree = new JTree(model);
    private final JPanel gui = new JPanel(new BorderLayout());
    private final Controller controller = new PageController();
    /**
     * These flags are written on the caller's thread and read by log or addToTree on other
     * threads, hence volatile. By default files hang under project nodes but not under workspace
     * nodes.
     */
    private volatile boolean createWorkspaceNodes;
    private volatile boolean createProjectNodes = true;
    private volatile boolean cancelled;

    public CompilerPage(String id, String title, Icon icon)
    {
        super(id, title, icon);
        // The root is hidden, and root handles let the top-level nodes still be folded.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        gui.add(getTextArea(), BorderLayout.NORTH);
        gui.add(new JScrollPane(tree), BorderLayout.CENTER);
        // Both press and release check for the popup trigger, since which one carries it depends
        // on the platform.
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

            public void mouseClicked(MouseEvent e)
            {
                // path is null when the click falls outside any row, so a double-click on empty
                // space does nothing.
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (e.getClickCount() == 2 && path != null)
                    activateObject(path.getLastPathComponent());
            }
        });
        tree.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && tree.getSelectionPath() != null)
                    activateObject(tree.getSelectionPath().getLastPathComponent());
            }
        });
        // the page joins the log window once its subclass is built
        SwingUtilities.invokeLater(() -> LogManager.getLogManager().addPage(this));
    }

    private void popup(MouseEvent e)
    {
        if (e.isPopupTrigger())
            LogManager.getIdeLogWindow().showContextMenu(this, tree, e.getX(), e.getY());
    }

    public JTree getTree()
    {
        return tree;
    }

    public Component getGUI()
    {
        return gui;
    }

    public HelpInfo getHelpInfo()
    {
        return null;
    }

    public void setCreateWorkspaceNodes(boolean create)
    {
        createWorkspaceNodes = create;
    }

    public void setCreateProjectNodes(boolean create)
    {
        createProjectNodes = create;
    }

    /**
     * True once any workspace, project or file node has been added.
     */
    public boolean isShowingTree()
    {
        return root.getChildCount() > 0;
    }

    public void clearAll()
    {
        // The cancel flag is reset at once on the calling thread, while the text and tree are
        // cleared later on the event thread.
        cancelled = false;
        onEventThread(() -> {
            getTextArea().setText("");
            root.removeAllChildren();
            root.setUserObject(null);
            model.reload();
        });
    }

    public void startAsynchronousLogging()
    {
        cancelled = false;
    }

    /**
     * Expands the whole tree once every message is in.
     */
    public void finishAsynchronousLogging()
    {
        // getRowCount is read again on each pass, and expanding row i puts its children right
        // after it, so one forward loop reaches every nested row.
        onEventThread(() -> {
            model.nodeChanged(root);
            for (int i = 0; i < tree.getRowCount(); i++)
                tree.expandRow(i);
        });
    }

    /**
     * Messages logged from now on until the next start are dropped.
     */
    public void cancelAsynchronousLogging()
    {
        cancelled = true;
    }

    public void tabNameUpdated()
    {
        LogManager.getIdeLogWindow().updateTab(this);
        // Only a page that already has an owner is added to the log manager again.
        if (owner() != null)
            LogManager.getLogManager().addPage(this);
    }

    public void log(Object message)
    {
        // Anything but an IdeLog.Message goes to the plain log text; cancelling drops only IdeLog
        // messages.
        if (!(message instanceof IdeLog.Message))
        {
            super.log(message);
            return;
        }
        final IdeLog.Message m = (IdeLog.Message) message;
        if (cancelled)
            return;
        // The text is fixed once here so the printed line and the tree leaf agree; a message with
        // null text still prints its path and gets a file node, but no leaf.
        final String text = (m.getMessage() != null) ? fixMessages(m) : null;
        URL url = m.getURL();
        // For a file /w/p/src/A.java and the text "';' expected" the output gets "/w/p/src/A.java:
        // ';' expected".
        LogManager.print(URLFileSystem.getPlatformPathName(url) + (text != null ? ": " + text : "") + "\n");
        onEventThread(() -> addToTree(m, text));
    }

    private void addToTree(IdeLog.Message m, String text)
    {
        DefaultMutableTreeNode parent = root;
        URL url = m.getURL();
        Workspace ws = m.getWorkspace();
        Project project = m.getProject();
        // With the defaults and a message from project P about A.java, the path built is root,
        // then P, then A.java, then the message leaf; with no project the file sits straight under
        // the root.
        if (createWorkspaceNodes && ws != null)
            parent = child(parent, new MsgTreeNode(ws.getShortLabel(), ws.getURL(), ws, null, null, null));
        if (createProjectNodes && project != null)
            parent = child(parent, new MsgTreeNode(project.getShortLabel(), project.getURL(), ws, project, null, null));
        DefaultMutableTreeNode file = child(parent, new MsgTreeNode(fileLabel(url, project), url, ws, project, null, null));
        if (text != null)
        {
            DefaultMutableTreeNode leaf =
                new DefaultMutableTreeNode(new MsgTreeNode(text, url, ws, project, m, getLeafIcon(m)));
            // Leaves go at the end, so a file's messages keep the order they arrived in.
            model.insertNodeInto(leaf, file, file.getChildCount());
            model.nodeChanged(file);
            tree.expandPath(new TreePath(file.getPath()));
        }
    }

    /**
     * Looks for a child of parent whose node has the same URL as key and returns it, else inserts
     * key as a new last child. The key is dropped when a match is found, so the first node's label
     * and icon stay. A child or key with a null URL never matches, so each such key adds a new
     * node.
     */
    private DefaultMutableTreeNode child(DefaultMutableTreeNode parent, MsgTreeNode key)
    {
        for (Enumeration e = parent.children(); e.hasMoreElements(); )
        {
            DefaultMutableTreeNode c = (DefaultMutableTreeNode) e.nextElement();
            MsgTreeNode n = (MsgTreeNode) c.getUserObject();
            if (n.getURL() != null && n.getURL().equals(key.getURL()))
                return c;
        }
        DefaultMutableTreeNode c = new DefaultMutableTreeNode(key);
        model.insertNodeInto(c, parent, parent.getChildCount());
        // The hidden root is expanded when it gains a child, so the new top-level row shows.
        if (parent == root)
            tree.expandPath(new TreePath(root.getPath()));
        return c;
    }

    /**
     * The file's path under its project's folder, else its platform path.
     */
    private static String fileLabel(URL url, Project project)
    {
        // For a project file /w/p/p.jpr and a file /w/p/src/A.java the label is relative to /w/p,
        // such as src/A.java; a file outside that folder or without a project shows its full
        // platform path.
        URL dir = (project != null) ? URLFileSystem.getParent(project.getURL()) : null;
        if (dir != null && URLFileSystem.isBaseURLFor(dir, url))
            return URLFileSystem.toRelativeSpec(url, dir);
        return URLFileSystem.getPlatformPathName(url);
    }

    private static void onEventThread(Runnable r)
    {
        // On the event thread the work runs at once; from other threads it is queued, and
        // invokeLater keeps the queued steps of one thread in the order they were made.
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    /**
     * A hook for subclasses to rewrite a message's text; by default it is passed through
     * unchanged.
     */
    protected String fixMessages(IdeLog.Message m)
    {
        return m.getMessage();
    }

    /**
     * A null icon makes MsgTreeNode fall back to an icon named from the file's suffix.
     */
    protected Icon getLeafIcon(IdeLog.Message m)
    {
        return null;
    }

    public void selectAll()
    {
        // Selects the visible rows only, so messages under folded nodes are left out.
        tree.setSelectionInterval(0, tree.getRowCount() - 1);
    }

    /**
     * Opens the file of a tree node in a code editor, at the message's line and column if it has
     * one.
     */
    protected void activateObject(Object obj)
    {
        if (!(obj instanceof DefaultMutableTreeNode)
            || !(((DefaultMutableTreeNode) obj).getUserObject() instanceof MsgTreeNode))
            return;
        MsgTreeNode n = (MsgTreeNode) ((DefaultMutableTreeNode) obj).getUserObject();
        // Nodes without a URL, and URLs ending in "/", open nothing.
        if (n.getURL() == null || n.getURL().toString().endsWith("/"))
            return;
        try
        {
            Node node = NodeFactory.findOrCreate(n.getURL());
            Context context = Context.newIdeContext(node);
            context.setWorkspace(n.getWorkspace());
            context.setProject(n.getProject());
            EditorManager editorManager = EditorManager.getEditorManager();
            // A code editor is tried first; when none opens, the default editor for the node is
            // used and no line is sought.
            Editor editor = editorManager.openEditorInFrame(CodeEditor.class, context);
            if (editor == null)
                editorManager.openDefaultEditorInFrame(context);
            else if (n.getMessage() != null && n.getMessage().getLine() > 0)
                ((CodeEditor) editor).gotoLine(n.getMessage().getLine(), n.getMessage().getColumn() + 1);
        }
        catch (Exception e)
        {
            // A failure is printed and also shown to the user in a dialog over the tree.
            e.printStackTrace();
            MessageDialog.error(tree, e.toString(), "Go to Source", null);
        }
    }

    public Controller getController()
    {
        return controller;
    }

    public boolean handleEvent(IdeAction action, Context context)
    {
        // Both calls go through getController, so a subclass that returns another controller, or
        // null, changes what the page handles.
        Controller c = getController();
        return c != null && c.handleEvent(action, context);
    }

    public boolean update(IdeAction action, Context context)
    {
        Controller c = getController();
        return c != null && c.update(action, context);
    }

    /**
     * Goes to the source of the selected message.
     */
    private class PageController implements Controller
    {
        /**
         * It returns true for Go to Source even when nothing is selected, so the command counts as
         * handled by this page.
         */
        public boolean handleEvent(IdeAction action, Context context)
        {
            if (action.getCommandId() != GOTO_SOURCE_CMD_ID)
                return false;
            TreePath path = tree.getSelectionPath();
            if (path != null)
                activateObject(path.getLastPathComponent());
            return true;
        }

        public boolean update(IdeAction action, Context context)
        {
            if (action.getCommandId() != GOTO_SOURCE_CMD_ID)
                return false;
            // Go to Source is enabled only while a row is selected.
            action.setEnabled(tree.getSelectionPath() != null);
            return true;
        }
    }

    /**
     * A node of the message tree: a workspace, project, file or message, with the file's URL.
     */
    public static class MsgTreeNode
    {
        /**
         * Workspace, project and file nodes leave message and icon null; only message leaves carry
         * them.
         */
        private final String label;
        private final URL url;
        private final Workspace workspace;
        private final Project project;
        private final IdeLog.Message message;
        private final Icon icon;

        MsgTreeNode(String label, URL url, Workspace workspace, Project project, IdeLog.Message message,
                    Icon icon)
        {
            this.label = label;
            this.url = url;
            this.workspace = workspace;
            this.project = project;
            this.message = message;
            this.icon = icon;
        }

        public Icon getIcon()
        {
            // Without its own icon, a node's icon is looked up by a name built from its URL's
            // suffix plus ".png".
            return (icon != null) ? icon : OracleIcons.getIcon(URLFileSystem.getSuffix(url) + ".png");
        }

        public URL getURL()
        {
            return url;
        }

        public Workspace getWorkspace()
        {
            return workspace;
        }

        public Project getProject()
        {
            return project;
        }

        public IdeLog.Message getMessage()
        {
            return message;
        }

        public String toString()
        {
            return label;
        }
    }
}
