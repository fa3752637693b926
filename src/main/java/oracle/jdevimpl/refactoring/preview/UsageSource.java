package oracle.jdevimpl.refactoring.preview;

import oracle.jdeveloper.refactoring.model.SearchResults;

/**
 * What a preview page shows: a search's results, which it can run again and apply.
 */
public interface UsageSource
{
    SearchResults getSearchResults();

    boolean doSearch();

    boolean doRefactoring();
}
