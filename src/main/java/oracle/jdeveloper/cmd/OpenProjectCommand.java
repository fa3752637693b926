package oracle.jdeveloper.cmd;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.FileOpenHistory;
import oracle.ide.controller.Command;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeMigrationTracker;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.panels.Traversable;
import oracle.jdeveloper.resource.JDevExtensionManifest;

/**
 * 
 * Class that implements the open a project command.
 */
public class OpenProjectCommand
	extends Command
{
	public static final String OPEN_PROJECT_CMD =
		OpenProjectCommand.class.getName();
	public static final int OPEN_PROJECT_CMD_ID =
		Ide.findOrCreateCmdID(OPEN_PROJECT_CMD);
	private Project project;

	// Name of the java project type
	private static final String JAVA_PROJECT_TYPE_NAME = "Java Project";

	// Help Topic ID for Open File
	private static final String HELP_TOPIC_OPEN = "f1_idedopenorcreatefile_html";

	public OpenProjectCommand()
	{
		super(OPEN_PROJECT_CMD_ID);
	}

	public final int doit() throws Exception
	{
		Context context = getContext();
		// Prefer the project from the command context, then the active project; both can be null,
		// and then nothing is preselected.
		this.project = context.getProject();
		if (this.project == null)
		{
			this.project = Ide.getActiveProject(); // Might be null
		}

		// Set up the title for this dialog
		String dialogTitle = JDevExtensionManifest.get("OPEN_PROJECT_TITLE");

		// Create a URL Chooser and set up its parameters
		final URLChooser projectURLChooser = new URLChooser();

		// Set up the help topic id
		projectURLChooser.setHelpID(HELP_TOPIC_OPEN);

		// Setup basic parameters
		DialogUtil.initURLChooser(projectURLChooser, context);

		projectURLChooser.setSelectionScope(0);
		if (this.project != null)
		{
			projectURLChooser.setSelectedURL(project.getURL());
		}
		// Clear the default filters first so the .jpr filter is the only one offered.
		projectURLChooser.clearChooseableURLFilters();

		// Set up URL filter for Java projects
		URLFilter javaProjectFilter =
			new JavaProjectURLFilter();
		projectURLChooser.addChooseableURLFilter(javaProjectFilter);

		// Show the dialog
		Traversable content = projectURLChooser;
		int returnVal =
			projectURLChooser.showOpenDialog(Ide.getMainWindow(),
			content, dialogTitle);

		// Any result other than 0 is treated as a cancel.
		if (returnVal != 0)
		{
			return CANCEL; // Return if cancelled
		}

		// Remember the selected path.
		URL projectURLInCanonicalForm =
			URLFileSystem.canonicalize(projectURLChooser.getSelectedURL());

		// Check if the user has selected a project that is already open
		Collection<Project> allOpenProjects =
			Ide.getActiveWorkspace().projects();
		// Canonicalized URLs are compared, so an open project is found even when the chosen URL is
		// spelled differently.
		Iterator<Project> openProjectsIterator = allOpenProjects.iterator();
		while (openProjectsIterator.hasNext())
		{
			Project nextOpenProject =
				(Project)openProjectsIterator.next();
			if (URLFileSystem.canonicalize(nextOpenProject.getURL()).equals(projectURLInCanonicalForm))
			{
				// The selected project is already open; nothing to do
				return OK;
			}
		}

		// Try to retrieve the selected node. If present, then it must
		// of type Project
		Node projectNode =
			NodeFactory.findOrCreate(projectURLInCanonicalForm);

		// A node that is not a Project, or a Project without a migrator, is not opened, yet the
		// command still returns OK.
		if (projectNode instanceof Project)
		{
			Project projectToBeOpened = (Project)projectNode;

			NodeMigrator migrator =
				NodeMigrator.getNodeMigrator(NodeMigrator.getLookupKey(projectToBeOpened));

			if (migrator != null)
			{
				MigrationInfo migInfo =
					migrator.getMigrationInfo(projectToBeOpened);
				// A current-version project is opened without going through migration tracking.
				if (migInfo.getVersionStatus() == MigrationInfo.VERSION_CURRENT)
				{
					// Nothing to migrate
					openProject(projectToBeOpened);
					return OK;
				} else
				{
					// Tracking is started before migrate so that the migration runs while the URL
					// is being tracked.
					NodeMigrationTracker.getInstance().startTracking(projectToBeOpened.getURL());
					try
					{
					final MigrationInfo.MigrationStatus migrationStatus =
						migrator.migrate(migInfo).getMigrationStatus();

					if (migrationStatus == MigrationInfo.MIGRATION_DONE)
					{
						// Auto migration, nothing to do here for the default case
					}

					// Every status except MIGRATION_CANCELED, including MIGRATION_DONE, leads to
					// the project being opened.
					if (migrationStatus != MigrationInfo.MIGRATION_CANCELED)
						openProject(projectToBeOpened);

					}
					finally
					{
						NodeMigrationTracker.getInstance().stopTracking(projectToBeOpened.getURL());
					}
				}
			}
		}

		return OK;
	}

	/**
	 * Open the supplied project and activate it in the IDE
	 */
	private static void openProject(Project projectToBeOpened) throws Exception
	{
		// Order matters: add the project to the workspace and announce it, make it active, open
		// it, announce the open, then record it in the history.
		Ide.getActiveWorkspace().add(projectToBeOpened);
		UpdateMessage.fireChildAdded(Ide.getActiveWorkspace(),
			projectToBeOpened);

		// Set the selected project to the active project
		Ide.setActiveProject(projectToBeOpened);

		projectToBeOpened.open();
		UpdateMessage.fireObjectOpened(projectToBeOpened);

		// Notify file open history
		FileOpenHistory.getInstance().updateProjectHistory(projectToBeOpened.getURL());
	}

	/**
	 * URL Filter for the open project command
	 */
	private class JavaProjectURLFilter
		extends DefaultURLFilter
	{
		JavaProjectURLFilter()
		{
			// Lists only files ending in .jpr under the "Java Project" label.
			super(JAVA_PROJECT_TYPE_NAME, ".jpr");
		}
	}
}
