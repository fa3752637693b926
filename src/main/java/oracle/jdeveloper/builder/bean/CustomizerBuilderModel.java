/*
 * Wizard model for a java.beans Customizer class: it builds on the UI builder model, offers three
 * superclasses with javax.swing.JPanel preselected, and names the class from a resource string.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;

/**
 * Model for the Customizer Wizard Panel.
 *
 */
public class CustomizerBuilderModel extends UIBuilderModel {
    /**
     * Order matters, because getDefaultBaseClass picks its default by index.
     */
    private static final String[] BASE_CLASSES = { 
    	"java.awt.Component",                                   // NOI18N
    	"java.awt.Panel",                                       // NOI18N
    	"javax.swing.JPanel"                                    // NOI18N
    };

    public CustomizerBuilderModel( Context ctx ) {
        super(ctx);
    }

    protected String getDefaultBaseClass() {
        return BASE_CLASSES[2];
    }

    protected String[] getDefaultBaseClasses() {
        return BASE_CLASSES;
    }

    public String getBuilderType() {
        return "Customizer";
    }

    /**
     *  @return the root name of the class that will be generated.
     */
    protected String getBaseName() {
        return BuilderArb.getString( 54 );
    }

    protected void postProcess( Node node ) {
        super.postProcess(node);
        getQualifiedClassName();
    }
}
