package oracle.jdeveloper.builder.bean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Wizard for creating an EventSet class - an interface with 1 or more methods that 
 * correspond to the events of interest.
 */

public class EventSetWizard extends BaliWizard implements PropertyChangeListener
{
  /**
   * Set in buildDialog and cleared at the end of invoke.
   */
  private EventSetModel _model;
  
  /**
   * These hold the last qualified names received from the model. They survive the end of invoke,
   * so callers can read them after the wizard closes.
   */
  private String  _eventListenerClassName;
  private String  _eventObjectClassName;


  
  // ==================
  // = PUBLIC METHODS =   
  // ==================

  /**
   * Returns the fully qualified name of the Event Listener class
   * @return String
   */
  public String getEventListenerClassName()
  {
    return _eventListenerClassName;
  }

  /**
   * Returns the fully qualified name of the Event Object class
   * @return String
   */
  public String getEventObjectClassName()
  {
    return _eventObjectClassName;
  }


  
  /**
   * Builds the first visual panel
   */
  
  protected BaliWizardPanel buildPanel(final Context context, final BaliWizardState state) 
  {

    final EventSetPanel panel = new EventSetPanel();
    HelpSystem.getHelpSystem().registerTopic(panel, "f1_bndneweventset_html");

    return panel;
  }  

  /**
   * Constructs and returns the data model for the wizard
   */
  
  protected BaliWizardState buildState(final Context context) 
  {
    return new EventSetModel(context);
  }

  /**
   * Returns the short label
   */
  public String getShortLabel() 
  {
    return BuilderArb.getString(56);
  }  

  /**
   * Returns description used on the header of each panel
   */
  
  protected String getHeaderDescription() 
  {
    return BuilderArb.getString(59);
  }
    
  /**
   * Returns the dialog title
   */
  
  protected String getDialogTitle() 
  {
    return BuilderArb.getString(58);
  }
  
  /**
   * Gets the icon to use for this wizard
   */
  public Icon getIcon() 
  {
    return OracleIcons.getIcon("class.png");
  }  

  /**
   * Returns the full label
   */
  public String getLongLabel() 
  {
    return BuilderArb.getString(57);
  }


  /**
   * Subscribe to propertychangeevents from the state 
   */
  
  protected JEWTDialog buildDialog(final Context context, final BaliWizardState state) 
  {
    // The panel's name listener reads this dialog from the model to enable or disable OK, so it is
    // stored on the model here.
    final JEWTDialog dialog = super.buildDialog(context, state);

    _model = (EventSetModel) state;
    _model.addPropertyChangeListener(this);
    _model.setBuilderDialog(dialog);

    return dialog;
  }

  /**
   * Unsubscribe to propertychangeevents from the state
   */
  
  public boolean invoke(final Context context)
  {
    // Unsubscribes once the wizard has returned, so a later run's state is not tied to this wizard
    // through an old model.
    final boolean ok = super.invoke(context);
    _model.removePropertyChangeListener(this);
    _model = null;
    
    return ok;
  }  


  /**
   * handle propertychangeevents from the model
   * @param evt
   */
  
  public void propertyChange(final PropertyChangeEvent evt)
  {
    // These events come from the model's commitWizardState, one for each class name.
    final String prop = evt.getPropertyName();
    if (EventSetModel.EVENT_LISTENER_CLASS_PROPERTY.equals(prop))
    {
      _eventListenerClassName = (String) evt.getNewValue();
    }
    else if (EventSetModel.EVENT_OBJECT_CLASS_PROPERTY.equals(prop))
    {
      _eventObjectClassName = (String) evt.getNewValue();
    }
  } 
  
  
  
}
