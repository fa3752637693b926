package oracle.jdevimpl.classedits;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CodeMenuConstants;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.help.HelpSystem;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.vcs.VCSManager;
import oracle.ide.view.View;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.java.explorer.ClassElement;
import oracle.jdevimpl.java.explorer.FieldElement;
import oracle.jdevimpl.java.util.ElementFinder;

/**
 * This is the main entry point for the class editor JDeveloper addin.
 * This addin simply creates menu items and accelerators that bring up
 * the other dialogs that are provided by this addin.
 **/
public class ClassEditsAddin implements Addin, ContextMenuListener,
   Controller, DynamicMenuListener {

    /** menu ordering section for this set of actions */
    public static final float SECTION_CLASSEDITS_CTXT_MENU =
      CodeMenuConstants.SECTION_SOURCE_CTXT_MENU;

    // Command IDs for all of the classedits.
    // If you add a new command, make sure that you
    // add it to the command checks in all of the methods in this class.
    private final static int GENERATE_ACCESSORS_CMD_ID = 
        Ide.findOrCreateCmdID ("ClassEditsAddin.GENERATE_ACCESSORS_CMD");
    /**
     * Ide.findOrCreateCmdID returns the id bound to the name string, so the name, not the int,
     * identifies the command across the IDE.
     */
    private final static int CONSTRUCTOR_FROM_FIELDS_CMD_ID =
           Ide.findOrCreateCmdID ("ClassEditsAddin.CONSTRUCTOR_FROM_FIELDS_CMD");

    private final static int CONSTRUCTORS_FROM_SUPER_CMD_ID  = 
        Ide.findOrCreateCmdID("ClassEditsAddin.CONSTRUCTORS_FROM_SUPER_CMD");

    private final static int NEW_FIELD_CMD_ID                  = 
        Ide.findOrCreateCmdID("ClassEditsAddin.NEW_FIELD_CMD");

    private final static int GENERATE_HASHCODE_AND_EQUALS_CMD_ID = 
        Ide.findOrCreateCmdID("ClassEditsAddin.GENERATE_HASHCODE_AND_EQUALS_CMD");

    private final static int FIRE_EVENT_NOTIFICATION_CMD_ID    = 
        Ide.findOrCreateCmdID("ClassEditsAddin.FIRE_EVENT_NOTIFICATION_CMD");

    // The HelpIds for each of the dialogs
    private final static String GEN_GETTER_SETTER_HELP_ID =
           "f1_idedgenerategettersandsetters_html";
    /**
     * Each help id is registered against its own dialog content object in handleEvent.
     */
    private final static String GEN_CONSTR_FROM_FIELDS_HELP_ID =
           "f1_idedgeneratecontrfromfields_html";
    private final static String GEN_CONSTR_FROM_SUPER_HELP_ID =
           "f1_idedgenerateconstrsupclass_html";
    private final static String GEN_FIELD_HELP_ID       =
           "f1_idedgeneratefield_html";
    private final static String GEN_EVENT_NOTIFICATION_HELP_ID =
           "f1_idedgenerateeventnotification_html";
    private final static String GEN_HASH_EQUALS_HELP_ID =
           "f1_idedequalshashcodesmethods_html";

    /**
     * The dynamic menu listener is registered once at startup; gatherDynamicActions then decides
     * per context whether to contribute items.
     */
    public void initialize() {
      // add a new dynamic menu item for the source code editor
      Ide.getMainWindow().addDynamicMenuListener(this);

      // add the accelerator definitions for our menu items
      KeyStrokeContextRegistry keyRegistry =
         Ide.getKeyStrokeContextRegistry();
      // The file is resolved through this class's loader, so the path is relative to that loader's
      // resources, not the caller's.
      keyRegistry.addAcceleratorDefinitionFile(getClass().getClassLoader(),
        "oracle/jdevimpl/classedits/accelerators.xml");

    }
    /**
     * Called when the context menu for the source code editor is shown.
     * This will call addMenus to add the actual menu items.
     **/
    public void menuWillShow(ContextMenu contextMenu) {
      // Get the context and if it is not valid just return
      Context context = contextMenu.getContext();
      // Menus are added only for Java source nodes that are writable or under version control,
      // within a project, with an element selected.
      if (!validate(context)) return;

      // Get the view
      View view = context.getView();

      // The editor context menu gets only the accessor command. Other commands reach the editor
      // through the dynamic menu items.
      if (view instanceof CodeEditor) 
      {
        // This is the case where we are in the source code editor
        Menubar menubar = Ide.getMenubar();
        addMenus(menubar, contextMenu, SECTION_CLASSEDITS_CTXT_MENU,
          GENERATE_ACCESSORS_CMD_ID);   
      }
      else if (view instanceof ExplorerWindow) 
      {
          // This may be the structure window
          boolean fieldSelected = false;
          boolean classSelected = false;             

          // check if a field element is selected
          Element element = context.getElement();
          if (element instanceof FieldElement)
          {
              fieldSelected  = true;
          }
          else if (element instanceof ClassElement)
          {
              // only classes, not interfaces
              SourceClass srcClass =
                  ElementFinder.getOwningClassFromContext(context);

              // A null class or an interface means no menu is added for a class selection.
              classSelected = ((srcClass != null) && !srcClass.isInterface());
          } 

          // display menu only if a field or class is selected
          if (fieldSelected || classSelected) 
          {
              Menubar menubar = Ide.getMenubar();
              // Outside the editor, items go into the non-editor source section rather than
              // SECTION_CLASSEDITS_CTXT_MENU.
              float sectionId = CodeMenuConstants.SECTION_SOURCE_CTXT_MENU_NON_EDITOR;

              // A class selection gets all six commands. A field selection gets only the three
              // that work from fields.
              if (classSelected)
              {
                  addMenus(menubar, contextMenu, sectionId,
                           NEW_FIELD_CMD_ID,
                           GENERATE_ACCESSORS_CMD_ID,
                           GENERATE_HASHCODE_AND_EQUALS_CMD_ID,
                           CONSTRUCTOR_FROM_FIELDS_CMD_ID,
                           CONSTRUCTORS_FROM_SUPER_CMD_ID,
                           FIRE_EVENT_NOTIFICATION_CMD_ID
                           );
              } else {
                  // menus for selected field
                  addMenus(menubar, contextMenu, sectionId,
                           GENERATE_ACCESSORS_CMD_ID,
                           GENERATE_HASHCODE_AND_EQUALS_CMD_ID,
                           CONSTRUCTOR_FROM_FIELDS_CMD_ID);
              }
          }
      }
    } 

    public void menuWillHide(ContextMenu contextMenu) {}

    /**
     * Default actions (such as a double click) are never handled by this addin.
     */
    public boolean handleDefaultAction(Context context) { return false; }

    /**
     * This is the method that creates the dynamic menu items.
     **/
    public JComponent[] gatherDynamicActions(Context context) {
        // if we are in the code editor, create menu items.
        if ((context.getView() instanceof CodeEditor) &&
            (context.getNode() instanceof JavaSourceNode)) {

            // Convenience reference to the menubar
            Menubar menubar = Ide.getMenubar();

            // Create all of the menu items
            float weight = 420.0f;

            // All dynamic items share weight 420, the same weight addMenus uses for context menu
            // items.
            IdeAction genAccAction   = IdeAction.find(GENERATE_ACCESSORS_CMD_ID);
            JMenuItem genAccessors   = menubar.createMenuItem(genAccAction, weight);

            IdeAction constrFromFieldAction = IdeAction.find(CONSTRUCTOR_FROM_FIELDS_CMD_ID);
            JMenuItem genConstrFromFields   =
                menubar.createMenuItem(constrFromFieldAction, weight);

            IdeAction constrFromSuperAction = IdeAction.find(CONSTRUCTORS_FROM_SUPER_CMD_ID);
            JMenuItem genConstrFromSuper    =
                menubar.createMenuItem(constrFromSuperAction, weight);

            IdeAction equalsAndHashCodeAction = IdeAction.find(GENERATE_HASHCODE_AND_EQUALS_CMD_ID);
            JMenuItem equalsAndHashCode =
                menubar.createMenuItem(equalsAndHashCodeAction, weight);

            IdeAction fireEventNotificationAction = IdeAction.find(FIRE_EVENT_NOTIFICATION_CMD_ID);
            JMenuItem fireEventNotification =
                menubar.createMenuItem(fireEventNotificationAction, weight); 

            // The new-field command is not among the dynamic items, so it appears only in the
            // structure window's context menu.
            JComponent[] dynamicMenuItems = {
                genAccessors,
                equalsAndHashCode,
                genConstrFromFields,
                genConstrFromSuper,
                fireEventNotification
                };

            return dynamicMenuItems;
        }       
        // Other views or non-Java nodes get an empty array, never null.
        return new JComponent[]{};
    }
    /**
     * This is the update method of the controller interface.  This method
     * will enable/disable the menus based on the context passed in.
     **/
    public boolean update(IdeAction action, Context context) {
        // quick check to make sure this is one of our commands
        int commandId = action.getCommandId(); 
        
        // Returning false for commands outside this addin leaves the action untouched, so another
        // controller can decide its state.
        if (!isActionSupported(commandId))
        {
            return (false);
        }

        // this is one of our commands, see which command it is
        // and determine if it should be enabled or disabled
        SourceClass cls = ElementFinder.getOwningClassFromContext(context);
        // Without an owning class, or when that class's source file has expired, every command of
        // this addin is disabled. The method still returns true below, because the command is ours
        // and has been updated.
        if ((cls == null) || cls.getOwningSourceFile().isExpired()) {
          action.setEnabled(false);
        }
        else {
          boolean enabled = false;
          if (commandId == GENERATE_ACCESSORS_CMD_ID) {
              // Accessors need at least one declared field on a class that is not an interface.
              // Enums are accepted here, unlike the constructor and equals/hashCode commands.
              enabled = !cls.isInterface() && cls.getDeclaredFields().size() > 0;

          }else if (commandId == CONSTRUCTOR_FROM_FIELDS_CMD_ID) {
            // Enums are excluded, and there must be at least one declared field to build a
            // constructor from.
            enabled = !cls.isInterface() && !cls.isEnum()
                && cls.getDeclaredFields().size() > 0;

          }else if (commandId == CONSTRUCTORS_FROM_SUPER_CMD_ID) {
              // only when the class has a superclass
              if (!cls.isInterface() && !cls.isEnum()) {
                // A null superclass leaves the command disabled, as does a null erasure below.
                JavaType superClassType = cls.getSuperclass();

                // get the erasure so that we dont have to deal
                // with generic versions.
                if (superClassType != null) {

                    // get the fully qualified name of the super class
                    JavaType erasure = superClassType.getTypeErasure();                   

                    if (erasure != null)
                    {
                      String qName = erasure.getQualifiedName();
                      // The comparison uses the erased qualified name, so any generic form of a
                      // superclass is matched by its raw name. Only a superclass other than
                      // java.lang.Object enables the command.
                      enabled = (!"java.lang.Object".equals(qName));
                    }
                }
              }
          } else if (commandId == GENERATE_HASHCODE_AND_EQUALS_CMD_ID) {
            // This has the same rule as constructors from fields: no interfaces, no enums, and at
            // least one declared field.
            enabled = !cls.isInterface() && !cls.isEnum()
                && cls.getDeclaredFields().size() > 0;
          } else if (commandId == NEW_FIELD_CMD_ID) {
              // Adding a field is enabled for any owning class, including interfaces and enums.
              enabled = true;
          } else if (commandId == FIRE_EVENT_NOTIFICATION_CMD_ID) {
              // Event notification is only barred for interfaces, so enums are allowed.
              enabled = !cls.isInterface();
          } else {
            // not one of ours
            return false;
          }

          action.setEnabled(enabled);
        }

        // it was our command, and we updated it
        return true;
    }

    /**
     * This handles launching the correct dialog based on the cmd ID.  This also
     * handles the generation of all of the code.
     **/
    public boolean handleEvent(final IdeAction action, final  Context context) 
    {
        // Get the command id and make sure that it is a valid command
        final int commandId = action.getCommandId();          
        
        if (!isActionSupported(commandId))
        {
            return (false);
        }

        // Get the source class and make sure everything is still up to date.
        SourceClass cls = ElementFinder.getOwningClassFromContext(context); 
        // An expired or missing class consumes the event without any dialog or message. Returning
        // true stops other controllers from handling this command.
        if ((cls == null) || cls.getOwningSourceFile().isExpired()) {          
          return true;
        }
       
        // The handleEvent command for each of the commands handles
        // creating the appropriate state object and dialog and then runs the
        // dialog.  If the dialog returns "OK" then the appropriate edits
        // as defined in the state object are peformed.
        else {
          if (commandId == GENERATE_ACCESSORS_CMD_ID) {

            // Both references start as null so the finally block disposes only what was actually
            // created. A failure in initializeState, for example, leaves dialogContent null.
            GetterSetterState state = null;
            GetterSetterDialog dialogContent = null;
            try {
              // show busy cursor (NOTE: make sure it is hidden below)
              Ide.getWaitCursor().show();

              // create the state which will have all of the necessary info
              state = new GetterSetterState();
              // This may throw InitializationException, in which case no dialog is created or
              // shown and the catch below reports the message.
              state.initializeState(context);

              // create the dialog
              dialogContent = new GetterSetterDialog();
              // register the topic in the help - NOTE: Each dialog that
              // is shown does need to register the help id.
              HelpSystem helpSys = HelpSystem.getHelpSystem();
              helpSys.registerTopic(dialogContent, GEN_GETTER_SETTER_HELP_ID);

              // get the name of the dialog from the string bundle
              String title = ClassEditsArb.getString(1);

              JEWTDialog dialog = dialogContent.createDialog(state,title);

              // Display the dialog.  Wait for it to terminate and if
              // the user presses "OK" then do the generation.
              if (WizardLauncher.runDialog(dialog)) {
                // Edits happen only when the dialog returns true (the user pressed OK). Cancelling
                // still runs the finally block, so both objects are disposed either way.
                state.generate();
              }
            }
            catch (AbstractDialogState.InitializationException e) {
              // If an initialization exception was thrown then display an
              // error dialog.
              showGenerationError(e.getMessage());
            }
            catch (AbstractDialogState.GenerationException e) {
              // If an exception occurs during generation (i.e field was being)
              // deleted by another editor), then show the error dialog.
              showGenerationError(e.getMessage());
            }
            finally {
              // hide the busy cursor
              Ide.getWaitCursor().hide();

              // clean up memory
              if (dialogContent != null) { dialogContent.dispose(); }
              // The dialog content is disposed before the state it was created from.
              if (state != null) { state.dispose(); }
            }
          } else if (commandId == CONSTRUCTOR_FROM_FIELDS_CMD_ID) {

            // Unlike the accessor and event branches, this branch shows no busy cursor, so the
            // finally block has no cursor to hide.
            ConstructorsFromFieldsState state = null;
            ConstructorFromFieldsDialog dialogContent = null;
            try {
              // create the state which will have all of the necessary info
              state = new ConstructorsFromFieldsState();
              state.initializeState(context);

              // create the dialog
              dialogContent = new ConstructorFromFieldsDialog();
              // register the topic in the help - NOTE: Each dialog that
              // is shown does need to register the help id.
              HelpSystem helpSys = HelpSystem.getHelpSystem();
              helpSys.registerTopic(dialogContent,
                  GEN_CONSTR_FROM_FIELDS_HELP_ID);

              // get the name of the dialog from the string bundle
              String title = ClassEditsArb.getString(20);

              JEWTDialog dialog = dialogContent.createDialog(state,title);

              // Display the dialog.  Wait for it to terminate and if
              // the user presses "OK" then do the generation.
              if (WizardLauncher.runDialog(dialog)) {
                // A GenerationException thrown here is reported by the same error dialog used for
                // initialization failures.
                state.generate();
              }              
            }
            catch (AbstractDialogState.InitializationException e) {
              // If an initialization exception was thrown then display an
              // error dialog.
              showGenerationError(e.getMessage());
            }
            catch (AbstractDialogState.GenerationException e) {

              // If an exception occurs during generation (i.e field was being)
              // deleted by another editor), then show the error dialog.
              showGenerationError(e.getMessage());
            }
            finally {

              // clean up memory
              if (dialogContent != null) { dialogContent.dispose(); }
              if (state != null) { state.dispose(); }
            }
          } else if (commandId == CONSTRUCTORS_FROM_SUPER_CMD_ID) {

            ConstructorsFromSuperState state = null;
            ConstructorsFromSuperDialog dialogContent = null;
            try {

              // create the state which will have all of the necessary info
              state = new ConstructorsFromSuperState();
              // If initialization fails, the dialog is never built and only the state is disposed.
              state.initializeState(context);

              dialogContent = new ConstructorsFromSuperDialog();
              // register the topic in the help - NOTE: Each dialog that
              // is shown does need to register the help id.
              HelpSystem helpSys = HelpSystem.getHelpSystem();
              helpSys.registerTopic(dialogContent,
                  GEN_CONSTR_FROM_SUPER_HELP_ID);

              // get the name of the dialog from the string bundle
              String title = ClassEditsArb.getString(28);

              JEWTDialog dialog = dialogContent.createDialog(state,title);

              // Display the dialog.  Wait for it to terminate and if
              // the user presses "OK" then do the generation.
              if (WizardLauncher.runDialog(dialog)) {
                state.generate();
              }
            }
            catch (AbstractDialogState.InitializationException e) {

              // If an initialization exception was thrown then display an
              // error dialog.
              showGenerationError(e.getMessage());
            }
            catch (AbstractDialogState.GenerationException e) {

              // If an exception occurs during generation (i.e field was being)
              // deleted by another editor), then show the error dialog.
              showGenerationError(e.getMessage());
            }
            finally {

              // clean up memory
              if (dialogContent != null) { dialogContent.dispose(); }
              if (state != null) { state.dispose(); }
            }
          } else if (commandId == NEW_FIELD_CMD_ID) {

           NewFieldState state = null;
           NewFieldPanel dialogContent = null;
           try
           {
               // create the state which will have all of the necessary info
               state = new NewFieldState();
               // This branch is reached from the structure window when a class is selected. It is
               // never reached from the editor's dynamic menu, which omits this command.
               state.initializeState(context);

               // create the dialog
               dialogContent = new NewFieldPanel();
               // register the topic in the help - NOTE: Each dialog that
               // is shown does need to register the help id.
               HelpSystem helpSys = HelpSystem.getHelpSystem();
               helpSys.registerTopic(dialogContent, GEN_FIELD_HELP_ID);

               // get the name of the dialog from the string bundle
               String title = ClassEditsArb.getString(47);

               JEWTDialog dialog = dialogContent.createDialog(state,title);

               // Display the dialog.  Wait for it to terminate and if
               // the user presses "OK" then do the generation.
               if (WizardLauncher.runDialog(dialog)) {
                 state.generate ();
               }
            }
            catch (AbstractDialogState.InitializationException e)
            {
               // If an initialization exception was thrown then display an
               // error dialog.
              showGenerationError(e.getMessage());
            }
            catch (AbstractDialogState.GenerationException e)
            {
              // If an exception occurs during generation (i.e field was being)
              // deleted by another editor), then show the error dialog.
              showGenerationError(e.getMessage());
            }
            finally {

              // clean up memory
              if (dialogContent != null) { dialogContent.dispose(); }
              if (state != null) { state.dispose(); }
            }
          } else  if (commandId == GENERATE_HASHCODE_AND_EQUALS_CMD_ID) {


            HashAndEqualsState state = null;
            HashAndEqualsPanel dialogContent = null;
            try {

              // create the state which will have all of the necessary info
              state = new HashAndEqualsState();
              // Initialization reads the class from the context, so it runs before the dialog that
              // displays it.
              state.initializeState(context);

              // create the dialog
              dialogContent = new HashAndEqualsPanel();
              // register the topic in the help - NOTE: Each dialog that
              // is shown does need to register the help id.
              HelpSystem helpSys = HelpSystem.getHelpSystem();
              helpSys.registerTopic(dialogContent, GEN_HASH_EQUALS_HELP_ID);

              // get the name of the dialog from the string bundle
              String title = ClassEditsArb.getString(34);

              JEWTDialog dialog = dialogContent.createDialog(state,title);

              // Display the dialog.  Wait for it to terminate and if
              // the user presses "OK" then do the generation.
              if (WizardLauncher.runDialog(dialog)) {
                state.generate();
              }
            }
            catch (AbstractDialogState.InitializationException e) {

              // If an initialization exception was thrown then display an
              // error dialog.
              showGenerationError(e.getMessage());
            }
            catch (AbstractDialogState.GenerationException e) {

              // If an exception occurs during generation (i.e field was being)
              // deleted by another editor), then show the error dialog.
              showGenerationError(e.getMessage());
            }
            finally {

              // clean up memory
              if (dialogContent != null) { dialogContent.dispose(); }
              if (state != null) { state.dispose(); }
            }
          } else if (commandId == FIRE_EVENT_NOTIFICATION_CMD_ID) {

             FireEventState state = null;
             FireEventPanel dialogContent = null;

              // Here the busy cursor is shown only after the state is constructed, but the finally
              // block always hides it.
              try
              {
                  // create the state which will have all of the necessary info
                  state = new FireEventState();
                  
                  // show busy cursor (NOTE: make sure it is hidden below)
                  Ide.getWaitCursor().show();

                  // An InitializationException from here skips dialog creation, and the finally
                  // block still hides the cursor.
                  state.initializeState(context);

                  // create the dialog
                  dialogContent = new FireEventPanel();

                  // register the topic in the help - NOTE: Each dialog that
                  // is shown does need to register the help id.
                  HelpSystem helpSys = HelpSystem.getHelpSystem();
                  helpSys.registerTopic(dialogContent, GEN_EVENT_NOTIFICATION_HELP_ID);

                  // get the name of the dialog from the string bundle
                  String title = ClassEditsArb.getString(72);

                  JEWTDialog dialog = dialogContent.createDialog(state,title);

                  // Display the dialog.  Wait for it to terminate and if
                  // the user presses "OK" then do the generation.
                  if (WizardLauncher.runDialog(dialog)) {
                    state.generate ();
                  }
              }
              catch (AbstractDialogState.InitializationException e)
              {
                  // If an initialization exception was thrown then display an
                  // error dialog.
                  showGenerationError(e.getMessage());
              }
              catch (AbstractDialogState.GenerationException e)
              {
                  // If an exception occurs during generation (i.e field was being)
                  // deleted by another editor), then show the error dialog.
                  showGenerationError(e.getMessage());
              }
              finally {
                  // hide the busy cursor
                  Ide.getWaitCursor().hide();

                  // clean up memory
                  if (dialogContent != null) { dialogContent.dispose(); }
                  if (state != null) { state.dispose(); }
              }              
          }
          else
          {
              // we dont have a handler for this event
              return (false);
          }
        }

        // Every handled branch ends here and reports the command as consumed, whether the user
        // confirmed, cancelled or hit an error.
        return true;
    }

    /**
     * Checks that the Node from the context is a Java source node that
     * is either writable or under version control.  If so this function
     * returns true, otherwise it returns false. 
     **/
    private boolean validate(Context context) {
      // A null context, project or element rejects the menu outright.
      if ((context != null) && (context.getProject() != null) &&
         (context.getElement() != null))
      {
        Node node = context.getNode();

        if (node instanceof JavaSourceNode) {
          // Writable nodes are accepted with no version control check.
          if (node.isReadOnly()) {
            // A read-only node is accepted only when a VCS manager exists and reports the node's
            // URL as versioned.
            if (VCSManager.getVCSManager() == null ||
              !VCSManager.getVCSManager().isVersioned (node.getURL()))
              return false;
          }
          return true;
        }
      }
      // This is reached for a null context, project or element, and for any node that is not a
      // JavaSourceNode.
      return false;
    }
   
    /**
     * This function simply checks to see if a command ID matches one of
     * our commands.
     */
    private boolean isActionSupported(int actionId)
    {
        // check to see if its one of the ClassEditsAddin Commands
        if (GENERATE_ACCESSORS_CMD_ID == actionId)
        {
            return (true);
        }
        
        if (CONSTRUCTOR_FROM_FIELDS_CMD_ID == actionId)
        {
            return (true);
        }
        
        if (CONSTRUCTORS_FROM_SUPER_CMD_ID == actionId)
        {
            return (true); 
        }
        
        if (NEW_FIELD_CMD_ID == actionId)
        {
            return (true);
        }
        
        if (GENERATE_HASHCODE_AND_EQUALS_CMD_ID == actionId)
        {
            return (true); 
        }
        
        if (FIRE_EVENT_NOTIFICATION_CMD_ID == actionId)
        {
            return (true);
        }     
        
        // wasnt one of our commands
        return (false);
    }
  /**
  * Creates and adds callbacks for the specified menu to the
  * specified context menu. 
  *
  * @param menubar  main JDeveloper menubar
  * @param contextMenu  the context menu to add menu to
  * @param sectionId section position
  * @param cmdIds  a list of command ids to add to the menu.
  */
  private void addMenus(Menubar menubar,
                        ContextMenu contextMenu, float sectionId, Integer ... cmdIds) {
    // Each Integer is unboxed here, so a null element in cmdIds would throw a
    // NullPointerException.
    for (int cmdId: cmdIds) {
      IdeAction action = IdeAction.find(cmdId);
      // This weight matches the one used in gatherDynamicActions, so items are created the same
      // way in both menus.
      JMenuItem mi = menubar.createMenuItem(action, 420);
      // Every item from one call goes into the same section, in the order the ids were passed.
      contextMenu.add(mi, sectionId);
    }
  }

  /**
   * Method which creates and then displays an error dialog.
   **/

  private void showGenerationError(String message) {

    String title = ClassEditsArb.getString(80);
    // The error dialog is parented to the IDE main window and titled from the string bundle.
    MessageDialog.error(Ide.getMainWindow(), message, title, null);
  }
    
  
}
