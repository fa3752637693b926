package oracle.jdeveloper.template;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.ide.extension.ExtensionRegistry;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeAdapter;
import oracle.ide.IdeEvent;
import oracle.ide.config.Preferences;
import oracle.javatools.jndi.Names;
import oracle.jdeveloper.wizard.apptemplate.ApplicationTemplateHookHandler;

/**
 * Handles all of the processing for registering templates (e.g. New Gallery).
 *
 */
public class TemplateManagerAddin implements Addin {
  
  @Override
  public void initialize() {
    // Bind the TemplateManager now, but defer template registration until
    // addinsLoaded is fired on the IDE.
    final TemplateManager mgr = new TemplateManagerImpl();
    // The key must equal the one that TemplateManager.getInstance looks up.
    Names.bind(Names.newInitialContext(), TemplateManager.class.toString(), mgr);

    Ide.addIdeListener(new IdeAdapter() {
      public void addinsLoaded(IdeEvent e) {
        // The listener removes itself, so registration runs only once.
        Ide.removeIdeListener(this);

        // Extension templates are registered before user and shared template files are added.
        registerExtensionTemplates(mgr);
        registerUserAndSharedTemplates(mgr);
      }
    });
  }

  void registerExtensionTemplates(TemplateManager mgr) {
    // Add all of the templates declared as extensions
    ExtensionRegistry extReg = ExtensionRegistry.getExtensionRegistry();
    TemplateHook hook =
      (TemplateHook)extReg.getHook(TemplateHook.ELEMENT_NAME);

    // The default template data serves as lookup, so extension templates can build on templates
    // already registered there.
    hook.registerTemplates(mgr, mgr.getDefaultTemplateData());

    // Register the templates declared through the application template hook
    ApplicationTemplateHookHandler oldHook = (ApplicationTemplateHookHandler)
      extReg.getHook(ApplicationTemplateHookHandler.ELEMENT);

    oldHook.registerTemplates(mgr);
  }

  void registerUserAndSharedTemplates(TemplateManager mgr) {
    
    // Load all of the user-specific and shared templates
    TemplatePreferences prefs =
      TemplatePreferences.getInstance(Preferences.getPreferences());

    List<URL> urls = prefs.getTemplateDataURLs();
    // A URL that fails to load is logged by its path, and the remaining URLs are still loaded.
    for (URL url : urls) {
      try {
        DefaultTemplateData td = DefaultTemplateData.load(url);
        mgr.addTemplateData(td);
      }
      catch (IOException e) {
        mgr.getLogger().warning(
          TemplateArb.format(TemplateArb.CANNOT_LOAD_TEMPLATEDATA, url.getPath()));
      }
    }
  }
}
