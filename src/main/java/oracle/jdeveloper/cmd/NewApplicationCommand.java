/*
 * Defines the command that shows the new-application dialog for the current context and returns
 * the dialog's result as its own.
 */
package oracle.jdeveloper.cmd;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.jdeveloper.wizard.apptemplate.NewApplicationDialog;

public class NewApplicationCommand
	extends Command
{
	public static final String NEW_APPLICATION_CMD =
		NewApplicationCommand.class.getName();
	public static final int NEW_APPLICATION_CMD_ID =
		Ide.findOrCreateCmdID(NEW_APPLICATION_CMD);

	/**
	 * Adds no members; it only re-exposes the wizard's templates data type under this command.
	 */
	public static final class TemplatesData
			extends oracle.jdeveloper.wizard.apptemplate.TemplatesData
	{
	}

	public NewApplicationCommand()
	{
		// The ID is derived from the class name, registered once in the static field above.
		super(NEW_APPLICATION_CMD_ID);
	}

	public int doit() throws Exception
	{
		return NewApplicationDialog.showDialog(getContext());
	}
}
