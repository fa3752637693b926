/*
 * Runs New Application through the launcher, filling the NewApplicationPanel from whenShown
 * callbacks and reading back the files written under the work folder. The first test creates an
 * application from a template, with a package prefix, and then a second one from a gallery item.
 * The second test shows that a name clash keeps the dialog open, leaves the existing file alone,
 * and lets a new name succeed. The static click and find helpers locate buttons by their exact
 * text and are shared with the other wizard tests.
 */
package oracle.jdeveloper.template.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.LauncherRun;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** New Application, from the Application menu's command and from a gallery item. */
public class NewApplicationTest
{
  @TempDir
  File root;

  @Test
  public void createsTheApplicationAndItsProjects() throws Exception
  {
    // New applications are created under the work folder, here the temporary root.
    System.setProperty("ide.work.dir", root.getPath());
    System.setProperty("ide.system.dir", new File(root, "sys").getPath());
    LauncherRun.whenShown(NewApplicationPanel.class, p -> {
      p.getFileField().setText("Shop.jws");
      p.getPackageField().setText("com.acme");
      p.setActiveTemplateName("Java Desktop Application");
      Window w = SwingUtilities.getWindowAncestor(p);
      // Next moves to the following page before Finish, unlike the gallery run below.
      click(w, "Next >");
      click(w, "Finish");
    });
    LauncherRun.run("oracle.jdeveloper.cmd.NewApplicationCommand");

    String jws = read("Shop/Shop.jws");
    assertTrue(jws.contains("projects=Client/Client.jpr") && jws.contains("appPackagePrefix=com.acme")
               && jws.contains("appTemplateId=JavaDesktopApplication"), jws);
    String jpr = read("Shop/Client/Client.jpr");
    // The project's default package is the prefix plus the lower-cased project name: com.acme and
    // Client give com.acme.client.
    assertTrue(jpr.contains("defaultpackage=com.acme.client")
               && jpr.contains("technologyScope=Java;JavaBeans;Swing/AWT"), jpr);
    // Finishing also makes the new workspace the active one.
    assertEquals(new File(root, "Shop/Shop.jws").toURI().toURL(), Ide.getActiveWorkspace().getURL());

    LauncherRun.whenShown(NewApplicationPanel.class, p -> {
      p.getFileField().setText("Gen.jws");
      click(SwingUtilities.getWindowAncestor(p), "Finish");
    });
    LauncherRun.run("oracle.jdeveloper.template.wizard.GalleryItemAdapter", "--item", "Generic Application");
    assertTrue(read("Gen/Gen.jws").contains("projects=Project/Project.jpr"), read("Gen/Gen.jws"));
    assertTrue(new File(root, "Gen/Project/Project.jpr").exists());
  }

  /** New Application into a folder that already holds its file: the message, then another name. */
  @Test
  public void staysOpenWhenTheApplicationCannotBeCreated() throws Exception
  {
    System.setProperty("ide.work.dir", root.getPath());
    System.setProperty("ide.system.dir", new File(root, "sys").getPath());
    LauncherRun.write(root, "Acct/Acct.jws", "projects=\n");
    // A one-element array lets the lambda record a result, since it cannot assign a local
    // variable.
    boolean[] open = new boolean[1];
    LauncherRun.whenShown(NewApplicationPanel.class, p -> {
      p.getFileField().setText("Acct.jws");
      Window w = SwingUtilities.getWindowAncestor(p);
      // Confirms the error message that the clashing name produces.
      LauncherRun.whenShown(JOptionPane.class, o -> click(o, "OK"));
      try
      {
        click(w, "Finish");
        // Records whether the wizard window is still showing after the failed Finish.
        open[0] = w.isShowing();
      }
      finally
      {
        // In a finally block, so the dialog is closed with a free name even if the first attempt
        // throws; otherwise the run would not return.
        p.getFileField().setText("Books.jws");
        click(w, "Finish");
      }
    });
    LauncherRun.run("oracle.jdeveloper.cmd.NewApplicationCommand");

    assertTrue(open[0]);
    assertEquals("projects=\n", read("Acct/Acct.jws"));
    // The failed attempt left nothing in the folder except the original file.
    assertEquals(1, new File(root, "Acct").list().length);
    assertTrue(read("Books/Books.jws").contains(".jpr"), read("Books/Books.jws"));
  }

  private String read(String path) throws Exception
  {
    // Removes the backslash before colons in the saved text, so the assertions can match plain
    // text.
    return new String(Files.readAllBytes(new File(root, path).toPath()), "UTF-8").replace("\\:", ":");
  }

  static void click(Container c, String text)
  {
    // Throws a NullPointerException if no button carries that text.
    find(c, text).doClick();
  }

  /**
   * Depth-first search in component order; the button text must match exactly. Returns null if
   * there is no match.
   */
  static AbstractButton find(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      AbstractButton b = (child instanceof Container) ? find((Container) child, text) : null;
      if (b != null)
        return b;
    }
    return null;
  }
}
