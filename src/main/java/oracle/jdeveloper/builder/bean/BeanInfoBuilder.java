package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Classbuilder implementation of "New Beaninfo" item in the New Gallery.
 *
 */
public class BeanInfoBuilder extends ClassBuilder {

    public BeanInfoBuilder() {
        super();
        largeIcon = BuilderArb.getIcon(129);
    }

    public String getShortLabel() {
        return GalleryArb.getString(159);
    }

    public String getLongLabel() {
        return GalleryArb.getString(160);
    }

    /**
     *  @return the BeanInfoBuilderPanel.
     */
    protected BaliWizardPanel buildPanel (Context context,
					  BaliWizardState state)
    {
        // Unlike the plain class builders, this builder supplies its own panel so the user can
        // pick the bean that the BeanInfo describes.
        BeanInfoBuilderPanel panel = new BeanInfoBuilderPanel();
        // Registers the panel under the builder's help ID, so help opened from the panel reaches
        // the same topic as the builder.
        HelpSystem.getHelpSystem().registerTopic(panel, _getHelpID());

        return panel;
    }

    /**
     *  @return a new BeanInfoBuilderModel.
     */
    protected ClassBuilderModel _createModel(Context ctx) {
        return new BeanInfoBuilderModel( ctx );
    }

    /**
     *  @return the title of this builder.
     */
    protected String _getTitleString() {
        return BuilderArb.getString( 48 );
    }

    /**
     *  @return the help id of this builder.
     */
    protected String _getHelpID() {
        // Help topic key, used verbatim and not localized; buildPanel registers it on the panel
        // too.
        return "f1_bndnewbeaninfo_html";               // NOI18N
    }
}
