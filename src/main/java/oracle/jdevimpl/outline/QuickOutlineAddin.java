package oracle.jdevimpl.outline;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.find.FindableEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.ui.ghost.GhostPalette;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.model.JavaClassNode;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * The Addin for Quick Outline.
 */
public class QuickOutlineAddin implements Addin, ContextMenuListener, Controller {

    public static final String QUICK_OUTLINE_CMD = QuickOutlineAddin.class.getName();
    
    /**
     * Resolved once when the class loads. The same ID ties the menu item, the context menu entry,
     * handleEvent and update to this command.
     */
    private static final int QUICK_OUTLINE_CMD_ID = Ide.findOrCreateCmdID("QuickOutlineAddin.QUICK_OUTLINE_CMD");

    // Bounds of the quick outline panel during the last execution.
    // Bounds will not be saved between IDE sessions
    private Rectangle prevBounds;
    // Preferred size of the quick outline panel
    private final static Dimension prefSize = new Dimension(350, 300);

    /**
     * Called when the Addin is loaded.  Registers the Quick Outline command
     * on the menubar and a keyboard accelerator.
     */
    public void initialize() {
        // add Quick Outline menu item
        IdeAction action = IdeAction.find(QUICK_OUTLINE_CMD_ID);
        Menubar menubar = Ide.getMenubar();
        JMenu navigateMenu = MenuManager.getJMenu("Navigate");
        JMenuItem menuItem = Ide.getMenubar().createMenuItem(action, JDeveloperMenuConstants.SECTION_NAVIGATE_ADDINS);
        menubar.add(menuItem, navigateMenu, MenuConstants.SECTION_VIEW_ALPHABETIZED_VIEWS);

        // register keyboard shortcut
        KeyStrokeContextRegistry keyRegistry = Ide.getKeyStrokeContextRegistry();
        // The accelerator file is looked up through this class's loader, so the path is relative
        // to the addin's own classpath.
        keyRegistry.addAcceleratorDefinitionFile(
            getClass().getClassLoader(), "oracle/jdevimpl/outline/accelerators.xml");
    }

    /**
     * True only for a Java source or class node shown in a CodeEditor. A null context, node or
     * view gives false.
     */
    private boolean isValidContext(Context context) {
        if (context == null)
            return false;

        // for source file nodes (or classes), must be in code editor
        if (context.getNode() != null
            && (context.getNode() instanceof JavaSourceNode || context.getNode() instanceof JavaClassNode)) {
            if (context.getView() != null && context.getView() instanceof CodeEditor)
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Called when a context menu is about to be shown. Includes Quick Outline in the popup menu
     * in the code editor
     */
    public void menuWillShow(ContextMenu contextMenu) {

        if (isValidContext(contextMenu.getContext())) {
            IdeAction action = IdeAction.find(QUICK_OUTLINE_CMD_ID);
            JMenuItem mi = contextMenu.createMenuItem(action);
            // Subtracting 0.001 places the item just ahead of the dynamic context-menu section.
            contextMenu.add(mi, MenuConstants.SECTION_DYNAMIC_CTXT_MENU - 0.001F);
        }
    }

    /**
     * Called when a menu is about to hide making it possible to do cleanup.
     */
    public void menuWillHide(ContextMenu contextmenu) {
    }

    /**
     * Get the action to be performed when the object is double-clicked.
     */
    public boolean handleDefaultAction(Context context) {
        return false;
    }

    public boolean handleEvent(IdeAction action, Context context) {
        if (action.getCommandId() == QUICK_OUTLINE_CMD_ID && (context.getNode() instanceof JavaSourceNode || context.getNode() instanceof JavaClassNode)) {
            showOutline(context);
            return true;
        }

        return false;
    }

    /**
     * Update the enable state for the Quick Outline command.
     */
    public boolean update(IdeAction action, Context context) {
        // For this command, returns true only after enabling it. An invalid context disables the
        // command and still returns false.
        if (action.getCommandId() == QUICK_OUTLINE_CMD_ID) {
            if (isValidContext(context)) {
                action.setEnabled(true);
                return true;
            } else
                action.setEnabled(false);
        }

        return false;
    }

    private void showOutline(Context context) {
        
        // The view is cast to FindableEditor, and the palette is anchored to its focused editor
        // pane.
        FindableEditor feditor = (FindableEditor)context.getView();
        BasicEditorPane editor = feditor.getFocusedEditorPane();
        // create the ghost palette and the Quick Outline panel
        final GhostPalette gp = new GhostPalette(editor);
        gp.allowTemporaryHide();
        new QuickOutlinePanel(context, gp);
        // listen to the ghost panel to remember the bounds the last time it closed
        AncestorListener l = new AncestorListener() {
            public void ancestorMoved(AncestorEvent event) {
            }
            

            // Runs when the palette leaves its parent, so the bounds recorded are those at close.
            // The listener removes itself, so each palette records its bounds at most once.
            public void ancestorRemoved(AncestorEvent event) {
                // Just before it is removed from its parent record the bounds
                prevBounds = gp.getBounds();
                gp.removeAncestorListener(this);
            }
        

            public void ancestorAdded(AncestorEvent event) {
            }
        };
        gp.addAncestorListener(l);

        // reuse the previous bounds if known, otherwise use the preferred size
        if (prevBounds != null) {
            // Later openings reuse the size and position from the last close. Only the first
            // opening uses the 350 x 300 preferred size.
            gp.setBounds(prevBounds);
            gp.show(Ide.getMainWindow().getLayeredPane(), false, true);
        } else {
            gp.setSize(prefSize);
            gp.show(Ide.getMainWindow().getLayeredPane(), true, true);
        }
    }
}
