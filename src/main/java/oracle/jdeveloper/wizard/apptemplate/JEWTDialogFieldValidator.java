/*
 * Enables a JEWTDialog's OK button only while every registered text field or combo box passes its
 * Validator. Registering a component stores it with its validator and attaches the one shared
 * EventAdapter as a listener. Every edit, selection, list change or model swap then re-runs all
 * validators through updateOKButton. Components may be registered before or after a dialog is
 * attached, because the button state is recomputed on attach and is left alone while no dialog is
 * attached.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.ModelUtil;

/**
 * Utility class that may be used to enforce a non-empty field validation
 * rule on a wizard page.  JEWTDialogFieldValidator will enable the OK button
 * only when all fields registered with it are valid.
 * 
 * @deprecated 
 * 
 * @see #requireTextComponent
 * @see #unrequireTextComponent
 */
@Deprecated
final class JEWTDialogFieldValidator
{
    public JEWTDialogFieldValidator()
    {
        this(null);
    }

    /**
     * A null dialog is allowed; the button is then left untouched until attach supplies one.
     */
    public JEWTDialogFieldValidator(JEWTDialog dlg)
    {
        attach(dlg);
    }

    /**
     * Decides whether one registered component currently holds an acceptable value.
     */
    public interface Validator
    {
        public boolean isValid(JComponent newValue);
    }

    /**
     * Recomputes the button at once, so attaching after registering fields still reflects their
     * current state.
     */
    public void attach(JEWTDialog dlg)
    {
        _dlg = dlg;
        updateOKButton();
    }

    public void requireTextComponent(JTextComponent textComponent)
    {
        requireTextComponent(textComponent, EMPTY_FIELD_VALIDATOR);
    }

    /**
     * A null component is ignored, but a null validator throws IllegalArgumentException, so every
     * map entry has a validator.
     */
    public void requireTextComponent(JTextComponent textComponent,
                                     Validator validator)
    {
        if (textComponent != null)
        {
            if (validator == null)
                throw new IllegalArgumentException();
            _requiredComponents.put(textComponent, validator);
            textComponent.getDocument().addDocumentListener(_eventAdapter);
            updateOKButton();
        }
    }

    /**
     * Does nothing for a component that was never registered, so only previously added listeners
     * are removed.
     */
    public void unrequireTextComponent(JTextComponent textComponent)
    {
        if (_requiredComponents.remove(textComponent) != null)
        {
            textComponent.getDocument().removeDocumentListener(_eventAdapter);
            updateOKButton();
        }
    }

    public void requireComboBox(JComboBox comboBox)
    {
        requireComboBox(comboBox, EMPTY_COMBOBOX_VALIDATOR);
    }

    /**
     * Listens for selection changes, for replacement of the model and for changes to the current
     * model's contents.
     */
    public void requireComboBox(JComboBox comboBox, Validator validator)
    {
        if (comboBox != null)
        {
            if (validator == null)
                throw new IllegalArgumentException();
            _requiredComponents.put(comboBox, validator);
            comboBox.addItemListener(_eventAdapter);
            comboBox.addPropertyChangeListener(_eventAdapter);
            // The list data listener is attached to the current model; propertyChange below moves
            // it and re-checks when the model is replaced.
            comboBox.getModel().addListDataListener(_eventAdapter);
            updateOKButton();
        }
    }

    public void unrequireComboBox(JComboBox comboBox)
    {
        if (_requiredComponents.remove(comboBox) != null)
        {
            comboBox.removeItemListener(_eventAdapter);
            comboBox.removePropertyChangeListener(_eventAdapter);
            comboBox.getModel().removeListDataListener(_eventAdapter);
            updateOKButton();
        }
    }

    /**
     * Trims the text before passing it to ModelUtil.hasLength, so for example a field holding only
     * spaces is judged on an empty string.
     */
    public static final Validator EMPTY_FIELD_VALIDATOR =
        new Validator()
        {
            public boolean isValid(JComponent newValue)
            {
                JTextComponent textComponent = (JTextComponent)newValue;

                String text = textComponent.getText().trim();
                return ModelUtil.hasLength(text);
            }
        };

    /**
     * Valid only when a model exists, it holds at least one item and an item is selected.
     */
    public static final Validator EMPTY_COMBOBOX_VALIDATOR =
        new Validator()
        {
            public boolean isValid(JComponent newValue)
            {
                JComboBox comboBox = (JComboBox)newValue;
                return comboBox.getModel() != null &&
                       comboBox.getModel().getSize() != 0 &&
                       comboBox.getSelectedItem() != null;
            }
        };

    private JEWTDialog   _dlg;
    private final Map    _requiredComponents  = new HashMap();
    private final EventAdapter _eventAdapter  = new EventAdapter();
    
    /**
     * Stops at the first failing validator; with no registered components the button is enabled.
     */
    private void updateOKButton()
    {
        if (_dlg != null)
        {
            boolean enabled = true;
            for (Iterator i = _requiredComponents.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry entry = (Map.Entry)i.next();
                JComponent component = (JComponent)entry.getKey();
                Validator validator = (Validator)entry.getValue();
                if (!validator.isValid(component))
                {
                    enabled = false;
                    break;
                }
            }
            _dlg.setOKButtonEnabled(enabled);
        }
    }
    
    /**
     * One instance serves every registered component, which is why the unrequire methods can
     * remove exactly the listener they added.
     */
    private final class EventAdapter implements DocumentListener, ItemListener,
                                                ListDataListener, 
                                                PropertyChangeListener
    {
        public void insertUpdate(DocumentEvent event)
        {
            updateOKButton();
        }

        public void removeUpdate(DocumentEvent event)
        {
            updateOKButton();
        }

        /**
         * Document attribute changes do not alter the text, so they need no re-check.
         */
        public void changedUpdate(DocumentEvent event)
        {
        }

        public void itemStateChanged(ItemEvent event)
        {
            updateOKButton();
        }

        public void contentsChanged(ListDataEvent event)
        {
            updateOKButton();
        }

        public void intervalAdded(ListDataEvent event)
        {
            updateOKButton();
        }

        public void intervalRemoved(ListDataEvent event)
        {
            updateOKButton();
        }

        /**
         * When a combo box's model is replaced, the list listener moves from the old model to the
         * new one so later content changes are still seen.
         */
        public void propertyChange(PropertyChangeEvent event)
        {
            Object source = event.getSource();
            if (source instanceof JComboBox &&
                event.getPropertyName().equals("model")) // NOI18N
            {
              if (event.getOldValue() != null)
                  ((ComboBoxModel)event.getOldValue()).removeListDataListener(this);
              if (event.getNewValue() != null)
                  ((ComboBoxModel)event.getNewValue()).addListDataListener(this);
              updateOKButton();
            }
        }
    }    
}
