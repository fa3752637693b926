package oracle.jdeveloper.builder.ui.frame;

import javax.swing.MutableComboBoxModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.GeneratorElement;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.java.JavaManager;

/**
 * A model for Frame-derived user classes. This class implements
 * functionality common to both Frames and JFrames.
 */
public class TopLevelFrameBuilderModel
	extends FrameBuilderModel
{
	 // - Constructors -
	/**
	 * Create a new model in the given context.
	 */
	public TopLevelFrameBuilderModel(Context ctx)
	{
		// The superclass constructor fills the generator list that this constructor then trims.
		super(ctx);

		// remove generators whose classes are not subclasses of java.awt.Frame
		Project proj = getProject();
		JavaManager mgr = JavaManager.getJavaManager(proj);

		// If java.awt.Frame cannot be resolved in the project, nothing is filtered and every
		// generator stays.
		JavaClass clsFrame = mgr.getClass("java.awt.Frame");
		if (clsFrame != null)
		{
			MutableComboBoxModel model = getModel();
			// Walk backwards so that removing entry i does not shift the entries still to be
			// checked.
			for (int i = model.getSize() - 1; i >= 0; i--)
			{
				GeneratorElement elem = (GeneratorElement)model.getElementAt(i);
				JavaClass clsGen = mgr.getClass(elem.getClassName());
				if (!clsFrame.isAssignableFrom(clsGen))
					model.removeElementAt(i);
			}
		}
	}

	 // - Class Variables -
	/**
	 * The available base classes for frames
	 */
	private static final String[] BASE_CLASSES = new String[]
	{
		"java.awt.Frame",
		"javax.swing.JFrame"
	};

	 // - Class Methods -
	/**
	 * Get an array of default base classes for this builder. This method may be
	 * overriden to provide a different set of default base classes.
	 */
	protected String[] getDefaultBaseClasses()
	{
		return BASE_CLASSES;
	}

	/**
	 * Get the default base class for this builder. A derived class can override
	 * this method to supply a different default base class.
	 */
	protected String getDefaultBaseClass()
	{
		// Index 1 is "javax.swing.JFrame", so new frames default to the Swing base class.
		return BASE_CLASSES[1];
	}

	/**
	 * Set the class name that is reserved and may not be used for the
	 * generated class.
	 */
	protected void setReservedClassName(String rt)
	{
		// While this stays null, no name is refused as reserved, because equals(null) is false.
		this._reservedClassName = rt;
	}

	 // - Instance Methods -
	/**
	* Validate that the class name is unique. If the class name matches the
	* reserved name, an alert dialog is displayed and a DuplicateClassException
	* is thrown.
	*/
	protected void validateClassNameIsUnique()
	{
		// Compares the fully qualified name against the reserved name, so the same simple name in
		// another package passes.
		if (getQualifiedClassName().equals(this._reservedClassName))
		{
			// Parents the dialog on the builder panel when there is one, otherwise on the IDE main
			// window.
			MessageDialog.error(getPanel() != null ? getPanel() : Ide.getMainWindow(),
					BuilderArb.format(40,
							getClassName()), BuilderArb.getString(39), null);
			// Thrown after the dialog closes, so the user has already seen the reason.
			throw new ClassBuilderModel.DuplicateClassException();
		}
		super.validateClassNameIsUnique();
	}

	 // - Instance Variables -
	/**
	* The class name that may not be used for the generated class
	*/
	private String _reservedClassName;
}
