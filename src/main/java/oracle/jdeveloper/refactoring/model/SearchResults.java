package oracle.jdeveloper.refactoring.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of a search, one entry per handler that took part.
 */
public class SearchResults
{
    private final List<SearchResultsPerHandler> results = new ArrayList<SearchResultsPerHandler>();

    public synchronized void clear()
    {
        results.clear();
    }

    public synchronized void add(SearchResultsPerHandler result)
    {
        results.add(result);
    }

    public synchronized SearchResultsPerHandler[] getResults()
    {
        return results.toArray(new SearchResultsPerHandler[0]);
    }
}
