/*
 * Wizard page where the user picks an existing bean and gets a BeanInfo class named after it.
 * jbInit builds a three-column grid of label, field and browse button per row. initializeFromState
 * then binds the pickers to the BeanInfoBuilderModel's bean list, validator and superclass model,
 * and selects the first bean. Each change in the bean picker runs updateSelection, which fills the
 * read-only class name and the package and turns the dialog's OK button on or off.
 * validateAndWriteToState copies package and class name into the model and, on success, drops the
 * references taken from it.
 */
package oracle.jdeveloper.builder.bean;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.MutableComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.cls.AttributePanel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.ClassBuilderPanel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.controls.ClassPicker;
import oracle.jdeveloper.controls.PackagePopup;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Wizard panel for getting the package name and class name for the Bean Info
 * class being built.
 *
 */
public class BeanInfoBuilderPanel extends JPanel implements BaliWizardPanel,
                                                            ItemListener {
    protected GridBagLayout mainLayout = new GridBagLayout();
    protected JWrappedLabel topLabel = new JWrappedLabel();
    protected JLabel clsLabel = new JLabel();
    protected JTextField clsField = new JTextField();
    protected JLabel pkgLabel = new JLabel();
    protected PackagePopup pkgPopup = new PackagePopup();
    protected JButton pkgBrowse = new JButton();
    protected JLabel baseLabel = new JLabel();
    protected ClassPicker basePanel = new ClassPicker();
    protected JButton baseBrowse = new JButton();
    protected AttributePanel attrPanel = new AttributePanel();

    protected JLabel beanLabel = new JLabel();
    protected ClassPicker beanPicker = new ClassPicker();
    protected JButton beanBrowse = new JButton();

    /**
     * Shared with the model's bean list; set in initializeFromState and cleared after a successful
     * write.
     */
    private MutableComboBoxModel beanModel;

    private BeanInfoBuilderModel savedState;

    /**
     * Dialog whose OK button tracks whether a bean is selected; set in initializeFromState and
     * cleared after a successful write.
     */
    private transient JEWTDialog _dlg;

    public BeanInfoBuilderPanel() {
        // Layout errors are printed rather than thrown, so the panel is still created, possibly
        // incomplete.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Every selection change in the bean picker comes back through itemStateChanged to
        // updateSelection.
        beanPicker.addItemListener(this);

        // The class name is derived from the selected bean and is not editable.
        clsField.setEnabled(false);

        //lay out first text field "Class Name"
        ResourceUtils.resLabel( clsLabel, clsField, BuilderArb.getString( 6 ) );

        //lay out second text field "Package Name"
        ResourceUtils.resLabel( pkgLabel, pkgPopup, BuilderArb.getString( 7 ));

        ResourceUtils.resButton( pkgBrowse, BuilderArb.getString( 11 ));
        // Each browse button forwards its clicks to the popup or picker beside it, which does the
        // browsing.
        pkgBrowse.addActionListener(pkgPopup);

        ResourceUtils.resLabel( baseLabel, basePanel, BuilderArb.getString( 9 ) );
        baseBrowse.addActionListener( basePanel );
        ResourceUtils.resButton( baseBrowse, BuilderArb.getString( 12 ));

        ResourceUtils.resLabel( beanLabel, beanPicker,
                                BuilderArb.getString(49));

        beanBrowse.addActionListener( beanPicker );
        ResourceUtils.resButton( beanBrowse, BuilderArb.getString( 50 ));

        //Grid Bag layout with 3 columns
        this.setLayout( mainLayout );

        // GridBagLayout stores a clone of each constraints object, insets included, so later edits
        // to these two Insets only affect rows added after them.
        Insets gridInsets = new Insets( 0, 0, 5, 0 );
        Insets onCenterInsets = new Insets( 0, 8, 5, 8 );

        //TEXT INPUT PANEL
        //bean picker panel
        this.add( beanLabel, new GridBagConstraints
                  ( 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, gridInsets, 0, 0));
        this.add( beanPicker, new GridBagConstraints
                  (1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.HORIZONTAL, onCenterInsets, 0, 0));
        this.add( beanBrowse, new GridBagConstraints
                  (2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.NONE, gridInsets, 0, 0));
        //class name panel
        this.add( clsLabel, new GridBagConstraints
                  ( 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, gridInsets, 0, 0));
        this.add( clsField, new GridBagConstraints
                  (1, 2, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.HORIZONTAL, onCenterInsets, 0, 0));

        //package panel
        this.add( pkgLabel, new GridBagConstraints
                  ( 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, gridInsets, 0, 0));
        this.add( pkgPopup, new GridBagConstraints
                  (1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.HORIZONTAL, onCenterInsets, 0, 0));
        this.add( pkgBrowse, new GridBagConstraints
                  (2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.NONE, gridInsets, 0, 0));
        //superclass panel
        gridInsets.bottom = 0;
        onCenterInsets.bottom = 0;
        this.add( baseLabel, new GridBagConstraints
                  ( 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, gridInsets, 0, 0));
        this.add( basePanel, new GridBagConstraints
                  (1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.HORIZONTAL, onCenterInsets, 0, 0));
        this.add( baseBrowse, new GridBagConstraints
                  (2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                   GridBagConstraints.NONE, gridInsets, 0, 0 ));

        //ATTRIBUTE PANEL
        gridInsets.top = 8;
        // Spans all three columns and takes all spare width and height (weights 1.0), with an
        // 8-pixel gap above from the top inset set just before.
        this.add( attrPanel, new GridBagConstraints
                  ( 0, 5, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, gridInsets, 0, 0 ));
    }

    /**
     * Needs beanModel and _dlg, which only initializeFromState sets. A selected name such as
     * a.b.Widget yields package a.b and class WidgetBeanInfo and enables OK; with nothing selected
     * the class field shows a resource message and OK is disabled, so the wizard cannot finish
     * without a bean.
     */
    private void updateSelection() {
        Object sel = beanModel.getSelectedItem();
        if ( sel != null ) {
            String beanName = sel.toString();
            // The BeanInfo goes in the bean's package, where the Introspector looks for it; each
            // selection replaces whatever the user typed.
            pkgPopup.setText( JotNames.getPackageFromFullClassName(beanName) );
            clsField.setText( JotNames.getShortClassName(beanName) + "BeanInfo" );
            _dlg.setOKButtonEnabled( true );
        } else {
            clsField.setText(BuilderArb.getString( 51 ));
            _dlg.setOKButtonEnabled( false );
        }
    }

    /**
     * Initialize the panel from the model.
     */
    public void initializeFromState( BaliWizardState theState ) {
        savedState = (BeanInfoBuilderModel)theState;
        Project proj = savedState.getProject();

        // _dlg and beanModel are assigned before the picker gets its model and a first selection
        // is made, because that selection may fire an item event into updateSelection, which uses
        // both.
        _dlg = savedState.getBuilderDialog();
        _dlg.setInitialFocus( beanPicker );

        beanModel = savedState.getBeanModel();
        beanModel.addListDataListener(new ListDataListener() {
        	public void intervalAdded(ListDataEvent e) {
        	}
        	
        	public void intervalRemoved(ListDataEvent e) {
        	}
        	
        	public void contentsChanged(ListDataEvent e) {
			}
        });
        beanPicker.setModel( beanModel );
        beanPicker.setProject( proj );
        beanPicker.setValidator( savedState.getBeanValidator() );
        // Preselects the first listed bean; with an empty list nothing is selected and
        // updateSelection disables OK.
        if (beanModel.getSize() > 0) {
            beanModel.setSelectedItem( beanModel.getElementAt(0) );
        }
        updateSelection();

        if (!savedState.hasAttributes()) {
            attrPanel.setVisible(false);
        }

        // One combo model from the class-builder state backs both the attribute panel and the
        // superclass picker, so they share one list and one selection.
        MutableComboBoxModel model = savedState.getModel();
        attrPanel.setModel( model );

        //This is the base class name picker
        basePanel.setModel( model );

        //Set initial base class selection to the default type.
        Object base = savedState.getDefaultType();
        // Skipped when the state offers no default type, which leaves the model's current
        // selection in place.
        if ( base != null ) {
            model.setSelectedItem( base );
        }

        //This is the Package popup
        pkgPopup.setProject( proj );

        //This is the Base class info PickerPanel
        basePanel.setProject( proj );
        // Superclass choices are checked by the shared class validator, which is given the package
        // popup as well as the state.
        basePanel.setValidator( new ClassBuilderPanel.ClassValidator(
                                savedState, pkgPopup ) );
        basePanel.setEncoder( savedState );
    }

    /**
     * validate and write the results to the model
     */
    public boolean validateAndWriteToState( BaliWizardState theState ) {
        // The cast assumes the wizard passes the same BeanInfoBuilderModel. Returns true only when
        // both setters accept their values.
        BeanInfoBuilderModel state = (BeanInfoBuilderModel)theState;
        boolean result = false;

        // Package and class name are trimmed, so surrounding spaces never reach the model; null
        // passes through untrimmed.
        String pkgName = pkgPopup.getPackage();
        if ( pkgName != null ) {
            pkgName = pkgName.trim();
        }
        String clsName = clsField.getText();
        if ( clsName != null ) {
            clsName = clsName.trim();
        }
        try
        {
            // setPackage runs before setClassName, so a bad package is reported even when the
            // class name is also bad.
            state.setPackage( pkgName );
            state.setClassName( clsName );

            // Reached only after both setters succeed: the picker stops using the state as
            // validator and encoder, and the dialog and bean model are released.
            basePanel.setValidator( null );
            basePanel.setEncoder( null );
            _dlg = null;
            beanModel = null;

            result = true;
        }
        catch (ClassBuilderModel.IllegalPackageNameException ipn) {
            state.reportError(BuilderArb.format(30,
                                                pkgName,
                                                BuilderArb.getString
                                                ( 32)));
            pkgPopup.requestFocus();
        }
        catch (ClassBuilderModel.IllegalClassNameException icn) {
            state.reportError(BuilderArb.format(30,
                                                clsName,
                                                BuilderArb.getString
                                                ( 31)));
            clsField.requestFocus();
        }
        catch (ClassBuilderModel.DuplicateClassException dc) {
            // No error is reported here; focus only moves back to the class name.
            clsField.requestFocus();
        }
        return result;
    }

    /* notify the picker that the bean selection has changed.
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent event) {
        updateSelection();
    }

}
