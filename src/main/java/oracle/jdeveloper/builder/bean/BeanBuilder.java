/*
 * Gallery builder for a new JavaBean class: it sets its large icon, supplies resource-bundle
 * labels, title and help topic, and hands each wizard context to a fresh BeanBuilderModel that
 * holds the wizard's choices.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class BeanBuilder extends ClassBuilder  {

    public BeanBuilder() {
        super();
        largeIcon = BuilderArb.getIcon(128);
    }

    public String getShortLabel() {
        return GalleryArb.getString (157);
    }

    public String getLongLabel() {
        return GalleryArb.getString (158);
    }

    /**
     *  @return a new BeanBuilderModel
     */
    protected ClassBuilderModel _createModel ( Context ctx ) {
        // A new model is made on each call, so each wizard run keeps its own state.
        return new BeanBuilderModel( ctx );
    }

    /**
     *  @return the title of the builder
     */
    protected String _getTitleString() {
        return BuilderArb.getString( 46 );
    }

    /**
     *  @return the helpID of the builder
     */
    protected String _getHelpID() {
        return "f1_bndnewbean_html";                            // NOI18N
    }

}
