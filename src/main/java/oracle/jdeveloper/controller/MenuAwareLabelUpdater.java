package oracle.jdeveloper.controller;

import java.util.EventObject;

import oracle.ide.controller.IdeAction;

/**
 * Gives an action another label in the menus that matchMenu accepts; elsewhere the action keeps
 * its own label.
 */
public abstract class MenuAwareLabelUpdater implements IdeAction.LabelUpdater
{
    private final String label_;

    protected MenuAwareLabelUpdater(String label)
    {
        label_ = label;
    }

    public String getMenuLabel(IdeAction action, String origLabel, EventObject menuEvent)
    {
        if (!matchMenu(menuEvent))
            return origLabel;
        return action.isEnabled() ? enabledMenuSpecificLabel(action, origLabel)
                                  : disabledMenuSpecificLabel(action, origLabel);
    }

    protected String enabledMenuSpecificLabel(IdeAction action, String origLabel)
    {
        return label_;
    }

    protected String disabledMenuSpecificLabel(IdeAction action, String origLabel)
    {
        return label_;
    }

    /**
     * True when the event comes from a menu in which the action takes the menu-specific label.
     */
    protected boolean matchMenu(EventObject event)
    {
        return false;
    }
}
