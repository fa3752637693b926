package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.net.URLPath;
import oracle.javatools.util.Copyable;

/**
 * @deprecated 
 *
 */
@Deprecated
public class ApplicationTemplateOptions implements Copyable
{

 // -- CONSTRUCTORS -----------------------------------------------------------

    /**
     * Create a new instance, set to no options.
     */
    public ApplicationTemplateOptions()
    {
        _entries = new URLPath();
    }

 // -- METHODS ----------------------------------------------------------------

    /**
     * Get the path entries to use for the template
     * @return a copy of the path entries
     */
    public URLPath getPath()
    {
        return new URLPath(_entries);
    }
    
    /**
     * Set the path entries to use for the template
     * @param path the path entries to copy
     */
    public void setPath(URLPath path)
    {
        _entries = new URLPath(path);
    }

    /**
     * @see Copyable#copyTo(Object)
     */
    public Object copyTo(Object o)
    {
        // A null target gets a new instance. Any other target must be an
        // ApplicationTemplateOptions, or the cast throws ClassCastException.
        ApplicationTemplateOptions copy =
            (o != null) ? (ApplicationTemplateOptions) o :
                          new ApplicationTemplateOptions();
        copyToImpl(copy);
        return copy;
    }
    
    /*
     * Implementation of copy to method.
     * @param copy  The ApplicationTemplateOptions instance to copy
     * to.
     */
    protected final void copyToImpl(ApplicationTemplateOptions copy)
    {
        // Subclasses cannot override this method; their copyTo can call it to copy this class's
        // part of the state.
        copy._entries = new URLPath(_entries);
    }

 // -- STATE ------------------------------------------------------------------

    private URLPath _entries = new URLPath();
}
