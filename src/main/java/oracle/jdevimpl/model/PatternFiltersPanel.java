/*
 * Text-area page that round-trips the PatternFilters object kept in the dialog's namespace.
 * onEntry writes each filter's toStr() on its own line, and onExit clears that same object and
 * rebuilds it from the edited lines.
 */
package oracle.jdevimpl.model;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.PatternFilter;
import oracle.ide.util.PatternFilters;

/**
 * Edits the pattern filters of the dialog's namespace, one a line: "+pattern" includes and
 * "-pattern" excludes the paths it matches ("**" any run of characters, "*" any within a name).
 */
public class PatternFiltersPanel extends JPanel
{
    private final JTextArea lines = new JTextArea(10, 40);

    public PatternFiltersPanel()
    {
        super(new BorderLayout(0, 5));
        add(new JLabel("One filter a line: +pattern includes, -pattern excludes"), BorderLayout.NORTH);
        add(new JScrollPane(lines), BorderLayout.CENTER);
    }

    public void onEntry(TraversableContext tc)
    {
        StringBuilder text = new StringBuilder();
        for (PatternFilter f : WorkingSetsEditor.getPatternFilters(tc).getFilters())
            text.append(f.toStr()).append('\n');
        lines.setText(text.toString());
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        PatternFilters filters = WorkingSetsEditor.getPatternFilters(tc);
        // Clearing first makes the text the whole truth: a filter whose line was deleted does not
        // survive the exit.
        filters.clear();
        for (String line : lines.getText().split("\n"))
        {
            line = line.trim();
            if (line.startsWith("-"))
                filters.addExclude(line.substring(1).trim());
            else if (line.length() > 0)
                filters.addInclude(line.startsWith("+") ? line.substring(1).trim() : line);
        }
    }
}
