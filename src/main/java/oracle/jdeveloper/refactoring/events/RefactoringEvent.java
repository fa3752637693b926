package oracle.jdeveloper.refactoring.events;

import java.util.EventObject;

import oracle.jdeveloper.refactoring.model.SearchResults;

/**
 * A step of a search: 1 before it starts, 2 when the URLs are chosen, 3 when the usages are found.
 */
public class RefactoringEvent extends EventObject
{
    private final int type;
    private final SearchResults results;

    public RefactoringEvent(int type, Object source)
    {
        this(type, source, null);
    }

    public RefactoringEvent(int type, Object source, SearchResults results)
    {
        super(source);
        this.type = type;
        this.results = results;
    }

    public int getType()
    {
        return type;
    }

    public SearchResults getSearchResults()
    {
        return results;
    }
}
