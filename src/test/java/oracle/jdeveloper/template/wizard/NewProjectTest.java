/*
 * Runs New Project from the Java Project gallery item, with an existing application open through
 * --project, and finishes the wizard at once. It checks that the new project is appended to the
 * workspace list. It also checks that the project's default package builds on the application's
 * package prefix.
 */
package oracle.jdeveloper.template.wizard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import oracle.ide.LauncherRun;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** New Project from a project template's gallery item, in the open application. */
public class NewProjectTest
{
  @TempDir
  File root;

  @Test
  public void addsTheProjectToTheApplication() throws Exception
  {
    // The workspace already lists Model and sets the package prefix org.shop.
    LauncherRun.write(root, "App/App.jws", "projects=Model/Model.jpr\nappPackagePrefix=org.shop\n");
    LauncherRun.write(root, "App/Model/Model.jpr", "sourcepath=src\n");
    LauncherRun.whenShown(NewProjectFromTemplatePanel.class,
                          p -> NewApplicationTest.click(SwingUtilities.getWindowAncestor(p), "Finish"));
    // Pointing --project at Model makes its application the one that receives the new project.
    LauncherRun.run("--project", new File(root, "App/Model").getPath(),
                    "oracle.jdeveloper.template.wizard.GalleryItemAdapter", "--item", "Java Project");

    String jws = new String(Files.readAllBytes(new File(root, "App/App.jws").toPath()), "UTF-8");
    assertTrue(jws.contains("projects=Model/Model.jpr;Client/Client.jpr"), jws);
    String jpr = new String(Files.readAllBytes(new File(root, "App/Client/Client.jpr").toPath()), "UTF-8");
    // The default package is the prefix plus the project name in lower case: org.shop.client.
    assertTrue(jpr.contains("defaultpackage=org.shop.client") && jpr.contains("technologyScope=Java;JavaBeans;Swing/AWT"), jpr);
  }
}
