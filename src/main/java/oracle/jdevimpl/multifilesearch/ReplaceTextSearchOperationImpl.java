package oracle.jdevimpl.multifilesearch;

import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.dialogs.ProgressBar;
import oracle.jdeveloper.refactoring.events.RefactoringEvent;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchResults;
import oracle.jdeveloper.refactoring.model.SearchResultsPerHandler;
import oracle.jdeveloper.refactoring.model.URLHandler;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.jdevimpl.refactoring.RefManagerImpl;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.model.SearchProgress;

/**
 * Special operation for replaceText
 */
public class ReplaceTextSearchOperationImpl extends SearchOperationImpl
{
  private static final boolean DEBUG = false;
  private MultiFileSearch _mfs;
  
  public ReplaceTextSearchOperationImpl(Context context,
                                        SearchCriteria criteria, MultiFileSearch mfs)
  {
    super(context, criteria);
    _mfs = mfs;
  }

  
  /**
   * Starts the progress run and returns the same results object that searchResults fills. Per the
   * doSearch note, filling happens on the background thread, so the contents may still be
   * incomplete.
   */
  public SearchResults search()
  {
    if (DEBUG)
    {
      System.out.println("search:" + System.currentTimeMillis());
    }
    SearchProgress searchProgress = new SearchProgress(this);
    searchProgress.start();
    return getSearchResults();
  }

  
  /**
   * doSearch is been done when the refactoring infrastructure
   * calls SearchProgress.start() (thread that runs in the background).
   */
  public void doSearch(ProgressIndicator searchProgress)
  {
    RefManagerImpl refManager = RefManagerImpl.getImplInstance();
 
    // fire pre-searching event
    RefactoringEvent event = new RefactoringEvent(1, this);
    refManager.fireRefEvent(event);

    // now search
    searchResults((SearchProgress)searchProgress);
  }

 
  MultiFileSearch getMultiFileSearch()
  {
    return _mfs;
  }

  
  /**
   * Searches the system and returns search results for all known search handlers
   * that can handle this search request.
   */
  private void searchResults(SearchProgress searchProgress)
  {

    RefManagerImpl refManager = RefManagerImpl.getImplInstance();

    // The results object is reused across runs, so old entries must be cleared first.
    SearchResults searchResults = this.getSearchResults();
    // clear up any previous results if we are searching again...
    searchResults.clear();

    // The first handler to claim a URL keeps it. For example, if handler A claims {a, b} and
    // handler B returns {b, c}, B gets only {c}. Handler registration order decides ownership.
    HashSet handledUrls = new HashSet();
    if (DEBUG)
    {
      System.out.println("SearchResults: " + System.currentTimeMillis());
    }
    ProgressBar progressBar = searchProgress.getProgressBar();
    String message = MfsArb.getString(59);
    progressBar.updateProgress(message, null);

    Iterator urlHandlersIterator = refManager.getRegisteredUrlHandlers();
    while (urlHandlersIterator.hasNext())
    {
      URLHandler urlHandler = (URLHandler)urlHandlersIterator.next();

      HashSet urls =
        urlHandler.chooseURLs(this, null, searchProgress);
      // A null set means the handler takes no URLs. An empty remainder adds no entry.
      if (urls != null)
      {
        // remove the URLs that were already handled
        urls.removeAll(handledUrls);

        if (!urls.isEmpty())
        {
          SearchResultsPerHandler handlerResults =
            new SearchResultsPerHandler(urlHandler, null,
                                        (URL[])urls.toArray(new URL[urls.size()]));
          searchResults.add(handlerResults);
          // add the handled Urls
          handledUrls.addAll(urls);
        }
      }
    }
    if (DEBUG)
    {
      System.out.println("done SearchResults: " + System.currentTimeMillis());
    }

    // refactoring event signaling that search results are done
    RefactoringEvent event = new RefactoringEvent(2, this, searchResults);
    refManager.fireRefEvent(event);

    // scan the URL handlers and build the searchResults
    SearchResultsPerHandler[] results = searchResults.getResults();
    for (int i = 0; i < results.length; i++)
    {
      SearchResultsPerHandler result = results[i];
      // find the URLHandler
      URLHandler urlHandler = result.getHandler();
      URL[] urls = result.getUrls();

      // find the usages
      UsageModel usageModel =
        urlHandler.findUsages(this, null, urls, searchProgress);
      // A null model is replaced with an empty one, so every result ends up with a model.
      if (usageModel == null)
      {
        usageModel = new UsageModel();
      }
      result.setUsageModel(usageModel);
    }

    // fire a search results done event
    RefactoringEvent event1 = new RefactoringEvent(3, this, searchResults);
    refManager.fireRefEvent(event1);
  }

  /**
   * Shows the replaceText usage display when previewing.
   */
  public boolean runRefactoring(boolean preview)
  {
    boolean ret = false;
    if (doSearch())
    {
      if (preview)
      {
        ret = ReplaceTextLogPage.showUsages(this);
      }
      else
      {
        ret = doRefactoring();
      }
    }
    return ret;
  }
}
