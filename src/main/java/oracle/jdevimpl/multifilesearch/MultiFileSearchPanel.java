/*
 * Builds the main page of the find and replace dialog: an editable search text combo, auto-fill
 * and regular-expression checks, an optional replace text combo, file-type and pattern-filter
 * buttons, and the nested scope and options panels. onEntry reads the shared MultiFileSearchInfo
 * from the traversable context and builds the UI the first time only. onExit validates the texts
 * and writes the control states back into that same info object before passing the context on to
 * the nested panels. The two buttons open modal sub-dialogs from actionPerformed, which reaches
 * the info through the context saved by onEntry, so onEntry must run before any button is pressed.
 */
package oracle.jdevimpl.multifilesearch;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.ItemSelectableTracker;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.dialogs.filter.FileTypeIncludeFilter;
import oracle.ide.dialogs.filter.FileTypeIncludeFilterPanel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.PatternFilter;
import oracle.ide.util.PatternFilters;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.jdevimpl.model.PatternFiltersPanel;
import oracle.jdevimpl.model.WorkingSetsEditor;

/**
 * UI for find&replace.
 */
public class MultiFileSearchPanel
  extends DefaultTraversablePanel
  implements ActionListener, ItemListener
{
  private static final String HELP_TOPIC_ID =
    "f1_workingsetsprojsettings_html";
  private JComboBox _srcBox = new JComboBox();
  private JCheckBox _srcCheck = new JCheckBox();
  private JCheckBox _regExpCheck = new JCheckBox();
  private JLabel _replaceTextLabel = new JLabel();
  private JComboBox _replaceTextBox = new JComboBox();
  /**
   * Guards _initUI so layout and initial values are applied only on the first entry; later entries
   * keep the controls as the user left them.
   */
  private boolean _initialized;
  private final SearchScopePanel _searchScopePanel = new SearchScopePanel();
  private final SearchOptionsPanel _optionsPanel = new SearchOptionsPanel();
  
  private JButton _fileTypeButton = new JButton();
  private JCheckBox _usePatternFiltersCheck = new JCheckBox();
  private final JButton _patternFilterButton = new JButton();
  /**
   * Committed filter set; the filter button edits a copy, replaces this only when its dialog is
   * accepted, and puts this back into the context on cancel.
   */
  private PatternFilters _patternFilters;
  private final PatternFiltersPanel _filterPanel =
    new PatternFiltersPanel();
  /**
   * Saved by onEntry and used by actionPerformed to look up the info object; it stays null until
   * the page is first entered.
   */
  private TraversableContext _traversableContext;

  public void onEntry(TraversableContext tc)
  {
    _traversableContext = tc;
    MultiFileSearchInfo mfsi =
      (MultiFileSearchInfo)tc.get(MultiFileSearchDialog.MULTIFILESEARCHINFO);
    _initUI(mfsi);
    // Refreshed on every entry, unlike the controls, so the filter dialog always starts from the
    // info object's current filters.
    _patternFilters = mfsi.getPatternFilters();
    _searchScopePanel.onEntry(tc);
    _optionsPanel.onEntry(tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    MultiFileSearchInfo mfsi =
      (MultiFileSearchInfo)tc.get(MultiFileSearchDialog.MULTIFILESEARCHINFO);
    // The search text is checked before any setter runs, so an empty search combo blocks leaving
    // the page with the info object unchanged.
    if (MultiFileSearchDialog.isComboboxEmpty(_srcBox))
    {
      throw new TraversalException(MfsArb.getString(2));
    }
    mfsi.setSearchTexts(MultiFileSearchDialog.retrieveComboBox(_srcBox));
    mfsi.setSelectedSearchText((String)_srcBox.getSelectedItem());
    mfsi.setAutoFillSearchText(_srcCheck.isSelected());
    mfsi.setRegExpEnabled(_regExpCheck.isSelected());
    mfsi.setUsePatternFilters(_usePatternFiltersCheck.isSelected());
    
    // The replace text is checked only in replace mode, matching _initUI, which adds the replace
    // combo only then. Search fields written above stay written even if this check throws.
    if (mfsi.isReplacing())
    {
      if (MultiFileSearchDialog.isComboboxEmpty(_replaceTextBox))
      {
        throw new TraversalException(MfsArb.getString(52));
      }
      mfsi.setReplaceTexts(MultiFileSearchDialog.retrieveComboBox(_replaceTextBox));
      mfsi.setSelectedReplaceText((String)_replaceTextBox.getSelectedItem());
    }
    
    // Nested panels exit last and are skipped whenever either text check throws.
    _searchScopePanel.onExit(tc);
    _optionsPanel.onExit(tc);
  }

  /**
   * Helper methods
   */
  private void _initUI(MultiFileSearchInfo mfsi)
  {
    if (!_initialized)
    {
      setLayout(new GridBagLayout());

      _srcBox.setEditable(true);
      JLabel srcLabel = new JLabel();
      String srcTip = MfsArb.getString(41);
      srcLabel.setToolTipText(srcTip);
      // The label's mnemonic targets the combo's editor component, so the shortcut focuses the
      // typing field rather than the combo itself.
      ResourceUtils.resLabel(srcLabel, _srcBox.getEditor().getEditorComponent(), MfsArb.getString(6));
      ResourceUtils.resButton(_srcCheck, MfsArb.getString(8));
      ResourceUtils.resButton(_regExpCheck, MfsArb.getString(22));
      // Registers itemStateChanged so that toggling regular expressions updates whole-word
      // matching in the options panel.
      _regExpCheck.addItemListener(this);

      ResourceUtils.resButton(_patternFilterButton, MfsArb.getString(30));
      ResourceUtils.resButton(_fileTypeButton, MfsArb.getString(31));
      ResourceUtils.resButton(_usePatternFiltersCheck, MfsArb.getString(32));
      
      _patternFilterButton.addActionListener(this);
      _fileTypeButton.addActionListener(this);

      Insets labelInsets = new Insets(0, 0, 0, 0);
      Insets topInsets = new Insets(5, 0, 0, 0);
      add(srcLabel, gbc(0, 0, 2, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, labelInsets));
      add(_srcBox, gbc(0, 1, 2, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, topInsets));
      add(_srcCheck, gbc(0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, topInsets));
      add(_regExpCheck, gbc(1, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 25, 0, 0)));

      // The replace label and combo are added only when replacing; in find mode nothing occupies
      // their two rows, so GridBagLayout gives those rows no height.
      if (mfsi.isReplacing())
      {
        ResourceUtils.resLabel(_replaceTextLabel, _replaceTextBox.getEditor().getEditorComponent(),
                               MfsArb.getString(54));
        add(_replaceTextLabel, gbc(0, 3, 2, 1, 1, 0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, topInsets));
        add(_replaceTextBox, gbc(0, 4, 2, 1, 1, 0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, topInsets));
        _replaceTextBox.setEditable(true);
      }

      JPanel buttonPanel = new JPanel(new GridBagLayout());
      buttonPanel.add(_fileTypeButton, gbc(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(0, 0, 0, 0)));
      buttonPanel.add(_usePatternFiltersCheck, gbc(1, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(0, 40, 0, 0)));
      buttonPanel.add(_patternFilterButton, gbc(2, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(0, 5, 0, 0)));

      add(buttonPanel, gbc(0, 5, 2, 1, 1, 0,  GridBagConstraints.NORTHWEST,
                        GridBagConstraints.NONE, new Insets(10, 0, 10, 0)));


      add(_searchScopePanel, gbc(0, 6, 2, 6, 1, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, labelInsets));
      add(_optionsPanel, gbc(0, 13, 2, 5, 1, 0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.BOTH, labelInsets));

      // The history is loaded before selection so that the saved selected text can be matched
      // against it.
      MultiFileSearchDialog.populateComboBox(_srcBox, mfsi.getSearchTexts());
      String selText = mfsi.getSelectedSearchText();
      // The saved selection is restored only when auto-fill is off; with auto-fill on, the combo
      // keeps whatever populateComboBox left selected.
      if (!mfsi.isAutoFillSearchText() && (selText != null))
      {
        _srcBox.setSelectedItem(selText);
      }
      _srcCheck.setSelected(mfsi.isAutoFillSearchText());
      _regExpCheck.setSelected(mfsi.isRegExpEnabled());

      if (mfsi.isReplacing())
      {
        MultiFileSearchDialog.populateComboBox(_replaceTextBox, mfsi.getReplaceTexts());
        selText = mfsi.getSelectedReplaceText();
        // A null saved replace text leaves the combo at whatever populateComboBox selected.
        if (selText != null)
        {
          _replaceTextBox.setSelectedItem(selText);
        }
      }
      
      _usePatternFiltersCheck.setSelected(mfsi.isUsePatternFilters());
      new ItemSelectableTracker(_usePatternFiltersCheck,
                                new Component[] {_patternFilterButton});
      
      _initialized = true;
    }
  }


  public String getHelpID()
  {
    return HELP_TOPIC_ID;
  }

  /**
   * Returns the editor component rather than the combo so that keyboard focus lands in the
   * editable text field.
   */
  Component getDefaultFocusComponent()
  {
    return _srcBox.getEditor().getEditorComponent();
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    MultiFileSearchInfo mfsi =
      (MultiFileSearchInfo)_traversableContext.get(MultiFileSearchDialog.MULTIFILESEARCHINFO);
    // Both branches act on the info object found through the context saved in onEntry.
    if (source == _patternFilterButton)
    {
      JEWTDialog dlg = null;
      String title = MfsArb.getString(64);

      JDevDialogHeader header = new JDevDialogHeader();
      header.setHeaderTitle(MfsArb.getString(65));
      header.setHeaderDescription(MfsArb.getString(66));

      // The dialog edits a copy backed by a fresh HashStructure, so cancelling leaves
      // _patternFilters untouched.
      HashStructure data = HashStructure.newInstance();
      PatternFilters tempPF = PatternFilters.getInstance(data);
      _patternFilters.copyTo(tempPF);
      // PF object to the panel
      WorkingSetsEditor.setPatternFilters(_traversableContext, tempPF);
      // Must follow setPatternFilters so that the panel loads the copy, not the committed set.
      _filterPanel.onEntry(_traversableContext);
      dlg = OnePageWizardDialogFactory.
        createJEWTDialog(_filterPanel, _filterPanel, title, 7);
      dlg.setDialogHeader(header);
      dlg.setResizable(true);
      dlg.setCenterOver(this);
      dlg.pack();

      if (WizardLauncher.runDialog(dlg))
      {
        try
        {
          // A TraversalException from the panel is swallowed, so the edited copy is still
          // committed below.
          _filterPanel.onExit(_traversableContext);
        }
        catch (TraversalException ex)
        {
          // ignore, use filters
        }
        mfsi.setPatternFilters(tempPF);
        // Rebuilds a fresh structure whose "pattern-filters" list holds each filter's toStr form;
        // for example, two filters give a two-string list. Both _patternFilters and the info
        // object then use it, so the next click copies from this new set.
        HashStructure newData = HashStructure.newInstance();
        ListStructure lStructure = ListStructure.newInstance();
        PatternFilter[] pfilters = tempPF.getFilters();
        for (int i = 0; i < pfilters.length; i++)
        {
          lStructure.add(pfilters[i].toStr());
        }
        newData.putListStructure("pattern-filters", lStructure);
        _patternFilters = PatternFilters.getInstance(newData);
        mfsi.setPatternFiltersHashStructure(newData);
      }
      else
      {
        // reset the data
        WorkingSetsEditor.setPatternFilters(_traversableContext,
                                            _patternFilters);
      }
    }
    else if (source == _fileTypeButton)
    {
      // When the info object has no filter yet, a new one is created and stored only if the dialog
      // returns true; an existing filter is handed to the panel as is and not set again.
      boolean filterWasNull = false;
      FileTypeIncludeFilter ffilter = mfsi.getFileTypeIncludeFilter();
      if (ffilter == null)
      {
        ffilter = new FileTypeIncludeFilter();
        filterWasNull = true;
      }

      SearchFileFilterPanel fpanel =
        new SearchFileFilterPanel(ffilter);
      if (fpanel.showDialog(this) && filterWasNull)
      {
        mfsi.setFileTypeIncludeFilter(ffilter);
      }
    }
  }

  /**
   * Force 'whole word only' to be disabled when 'regular expressions' is selected.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Only _regExpCheck registers this listener, so SELECTED means regular expressions were turned
    // on; deselecting passes true to whole-word matching again.
    if (e.getStateChange() == ItemEvent.SELECTED)
    {
      _optionsPanel.setWholeWordOnly(false);
    }
    else
    {
      _optionsPanel.setWholeWordOnly(true);
    }
  }

  /**
   * Class to handle file-type setting in search mode
   */
  private static final class SearchFileFilterPanel
    extends FileTypeIncludeFilterPanel
  {
    SearchFileFilterPanel(FileTypeIncludeFilter filter)
    {
      super(filter, false);
    }

    /**
     * Keeps the superclass dialog but swaps in a search-specific header; a null dialog from the
     * superclass is returned unchanged.
     */
    protected JEWTDialog createDialog(Component parent)
    {
      JEWTDialog dialog = super.createDialog(parent);
      if (dialog == null)
      {
        return null;
      }
      
      // replace title and description
      JDevDialogHeader dialogHeader = new JDevDialogHeader();
      dialogHeader.setHeaderTitle(MfsArb.getString(67));
      dialogHeader.setHeaderDescription(MfsArb.getString(68));
      
      dialog.setDialogHeader(dialogHeader);
      return dialog;
    }
  }
}
