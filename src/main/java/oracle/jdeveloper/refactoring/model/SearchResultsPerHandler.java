package oracle.jdeveloper.refactoring.model;

import java.net.URL;

/**
 * The files that one handler took in a search, and the usages it found in them.
 */
public class SearchResultsPerHandler
{
    private final URLHandler handler;
    private final Object data;
    private final URL[] urls;
    private UsageModel usageModel;

    public SearchResultsPerHandler(URLHandler handler, Object data, URL[] urls)
    {
        this.handler = handler;
        this.data = data;
        this.urls = urls;
    }

    public URLHandler getHandler()
    {
        return handler;
    }

    public Object getData()
    {
        return data;
    }

    public URL[] getUrls()
    {
        return urls;
    }

    public UsageModel getUsageModel()
    {
        return usageModel;
    }

    public void setUsageModel(UsageModel usageModel)
    {
        this.usageModel = usageModel;
    }
}
