/*
 * Shows one check box for each visible registered technology and keeps the boxes in step with a
 * TechnologyScope. onEntry ticks the boxes whose keys are in the scope, plus the unremovable ones.
 * onExit replaces the scope's keys with the ticked ones. Each click by the user sends a
 * "technologies" property change, carrying the current selection, to the listeners. Unremovable
 * boxes stay disabled, and every box is disabled while the panel is.
 */
package oracle.jdeveloper.model;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.ide.panels.TraversableContext;

/**
 * Lets the user choose a project's technologies: one check box per registered technology. The
 * selection is read from, and written back to, the TechnologyScope under "technologyScope" in the
 * context's design-time objects. Technologies made unremovable stay selected.
 */
public class TechnologiesPanel extends JPanel
{
    private static final String SCOPE_KEY = "technologyScope";
    private static final String TECHNOLOGIES_PROPERTY = "technologies";

    /**
     * A LinkedHashMap keeps the boxes in the registry's order, which is also the order of the keys
     * that onExit writes.
     */
    private final Map<String, JCheckBox> boxes = new LinkedHashMap<String, JCheckBox>();
    /**
     * This holds keys rather than TechIds, so it can be checked against the box map directly. It
     * may also hold keys that have no box.
     */
    private final List<String> unremovable = new ArrayList<String>();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public TechnologiesPanel()
    {
        super(new BorderLayout());
        JPanel list = new JPanel(new GridLayout(0, 1));
        for (TechId id : TechnologyRegistry.getInstance().getAllTechIds())
        {
            // Invisible technologies get no box, so they never appear in getSelection.
            if (!id.isVisible())
                continue;
            JCheckBox box = new JCheckBox(id.getKey());
            // The old value is null, so PropertyChangeSupport never skips the event as unchanged;
            // each click sends a freshly built array.
            box.addActionListener(e -> changes.firePropertyChange(TECHNOLOGIES_PROPERTY, null, getSelection()));
            boxes.put(id.getKey(), box);
            list.add(box);
        }
        JPanel top = new JPanel(new BorderLayout());
        top.add(list, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(top);
        scroll.setBorder(BorderFactory.createTitledBorder("Project Technologies"));
        add(scroll, BorderLayout.CENTER);
    }

    public Component getComponent()
    {
        return this;
    }

    public void onEntry(TraversableContext tc)
    {
        TechnologyScope scope = (TechnologyScope)tc.getDesignTimeObject(SCOPE_KEY);
        // Without a scope in the context, only the unremovable boxes start ticked.
        List<String> keys = (scope != null) ? Arrays.asList(scope.getTechnologyKeys()) : new ArrayList<String>();
        for (Map.Entry<String, JCheckBox> e : boxes.entrySet())
            e.getValue().setSelected(keys.contains(e.getKey()) || unremovable.contains(e.getKey()));
        updateEnabled();
    }

    /**
     * Writes the selection into the scope that is in the context now.
     */
    public void onExit(TraversableContext tc)
    {
        TechnologyScope scope = (TechnologyScope)tc.getDesignTimeObject(SCOPE_KEY);
        // With no scope in the context, the choices live only in the boxes and nothing is written.
        if (scope == null)
            return;
        List<String> keys = new ArrayList<String>();
        for (TechId id : getSelection())
            keys.add(id.getKey());
        // This replaces the scope's whole key list with the ticked keys, in box order.
        scope.setTechnologyKeys(keys.toArray(new String[keys.size()]));
    }

    public void setUnremoveableTechnologies(TechId[] techIds)
    {
        // The new list replaces the old one. Boxes that drop off it are enabled again by
        // updateEnabled but keep their tick.
        unremovable.clear();
        for (TechId id : techIds)
        {
            unremovable.add(id.getKey());
            // setSelected fires no ActionEvent, so ticking boxes here sends no "technologies"
            // change to listeners.
            if (boxes.containsKey(id.getKey()))
                boxes.get(id.getKey()).setSelected(true);
        }
        updateEnabled();
    }

    public void addTechnologyPropertyChangeListener(PropertyChangeListener listener)
    {
        changes.addPropertyChangeListener(TECHNOLOGIES_PROPERTY, listener);
    }

    public void removeTechnologyPropertyChangeListener(PropertyChangeListener listener)
    {
        changes.removePropertyChangeListener(TECHNOLOGIES_PROPERTY, listener);
    }

    public void setEnabled(boolean enabled)
    {
        // Disabling the panel disables every box. Enabling it re-enables all boxes except the
        // unremovable ones.
        super.setEnabled(enabled);
        updateEnabled();
    }

    private void updateEnabled()
    {
        for (Map.Entry<String, JCheckBox> e : boxes.entrySet())
            e.getValue().setEnabled(isEnabled() && !unremovable.contains(e.getKey()));
    }

    private TechId[] getSelection()
    {
        List<TechId> ids = new ArrayList<TechId>();
        for (Map.Entry<String, JCheckBox> e : boxes.entrySet())
            if (e.getValue().isSelected())
                ids.add(TechnologyRegistry.getInstance().getTechId(e.getKey()));
        return ids.toArray(new TechId[ids.size()]);
    }
}
