/*
 * Shows the form page of the event-set wizard: the set name, the derived listener and event-object
 * names, the package, and an editable list of event names. initializeFromState loads the name and
 * package from the model. After that, each edit of the name field recomputes the two read-only
 * class names through the model and turns the dialog's OK button on or off. Add, edit and
 * double-click each open a one-page dialog around an EventPanel, which vetoes closing on an
 * invalid or duplicate name. validateAndWriteToState writes the package, name and events to the
 * model in that order and reports the first rejection.
 */
package oracle.jdeveloper.builder.bean;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.controls.PackagePopup;
import oracle.jdeveloper.java.util.NamingUtil;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Panel displayed for <code>EventSet</code>;  creates Listener interface.
 */
public class   EventSetPanel 
       extends JPanel 
       implements BaliWizardPanel 
{
  private JLabel        _nameLabel     = new JLabel();
  private JTextField    _nameField     = new JTextField();

  private JLabel        _packageLabel  = new JLabel();
  private PackagePopup  _packagePopup  = new PackagePopup();
  private JButton       _browseButton  = new JButton();

  private ControlBar    _controlBar    = new ControlBar();

  private JLabel        _listenerLabel = new JLabel();
  private JTextField    _listenerField = new JTextField();

  private JLabel        _objectLabel   = new JLabel();
  private JTextField    _objectField   = new JTextField();

  private JLabel        _eventsListLabel = new JLabel();
  private JButton       _addButton       = new JButton();
  private JButton       _removeButton    = new JButton();
  private JButton       _editButton      = new JButton();
  /**
   * Holds the event names as Strings; jbInit seeds it with a single default entry.
   */
  private DefaultListModel _listModel = new DefaultListModel();
  private JList            _eventsList = new JList(_listModel);

  /**
   * Set only by initializeFromState; the name-field listener dereferences it, so the model must be
   * set before the name text changes.
   */
  private EventSetModel _dataModel;                 //data model


  public EventSetPanel() 
  {
    super(new GridBagLayout());
    
    // Any failure while building the controls is only printed, and the panel is still constructed.
    try 
    {
      jbInit();
    }
    catch(Exception e) 
    {
      e.printStackTrace();
    }
  }



  /**
   * Initialize the panel for the current model
   * @param state
   */
  
  public void initializeFromState(final BaliWizardState state) 
  {
    // Assigned before the name text is set below, because setText fires NameChangeListener, which
    // reads _dataModel.
    _dataModel = (EventSetModel) state;

    _packagePopup.setProject(_dataModel.getProject());

    final String eventSetName = _dataModel.getEventSetName();
    // An empty model name falls back to "newEvent", so the read-only fields show "NewEventEvent"
    // and "NewEventListener".
    _nameField.setText(eventSetName.length() > 0 ? eventSetName : "newEvent");

    _packagePopup.setText(_dataModel.getPackage());
  }

  

  /**
   * Validates and copies panel values to the model
   * @param state
   */
  
  public boolean validateAndWriteToState(final BaliWizardState state) 
  {
    EventSetModel model = (EventSetModel) state;

    final String   pkgName  = _packagePopup.getText().trim();
    final String   clsName  = _nameField.getText().trim();
    final int      size = _listModel.getSize();
    final String[] events = new String[size];

    // Events are copied in list order, which is the order the model receives them.
    for (int i=0; i < size; i++)
    {
      events[i] = (String) _listModel.getElementAt(i);
    }

    // Stays false unless all three setters return normally.
    boolean isAccepted = false;

    try 
    {
      // The package goes first so setEventSetName reads the object's qualified name with the new
      // package; if the name is rejected, the events are not written.
      model.setPackage(pkgName);
      model.setEventSetName(clsName);
      model.setEvents(events);

      isAccepted = true;
    }
    catch(ClassBuilderModel.IllegalClassNameException iclne) 
    {
      //set focus to _nameField and report the error
      
      model.reportError(
        BuilderArb.getString(28),
        BuilderArb.format(30,
                          clsName, 
                          BuilderArb.getString(31)),
        "f1_idedclassnameinvalid_html");

      // Focus moves to the field whose value was rejected.
      _nameField.requestFocus();
    }
    catch(ClassBuilderModel.IllegalPackageNameException ipne) 
    {
      //set focus to _packagePopup and report the error
      
      model.reportError(
        BuilderArb.getString(29),
        BuilderArb.format(30,
                          pkgName,
                          BuilderArb.getString(32)),
        "f1_idedclassnameinvalid_html");

      _packagePopup.requestFocus();
    }
    catch(ClassBuilderModel.InvalidFileException ife) 
    {
      // File errors report the offending path and give no help topic.
      model.reportError(
         BuilderArb.getString(22),
         BuilderArb.format(141, ife.getPath()),
         null);
    }

    return isAccepted;    
  }
  
  

  /**
   * Initialize the controls
   * @throws java.lang.Exception
   */
  
  private void jbInit() throws Exception 
  {
    ResourceUtils.resLabel(
      _nameLabel, _nameField, 
      BuilderArb.getString(60));

    ResourceUtils.resLabel(
      _packageLabel, _packagePopup,
      BuilderArb.getString(61));

    ResourceUtils.resButton(_browseButton, BuilderArb.getString(62));

    ResourceUtils.resLabel(
      _eventsListLabel, _eventsList, 
      BuilderArb.getString(63));

    // Passing null links these labels to no component, since the fields they describe are
    // read-only.
    ResourceUtils.resLabel(
      _listenerLabel, null, 
      BuilderArb.getString(64));

    ResourceUtils.resLabel(
      _objectLabel, null, 
      BuilderArb.getString(65));


    _addButton.setIcon(OracleIcons.getIcon("add.png"));
    _addButton.setToolTipText(BuilderArb.getString(67));

    _editButton.setIcon(OracleIcons.getIcon("edit.png"));
    _editButton.setToolTipText(BuilderArb.getString(68));

    _removeButton.setIcon(OracleIcons.getIcon("delete.png"));
    _removeButton.setToolTipText(BuilderArb.getString(69));


    // The browse button is handled by the package popup itself, which acts as its ActionListener.
    _browseButton.addActionListener(_packagePopup);
    final ActionListener listener = new ButtonClickListener();
    _addButton.addActionListener(listener);
    _removeButton.addActionListener(listener);
    _editButton.addActionListener(listener);    
    // Registered before the initial selection below, so that selection runs the listener and
    // enables edit and remove.
    _eventsList.addListSelectionListener(new EventSelectionListener());
    _eventsList.addMouseListener(new DoubleClickListener());
    _nameField.getDocument().addDocumentListener(new NameChangeListener());

    _listenerField.setEditable(false);
    _objectField.setEditable(false);

    _controlBar.setAlignment(SwingConstants.RIGHT);
    _controlBar.add(_addButton);
    _controlBar.add(_editButton);
    _controlBar.add(_removeButton);

    // Start disabled; they are enabled once a list item is selected.
    _editButton.setEnabled(false);
    _removeButton.setEnabled(false);

    _eventsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    _listModel.addElement("stateChanged");
    _eventsList.setSelectedIndex(0);

    final JScrollPane  scrollPane = new JScrollPane(_eventsList);
    final ComponentWithTitlebar titledList = 
                        new ComponentWithTitlebar(scrollPane, _eventsListLabel, _controlBar);

    // ===========
    // = Visuals =
    // ===========
    
    this.add(_nameLabel,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    this.add(_nameField,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
    this.add(_listenerLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    this.add(_listenerField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
    this.add(_objectLabel,   new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    this.add(_objectField,   new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
    this.add(_packageLabel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    // Only the package popup has horizontal weight, so it takes any extra width, with the browse
    // button beside it in column 2.
    this.add(_packagePopup,  new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0), 0, 0));
    this.add(_browseButton,  new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,       new Insets(0, 5, 5, 0), 0, 0));

    // The titled list spans all three columns.
    this.add(titledList,     new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }


  /**
   * Handles button clicks; add, edit and remove buttons
   */
  
  private class ButtonClickListener implements ActionListener 
  {
    public void actionPerformed(final ActionEvent e) 
    {
      final int[] selection = _eventsList.getSelectedIndices();
      // -1 unless exactly one row is selected; single-selection mode allows at most one.
      final int   index = (selection.length == 1) ? selection[0] : -1;

      final Object source = e.getSource();
      if (source == _addButton)
      {
        final EventPanel content = new EventPanel();
        HelpSystem.getHelpSystem().registerTopic(content, "f1_bndaddevent_html");
        
        final JEWTDialog dialog = OnePageWizardDialogFactory.createJEWTDialog(
                                              EventSetPanel.this, 
                                              content, 
                                              content.getDefaultComponent(),
                                              BuilderArb.getString(67), 
                                              7 );

        // EventPanel vetoes the close while its name is invalid or duplicated, so a true result
        // from runDialog means the name passed those checks.
        dialog.addVetoableChangeListener(content);
        
        if (dialog.runDialog())
        {
          final String newEvent = content.getEventName();
          _listModel.addElement(newEvent);
          // indexOf returns the first match; duplicates are vetoed, so this selects the new entry.
          _eventsList.setSelectedIndex(_listModel.indexOf(newEvent));
        }
      }
      else if (source == _removeButton)
      {
        if (index != -1)
        {
          // The item that moved into the removed slot is selected; if the last item was removed,
          // the new last one is. For example, removing index 2 of 3 selects index 1. An empty list
          // selects nothing and fires no selection event, so the buttons are disabled here
          // directly.
          _listModel.remove(index);
          final int listSize = _listModel.size();
          if (index < listSize) 
          {
            _eventsList.setSelectedIndex(index);
          }
          else if (listSize > 0)
          {
            _eventsList.setSelectedIndex(listSize-1);
          }
          else
          {
            _editButton.setEnabled(false);
            _removeButton.setEnabled(false);
          }
        }
      }
      else if (source == _editButton)
      {
         // Uses the raw selection rather than index, so any selected row can be edited.
         if (selection.length > 0) 
         {
           editEvent(selection[0]);
         }
      }    
    }
  }
  

  /**
   * Handles double-clicks in the event list - should also bring-up the edit pane
   */
  private class DoubleClickListener extends MouseAdapter 
  {
    public void mouseClicked(final MouseEvent e) 
    {
      // The first click of a double-click has already set the selection that is edited here.
      if (e.getClickCount() >= 2) 
      {
        final int index = _eventsList.getSelectedIndex();
        if (index != -1)
        {
          editEvent(index);
        }
      }
    }
  }

  /**
  * Edit the member data for the indexes item
  * @param selectionIndex
  */ 
  
  private void editEvent(final int selectionIndex) 
  {
    // A fresh panel per edit; setEditItem records the original name so keeping it unchanged is not
    // reported as a duplicate.
    final EventPanel editEventPanel = new EventPanel();
    HelpSystem.getHelpSystem().registerTopic(editEventPanel, "f1_bndeditevent_html");

    final String item = _listModel.getElementAt(selectionIndex).toString();

    editEventPanel.setEditItem(item);

    final JEWTDialog dialog = OnePageWizardDialogFactory.createJEWTDialog(
                              EventSetPanel.this, 
                              editEventPanel, 
                              editEventPanel.getDefaultComponent(),
                              BuilderArb.getString(68), 
                              7 );

    dialog.addVetoableChangeListener(editEventPanel);
        
    if (dialog.runDialog())
    {
      // Replaces the entry in place, keeping its position in the list.
      _listModel.setElementAt(editEventPanel.getEventName(), selectionIndex);
    }
  }    


  
  /**
   * Handles selection events in the event list
   */
  
  private class EventSelectionListener implements ListSelectionListener 
  {
    public void valueChanged(final ListSelectionEvent e) 
    {
      // Intermediate events fired while the selection is adjusting are ignored.
      if (!e.getValueIsAdjusting())
      {
        if (_eventsList == e.getSource())
        {
          final int index = _eventsList.getSelectedIndex();
          _removeButton.setEnabled(index != -1);          
          _editButton.setEnabled(index != -1); 
        }
      }
    }
  } 

  /**
   * Responsible for maintaining the state of the OK button - if the name field
   * is zero length, the OK button should be disabled.
   */

  private class NameChangeListener implements DocumentListener 
  {
    /**
     * Only attribute changes arrive here; the text is unchanged, so the class names are not
     * recomputed.
     */
    public void changedUpdate(final DocumentEvent e) 
    {
      enableOK(e);
    }

    public void insertUpdate(final DocumentEvent e) 
    {
      enableOK(e);
      updateClassNames();
    }

    public void removeUpdate(final DocumentEvent e) 
    {
      enableOK(e);
      updateClassNames();
    }

    private void updateClassNames()
    {
      // For example, "click" gives "ClickEvent" and "ClickListener"; an empty field gives "Event"
      // and "Listener".
      final String eventName = _nameField.getText().trim();

      _objectField.setText(_dataModel.getEventObjectName(eventName));
      _listenerField.setText(_dataModel.getListenerName(eventName));
    }

    
    /**
     * OK is enabled only when the trimmed text is non-empty, so whitespace alone disables it. A
     * BadLocationException is swallowed, leaving the button as it was.
     */
    private void enableOK(final DocumentEvent de) 
    {
      final Document doc = de.getDocument();
      final int      length;
      try 
      {
        length = doc.getLength();
        final String text = doc.getText(0, length);
        
        final boolean enable = text.trim().length() > 0;

        // Depends on the wizard having stored the dialog in the model before the text changes.
        _dataModel.getBuilderDialog().setOKButtonEnabled(enable);

      } // end of try
      catch (BadLocationException ex)
      {

      } // end of catch
    }  
  }



  /**
   * Panel displayed for each event in the list.
   * Used for both new-event and editing modes.
   */

  private class EventPanel extends javax.swing.JPanel implements VetoableChangeListener 
  {
    private JLabel     _name  = new javax.swing.JLabel();
    private JTextField _field = new javax.swing.JTextField();

    /**
     * Stays null when adding, so every existing name counts as a duplicate.
     */
    private String _editItem = null;   //the item being edited and shouldn't be re-validated
    
    public EventPanel()
    {
      super(new GridBagLayout());
      try 
      {
        ResourceUtils.resLabel(_name, _field, BuilderArb.getString(60));

        this.add(_name,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       new Insets(0, 0,  0, 0), 0, 0));
        this.add(_field,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5,  0, 0), 20, 0));    
      }
      catch(Exception e) 
      {
        e.printStackTrace();
      }
    }

    void setEditItem(final String itemName)
    {
      _editItem = itemName;
      // Pre-fills the field with the name being edited.
      _field.setText(_editItem);
    }
    
    boolean isEditMode()
    {
      return (_editItem != null);
    }
    
    Component getDefaultComponent()
    {
      return _field;
    }
    
    String getEventName()
    {
      return _field.getText().trim();
    }

      
    /**
     * Validate the entry in the field before dialog closes
     */
    
    public void vetoableChange(final PropertyChangeEvent evt) throws PropertyVetoException 
    {
      // Only dialog-closing events are checked; throwing the veto keeps the dialog open.
      if (JEWTDialog.isDialogClosingEvent(evt))
      {
        final String eventName = getEventName();
        // Rejects empty text, non-identifiers, keywords and reserved words; for example, "class"
        // and "2x" both fail.
        if (eventName.length() == 0 ||
            !NamingUtil.isJavaIdentifier(eventName) ||
            NamingUtil.isJavaKeyword(eventName) ||
            NamingUtil.isJavaReservedWord(eventName))
        {
          final String title  = BuilderArb.getString(70);
          final String message= BuilderArb.getString(71);

          MessageDialog.error(EventSetPanel.this, message, title, null);
          throw new PropertyVetoException(message, evt);
        
        }
        else 
        {
           //check to make sure the name isn't already used in the list;
           //except for the case where the item is edited and the name wasn't changed
           
           final int count = _listModel.getSize();
           // Compares against every current entry. When editing "foo", keeping "foo" hits the
           // break and passes, but renaming it to another existing name is vetoed.
           for (int i=0; i < count; i++) 
           {
             if (_listModel.getElementAt(i).equals(eventName)) 
             {
               if (eventName.equals(_editItem)) 
               {
                 break;
               }
               
               final String title   = BuilderArb.getString(72);
               final String message = BuilderArb.getString(73);
               // The error is shown before the veto, because the veto alone only keeps the dialog
               // open.
               MessageDialog.error(EventSetPanel.this, message, title, null);
               throw new PropertyVetoException(message, evt);
             }
           }
        }
      }
    } 

  }
  
}
