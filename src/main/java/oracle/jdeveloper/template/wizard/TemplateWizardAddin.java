/*
 * Adds template management to the IDE. initialize registers a manage-templates wizard, adds
 * gallery entries for new application and project templates, relabels the New Application action
 * and loads keyboard accelerators. A gallery entry for each valid stored template is registered
 * only after all add-ins load, through a one-shot IDE listener, and each is recorded in
 * galleryItems_ so unregisterGalleryItems can remove it. As a Controller it handles and enables
 * only the manage-templates command id and returns false for every other action. Each
 * TemplateWizard here opens the same TemplatesEditor dialog, so the command and both new-template
 * entries lead to it.
 */
package oracle.jdeveloper.template.wizard;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JMenu;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeAdapter;
import oracle.ide.IdeEvent;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.gallery.ElementInfo;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.ideimpl.IdeMenus;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.cmd.NewApplicationCommand;
import oracle.jdeveloper.controller.MenuAwareLabelUpdater;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.ProjectTemplate;
import oracle.jdeveloper.template.TemplateManager;

public class TemplateWizardAddin implements Addin, Controller
{
    private static final String[] APPLICATIONS_GALLERY_PATH = new String[] {"General", "Applications"};
    private static final String[] PROJECTS_GALLERY_PATH = new String[] {"General", "Projects"};
    /**
     * The single technology key given to every gallery element created here.
     */
    private static final String[] TEMPLATES_TECH_SCOPE_KEY = new String[] {"General"};

    private static final String MANAGE_TEMPLATES_CMD = "TemplateWizardAddin.MANAGE_TEMPLATES_CMD";

    /**
     * Resolved once when the class loads, and compared in both handleEvent and update.
     */
    private static final int MANAGE_TEMPLATES_CMD_ID = Ide.findOrCreateCmdID(MANAGE_TEMPLATES_CMD);

    // Gallery items registered for the templates, kept so that they can be unregistered.
    static ArrayList<ElementInfo> galleryItems_ = new ArrayList<ElementInfo>();
    
    private TemplateWizard _manageTemplatesWizard = new TemplateWizard();

    public void initialize()
    {
      // The listener removes itself on its first addinsLoaded, so template gallery items are
      // registered once.
      Ide.addIdeListener(new IdeListener());
      WizardManager.getInstance().registerWizard(_manageTemplatesWizard);

      createAndRegisterNewTemplateWizards();

      // Override the label of the New Application menu item.
      IdeAction newAppAction = IdeAction.get(NewApplicationCommand.NEW_APPLICATION_CMD_ID);
      // Replaces the action's label with string 69 whenever the menu shown is the application
      // menu.
      newAppAction.setLabelUpdater(new AppMenuLabelUpdater());

      KeyStrokeContextRegistry keyContextRegistry = Ide.getKeyStrokeContextRegistry();
      // The accelerator file is looked up through this add-in's own class loader.
      keyContextRegistry.addAcceleratorDefinitionFile(
                            this.getClass().getClassLoader(),
                            "oracle/jdeveloper/template/wizard/accelerators.xml");
    }

  /**
   * Registers the valid application and project templates with the Gallery.
   * These will then appear in the New Gallery page.
   */
    static void registerGalleryItems()
    {
        GalleryManager galleryMgr = GalleryManager.getGalleryManager();
        TemplateManager templateMgr = TemplateManager.getInstance();

        // Register templates as gallery items
        for (ApplicationTemplate template : templateMgr.getApplicationTemplates())
        {
            // skip invalid template
            if (! template.isValid())
                continue;

            // A template that names a folder gets two gallery elements, one there and one in the
            // default path, and both are recorded in galleryItems_.
            String folder = template.getGalleryFolder();

            // The single folder string becomes a one-element gallery path through the varargs
            // parameter.
            if(folder != null)
              createAndRegisterElementInfo(galleryMgr, template, folder);

            // In any case it is registered to the default folder
            createAndRegisterElementInfo(galleryMgr, template, APPLICATIONS_GALLERY_PATH);
        }
        // Project templates get one extra filter that application templates do not, on the '#'
        // prefix below.
        for (ProjectTemplate template : templateMgr.getProjectTemplates())
        {
            // skip invalid template
            if (! template.isValid())
                continue;

            // Skip templates whose id starts with '#'.
            if ('#' == template.getTemplateId().charAt(0))
                continue;

            String folder = template.getGalleryFolder();
            if(folder != null)
              createAndRegisterElementInfo(galleryMgr, template, folder);

            // In any case it is registered to the default folder
            createAndRegisterElementInfo(galleryMgr, template, PROJECTS_GALLERY_PATH);
        }                
    }

    /**
     * Unregister all gallery items created by this add-in from the gallery.
     * See @registerGalleryItems.
     */
    static void unregisterGalleryItems()
    {
        GalleryManager mgr = GalleryManager.getGalleryManager();
        Iterator<ElementInfo> iter = galleryItems_.iterator();

        while (iter.hasNext())
        {
            mgr.unregisterGalleryElement(iter.next());
            // Removing each entry as it is unregistered leaves the list empty, so a later
            // registerGalleryItems starts without stale entries.
            iter.remove();
        }
    }

  /**
   * Creates and registers an ElementInfo with the Gallery for the given Application or Project template.
   *
   * @param galleryMgr The gallery manager
   * @param template The template
   * @param galleryPath The full path to the gallery element to create.
   */
    private static void createAndRegisterElementInfo(GalleryManager galleryMgr, AbstractTemplate template, 
                                                     String... galleryPath)
    {
      // The template's name fills both the one-element string array and the label argument,
      // followed by its description, no icon and its unsorted flag.
      ElementInfo info = new ElementInfo(galleryPath,
                                         new GalleryItemAdapter(template),
                                         new String[]{template.getName()}, 
                                         template.getName(),
                                         template.getDescription(), 
                                         null,  // icon
                                         template.isUnsorted()) ;

      info.setTechnologyKeys(TEMPLATES_TECH_SCOPE_KEY);

      galleryMgr.registerGalleryElement(info) ;

      // Only elements made here are tracked, so unregisterGalleryItems leaves the two new-template
      // wizard entries in place.
      galleryItems_.add(info);
    }

  /**
   * Registers the Application and Project Template wizards with the Gallery.
   * This displays the two template wizards that the add-in defines, when selecting
   * General, Application (or), General Project in the New Gallery.
   */
  private void createAndRegisterNewTemplateWizards()
  {
    /* New Application Template */
    TemplateWizard appTemplateWizard = 
      new TemplateWizard(TemplateWizardArb.getString(66),
                         OracleIcons.getIcon("apptemplate.png"));

    // Unlike the per-template elements, this one is built around a TemplateWizard, so choosing it
    // opens the templates editor dialog.
    ElementInfo appInfo =
      new ElementInfo(APPLICATIONS_GALLERY_PATH,
                      appTemplateWizard,
                      new String[0], 
                      TemplateWizardArb.getString(66),
                      TemplateWizardArb.getString(68),
                      null, false);

    appInfo.setTechnologyKeys(TEMPLATES_TECH_SCOPE_KEY) ;

    /* New Project Template */
    TemplateWizard projectTemplateWizard = 
      new TemplateWizard(TemplateWizardArb.getString(67),
                         OracleIcons.getIcon("projecttemplate.png"));
    // The label is read back from the wizard's name, which holds string 67; both new-template
    // entries share description 68.
    ElementInfo projInfo =
      new ElementInfo(PROJECTS_GALLERY_PATH,
                      projectTemplateWizard,
                      new String[0], 
                      projectTemplateWizard._name,
                      TemplateWizardArb.getString(68),
                      null, false);

    projInfo.setTechnologyKeys(TEMPLATES_TECH_SCOPE_KEY) ;

    GalleryManager galleryMgr = GalleryManager.getGalleryManager();
    
    galleryMgr.registerGalleryElement(appInfo);
    galleryMgr.registerGalleryElement(projInfo);
  }

    @Override
    public boolean handleEvent(IdeAction action, Context context)
    {
        if (action.getCommandId() == MANAGE_TEMPLATES_CMD_ID)
        {
            if (_manageTemplatesWizard != null)
                _manageTemplatesWizard.invoke(context);

            // Returns true for this command even when no wizard is present, marking it as handled.
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean update(IdeAction action, Context context)
    {
        if (action.getCommandId() == MANAGE_TEMPLATES_CMD_ID)
        {
            // With isAvailable always true, the command is enabled whenever the wizard field is
            // non-null.
            action.setEnabled(_manageTemplatesWizard != null &&
                              _manageTemplatesWizard.isAvailable(context));
            return true;
        }
        else
        {
            return false;
        }
    }

  private class TemplateWizard extends Wizard
  {
      private String _name;
      private Icon   _icon;
      
        /**
         * Leaves name and icon null, so this wizard's short label falls back to string 62 and it
         * has no icon.
         */
        public TemplateWizard()
        {
            
        }
        
        public TemplateWizard(String name,
                              Icon icon)
        {
            _name = name;
            _icon = icon;
        }
        
        public boolean isAvailable(Context context)
        {
            return true;
        }

        @Override
        public boolean invoke(Context context)
        {
            return TemplatesEditor.showDialog();
        }

        public String getShortLabel()
        {
          if (_name != null)
            return _name;
          else
            return TemplateWizardArb.getString(62);
        }

        public Icon getIcon()
        {
          return _icon;
        }
  }
    
    class IdeListener extends IdeAdapter
    {
        @Override
        public void addinsLoaded(IdeEvent e)
        {
            // Removing the listener before registering means a later addinsLoaded event cannot
            // register the gallery items a second time.
            Ide.removeIdeListener(this);

            registerGalleryItems();
        }
    }
    
    /**
     * This defines a label update for the New Application menu item
     */
    private static class AppMenuLabelUpdater extends MenuAwareLabelUpdater
    {
        AppMenuLabelUpdater()
        {
            // The base label is empty because both overrides below always return string 69.
            super("");      // label is localized in enabled and disabled labels
        }

        @Override
        protected String disabledMenuSpecificLabel(IdeAction action, String origLabel)
        {
            // Disabled and enabled items show the same label.
            return enabledMenuSpecificLabel(action, origLabel);
        }

        @Override
        protected String enabledMenuSpecificLabel(IdeAction action, String origLabel)
        {
            return TemplateWizardArb.getString(69);
        }

        @Override
        protected boolean matchMenu(EventObject event)
        {
            // Matches only when the event's source is the exact JMenu instance found as
            // APPLICATION_MENU; a null event or any other source gives false.
            if (event != null)
            {
                Object source = event.getSource();
                if (source instanceof javax.swing.JMenu)
                {
                    JMenu appMenu = IdeMenus.findJMenu("APPLICATION_MENU");
                    JMenu jMenu = (JMenu)source;

                    return appMenu == jMenu;
                }
            }

            return false;
        }
    }
}
