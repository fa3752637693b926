/*
 * Holds one application template: its name, description, sort weight and ordered project
 * templates, plus a transient link back to the owning TemplatesData. Copies are deep, so each
 * ProjectData is duplicated and re-pointed at the copy. Ordering places templates by rising
 * weight, puts zero-weight templates last, and breaks ties by name. The class builds the Navigable
 * tree for the edit panel, grows the project array from a dialog and shrinks it by index. Removal
 * and name checks go through the master, so setMaster must be called before them.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.util.Arrays;

import oracle.ide.panels.Navigable;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;

/**
 * An application template entry and its project templates.
 */
@Deprecated
public final class ApplicationData
  implements Copyable, Comparable
{
  private String _name;
  private String _description;
  /**
   * A weight of zero means the template has no weight and is sorted after all weighted templates.
   */
  private float _weight;
  private ProjectData[] _projectData;
  /**
   * This link is left out of equals and copyTo, so copies and equality checks do not depend on
   * which master owns the template.
   */
  private transient TemplatesData _master;

  public Object copyTo(Object object)
  {
    ApplicationData copy =
      (object != null) ? (ApplicationData)object : new ApplicationData();
    copyToImpl(copy);
    return copy;
  }

  public int compareTo(Object object)
  {
    ApplicationData that = (ApplicationData)object;
    // For example, weights 1.5 and 3 give signum(-1.5), which is -1, while weights 2 and 0 put the
    // weight-2 template first. Equal weights, including two zero weights, fall through to the name
    // comparison.
    if (_weight != that._weight)
    {
      // Sort in order of increasing weight but put weightless templates
      // at the end of the list.
      if (_weight == 0f)
        return '\001';
      else if (that._weight == 0f)
        return -1;
      else
        return (int)Math.signum(_weight - that._weight);
    }
    return _name.compareTo(that._name);
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  public String getDescription()
  {
    return _description;
  }

  public void setDescription(String description)
  {
    _description = description;
  }

  public float getWeight()
  {
    return _weight;
  }

  public void setWeight(float weight)
  {
    _weight = weight;
  }

  public ProjectData[] getProjectData()
  {
    return _projectData;
  }

  public void setProjectData(ProjectData[] projectData)
  {
    if (projectData != null)
    {
      // Points each project back at this application so that the project can reach its owner.
      for (int i = 0; i < projectData.length; i++)
        projectData[i].setMaster(this);
    }
    _projectData = projectData;
  }

  public String toString()
  {
    return getName();
  }

  public boolean equals(Object object)
  {
    return object != null && object.getClass() == this.getClass()
      && equalsImpl((ApplicationData)object);
  }

  protected final boolean equalsImpl(ApplicationData that)
  {
    return ModelUtil.areEqual(_name, that._name)
      && ModelUtil.areEqual(_description, that._description)
      && (_weight == that._weight)
      && Arrays.equals(_projectData, that._projectData);
  }

  protected final void copyToImpl(ApplicationData that)
  {
    that._name = _name;
    that._description = _description;
    that._weight = _weight;
    // Each project is copied with copyTo(null), and null entries stay null. Going through
    // setProjectData makes the copies point at the new application rather than the source.
    if (_projectData != null)
    {
      int len = _projectData.length;
      ProjectData[] dataCopy = new ProjectData[len];
      for (int i = len; i-- > 0;)
      {
        ProjectData data = _projectData[i];
        dataCopy[i] = (data != null) ? (ProjectData)data.copyTo(null) : null;
      }
      that.setProjectData(dataCopy);
    }
    else
    {
      that._projectData = null;
    }
  }

  Navigable createNavigable()
  {
    Navigable[] childNavigables;
    if (_projectData != null)
    {
      int len = _projectData.length;
      childNavigables = new Navigable[len];
      // Builds one child navigable per project, in array order; with no projects the child array
      // is null.
      for (int i = 0; i < len; i++)
        childNavigables[i] = _projectData[i].createNavigable();
    }
    else
    {
      childNavigables = null;
    }
    return new ApplicationDataNavigable(this, childNavigables);
  }

  Navigable createChildNavigable(Component parent)
  {
    ProjectDefinitionPanel panel = new ProjectDefinitionPanel();
    // If the dialog is cancelled, null is returned and nothing is changed.
    if (!panel.showDialog(parent))
      return null;

    // Create default package name.
    String packageName = generateDefaultPackageName();

    // Create new ProjectData object and append it to the array.
    int len = (_projectData != null) ? _projectData.length : 0;
    // The package name is computed before this longer array replaces _projectData, because its
    // last slot is still null then and the scan would read it. For example, with 2 projects the
    // new array has length 3 and the new project goes at index 2.
    ProjectData[] projData = new ProjectData[len + 1];
    if (_projectData != null)
      System.arraycopy(_projectData, 0, projData, 0, len);
    _projectData = projData;
    ProjectData data = new ProjectData();
    data.setName(panel.getTemplateName());
    data.setProjectName(panel.getProjectName());
    data.setPromptForProjectName(panel.getPromptForProjectName());
    data.setPackageName(packageName);
    data.setMaster(this);
    projData[len] = data;
    return data.createNavigable();
  }

  void setMaster(TemplatesData master)
  {
    _master = master;
  }

  boolean removeMaster(int index)
  {
    // Asks the owning master to remove the application entry at this index; this relies on
    // setMaster having been called.
    return _master.remove(index);
  }

  boolean remove(int index)
  {
    // Remove the project at the specified index.  Return 
    // true if an entry was actually removed.
    int len = (_projectData != null) ? _projectData.length : 0;
    // An index at or past the end removes nothing and returns false.
    if (index >= len)
      return false;
    if (len <= 1)
    {
      // With a single project, the array is dropped to null instead of being left empty.
      _projectData = null;
      return true;
    }
    ProjectData[] projData = new ProjectData[len - 1];
    if (index > 0)
      System.arraycopy(_projectData, 0, projData, 0, index);
    // For example, with length 4 and index 1, element 0 is copied first, then the 2 elements from
    // index 2 move into positions 1 and 2.
    System.arraycopy(_projectData, index + 1, projData, index, (len - index) - 1);
    _projectData = projData;
    return true;
  }

  boolean isUniqueTemplateName(String testName)
  {
    ApplicationData[] list = _master.getApplicationData();
    if (list != null)
    {
      for (int i = 0; i < list.length; i++)
      {
        ApplicationData data = list[i];
        // This entry is skipped by identity, so keeping its current name still counts as unique.
        if (data != this)
        {
          String thisName = data.getName();
          if (ModelUtil.areEqual(testName, thisName))
            return false;
        }
      }
    }
    return true;
  }

  private String generateDefaultPackageName()
  {
    // Return the first "mypackageN" name not used by any project.
    int counter = 1;
  loop:
    while (true)
    {
      // Post-increment makes the first candidate mypackage1; if mypackage1 and mypackage2 are
      // already taken, mypackage3 is returned.
      String thisName = "mypackage" + counter++;
      if (_projectData == null)
        return thisName;
      for (int i = 0; i < _projectData.length; i++)
      {
        ProjectData data = _projectData[i];
        if (ModelUtil.areEqual(thisName, data.getPackageName()))
          continue loop;
      }
      return thisName;
    }
  }

  private final static class ApplicationDataNavigable
    extends Navigable
  {
    public ApplicationDataNavigable(ApplicationData data,
                                    Navigable[] childNavigables)
    {
      // The node is labelled with the template name and passes the application panel class,
      // together with ApplicationData as the parameter type and this data as the matching value.
      super(data.getName(), EditTemplatesPanel.ApplicationPanel.class,
            new Class[] { ApplicationData.class }, new Object[] { data },
            childNavigables);
    }
  }
}
