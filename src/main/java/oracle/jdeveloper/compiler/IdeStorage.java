/*
 * Lets the compiler read an IDE node as one file. read takes a text node's current buffer and any
 * other node's input stream, so unsaved edits are what gets compiled. A node storage has no
 * children, and equality follows node identity.
 */
package oracle.jdeveloper.compiler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ojc.interfaces.Storage;

/**
 * The storage of a node: a text node is read from its buffer, so what is found in it matches what
 * the editor holds.
 */
public class IdeStorage implements Storage
{
    private final Node node;

    public IdeStorage(Node node)
    {
        this.node = node;
    }

    public Node getNode()
    {
        return node;
    }

    /**
     * A node is a single file, so it has no entries to list and none to open.
     */
    public String[] list()
    {
        return null;
    }

    public Storage open(String name)
    {
        return null;
    }

    public String getPath()
    {
        return URLFileSystem.getPlatformPathName(node.getURL());
    }

    public String getCanonicalPath()
    {
        return getPath();
    }

    public boolean isDirectory()
    {
        return false;
    }

    public boolean isInJar()
    {
        return false;
    }

    public byte[] read() throws IOException
    {
        // The buffer is encoded as UTF-8 whatever the file's own encoding, so readers must decode
        // it as UTF-8.
        if (node instanceof TextNode)
            return ((TextNode) node).getText().getBytes(StandardCharsets.UTF_8);
        // Other nodes are read to the end of their stream, which the try block then closes.
        try (InputStream in = node.getInputStream())
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        }
    }

    public boolean equals(Object o)
    {
        // Two storages are equal only when they wrap the very same node object.
        return o instanceof IdeStorage && ((IdeStorage) o).node == node;
    }

    public int hashCode()
    {
        return node.hashCode();
    }
}
