/*
 * Adds entries to an IDE context menu only when the right-clicked element wraps a Workspace; any
 * other menu is left as it was. The listener keeps no state, and it takes no part in hiding the
 * menu or in default actions.
 */
package oracle.jdeveloper.model;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cmd.OpenProjectCommand;

final class JavaProjectContextMenuListener
    implements ContextMenuListener
{

    JavaProjectContextMenuListener()
    {
    }

    /**
     * Each null check returns early, so an incomplete context never adds items.
     */
    public void menuWillShow(ContextMenu menu)
    {
        if(menu == null)
            return;
        Context context = menu.getContext();
        if(context == null)
            return;
        Element element = context.getElement();
        if(element == null)
            return;
        Object obj = element.getData();
        // Only Workspace data gets the extra items; projects and files fall through unchanged.
        if(!(obj instanceof Workspace))
        {
            return;
        } else
        {
            JMenuItem mi = menu.createMenuItem(IdeAction.find(2), 1.0F);
            menu.add(mi, 1.0F);
            // The project-opening action is placed using a menu weight constant. Both items are
            // then added to the menu at weight 1.0.
            mi = menu.createMenuItem(IdeAction.find(OpenProjectCommand.OPEN_PROJECT_CMD_ID), JDeveloperMenuConstants.WEIGHT_FILE_CLOSE);
            menu.add(mi, 1.0F);
            return;
        }
    }

    public void menuWillHide(ContextMenu contextmenu)
    {
    }

    /**
     * Returning false leaves the default action to other listeners.
     */
    public boolean handleDefaultAction(Context context)
    {
        return false;
    }
}
