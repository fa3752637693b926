/*
 * Builds the Swing page of the implement-interface wizard: a row naming the target class, a
 * multi-select interface browser, and a Javadoc checkbox. initializeFromState fills the controls
 * from an ImplementIfaceModel, and validateAndWriteToState copies the user's choices back into
 * that same model. The model is passed in as a BaliWizardState and cast, so any other state type
 * fails with a ClassCastException.
 */
package oracle.jdevimpl.wizard.iface;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.resource.WizardsArb;

public class ImplementIfacePanel extends JPanel implements BaliWizardPanel
{
  JCheckBox copyJavadoc = new JCheckBox();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel lblClass = new JLabel();
  JLabel lblActiveClass = new JLabel();
  JComboBox cmbClass = new JComboBox();
  ClassPackageBrowserV2 ifaceList = new ClassPackageBrowserV2();


  /**
   * Any exception from jbInit is printed and swallowed, so the panel can come up only partly
   * built.
   */
  public ImplementIfacePanel()
  {
    try
    {
      jbInit();
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception
  {
    ResourceUtils.resButton(copyJavadoc,
                            WizardsArb.getString( 172 ));
    ResourceUtils.resLabel(lblClass, cmbClass,
                           WizardsArb.getString( 167 ));

    this.setLayout(gridBagLayout1);
    // -1 is GridBagConstraints.RELATIVE, so each component goes into the first free row of its
    // columns. GridBagLayout skips invisible components, and exactly one of lblActiveClass and
    // cmbClass is made visible in initializeFromState, so that one sits in row 0 next to lblClass.
    int y = -1;

    this.add(lblClass,
             new GridBagConstraints(0, y, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 5), 0, 0));
    this.add(lblActiveClass,
             new GridBagConstraints(1, y, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(cmbClass,
             new GridBagConstraints(1, y, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(ifaceList,
             new GridBagConstraints(0, y, 2, 1, 1.0, 1.0,
                                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                    new Insets(10, 0, 3, 0), 0, 0));
    this.add(copyJavadoc,
             new GridBagConstraints(0, y, 2, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
  }

  public void initializeFromState( BaliWizardState state )
  {
    ImplementIfaceModel model = (ImplementIfaceModel)state;

    ComboBoxModel cbModel = model.getClassList();

    // With exactly one candidate class there is nothing to choose, so its name is shown as fixed
    // text and the label's mnemonic is pointed at that text instead of the combo box.
    boolean oneClassOnly = cbModel.getSize() == 1;

    if( oneClassOnly )
    {
      lblActiveClass.setText( cbModel.getElementAt( 0 ).toString() );
      ResourceUtils.resLabel(lblClass, lblActiveClass,
                             WizardsArb.getString(168));
    }

    lblActiveClass.setVisible( oneClassOnly );
    cmbClass.setVisible( !oneClassOnly );

    // getClassList builds its model only on the first call, so this is the same model already read
    // above. Setting it even when the combo is hidden keeps the selected class available for the
    // commit.
    cmbClass.setModel( model.getClassList() );

    // browse interfaces
    ifaceList.setMode( 2 );
    ifaceList.setJavaManager( model.getJavaManager() );
    ifaceList.setFilter( model );
    ifaceList.setMultiSelect( true );

    copyJavadoc.setSelected( model.isCopyJavadoc() );
  }

  public boolean validateAndWriteToState( BaliWizardState state )
  {
    ImplementIfaceModel model = (ImplementIfaceModel)state;

    // Only qualified names are stored here; the model resolves each one through its JavaManager
    // and silently drops names it cannot find. This method always returns true, so the page never
    // blocks the commit.
    model.setInterfaceList( ifaceList.getSelectedItems() );
    model.setCopyJavadoc( copyJavadoc.isSelected() );

    return true;
  }

  protected Component getInitialFocus()
  {
    return ifaceList.getInitialFocusComponent();
  }

  protected ClassPackageBrowserV2 getClassTree()
  {
    return ifaceList;
  }
}
