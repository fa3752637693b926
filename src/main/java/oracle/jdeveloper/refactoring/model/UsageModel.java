package oracle.jdeveloper.refactoring.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The usages that a handler found, in the order found.
 */
public class UsageModel
{
    private final List<UsageEntry> entries = new ArrayList<UsageEntry>();

    public synchronized void addUsageEntry(UsageEntry entry)
    {
        entries.add(entry);
    }

    public synchronized List<UsageEntry> getUsageEntries()
    {
        return new ArrayList<UsageEntry>(entries);
    }
}
