/*
 * Shows a floating, filterable outline of the Java source behind the context's node: a filter
 * field and a toolbar of show and sort buttons sit above a tree. Every filter edit or button
 * change runs filterChanged, which saves the shared QuickOutlineOptions to client settings,
 * rebuilds the tree with QuickOutlineModelHelper.buildFilteredTree, expands it fully and selects
 * the first row whose name contains the filter text. Enter, or a double-click on a row, runs
 * itemSelected, which opens the element's file in a code editor, selects the element's span and,
 * when an editor opens, fades the palette out. The adjusting flag lets updateToolbarActions set
 * button states without a rebuild for each one.
 */
package oracle.jdevimpl.outline;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.ClientSetting;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.ToggleToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.ui.ghost.ComponentConverter;
import oracle.javatools.ui.ghost.GhostBackgroundPanel;
import oracle.javatools.ui.ghost.GhostPalette;
import oracle.javatools.ui.ghost.UIConstants;
import oracle.javatools.ui.search.PromptedTextField;
import oracle.javatools.ui.search.SearchFieldBorder;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.Context2ParserHelper;
import oracle.jdevimpl.java.JavaArb;

/**
 * The quick outline panel.
 */
final class QuickOutlinePanel extends JPanel implements CallerContext.Constants {
  private Dimension minSize = new Dimension(100, 100);
  private Dimension prefSize = new Dimension(350, 300);
  private PromptedTextField filterField = new PromptedTextField();
  /**
   * The anonymous subclass reads the outer tree field, which is assigned before any mouse event
   * can reach it.
   */
  private JTree tree =
    new JTree() {

      protected void processMouseEvent(MouseEvent me) {
        TreePath tp =
          tree.getClosestPathForLocation(me.getX(), me.getY());

        // A double-click on a row selects the item and consumes the event.
        if (me.getClickCount() == 2 && tp != null && tree.getPathBounds(tp).contains(me.getPoint())) {
          // Only the press of the second click opens the item, but the release and click events of
          // the same double-click are consumed too, so the tree's default mouse handling never
          // sees any of them.
          if (me.getID() == MouseEvent.MOUSE_PRESSED) {
            itemSelected();
          }
          me.consume();
        } else {
          super.processMouseEvent(me);
        }
      }
    };

  private Context context;
  private GhostPalette gp;

  private QuickOutlineOptions options;

  private ToggleAction showMethodsAction;
  private ToggleAction showFieldsAction;
  private ToggleAction showStaticAction;
  private ToggleAction showPublicAction;
  private ToggleAction showInheritedAction;
  private ToggleAction sortAlphaAction;
  private ToggleAction sortTypeAction;
  private ToggleAction sortAccessAction;

  /**
   * True only while updateToolbarActions copies stored options into the actions; filterChanged
   * returns at once while it is set, so those state changes cause no rebuilds.
   */
  private boolean adjusting = false;

  /**
   * The context must have a node with a URL, because filterChanged reads the source file from it;
   * the panel adds itself to the palette at the end of init.
   */
  public QuickOutlinePanel(Context context, GhostPalette gp) {
    this.gp = gp;
    this.context = context;
    init();
  }

  private void init() {
    setMinimumSize(minSize);
    setPreferredSize(prefSize);
    setLayout(new BorderLayout(0, 5));
    HelpSystem.getHelpSystem().registerTopic(this, "f1_idecodeeditor_html");

    // Construct tree
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tree.setCellRenderer(new QuickOutlineTreeRenderer());

    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);


    // The filter panel in column 0 takes all spare width, while the toolbar in column 1 keeps its
    // preferred size and hugs the east edge.
    GridBagLayout gbl = new GridBagLayout();
    JPanel headerPanel = new JPanel();
    JPanel filterPanel = new JPanel(new BorderLayout());
    headerPanel.setLayout(gbl);
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.insets = new Insets(0, 0, 0, 4);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbl.setConstraints(filterPanel, gbc);
    filterField.setColumns(20);
    headerPanel.add(filterPanel);
    gbc.gridx = 1;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0.0;
    gbc.insets = new Insets(0, 0, 0, 10);
    gbc.anchor = GridBagConstraints.EAST;

    Toolbar toolbar = createToolbar();
    gbl.setConstraints(toolbar, gbc);
    headerPanel.add(toolbar);

    add(headerPanel, BorderLayout.NORTH);

    JScrollPane sp = new JScrollPane(tree);
    GhostBackgroundPanel mainPanel = new GhostBackgroundPanel(new BorderLayout(), UIConstants.Look.DARK);
    mainPanel.add(sp, BorderLayout.CENTER);
    ComponentConverter.convertToGhost(sp, UIConstants.Look.DARK);
    // Do not convert the main panel and send it to the ComponentConvertor as
    // that will result in two nested GhostBackgroundPanels painting over each
    // other.
    mainPanel.putClientProperty(UIConstants.VETO_HIERARCHY_CONVERSION, true);
    add(mainPanel, BorderLayout.CENTER);
    gp.registerTransparentComponent(mainPanel);

    // Must be loaded before updateToolbarActions runs below, because filterChanged saves and reads
    // this field; the toolbar handlers read it only when clicked.
    options = getOptions();

    FilterListener filterListener = new FilterListener();
    filterField.getDocument().addDocumentListener(filterListener);
    // One listener serves both roles: text changes rebuild the tree, and arrow and page keys move
    // the tree selection while focus stays in the field.
    filterField.addKeyListener(filterListener);
    filterField.setPrompt("Filter");
    filterField.setBorder(null);
    filterPanel.add(filterField, BorderLayout.CENTER);

    SearchFieldBorder fieldBorder = new SearchFieldBorder();
    filterPanel.setBorder(fieldBorder);
    fieldBorder.setForeground(UIConstants.getColor("ghost.panel.shadow", UIConstants.Look.DARK));

    String ENTER_KEY = "enter-key";

    // Binding Enter on the content panel covers focus in any descendant, such as the tree; the
    // filter field gets its own binding to the same action.
    JComponent content = gp.getContentPanel();
    content.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(
        KeyEvent.VK_ENTER, 0), ENTER_KEY);
    content.getActionMap().put(ENTER_KEY, new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        itemSelected();
      }
    });
    filterField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
      0), ENTER_KEY);
    filterField.getActionMap().put(ENTER_KEY, new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        itemSelected();
      }
    });

    // The tree is first filled here, because updateToolbarActions ends by calling filterChanged;
    // only after that does row 0 exist to select.
    updateToolbarActions();
    if (tree.getRowCount() > 0) {
      tree.setSelectionRow(0);
      tree.scrollPathToVisible(tree.getPathForRow(0));
      // Scrolling to a row can move the view sideways, so the horizontal position is reset to keep
      // the tree's left edge visible.
      Point vPoint = sp.getViewport().getViewPosition();
      vPoint.x = 0;
      sp.getViewport().setViewPosition(vPoint);
    }

    gp.add(this);
    gp.setMinimumSize(new Dimension(150, 150));
  }

  /**
   * Each show action flips one bit of the hide mask through toggleOption and then rebuilds; the
   * three sort actions are radio items in a drop-down button and rebuild only when the chosen sort
   * differs from the stored one. Initial checked states are set later by updateToolbarActions.
   */
  private Toolbar createToolbar() {
    Toolbar toolbar = new Toolbar();
    showMethodsAction =
        new ToggleAction(JavaArb.getString(96),
                         OracleIcons.getIcon("method.png")) {
        public void actionPerformed(ActionEvent ae) {
          // This bit value must match the mask that updateToolbarActions tests for the same
          // action, or the button state and the filter disagree.
          toggleOption((JToggleButton)ae.getSource(), 8);
          filterChanged();
        }
      };
    showMethodsAction.putValue("Check", true);

    showFieldsAction =
        new ToggleAction(JavaArb.getString(97),
                         OracleIcons.getIcon("field.png")) {
        public void actionPerformed(ActionEvent ae) {
          toggleOption((JToggleButton)ae.getSource(), 16);
          filterChanged();
        }
      };
    showFieldsAction.putValue("Check", true);

    showStaticAction =
        new ToggleAction(JavaArb.getString(98),
                         JavaArb.getIcon(105)) {
        public void actionPerformed(ActionEvent ae) {
          toggleOption((JToggleButton)ae.getSource(), 4);
          filterChanged();
        }
      };
    showStaticAction.putValue("Check", true);

    showPublicAction =
        new ToggleAction(JavaArb.getString(99),
                         JavaArb.getIcon(106)) {
        public void actionPerformed(ActionEvent ae) {
          toggleOption((JToggleButton)ae.getSource(), 1);
          filterChanged();
        }
      };
    showPublicAction.putValue("Check", true);

    showInheritedAction =
        new ToggleAction(JavaArb.getString(101),
                         JavaArb.getIcon(24)) {
        public void actionPerformed(ActionEvent ae) {
          toggleOption((JToggleButton)ae.getSource(), 2);
          filterChanged();
        }
      };
    showInheritedAction.putValue("Check", true);

    sortAlphaAction =
        new ToggleAction(JavaArb.getString(87),
                         JavaArb.getIcon(92)) {
        public void actionPerformed(ActionEvent ae) {
          int sort = options.getSortOption();
          // Picking the sort that is already active skips the rebuild entirely.
          if (sort != 0) {
            options.setSortOption(0);
            filterChanged();
          }
        }
      };

    sortAlphaAction.putValue("Radio", true);
    sortTypeAction =
        new ToggleAction(JavaArb.getString(88),
                         JavaArb.getIcon(93)) {
        public void actionPerformed(ActionEvent ae) {
          int sort = options.getSortOption();
          if (sort != 1) {
            options.setSortOption(1);
            filterChanged();
          }
        }
      };
    sortTypeAction.putValue("Radio", true);
    sortAccessAction =
        new ToggleAction(JavaArb.getString(89),
                         JavaArb.getIcon(94)) {
        public void actionPerformed(ActionEvent ae) {
          int sort = options.getSortOption();
          if (sort != 2) {
            options.setSortOption(2);
            filterChanged();
          }
        }
      };
    sortAccessAction.putValue("Radio", true);
    ToggleToolButton button = toolbar.addToggleButton(showMethodsAction);
    button.setFocusable(true);
    button.setFocusPainted(true);
    button = toolbar.addToggleButton(showFieldsAction);
    button.setFocusable(true);
    button.setFocusPainted(true);
    button = toolbar.addToggleButton(showStaticAction);
    button.setFocusable(true);
    button.setFocusPainted(true);
    button = toolbar.addToggleButton(showPublicAction);
    button.setFocusable(true);
    button.setFocusPainted(true);
    button = toolbar.addToggleButton(showInheritedAction);
    button.setFocusable(true);
    button.setFocusPainted(true);

    // The drop-down lists type, alphabetical and access sorting in that order; the popup override
    // returns the default menu unchanged.
    MenuToolButton menuButton =
      new MenuToolButton(new ToggleAction[] { sortTypeAction, sortAlphaAction, sortAccessAction }) {
        protected JPopupMenu createPopupMenu() {
          JPopupMenu popup = super.createPopupMenu();
          return popup;
        }
      };
    toolbar.add(menuButton);
    menuButton.setFocusable(true);
    menuButton.setFocusPainted(true);
    return toolbar;
  }

 /**
  * A selected button means show, so its bit is cleared; a deselected button sets the bit. Example:
  * mask 0, methods button turned off with option 8 gives 0 | 8 = 8; turned back on gives 8 & ~8 =
  * 0. Only the options change here; the caller rebuilds.
  */
 private void toggleOption(JToggleButton toggleButton, int option) {
    boolean state = toggleButton.isSelected();
    int hideOptions = options.getHideOptions();
    hideOptions = !state ? hideOptions | option : hideOptions & ~option;
    options.setHideOptions(hideOptions);
  }

  /**
   * Fetches options from settings again into a local that shadows the field. A show action is
   * checked when its bit is clear: mask 0x12 leaves fields (0x10) and inherited (2) off and the
   * rest on. Exactly one sort action is checked for sort values 0, 1 or 2; any other value checks
   * none.
   */
  private void updateToolbarActions() {
    adjusting = true;
    QuickOutlineOptions options = getOptions();
    sortAccessAction.setState(options.getSortOption() == 2);
    sortAlphaAction.setState(options.getSortOption() == 0);
    sortTypeAction.setState(options.getSortOption() == 1);
    showFieldsAction.setState((options.getHideOptions() & 0x10) == 0);
    showMethodsAction.setState((options.getHideOptions() & 8) == 0);
    showPublicAction.setState((options.getHideOptions() & 1) == 0);
    showStaticAction.setState((options.getHideOptions() & 4) == 0);
    showInheritedAction.setState((options.getHideOptions() & 2) ==
                                 0);
    adjusting = false;
    filterChanged();
  }

  /**
   * Return Options for this panel
   * @return the stored options, or new default options
   */
  private static QuickOutlineOptions getOptions() {
    // When nothing is stored yet, new defaults are returned, and they are not stored until
    // setOptions runs.
    ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
    QuickOutlineOptions options =
      (QuickOutlineOptions)settings.getData("QuickOutlineOptions");
    if (options == null)
      options = new QuickOutlineOptions();
    return options;
  }

  /**
   * Save Options for this panel
   */
  private void setOptions() {
    // Runs at the start of every filterChanged, so each keystroke and toggle persists the current
    // options.
    if (options != null) {
      ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
      settings.putData("QuickOutlineOptions", options);
    }
  }

  /**
   * Expands depth-first through every descendant, so after a rebuild all rows are visible; the
   * cost grows with the number of nodes.
   */
  private void expandToDefault(TreePath path) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
    tree.expandPath(path);
    for (int i = 0; i < tree.getModel().getChildCount(node); i++) {
      Object child = tree.getModel().getChild(node, i);
      TreePath tp = path.pathByAddingChild(child);
      expandToDefault(tp);

    }
  }


  private void filterChanged() {
    if (adjusting){
      return;
    }
    setOptions();
    // Lower-casing both sides makes matching case-insensitive; an empty filter matches every name,
    // so the first named row is chosen.
    String filter = filterField.getText().
      toLowerCase();
    // Falls back to the IDE's default project when the context carries none.
    Project project = context.getProject() == null? Ide.getDefaultProject() : context.getProject();
    SourceFile sourceFile = JavaManager.getInstance( project ).getSourceFile(context.getNode().getURL());
    TreeNode rootNode =
      QuickOutlineModelHelper.buildFilteredTree(sourceFile, filter, options);
    ( (DefaultTreeModel)tree.getModel() ).setRoot( rootNode );
    expandToDefault( new TreePath( rootNode ) );

    // Rows are scanned in display order and the first named value containing the filter wins; rows
    // whose value has no name are skipped. Example: filter "get" over rows "MyClass" then
    // "getName" selects the "getName" row.
    for (int row = 0; row < tree.getRowCount(); row++) {
      DefaultMutableTreeNode node =
        (DefaultMutableTreeNode)tree.getPathForRow(row).getLastPathComponent();
      QuickOutlineModelHelper.TreeUserObject userObject =
        (QuickOutlineModelHelper.TreeUserObject)node.getUserObject();
      // Every node's user object must be a TreeUserObject, or the cast above fails.
      if ( ( (userObject.getValue() instanceof JavaHasName)) &&
           ( (JavaHasName)userObject.getValue() ).getName().toLowerCase().contains(filter) ) {
        tree.setSelectionRow(row);
        tree.scrollPathToVisible(tree.getPathForRow(row));
        break;
       }
    }
  }

  /**
   * Unwraps the node to its JavaElement and then to that element's source element; if there is no
   * SourceElement, nothing happens. For methods and classes the name element is used instead, so
   * the editor selects just the name, not the whole body.
   */
  private void itemSelected() {
    TreePath tp = tree.getSelectionPath();
    if (tp != null) {
      Object obj = ( (DefaultMutableTreeNode)tp.getLastPathComponent() ).getUserObject();
      if (obj instanceof QuickOutlineModelHelper.TreeUserObject){
        obj = ((QuickOutlineModelHelper.TreeUserObject)obj).getValue();
      }
      if (obj instanceof JavaElement) {
       JavaElement elem = (JavaElement) obj;
       obj = elem.getSourceElement();
      }
      if (obj instanceof SourceElement) {
        if (obj instanceof SourceMethod) {
          obj = ( (SourceMethod)obj ).getNameElement();
        } else if (obj instanceof SourceClass) {
          obj = ( (SourceClass)obj ).getNameElement();
        }
        int sOffset = ( (SourceElement)obj ).getStartOffset();
        int eOffset = ( (SourceElement)obj ).getEndOffset();
        // Opens the file that owns the element, which is not necessarily the context's node.
        CodeEditor editor = openEditorToURL( context, ( ( (SourceElement)obj ).getOwningSourceFile() ).getURL());
        if (editor != null) {
          editor.getFocusedEditorPane().setCaretPositionCenter(sOffset);
          editor.setSelectionEnd(eOffset);
          editor.setSelectionStart(sOffset);
          // After fading out, focus returns to the view of the original context.
          gp.fadeInOut(false /* fadeOut */);
          context.getView().getGUI().requestFocus();
         }
      }
    }
  }


  /**
   * Open the code editor to the given URL
   * @param context the current context
   * @param url the URL to open
   * @return a code editor, may be null
   */
  public static CodeEditor openEditorToURL(Context context, URL url) {
    // Starts from the context's project and switches to the project that defines the URL when one
    // is found. The node and editor are cast to TextNode and CodeEditor, and either reflective
    // exception is rethrown as IllegalArgumentException naming the URL.
    try {
      Project project = Context2ParserHelper.getProject(context);
      TextNode textNode = (TextNode) NodeFactory.findOrCreate(url);
      EditorManager editorManager = EditorManager.getEditorManager();
      Context newContext = Context.newIdeContext(textNode);
      Project definingProject = JavaManager.getDefiningProject(context, url);
      if (definingProject != null) {
        project = definingProject;
      }
      newContext.setProject(project);
      OpenEditorOptions openEditorOptions =  new OpenEditorOptions(newContext, CodeEditor.class);
      CodeEditor codeEditor = (CodeEditor) editorManager.openEditor(openEditorOptions);
      return codeEditor;
    } catch (IllegalAccessException e) {
       throw new IllegalArgumentException("Cannot open URL: " + url);
    } catch (InstantiationException e) {
      throw new IllegalArgumentException("Cannot open URL: " + url);
    }
  }


  private class FilterListener extends KeyAdapter implements DocumentListener {
    public void insertUpdate(DocumentEvent e) {
      filterChanged();
    }

    public void removeUpdate(DocumentEvent e) {
      filterChanged();
    }

    public void changedUpdate(DocumentEvent e) {
      filterChanged();
    }

    public void keyPressed(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_DOWN) {
        // With no selection the lead row is -1, so Down selects row 0 and Up gives max(0, -2) = 0;
        // Down never passes the last row.
        int row =
            Math.min(tree.getSelectionModel().getLeadSelectionRow() + 1, tree.getRowCount() - 1);

        tree.setSelectionRow(row);
        tree.scrollRowToVisible(row);
      } else if (e.getKeyCode() == KeyEvent.VK_UP) {
        int row = Math.max(0, tree.getSelectionModel().getLeadSelectionRow() - 1);

        tree.setSelectionRow(row);
        tree.scrollRowToVisible(row);
      } else if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
        // Pages by the tree's visible row count, clamped at both ends. Example: lead row 3 with 8
        // visible rows gives max(0, 3 - 8) = 0.
        int row = Math.max(0, tree.getSelectionModel().getLeadSelectionRow() - tree.getVisibleRowCount());
        tree.setSelectionRow(row);
        tree.scrollRowToVisible(row);
      } else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
        int row =
            Math.min(tree.getRowCount() - 1, tree.getSelectionModel().getLeadSelectionRow() + tree.getVisibleRowCount());
        tree.setSelectionRow(row);
        tree.scrollRowToVisible(row);
      }
    }
  }
}
