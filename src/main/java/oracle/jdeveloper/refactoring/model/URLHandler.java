package oracle.jdeveloper.refactoring.model;

import java.net.URL;
import java.util.HashSet;

/**
 * Takes part in searches: chooses the files it handles, finds the usages in them, and applies the
 * change to the usages. A handler that does not handle a search returns null.
 */
public interface URLHandler
{
    HashSet chooseURLs(SearchOperation operation, Object data, ProgressIndicator progress);

    UsageModel findUsages(SearchOperation operation, Object data, URL[] urls, ProgressIndicator progress);

    /**
     * Applies the change of the search to its usages; false when some could not be changed.
     */
    boolean applyUsages(SearchOperation operation, Object data, UsageModel usages);
}
