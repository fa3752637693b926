/*
 * Holds a named set of application templates as an array, with a transient link back to the data
 * node that owns it. add and remove rebuild the array one element longer or shorter; there is no
 * in-place editing. setApplicationData points every element back at this set, but add does not, so
 * callers set the master themselves. copyTo copies each application entry. createNavigable builds
 * a tree node with one child per application. The nested navigable gives an unnamed set a fallback
 * label and icon and makes it non-deletable.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.Icon;

import oracle.ide.panels.Navigable;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.marshal.TransientMarker;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;

@Deprecated
public class TemplatesData implements Copyable {
    private String _name;
    private ApplicationData[] _applicationData;
    private transient TemplatesXMLDataNode _master;

    public Object copyTo(Object target) {
        TemplatesData copy =
            (target != null) ? (TemplatesData)target : new TemplatesData();
        this.copyToImpl(copy);
        return copy;
    }

    public String getName() throws TransientMarker {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public ApplicationData[] getApplicationData() {
        return _applicationData;
    }

    /**
     * Each non-null array's elements get this set as their master before the array is stored. A
     * null element in the array would throw here.
     */
    public void setApplicationData(ApplicationData[] applicationData) {
        if (applicationData != null) {
            for (int i = 0; i < applicationData.length; i++) {
                applicationData[i].setMaster(this);
            }
        }
        _applicationData = applicationData;
    }

    public String toString() {
        return getName();
    }

    public boolean equals(Object object) {
        return (object != null) &&
                (object.getClass() == this.getClass()) &&
                this.equalsImpl((TemplatesData)object);
    }

    /**
     * Arrays.equals compares element by element using ApplicationData.equals, so two sets with
     * equal entries in the same order are equal; the master is ignored.
     */
    protected final boolean equalsImpl(TemplatesData applicationTemplatesData) {
        return ModelUtil.areEqual(_name, applicationTemplatesData._name) &&
                Arrays.equals(_applicationData, applicationTemplatesData._applicationData);
    }

    protected final void copyToImpl(TemplatesData copy) {
        copy._name = _name;
        if (_applicationData != null) {
            int n = _applicationData.length;
            ApplicationData[] applicationDataCopy = new ApplicationData[n];
            // Walks the array backwards, filling each slot with a fresh copy of the matching
            // entry, while null entries stay null. Storing the result through setApplicationData
            // makes each copied entry's master the new copy rather than this set.
            for (int i = n; i-- > 0; ) {
                ApplicationData applicationData = _applicationData[i];
                applicationDataCopy[i] =
                        (applicationData != null) ? (ApplicationData)applicationData.copyTo(null) :
                        null;
            }
            copy.setApplicationData(applicationDataCopy);
        } else {
            copy._applicationData = null;
        }
        // The owning data node is shared with the copy, not copied.
        copy._master = _master;
    }

    TemplatesDataNavigable createNavigable() {
        final int n;
        final Navigable[] childNavigables;
        // With no applications, null is passed as the child array.
        if (_applicationData != null) {
            n = _applicationData.length;
            childNavigables = new Navigable[n];
            for (int i = 0; i < n; i++) {
                childNavigables[i] = _applicationData[i].createNavigable();
            }
        } else {
            childNavigables = null;
        }
        return new TemplatesDataNavigable(this, childNavigables);
    }

    /**
     * Returns null if the dialog is cancelled, or if add rejects the new application because its
     * name or value duplicates an existing entry.
     */
    Navigable createChildNavigable(Component parent) {
        ApplicationDefinitionPanel panel = new ApplicationDefinitionPanel();
        if (!panel.showDialog(parent)) {
            return null;
        }
        // Create a new application node.
        ApplicationData newApplication = new ApplicationData();
        newApplication.setName(panel.getTemplateName());
        newApplication.setMaster(this);
        if (!this.add(newApplication)) {
            return null;
        }
        return newApplication.createNavigable();
    }

    void setMaster(TemplatesXMLDataNode master) {
        _master = master;
    }

    TemplatesXMLDataNode getMaster() {
        return _master;
    }

    /**
     * Rejects null, and any entry whose name equals an existing entry's name or that equals an
     * existing entry. For example, with "Fusion" present, adding another "Fusion" returns false
     * and leaves the array unchanged.
     */
    boolean add(ApplicationData newApplication) {
        if (newApplication == null) {
            return false;
        }
        final int n;
        if (_applicationData != null) {
            n = _applicationData.length;
        } else {
            n = 0;
        }
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                ApplicationData appData = _applicationData[i];
                if (newApplication.getName().equals(appData.getName()) ||
                    newApplication.equals(appData)) {
                    return false;
                }
            }
        }
        // Appends at the end: for n = 2, the new array has length 3 and the new entry goes into
        // slot 2.
        ApplicationData[] newApplicationData = new ApplicationData[n + 1];
        if (_applicationData != null) {
            System.arraycopy(_applicationData, 0, newApplicationData, 0, n);
        }
        _applicationData = newApplicationData;
        newApplicationData[n] = newApplication;
        return true;
    }

    boolean remove(int index) {
        final int n;
        if (_applicationData != null) {
            n = _applicationData.length;
        } else {
            n = 0;
        }
        // An index at or past the end leaves the array unchanged and reports false. With an empty
        // array, index 0 also returns false.
        if (index >= n) {
            return false;
        }
        // Removing the only entry sets the array to null rather than to an empty array, matching
        // the null-means-empty convention used elsewhere in this class.
        if (n <= 1) {
            _applicationData = null;
            return true;
        }
        ApplicationData[] newApplicationData = new ApplicationData[n - 1];
        if (index > 0) {
            System.arraycopy(_applicationData, 0, newApplicationData, 0, index);
        }
        // Copies everything after the removed slot one position down. For n = 3 and index 1,
        // element 0 is kept, element 2 moves into slot 1, and the result has length 2.
        System.arraycopy(_applicationData, index + 1, newApplicationData,
                         index, n - index - 1);
        _applicationData = newApplicationData;
        return true;
    }

    static final class TemplatesDataNavigable extends Navigable {
        public TemplatesDataNavigable(TemplatesData data, Navigable[] children) {
            super(data.getName(),
                  EditTemplatesPanel.TemplatesPanel.class,
                  new Class[] { TemplatesData.class },
                  new Object[] { data }, children);
        }

        /**
         * An unnamed set gets its label from the resource string at index 0.
         */
        public String getShortLabel() {
            String name = super.getShortLabel();
            if (null != name) {
                return name;
            } else {
                return AppTemplateArb.getString(0);
            }
        }

        /**
         * A named set shows a folder icon, and an unnamed set shows an application icon.
         */
        public Icon getIcon() {
            final String name = super.getShortLabel();
            if (name != null) {
                return OracleIcons.getIcon("folder.png");
            } else {
                return OracleIcons.getIcon("application.png");
            }
        }

        /**
         * Only named sets can be deleted, so the unnamed set always stays in the tree.
         */
        boolean canDelete() {
            return super.getShortLabel() != null;
        }
    }
}
