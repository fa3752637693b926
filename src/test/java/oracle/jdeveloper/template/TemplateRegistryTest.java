/*
 * Checks what the template registry holds after start. It writes a shared template-data.xml and a
 * settings file whose template-data list names a missing file first and the shared one second. It
 * then runs the launcher and checks the gallery and menu output, plus the warning logged for the
 * missing file. Next it queries TemplateManager for ids, technology keys, validity, duplicate
 * handling and the parent lookup of the shared data.
 */
package oracle.jdeveloper.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import oracle.ide.LauncherRun;
import oracle.ide.config.Settings;
import oracle.ide.model.TechnologyScope;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The registry at start: both hooks and the files in the preferences; ids and validity. */
public class TemplateRegistryTest
{
  @TempDir
  File root;

  @Test
  public void registersDeclaredUserAndSharedTemplates() throws Exception
  {
    // A shared folder's template-data.xml, written as Manage Templates writes it.
    ProjectTemplate shared = new ProjectTemplate();
    shared.setTemplateId("SharedProject");
    shared.setName("Shared Project");
    shared.setContainerName("Shared.jpr");
    TechnologyScope scope = new TechnologyScope();
    scope.setTechnologyKeys(new String[] { "Java" });
    shared.setTechnologyScope(scope);
    // The shared file's URL serves both for saving the data and, later, for looking it up in the
    // manager.
    URL sharedURL = URLFactory.newFileURL(new File(root, "shared/template-data.xml").getPath());
    DefaultTemplateData data = new DefaultTemplateData(sharedURL);
    data.addTemplate(shared);
    DefaultTemplateData.save(data, sharedURL);

    // This file is never written, so loading it must fail and produce a warning.
    File missing = new File(root, "offline/template-data.xml");
    Settings settings = new Settings();
    // The preference key is the preferences class name plus ".templateDataURLs". Its value lists
    // the missing file before the shared one.
    settings.putData(TemplatePreferences.class.getName() + ".templateDataURLs",
                     new ArrayList<String>(Arrays.asList(missing.toURI().toString(), sharedURL.toString())));
    File settingsFile = new File(root, "settings.xml");
    settings.save(settingsFile);

    List<String> warnings = new ArrayList<String>();
    java.util.logging.Logger logger = java.util.logging.Logger.getLogger(TemplateManager.class.getName());
    // Collects every message logged by TemplateManager's logger, so the warning for the missing
    // file can be checked below.
    logger.addHandler(new Handler()
    {
      public void publish(LogRecord r)
      {
        warnings.add(r.getMessage());
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    });
    String out = LauncherRun.run("--settings", settingsFile.getPath(), "--list", "--menu", "APPLICATION_MENU");

    assertTrue(out.contains("gallery General/Applications: Java Desktop Application"), out);
    assertTrue(out.contains("gallery General/Applications: Generic Application"), out);
    assertTrue(out.contains("gallery General/Projects: Java Project"), out);
    assertTrue(out.contains("gallery General/Applications: Old App"), out);
    assertTrue(out.contains("gallery General/Projects: Shared Project"), out);
    // Invalid templates get no gallery entry, although the manager still returns them below.
    assertFalse(out.contains("Unknown Technology Project") || out.contains("Profiled Application"), out);
    assertFalse(out.contains(": Web ("), out);
    assertTrue(out.contains("menu item: New...\n") && out.contains("menu item: Manage Templates..."), out);
    // The warning names the missing file by its URI path, not by the URI string stored in the
    // settings.
    assertTrue(warnings.contains("Cannot load Templates from " + missing.toURI().getPath()), warnings.toString());

    TemplateManager mgr = TemplateManager.getInstance();
    // Ids: declared as given, bridged as #name and #project_keys sorted ignoring case.
    ApplicationTemplate old = (ApplicationTemplate) mgr.findTemplateById("#Old App").get(0);
    // The key part of the bridged id, Java_XML, matches the order of the key array asserted next.
    assertEquals("#Web_Java_XML", old.getProjectTemplates().get(0).getTemplateId());
    assertEquals(Arrays.asList("Java", "XML"),
                 Arrays.asList(old.getProjectTemplates().get(0).getTechnologyScope().getTechnologyKeys()));
    ProjectTemplate java = (ProjectTemplate) mgr.findTemplateById("JavaProject").get(0);
    assertEquals("Client.jpr", java.getContainerName());
    // Declared keys keep their declared order, so "Swing/AWT" stays before "JavaBeans" even though
    // a case-insensitive sort would swap them.
    assertEquals(Arrays.asList("Java", "Swing/AWT", "JavaBeans"),
                 Arrays.asList(java.getTechnologyScope().getTechnologyKeys()));
    // Validity: unknown technology keys, an unknown profile; a class that cannot be made is left out.
    assertFalse(mgr.findTemplateById("UnknownTech").get(0).isValid());
    assertFalse(mgr.findTemplateById("Profiled").get(0).isValid());
    // A template whose class cannot be created is absent altogether, giving an empty list rather
    // than an invalid entry.
    assertTrue(mgr.findTemplateById("Broken").isEmpty());
    // A duplicate id keeps the first registration.
    ProjectTemplate dup = new ProjectTemplate();
    dup.setTemplateId("JavaProject");
    dup.setName("Other");
    mgr.registerTemplate(dup);
    // Looking the id up again in the default data shows the original name, "Java Project", not
    // "Other".
    assertEquals("Java Project", mgr.getDefaultTemplateData().getTemplateById("JavaProject").getName());
    // The shared file's templates see the declared ones through their parent.
    TemplateData sharedData = mgr.getTemplateData(sharedURL);
    // findTemplateById also searches the parent data, where the declared templates live.
    assertNotNull(sharedData.findTemplateById("JavaProject"));
    // getTemplateById searches only the shared file's own templates.
    assertNull(sharedData.getTemplateById("JavaProject"));
  }
}
