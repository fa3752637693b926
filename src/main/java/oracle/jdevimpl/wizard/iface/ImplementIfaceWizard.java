/*
 * Registers the implement-interface command, offers its menu item only in a code editor showing a
 * Java source node, and runs the wizard in a dialog. invoke builds the state through buildState,
 * which validates the context and shows an error instead of opening the dialog when the file
 * cannot be used. buildDialog wraps a fresh ImplementIfacePanel. Action events from its class tree
 * arrive at actionPerformed and commit the wizard.
 */
package oracle.jdevimpl.wizard.iface;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.SizeKeeperCallback;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.MenuSpec;
import oracle.ide.wizard.WizardManager;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.resource.WizardsArb;

public class ImplementIfaceWizard extends BaliWizard
                                  implements ActionListener, Addin,
                                             Controller, DynamicMenuListener
{
  public static final String IMPLEMENT_INTERFACE_CMD = "ImplementIfaceWizard.SHOW_DIALOG_CMD";
  /**
   * Ide.findOrCreateCmdID returns the same id for the same command string, so repeated loads share
   * one command id.
   */
  public static final int IMPLEMENT_INTERFACE_CMD_ID = Ide.findOrCreateCmdID( IMPLEMENT_INTERFACE_CMD );

  public ImplementIfaceWizard()
  {
    super();
    wizName = WizardsArb.getString( 164 );
  }

  public void initialize()
  {
    // The menu items must exist before the dynamic menu listener is added, because
    // gatherDynamicActions hands out _dynamicItems, which stays null until initializeMenuItems has
    // run.
    initializeMenuItems();

    WizardManager.getInstance().registerWizard( this );
    Ide.getMainWindow().addDynamicMenuListener( this );
  }

  private void initializeMenuItems()
  {
    String wizardMenuLabel = WizardsArb.getString( 166 );
    String menuLabel = StringUtils.stripMnemonic( wizardMenuLabel );
    int mnemonic = StringUtils.getMnemonicKeyCode( wizardMenuLabel );
    IdeAction action = IdeAction.get( IMPLEMENT_INTERFACE_CMD_ID, IMPLEMENT_INTERFACE_CMD,
                                      menuLabel, CodeMenuConstants.CATEGORY_CODE_MENU,
                                      mnemonic, OracleIcons.getIcon( "implement_interface.png" ),
                                      null, true );
    action.addController( this );

    JMenuItem showDialogMenuItem =
        Ide.getMenubar().createMenuItem( action, 410.0F );

    _dynamicItems = new JComponent[] { showDialogMenuItem};
  }

  public MenuSpec getMenuSpecification()
  {
    return null;
  }

  public boolean isAvailable( Context context )
  {
    return validateContext( context );
  }

  /**
   * Having a project is the only test used for enabling the action. The stricter editor and node
   * test applies only to whether the menu item is shown.
   */
  private boolean validateContext( Context context )
  {
    return ( context != null && context.getProject() != null );
  }

  protected BaliWizardPanel buildPanel( Context context, BaliWizardState state )
  {
    ImplementIfacePanel panel = new ImplementIfacePanel();
    HelpSystem.getHelpSystem().registerTopic( panel, "f1_idedimplementinterface_html" );
    return panel;
  }

  protected BaliWizardState buildState( Context context )
  {
    ImplementIfaceModel state = new ImplementIfaceModel( context );
    ImplementIfaceModel.ValidationMessage message = state.validate();
    // A failed validation shows its message and returns null instead of a model, so no half-usable
    // state reaches the panel.
    if( message != null )
    {
      displayErrorMessage( message.getTitle(), message.getMessage(), message.getHelpTopic() );
      return null;
    }
    
    return state;
  }

  @Override
  protected JEWTDialog buildDialog( Context context, BaliWizardState state )
  {
    ImplementIfacePanel content = (ImplementIfacePanel)buildPanel( context, state );
    // The wizard listens to the interface tree, so any action event that tree fires commits and
    // closes the dialog through actionPerformed.
    content.getClassTree().addActionListener( this );

    Frame parent = Ide.getMainWindow();
    int btnMask = 7;
    JEWTDialog dlg = new JEWTDialog( parent, wizName,  btnMask );
    dlg.setContent( content );
    dlg.setTitle( getDialogTitle() );
    dlg.setInitialFocus( content.getInitialFocus() );
    // OK starts disabled; enabling it is left to code outside this method.
    dlg.setOKButtonEnabled( false );
    dlg.setResizable( true );
    dlg.pack();

    DLG_SIZE_KEEPER.dialogAboutToRun( dlg );

    return dlg;
  }

  public void actionPerformed( ActionEvent e )
  {
    commitAndFinish();
  }

  public JComponent[] gatherDynamicActions( Context context )
  {
    // An empty array rather than null is returned when the context does not qualify, so the menu
    // shows no item.
    if( validateContext( context ) )
    {
      Object view = context.getView();
      if( view instanceof CodeEditor && context.getNode() instanceof JavaSourceNode )
        return _dynamicItems;
    }

    return new JComponent[0];
  }

  public boolean update( IdeAction action, Context context )
  {
    boolean enabled = isAvailable( context );
    action.setEnabled( enabled );

    // update always returns true, even when it disables the action.
    return true;
  }

  public boolean handleEvent( IdeAction action, Context context )
  {
    invoke( context );
    return true;
  }

  private JComponent[] _dynamicItems;
  /**
   * Static and keyed by a fixed name, so every dialog this wizard opens shares one remembered
   * size.
   */
  private static final SizeKeeperCallback DLG_SIZE_KEEPER =
    new SizeKeeperCallback( "implement-interface-wizard" );
}
