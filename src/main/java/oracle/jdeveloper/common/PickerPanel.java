package oracle.jdeveloper.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.MutableComboBoxModel;

import oracle.ide.resource.IdeArb;

/**
 * A generic panel that enables the user to select some kind of object. The user
 * can enter a value directly into the picker's combobox, or hit the Browse
 * button to bring up a selection dialog.
 */
public class PickerPanel
	extends JPanel
{
	public PickerPanel()
	{
		try
		{
			// Layout is built first; the editor only exists once jbInit has set up the combo box.
			jbInit();
			editor = cmbPicker.getEditor();
			if (editor != null)
			{
				editor.addActionListener(new ActionListener()
				{

					public void actionPerformed(ActionEvent e)
					{
						// Pressing Enter in the editor commits the typed text.
						editFinished();
					}
				});
				final Component editComp = editor.getEditorComponent();
				editComp.addFocusListener(new FocusListener()
				{
					public void focusGained(FocusEvent e)
					{
						// Marks an edit as pending so that getCurrentValue commits it before
						// answering.
						editing = true;
					}

					public void focusLost(FocusEvent e)
					{
						((JTextField)editComp).postActionEvent();
					}
				});
			}
		} catch (Exception e)
		{
			// A failure here is only printed, which leaves a partly built panel.
			e.printStackTrace();
		}
	}

	 // - Instance Methods -
	/**
	 * Get the text displayed by the "browse" button.
	 */
	public String getButtonText()
	{
		return btnBrowse.getText();
	}

	/**
	 * Set the text displayed by the "browse" button.
	 */
	public void setButtonText(String newButtonText)
	{
		btnBrowse.setText(newButtonText);
	}

	public void setButtonMnemonic(int mnemonic)
	{
		btnBrowse.setMnemonic(mnemonic);
	}

	public int getButtonMnemonic()
	{
		return btnBrowse.getMnemonic();
	}

	/**
	 * Set the visibility of the "browse" button. This method is useful if the
	 * editable of the combobox is sufficient.
	 */
	public void setButtonVisible(boolean isVisible)
	{
		btnBrowse.setVisible(isVisible);
	}

	/**
	 * Return whether the button is visible.
	 */
	public boolean isButtonVisible()
	{
		return btnBrowse.isVisible();
	}

	/**
	 * Return whether the picker is editable.
	 */
	public boolean isPickerEditable()
	{
		return cmbPicker.isEditable();
	}

	/**
	 * Set the editable of the picker. Calls to this method may need to be matched
	 * with a call to setButtonVisible().
	 */
	public void setPickerEditable(boolean newEditable)
	{
		cmbPicker.setEditable(newEditable);
	}

	/**
	 * Get the associated ComboBoxModel.
	 */
	public MutableComboBoxModel getPickerModel()
	{
		return model;
	}

	/**
	 * Set the combobox model.
	 */
	public void setPickerModel(MutableComboBoxModel newModel)
	{
		this.model = newModel;
		cmbPicker.setModel(newModel);
	}

	/**
	 * Get the associated result validator.
	 */
	public PickerResultValidator getValidator()
	{
		return this.validator;
	}

	/**
	 * Set the associated result validator.
	 */
	public void setValidator(PickerResultValidator newValidator)
	{
		this.validator = newValidator;
	}

	/**
	 * Get the associated result encoder.
	 */
	public PickerValueEncoder getEncoder()
	{
		return this.encoder;
	}

	/**
	 * Set the associated result encoder.
	 */
	public void setEncoder(PickerValueEncoder newEncoder)
	{
		this.encoder = newEncoder;
	}

	/**
	 * Add a listener to the associated "browse" button.
	 */
	public void addActionListener(ActionListener l)
	{
		btnBrowse.addActionListener(l);
	}

	/**
	 * Remove a listener from the associated "browse" button.
	 */
	public void removeActionListener(ActionListener l)
	{
		btnBrowse.removeActionListener(l);
	}

	/**
	 * Should be called by the ActionListener associated with the "browse"
	 * button, once an item has been selected. The
	 * parameter passed in will be used to set the selected item in the picker's
	 * combobox. If no validator or encoder has been installed, the parameter is
	 * used directly. If a validator has been installed, the parameter is
	 * validated; if the validation fails, an error dialog is displayed, and the
	 * selected item is not changed. If an encoder has been installed, the
	 * parameter is passed to the encoder, and the result of the encoder is used.
	 * 
	 * <p>
	 * This method is safe to call even if the user cancels from the Browse dialog
	 * - if the supplied result is null, the method returns without doing
	 * anything.
	 */
	public final void setBrowseResult(Object result)
	{
		if (result == null)
			return;

		// If the result is invalid, the dialog is shown and the current selection stays unchanged.
		if (validator != null && !validator.isResultValid(result))
		{
			JOptionPane.showMessageDialog(this,
				validator.getInvalidValueMsg(result),
				IdeArb.getString(236), JOptionPane.ERROR_MESSAGE);
		} else
		{
			// The encoder changes only the stored value; the validator always sees the raw result.
			Object value = encoder != null ? encoder.encodeValue(result) : result;
			setCurrentValue(value);
		}
	}

	/**
	 * Add the given value to the underlying model. If the value is already
	 * present, no change is made.
	 */
	protected void addValue(Object value)
	{
		// Locking the model makes the check for a duplicate and the add one step for threads that
		// lock the same model.
		synchronized (model)
		{
			for (int i = 0; i < model.getSize(); i++)
			{
				// Duplicates are detected with equals, so an equal value is selected rather than
				// added twice.
				if (model.getElementAt(i).equals(value))
					return;
			}

			model.addElement(value);
		}
	}

	 // - Overridden Methods -
	public Dimension getMinimumSize()
	{
		Dimension d = super.getMinimumSize();

		// Never reports a minimum width below 200 pixels. For example, a computed width of 150
		// becomes 200.
		return new Dimension(Math.max(d.width, 200), d.height);
	}

	public void setEnabled(boolean enabled)
	{
		btnBrowse.setEnabled(enabled);
		cmbPicker.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	/**
	 * Component initialization.
	 */
	private void jbInit() throws Exception
	{
		setLayout(gridBagLayout1);
		btnBrowse.setText(Res.getString(Res.BUTTON_BROWSE));
		cmbPicker.setModel(model);
		cmbPicker.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				cmbPicker_itemStateChanged(e);
			}
		});

		/*
		 * This PropertyChangeListener listens for changes to the 'model'
		 * property of the child combo box. If the model is changed, the
		 * corresponding model field of the PickerPanel is changed to match.
		 */
		cmbPicker.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				// Keeps the model field in step when cmbPicker.setModel is called directly and not
				// through setPickerModel.
				cmbPicker_propertyChange(e);
			}
		});

		add(cmbPicker, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(
			0, 0, 0, 0), 0, 0));

		add(btnBrowse, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,
			5, 0, 0), 0, 0));
	}

	private void cmbPicker_propertyChange(PropertyChangeEvent e)
	{
		String propName = e.getPropertyName();

		if ("model".equals(propName))
		{
			Object newVal = e.getNewValue();
			if (newVal != model)
			{
				model = (MutableComboBoxModel)newVal;
			}
		}
	}

	private void editFinished()
	{

		// The flag is cleared before setCurrentValue runs, so its call back into getCurrentValue
		// does not recurse.
		editing = false;
		Object result = editor.getItem();

		Object value = encoder != null ? encoder.encodeValue(result) : result;
		setCurrentValue(value);
	}

	/**
	 * Get the currently selected item. This differs from
	 * cmbPicker.getSelectedItem() in that it makes sure that the edited entry is
	 * consolidated into the model before delivering the selected value.
	 * 
	 * @return the currently selected item
	 */
	public Object getCurrentValue()
	{
		if (editing)
			editFinished();
		// Reads from the model, which setPickerModel and the property listener keep the same as
		// the combo box's model.
		return model.getSelectedItem();
	}

	public void setCurrentValue(Object newCurrentValue)
	{
		// Commits any pending edit first, so typed text is added before it is replaced.
		getCurrentValue(); // consolidates eventual edit
		addValue(newCurrentValue);
		// Add before select, so the selected item is always an entry in the model.
		model.setSelectedItem(newCurrentValue);
	}

	/**
	 * The current value was changed via the UI. Fire property change event
	 */
	void cmbPicker_itemStateChanged(ItemEvent e)
	{
		int change = e.getStateChange();
		switch (change)
		{
		// The combo box reports DESELECTED for the old item before SELECTED for the new one. The
		// stored old item becomes the event's old value, which is null on the first selection.
		case ItemEvent.SELECTED:
			firePropertyChange(PROPERTY_CURRENT_VALUE, this.oldCurrentValue, e.getItem());
			break;
		case ItemEvent.DESELECTED:
			this.oldCurrentValue = e.getItem();
			break;
		default:
		}
	}

	public void requestFocus()
	{
		if (isPickerEditable())
		{
			// Focus goes to the editor's text component when the picker is editable, otherwise to
			// the combo box.
			if (editor != null)
				editor.getEditorComponent().requestFocus();
		} else
		{
			cmbPicker.requestFocus();
		}
	}

	 // - Instance Variables -
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	protected JComboBox cmbPicker = new JComboBox<>();
	protected OracleButton btnBrowse = new OracleButton();
	protected PickerResultValidator validator = null;
	protected PickerValueEncoder encoder = null;
	protected MutableComboBoxModel model = new DefaultComboBoxModel<>();
	protected ComboBoxEditor editor;
	private Object oldCurrentValue;
	private boolean editing = false;
	public static final String PROPERTY_CURRENT_VALUE = "currentValue";
}
