package oracle.jdeveloper.builder.ui.panel;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Model for Panel and JPanel subclasses; it adds a null layout to jbInit when the superclass is
 * one of the default bases.
 */
public class PanelBuilderModel
	extends UIBuilderModel
{
	 // - Class variables -
	/**
	 * The available base classes for panels
	 */
	private static final String[] BASE_CLASSES = new String[]
	{"java.awt.Panel",
	 "javax.swing.JPanel"
	 };

	 // - Constructors -
	/**
	 * Create a new model.
	 */
	public PanelBuilderModel(Context ctx)
	{
		super(ctx);
	}

	 // - Instance Methods -
	/**
	 * Get the default base class for this builder. A derived class can override
	 * this method to supply a different default base class.
	 */
	protected String getDefaultBaseClass()
	{
		// Index 1 is "javax.swing.JPanel", so new panels default to the Swing base class.
		return BASE_CLASSES[1];
	}

	/**
	 * Get an array of default base classes for this builder. This method may be
	 * overriden to provide a different set of default base classes.
	 */
	protected String[] getDefaultBaseClasses()
	{
		return BASE_CLASSES;
	}

	/**
	 * Return the type of builder this is. This is overriden by subclasses
	 * to provide a different builder type.
	 */
	public String getBuilderType()
	{
		return "Panel";
	}

	protected String getBaseName()
	{
		return BuilderArb.getString(91);
	}

	 /**
	 * Generate source. This method is called by the model to generate source from
	 * the model. The generated class is passed in.
	 */
	protected void generate(SourceFile file, SourceClass cls)
	{
		// The base generation runs first, so jbInit already exists when it is looked up below.
		super.generate(file, cls);

		// A null class gives a null name, which never matches, so cls is never dereferenced when
		// it is null.
		JavaType superType = cls != null ? cls.getSuperclass() : null;
		String superName = superType != null ? superType.getQualifiedName() : null;
		String[] names = getDefaultBaseClasses();
		// Only an exact match on the qualified superclass name counts; a subclass of JPanel does
		// not get the null layout.
		for (int i = 0; i < names.length; i++)
		{
			if (names[i].equals(superName))
			{
				SourceMethod initMthd = cls.getSourceMethod("jbInit",
						new JavaType[0]);
				// If the generated class has no no-argument jbInit, nothing is added.
				if (initMthd != null)
				{
					SourceBlock block = initMthd.getBlock();
					// insert at end
					SourceUtils.addExpressionStatement(block,
							"this.setLayout( null )");
				}
				// Stop at the first match so the statement is appended at most once.
				break;
			}
		}
	}
}
