package oracle.jdeveloper.builder.ui.panel;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * 
 * A builder that enables developers to create a Panel class.
 * 
 */
public class PanelBuilder
	extends ClassBuilder
{
	 // - Constructors -
	/**
	 * Create a new builder
	 */
	public PanelBuilder()
	{
		// Only the large icon is set here; the other icons come from ClassBuilder.
		this.largeIcon = BuilderArb.getIcon(131);
	}

	 // - Instance Methods -
	/**
	 * Get a short label for this builder, suitable for display in the Gallery
	 * tree.
	 */
	public String getShortLabel()
	{
		return GalleryArb.getString(155);
	}

	/**
	 * Get the long label for this builder, suitable for display in the Gallery
	 * page.
	 */
	public String getLongLabel()
	{
		return GalleryArb.getString(156);
	}

	 // - Instance Methods (called by ClassBuilder) -
	/**
	 * Create a new model.
	 */
	protected ClassBuilderModel _createModel(Context ctx)
	{
		// Each call returns a new model, so no state is carried between runs of the builder.
		return new PanelBuilderModel(ctx);
	}

	protected String _getTitleString()
	{
		return BuilderArb.getString(90);
	}

	protected String _getHelpID()
	{
		// Help topic shown when the user asks for help in this builder's dialog.
		return "f1_guidnewpanel_html";
	}
}
