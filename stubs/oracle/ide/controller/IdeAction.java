// Stand-in for the host IDE's action: a command id with a label, its controllers and, optionally,
// a command class that runs when no controller handles it.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.Action;

import oracle.ide.Context;

public class IdeAction extends AbstractAction
{
  private static final Map<Integer, IdeAction> actions = new TreeMap<Integer, IdeAction>();

  private final int commandId;
  private final String commandClass;
  private final List<Controller> controllers = new ArrayList<Controller>();
  private LabelUpdater labelUpdater;
  private boolean local;

  /** Gives the label an action shows in a menu. */
  public interface LabelUpdater
  {
    String getMenuLabel(IdeAction action, String label, EventObject menuEvent);
  }

  /** A '&' in the label marks the mnemonic, as in the host's labels. */
  protected IdeAction(int commandId, String commandClass, String label)
  {
    super(label == null ? null : label.replace("&", ""));
    int amp = (label == null) ? -1 : label.indexOf('&');
    if (amp >= 0 && amp + 1 < label.length())
      putValue(Action.MNEMONIC_KEY, (int) Character.toUpperCase(label.charAt(amp + 1)));
    this.commandId = commandId;
    this.commandClass = commandClass;
  }

  public static synchronized IdeAction find(int commandId)
  {
    return actions.get(commandId);
  }

  public static synchronized IdeAction get(int commandId, String commandClass, String label)
  {
    IdeAction action = actions.get(commandId);
    if (action == null)
    {
      action = new IdeAction(commandId, commandClass, label);
      actions.put(commandId, action);
    }
    return action;
  }

  /** The host's full form: also a category, a mnemonic, an icon and the enabled state. */
  public static synchronized IdeAction get(int commandId, String commandClass, String label, String category,
                                           Integer mnemonic, javax.swing.Icon icon, Object data, boolean enabled)
  {
    boolean isNew = find(commandId) == null;
    IdeAction action = get(commandId, commandClass, label);
    if (isNew)
    {
      if (mnemonic != null && mnemonic.intValue() != 0)
        action.putValue(Action.MNEMONIC_KEY, mnemonic);
      action.putValue(Action.SMALL_ICON, icon);
      action.setEnabled(enabled);
    }
    return action;
  }

  /** A copy of this action, not registered, whose only controller is the given one. */
  public IdeAction newLocalAction(Controller controller)
  {
    IdeAction copy = new IdeAction(commandId, commandClass, getLabel());
    copy.putValue(Action.SMALL_ICON, getValue(Action.SMALL_ICON));
    copy.putValue(Action.MNEMONIC_KEY, getValue(Action.MNEMONIC_KEY));
    copy.putValue(Action.SHORT_DESCRIPTION, getLabel());
    copy.controllers.add(controller);
    copy.local = true;
    return copy;
  }

  public boolean isLocalAction()
  {
    return local;
  }

  public static synchronized IdeAction get(int commandId)
  {
    return actions.get(commandId);
  }

  public static synchronized Map<Integer, IdeAction> getActions()
  {
    return actions;
  }

  public int getCommandId()
  {
    return commandId;
  }

  public String getCommand()
  {
    return commandClass;
  }

  public String getLabel()
  {
    return (String) getValue(Action.NAME);
  }

  public void setLabelUpdater(LabelUpdater updater)
  {
    labelUpdater = updater;
  }

  /** The label shown in the menu that sent the event. */
  public String getLabel(EventObject menuEvent)
  {
    return (labelUpdater == null) ? getLabel() : labelUpdater.getMenuLabel(this, getLabel(), menuEvent);
  }

  public void addController(Controller controller)
  {
    if (!controllers.contains(controller))
      controllers.add(controller);
  }

  public void removeController(Controller controller)
  {
    controllers.remove(controller);
  }

  /** Asks the controllers to update the action's state, as a menu does before it shows. */
  public void updateAction(Context context)
  {
    for (Controller c : controllers)
      if (c.update(this, context))
        return;
  }

  /**
   * Runs the action as its menu item would: the first controller that handles it, else a new
   * instance of its command class. Returns false when the action is disabled.
   */
  public boolean performAction(Context context) throws Exception
  {
    updateAction(context);
    if (!isEnabled())
      return false;
    for (Controller c : controllers)
      if (c.handleEvent(this, context))
        return true;
    if (commandClass != null)
    {
      Command command = (Command) Class.forName(commandClass).getDeclaredConstructor().newInstance();
      command.setContext(context);
      command.doit();
    }
    return true;
  }

  public void actionPerformed(ActionEvent e)
  {
    try
    {
      performAction(Context.newIdeContext());
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
