/*
 * Opens the template manager dialog over copies of the manager's template data and, on
 * confirmation, writes the edits back. The dialog panel reaches the edited list and an initially
 * empty removed list through a Namespace under two keys. When the dialog returns true, the
 * removals and edits are applied to the TemplateManager and the preferences URL list, and the
 * gallery items are re-registered. Because the panel works on copies, a cancelled dialog leaves
 * the manager unchanged.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.template.DefaultTemplateData;
import oracle.jdeveloper.template.TemplateData;
import oracle.jdeveloper.template.TemplateManager;
import oracle.jdeveloper.template.TemplatePreferences;
import oracle.jdeveloper.template.TemplateUtils;

/**
 * <code>TemplatesEditor</code> provides a class method, showDialog,
 * to use to open the Template Manager Dialog.
 */
public class TemplatesEditor
{
  /**
   * The key is built by concatenating the Class object, so it uses Class.toString, which puts
   * "class " in front of the name; the panel side must look it up through this field or
   * findEditableTemplates.
   */
  public static String EDIT_DATA_KEY =
    TemplatesEditor.class + ".edited-templates";
  public static String REMOVED_DATA_KEY =
    TemplatesEditor.class + ".removed-templates";

  public static final boolean showDialog()
  {
    return (showDialog(Ide.getMainWindow()));
  }

  public static final boolean showDialog(final Component parent)
  {
    // The panel edits copies, not the manager's own objects, so cancelling needs no rollback.
    List<TemplateData> edited = getTemplateData();
    List<TemplateData> removed = new ArrayList<TemplateData>();

    boolean result = showDialog(parent, edited, removed);
    if (result)
    {
      // Data is written before the gallery is re-registered, so the new gallery items reflect the
      // updated template set.
      setTemplateData(edited, removed);
      TemplateWizardAddin.unregisterGalleryItems();
      TemplateWizardAddin.registerGalleryItems();
    }
    return (result);
  }

  public static final boolean showDialog(final Component parent,
                                         final List<TemplateData> editData,
                                         final List<TemplateData> removedData)
  {
    // The panel gets both lists only through this Namespace, and it adds to or changes them in
    // place for the caller to read once the dialog closes.
    Namespace ns = new Namespace();
    ns.put(EDIT_DATA_KEY, editData);
    ns.put(REMOVED_DATA_KEY, removedData);

    ManageTemplatesPanel panel = new ManageTemplatesPanel();

    TDialogLauncher launcher =
      new TDialogLauncher(parent, TemplateWizardArb.getString(62), panel, ns);

    // A true result is what showDialog(Component) treats as confirmation to persist the changes.
    return (launcher.showDialog());
  }

  /**
   * Get the current TemplateData currently in the TemplateManager into a list
   * @return copies of the TemplateData in the TemplateManager
   */
  private static List<TemplateData> getTemplateData()
  {
    List<TemplateData> templateDataList =
      TemplateManager.getInstance().getAllTemplateData();

    ArrayList<TemplateData> list = new ArrayList<TemplateData>();
    for (TemplateData td : templateDataList)
    {
      // The cast assumes every entry in the manager is a DefaultTemplateData; any other type
      // throws ClassCastException.
      DefaultTemplateData dtd = (DefaultTemplateData) td;
      DefaultTemplateData copyDtd =
        (DefaultTemplateData) dtd.copyTo(null);
      list.add(copyDtd);
    }

    return list;
  }


  /**
   * Set the TemplateManager user data
   * for all non default TemplateData
   */
  private static void setTemplateData(List<TemplateData> editedList,
                                      List<TemplateData> removedList)
  {
    TemplateManager mgr = TemplateManager.getInstance();
    TemplatePreferences prefs =
      TemplatePreferences.getInstance(Preferences.getPreferences());
    // The preference URL list is rebuilt entirely from the edited list below, so a non-default
    // template missing from that list drops out of preferences even if it is not in the removed
    // list.
    prefs.clearURLs();

    // Remove those that should be removed
    for (TemplateData td : removedList)
    {
      URL tdURL = td.getURL();
      // default templates are never removed
      if (TemplateUtils.isDefaultTemplateData(td))
      {
        continue;
      }
      mgr.removeTemplateData(tdURL);
    }

    // Persist the edited List
    for (TemplateData td : editedList)
    {

      URL tdURL = td.getURL();

      // not allowed to save list of default templates in the preferences
      if (TemplateUtils.isDefaultTemplateData(td))
      {
        continue;
      }

      // Removing by URL before adding replaces the manager's entry with the edited copy instead of
      // leaving a second entry for the same URL.
      mgr.removeTemplateData(tdURL);
      mgr.addTemplateData(td);

      // data only gets saved if dirty
      DefaultTemplateData dtd = (DefaultTemplateData) td;
      // A save failure only shows an error dialog; the loop goes on, and the URL is still recorded
      // in preferences.
      if (dtd.isDirty() && URLFileSystem.canCreate(tdURL))
      {
        try
        {
          DefaultTemplateData.save(dtd, tdURL);
        }
        catch (IOException e)
        {
          MessageDialog.critical(Ide.getMainWindow(),
                                 TemplateWizardArb.format(
                                   63,
                                   td.getURL().getPath(), e.getMessage()),
                                 TemplateWizardArb.getString(64),
                                 null);
        }
      }

      prefs.addTemplateDataURL(tdURL);
    }
  }

  static List<TemplateData> findEditableTemplates(Namespace ns)
  {
    // Unchecked cast: it relies on showDialog having stored a List of TemplateData under this key.
    return (List<TemplateData>) ns.find(EDIT_DATA_KEY);
  }

  static List<TemplateData> findRemovedTemplates(Namespace ns)
  {
    return (List<TemplateData>) ns.find(REMOVED_DATA_KEY);
  }
}
