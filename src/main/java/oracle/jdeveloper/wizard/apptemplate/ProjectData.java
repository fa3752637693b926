/*
 * Holds one project template within an application template: template name, project file name,
 * package name, technology scope, and the prompt-for-project-name flag. copyTo and equals both
 * cover exactly these five fields. The back-reference to the owning ApplicationData is left out of
 * both and is marked transient, so it is excluded from serialization. That back-reference must be
 * set through setMaster before removeMaster or any of the uniqueness checks are called. The checks
 * compare this project against its siblings in the owner's list.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.model.TechnologyScope;
import oracle.ide.panels.Navigable;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;

@Deprecated
public final class ProjectData implements Copyable {
    private String _name;
    private String _projectName;
    private String _packageName;
    private TechnologyScope _technologyScope = new TechnologyScope();
    /**
     * Owner of this project, used to reach the sibling list.
     */
    private transient ApplicationData _master;
    private boolean _promptForProjectName;

    /**
     * A null target produces a new instance. A non-null target must be a ProjectData, otherwise
     * the cast throws ClassCastException.
     */
    public Object copyTo(Object target) {
        ProjectData copy =
            (target != null) ? (ProjectData)target : new ProjectData();
        this.copyToImpl(copy);
        return copy;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getProjectName() {
        return _projectName;
    }

    public void setProjectName(String projectName) {
        _projectName = projectName;
    }

    public String getPackageName() {
        return _packageName;
    }

    public void setPackageName(String packageName) {
        _packageName = packageName;
    }

    public TechnologyScope getTechnologyScope() {
        return _technologyScope;
    }

    public void setTechnologyScope(TechnologyScope technologyScope) {
        _technologyScope = technologyScope;
    }

    public String toString() {
        return getName();
    }

    public boolean getPromptForProjectName() {
        return _promptForProjectName;
    }

    public void setPromptForProjectName(boolean promptForProjectName) {
        _promptForProjectName = promptForProjectName;
    }

    /**
     * Requires the exact same runtime class, so an instance of a different class never equals this
     * one, even with the same field values.
     */
    public boolean equals(Object object) {
        return (object != null) &&
                (object.getClass() == this.getClass()) &&
                this.equalsImpl((ProjectData)object);
    }

    protected final boolean equalsImpl(ProjectData projectData) {
        return ModelUtil.areEqual(_name, projectData._name) &&
                ModelUtil.areEqual(_projectName, projectData._projectName) &&
                ModelUtil.areEqual(_packageName, projectData._packageName) &&
                ModelUtil.areEqual(_technologyScope, projectData._technologyScope) &&
                (_promptForProjectName == projectData._promptForProjectName);
    }

    protected final void copyToImpl(ProjectData copy) {
        copy._name = _name;
        copy._projectName = _projectName;
        copy._packageName = _packageName;
        // The technology scope is assigned by reference, so the copy and the source share one
        // TechnologyScope object and changes made through either are visible in both.
        copy._technologyScope = _technologyScope;
        copy._promptForProjectName = _promptForProjectName;
    }

    Navigable createNavigable() {
        return new ProjectDataNavigable(this);
    }

    void setMaster(ApplicationData master) {
        _master = master;
    }

    /**
     * Delegates to the owner. The index is a position in the owner's project list, not in anything
     * held by this object.
     */
    boolean removeMaster(int index) {
        return _master.remove(index);
    }

    /**
     * Compares against every sibling except this object itself, tested by identity. For example,
     * with siblings named "Model" and "View", calling this on the "Model" entry with "View"
     * returns false, while calling it on the "View" entry with "View" returns true.
     */
    boolean isUniqueProjectTemplateName(String name) {
        ProjectData[] prjData = _master.getProjectData();
        if (prjData != null) {
            for (int i = 0; i < prjData.length; i++) {
                ProjectData data = prjData[i];
                if (data != this) {
                    if (ModelUtil.areEqual(name, data.getName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same sibling scan as isUniqueProjectTemplateName, but compares project file names.
     */
    boolean isUniqueProjectName(String name) {
        ProjectData[] prjData = _master.getProjectData();
        if (prjData != null) {
            for (int i = 0; i < prjData.length; i++) {
                ProjectData data = prjData[i];
                if (data != this) {
                    if (ModelUtil.areEqual(name, data.getProjectName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same sibling scan, but compares package names.
     */
    boolean isUniquePackageName(String name) {
        ProjectData[] prjData = _master.getProjectData();
        if (prjData != null) {
            for (int i = 0; i < prjData.length; i++) {
                ProjectData data = prjData[i];
                if (data != this) {
                    if (ModelUtil.areEqual(name, data.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Leaf tree node labelled with the template name. It opens EditTemplatesPanel.ProjectPanel,
     * supplying this ProjectData as the panel's single typed argument, and has no children.
     */
    private static final class ProjectDataNavigable extends Navigable {
        public ProjectDataNavigable(ProjectData data) {
            super(
                data.getName(), EditTemplatesPanel.ProjectPanel.class,
                new Class[] { ProjectData.class },
                new Object[] { data }, null);
        }
    }
}
