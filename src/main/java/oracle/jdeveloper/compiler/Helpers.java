package oracle.jdeveloper.compiler;

import java.io.File;

import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.DirectoryStorage;

/**
 * Storage helpers of the compiler.
 */
public final class Helpers
{
    private Helpers()
    {
    }

    /**
     * The storage of a file or directory on disk, by its platform path.
     */
    public static Storage createFileStorage(String path)
    {
        return new DirectoryStorage(new File(path));
    }
}
