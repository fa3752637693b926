package oracle.jdeveloper.builder.applet;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * Applet class builder.
 */
public class AppletBuilder extends ClassBuilder
{
    /**
     * Constructor.
     */
    public AppletBuilder()
    {
        // Replaces the inherited large icon with the applet one.
        largeIcon = BuilderArb.getIcon(138);
    }

    /**
     * Returns the short name for the Add Item gallery.
     */
    public String getShortLabel()
    {
        return GalleryArb.getString(145);
    }
    
    /**
     * Returns the full name for the Add Item gallery.
     */
    public String getLongLabel()
    {
        return GalleryArb.getString(146);
    }

    /**
     * The F1 help topic for the new-applet dialog.
     */
    protected String _getHelpID()
    {
       return "f1_appnewapplet_html";
    }

    /**
     * Supplies the applet model, so the ClassBuilder flow produces applets.
     */
    protected ClassBuilderModel _createModel(Context context)
    {
        return new AppletBuilderModel(context);
    }
    
    protected String _getTitleString()
    {
        return BuilderArb.getString(124);
    }
}
