package oracle.jdeveloper.template.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.ide.controls.DescriptionScrollPane;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ProjectTemplate;

/**
 * Shuttle page for choosing project templates. The available and selected lists come in, and the
 * selection goes back out, through the traversable context under the two keys below.
 */
class ProjectsSelectionPanel extends DefaultTraversablePanel
{
    /**
     * The keys are prefixed with the class name so they cannot collide with other entries in the
     * shared context.
     */
    public static final String AVAILABLE_PROJECT_TEMPLATES_KEY =
    ProjectsSelectionPanel.class.getName() + ".available";
    public static final String SELECTED_PROJECT_TEMPLATES_KEY =
    ProjectsSelectionPanel.class.getName() + ".selected";

    private static final String HELP_ID = "f1_idetechscopeapptemplateprojectscope_html";

    private final DefaultListModel   _fromModel     = new DefaultListModel();
    private final DefaultListModel   _toModel       = new DefaultListModel();
    private final GridBagLayout      _layout        = new GridBagLayout() ;
    private final JLabel             _fromLabel     = new JLabel() ;
    private final JList              _fromList      = new JList() ;
    private final JLabel             _toLabel       = new JLabel() ;
    private final JList              _toList        = new JList() ;
    private final Shuttle            _projectsShuttle =
    new Shuttle();
    private final JLabel             _descriptionLabel = new JLabel() ;
    private final DescriptionScrollPane _descriptionScrollPane=new DescriptionScrollPane() ;

    private List<AbstractTemplate> _available;
    private List<AbstractTemplate> _selected;
    private final ListPicker _fromPicker  = new AvailableProjectsPicker(_fromList);
    private final ListPicker _toPicker    = new SelectedProjectsPicker(_toList);

    /**
     * Set only by shuttle move, remove and reorder events. When it is still false, onExit leaves
     * the selection as it found it.
     */
    private boolean dirty_ = false;

    public ProjectsSelectionPanel()
    {
      setHelpID(HELP_ID);
        
      //
      // Add event listeners
      //
      EventAdapter eventAdapter = new EventAdapter() ;
      _fromList.addFocusListener(eventAdapter);
      _fromList.addListSelectionListener(eventAdapter);
      _toList.addFocusListener(eventAdapter);
      _toList.addListSelectionListener(eventAdapter);
      _projectsShuttle.addShuttleListener(eventAdapter);


      //
      // Put the shuttle in move mode (swap lists) instead of drag mode
      // (members of both lists)
      //
      _projectsShuttle.setMode(1) ;


      //
      // Setup the label components
      //
      _fromList.setModel(_fromModel) ;
      _fromList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) ;
      _fromPicker.setItemsSorted(true) ;
      _toList.setModel(_toModel) ;
      _toList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) ;
      ResourceUtils.resLabel(_fromLabel, _fromList, TemplateWizardArb.getString(56)) ;
      ResourceUtils.resLabel(_toLabel, _toList, TemplateWizardArb.getString(57)) ;
      ResourceUtils.resLabel(_descriptionLabel, _descriptionScrollPane.getLabelComponent(), TemplateWizardArb.getString(58)) ;
        
      // 
      // Set some empty space between the shuttle header labels and the pickers.
      //
      Border headerLabelBorder = BorderFactory.createEmptyBorder(0, 0, 2, 0);
      _fromLabel.setBorder(headerLabelBorder) ;
      _toLabel.setBorder(headerLabelBorder) ;

       //
       // Assemble the shuttle
       //
      _projectsShuttle.add(_fromLabel, "FromHeader") ;
      _projectsShuttle.setFromPicker(_fromPicker) ;
      _projectsShuttle.add(_toLabel, "ToHeader") ;
      _projectsShuttle.setToPicker(_toPicker) ;

      //
      // Assemble the overall panel
      //
      setLayout(_layout) ;
      add(_projectsShuttle,
                      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, 1, new Insets(0, 0, 0, 0), 0, 0)) ;
      add(_descriptionLabel,
                      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 2, new Insets(10, 0, 2, 0), 0, 0)) ;
      add(_descriptionScrollPane,
                      new GridBagConstraints(0, 2, 1, 1, 1.0, 0.3, GridBagConstraints.WEST, 1, new Insets(0, 0, 0, 0), 0, 0)) ;
    }

    @Override
    public void onEntry(TraversableContext tc)
    {
        // Both lists must already be in the context, or the sort and populate below fail with a
        // null dereference. The available list is sorted in place, so the caller's list is
        // reordered too. Every template name must be non-null for the comparator.
        _available = (List<AbstractTemplate>)tc.get(AVAILABLE_PROJECT_TEMPLATES_KEY);
        _selected  = (List<AbstractTemplate>)tc.get(SELECTED_PROJECT_TEMPLATES_KEY);

        // sort the templates by names
        Collections.sort(_available,
                          new Comparator<AbstractTemplate>()
                          {
                            public int compare(AbstractTemplate o1,
                                               AbstractTemplate o2)
                            {
                              return o1.getName().compareTo(o2.getName());
                            }
                            });

        populateModels() ;
        // Cleared after populating, so each visit starts clean and only user moves count.
        dirty_ = false;
    }

    @Override
    public void onExit(TraversableContext tc)
    {
      if (!dirty_)
          return ;

      // This clears the same list object taken from the context, so the caller's list is rebuilt
      // in place. It is also put back under its key.
      _selected.clear() ;
        
      for (int i = 0; i < _toModel.size(); i++)
      {
        AbstractTemplate at = (AbstractTemplate)_toModel.get(i) ;
        // What is stored is the result of copyTo(null), not the list item itself. The order
        // follows the right-hand list, including any reordering.
        AbstractTemplate atcopy = (AbstractTemplate)at.copyTo(null) ;

        _selected.add(atcopy) ;
      }

      tc.put(SELECTED_PROJECT_TEMPLATES_KEY, _selected);
    }

    public String getDataKey()
    {
      return TechnologyScopeConfiguration.DATA_KEY;
    }

    private void markDirty()
    {
      dirty_ = true ;
    }

    /**
     * Every available template goes on the left, unless it is moved to the right. Only the selected templates that are also found
     * among the available ones, by equals, go on the right. Any other selected entry is not shown.
     * If the user then changes anything, that entry is dropped on exit.
     */
    private void populateModels()
    {
      _fromModel.clear();
      _fromModel.ensureCapacity(_available.size()) ;

      for (int i=0; i<_available.size(); i++)
        _fromModel.addElement(_available.get(i)) ;

      _toModel.clear();
      _toModel.ensureCapacity(_selected.size());

      for (int i=0; i<_selected.size(); i++)
      {
        if (_available.contains(_selected.get(i)))
        {
          _toModel.addElement(_selected.get(i));
          _fromModel.removeElement(_selected.get(i));
        }
      }

      // Selecting row 0 fires valueChanged, which fills in the description. On an empty list JList
      // ignores the index, so nothing is selected and nothing fails.
      _fromList.ensureIndexIsVisible(0);
      _fromList.setSelectedIndex(0);
      _toList.ensureIndexIsVisible(0);
      _toList.setSelectedIndex(0);
    }
  /**
   * ListPicker for the left-hand side of the shuttle - displays the
   * list of available project templates
   */
  private class AvailableProjectsPicker extends ListPicker   
  {
    AvailableProjectsPicker(JList list)
    {
      super(list); 
    }
    
    /**
     * While the page is disabled, the picker reports no selectable items, so the shuttle cannot
     * move anything.
     */
    public boolean isSelectableItemPresent()
    {
      return ProjectsSelectionPanel.this.isEnabled();
    }
    
  }

  /**
   * ListPicker for the right-hand side of the shuttle - displays the
   * list of selected project templates
   */
  private class SelectedProjectsPicker extends ReorderableListPicker   
  {              
    SelectedProjectsPicker(JList list)
    {
      super(list);
      
      // Turn off sorting so the selected list keeps its own order
      setItemsSorted(false);
    }
    
    public boolean isSelectableItemPresent()
    {
      return ProjectsSelectionPanel.this.isEnabled();
    }

    /**
     * Moving items within the selected list is allowed only while the page is enabled and the base
     * picker also allows it.
     */
    private boolean isMobile()
    {
      return ProjectsSelectionPanel.this.isEnabled();
    }
    
    @Override
    public boolean isSelectionUpwardlyMobile()
    {
      return isMobile() && super.isSelectionUpwardlyMobile();
    }
    
    @Override
    public boolean isSelectionDownwardlyMobile()
    {
      return isMobile() && super.isSelectionDownwardlyMobile();
    }
    
    @Override
    public boolean isSelectionTopMobile()
    {
      return isMobile() && super.isSelectionTopMobile();
    }
    
    @Override
    public boolean isSelectionBottomMobile()
    {
      return isMobile() && super.isSelectionBottomMobile();
    }    
    
    public boolean addSelectedItems(Transferable[] selectedItems)
    {
      // Add logic here in case you want to turn off Drag-n-Drop
      // Also look at oracle.bali.share.datatransfer.TransferUtils to
      // get information on Transferbale objects.
      return super.addSelectedItems(selectedItems);
    }
    
  }

  /**
   * This class listens to various input events and acts on them
   */
  private final class EventAdapter 
        implements FocusListener, ListSelectionListener, ShuttleListener
  {
    EventAdapter() {}

    /**
     * Listen to focus gained on both JLists displaying project templates
     * and update description field.
     */
    public void focusGained(FocusEvent event)
    {
      // Focus can move between lists without changing the selection, so the description is
      // refreshed to match the list that now has focus.
      updateDescription((JList)event.getSource()) ;
    }

    public void focusLost(FocusEvent event) {}

    /**
     * Listen to template selection and show the appropriate project template
     * description.
     */
    public void valueChanged(ListSelectionEvent event)
    {
      updateDescription((JList)event.getSource()) ;
    }


    /**
     * Listen to shuttle move
     */
    public void shuttleItemsMoved(ShuttleEvent event)
    {
      ProjectsSelectionPanel.this.markDirty() ;
    }

    /**
     * Listen to shuttle remove
     */
    public void shuttleItemsRemoved(ShuttleEvent event)
    {
      ProjectsSelectionPanel.this.markDirty() ;
    }

    /**
     * Listen moving item up or down the selected project list
     *
     * {@see oracle.bali.ewt.shuttle.ShuttleListener}
     */
    public void shuttleItemsReordered(ShuttleEvent event)
    {
      ProjectsSelectionPanel.this.markDirty();
    }


    private void updateDescription(JList list)
    {
      // An empty selection clears the description text.
      AbstractTemplate template = (AbstractTemplate)list.getSelectedValue() ;

      if (template != null)
        _descriptionScrollPane.setText(template.getDescription()) ;
      else
        _descriptionScrollPane.setText(null) ;
    }

    /**
     * Extracts the template encapsulated in the Transferable object.
     *
     * @param t The transferable object
     * @return the wrapped {@link AbstractTemplate} if found, null otherwise
     */
    private AbstractTemplate extractTemplate(Transferable t)
    {
      if (t instanceof ObjectTransferable) {
        ObjectTransferable item = (ObjectTransferable)t;
        DataFlavor flavor = TransferUtils.getDataFlavor(ProjectTemplate.class); 
        try
        {
          return (AbstractTemplate)item.getTransferData(flavor);
        } catch (Exception ex) {
          ex.printStackTrace();
          return null;
        }
      }
      else {
        return null;
      }
    }
        
  }
}
