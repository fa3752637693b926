package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * Builder to create a Customizer class.
 *
 */
public class CustomizerBuilder extends ClassBuilder {
    
    /**
     * Gallery builder whose model is CustomizerBuilderModel; labels, title and icon are looked up
     * in resource bundles by key.
     */
    public CustomizerBuilder() {
        super();
        largeIcon = BuilderArb.getIcon( 130 );
    }

    public String getShortLabel() {
        return GalleryArb.getString( 161 );
    }

    public String getLongLabel() {
        return GalleryArb.getString( 162 );
    }

    /**
     * @return a model for this builder.
     */
    protected ClassBuilderModel _createModel( Context ctx ) {
        return new CustomizerBuilderModel( ctx );
    }

    /**
     *  @return the help ID of this Builder.
     */
    protected String _getHelpID() {
        // Help topic key, used verbatim.
        return "f1_bndnewcustomizer_html";
    }

    /**
     *  @return the title of this Builder.
     */
    protected String _getTitleString() {
        return BuilderArb.getString( 53 );
    }
}
