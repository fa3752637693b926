package oracle.jdeveloper.wizard.method;

import javax.swing.Icon;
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
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.util.MenuSpec;
import oracle.ide.wizard.WizardManager;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
  * This class implements the @see BaliWizard and registers this 
  * wizard with the @see WizardManager so that it can be executed.
  */
public class OverrideMethodWizard extends BaliWizard implements Addin, 
                                                    DynamicMenuListener, 
                                                    Controller
{

  public static final String OVERRIDE_METHODS_CMD = 
                               "OverrideMethodWizard.SHOW_DIALOG_CMD";
  /**
   * The command ID is looked up or created once when the class loads and is shared with the
   * action.
   */
  public static final int OVERRIDE_METHODS_CMD_ID = 
                                Ide.findOrCreateCmdID(OVERRIDE_METHODS_CMD);
  
  public OverrideMethodWizard()
  {
    wizName = 
      Res.getString(0);
  }

  /** 
   * Returns the icon to represent this wizard. 
   * @return An @see Icon to represent this wizard.
   */
  public Icon getIcon()
  {
    return OracleIcons.getIcon("override_method.png");
  }
  
  /**
   * Do some initialization.
   */
  public void initialize()
  {
    // The action and menu item must exist before the wizard is registered and the menu listener
    // starts asking for them.
    initializeMenuItems();
    WizardManager.getInstance().registerWizard(this);
    // register dynamic menu for this wizard
    Ide.getMainWindow().addDynamicMenuListener(this);
    KeyStrokeContextRegistry keyStrokeContextRegistry =
        Ide.getKeyStrokeContextRegistry();
    // The accelerator file is resolved through this class's own class loader.
    keyStrokeContextRegistry.addAcceleratorDefinitionFile( 
        getClass().getClassLoader(),
        "oracle/jdeveloper/wizard/method/accelerators.xml");
  }

  /**
   * Set up the menu items.
   */
  private void initializeMenuItems()
  {
    final String wizardMenuLabel = Res.getString(2);
    // The label resource carries a mnemonic marker; it is stripped for the display text and its
    // key code is extracted separately.
    final String menuLabel = StringUtils.stripMnemonic(wizardMenuLabel);
    final int mnemonic = StringUtils.getMnemonicKeyCode(wizardMenuLabel);
    final Icon icon = getIcon();
        
    final IdeAction action = 
      IdeAction.get(OVERRIDE_METHODS_CMD_ID, 
                    OVERRIDE_METHODS_CMD, 
                    menuLabel, 
                    CodeMenuConstants.CATEGORY_CODE_MENU, 
                    mnemonic, 
                    icon, 
                    null,
                    true);
    action.addController(this);
    final JMenuItem showDialogMenuItem = 
                          Ide.getMenubar().createMenuItem(action, 400.0f);
    // The single menu item is built once and the same instance is returned for every qualifying
    // context.
    _dynamicItems = new JComponent[] { showDialogMenuItem };
  }

  public MenuSpec getMenuSpecification()
  {
    // this wizard provides no menu specification
    return null;
  }
  
  /**
   * Create the wizard panel and register the help topic shown for it.
   * @return The wizard panel.
   */
  protected BaliWizardPanel buildPanel(Context context, 
                                        BaliWizardState wizardState)
  {
    OverrideMethodPanel panel = new OverrideMethodPanel();
    HelpSystem.getHelpSystem().registerTopic(panel, 
                                             "f1_idedoverridemethods_html");
    return panel;
  }

  /**
   * Create the state that the wizard uses to maintain its state between
   * dialog invocations.
   * @return The wizard state, or null if the context is not valid.
   */
  protected BaliWizardState buildState(Context context)
  {
    // Validation happens here. A failing context shows the error and yields a null state, and
    // buildDialog then builds no dialog.
    OverrideMethodState wizardState = new OverrideMethodState(context);
    OverrideMethodState.ValidationMessage msg = wizardState.validate();
    if (msg != null) 
    {
      displayErrorMessage(msg.getTitle(), msg.getMessage(), 
                          msg.getHelpTopic());
      return null;
    }
    return wizardState;
  }

  /**
   * Return true if this wizard is available for the specified context otherwise false.
   */
  public boolean isAvailable(Context context)
  {
    // we don't execute this wizard if no project can be 
    // determined from the context 
    return context != null && (context.getProject() != null);
  }
  
  /**
   * Override method builds the dialog and sets the state
   * appropriately.
   */
  protected JEWTDialog buildDialog(Context context, 
                                   BaliWizardState wizardState)
  {
    JEWTDialog dlg = null;
    // A null state from buildState results in a null dialog.
    if (wizardState != null) 
    {
      dlg = super.buildDialog(context, wizardState);
      // The dialog is packed to its natural size before the size keeper, keyed by
      // "override-method-wizard", is given it.
      dlg.pack();
      dlg.setResizable(true);
      _sizeKeeper.dialogAboutToRun(dlg);
      
      OverrideMethodPanel pnl = 
            (OverrideMethodPanel)dlg.getContent();
      dlg.setInitialFocus(pnl.getInitialFocusComponent());
      OverrideMethodState mthdState = 
                                (OverrideMethodState)wizardState;
      // Linking the state last lets it apply its current OK-button state to the dialog that was
      // just built.
      mthdState.setDialog(dlg);
    }
    return dlg;
  }

  /**
   * Return the title of the wizard.
   */
  protected String getHeaderTitle()
  {
    return Res.getString(4);
  }
  /**
   * Return the description of the wizard.
   */
  protected String getHeaderDescription()
  {
    return Res.getString(5);
  }

  /**
   * Gather all of the dynamic menu actions, adding a menu item to execute 
   * this wizard when the current context is a Java source in a code editor.
   * @param context - The current context.
   * @return Array of @see JComponent's.
   */
  public JComponent[] gatherDynamicActions(Context context)
  {
    // The menu item is offered only for a Java source node open in a code editor within a project;
    // otherwise an empty array is returned, never null.
    if ((context.getProject() == null) ||
        !((Object) context.getView() instanceof CodeEditor) || 
        !(context.getNode() instanceof JavaSourceNode)) 
    {
      return new JComponent[0];
    }
    return _dynamicItems;
  }

  /**
   * Update the action so that the action is enabled or disabled depending 
   * on whether it should be executable in the given context.
   *
   * @param action process the $action
   * @param context process this $context
   * @return always true
   */
  public boolean update(IdeAction  action, Context context)
  {
    // Enablement only requires a project, which is a looser rule than the one for offering the
    // menu item.
    boolean enabled = isAvailable(context);
    action.setEnabled(enabled);
    // Always return true
    return true;
  }

  /**
   * This method is called when the action associated with context
   * menu items is handled. Our model is to have the Context passed 
   * into the invoke,
   * so the action is ignored here.
   * @param action The action that this object can control.
   * @param context The context associated with the action.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    // Returning true marks the event as handled; the action itself is not used.
    invoke(context);
    return true;
  }
  
  /****************************************************************
   * Private data members
   ****************************************************************/
  private JComponent[] _dynamicItems;
  private final SizeKeeperCallback _sizeKeeper = 
                      new SizeKeeperCallback("override-method-wizard");
}
