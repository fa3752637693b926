/*
 * Model for a new event class extending java.util.EventObject, with a fixed superclass, no offered
 * base classes or libraries, and a generated constructor.
 */
package oracle.jdeveloper.builder.bean;

import java.lang.reflect.Modifier;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Model for the event object Builder Wizard Panel.
 *
 */
class EventObjectBuilderModel extends ClassBuilderModel {
    
    public EventObjectBuilderModel ( Context ctxt ) {
        super( ctxt );
    }
    
    /**
     * java.util.EventObject has only a constructor taking the source Object, so the generated
     * public constructor takes java.lang.Object source and passes it to super; without it the
     * class would not compile.
     */
    protected void generate(SourceFile file, SourceClass cls) {
       	SourceMethod constructor = 
        	SourceUtils.addConstructor( cls, Modifier.PUBLIC );
       	SourceUtils.addMethodParameter
	        ( constructor, "java.lang.Object", "source" ); // NOI18N
       	SourceBlock block = constructor.getBlock();
       	SourceUtils.addMethodCallStatement
       		( block, "", "super", new String [] { "source" } );
    }
    
    public String getBuilderType() {
        return "EventObject"; // NOI18N
    }
 
    protected String[] getLibraries() {
    	return new String[0];
    }
    
    protected String getDefaultBaseClass() {
    	return "java.util.EventObject"; // NOI18N
    }
    
    protected String[] getDefaultBaseClasses() {
    	return new String[0];
    }
    
    public void updateGenerators() {
    }
    
    protected void updateStoredBaseClasses() {
    }
    
    protected String getBaseName() {
    	return "Event"; // NOI18N
    }
    
    /**
     * No no-argument constructor is generated, since EventObject has none for it to call.
     */
    protected boolean hasDefaultConstructor () {
      return false;
    }
    
    protected boolean isObjectBaseClass() {
    	return false;
    }
   
}
