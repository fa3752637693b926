package oracle.jdeveloper.library;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;

/**
 * A JDK; its URL is the JDK's home folder.
 */
public class JDKNode extends Node
{
    public URL getSDKBinDir()
    {
        return URLFactory.newURL(getURL(), "bin/");
    }
}
