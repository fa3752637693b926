/*
 * Holds the event-set wizard's data and passes it on to two builder models, one for the listener
 * class and one for the event-object class. setEventSetName capitalizes the name and derives both
 * class names from it, such as "XListener" and "XEvent". It then points the listener builder at
 * the event object's qualified name. The panel calls setPackage before setEventSetName, so that
 * qualified name is read after both are set. commitWizardState stores the two qualified names,
 * firing property-change events, and then commits both builders.
 */
package oracle.jdeveloper.builder.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * A data model class for <code>EventSet</code> wizard
 * to create class constructs
 */
public class   EventSetModel implements BaliWizardState 
{
  /**
   * Starts as the empty string rather than null, so the panel can check its length before any name
   * has been set.
   */
  private       String         _eventSetName  = "";
  private       String         _eventListenerClassName;
  private       String         _eventObjectClassName;
  /**
   * Property names passed to firePropertyChange by the private setters; listeners match events
   * against these exact strings.
   */
  static final  String         EVENT_LISTENER_CLASS_PROPERTY = "EventListenerClassName";
  static final  String         EVENT_OBJECT_CLASS_PROPERTY   = "EventObjectClassName";

  private JEWTDialog                _dlg;                     //builder dialog
  private EventObjectBuilderModel   _eventObjectBuilder;      //new java class for the Event Object
  private EventListenerBuilderModel _eventListenerBuilder;    //new java class for the Event Listener

  private transient PropertyChangeSupport    propertyChangeSupport = new PropertyChangeSupport(this);



  /**
   * Both builders are created from the same context, so project and package lookups may go to
   * either one.
   */
  public EventSetModel(final Context context) 
  {
    if (context == null) {
      throw new NullPointerException("The context must not be null.");
    }

    _eventListenerBuilder = new EventListenerBuilderModel(context);
    _eventObjectBuilder   = new EventObjectBuilderModel(context);
  }

  public void addPropertyChangeListener(final PropertyChangeListener l) 
  {
      propertyChangeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(final PropertyChangeListener l)
  {
      propertyChangeSupport.removePropertyChangeListener(l);
  }



  public String getEventListenerClassName() 
  {
    return _eventListenerClassName;
  }
  
  public String getEventObjectClassName() 
  {
    return _eventObjectClassName;
  }
  
  public JEWTDialog getBuilderDialog()
  {
    return _dlg;
  }

  public void setBuilderDialog(JEWTDialog dlg)
  {
    _dlg = dlg;
  }  

  
  /**
   * For example, "click" gives "ClickListener". A null argument fails inside toEventName.
   */
  public String getListenerName(final String eventName)
  {
      return toEventName(eventName) + "Listener";
  }

  public String getEventObjectName(final String eventName)
  {
      return toEventName(eventName) + "Event";
  }

  /**
   * Errors go through the listener builder only.
   */
  public void reportError(final String title, final String msg, final String helpID)
  {
    _eventListenerBuilder.reportError(title, msg, helpID);
  }


  
  /**
   * The names are stored, and their events fired, before the builders commit, so listeners already
   * hold the qualified names when the commits run.
   */
  public void commitWizardState() 
  {
    setEventListenerClassName(_eventListenerBuilder.getQualifiedClassName());
    setEventObjectClassName(_eventObjectBuilder.getQualifiedClassName());

    _eventListenerBuilder.commitWizardState();
    _eventObjectBuilder.commitWizardState();
  }
  

    
  public Project getProject() 
  {
    return _eventListenerBuilder.getProject();
  }
    

  /**
   * If the listener builder rejects the package, the exception stops the call before the object
   * builder is updated.
   */
  public void setPackage(final String pkg) throws IllegalArgumentException  
  {
    _eventListenerBuilder.setPackage(pkg);
    _eventObjectBuilder.setPackage(pkg);
  }    

  public String getPackage() 
  {
    return _eventListenerBuilder.getPackage();
  }
  
  public void setEvents(final String[] events) 
  {
    _eventListenerBuilder.setEvents(events);
  }


  public String getEventSetName() 
  {
    return _eventSetName;
  }

  /**
   * Trims, then capitalizes. For example, " myEvent " gives "MyEvent", "MyEventListener" and
   * "MyEventEvent". If a builder rejects a class name, _eventSetName has already changed.
   */
  public void setEventSetName(final String eventName) throws IllegalArgumentException  
  {
    final String eventPrefix = toEventName(eventName.trim());
    _eventSetName = eventPrefix;
    
    final String listenerName = getListenerName(eventPrefix);
    _eventListenerBuilder.setClassName(listenerName);

    final String eventObjectName = getEventObjectName(eventPrefix);
    _eventObjectBuilder.setClassName(eventObjectName);

    // Read only after the object's class name is set, so the listener gets the current qualified
    // name.
    _eventListenerBuilder.setEventObject(_eventObjectBuilder.getQualifiedClassName());
  }


  /**
   * Only the first character changes: "a" gives "A", "stateChanged" gives "StateChanged", and ""
   * comes back unchanged. A null argument throws NullPointerException.
   */
  public String toEventName(final String text)
  {
    if (text.length() == 1)
    {
      return text.toUpperCase();
    }
    else if (text.length() > 1)
    {
      return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
    return text;
  }


  
  private void setEventListenerClassName(final String eventListenerClassName) 
  {
    // The old value is captured before the field is overwritten, so the event carries both values;
    // PropertyChangeSupport skips firing when both are equal and non-null.
    final String oldEventListenerClassName = this._eventListenerClassName;
    this._eventListenerClassName = eventListenerClassName;

    this.propertyChangeSupport.
         firePropertyChange(
              EVENT_LISTENER_CLASS_PROPERTY, 
              oldEventListenerClassName,
              eventListenerClassName);
  }
  

  private void setEventObjectClassName(final String eventObjectClassName)
  {
    final String   oldEventObjectClassName = this._eventObjectClassName;
    this._eventObjectClassName = eventObjectClassName;

    this.propertyChangeSupport.
         firePropertyChange(
              EVENT_OBJECT_CLASS_PROPERTY, 
              oldEventObjectClassName, 
              eventObjectClassName);
  }

}
