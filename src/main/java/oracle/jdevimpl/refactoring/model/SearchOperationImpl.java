package oracle.jdevimpl.refactoring.model;

import oracle.ide.Context;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.SearchResults;
import oracle.jdeveloper.refactoring.model.SearchResultsPerHandler;
import oracle.jdevimpl.refactoring.preview.UsageSource;

/**
 * A search through the registered URL handlers, and the change it makes to the usages found.
 */
public abstract class SearchOperationImpl implements SearchOperation, UsageSource
{
    private final Context context;
    private final SearchCriteria criteria;
    private final SearchResults results = new SearchResults();

    protected SearchOperationImpl(Context context, SearchCriteria criteria)
    {
        this.context = context;
        this.criteria = criteria;
    }

    public Context getContext()
    {
        return context;
    }

    public SearchCriteria getSearchCriteria()
    {
        return criteria;
    }

    public SearchResults getSearchResults()
    {
        return results;
    }

    /**
     * Runs the search and returns its results once they are complete.
     */
    public abstract SearchResults search();

    /**
     * The search itself, run by a progress indicator.
     */
    public abstract void doSearch(ProgressIndicator progress);

    public boolean doSearch()
    {
        search();
        return true;
    }

    /**
     * Has every handler apply the change to the usages it found; false when one of them fails.
     */
    public boolean doRefactoring()
    {
        boolean done = true;
        for (SearchResultsPerHandler r : results.getResults())
            if (r.getUsageModel() != null)
                done &= r.getHandler().applyUsages(this, r.getData(), r.getUsageModel());
        return done;
    }
}
