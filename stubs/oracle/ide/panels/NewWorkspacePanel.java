// Stand-in for the host IDE's panel that asks for a new application's file and folder: the
// folder is the chosen location plus a folder named after the application.
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.io.File;
import java.net.URL;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.component.NewFilePanel;
import oracle.ide.net.URLFileSystem;

public class NewWorkspacePanel extends JPanel
{
  private final NewFilePanel filePanel = new NewFilePanel();
  private String location = "";

  public NewWorkspacePanel(boolean showTemplates, boolean showProject, boolean createFolder)
  {
    super(new BorderLayout());
    filePanel.setFileExtension(".jws");
    add(filePanel, BorderLayout.CENTER);
    filePanel.getFileField().getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        followName();
      }

      public void removeUpdate(DocumentEvent e)
      {
        followName();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  public NewFilePanel getNewFilePanel()
  {
    return filePanel;
  }

  public void setFilePrompt(String prompt)
  {
    filePanel.setFilePrompt(prompt);
  }

  public void setDirectoryURL(URL dir)
  {
    location = URLFileSystem.getPlatformPathName(dir);
    followName();
  }

  public void setFileName(String name)
  {
    filePanel.setFileName(name);
  }

  private void followName()
  {
    String name = filePanel.getFileField().getText().trim();
    if (name.endsWith(".jws"))
      name = name.substring(0, name.length() - 4);
    filePanel.getDirectoryField().setText(new File(location, name).getPath());
  }
}
