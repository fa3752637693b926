package oracle.jdeveloper.refactoring.model;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * One usage: a range of characters (offset, length) in the text of a file of a project.
 */
public class UsageEntry
{
    private final Project project;
    private final URL url;
    private final int offset;
    private final int length;
    private final int kind;

    private UsageEntry(Project project, URL url, int offset, int length, int kind)
    {
        this.project = project;
        this.url = url;
        this.offset = offset;
        this.length = length;
        this.kind = kind;
    }

    /**
     * Null when there is no file or the range is not within one.
     */
    public static UsageEntry createEntry(Project project, URL url, int offset, int length, int kind)
    {
        if (url == null || offset < 0 || length < 0)
            return null;
        return new UsageEntry(project, url, offset, length, kind);
    }

    public Project getProject()
    {
        return project;
    }

    public URL getURL()
    {
        return url;
    }

    public int getOffset()
    {
        return offset;
    }

    public int getLength()
    {
        return length;
    }

    public int getKind()
    {
        return kind;
    }
}
