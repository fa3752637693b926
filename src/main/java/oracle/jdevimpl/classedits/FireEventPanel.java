/*
 * Builds the body of a dialog where the user picks an event listener type from a list, browses for
 * an existing class, or creates a new one with a wizard. The FireEventState owns the list
 * contents: createDialog stores the state, binds the list to the state's model and wraps the panel
 * in a dialog. Browse and create pass a class name to addEventItem and select the index it
 * returns. Every selection change is written back through setSelectedEventClass. A double click
 * closes the dialog, and dispose drops the dialog and state references.
 */
package oracle.jdevimpl.classedits;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.bean.EventSetWizard;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

class FireEventPanel
  extends JPanel
{
  
  public FireEventPanel()
  {
    super(new GridBagLayout());

    try
    {
      // Any exception while building the components is only printed, and the constructor still
      // returns normally.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  
  JEWTDialog createDialog(FireEventState state, String title)
  {
    // The state must be stored before the model is set and a row is selected, because the
    // selection listener reads _state as soon as the selection changes.
    _state = state;
    
    _eventTypeList.setModel(_state.getListModel());
    // Preselects the first entry so the state starts with a selected class. On an empty model,
    // index 0 is out of range and nothing is selected.
    _eventTypeList.setSelectedIndex(0);
    
    _dlg = new JEWTDialog(Ide.getMainWindow(), title, 7);
    _dlg.setContent(this);
    _dlg.setInitialFocus(_eventTypeList);
    _dlg.setResizable(true);
    _dlg.pack();
    
    return _dlg;  
  }
  
  void dispose()
  {
    _dlg = null;
    _state = null;
  }
  
  private void enableOKButton(boolean ok)
  {
    // _dlg is null before createDialog and after dispose, so the call is skipped then.
    if (_dlg != null)
      _dlg.setOKButtonEnabled(ok);
  }
  
    
  private void jbInit()
    throws Exception
  {      
    ResourceUtils.resLabel(_typeLabel, _eventTypeList, ClassEditsArb.getString(73));
    ResourceUtils.resButton(_createButton, ClassEditsArb.getString(75));
    ResourceUtils.resButton(_browseButton, ClassEditsArb.getString(74));
    
    _helpText.setPreferredAspectRatio(10f);
    _helpText.setText(ClassEditsArb.getString(76));
    
        
    InteractionHandler handler = new InteractionHandler();
    _createButton.addActionListener(handler);
    _browseButton.addActionListener(handler);
    _eventTypeList.addMouseListener(handler);
    _eventTypeList.addListSelectionListener(handler);
    
    _eventTypeList.setCellRenderer(new EventTypeListRenderer());

    _eventTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                         
    JScrollPane scroller = new JScrollPane(_eventTypeList);

    // Every component takes gridy RELATIVE, so the order of these add calls sets the rows. The
    // list scroller is the only component with nonzero weights, so it takes all extra space when
    // the dialog is resized.
    add(_helpText,
      new GridBagConstraints(0, GridBagConstraints.RELATIVE, 2, 1, 0, 0, 
                             GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                             new Insets(0, 0, 10, 0), 0, 0) );
                             
    add(_typeLabel, 
        new GridBagConstraints(0, GridBagConstraints.RELATIVE, 3, 1, 0.0, 0.0, 
          GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 0), 
          0, 0) );                             
                                                             
    add(scroller,
        new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 2, 1, 1, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH, new Insets(0, 0, 0, 10),
                               0, 0));
                               
    add(_browseButton,
        new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, 
          GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, 
          new Insets(0, 0, 5, 0), 0, 0) ); 

     add(_createButton,
        new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, 
          GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, 
          new Insets(0, 0, 0, 0), 0, 0) );                            
  }
  
  private class EventTypeListRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent(JList list,
                                          Object value,
                                          int index,
                                          boolean isSelected,
                                          boolean cellHasFocus)
    {
      JLabel label = (JLabel)super.getListCellRendererComponent(list, value, 
        index, isSelected, cellHasFocus);
      
      // Every entry gets the same icon whatever its value. A null value is shown as empty text.
      label.setIcon(OracleIcons.getIcon("interface.png"));
      label.setText(value != null ? value.toString() : "");
      
      return label;
    }
  }
  
  
  private class InteractionHandler
    extends MouseAdapter 
    implements ActionListener, ListSelectionListener
  {
    // ActionListener implementation
    public void actionPerformed(ActionEvent e)
    {
      Object source = e.getSource();
      
      if (source == _browseButton)
      {
        String cls[] = ClassPackageBrowserV2.browseClassOrPackage(FireEventPanel.this,
                                                                _state.getContext().getProject(), 
                                                                2,
                                                                false,
                                                                 _state.getEventListenerFilter() );
        
        // only one class at a time!
        if (cls != null && cls.length == 1)
        {
          int index = _state.addEventItem(cls[0]);
          // addEventItem returns -1 when no entry was added. Otherwise selecting the index fires
          // valueChanged, which records that class in the state.
          if (index != -1)
          {
            // dynamically updates and selects the browsed item.
            _eventTypeList.setSelectedIndex(index);
          }
        }
      }
      else if (source == _createButton)
      {
        EventSetWizard builder = new EventSetWizard();
        
        // The wizard runs against the state's context, and only a successful run yields a listener
        // class name to add.
        boolean ok = builder.invoke(_state.getContext());
        if (ok)
        {
          String evtListenerClass = builder.getEventListenerClassName();
          int index = _state.addEventItem(evtListenerClass);
          
          if (index != -1)
          {
            // dynamically updates and selects the created item.
            _eventTypeList.setSelectedIndex(index);
          }
        }
      }
    }
    
    
    // MouseListener implementation
    public void mouseClicked(MouseEvent e)
    {
      // Any click count of two or more on the list closes the dialog with closeDialog(false).
      // Nothing happens while no dialog exists.
      if (e.getClickCount() >= 2 && _dlg != null)
        _dlg.closeDialog(false);
    }
    
    
    public void valueChanged(ListSelectionEvent e)
    {
      // getSelectedValue is null when the selection is cleared, and that null is passed to the
      // state as is.
      _state.setSelectedEventClass(_eventTypeList.getSelectedValue());
    }
  }
  
  ////////////////////////////////////////////////////////
  // Instance Variables
  ////////////////////////////////////////////////////////
  
  private JWrappedLabel _helpText = new JWrappedLabel();
  private JLabel _typeLabel = new JLabel();
  private JList _eventTypeList = new JList();  
  private JButton _browseButton = new JButton();
  private JButton _createButton = new JButton();
  
  /**
   * Both references are assigned in createDialog and set back to null by dispose.
   */
  private JEWTDialog _dlg;
  private FireEventState _state;
}
