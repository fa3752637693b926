/*
 * Serves a zip or jar archive to the compiler as a tree of storages. Each storage holds the
 * archive file and an entry path. names scans the whole archive for the entries directly under a
 * prefix; openDir, list and open build on it. Each scan or read opens the archive anew and closes
 * it again.
 */
package oracle.jdeveloper.compiler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.ide.net.URLFileSystem;
import oracle.ojc.interfaces.Storage;

/**
 * A directory or a file entry inside a zip or jar archive.
 */
public class JarStorage implements Storage
{
    private final File archive;
    // "" for the archive's root, "dir/" for a directory, "dir/name" for a file
    private final String entry;

    /**
     * The root of the archive of a "jar:" URL.
     */
    public JarStorage(URL jarURL)
    {
        // The spec must contain "!/"; "jar:file:/lib/a.jar!/x/Y.class" gives "file:/lib/a.jar" as
        // the archive URL, and the storage made is always the root.
        String spec = jarURL.toString();
        String file = spec.substring("jar:".length(), spec.indexOf("!/"));
        try
        {
            archive = URLFileSystem.toPath(new URL(file)).toFile();
        }
        catch (java.net.MalformedURLException e)
        {
            throw new IllegalArgumentException(e);
        }
        entry = "";
    }

    private JarStorage(File archive, String entry)
    {
        this.archive = archive;
        this.entry = entry;
    }

    /**
     * The directory of the given path inside this archive, or null when it has no entries.
     */
    public Storage openDir(String path)
    {
        // "com/acme" and "com/acme/" both open the entry "com/acme/" under this storage's entry.
        String dir = path.endsWith("/") ? path : path + "/";
        return (names(entry + dir).isEmpty()) ? null : new JarStorage(archive, entry + dir);
    }

    public String[] list()
    {
        // A file entry has no children, so it lists null.
        return isDirectory() ? names(entry).toArray(new String[0]) : null;
    }

    /**
     * The names of the entries directly under a directory prefix.
     */
    private TreeSet<String> names(String prefix)
    {
        // With prefix "a/" and entries "a/", "a/B.class" and "a/b/C.class" the result is
        // {"B.class", "b"}: the prefix's own entry is skipped, deeper paths give their first part,
        // and the TreeSet sorts them and drops repeats.
        TreeSet<String> names = new TreeSet<String>();
        try (ZipFile zip = new ZipFile(archive))
        {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); )
            {
                String name = e.nextElement().getName();
                if (name.startsWith(prefix) && name.length() > prefix.length())
                {
                    String rest = name.substring(prefix.length());
                    int slash = rest.indexOf('/');
                    names.add(slash >= 0 ? rest.substring(0, slash) : rest);
                }
            }
        }
        catch (IOException e)
        {
            // IOException is wrapped unchecked because list and openDir declare no checked
            // exceptions.
            throw new UncheckedIOException(e);
        }
        return names;
    }

    public Storage open(String name)
    {
        // The name is tried as a directory first and becomes a file entry only when nothing lies
        // under it, so a missing name also gives a file storage, whose read fails.
        JarStorage dir = new JarStorage(archive, entry + name + "/");
        return dir.names(dir.entry).isEmpty() ? new JarStorage(archive, entry + name) : dir;
    }

    public String getPath()
    {
        // For a.jar and the entry "x/Y.class" the path is "a.jar!/x/Y.class".
        return archive.getPath() + "!/" + entry;
    }

    public String getCanonicalPath()
    {
        return getPath();
    }

    public boolean isDirectory()
    {
        // The empty entry marks the archive's root, which is a directory too.
        return entry.isEmpty() || entry.endsWith("/");
    }

    public boolean isInJar()
    {
        return true;
    }

    public byte[] read() throws IOException
    {
        try (ZipFile zip = new ZipFile(archive))
        {
            // A missing entry, such as a directory that has no entry of its own, raises an
            // IOException carrying the storage's path.
            ZipEntry e = zip.getEntry(entry);
            if (e == null)
                throw new IOException(getPath());
            try (InputStream in = zip.getInputStream(e))
            {
                return in.readAllBytes();
            }
        }
    }

    public boolean equals(Object o)
    {
        // Equal when archive file and entry path both match, which hashCode mirrors.
        return o instanceof JarStorage && ((JarStorage) o).archive.equals(archive)
            && ((JarStorage) o).entry.equals(entry);
    }

    public int hashCode()
    {
        return archive.hashCode() * 31 + entry.hashCode();
    }
}
