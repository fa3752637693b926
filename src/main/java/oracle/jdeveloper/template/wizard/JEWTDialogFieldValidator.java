package oracle.jdeveloper.template.wizard;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.javatools.util.ModelUtil;

/** Validation support for disabling the OK button of JEWTDialogs.
 */
final class JEWTDialogFieldValidator {

  /** Singleton validator for components which must have a non-zero length. */
  public static final Validator EMPTY_FIELD_VALIDATOR = new Validator() {
      // The text is trimmed first, so a field holding only whitespace counts as empty. The
      // component must be a JTextComponent or the cast throws ClassCastException.
      public boolean isValid(final JComponent component) {
        JTextComponent textComponent = (JTextComponent) component;
        String text = textComponent.getText().trim();
        return ModelUtil.hasLength(text);
      }
    };

  /** Singleton validator for ComboBoxes which must have at least one item in its model with 
   * a selected item which is not null.  Essentially this 'verifies' that the combo has at 
   * least one item in its model and does not have a null selection */
  public static final Validator EMPTY_COMBOBOX_VALIDATOR = new Validator() {
      public boolean isValid(final JComponent component) {
        JComboBox comboBox = (JComboBox) component;
        // A missing model, an empty model or a null selection each make the combo invalid.
        return comboBox.getModel() != null && 
                comboBox.getModel().getSize() != 0 &&
                comboBox.getSelectedItem() != null;
      }
    };

  /** The dialog associated with this verifier. */
  private JEWTDialog _dlg;

  /** Used to keep track of which components are required; maps components to validators. */
  private final Map _requiredComponents = new HashMap();

  /** Used to keep track of components that need validation; maps components to validators. */
  private final Map<JComponent, Validator> _validators = new HashMap<JComponent, Validator>();

  /** All events that can cause the state of the components to change are directed to this. */
  private final EventAdapter _eventAdapter = new EventAdapter();

  /** Creates a new JEWTDialogFieldValidator without an associated dialog.  Use {@link #attach} to 
   * associate a dialog.
   */
  public JEWTDialogFieldValidator() {
    // With no dialog, attach only stores null, and nothing is validated until a dialog is
    // attached.
    this(null);
  }

  /** Creates a new JEWTDialogFieldValidator containing a dialog to be validated.
   *
   * @param dlg the JEWTDialog to associate with this FieldVerfier. 
   */
  public JEWTDialogFieldValidator(JEWTDialog dlg) {
    attach(dlg);
  }

  /**
   * Re-evaluates immediately so the newly attached dialog's OK button reflects the current field
   * state.
   */
  public void attach(JEWTDialog dlg) {
    _dlg = dlg;
    updateOKButton();
  }

  /** As per {@link #requireTextComponent(JTextComponent, Validator)} but validation is performed
   * using the singleton {@link #EMPTY_FIELD_VALIDATOR Validator}.
   *
   * @param textComponent the JTextComponent instance.
   */
  public void requireTextComponent(JTextComponent textComponent) {
    requireTextComponent(textComponent, EMPTY_FIELD_VALIDATOR);
  }

  /** Associates a JTextComponent instance with a Validator.  The validator is used to determine
   * if the text component has any errors that will cause the OK button to become disabled.
   * <p>
   * If the text component is already associated with a validator configured for this
   * FieldVerifier that validator is replaced automatically.
   *
   * @param textComponent the JTextComponent instance.
   * @param validator the Validator instance used to perform validation.
   */
  @SuppressWarnings("unchecked")
  public void requireTextComponent(
    final JTextComponent textComponent,
    final Validator validator) {
    // A null component is silently ignored, while a null validator is rejected with
    // IllegalArgumentException.
    if (textComponent == null) {
      return;
    }

    if (validator == null) {
      throw new IllegalArgumentException();
    }

    // Putting the same component again replaces its validator.
    _requiredComponents.put(textComponent, validator);
    textComponent.getDocument().addDocumentListener(_eventAdapter);
    updateOKButton();
  }

  /**
   * Only text components get a listener here. Other components are rechecked only when a watched
   * component changes or a dialog is attached.
   */
  public void setValidator(JComponent component, Validator validator) {
    _validators.put(component, validator);
    
    if( component instanceof JTextComponent ) {
      ((JTextComponent)component).getDocument().addDocumentListener(_eventAdapter);
    }  
    updateOKButton();
  }
  
  
  /** Unrequires a text component. 
   *
   * @param textComponent text component to unrequire.
   */
  public void unrequireTextComponent(JTextComponent textComponent) {
    // Listeners are removed only for registered components, so an unknown or null component is a
    // no-op.
    if (_requiredComponents.remove(textComponent) != null) {
      textComponent.getDocument().removeDocumentListener(_eventAdapter);
      updateOKButton();
    }
  }

  /** As per {@link #requireComboBox(JComboBox, Validator)} but validation is performed
   * using the singleton {@link #EMPTY_COMBOBOX_VALIDATOR Validator}.
   *
   * @param comboBox the JComboBox instance.
   */
  public void requireComboBox(JComboBox comboBox) {
    requireComboBox(comboBox, EMPTY_COMBOBOX_VALIDATOR);
  }

  /** Associates a JComboBox with a Validator.  Whereas the validator for a list model derived
   * from a text component is supposed to determine validity based on whether the contents of the
   * text is empty, determining validity of a JComboBox can have many interpretations.  Generally,
   * however, the only way a combo box could truly be invalid is if there were no items in the 
   * list.  (What is a null item? How do we know what the text of an item is?)  Therefore, 
   * determining validity of a combo box is left up to the validator associated with the combo box.
   *
   * @param comboBox the JComboBox instance.
   * @param validator the Validator instance used to perform validation.
   */
  @SuppressWarnings("unchecked")
  public void requireComboBox(JComboBox comboBox, Validator validator) {
    if (comboBox == null) {
      return;
    }
 
    if (validator == null) {
      throw new IllegalArgumentException();
    }

    _requiredComponents.put(comboBox, validator);
    // Selection changes, model replacement and additions to or removals from the model all
    // trigger revalidation.
    comboBox.addItemListener(_eventAdapter);
    // a replaced model is reported as a "model" property change
    comboBox.addPropertyChangeListener(_eventAdapter);
    comboBox.getModel().addListDataListener(_eventAdapter);
    updateOKButton();
  }

  /** Unrequires a JComboBox. 
   *
   * @param comboBox JComboBox to unrequire.
   */
  public void unrequireComboBox(JComboBox comboBox) {
    if (_requiredComponents.remove(comboBox) != null) {
      comboBox.removeItemListener(_eventAdapter);
      comboBox.removePropertyChangeListener(_eventAdapter);
      comboBox.getModel().removeListDataListener(_eventAdapter);
      updateOKButton();
    }
  }
  
  /**
   * Updates the state of the OK button on the attached dialog whenever the state of the
   * underlying components change.
   */
  private void updateOKButton() {
    if (_dlg == null) {
      return;
      // there is no dialog to update.
    }

    // OK is enabled only if every required component and every extra validator passes, and with
    // none registered it stays enabled. Required components are checked first and the scan stops
    // at the first failure, so the second loop runs only when all of them passed.
    boolean enableOKButton = true;

    for (Iterator it=_requiredComponents.entrySet().iterator(); it.hasNext(); ) {
      final Map.Entry entry = (Map.Entry) it.next();
      final JComponent component = (JComponent) entry.getKey();
      final Validator validator = (Validator) entry.getValue();
      if (!validator.isValid(component)) {
        enableOKButton = false;
        break;
      } 
    }
    
    if (enableOKButton) {
      for (Iterator<Map.Entry<JComponent, Validator>> it=_validators.entrySet().iterator(); it.hasNext(); ) {
        final Map.Entry<JComponent, Validator> entry = it.next();
        JComponent component = entry.getKey();
        Validator validator = entry.getValue();
        
        if (!validator.isValid(component)) {
          enableOKButton = false;
          break;
        } 
      }
    }

    _dlg.setOKButtonEnabled(enableOKButton);
  }


  /** Used by a validator to determine whether the text component (or combo box) is valid. */
  public interface Validator {

    /** Determines whether the component is valid.  That is, the component does not
     * contain an error.
     *
     * @param component the component to validate.
     * @return <code>true</code> if the component is valid, <code>false</code> if it is not.
     */
    public boolean isValid(JComponent component);
  } // public interface Validator

  /** Internal event adapter for chaining all document update events to the containing
   * JEWTDialogFieldValidator instance.
   */
  @SuppressWarnings("unchecked")
  private final class EventAdapter
    implements DocumentListener, ItemListener, ListDataListener, PropertyChangeListener {

    /** Performs validation after any number of documents updates.
     *
     * @param event the DocumentEvent instance.
     */
    public void insertUpdate(DocumentEvent event) {
      updateOKButton();
    }

    /** Performs validation after any number of documents updates.
     *
     * @param event the DocumentEvent instance.
     */
    public void removeUpdate(DocumentEvent event) {
      updateOKButton();
    }

    /** Attribute changes are not validated.
     *
     * @param event the DocumentEvent instance.
     */
    public void changedUpdate(DocumentEvent event) {
      /* Text changes are validated by insertUpdate/removeUpdate. */
    }

    /** Documented in superclass. */
    public void itemStateChanged(ItemEvent e) {
      updateOKButton();
    }
    
    /* Javadoc in superclass. */
    public void contentsChanged(ListDataEvent e) {
      updateOKButton();
    }

    /* Javadoc in superclass. */
    public void intervalAdded(ListDataEvent e) {
      updateOKButton();
    }

    /* Javadoc in superclass. */
    public void intervalRemoved(ListDataEvent e) {
      updateOKButton();
    }

    /* Javadoc in superclass. */
    public void propertyChange(PropertyChangeEvent evt) {
      Object source = evt.getSource();
      // Only a replaced model matters. Other combo property changes and events from non-combo
      // sources are ignored.
      if (source instanceof JComboBox && evt.getPropertyName().equals("model")) {
        if (evt.getOldValue() instanceof ListModel) {
          ((ListModel) evt.getOldValue()).removeListDataListener(this);
        }
        if (evt.getNewValue() instanceof ListModel) {
          ((ListModel) evt.getNewValue()).addListDataListener(this);
        }
        updateOKButton();
      }
    }
  }
}
