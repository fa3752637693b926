/*
 * Source generator that makes a UI class implement java.beans.Customizer: it adds the needed
 * imports, the interface, a PropertyChangeSupport field and three public methods, editing the
 * parsed class in place through SourceUtils.
 */
package oracle.jdeveloper.builder.bean;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Code generator for CustomizerBuilderModel.
 *
 */
public class CustomizerGenerator extends UIGenerator {
    public CustomizerGenerator() {
        super();
    }

    protected void addImports() {
        addImport( "java.beans.Customizer");
        addImport( "java.beans.PropertyChangeListener");
        addImport( "java.beans.PropertyChangeSupport");
    }

    /**
     * Adds the java.beans.Customizer interface.
     *
     */
    protected void addInterfaces() {
        addInterface( "java.beans.Customizer" );
    }

    protected void addFields() {
        addField( "PropertyChangeSupport", "propertyChangeSupport", false );
    }

    protected void addMethods() {
        SourceClass cls = getSourceClass();
        // With no source class, nothing is generated.
        if ( cls != null ) {
            SourceFactory factory = SourceUtils.getFactory( cls );
            
            //add the add property change listener method
            SourceMethod method = SourceUtils.addMethod( cls, "void", "addPropertyChangeListener", Modifier.PUBLIC );
            SourceUtils.addMethodParameter( method, "PropertyChangeListener", "listener" );
            SourceBlock block = method.getBlock();
            SourceBlock ifBlock = factory.createBlock();
            // The generated add and remove methods test the field for null because it is only
            // created in setObject, so listeners added before a bean is set are ignored.
            SourceUtils.addIfStatement( block, "propertyChangeSupport != null", ifBlock );
            SourceUtils.addExpressionStatement( ifBlock, "propertyChangeSupport.addPropertyChangeListener(listener)" );
            
            method = SourceUtils.addMethod( cls, "void", "removePropertyChangeListener", Modifier.PUBLIC );
            SourceUtils.addMethodParameter( method, "PropertyChangeListener", "listener" );
            block = method.getBlock();
            ifBlock = factory.createBlock();
            SourceUtils.addIfStatement( block, "propertyChangeSupport != null", ifBlock );
            SourceUtils.addExpressionStatement( ifBlock, "propertyChangeSupport.removePropertyChangeListener(listener)" );
            //add the setObject method
            method = SourceUtils.addMethod( cls, "void", "setObject", Modifier.PUBLIC );
            SourceUtils.addMethodParameter( method, "Object", "bean" );
            block = method.getBlock();
            // Each setObject call makes a new PropertyChangeSupport with the bean as event source,
            // so listeners registered on the previous one are no longer reached through the field.
            SourceUtils.addExpressionStatement( block, "propertyChangeSupport = new PropertyChangeSupport( bean )" );
        }
    }
}
