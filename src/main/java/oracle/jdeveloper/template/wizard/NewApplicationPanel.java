/*
 * A wizard page that collects where a new application is created, its root package and which
 * application template to use, and checks and stores those choices when the user leaves the page.
 * The constructor fills in a unique default application location, loads the valid templates into a
 * sorted list with a custom two-line renderer, and lays out the controls. Selection changes in the
 * template list are reported to registered listeners as property changes carrying the old and new
 * template. On exit the location and package are validated and written into the wizard's data
 * context, which onEntry later checks to decide whether to regenerate the default location.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;
import java.util.Comparator;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ide.Ide;
import oracle.ide.config.SettingsFieldCustomizations;
import oracle.ide.config.SettingsPageCustomizationHelper;
import oracle.ide.config.SettingsUIRegistry;
import oracle.ide.controls.SortedListModel;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.NewWorkspacePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.Colors;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.TemplateManager;

final class NewApplicationPanel extends JPanel implements WizardTraversable {

  private static final String HELP_ID = "f1_idednewapplication_html";
  private static final String PAGE_ID =
    "/jdeveloper/wizard/apptemplate/NewApplicationPanel";
  private static final String APP_TEMPLATE_FIELDS = "AppTemplateFields";
  private static final String PACKAGE_PREFIX_FIELD = "PackagePrefix";

  /**
   * Holds the directory and file fields; the name prompt, overwrite setting and default values are
   * all pushed into it from this class.
   */
  private final NewWorkspacePanel _workspacePanel =
    new NewWorkspacePanel(false, false, true);
  private SettingsPageCustomizationHelper _customizationHelper;
  private final JLabel _applicationPackageRootLabel = new JLabel();
  private final JTextField _applicationPackageRootTextField =
     new JTextField();
  private final JLabel _applicationTypeLabel = new JLabel();
  private final JList _applicationTemplateList = new JList();
  private final JScrollPane _applicationTypeScrollPane = new JScrollPane();
  private transient String _defaultApplicationName;
  /**
   * The template list index the selection listener last saw; starts at 0, so selecting row 0 in
   * updateApplicationTypes does not fire a change.
   */
  private int _applicationTypeListIndex;
  private static final String TEMPLATE_LIST_INDEX_PROPERTY = "selected-list-index";
  private transient PropertyChangeSupport propertyChangeSupport =
    new PropertyChangeSupport(this);
  /**
   * Stays hidden while the template list is shown; when the list is hidden it takes the vertical
   * weight so the remaining fields stay at the top.
   */
  private Box _spacer = Box.createVerticalBox();

  /**
   * The settings helper is obtained and field ids are assigned before anything else, because the
   * getCustomized methods look customizations up by those ids; the list and its label share one
   * id.
   */
  NewApplicationPanel() {
    HelpSystem.getHelpSystem().registerTopic(this, HELP_ID);
    _customizationHelper = SettingsUIRegistry.getHelper(this, PAGE_ID);
    _customizationHelper.setFieldId(_applicationTemplateList, APP_TEMPLATE_FIELDS);
    _customizationHelper.setFieldId(_applicationTypeLabel, APP_TEMPLATE_FIELDS);
    _customizationHelper.setFieldId(_applicationPackageRootTextField,
                                    PACKAGE_PREFIX_FIELD);

    ResourceUtils.resLabel(_applicationPackageRootLabel,
                           _applicationPackageRootTextField,
                           TemplateWizardArb.getString(33));
    ResourceUtils.resLabel(_applicationTypeLabel,
                           _applicationTemplateList,
                           TemplateWizardArb.getString(35));
    _workspacePanel.setFilePrompt(TemplateWizardArb.getString(32));
    _workspacePanel.getNewFilePanel().setCanOverwriteOpenNodes(true);

    // initFilePanel runs here before setDefaultApplicationName can be called, so this first
    // default name always comes from the resource string; onEntry may regenerate it later.
    initFilePanel();
    _applicationTemplateList.setBorder(null);
    _applicationTemplateList.setCellRenderer(new TemplateListRenderer());
    _applicationTypeScrollPane.setHorizontalScrollBarPolicy(
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    _applicationTypeScrollPane.getViewport().add(_applicationTemplateList);
    _spacer.setVisible(false);
    updateApplicationTypes();
    // Grid rows 0, 2, 3, 4, 7 and 8 leave gaps that GridBagLayout ignores, so the components stack
    // in this order; the scroll pane and the spacer are the only rows with vertical weight.
    setLayout(new GridBagLayout());
    add(_workspacePanel,
      new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                             0, 0));
    add(_applicationPackageRootLabel,
      new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL,
                             new Insets(10, 0, 2, 0), 0, 0));
    add(_applicationPackageRootTextField,
      new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL,
                             new Insets(0, 0, 0, 0), 0, 0));
    add(_applicationTypeLabel,
      new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.HORIZONTAL,
                             new Insets(10, 0, 2, 0), 0, 0));
    add(_applicationTypeScrollPane,
      new GridBagConstraints(0, 7, 2, 1, 1.0, 1.0,
                             GridBagConstraints.WEST,
                             GridBagConstraints.BOTH,
                             new Insets(0, 0, 0, 0), 0, 0));
    add(_spacer,
                new GridBagConstraints(0, 8, 2, 1, 0.0, 1.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.BOTH,
                                   new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Returns the value customized for the template-list field id, or null when there is no
   * customization or it has no value.
   */
  String getCustomizedTemplateName() {
    String customizedTemplateName = null;
    SettingsFieldCustomizations fieldCustomizations =
      _customizationHelper.getCustomizations(APP_TEMPLATE_FIELDS);
    if (fieldCustomizations != null) {
      if (fieldCustomizations.getValue() != null) {
        customizedTemplateName = fieldCustomizations.getValue();
      }
    }
    return customizedTemplateName;
  }

  /**
   * Same lookup as getCustomizedTemplateName but for the package-prefix field id; null means
   * nothing was customized.
   */
  String getCustomizedPackageRoot() {
    String customizedPackageRoot = null;
    SettingsFieldCustomizations fieldCustomizations =
      _customizationHelper.getCustomizations(PACKAGE_PREFIX_FIELD);
    if (fieldCustomizations != null) {
      if (fieldCustomizations.getValue() != null) {
        customizedPackageRoot = fieldCustomizations.getValue();
      }
    }
    return customizedPackageRoot;
  }

  Component getDefaultFocusComponent() {
    return _workspacePanel.getNewFilePanel().getDefaultFocusComponent();
  }

  NewWorkspacePanel getWorkspacePanel() {
    return _workspacePanel;
  }

  JTextField getFileField() {
    return _workspacePanel.getNewFilePanel().getFileField();
  }

  JTextField getDirectoryField() {
    return _workspacePanel.getNewFilePanel().getDirectoryField();
  }

  JTextField getPackageField() {
    return _applicationPackageRootTextField;
  }

  JComboBox getApplicationTypeComboBox() {
    return null;
  }

  // Gives access to the list of application templates from outside this class.
  JList getApplicationTypeList() {
    return _applicationTemplateList;
  }

  URL getApplicationURL() throws TraversalException {
    return _workspacePanel.getNewFilePanel().getFileURL();
  }

  /**
   * Surrounding whitespace is trimmed, so "  com.acme " comes back as "com.acme"; onExit validates
   * and stores this trimmed form.
   */
  String getPackageRoot() {
    String applicationPackageRoot =
      _applicationPackageRootTextField.getText().trim();
    return applicationPackageRoot;
  }

  void setPackageRoot(String packageRoot) {
    _applicationPackageRootTextField.setText(packageRoot);
  }

  /**
   * Hiding the label and list together and showing the spacer keeps the layout from collapsing
   * upward, since the spacer takes over the vertical weight.
   */
  void setApplicationTypesVisible(boolean visible) {
    _applicationTypeLabel.setVisible(visible);
    _applicationTypeScrollPane.setVisible(visible);
    _spacer.setVisible(!visible);
  }

  /**
   * Matches by toString, the same text setActiveTemplateName compares against.
   */
  String getActiveTemplateName() {
    Object selectedItem = _applicationTemplateList.getSelectedValue();
    return selectedItem != null ? selectedItem.toString() : null;
  }

  /**
   * The index is passed straight to the list and then scrolled toward the middle of the viewport.
   */
  void setActiveTemplate(int num) {
    _applicationTemplateList.setSelectedIndex(num);
    centerListSelection(num);
  }

  /**
   * Selects the first element whose toString equals the name; a null name or one not in the model
   * leaves the current selection as it is.
   */
  void setActiveTemplateName(String templateName) {
    if (templateName != null) {
      ListModel listModel = _applicationTemplateList.getModel();
      for (int i = 0; i < listModel.getSize(); i++) {
        if (templateName.equals(listModel.getElementAt(i).toString())) {
          _applicationTemplateList.setSelectedIndex(i);
          centerListSelection(i);
          return;
        }
      }
    }
  }

  ApplicationTemplate getApplicationTemplate() {
    return (ApplicationTemplate)_applicationTemplateList.getSelectedValue();
  }

  void setDefaultApplicationName(String applicationName) {
    _defaultApplicationName = applicationName;
  }

  /**
   * Picks a base directory, generates a name that does not yet exist there, and splits the result
   * into the directory field (its parent) and the file field (its last name with ".jws" appended).
   */
  private void initFilePanel() {

    Workspaces workspaces = Ide.getWorkspaces();

    // First see if the workspaces object has a work directory it recommend the user use
    URL workDirURL = workspaces.getWorkDirectory();

    // If workspaces doesn't have a work directory, use the Ide's default one
    if (workDirURL == null) {
      workDirURL = URLFactory.newDirURL(Ide.getWorkDirectory());
    }

    // Generate a default workspace name
    DefaultNameGenerator nameGen = getApplicationNameGenerator();
    URL appDirURL = URLFactory.newUniqueURL(workDirURL, nameGen);
    // Set the directory and file fields with the defaults
    _workspacePanel.setDirectoryURL(URLFileSystem.getParent(appDirURL));
    _workspacePanel.setFileName(URLFileSystem.getFileName(appDirURL) +
                                ".jws");

  }

  /**
   * A caller-supplied default name is used only when it is non-empty and differs from the resource
   * default; otherwise the resource default is used, each with a different third argument to the
   * generator.
   */
  private DefaultNameGenerator getApplicationNameGenerator() {
    String name = TemplateWizardArb.getString(38);
    if (ModelUtil.hasLength(_defaultApplicationName) && !ModelUtil.areEqual(name,
                                                                            _defaultApplicationName)) {
      return new DefaultNameGenerator(_defaultApplicationName, null, -1);
    } else {
      return new DefaultNameGenerator(name, null, 1);
    }
  }

  /**
   * Builds a sorted model from the templates that report isValid, tries to reselect a template
   * with the same name as the previous selection, installs a selection listener that fires
   * property changes, then selects and centers a row.
   */
  private void updateApplicationTypes() {
    TemplateManager templateManager = TemplateManager.getInstance();
    List<ApplicationTemplate> applicationTemplates =
      templateManager.getApplicationTemplates();
    SortedListModel model = new SortedListModel();
    model.setComparator(ObjectComparator.INSTANCE);
    ApplicationTemplate selectedTemplate = null;
    // When called from the constructor the list still has its empty default model, so this is null
    // and the code falls through to selecting index 0.
    ApplicationTemplate oldSelectedTemplate = getApplicationTemplate();
    // Invalid templates are skipped entirely, so they are neither shown nor eligible for
    // reselection; the first valid template with a matching name wins.
    for (ApplicationTemplate appTemplate : applicationTemplates) {
      if (appTemplate.isValid()) {
        model.addElement(appTemplate);
        if (selectedTemplate == null && oldSelectedTemplate != null &&
            appTemplate.getName().equals(oldSelectedTemplate.getName())) {
          selectedTemplate = appTemplate;
        }
      }
    }
    _applicationTemplateList.setModel(model);
    // add listener to the applicationTemplateList.
    _applicationTemplateList.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          // Events fired while a selection is still adjusting are ignored, so a drag across rows
          // reports only the final row.
          if (!e.getValueIsAdjusting()) {
            //get the new and old list index
            int index =
              _applicationTemplateList.getSelectedIndex(); //this is the new list index
            if (_applicationTypeListIndex != index) {
              ApplicationTemplate oldTemplate;
              int oldIndex = _applicationTypeListIndex;
              _applicationTypeListIndex = index;
              // The old value is looked up by the previous index in the current model, so
              // listeners receive template objects rather than the index numbers the property name
              // suggests.
              oldTemplate =
                  (ApplicationTemplate)_applicationTemplateList.getModel().getElementAt(oldIndex);
              propertyChangeSupport.firePropertyChange(TEMPLATE_LIST_INDEX_PROPERTY,
                                                       oldTemplate,
                                                       getApplicationTemplate());
            }
          }
        }
      });
    // With no valid templates nothing is selected and getApplicationTemplate stays null.
    if (model.size() > 0) {
      if (selectedTemplate != null) {
        _applicationTemplateList.setSelectedValue(selectedTemplate, true);
      } else {
        _applicationTemplateList.setSelectedIndex(0);
      }
      int i = _applicationTemplateList.getSelectedIndex();
      centerListSelection(i);
    }
  }

  /**
   * Scrolls so the given row sits in the vertical middle of the viewport, deferred with
   * invokeLater so cell bounds and view size reflect the layout. Example with view y=100, height
   * 200 and a 40-high row at y=250: relative y is 150, centerY is 80, the target rect moves to
   * y=330, and scrolling it into view puts the view at 170, leaving the row 80 pixels from the
   * top.
   */
  private void centerListSelection(int row) {
    final int row2 = row;
    Runnable runnable = new Runnable() {
      public void run() {
        Rectangle rowBounds =
            _applicationTemplateList.getCellBounds(row2, row2);
        Rectangle viewRect =
            _applicationTypeScrollPane.getViewport().getViewRect();
        rowBounds.setLocation(rowBounds.x - viewRect.x,
                              rowBounds.y - viewRect.y);
        int centerX = (viewRect.width - rowBounds.width) / 2;
        int centerY = (viewRect.height - rowBounds.height) / 2;
        // For a row above the middle the offset is negated. Example: row at y=120 in the same view
        // gives relative y 20 < 80, so the rect moves to y=40 and the view scrolls up to 40, again
        // leaving the row 80 pixels down.
        if (rowBounds.y < centerY) {
          centerY = -centerY;
        }
        rowBounds.translate(centerX + viewRect.x, centerY + viewRect.y);
        _applicationTemplateList.scrollRectToVisible(rowBounds);
      }
    };
    SwingUtilities.invokeLater(runnable);
  }

  public Component getComponent() {
    return this;
  }

  /**
   * Regenerates the default location only while the context holds no application URL, so once
   * onExit has stored one, returning to this page keeps the user's values.
   */
  public void onEntry(TraversableContext dataContext) {
    if (TemplateWizardUtil.getApplicationURL(dataContext) == null) {
      initFilePanel();
    }
  }

  /**
   * Clears the file panel's URL cache, reads the URL and validates the trimmed package; on failure
   * focus moves to the offending field before the TraversalException propagates, which keeps the
   * wizard on this page. Only after both checks pass are the values stored, and any error while
   * storing is rethrown as a TraversalException with its message.
   */
  public void onExit(TraversableContext dataContext) throws TraversalException {
    _workspacePanel.getNewFilePanel().resetURLCache();
    URL appURL;
    try {
      appURL = getApplicationURL();
    } catch (TraversalException e) {
      getFileField().requestFocus();
      throw e;
    }
    String appPkg = getPackageRoot();
    if (!IdeUtil.isPackageIdentifier(appPkg)) {
      getPackageField().requestFocus();
      throw new TraversalException(TemplateWizardArb.format(39,
                                                            appPkg));
    }
    try {
      TemplateWizardUtil.setApplicationURL(appURL, dataContext);
      TemplateWizardUtil.setApplicationPackage(getPackageRoot(), dataContext);

    } catch (Exception e) {
      throw new TraversalException(e.getMessage());
    }
  }

  /**
   * This page has no changes to commit, so commitWizardChanges below is left empty.
   */
  public boolean mustCommitWizardChanges(TraversableContext dataContext) {
    return false;
  }

  public void commitWizardChanges(Project project, Workspace workspace,
                                  TraversableContext dataContext) {
  }

  public Object getExitTransition() {
    return null;
  }

  public String getHelpID() {
    return HELP_ID;
  }

  //Adds the property change listener.
  void addTemplatePropertyChangeListener(PropertyChangeListener listener) {
    propertyChangeSupport.addPropertyChangeListener(TEMPLATE_LIST_INDEX_PROPERTY,
                                                    listener);
  }

  //removes the property change listener.
  void removeTemplatePropertyChangeListener(PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(TEMPLATE_LIST_INDEX_PROPERTY,
                                                       listener);
  }

  /**
   * Used by the sorted list model to order the templates.
   */
  private static final class ObjectComparator implements Comparator {

    public static final ObjectComparator INSTANCE = new ObjectComparator();

    /**
     * If the two objects are instances of {@link Comparable}, compare them
     * directly.  Otherwise, compare their {@link Object#toString} values.
     */
    public int compare(final Object o1, final Object o2) {
      if (o1 instanceof Comparable && o2 instanceof Comparable) {
        return ((Comparable)o1).compareTo(o2);
      } else {
        // Any pair where one side is not Comparable falls back to string order, e.g. "Alpha" sorts
        // before "Beta".
        return o1.toString().compareTo(o2.toString());
      }
    }

  }

  /**
   * Renders each template as a bold-when-selected name with an icon over a wrapped description,
   * reusing this single panel for every row.
   */
  private static final class TemplateListRenderer extends JPanel implements
                                                                     ListCellRenderer {

    // Style constants
    private final Color descriptionForegroundColor = Colors.HINT_TEXT;
    /**
     * Background for the selected row; unselected rows alternate between white and the banding
     * color below.
     */
    private final Color selectionHighlightColor = new Color(216, 236, 253);
    private final Color bandingBackgroundColor = new Color(250, 250, 250);

    private final Border paddedItemBorder =
      BorderFactory.createEmptyBorder(5, 5, 5, 5);
    private final Border descriptionBorder =
      BorderFactory.createEmptyBorder(0, 20, 0, 5);
    /**
     * A one-pixel gray line above and below the item, inside which the same padding as unselected
     * items is kept, so selecting a row does not shift its text.
     */
    private final Border topAndBottomBorder =
      BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0,
                                                                         1,
                                                                         0,
                                                                         new Color(204,
                                                                                   204,
                                                                                   204)),
                                         paddedItemBorder);

    // UI Components
    private final JLabel _header;
    private final JTextArea _description;
    private final GridBagConstraints _constraints;
    private AccessibleContext _accessibleContext;

    private TemplateListRenderer() {
      super(new GridBagLayout());
      _header = new JLabel();
      _description = new JTextArea();
      _constraints = new GridBagConstraints();
      _description.setBorder(descriptionBorder);
      _description.setEditable(false);
      _description.setOpaque(false);
      _description.setLineWrap(true);
      _description.setWrapStyleWord(true);
      _description.setForeground(descriptionForegroundColor);
      _constraints.gridx = 0;
      _constraints.weightx = 0.2;
      _constraints.fill = GridBagConstraints.HORIZONTAL;
      _constraints.insets = new Insets(0, 0, 0, 5);
      add(_header, _constraints);
      // gridx 0 with the default relative gridy places the description directly under the header;
      // its vertical weight lets it take the height left over by wrapping.
      _constraints.gridx = 0;
      _constraints.gridwidth = 2;
      _constraints.weighty = 1.0;
      _constraints.weightx = 0.8;
      _constraints.fill = GridBagConstraints.BOTH;
      add(_description, _constraints);
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected,
                                                  boolean cellHasFocus) {

      // Only template values update the panel; any other value leaves it showing whatever was
      // rendered last.
      if (value instanceof ApplicationTemplate) {
        ApplicationTemplate template = (ApplicationTemplate)value;
        _header.setIcon(OracleIcons.getIcon("application.png"));
        _header.setText(template.getName());
        _header.setFont(_header.getFont().deriveFont(isSelected ?
                                                     Font.BOLD : Font.PLAIN));
        _description.setText(template.getDescription());
        _description.setForeground(isSelected ?
                                   SystemColor.controlText :
                                   descriptionForegroundColor);
        // Outline the item if selected
        if (isSelected) {
          setBorder(topAndBottomBorder);
        } else {
          setBorder(paddedItemBorder);
        }
        // Banded background color (Highlight selection)
        Color bgcolor =
          index % 2 == 0 ? SystemColor.WHITE : bandingBackgroundColor;
        setBackground(isSelected ? selectionHighlightColor : bgcolor);
        // Width
        int cellWidth = list.getVisibleRect().width;
        // A zero width means the list is not yet visible, in which case no sizing is done.
        if (cellWidth > 0) {
          // Laid out at the cell's width, so the row is as tall as the wrapped description.
          setSize(cellWidth, Short.MAX_VALUE);
          doLayout();
          // Fixing the list's cell width to its visible width keeps rows from growing wider than
          // the viewport, which has no horizontal scroll bar; it is set only when it changes.
          if (list.getFixedCellWidth() != cellWidth) {
            list.setFixedCellWidth(cellWidth);
          }
        }
      }
      return this;
    }

    /**
     * Created lazily on first request and then reused.
     */
    public AccessibleContext getAccessibleContext() {
      if (_accessibleContext == null)
        _accessibleContext = new AccessibleTemplateListRenderer();
      return _accessibleContext;
    }

    private class AccessibleTemplateListRenderer extends JComponent.AccessibleJComponent {

      private AccessibleTemplateListRenderer() {
        super();
      }

      /**
       * Joins the name and description so assistive tools read the whole row as one item.
       */
      public String getAccessibleName() {
        return (_header.getText() + " " + _description.getText());
      }

      public AccessibleRole getAccessibleRole() {
        return AccessibleRole.LIST_ITEM;
      }

      /**
       * Adds the focused state to the inherited set only while this renderer panel is the focus
       * owner.
       */
      public AccessibleStateSet getAccessibleStateSet() {
        AccessibleStateSet states = super.getAccessibleStateSet();
        if (isFocusOwner()) {
          states.add(AccessibleState.FOCUSED);
        }
        return states;
      }
    }
  }

}
