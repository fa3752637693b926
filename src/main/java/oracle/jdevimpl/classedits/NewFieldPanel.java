/*
 * A Swing panel that edits a NewFieldState describing a field to add: its name, type, access
 * modifier, the final, transient, static and volatile modifiers, and optional property support
 * with getter, setter, bound and constrained flags. createDialog binds a state, copies its values
 * into the controls and wraps the panel in a JEWTDialog. From then on, document, item and action
 * listeners write each edit back into the state and call checkForErrors, which shows a message in
 * the status row and enables or disables OK. The shared _filling flag keeps those listeners quiet
 * while the controls are being loaded. When the dialog closes, vetoableChange runs the state's
 * validate and vetoes the close if it throws.
 */
package oracle.jdevimpl.classedits;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.NamingUtil;

class NewFieldPanel extends JPanel implements VetoableChangeListener
{
  /**
   * Builds and lays out the controls only; listeners and values come later from createDialog. An
   * exception from jbInit is printed and swallowed, so construction itself never fails.
   */
  public NewFieldPanel()
  {
    super();
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Binds the panel to a state and opens a new dialog around it. _state must be set before
   * initilizeFromState, which reads every value from it, and the status row is cleared so a
   * message left from an earlier use does not show. No check runs here, so the OK button keeps the
   * dialog's initial setting until the first edit.
   */
  JEWTDialog createDialog(NewFieldState state, String title)
  {
    _state = state;
    _status.clear();
    initilizeFromState();

    _dlg = new JEWTDialog(Ide.getMainWindow(), title, 7);
    _dlg.addVetoableChangeListener(this);
    _dlg.setContent(this);
    _dlg.setInitialFocus(_fieldNameField);
    _dlg.setResizable(true);
    _dlg.pack();
    
    return _dlg;
  }
  
  /**
   * Detaches from the dialog and drops the state. Listeners on the controls stay attached and read
   * _state, so createDialog must bind a new state before the controls are used again.
   */
  void dispose()
  {
    if (_dlg != null)
    {
      _dlg.removeVetoableChangeListener(this);
      _dlg = null;
    }
    
    _state = null;
  }


  private void initilizeFromState()
  {
    _filling = true;
    _fieldNameField.setText(_state.getField());
    
    String savedType = _state.getType();
    // A null or empty saved type falls back to the first TYPE_LIST entry, which is one of the
    // combo's own items.
    if ((savedType == null) || (savedType.length() == 0))
      savedType = NewFieldState.TYPE_LIST[0];
    _typeCombo.setSelectedItem(savedType);
    
    _accessCombo.setSelectedItem(_state.getAccessModifier());
    _volatile.setSelected(_state.isVolatile());
    _static.setSelected(_state.isStatic());
    _transient.setSelected(_state.isTransient());
    _final.setSelected(_state.isFinal());
    
    _isProperty.setSelected(_state.isGeneratePropertySupport());
    _propNameField.setText(_state.getProperty());
    _getter.setSelected(_state.isReadable());
    _setter.setSelected(_state.isWritable());
    _isBound.setSelected(_state.isBound());
    _isConstrained.setSelected(_state.isConstrained());

    // Runs after every checkbox is set, because it reads the current selection of _isProperty and
    // _setter.
    enableControls();
    _filling = false;
    // Listeners are attached once, after the first fill, and ignore events while the controls are
    // being filled, so the setText and setSelected calls above do not write values back into
    // _state or run checks before a dialog exists.
    if (!_listenersAdded)
    {
      initializeListeners();
      _listenersAdded = true;
    }
  }

  /**
   * Label and button texts come from ClassEditsArb resource strings. The GridBagLayout puts name,
   * type (with the browse button in column 3), access and a two-by-two modifier grid in rows 0 to
   * 4, the property section indented to column 1 in rows 5 to 10, and the status row across all
   * four columns in row 11.
   */
  private void jbInit() throws Exception
  {

    ResourceUtils.resLabel(_fieldNameLabel, _fieldNameField, ClassEditsArb.getString(48));
    ResourceUtils.resLabel(_typeLabel, _typeCombo, ClassEditsArb.getString(49));
    ResourceUtils.resButton(_browseTypeButton, ClassEditsArb.getString(50));
    ResourceUtils.resButton(_isProperty, ClassEditsArb.getString(51));
    ResourceUtils.resLabel(_propNameLabel, _propNameField, ClassEditsArb.getString(52));
    ResourceUtils.resButton(_getter, ClassEditsArb.getString(53));
    ResourceUtils.resButton(_setter, ClassEditsArb.getString(54));
    ResourceUtils.resButton(_isBound, ClassEditsArb.getString(55));
    ResourceUtils.resButton(_isConstrained, ClassEditsArb.getString(56));
    ResourceUtils.resLabel(_accessLabel, _accessCombo, ClassEditsArb.getString(57));
    ResourceUtils.resLabel(_modifiersLabel, null, ClassEditsArb.getString(58));
    ResourceUtils.resButton(_final, ClassEditsArb.getString(59));
    ResourceUtils.resButton(_transient, ClassEditsArb.getString(60));
    ResourceUtils.resButton(_static, ClassEditsArb.getString(61));
    ResourceUtils.resButton(_volatile, ClassEditsArb.getString(62));

    // Editable so a class name can be typed, not just picked; getType then reads the typed text.
    _typeCombo.setEditable(true);
    
    setLayout(new GridBagLayout());
    add(_fieldNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 6), 0, 0));
    // Only this field has horizontal weight, so extra width goes to the name column.
    add(_fieldNameField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));
    add(_typeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(6, 0, 6, 6), 0, 0));
    add(_typeCombo, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(6, 0, 6, 0), 0, 0));
    add(_browseTypeButton, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(6, 8, 6, 0), 0, 0));

    add(_accessLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 8, 6), 0, 0));
    add(_accessCombo, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 8, 0), 10, 0));

    add(_modifiersLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 6), 0, 0));
    add(_final, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 10, 0));
    add(_transient, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 10, 0));
    add(_static, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(3, 0, 0, 0), 10, 0));
    add(_volatile, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(3, 0, 0, 0), 10, 0));

    add(_isProperty, new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(10, 0, 0, 0), 0, 0));
    add(_propNameLabel, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(6, 0, 6, 8), 0, 0));
    add(_propNameField, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(6, 0, 0, 0), 0, 0));
    add(_getter, new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));
    add(_setter, new GridBagConstraints(1, 8, 2, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(3, 0, 0, 0), 0, 0));
    add(_isBound, new GridBagConstraints(1, 9, 2, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(3, 0, 0, 0), 0, 0));
    // This row and the status row take the vertical weight, so extra height collects below the
    // checkboxes instead of spreading the rows apart.
    add(_isConstrained, new GridBagConstraints(1, 10, 2, 1, 1.0, 1.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(3, 0, 0, 0), 0, 0));

    add(_status, new GridBagConstraints(0, 11, 4, 1, 0.0, 1.0
        ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(6, 0, 0, 0), 0, 0));
  }

  /**
   * Only the enabled state changes here; selections are left as they are. For example, with
   * property support on and the setter cleared, getter and setter stay enabled while constrained
   * and bound are both disabled, because bound follows constrained's enabled state.
   */
  private void enableControls()
  {
    boolean sel = _isProperty.isSelected();
    
    _propNameLabel.setEnabled(sel);
    _propNameField.setEnabled(sel);
    _getter.setEnabled(sel);
    _setter.setEnabled(sel);
    _isConstrained.setEnabled(sel && _setter.isSelected());
    _isBound.setEnabled(_isConstrained.isEnabled());
  }

  private String getType()
  {
    // Trimming lets text such as " int " match a TYPE_LIST entry and the checks below.
    return _typeCombo.getSelectedItem().toString().trim();
  }
  
  /**
   * The && chain stops at the first failing check, so only that check writes to the status row.
   * When all pass, an unresolved type leaves its warning showing, but OK is still enabled, so an
   * unknown type never blocks the dialog.
   */
  private void checkForErrors()
  {
    if (checkFieldName() && checkFieldType() && checkPropertyName())
    {
      if (isKnownType())
      {
        _status.clear();
      }
      enableOKButton(true);
    }
    else
    {
      enableOKButton(false);
    }
  }

  /**
   * Checks for a field name error, set the StatusPanel label if an error is found.  
   * @return true if no errors
  */
  private boolean checkFieldName()
  {
    String fieldName = _fieldNameField.getText();
    // A name must be a Java identifier and neither a keyword nor a reserved word; a name the state
    // already holds as a field gets a separate message.
    if (!NamingUtil.isJavaIdentifier(fieldName) || NamingUtil.isJavaKeyword(fieldName) || 
        NamingUtil.isJavaReservedWord(fieldName))
    {
      _status.error(ClassEditsArb.getString(64));
      return false;
    }
    
    if (_state.hasField(fieldName))
    {
      _status.error(ClassEditsArb.getString(65));
      return false;
    }

    return true;
  }

  /**
   * Checks for a type name error, set the StatusPanel label if an error is found.  
   * @return true if no errors
  */
  private boolean checkFieldType()
  {
    String type = getType();
    if ((type == null) || (type.length() == 0))
    {
      _status.error(ClassEditsArb.getString(69));
      return false;
    }
    
    // Only an empty type and void are errors; any other text passes here and an unresolved name is
    // left to isKnownType as a warning.
    if (type.equals("void"))
    {
      _status.error(ClassEditsArb.getString(68));
      return false;
    }

    return true;
  }

  /**
   * Checks for existing methods with the given propertyName that would conflict 
   * with a getter or setter for the current type.
   * @param propertyName
   * @return true if a conflict exists 
   */
  private boolean accessorMethodExists(String propertyName)
  {
    // Accessor names are made by prefixing the property name as given, so "Count" checks isCount
    // and getCount with no parameter type and setCount with the current field type. All three are
    // checked whichever accessor boxes are selected.
    return _state.hasMethod("is" + propertyName,  null) || 
           _state.hasMethod("get" + propertyName, null) ||
           _state.hasMethod("set" + propertyName, getType());
  }

  /**
   * A match in TYPE_LIST returns without asking the JavaManager; other names count as known only
   * if the manager resolves them to a class. The only effect of a false result is the warning and
   * the status not being cleared.
   */
  private boolean isKnownType()
  {
    String type = getType();
    
    for (int i = 0; i < NewFieldState.TYPE_LIST.length; i++)
    {
      if (NewFieldState.TYPE_LIST[i].equals(type))
         return true;
    }

    JavaManager mgr = _state.getJavaManager();
    if (mgr.getClass(type) == null)
    {
      _status.warning(ClassEditsArb.getString(70));
      return false;
    }
    
    return true;
  }


  /**
   * checkPropertyName checks for an error with the property name and
   * displays it using the StatusPanel.
   * @return true if no errors. 
   */
  private boolean checkPropertyName()
  {
    // The property field is enabled only while property support is selected, so with it off any
    // property text passes. The conflict check runs only when at least one accessor box is
    // selected.
    if (_propNameField.isEnabled())
    {
      String propertyName = _propNameField.getText();
      
      if (!NamingUtil.isJavaIdentifier(propertyName))
      {
        _status.error(ClassEditsArb.getString(66));
        return false;
      }
      
      if (_getter.isSelected() || _setter.isSelected())
      {
        if (accessorMethodExists(propertyName))
        {
          _status.error(ClassEditsArb.getString(67));
          return false;
        }
      }
    }
    
    return true;
  }
  
  private void enableOKButton(boolean ok)
  {
    // _dlg is null before createDialog and after dispose.
    if (_dlg != null)
      _dlg.setOKButtonEnabled(ok);
  }

  /**
   * Called once; one AL and one IL instance serve all their controls and tell them apart by event
   * source.
   */
  private void initializeListeners()
  {
    ActionListener al = new AL();
    _typeCombo.addActionListener(al);
    _browseTypeButton.addActionListener(al);
    _accessCombo.addActionListener(al);
    
    ItemListener il = new IL();
    _isProperty.addItemListener(il);
    _getter.addItemListener(il); 
    _setter.addItemListener(il); 
    _isBound.addItemListener(il);
    _isConstrained.addItemListener(il);
    _static.addItemListener(il);
    _volatile.addItemListener(il);
    _final.addItemListener(il);
    _transient.addItemListener(il);

    // Each insert or removal in the name stores the new name, may derive a new property name, and
    // re-runs the checks.
    _fieldNameField.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void insertUpdate(DocumentEvent e)
      {
        persistState();
      }

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        persistState();
      }

      @Override
      public void changedUpdate(DocumentEvent e)
      {}
      
      private void persistState()
      {
        if (_filling)
          return;
        String fieldName = _fieldNameField.getText();
        _state.setField(fieldName);
        
        // Runs before checkForErrors so the check sees the updated property name. Its setText also
        // fires the property field's listener, which stores the property and checks again.
        refreshPropertyName(fieldName);
        
        checkForErrors();
      }
      
      private void refreshPropertyName(String fieldName)
      {
        String propertyName = AccessorUtil.toPropertyName(fieldName);

        // Writing only when the derived name differs avoids needless document events. A derived
        // name that is not an identifier or would clash with an existing accessor leaves the
        // current property text for checkPropertyName to judge.
        if (!_propNameField.getText().equals(propertyName))
        {
          // update the property name based on the field change only if it is a valid
          // identifier and no accessor method exists that would conflict.
          if (NamingUtil.isJavaIdentifier(propertyName))
          {
            if (!accessorMethodExists(propertyName))
            {
              _propNameField.setText(propertyName);
            }
          }
        }
      }
    });

    _propNameField.getDocument().addDocumentListener(new DocumentListener()
    {
      @Override
      public void insertUpdate(DocumentEvent e)
      {
        persist();
      }

      @Override
      public void removeUpdate(DocumentEvent e)
      {
        persist();
      }

      @Override
      public void changedUpdate(DocumentEvent e)
      {}
      
      private void persist()
      {
        if (_filling)
          return;
        // Stores the text as typed; only checkPropertyName judges it.
        _state.setProperty(_propNameField.getText());
        checkForErrors();
      }
    });
  }
  
  /**
   * Routes each checkbox change to the matching state setter. Java forbids a final field that is
   * volatile or assigned in a setter, so final is kept apart from both. Unchecking one of them in
   * code fires this listener again for that box, which records the change in the state.
   */
  private class IL implements ItemListener
  {
    @Override
    public void itemStateChanged(ItemEvent e)
    {
      if (_filling)
        return;
      Object source = e.getSource();
      
      if (source == _isProperty)
      {
        // Read from the event rather than the checkbox; both give the new selection.
        boolean sel = (ItemEvent.SELECTED == e.getStateChange());
        _state.setGeneratePropertySupport(sel);
        enableControls();
        checkForErrors();
      }
      else if (source == _getter)
      {
        _state.setReadable(_getter.isSelected());
        checkForErrors();
      }
      else if (source == _setter)
      {
        _state.setWritable(_setter.isSelected());
        checkForErrors();
        // Clearing final here re-enters the _final branch, which stores false. The following
        // enableControls updates constrained and bound for the new setter state.
        if (_setter.isSelected() && _final.isSelected())
           _final.setSelected(false);
        enableControls();
      }
      else if (source == _isBound)
      {
        // Bound, constrained, static and transient are only recorded; none of the checks depend on
        // them.
        _state.setBound(_isBound.isSelected());
      }
      else if (source == _isConstrained)
      {
        _state.setConstrained(_isConstrained.isSelected());
      }
      else if (source == _static)
      {
        _state.setStatic(_static.isSelected());
      }
      else if (source == _volatile)
      {
        boolean sel = _volatile.isSelected();
        _state.setVolatile(sel);
        // Only a change to selected clears final; clearing volatile leaves final alone.
        if (ItemEvent.SELECTED == e.getStateChange())
           _final.setSelected(false);
      }
      else if (source == _final)
      {
        boolean sel = _final.isSelected();
        _state.setFinal(sel);
        
        if (sel)
        {
          if (_setter.isSelected())
           _setter.setSelected(!sel);
          
          if (_volatile.isSelected())
             _volatile.setSelected(false);
        }
      }
      else if (source == _transient)
      {
        _state.setTransient(_transient.isSelected());
      }
    }
  }
  
  /**
   * An editable combo raises this event both on list selection and when typed text is committed.
   */
  private class AL implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent e)
    {
      if (_filling)
        return;
      Object source = e.getSource();
      
      if (source == _typeCombo)
      {
        _state.setType(getType());
        checkForErrors();
      }
      else if (source == _accessCombo)
      {
        // The combo holds only AccessModifierEnum values and is not editable, so the cast matches.
        _state.setAccessModifier((AccessModifierEnum)_accessCombo.getSelectedItem());
      }
      else if (source == _browseTypeButton)
      {
        String cls; 
        cls = 
         ClassPackageBrowserV2.browseClassOrPackage(NewFieldPanel.this, 
            _state.getContext().getProject(), 
            2);
        
        // A null result leaves the type unchanged. Otherwise setSelectedItem raises the combo's
        // action event, and the _typeCombo branch stores the type and checks it.
        if (cls != null)
        {
          _typeCombo.setSelectedItem(cls);
        }
      }
      
    }
  }

  
  /**
   * vetoableChange of JEWTDialog.
   */
  @Override
  public void vetoableChange(PropertyChangeEvent evt)
    throws PropertyVetoException
  {
    // Check the state prior to letting the dialog close.
    if (JEWTDialog.isDialogClosingEvent(evt))
    {
      // The whole state is checked at close, apart from the per-edit checks. The exception's
      // message is both shown to the user and carried by the veto.
      try
      {
        _state.validate();
      }
      catch (NewFieldState.ValidationException e)
      {
        String title = ClassEditsArb.getString(80);
        // Tell the user about the problem.
        MessageDialog.error(this, e.getMessage(), title, null);
        //cancel the completion of the dialog.
        throw new PropertyVetoException(e.getMessage(), evt);
      }
    }
  }
  
  /**
   * Shows one message with an error or warning icon; each call replaces the previous text and
   * icon.
   */
  private static class StatusPanel extends JPanel
  {
    StatusPanel()
    {
      super(new FlowLayout(FlowLayout.LEFT));
      add(label);
    }
    
    void error(String message)
    {
      label.setText(message);
      label.setIcon(OracleIcons.getIcon("error.png"));
    }
    
    void warning(String message)
    {
      label.setText(message);
      label.setIcon(OracleIcons.getIcon("warning.png"));
    }
    
    void clear()
    {
      // A single space rather than empty text keeps the label one line tall, so the layout does
      // not jump when a message appears.
      label.setText(" ");
      label.setIcon(null);
    }

    JLabel label = new JLabel();
  }


  private JLabel _fieldNameLabel = new JLabel();
  private JTextField _fieldNameField = new JTextField();
  private JLabel _typeLabel = new JLabel();
  /**
   * Seeded with TYPE_LIST; jbInit makes it editable.
   */
  private JComboBox _typeCombo = new JComboBox(NewFieldState.TYPE_LIST);
  private JButton _browseTypeButton = new JButton();
  private JCheckBox _getter = new JCheckBox();
  private JCheckBox _isBound = new JCheckBox();
  private JCheckBox _isConstrained = new JCheckBox();
  private JCheckBox _isProperty = new JCheckBox();
  private JLabel _propNameLabel = new JLabel();
  private JTextField _propNameField = new JTextField();
  private JCheckBox _setter = new JCheckBox();
  private JLabel _accessLabel = new JLabel();
  /**
   * Lists every AccessModifierEnum value; not editable.
   */
  private JComboBox _accessCombo = new JComboBox(AccessModifierEnum.values());
  private JLabel _modifiersLabel = new JLabel();
  private JCheckBox _final = new JCheckBox();
  private JCheckBox _transient = new JCheckBox();
  private JCheckBox _static = new JCheckBox();
  private JCheckBox _volatile = new JCheckBox();
  
  private StatusPanel _status = new StatusPanel();
  
  /**
   * Set by createDialog and cleared by dispose; the listeners read it.
   */
  private NewFieldState _state;
  private JEWTDialog _dlg;
  /**
   * True only while initilizeFromState copies the state into the controls; every listener returns
   * at once while it is set.
   */
  private boolean _filling;
  /**
   * Stops the listeners from being added again when the panel is reused for another dialog.
   */
  private boolean _listenersAdded;
}
