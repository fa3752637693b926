package oracle.jdeveloper.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

/**
 * 
 * A class that specializes {@link PickerPanel} so it lets the user select a
 * class. The user can enter a value directly into the picker's combobox, or hit
 * the Browse button to bring up the Package Browser dialog.
 * 
 */
public class ClassPickerPanel
	extends PickerPanel
{
	 // - Constructors -
	/**
	 * Create a new picker panel.
	 */
	public ClassPickerPanel()
	{
		super();
		// Without a project, the browser gets a null project; setProject can supply one later.
		addActionListener(new BrowseAction());
	}

	/**
	 * Create a new picker panel
	 */
	public ClassPickerPanel(Project project)
	{
		super();
		addActionListener(new BrowseAction());
		this.project = project;
	}

	 // - Inner Classes -
	/**
	 * The Action associated with the 'Browse' button
	 */
	private class BrowseAction
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Returns null when the user cancels; setBrowseResult ignores null.
			String cls =
				ClassPackageBrowserV2.browseClassOrPackage(ClassPickerPanel.this,
				ClassPickerPanel.this.project, 2,
				new ClassFilter());

			ClassPickerPanel.this.setBrowseResult(cls);
		}
	}

	 // - Instance Methods -
	public Project getProject()
	{
		return project;
	}

	public void setProject(Project newProject)
	{
		project = newProject;
	}

	 // - Inner Classes -
	/**
	 * A {@link ClassPackageBrowserFilterV2} that accepts packages, and accepts
	 * only the classes that are allowed by the current validator.
	 */
	private class ClassFilter
		implements ClassPackageBrowserFilterV2
	{
		public boolean acceptPackage(String pkg)
		{
			return true;
		}

		public boolean acceptClass(JavaClass cls)
		{
			// The validator is read each time a class is tested, so a validator set after
			// construction still applies. With no validator, every class is accepted.
			return ClassPickerPanel.this.validator == null ||
				ClassPickerPanel.this.validator.isResultValid(cls);
		}
	}

	 // - Instance Variables -
	private Project project = null;
}
