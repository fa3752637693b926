package oracle.jdeveloper.template.wizard;

import java.awt.Component;

/**
 * An interface that can be registered with the wizard's TraversableContext
 * as the value associated with the key {@code FOCUS_SETTER_KEY} and which can
 * be used to set the default focus component on a wizard page
 */
public interface WizardPageFocusSetter
{ 
  /**
   * The key that should be used to register this interface with the namespace
   */
  public static final String FOCUS_SETTER_KEY =
    WizardPageFocusSetter.class.getName();
  
  /**
   * Set the component that should receive "default" focus for this wizard 
   * page.  Register this object with the wizard's TraversableContext under the
   * key FOCUS_SETTER_KEY in your page to obtain the reference to the 
   * implementation of this interface that will grab the default focus when your
   * page is traversed to, then use it to change the default component.
   * @param comp the component to receive default focus
   */
  public void setDefaultFocusComponent(final Component comp);  
}
