// Stand-in for the host IDE's New Gallery item: a label in a folder, and the wizard it invokes.
package oracle.ide.gallery;

import javax.swing.Icon;

import oracle.ide.wizard.Wizard;

/**
 * Keeps only the folder path, wizard, label and description; the names, icon and unsorted
 * arguments are ignored here.
 */
public class ElementInfo
{
  private final String[] folderPath;
  private final Wizard wizard;
  private final String label;
  private final String description;
  private String[] technologyKeys = new String[0];

  public ElementInfo(String[] folderPath, Wizard wizard, String[] names, String label, String description,
                     Icon icon, boolean unsorted)
  {
    this.folderPath = folderPath;
    this.wizard = wizard;
    this.label = label;
    this.description = description;
  }

  public String[] getFolderPath()
  {
    return folderPath;
  }

  public Wizard getWizard()
  {
    return wizard;
  }

  public String getLabel()
  {
    return label;
  }

  public String getDescription()
  {
    return description;
  }

  public void setTechnologyKeys(String[] keys)
  {
    technologyKeys = keys;
  }

  public String[] getTechnologyKeys()
  {
    return technologyKeys;
  }

  public String toString()
  {
    return String.join("/", folderPath) + ": " + label + " (" + wizard.getClass().getName() + ")";
  }
}
