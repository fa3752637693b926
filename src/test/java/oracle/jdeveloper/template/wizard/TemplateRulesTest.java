package oracle.jdeveloper.template.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;

import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.TemplateUtils;
import oracle.jdeveloper.wizard.apptemplate.NewApplicationDialog;

import org.junit.jupiter.api.Test;

/** The id, name and file rules of Manage Templates and the wizards. */
public class TemplateRulesTest
{
  @Test
  public void idsNamesAndFiles()
  {
    // The id of a new template is its name without spaces; a project name gets ".jpr".
    ProjectDefinitionPanel def = new ProjectDefinitionPanel(true);
    def._nameTextField.setText("My Web App");
    def._projectNameTextField.setText("Web");
    AbstractTemplate t = def.gather(null);
    assertEquals("MyWebApp", t.getTemplateId());
    assertEquals("My Web App", t.getName());
    assertEquals("Web.jpr", NewApplicationDialog.ensureSuffix("Web", ".jpr"));
    // Project and application file names: no folder separators.
    AbstractTemplatePanel.FileNameValidator names = new AbstractTemplatePanel.FileNameValidator();
    assertTrue(names.isValid(new JTextField("Web.jpr")));
    assertFalse(names.isValid(new JTextField("a/Web.jpr")));
    // Packages: dotted identifiers, no keywords; the empty package is allowed.
    assertTrue(IdeUtil.isPackageIdentifier("com.acme.client") && IdeUtil.isPackageIdentifier(""));
    assertFalse(IdeUtil.isPackageIdentifier("com.1acme") || IdeUtil.isPackageIdentifier("a.class"));
    // A shared folder's templates are in its template-data.xml.
    URL dir = URLFactory.newFileURL(new File("/tmp/shared").getPath());
    assertEquals(URLFactory.newFileURL("/tmp/shared/template-data.xml"), TemplateUtils.dir2TemplateDataFile(dir));
  }
}
