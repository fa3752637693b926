// Stand-in for the host IDE's panel that asks for a new file's name and folder.
package oracle.ide.component;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;

/**
 * Shows a file-name field and a folder field whose Browse button picks a folder. getFileURL builds
 * the file URL from the two fields and rejects an empty name, a name with a path separator, or an
 * empty folder. It adds the extension when the name does not end with it. Prompts drop '&'
 * markers, and the orientation, show-extension, overwrite and cache setters do nothing here.
 */
public class NewFilePanel extends JPanel
{
  private final JTextField fileField = new JTextField(30);
  private final JTextField directoryField = new JTextField(30);
  private final JLabel fileLabel = new JLabel("File Name:");
  private final JLabel directoryLabel = new JLabel("Directory:");
  private final JButton browse = new JButton("Browse...");
  private String extension;
  private String fileType = "file";

  public NewFilePanel()
  {
    super(new GridBagLayout());
    add(fileLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                                          GridBagConstraints.NONE, new Insets(0, 0, 2, 5), 0, 0));
    add(fileField, new GridBagConstraints(1, 0, 2, 1, 1, 0, GridBagConstraints.WEST,
                                          GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 0), 0, 0));
    add(directoryLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                                               GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    add(directoryField, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 0, 0));
    add(browse, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                                       GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    browse.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser(directoryField.getText());
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        directoryField.setText(chooser.getSelectedFile().getPath());
    });
  }

  public JTextField getFileField()
  {
    return fileField;
  }

  public JTextField getDirectoryField()
  {
    return directoryField;
  }

  public Component getDefaultFocusComponent()
  {
    return fileField;
  }

  public void setDirectoryURL(URL dir)
  {
    directoryField.setText(URLFileSystem.getPlatformPathName(dir));
  }

  public void setFileName(String name)
  {
    fileField.setText(name);
  }

  public void setFileExtension(String extension)
  {
    this.extension = extension;
  }

  public void setFileType(String fileType)
  {
    this.fileType = fileType;
  }

  public void setFilePrompt(String prompt)
  {
    fileLabel.setText(prompt.replace("&", ""));
  }

  public void setDirectoryPrompt(String prompt)
  {
    directoryLabel.setText(prompt.replace("&", ""));
  }

  public void setBrowseButtonLabel(String label)
  {
    browse.setText(label.replace("&", ""));
  }

  public void setShowExtension(boolean show)
  {
  }

  public void setLayoutOrientation(int orientation)
  {
  }

  public void setCanOverwriteOpenNodes(boolean canOverwrite)
  {
  }

  public void resetURLCache()
  {
  }

  /** The file in the folder, with the file extension added when the name has none. */
  public URL getFileURL() throws TraversalException
  {
    String name = fileField.getText().trim();
    String dir = directoryField.getText().trim();
    if (name.isEmpty() || name.indexOf('/') >= 0 || name.indexOf(File.separatorChar) >= 0)
      throw new TraversalException("Enter a valid " + fileType + " name.");
    if (dir.isEmpty())
      throw new TraversalException("Enter a directory for the " + fileType + ".");
    if (extension != null && !name.endsWith(extension))
      name += extension;
    return URLFactory.newFileURL(new File(dir, name).getPath());
  }
}
