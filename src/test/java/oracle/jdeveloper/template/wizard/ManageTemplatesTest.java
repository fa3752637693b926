/*
 * Drives the Manage Templates dialog through launcher runs and checks the files it saves. Each
 * test first registers whenShown callbacks that fill the dialogs and press their buttons. The
 * callback for each inner dialog is registered before the click that opens it. The test then runs
 * the Manage Templates command and reads back the user template-data.xml under the redirected
 * system folder, the shared folders' files and the settings. The static helpers find components by
 * type, toolbar buttons by index, list items by label and tree nodes by label.
 */
package oracle.jdeveloper.template.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.ide.LauncherRun;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Manage Templates: a new application template, a shared folder with a project template, OK. */
public class ManageTemplatesTest
{
  @TempDir
  File root;

  @Test
  public void savesUserAndSharedTemplates() throws Exception
  {
    // Redirects the system folder, so the user templates are saved at
    // sys/system/oracle.jdeveloper/template-data.xml under the temporary root.
    System.setProperty("ide.system.dir", new File(root, "sys").getPath());
    File shared = new File(root, "shared");
    LauncherRun.whenShown(ManageTemplatesPanel.class, panel -> {
      JTree tree = find(panel, JTree.class);
      LauncherRun.whenShown(ApplicationDefinitionPanel.class, d -> {
        d._nameTextField.setText("My App");
        d._applicationNameTextField.setText("MyApp.jws");
        NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
      });
      // Pressing New with the tree's initial selection opens the application definition dialog
      // that the callback above fills in.
      bar(panel, 0).doClick();
      JList from = find(find(panel, ProjectsSelectionPanel.class), JList.class);
      from.setSelectedValue(findItem(from, "Java Project"), false);
      // Moves the selected Java Project from the available list into the new application template.
      NewApplicationTest.click(panel, ">");

      select(tree, "Project Templates");
      LauncherRun.whenShown(NewTemplateDataPanel.class, d -> {
        d.templateURLField_.setText(shared.getPath());
        NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
      });
      // Adds the shared folder through the dialog registered just above.
      bar(panel, 1).doClick();
      // Expands the last row so the nodes beneath it become rows, since select only searches
      // visible rows.
      tree.expandRow(tree.getRowCount() - 1);
      select(tree, "shared");
      LauncherRun.whenShown(ProjectDefinitionPanel.class, d -> {
        d._nameTextField.setText("Shared Web");
        d._projectNameTextField.setText("Web.jpr");
        NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
      });
      bar(panel, 0).doClick();
      // Pressing OK in the outer window commits every change; the files are checked only after the
      // command returns.
      NewApplicationTest.click(SwingUtilities.getWindowAncestor(panel), "OK");
    });
    File settings = new File(root, "settings.xml");
    LauncherRun.run("--settings", settings.getPath(), "TemplateWizardAddin.MANAGE_TEMPLATES_CMD");

    String user = read(new File(root, "sys/system/oracle.jdeveloper/template-data.xml"));
    assertTrue(user.contains("<value n=\"name\" v=\"My App\"/>") && user.contains("v=\"JavaProject\""), user);
    String sharedData = read(new File(shared, "template-data.xml"));
    // The id "SharedWeb" comes from the name "Shared Web" with the space removed.
    assertTrue(sharedData.contains("v=\"SharedWeb\"") && sharedData.contains("v=\"Web.jpr\""), sharedData);
    String prefs = read(settings);
    assertTrue(prefs.contains(new File(shared, "template-data.xml").toURI().toString())
               && prefs.contains("oracle.jdeveloper/template-data.xml<"), prefs);
    // A second run reloads the saved files, so both new templates must now show in the gallery.
    String out = LauncherRun.run("--list");
    assertTrue(out.contains("gallery General/Applications: My App") && out.contains("gallery General/Projects: Shared Web"), out);
  }

  /** A new project template with Java and XML, OK; then XML unticked and Ant ticked, OK. */
  @Test
  public void replacesTheTechnologiesOfAProjectTemplate() throws Exception
  {
    System.setProperty("ide.system.dir", new File(root, "sys").getPath());
    LauncherRun.whenShown(ManageTemplatesPanel.class, panel -> {
      select(find(panel, JTree.class), "Project Templates");
      LauncherRun.whenShown(ProjectDefinitionPanel.class, d -> {
        d._nameTextField.setText("Tech Project");
        d._projectNameTextField.setText("Tech.jpr");
        NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
      });
      bar(panel, 0).doClick();
      // Clicking a technology's button ticks it for the selected project template.
      NewApplicationTest.click(panel, "Java");
      NewApplicationTest.click(panel, "XML");
      NewApplicationTest.click(SwingUtilities.getWindowAncestor(panel), "OK");
    });
    LauncherRun.run("TemplateWizardAddin.MANAGE_TEMPLATES_CMD");
    // Registered after the first run, so it drives the dialog of the second run.
    LauncherRun.whenShown(ManageTemplatesPanel.class, panel -> {
      select(find(panel, JTree.class), "Tech Project");
      NewApplicationTest.click(panel, "XML");
      NewApplicationTest.click(panel, "Ant");
      NewApplicationTest.click(SwingUtilities.getWindowAncestor(panel), "OK");
    });
    LauncherRun.run("TemplateWizardAddin.MANAGE_TEMPLATES_CMD");

    String saved = read(new File(root, "sys/system/oracle.jdeveloper/template-data.xml"));
    // Only Java and Ant remain, in that order: XML was removed and Ant was appended after Java.
    assertTrue(saved.contains("<list n=\"technologyKey\">\n          <value v=\"Java\"/>\n          <value v=\"Ant\"/>\n        </list>"), saved);
  }

  /** Two shared folders added, a project template in the first, the second removed, OK. */
  @Test
  public void keepsANewFolderWhenAnotherIsRemoved() throws Exception
  {
    System.setProperty("ide.system.dir", new File(root, "sys").getPath());
    File sA = new File(root, "sA");
    LauncherRun.whenShown(ManageTemplatesPanel.class, panel -> {
      JTree tree = find(panel, JTree.class);
      addLocation(panel, tree, sA);
      addLocation(panel, tree, new File(root, "sB"));
      select(tree, "sA");
      LauncherRun.whenShown(ProjectDefinitionPanel.class, d -> {
        d._nameTextField.setText("Alpha Project");
        d._projectNameTextField.setText("Alpha.jpr");
        NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
      });
      bar(panel, 0).doClick();
      select(tree, "sB");
      // Answers Yes to the confirmation that the delete button shows.
      LauncherRun.whenShown(JOptionPane.class, o -> NewApplicationTest.click(o, "Yes"));
      // Deletes the selected sB folder while sA, added in the same session, stays.
      bar(panel, 2).doClick();
      NewApplicationTest.click(SwingUtilities.getWindowAncestor(panel), "OK");
    });
    File settings = new File(root, "settings.xml");
    LauncherRun.run("--settings", settings.getPath(), "TemplateWizardAddin.MANAGE_TEMPLATES_CMD");

    assertTrue(read(new File(sA, "template-data.xml")).contains("v=\"AlphaProject\""));
    String prefs = read(settings);
    // sA's file stays listed in the settings, while nothing mentions sB.
    assertTrue(prefs.contains(new File(sA, "template-data.xml").toURI().toString()) && !prefs.contains("sB"), prefs);
  }

  /** An application template in a new shared folder with the built-in Java Project; its page left and entered again. */
  @Test
  public void keepsTheBuiltInProjectsOfANewFolder() throws Exception
  {
    System.setProperty("ide.system.dir", new File(root, "sys").getPath());
    File six = new File(root, "six");
    LauncherRun.whenShown(ManageTemplatesPanel.class, panel -> {
      JTree tree = find(panel, JTree.class);
      addLocation(panel, tree, six);
      select(tree, "Project Templates");
      // Moves the selection one row up from the last Project Templates node, so New creates an
      // application template there.
      tree.setSelectionRow(tree.getMinSelectionRow() - 1);
      LauncherRun.whenShown(ApplicationDefinitionPanel.class, d -> {
        d._nameTextField.setText("Six App");
        d._applicationNameTextField.setText("Six.jws");
        NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
      });
      bar(panel, 0).doClick();
      JList from = find(find(panel, ProjectsSelectionPanel.class), JList.class);
      from.setSelectedValue(findItem(from, "Java Project"), false);
      NewApplicationTest.click(panel, ">");
      // Selecting another template and then Six App leaves the page and enters it again; the moved
      // project must survive this.
      select(tree, "Generic Application");
      select(tree, "Six App");
      NewApplicationTest.click(SwingUtilities.getWindowAncestor(panel), "OK");
    });
    LauncherRun.run("--settings", new File(root, "settings.xml").getPath(), "TemplateWizardAddin.MANAGE_TEMPLATES_CMD");

    String saved = read(new File(six, "template-data.xml"));
    // The built-in project's id is saved in the new folder's file.
    assertTrue(saved.contains("<value n=\"templateId\" v=\"JavaProject\"/>"), saved);
  }

  /** An application template with Java Project, left and entered again, Java Project moved again, OK: saved once. */
  @Test
  public void savesAProjectOfAnApplicationTemplateOnce() throws Exception
  {
    System.setProperty("ide.system.dir", new File(root, "sys").getPath());
    LauncherRun.whenShown(ManageTemplatesPanel.class, panel -> {
      JTree tree = find(panel, JTree.class);
      LauncherRun.whenShown(ApplicationDefinitionPanel.class, d -> {
        d._nameTextField.setText("Twice App");
        d._applicationNameTextField.setText("Twice.jws");
        NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
      });
      bar(panel, 0).doClick();
      // Repeats the move and the page change twice, so the same project is added a second time.
      for (int i = 0; i < 2; i++)
      {
        JList from = find(find(panel, ProjectsSelectionPanel.class), JList.class);
        from.setSelectedValue(findItem(from, "Java Project"), false);
        NewApplicationTest.click(panel, ">");
        select(tree, "Generic Application");
        select(tree, "Twice App");
      }
      NewApplicationTest.click(SwingUtilities.getWindowAncestor(panel), "OK");
    });
    LauncherRun.run("TemplateWizardAddin.MANAGE_TEMPLATES_CMD");

    String saved = read(new File(root, "sys/system/oracle.jdeveloper/template-data.xml"));
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one equals the
    // number of matches even when a match ends the text. For example, "aXb" split on "X" gives 2
    // pieces, which is 1 match.
    assertEquals(1, saved.split("v=\"JavaProject\"", -1).length - 1, saved);
  }

  /** Adds a shared location with the button above the tree. */
  private static void addLocation(ManageTemplatesPanel panel, JTree tree, File dir)
  {
    // The callback must be registered before the button is pressed, because the press opens the
    // modal dialog.
    select(tree, "Project Templates");
    LauncherRun.whenShown(NewTemplateDataPanel.class, d -> {
      d.templateURLField_.setText(dir.getPath());
      NewApplicationTest.click(SwingUtilities.getWindowAncestor(d), "OK");
    });
    bar(panel, 1).doClick();
  }

  private static String read(File f) throws Exception
  {
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }

  /**
   * Searches depth-first in component order, testing each child before descending into it. Returns
   * the first match, or null if there is none.
   */
  static <T> T find(java.awt.Container c, Class<T> type)
  {
    for (java.awt.Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      T t = (child instanceof java.awt.Container) ? find((java.awt.Container) child, type) : null;
      if (t != null)
        return t;
    }
    return null;
  }

  /** The buttons above the tree: New, Add a Shared Location, Delete. */
  static javax.swing.JButton bar(ManageTemplatesPanel panel, int i)
  {
    // Assumes that child i of the first ControlBar found is a JButton.
    return (javax.swing.JButton) find(panel, oracle.javatools.ui.ControlBar.class).getComponent(i);
  }

  /**
   * Compares each element's toString with the label and returns the first equal element, or null.
   */
  static Object findItem(JList list, String label)
  {
    for (int i = 0; i < list.getModel().getSize(); i++)
      if (label.equals(list.getModel().getElementAt(i).toString()))
        return list.getModel().getElementAt(i);
    return null;
  }

  /** Selects the last node of that label. */
  static void select(JTree tree, String label)
  {
    // Scans from the bottom, so the last visible node with that label wins. Collapsed nodes are
    // not rows and cannot match.
    for (int row = tree.getRowCount() - 1; row >= 0; row--)
      if (label.equals(tree.getPathForRow(row).getLastPathComponent().toString()))
      {
        tree.setSelectionRow(row);
        return;
      }
    throw new IllegalStateException("no node " + label);
  }
}
