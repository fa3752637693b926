/*
 * Model that generates an event-listener interface extending java.util.EventListener: the caller
 * sets the method names and the event type, and generate adds one public void method per name
 * taking that type. The superclass is fixed, and the library, base-class and generator hooks are
 * overridden to return nothing or do nothing.
 */
package oracle.jdeveloper.builder.bean;

import java.lang.reflect.Modifier;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Model for the event listener Builder Wizard Panel.
 *
 */
class EventListenerBuilderModel extends ClassBuilderModel {
    private String _eventObject;
    private String[] _events;
    
    EventListenerBuilderModel ( Context ctx ) {
        super(ctx);
    }
    
    public void setEvents( String[] events ) {
    	_events = events;
    }

    public String[] getEvents() {
    	// Null events give an empty array, so generate then adds no methods.
    	return _events != null ? _events : new String[0];
    }
    
    public void setEventObject( String eventObject ) {
    	_eventObject = eventObject;
    }

    protected void generate(SourceFile file, SourceClass cls) {
    	// generate an interface rather than a class
    	cls.setTypeKind( 1 );

    	String voidType = "void";
        String eventParam = "event";
        String[] events = getEvents();
        // For events {"fooChanged"} and event object a.FooEvent this yields void
        // fooChanged(a.FooEvent event); a failure on one name is printed and the loop moves on.
        // setEventObject must be called before this runs.
        for ( String event : events  ) {
            try {
	    	SourceMethod method = SourceUtils.addMethod( cls, voidType, event, Modifier.PUBLIC );
	    	SourceUtils.addMethodParameter( method, _eventObject, eventParam );
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
    
    public String getBuilderType() {
        return "EventListener";
    }
 
    protected String[] getLibraries() {
    	return new String[0];
    }
    
    protected String getDefaultBaseClass() {
    	return "java.util.EventListener";
    }
    
    protected String[] getDefaultBaseClasses() {
    	return new String[0];
    }
    
    public void updateGenerators() {
    }
    
    protected void updateStoredBaseClasses() {
    }
    
    protected String getBaseName() {
    	return "Listener";
    }
    
    protected boolean isSuperclassEditable() {
    	return false;
    }
    
    protected boolean isObjectBaseClass() {
    	return false;
    }
}
