/*
 * Reads and writes a set of application templates as an XMLEncoder bean file in a folder. The
 * folder constructor decodes the file when it exists; a failed read keeps an empty set and makes
 * later saves throw, so the file is left as it was. Every set gets this node as its master. The
 * node made without a folder has no URL, so save writes no file and delete removes none.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * A set of application templates kept in a file of a folder. The node made without a folder holds
 * the set that extensions declare and is never saved.
 *
 * @deprecated
 */
@Deprecated
public class TemplatesXMLDataNode extends Node
{
    static final String FILE_NAME = "application-templates.xml";

    private TemplatesData _data;

    private boolean _loadFailed;

    public TemplatesXMLDataNode()
    {
        _data = new TemplatesData();
        _data.setMaster(this);
    }

    public TemplatesXMLDataNode(URL dir)
    {
        super(URLFactory.newURL(dir, FILE_NAME));
        _data = new TemplatesData();
        if (URLFileSystem.exists(getURL()))
        {
            try (InputStream in = new BufferedInputStream(getURL().openStream());
                 XMLDecoder decoder = new XMLDecoder(in))
            {
                // A file that holds something other than TemplatesData throws ClassCastException
                // here, and the catch counts that as a failed load too.
                _data = (TemplatesData)decoder.readObject();
            }
            catch (Exception e)
            {
                _loadFailed = true;
                e.printStackTrace();
            }
        }
        // This runs after a load or a failure alike, so whichever set is kept gets its master.
        _data.setMaster(this);
    }

    public TemplatesData getTemplatesData()
    {
        return _data;
    }

    public void save() throws IOException
    {
        // Only a node with a file and unsaved changes writes; super.save runs whenever nothing has
        // thrown.
        if (getURL() != null && isDirty())
        {
            // A file that could not be read is not overwritten with the empty set.
            if (_loadFailed)
                throw new IOException("Cannot read " + getURL());
            try (OutputStream out = new BufferedOutputStream(Files.newOutputStream(URLFileSystem.toPath(getURL())));
                 XMLEncoder encoder = new XMLEncoder(out))
            {
                encoder.writeObject(_data);
            }
        }
        super.save();
    }

    public void delete()
    {
        try
        {
            if (getURL() != null)
                Files.deleteIfExists(URLFileSystem.toPath(getURL()));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
