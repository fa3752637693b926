package oracle.jdevimpl.model;

import oracle.ide.util.Namespace;
import oracle.ide.util.PatternFilters;

/**
 * Where the pattern filters that a filters page edits are kept in a dialog's namespace.
 */
public final class WorkingSetsEditor
{
    static final String PATTERN_FILTERS = "oracle.jdevimpl.model.WorkingSetsEditor.PatternFilters";

    private WorkingSetsEditor()
    {
    }

    public static void setPatternFilters(Namespace namespace, PatternFilters filters)
    {
        namespace.put(PATTERN_FILTERS, filters);
    }

    static PatternFilters getPatternFilters(Namespace namespace)
    {
        return (PatternFilters) namespace.get(PATTERN_FILTERS);
    }
}
