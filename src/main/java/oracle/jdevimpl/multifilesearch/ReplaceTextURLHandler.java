package oracle.jdevimpl.multifilesearch;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.URLHandler;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;

/**
 * Takes part in Replace in Files searches only: its files and usages are those of the operation's
 * multi-file search, and applying them puts the replacement text in place of each usage in the
 * file's text buffer.
 */
class ReplaceTextURLHandler implements URLHandler
{
  public HashSet chooseURLs(SearchOperation operation, Object data, ProgressIndicator progress)
  {
    if (!(operation.getSearchCriteria() instanceof ReplaceTextCriteria))
      return null;
    return ((ReplaceTextSearchOperationImpl)operation).getMultiFileSearch().getURLs();
  }

  public UsageModel findUsages(SearchOperation operation, Object data, URL[] urls,
                               ProgressIndicator progress)
  {
    if (!(operation.getSearchCriteria() instanceof ReplaceTextCriteria))
      return null;
    UsageModel all = ((ReplaceTextSearchOperationImpl)operation).getMultiFileSearch().getUsageModel();
    List<URL> taken = Arrays.asList(urls);
    UsageModel model = new UsageModel();
    for (UsageEntry entry : all.getUsageEntries())
    {
      if (taken.contains(entry.getURL()))
        model.addUsageEntry(entry);
    }
    return model;
  }

  /**
   * Edits each file from its last usage to its first, so that the offsets of the usages not yet
   * replaced stay valid. A file that is not text cannot be edited and is reported.
   */
  public boolean applyUsages(SearchOperation operation, Object data, UsageModel usages)
  {
    String newText = ((ReplaceTextCriteria)operation.getSearchCriteria()).getNewText();
    Map<URL, List<UsageEntry>> byFile = new LinkedHashMap<URL, List<UsageEntry>>();
    for (UsageEntry entry : usages.getUsageEntries())
    {
      byFile.computeIfAbsent(entry.getURL(), u -> new ArrayList<UsageEntry>()).add(entry);
    }
    boolean done = true;
    for (Map.Entry<URL, List<UsageEntry>> file : byFile.entrySet())
    {
      try
      {
        Node node = NodeFactory.findOrCreate(file.getKey());
        if (!(node instanceof TextNode))
          throw new IOException(URLFileSystem.getPlatformPathName(file.getKey()));
        List<UsageEntry> entries = file.getValue();
        entries.sort(Comparator.comparingInt(UsageEntry::getOffset).reversed());
        TextBuffer buffer = ((TextNode)node).getTextBuffer();
        buffer.writeLock();
        try
        {
          for (UsageEntry entry : entries)
          {
            buffer.remove(entry.getOffset(), entry.getLength());
            buffer.insert(entry.getOffset(), newText.toCharArray());
          }
        }
        finally
        {
          buffer.writeUnlock();
        }
        node.markDirty(true);
      }
      catch (Exception e)
      {
        done = false;
        ExceptionDialog.showExceptionDialog(null, e, MfsArb.getString(58));
      }
    }
    return done;
  }
}
