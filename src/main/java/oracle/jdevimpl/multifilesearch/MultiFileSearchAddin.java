/*
 * Adds find-in-files and replace-in-files commands to the IDE Search menu and runs them from one
 * set of options that persists between invocations. A find opens the dialog, then runs on a
 * background SearchThread that feeds a MultiFileSearchLog into a SearchPage tab of the IDE log
 * window; a replace hands off to a refactoring operation instead. initialize must run first,
 * because it creates the static actions and command ids that SearchPage toolbars and context menus
 * look up. The stop and search-again actions always act on whichever page the log window currently
 * shows. Their enabled state is recomputed when a search starts, when it ends and when the active
 * tab changes.
 */
package oracle.jdevimpl.multifilesearch;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.TabbedWindow;
import oracle.ide.controls.TabbedWindowEvent;
import oracle.ide.controls.TabbedWindowListener;
import oracle.ide.controls.ToggleToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogOwner;
import oracle.ide.log.LogPage;
import oracle.ide.log.LogWindow;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSets;
import oracle.ide.resource.IdeArb;
import oracle.ide.util.AccessibleUtils;
import oracle.ide.util.ResourceUtils;
import oracle.ide.view.View;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.compiler.CompilerPage;
import oracle.jdeveloper.compiler.IdeLog;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * Acts as controller for the search, replace and log-window commands, and as the addin whose
 * initialize registers those commands. One MultiFileSearchInfo is kept per addin and reused for
 * every search.
 */
public class MultiFileSearchAddin implements Controller, Addin {
    /**
     * Fixed id, matched in handleEvent and update against the action that initialize creates under
     * it.
     */
    public static final int MFS_CMD_ID = 28;
    public static final String MFS_CMD = "oracle.jdevimpl.multifilesearch.MultiFileSearchCommand";
    /**
     * Found or created from a fixed name, so the id is the same each time this name is looked up.
     */
    public static final int MFS_LOG_WINDOW_STOP_SEARCH_CMD_ID =
        Ide.findOrCreateCmdID("MFSLogWindowStopSearch");
    /**
     * Null until initialize runs; every SearchPage toolbar adds this same action instead of a
     * copy, so one enabled state covers all pages.
     */
    public static IdeAction actionLogWindowStopSearch;
    public static final int MFS_LOG_WINDOW_SEARCH_AGAIN_CMD_ID =
        Ide.findOrCreateCmdID("MFSLogWindowSearchAgain");
    public static IdeAction actionLogWindowSearchAgain;
    public static final int MFS_REPLACE_CMD_ID = 76;
    public static final String MFS_REPLACE_CMD = "oracle.jdevimpl.multifilesearch.MultiFileSearchReplaceCommand";

    /**
     * Key passed to MultiFileSearchInfo.loadBoolean in initialize, with the field below as the
     * default.
     */
    private static final String MFS_SHOWPROGRESSONSTATUSBAR =
        "MultiFileSearch.ShowProgressOnStatusBar";
    //Indicates whether or not to show real time search info on the statusbar (startup option only).
    static boolean ShowProgressOnStatusBar = true;

    /**
     * Filled on the first search from client settings, then reused, so dialog choices carry over
     * to later searches.
     */
    private MultiFileSearchInfo mfsi = null;

    /**
     * Zero until initialize assigns it; getGUI and the context menu look the lock action up by
     * this id.
     */
    public static int LOCK_PAGE_CMD_ID;
    /**
     * Assigned when a page first builds its GUI; until then the working-set menu entry has no real
     * command id.
     */
    private static int CREATE_WORKINGSET_CMD_ID;

    /**
     * Passes a null context because update ignores the context for these two ids and reads the log
     * window's current page instead. SearchThread routes its calls through the Swing event queue.
     */
    private void updateLogWindowActions() {
        update(actionLogWindowStopSearch, null);
        update(actionLogWindowSearchAgain, null);
    }

    /**
     * Search and replace open the dialog. Stop and search-again act on the page the log window
     * shows and quietly do nothing if it is not a SearchPage. All four report the event as
     * handled; any other id returns false so other controllers can take it.
     */
    public boolean handleEvent(IdeAction action, Context context) {
        int cmdId = action.getCommandId();
        if (cmdId == MFS_CMD_ID) {
            performSearch(false);
            return true;
        } else if (cmdId == MFS_REPLACE_CMD_ID) {
            performSearch(true);
            return true;
        } else if (cmdId == MFS_LOG_WINDOW_STOP_SEARCH_CMD_ID) {
            LogPage logPage = LogManager.getIdeLogWindow().getPage();
            if (logPage instanceof SearchPage)
                ((SearchPage)logPage).stopSearch();

            return true;
        } else if (cmdId == MFS_LOG_WINDOW_SEARCH_AGAIN_CMD_ID) {
            LogPage logPage = LogManager.getIdeLogWindow().getPage();
            if (logPage instanceof SearchPage)
                ((SearchPage)logPage).startSearch();

           return true;
        }

	    return false;
    } // end handleEvent()

    /**
     * Compares the exact class rather than using instanceof, so only plain SearchPage instances
     * are reused. A null page, a locked page or a page with a running search is never reused.
     */
    private static boolean isReusablePage(LogPage logPage)
    {
      if (logPage != null && 
          (logPage.getClass() == SearchPage.class))
      {
        SearchPage searchPage = (SearchPage)logPage;
        return !searchPage.isLocked() && !searchPage.isSearchRunning();
      }
      return false;
    }

    /**
     * Returns null whenever a new tab is requested. Otherwise it prefers the selected page, so a
     * search replaces the visible results, and then takes the first reusable page in the manager's
     * order. It returns null when none qualifies.
     */
    private static SearchPage findUsablePage(boolean useNewTab)
    {
      if (!useNewTab)
      {
        LogManager logManager = LogManager.getLogManager();

        LogPage page = logManager.getSelectedPage();
        if (isReusablePage(page))
          return (SearchPage)page;

        LogPage [] pages = logManager.getPages();
        for (int i = 0; i < pages.length; i++)
        {
          page = pages[i];
          if (isReusablePage(page))
            return (SearchPage)page;
        }
      }
      return null;
    }

      /**
       * Prepares the shared options, shows the dialog and, if it was confirmed, either starts a
       * replace refactoring or runs a find into a reused or new result page.
       */
      private void performSearch(boolean replaceText) {
        // On the first call, a fresh options object is stored only when the settings hold none,
        // then whatever is stored is read back; options saved under that key are therefore used
        // instead of defaults.
        if (mfsi == null) {
          ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
          if (!settings.hasData("oracle.jdevimpl.multifilesearch.MultiFileSearchOptions")) {
            settings.putData("oracle.jdevimpl.multifilesearch.MultiFileSearchOptions",
                             new MultiFileSearchInfo());
          }
          if (mfsi == null)
            mfsi =
                (MultiFileSearchInfo)settings.getData("oracle.jdevimpl.multifilesearch.MultiFileSearchOptions");
          }

        // These per-invocation fields are set before the dialog is built from mfsi, so a replace
        // flag, search object or working set name from the previous run is not offered again.
        mfsi.setReplacing(replaceText);
        mfsi.setSearchObject(null);
        mfsi.setWorkingSetName(null);
        MultiFileSearchDialog mfsd = new MultiFileSearchDialog(mfsi);

        // ok is read straight after construction; when it is false, nothing is searched and the
        // options keep whatever the dialog left in them.
        if (mfsd.ok) {
          if (replaceText) {
            String srchText = mfsi.getSelectedSearchText();
            String replText = mfsi.getSelectedReplaceText();
            // Replace always runs with jar searching off, whatever the dialog chose; the saved
            // choice is put back once the search has taken its copy of the options.
            boolean treatJarAsDir = mfsi.isTreatJarAsDir();
            mfsi.setTreatJarAsDir(false);
            //disable jar searching.
            ReplaceTextCriteria replaceCriteria =
                new ReplaceTextCriteria(srchText, replText, mfsi);
            MultiFileSearch multiFileSearch =
                new MultiFileSearch(mfsi);
            mfsi.setTreatJarAsDir(treatJarAsDir);
            // The operation gets a new IDE context plus both objects built while jar searching was
            // off; the preview flag decides whether runRefactoring shows the changes before
            // applying them.
            ReplaceTextSearchOperationImpl searchOperation =
                new ReplaceTextSearchOperationImpl(Context.newIdeContext(),
                                                   replaceCriteria,
                                                   multiFileSearch);
            searchOperation.runRefactoring(mfsi.isPreviewChange());
          } else {
              String searchLabel = mfsi.getSelectedSearchText();
              // Keeps tab labels at 20 characters or fewer: a 25-character search text becomes its
              // first 17 characters plus "...", while a text of exactly 20 is kept whole.
              if (searchLabel.length() > 20) searchLabel = searchLabel.substring(0,17) + "...";

            MultiFileSearch mfs = new MultiFileSearch(mfsi);

            // With the new-tab option set, findUsablePage returns null, so a new page is always
            // created here.
            SearchPage page = findUsablePage(mfsi.isNewTab());
            if (page != null)
            {
              // reuseLogPage starts the search itself; a new page is only constructed and needs
              // the explicit startSearch below.
              page.reuseLogPage(mfs, searchLabel);
            }
            else
            {
              page = new SearchPage(mfs, searchLabel);
              page.startSearch();
            }
          }
        }
    } // end performSearch

    /**
     * The find command is always reported handled. The replace id is not matched here, so it falls
     * through to false. Stop is enabled only while the visible page's search runs, search-again
     * only while it does not, and both are disabled when the visible page is not a SearchPage.
     */
    public boolean update(IdeAction action, Context context) {
      int cmdId = action.getCommandId();
      if (cmdId == MFS_CMD_ID) {
        return true;
      }
      
      if (cmdId == MFS_LOG_WINDOW_STOP_SEARCH_CMD_ID)
      {
        LogPage logPage = LogManager.getIdeLogWindow().getPage();
        if (logPage instanceof SearchPage) {
          action.setEnabled(((SearchPage)logPage).isSearchRunning());
        }
        else
        {
          action.setEnabled(false);
        }
        
        return true;
      }
      else if (cmdId == MFS_LOG_WINDOW_SEARCH_AGAIN_CMD_ID)
      {
        LogPage logPage = LogManager.getIdeLogWindow().getPage();
        if (logPage instanceof SearchPage) {
          action.setEnabled(!((SearchPage)logPage).isSearchRunning());
        } 
        else
        {
          action.setEnabled(false);
        }
        
        return true;
      }
      
      return false;
    } // end update()


    /**
     * A log-window tab that shows one search's results as a tree. It owns the current search, its
     * log and the thread running it. It also listens for tab switches to refresh the shared
     * actions, for the log context menu to add its own entries, and for lock-button changes to
     * update the tooltip.
     */
    private class SearchPage extends CompilerPage implements TabbedWindowListener, 
                                                        ContextMenuListener, 
                                                        ItemListener {
        /**
         * Replaced by reuseLogPage, so getPattern, getLocation and the renderer always describe
         * the latest search.
         */
        private MultiFileSearch _search;
        /**
         * Created on the first startSearch and then reinitialized for each later run instead of
         * being replaced.
         */
        private MultiFileSearchLog _log;

        /**
         * Only the most recent thread is kept; isSearchRunning reports on it alone.
         */
        private SearchThread _searchThread;

        /**
         * Set by the first getGUI call and cleared when the page loses its owner, so the toolbar
         * is rebuilt when the page is shown again.
         */
        private boolean _uiInitialized;

        private Toolbar _toolbar;

        private Controller _controller;
        private javax.swing.JMenuItem _selectAllMenu;

        /**
         * Exists only after getGUI; isLocked guards on _uiInitialized for that reason, while
         * toggleLock does not.
         */
        private ToggleToolButton _lockPageButton;

        private String _searchLabel;

        /**
         * Non-leaf nodes holding a message get that message's icon; any non-leaf with at least one
         * leaf child also gets a count label. For example, a file node with 3 children uses format
         * 60, and one with a single child uses format 61. The count is all children, not just the
         * leaves. Leaves show their icon and text only in no-matches mode; in match mode their
         * icon is removed.
         */
        private final class SearchCellRenderer extends DefaultTreeCellRenderer {
          public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            Object obj = node.getUserObject();
            if (!leaf && obj != null) {
              setIcon(getIcon(obj));
              if (hasLeafChild(node)) {
                  int numChildren = node.getChildCount();
                  if(numChildren == 1)
                      setText(MfsArb.format(61, obj.toString(), new Integer(numChildren)));
                  else
                      setText(MfsArb.format(60, obj.toString(), new Integer(numChildren)));
              }
            } else if (leaf) {
                if (_search.isNoMatchesOnly()) {
                    if (obj != null) {
                        setIcon(getIcon(obj));
                        if(obj instanceof MsgTreeNode) {
                            String str = ((MsgTreeNode)obj).toString();
                            setText(str);
                        }
                    }
                } else { // Find-in matching results, so do not show leaf icons
                    setIcon(null);
                }
            }
            return this;
          }
          /**
           * Only MsgTreeNode objects carry an icon; any other user object, such as the plain root
           * string, gives null and so no icon.
           */
          private Icon getIcon(Object obj) {

            if(!(obj instanceof MsgTreeNode))
              return null;
            
            MsgTreeNode msgNode = (MsgTreeNode)obj;
            
            return msgNode.getIcon();

          }

          /**
           * Stops at the first direct child that is a leaf; only direct children are checked,
           * never deeper ones.
           */
          private boolean hasLeafChild(DefaultMutableTreeNode node) {
              Enumeration childEnum = node.children();
              while (childEnum.hasMoreElements()) {
                  DefaultMutableTreeNode cNode = (DefaultMutableTreeNode)childEnum.nextElement();
                  if (cNode.isLeaf()) {
                      return true;
                  }
              }
              return false;
          }
      }

      /**
       * Contiguous selection means copy gathers one unbroken block of rows. The page's own
       * controller is added to the shared goto-source action and the page joins the shared log
       * context menu; close removes both again.
       */
      SearchPage(MultiFileSearch mfs, String searchLabel) {
        super("SearchPageId", searchLabel, IdeArb.getIcon(111));

        _search = mfs;
        _searchLabel = searchLabel;
        JTree tree = super.getTree();


        tree.setCellRenderer(new SearchCellRenderer());
        TreeSelectionModel selModel = tree.getSelectionModel();
        selModel.setSelectionMode(TreeSelectionModel.CONTIGUOUS_TREE_SELECTION);

        _controller = new SearchPageBaseController();
        IdeAction gotoSourceAction = IdeAction.find(GOTO_SOURCE_CMD_ID);
        gotoSourceAction.addController(_controller);
        LogManager.getLogManager().getContextMenu().addContextMenuListener(this);
      }

      public String getTabName() {
        return MfsArb.getString(1) + " " + _searchLabel;
      } // end getTabName()

      /**
       * Turns carriage returns, newlines and tabs into spaces so each message shows on one row;
       * "a\r\nb" becomes "a", two spaces, "b".
       */
      protected String fixMessages(oracle.jdeveloper.compiler.IdeLog.Message m) {
        String msg = m.getMessage();
        msg = msg.replace('\r', ' ');
        msg = msg.replace('\n', ' ');
        msg = msg.replace('\t', ' ');
        return msg;
      }

      public HelpInfo getHelpInfo() {
        return new HelpInfo("f1_idelogwindowsearching_html");
      }

      /**
       * In no-matches mode a leaf names a file, so activating it opens that file. In match mode
       * the base page handles activation.
       */
      protected void activateObject(Object obj) {
        if (_search.isNoMatchesOnly()) {
          if (obj instanceof DefaultMutableTreeNode) {
              DefaultMutableTreeNode tNode = (DefaultMutableTreeNode)obj;
              if (tNode.getUserObject() instanceof MsgTreeNode) {
                  MsgTreeNode msgNode = (MsgTreeNode)tNode.getUserObject();

                  URL url = msgNode.getURL();
                  if (url != null) {
                      try {
                          Node node = NodeFactory.findOrCreate(url);
                          // The context takes the message's workspace and project, so the file
                          // opens in the project the search reported it under.
                          Context context = Context.newIdeContext(node);
                          context.setWorkspace(msgNode.getWorkspace());
                          context.setProject(msgNode.getProject());
                          
                          // fall back to the default editor when no code editor opens.
                          EditorManager editorManager = EditorManager.getEditorManager();
                          // When no code editor opens for the node, the default editor for it is
                          // tried.
                          Editor editor = editorManager.openEditorInFrame(CodeEditor.class, context);
                          if(editor == null)
                          {
                              editorManager.openDefaultEditorInFrame(context);
                          }
                      } catch (Exception e) {
                          // assume any single error involves an invalid or nonexistent URL: just print a stack dump.
                          e.printStackTrace();
                      }
                  } 
              }
          }
        } else {
          super.activateObject(obj);
        }
      } // end activateObject()

      /**
       * The tab name is refreshed from the new label before the new search starts on this page.
       */
      void reuseLogPage(MultiFileSearch search,
                        String searchLabel)
      {
        _search       = search;
        _searchLabel  = searchLabel;

        super.tabNameUpdated();

        startSearch();
      }

      /**
       * Order matters: the log is attached to the search, reset, pointed at this page, and only
       * then handed to a new thread. A new thread inherits the creating thread's priority, so the
       * search runs one step below it, but never below MIN_PRIORITY.
       */
      void startSearch() {
        if (_log == null) {
          _log = new MultiFileSearchLog();
        }
        _search.setMatchLog(_log);
  
        _log.reinit();
        _log.setLogPage(this);

        _searchThread = new SearchThread(this, _search, _log);
  
        if (_searchThread.getPriority() > Thread.MIN_PRIORITY) {
          _searchThread.setPriority(_searchThread.getPriority() - 1);
        }
  
        _searchThread.start();
      }

      /**
       * Cancels through the log rather than the thread; SearchThread's CancelException handler
       * reports a search that ends this way.
       */
      void stopSearch() {

        // cancel search and finish logging.
        _log.cancel();
        cancelAsynchronousLogging();
      }

      /**
       * A page whose owner was cleared through setOwner(null) counts as closed.
       */
      boolean isClosed() {
        return (owner() == null);
      }

      /**
       * Always false until getGUI has created the lock button.
       */
      boolean isLocked() {
        boolean ret = false;
        if (_uiInitialized) {
          ret = _lockPageButton.isSelected();
        }

        return ret;
      }

      /**
       * Flipping the selection fires itemStateChanged, which updates the tooltip to match. The
       * button must exist, so getGUI must already have run.
       */
      void toggleLock() {
        boolean locked = _lockPageButton.isSelected();
        _lockPageButton.setSelected(!locked);
        _lockPageButton.repaint();
      }

      boolean isSearchRunning() {
        return _searchThread != null && _searchThread.isRunning();
      }

      String getPattern() {
          return _search.getSearchText();
      }

      String getLocation() {
          return _search.getSearchingInDisplayString();
      }

      /**
       * With project nodes in the tree the root is hidden. Otherwise the root is shown and
       * labelled with the pattern and location, using format 37 for no-matches searches and 36 for
       * ordinary ones. SearchThread calls this after setupSearch, so the search's flags are final.
       */
      private void setNodeHierarchyInfo(MultiFileSearch search) {
          setCreateWorkspaceNodes(search.isCreateWorkspaceNodeInTree());
          boolean showProjectNode = search.isCreateProjectNodeInTree();
          JTree tree = getTree();
          if (showProjectNode) {
              setCreateProjectNodes(true);
              tree.setRootVisible(false);
          } else {
              setCreateProjectNodes(false);
              tree.setRootVisible(true);
              TreeModel model = tree.getModel();
              DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)model.getRoot();
              String rootString = null;
              if (search.isNoMatchesOnly()) {
                  rootString = MfsArb.format(37, getPattern(), getLocation());
              } else {
                  rootString = MfsArb.format(36, getPattern(), getLocation());
              }
              rootNode.setUserObject(rootString);
          }
      }

      /**
       * Selects every visible row and copies it at once, so select-all also fills the clipboard.
       * The root node's monitor is held for both steps.
       */
      public void selectAll() {
        JTree tree = super.getTree();
        DefaultTreeModel treeModel = (DefaultTreeModel)tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();

        synchronized(root) {
          int num = tree.getRowCount();
          tree.setSelectionInterval(0, num-1);
          copy(tree);
        }
      } // end selectAll()

      private void copy(JTree tree) {
        JTextArea t = new JTextArea();
        TreeSelectionModel selModel = tree.getSelectionModel();
        int[] selRows = selModel.getSelectionRows();

        for (int i=0; i<selRows.length; i++){
          TreePath path = tree.getPathForRow(selRows[i]);
          DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();

          t.append(node.toString());
          t.append("\n");
        }

        t.selectAll();
        t.copy();
      } // end copy()

      /**
       * getController is overridden to return the page's own controller, so the base page's
       * controller is reachable only through this method.
       */
      private Controller getSupervisingController() {
        return super.getController();
      }

      /**
       * Undoes what the constructor registered; the controller field is nulled last, after the
       * base close has run.
       */
      public void close() {
        IdeAction gotoSourceAction = IdeAction.find(GOTO_SOURCE_CMD_ID);
        gotoSourceAction.removeController(_controller);
        super.close();
        LogManager.getLogManager().getContextMenu().removeContextMenuListener(this);
        _controller = null;
      } // end close()

      public Controller getController() {
        return _controller;
      }

      /**
       * Moves the tab-switch listener from the old owner's tabbed window to the new one's. A null
       * owner cancels logging, disposes the toolbar and clears _uiInitialized, so the next getGUI
       * builds a fresh toolbar and lock button.
       */
      public synchronized void setOwner(LogOwner owner) {

        LogOwner oldOwner = (LogOwner)owner();
        if (oldOwner != null) {
          Component gui = (Component)owner().getGUI();
          if (gui instanceof TabbedWindow) {
            ((TabbedWindow)gui).removeTabbedWindowListener(this);
          }
        }

        if (owner == null) {
          _log.cancel();
          cancelAsynchronousLogging();

          if (_toolbar != null) {
            _toolbar.dispose();
            _toolbar = null;
          }

          _uiInitialized = false;
        } else {
          View ownerView = owner.getLogOwnerView();
          if (ownerView != null) {
            Component gui = (Component)ownerView.getGUI();
            if (gui instanceof TabbedWindow) {
              ((TabbedWindow)gui).addTabbedWindowListener(this);
            }
          }
        }

        super.setOwner(owner);
      } // end setOwner()

      /**
       * Every leaf gets the same icon resource as the page tab.
       */
      protected Icon getLeafIcon(IdeLog.Message msg) {
        return IdeArb.getIcon(111);
      } // end getLeafIcon()

      public boolean handleDefaultAction(Context context) {
        return false;
      }

      /**
       * Adds entries only to menus whose context view is this page. The select-all item is created
       * once and reused, while the run-section items are new on each showing. The lock label
       * follows the current lock state. Create-working-set is enabled only for single-project
       * searches, and goto-source is disabled in no-matches mode.
       */
      public void menuWillShow(ContextMenu popup) {
        if (popup == null)
            return;

        Context ctxt = popup.getContext();
        if (ctxt == null || !(ctxt.getView().equals(this)))
            return;
        
        if (_selectAllMenu == null) {
            _selectAllMenu =
                    popup.createMenuItem(IdeAction.find(22),
                                         MenuConstants.WEIGHT_EDIT_SELECT_ALL);
        }
        popup.add(_selectAllMenu,
                  MenuConstants.SECTION_EDIT_CTXT_MENU);
        // The check above guarantees this view is this same page.
        SearchPage searchpage = (SearchPage)ctxt.getView();
        JTree tree = searchpage.getTree();

        _selectAllMenu.setEnabled(tree != null &&
                                  tree.getRowCount() > 0);
        IdeAction action =
            IdeAction.find(MultiFileSearchAddin.MFS_LOG_WINDOW_STOP_SEARCH_CMD_ID);
        JMenuItem menuItem = new  JMenuItem(action);
        popup.add(menuItem, MenuConstants.SECTION_RUN_CTXT_MENU);

        action =
            IdeAction.find(MultiFileSearchAddin.MFS_LOG_WINDOW_SEARCH_AGAIN_CMD_ID);
        menuItem = new  JMenuItem(action);
        popup.add(menuItem, MenuConstants.SECTION_RUN_CTXT_MENU);

        action =
            IdeAction.find(MultiFileSearchAddin.LOCK_PAGE_CMD_ID);
        menuItem = new  JMenuItem(action);
        if (isLocked())
          menuItem.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(MfsArb.getString(63)));
        else
          menuItem.setText(oracle.bali.share.nls.StringUtils.stripMnemonic(MfsArb.getString(62)));

        popup.add(menuItem, MenuConstants.SECTION_RUN_CTXT_MENU);
        
        action =
            IdeAction.find(MultiFileSearchAddin.CREATE_WORKINGSET_CMD_ID);
        menuItem = new  JMenuItem(action);
        
        // support only for one project
        popup.add(menuItem, MenuConstants.SECTION_LOG_WINDOW_CTXT_MENU);
        // The enabled flag is set on the shared action, so it reflects whichever page last showed
        // its menu.
        action.setEnabled(_search.isSingleProjectSearch());
        
        action = IdeAction.find(GOTO_SOURCE_CMD_ID);
        if (_search.isNoMatchesOnly()) {
          action.setEnabled(false);
        } else {
          _controller.update(action, ctxt);
        }
        
      } // end menuWillShow()

      public void menuWillHide(ContextMenu popup) {
        // Nothing to do here
      }

      /**
       * Switching tabs changes which page the log window shows, and the shared stop and
       * search-again actions depend on that page.
       */
      public void activeChanged(TabbedWindowEvent event) {
        // Update the buttons on the IdeLogWindow's Toolbar
        updateLogWindowActions();
      } // end activeChanged()

      /**
       * Also refreshes the accessible names of the tree and text area to the same title.
       */
      public String getTitleName() {
        String s = MfsArb.getString(1)  + " " + _searchLabel;
        AccessibleUtils.updateAccessibleName(getTree(), s, true);
        AccessibleUtils.updateAccessibleName(getTextArea(), s, true);

        return s;
      } // end getTitleName()

      public Toolbar getToolbar() {
        return _toolbar;
      }

      /**
       * Runs its setup once per ownership. The lock button is bound to a local copy of the shared
       * lock action, so each page has its own toggle state, and it starts unlocked. The
       * working-set action is registered here and not in initialize.
       */
      public Component getGUI() {
        if (!_uiInitialized) {
          _uiInitialized = true;

          _toolbar = new Toolbar();

          _toolbar.add(actionLogWindowStopSearch);
          _toolbar.add(actionLogWindowSearchAgain);

          IdeAction lockAction = IdeAction.find(LOCK_PAGE_CMD_ID);
          // A local action tied to this page; the controller ignores local lock events because the
          // toggle button has already changed its own state.
          IdeAction localLockAction = lockAction.newLocalAction(this);
          localLockAction.setEnabled(true);
          
          _lockPageButton = _toolbar.addToggleButton(localLockAction);
          _lockPageButton.addItemListener(this);
          _lockPageButton.setSelected(false);

          String label = RefactoringArb.getString(34);
          
          // register and create an IdeAction for the context menu
          CREATE_WORKINGSET_CMD_ID =
              Ide.findOrCreateCmdID("MULTIFILESEARCH.CREATE_WORKINGSET"); // NOTRANS
          IdeAction.get(CREATE_WORKINGSET_CMD_ID, // commandId
                        null, // command
                        StringUtils.stripMnemonic(label), // shortDescription 
                        null, // category
                        new Integer(StringUtils.getMnemonicKeyCode(label)), // MnemonicCode
                        null, // icon 
                        null,
                        false);

        }

        return super.getGUI();
      } // end getGUI()

      /**
       * Uses the same two strings as the context-menu lock item: 62 while unlocked, 63 while
       * locked.
       */
      public void itemStateChanged(ItemEvent e) {
        int state = e.getStateChange();
        String tooltip = null;

        if (state == ItemEvent.DESELECTED) {
          tooltip =
              oracle.bali.share.nls.StringUtils.stripMnemonic(MfsArb.getString(62));
        } else {
          tooltip =
              oracle.bali.share.nls.StringUtils.stripMnemonic(MfsArb.getString(63));
        }

        _lockPageButton.setToolTipText(tooltip);
      } // end itemStateChanged()

      public String getToolTip()
      {
          return MfsArb.getString(45);
      } 

      /**
       * Finds the target page from the context's view, falling back to the page the log window
       * shows; with neither available, it returns false for every command.
       */
      private class SearchPageBaseController implements Controller {
        SearchPageBaseController() {
          super();
        }

          public boolean handleEvent(IdeAction action, Context context) {
            int cmdId = action.getCommandId();

            SearchPage searchPage = null;
            if ((context.getView() != null) && (context.getView() instanceof SearchPage)) {
              searchPage = (SearchPage)context.getView();
            } else {
              LogWindow logWindow = LogManager.getIdeLogWindow();
              if (logWindow != null) {
                LogPage logPage = logWindow.getPage();
                if ( logPage != null && (logPage instanceof SearchPage) ) {
                  searchPage = (SearchPage)logPage;
                }
               }
            }

            if (searchPage == null) {
                return false;
              }

              // Copy uses the resolved page's tree; select-all also copies, through
              // SearchPage.selectAll.
              if (cmdId == 18) {
                  JTree tree = searchPage.getTree();
                  copy(tree);
                  return true;
              } else if (cmdId == 22) {
                  searchPage.selectAll();
                  return true;
              } else if (cmdId == LOCK_PAGE_CMD_ID) {
                  if ((searchPage != null) &&
                       !action.isLocalAction()) {
                      searchPage.toggleLock();
                  }

                  return true;
              } else if (cmdId == 30 ||
                         cmdId == 31) {
                  // These commands are passed on to the base page's controller through
                  // getSupervisingController.
                  SearchPage.this.getSupervisingController().handleEvent(action, context);
                  return true;
              } else if (cmdId == GOTO_SOURCE_CMD_ID) {
                  SearchPage.this.getSupervisingController().handleEvent(action, context);
                  return true;
              } else if (cmdId == 12) {
                  SearchPage.this.getSupervisingController().handleEvent(action, context);
                  return true;
              } else if (cmdId == CREATE_WORKINGSET_CMD_ID) {
                  // Each URL the search recorded goes into an array of exactly the set's size; the
                  // set's iteration order decides the array order.
                  HashSet hashSet = _search.getURLHashSet();
                  int numURLs = hashSet.size();
                  URL[] urls = new URL[numURLs];
                  urls = (URL[])hashSet.toArray(urls);
                  whenCreateWorkingSet(context, urls);
                  return true;
              }
              return false;
            } //handleEvent

            /**
             * Select-all and commands 30, 31 and 12 need at least one row, and copy needs at least
             * one selected row. Goto-source defers to the base controller, and every other id,
             * lock and working-set included, returns false.
             */
            public boolean update(IdeAction action, Context context) {
              int cmdId = action.getCommandId();
              JTree tree = SearchPage.this.getTree();
              if (cmdId == 22) {
                  action.setEnabled(tree != null && tree.getRowCount() > 0);
                  return true; // cmdId handled
              } else if (cmdId == 18) {
                  action.setEnabled(tree != null && tree.getSelectionCount() > 0);
                  return true; // cmdId handled
              } else if (cmdId == 30 ||
                         cmdId == 31 ||
                         cmdId == 12) {
                  action.setEnabled(tree != null && tree.getRowCount() > 0);
                  return true;
              } else if (cmdId == GOTO_SOURCE_CMD_ID) {
                  SearchPage.this.getSupervisingController().update(action, context);
                  return true;
              }

              
              return false;
          } // update()

              
              /**
               * Asks for a name in a dialog. On success it creates or fetches a working set in the
               * active workspace that contains the search's single project, mapped to every result
               * URL; 3 matched files give one map entry whose list holds those 3 URLs.
               */
              private void whenCreateWorkingSet(Context context, URL [] urls) {

                  final JLabel label = new JLabel();
                  final JTextField textField = new JTextField(20);

                  ResourceUtils.resLabel(label, textField, MfsArb.getString(69));

                  JPanel panel = new JPanel(new BorderLayout(5, 0));
                  panel.add(label, BorderLayout.WEST);
                  panel.add(textField, BorderLayout.CENTER);
                  
                
                  // start a dialog for getting the name of working set
                  IdeMainWindow mainWindow = Ide.getMainWindow();
                  HelpSystem.getHelpSystem().registerTopic(panel, "f1_createworkingset_html");
                  JEWTDialog dlg = 
                    new JEWTDialog(mainWindow, MfsArb.getString(70),
                                   7);
                  dlg.setContent(panel);
                  dlg.setResizable(true);
                  // Vetoing the close keeps the dialog open while the name is empty; a name of
                  // only spaces is not empty and passes.
                  dlg.addVetoableChangeListener(new VetoableChangeListener() {
                    @Override
                    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
                      if (evt.getPropertyName().equals("closed") && 
                            Boolean.TRUE.equals(evt.getNewValue()) && 
                            textField.getText().length() == 0) {
                          throw
                              new PropertyVetoException("Invalid name", evt);
                      }
                    }
                  });

                  if (WizardLauncher.runDialog(dlg)) {
                    // user created the dialog successfully.
                    
                    Project project = _search.getSingleProject();
                    
                    // assign workingset name
                    String workingSetName = textField.getText();
                    
                    // create workspace - project map of projects
                    List<Project> projects = new ArrayList<Project>();
                    projects.add(project);

                    // create a map of project to list of children (list of URLs)
                    Map<URL, List<URL>> projectToChildren = new HashMap<URL, List<URL>>();

                    // type the project to the URLs of all files referenced in search results for this project.
                    projectToChildren.put(project.getURL(), Arrays.asList(urls));
                    
                    // Uses the IDE's active workspace, not the workspace in the passed context.
                    WorkingSets.getOrCreateWorkingSet(Ide.getActiveWorkspace(), workingSetName, projects, projectToChildren);
                  }
                  
                  


              }
            } // end SearchPageBaseController
    }

      /**
       * Runs one search end to end and records whether it is still running. The tree setup waits
       * on the event thread before any match is logged; the summary, the cancel and the error
       * reporting follow.
       */
      class SearchThread extends Thread {
        private SearchPage cp;
        private MultiFileSearch search;
        private MultiFileSearchLog log;

        private boolean running = false;

        SearchThread(SearchPage cp, MultiFileSearch search, MultiFileSearchLog log) {
          super("SearchThread");
          this.cp = cp;
          this.search = search;
          this.log = log;
        }

        public boolean isRunning() {
          return running;
        }

        public void run() {
          try {

            // Set inside run, so isRunning stays false between start() and this line.
            running = true;

            // setup the search tree.
            SwingUtilities.invokeAndWait(new Runnable()     {
                public void run() {
                    cp.clearAll();
                    if (search.isNoMatchesOnly()) {
                        cp.log(MfsArb.format(37,
                                             cp.getPattern(),
                                             cp.getLocation()));
                    } else {
                        cp.log(MfsArb.format(36, cp.getPattern(),
                                             cp.getLocation()));
                    }
                    cp.log("\n\n");

                    MultiFileSearchAddin.this.updateLogWindowActions();
                    LogManager.getLogManager().showLog();
                }
            });

            cp.startAsynchronousLogging();

            search.setupSearch();
            cp.setNodeHierarchyInfo(search);
            // The file count comes from the search and the occurrence count from the log. With 5
            // matches in 2 files, format 38 gets "5" and "2"; in no-matches mode format 39 also
            // gets the pattern.
            int fileCount = search.performSearch();
            int occurences = log.getMatchCount();
            String fStr = null;
            if (search.isNoMatchesOnly()) {
                fStr = MfsArb.format(39,
                                 String.valueOf(occurences), cp.getPattern(),
                                 String.valueOf(fileCount));
            } else {
                fStr =
                        MfsArb.format(38, String.valueOf(occurences),
                                      String.valueOf(fileCount));
            }
            final String foundStr = fStr;

            log.logProgress(foundStr);

            // Skipped after a cancel. The summary is logged to the page only when there were no
            // occurrences; otherwise only logProgress receives it.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (cp != null && !log.gotCancelled()) {

                        cp.finishAsynchronousLogging();

                        if (occurences <= 0) {
                            cp.log(foundStr + "\n");
                        }

                        LogManager.getLogManager().showLog();
                    }
                }
            });
          } catch (CancelException ce) {
            // The cancel message goes to the status bar, and to the page only when the page is
            // still open and not showing the tree.
            cp.cancelAsynchronousLogging();

            SwingUtilities.invokeLater(new Runnable()     {
                public void run() {
                    String cancelStr = MfsArb.getString(40);
                    Ide.getStatusBar().setText(cancelStr);

                    if (cp != null && !cp.isClosed() && !cp.isShowingTree()) {
                        cp.log(cancelStr);
                    }
                }
            });

          } catch (SearchException se) {
            // A SearchException's message is shown in an error dialog, and asynchronous logging is
            // cancelled first.
            cp.cancelAsynchronousLogging();

            JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                          se.getMessage(),
                                          MfsArb.getString(5),
                                          JOptionPane.ERROR_MESSAGE);
          } catch(Throwable t) {
            cp.cancelAsynchronousLogging();

            t.printStackTrace();
          } finally {
            // The flag is cleared before the action refresh is queued, so the refresh sees the
            // search as stopped, whatever way run ended.
            running = false;
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                updateLogWindowActions();
              }
            });
          }
        } // end run()
      }

      /**
       * Must run before any SearchPage is used: it creates the find and replace actions and their
       * Search menu items, the stop and search-again actions, the replace URL handler, the
       * status-bar option and the lock-page action with its command id.
       */
      public void initialize() {
          IdeAction mfsAction =
              IdeAction.get(MFS_CMD_ID,
                            MFS_CMD,
                            IdeArb.getString(130),  // shortDesc
                            IdeMainWindow.ACTION_CATEGORY_SEARCH,                 // category
                            IdeArb.getInteger(131), // mnemonicCode
                            OracleIcons.getIcon( "search_sourcepath.png" ),
                            null, true);
          mfsAction.addController(this);

          MenuManager manager = Ide.getMenubar();
          JMenuItem menuItem = manager.createMenuItem(mfsAction,
                                                      JDeveloperMenuConstants.WEIGHT_SEARCH_FIND_IN_FILES);
          manager.add(menuItem,
                      MenuManager.getJMenu("Search"),
                      JDeveloperMenuConstants.SECTION_SEARCH_MULTI_FILE_FIND);

          IdeAction replaceAction =
              IdeAction.get(
                            MFS_REPLACE_CMD_ID,    // cmdId
                            MFS_REPLACE_CMD, // command
                            IdeArb.getString(442),  // shortDesc
                            IdeMainWindow.ACTION_CATEGORY_SEARCH,                 // category
                            IdeArb.getInteger(443), // mnemonicCode
                            OracleIcons.getIcon( "search_sourcepath.png" ),
                            null, true);
          replaceAction.addController(this);

          JMenuItem replaceMenuItem = manager.createMenuItem(replaceAction,
                                                         JDeveloperMenuConstants.WEIGHT_SEARCH_REPLACE_IN_FILES);
          manager.add(replaceMenuItem,
                      MenuManager.getJMenu("Search"),
                      JDeveloperMenuConstants.SECTION_SEARCH_MULTI_FILE_FIND);
          String label = MfsArb.getString(46);
          // register and create an IdeAction for the StopSearch command.
          actionLogWindowStopSearch =
              IdeAction.get(MFS_LOG_WINDOW_STOP_SEARCH_CMD_ID, // commandId
                            null, // command
                            oracle.bali.share.nls.StringUtils.stripMnemonic(label), // shortDescription 
                            null, // category
                            new Integer(StringUtils.getMnemonicKeyCode(label)), // MnemonicCode
                            OracleIcons.getIcon("terminate.png"), // icon 
                            null,
                            false);
          actionLogWindowStopSearch.addController(this); // add myself as a Controller.

          label = MfsArb.getString(47);
          // register and create an IdeAction for the SearchAgain command.
          actionLogWindowSearchAgain = 
              IdeAction.get(MFS_LOG_WINDOW_SEARCH_AGAIN_CMD_ID, // commandId
                            null, // command
                            StringUtils.stripMnemonic(label), // shortDescription 
                            null, // category
                            new Integer(StringUtils.getMnemonicKeyCode(label)), // MnemonicCode
                            OracleIcons.getIcon("refresh.png"), // icon 
                            null,
                            false);
          actionLogWindowSearchAgain.addController(this); // add myself as a Controller.

          RefactoringManager refMgr = RefactoringManager.getRefactoringManager();
          // Registers the URL handler that replace-text refactorings use, with the weight shown.
          refMgr.registerUrlHandler(new ReplaceTextURLHandler(), .5);
          
          // The saved value, when present, replaces the default true; it is read only here.
          ShowProgressOnStatusBar =
              MultiFileSearchInfo.loadBoolean(MFS_SHOWPROGRESSONSTATUSBAR,
                                              ShowProgressOnStatusBar);
          label = MfsArb.getString(62);
          LOCK_PAGE_CMD_ID = Ide.findOrCreateCmdID("MULTIFILESEARCH.LOCK_PAGE");
                      IdeAction lockPageAction =
              IdeAction.get(LOCK_PAGE_CMD_ID, // commandId
                            null, // command
                            oracle.bali.share.nls.StringUtils.stripMnemonic(label), // shortDescription 
                            null, // category
                            new Integer(StringUtils.getMnemonicKeyCode(label)), // MnemonicCode
                            OracleIcons.getIcon("listLockIcon.png"), // icon 
                            null,
                            true);

          lockPageAction.putValue("Check", Boolean.TRUE);
      } // end initialize

    /**
     * Nothing is torn down on shutdown, and canShutdown always allows it.
     */
    public void shutdown()
    {
    }

    public boolean canShutdown()
    {
      return true;
    }

}
