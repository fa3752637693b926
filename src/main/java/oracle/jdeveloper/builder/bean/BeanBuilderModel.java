/*
 * Wizard model for a new bean class: it narrows the generic class-builder model to three offered
 * superclasses, preselects the Swing panel, names the class from a resource string and asks for a
 * default constructor, which a bean needs in order to be instantiated by name.
 */
package oracle.jdeveloper.builder.bean;

import oracle.ide.Context;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * Model for the Bean Builder Wizard Panel.
 *
 */
public class BeanBuilderModel extends ClassBuilderModel {

    private static final String[] BASE_CLASSES = {
        "java.awt.Panel",                                       // NOI18N
        "java.lang.Object",                                     // NOI18N
        "javax.swing.JPanel"                                    // NOI18N
            };                                                

    public BeanBuilderModel( Context ctx ) {
        super(ctx);
    }
   
    protected String getBaseName() {
        return BuilderArb.getString( 47 );
    }

    /**
     *  @return the default base class.
     */
    protected String getDefaultBaseClass() {
        // Index 2 is javax.swing.JPanel, so reordering BASE_CLASSES changes the default.
        return BASE_CLASSES[2];
    }

    /**
     *  @return the default base classes.
     */
    protected String[] getDefaultBaseClasses() {
        return BASE_CLASSES;
    }

    public String getBuilderType() {
        return "Bean";
    }

    protected boolean hasDefaultConstructor () {
      return true;
    }

}
