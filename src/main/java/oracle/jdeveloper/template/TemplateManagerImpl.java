package oracle.jdeveloper.template;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import oracle.ide.ExtensionRegistry;
import oracle.ide.marshal.xml.ListStructureIO;
import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * Keeps one default template data apart from an ordered list of added template data. The default
 * data is never an element of templateData_, so each lookup below decides for itself whether to
 * include it.
 */
public class TemplateManagerImpl extends TemplateManager
{
    public TemplateManagerImpl()
    {
        // Field initializers run before this body, so the list exists here. init() only empties
        // the added data and leaves the default data in place.
        init();
    }
    
    /**
    * Returns all the registered <code>ProjectTemplate</code>s
    * @return all <code>ProjectTemplate</code>s
    */
    public List<ProjectTemplate> getProjectTemplates()
    {
        return (List<ProjectTemplate>)getTemplatesForClass(ProjectTemplate.class);
    }
    
    /**
    * Return all the registered <code>ApplicationTemplate</code>s
    * @return all <code>ApplicationTemplate</code>s
    */
    public List<ApplicationTemplate> getApplicationTemplates()
    {
        return (List<ApplicationTemplate>)getTemplatesForClass(ApplicationTemplate.class);
    }
    
    /**
     * The default data's templates come first, then each added data's in the order it was added.
     * Templates that appear in more than one data are kept once per data.
     */
    public List<AbstractTemplate> getAllTemplates()
    {
        ArrayList<AbstractTemplate> list = new ArrayList<AbstractTemplate>();
        
        list.addAll(defaultTemplateData_.getAllTemplates());

        for(TemplateData td : templateData_)
        {
            list.addAll(td.getAllTemplates());
        }
        return list;
    }
    
    /**
    * Returns a template with the supplied id
    * @param id the id for the required template
    * @return the required template or null if no matching
    * template could be found
    */
    public AbstractTemplate getTemplateById(String id)
    {
        AbstractTemplate template;
        
        // Searches only the added data, from the last added back to the first, so a later data
        // wins when ids clash. The default data is not consulted here, unlike findTemplateById.
        for(int i = templateData_.size() - 1; i >= 0; i--)
        {
            if((template = templateData_.get(i).getTemplateById(id)) != null)
                return template;
        }
        return null;
    }
    
    /**
    * Returns all templates of the supplied type
    * @param classType The type of template required
    * @return a list of templates of the supplied type
    */
    private <T> List<T> getTemplatesForClass(Class<T> classType)
    {
        // Same ordering as getAllTemplates: default data first, then added data in insertion
        // order.
        ArrayList<T> templates = new ArrayList<T>();
        
        templates.addAll(defaultTemplateData_.getTemplateByClass(classType));
        
        for(int i = 0; i < templateData_.size(); i++)
        {
            templates.addAll(templateData_.get(i).getTemplateByClass(classType));
        }
        return templates;
    }

    /**
     * Registers a template in its default location
     * @param data The template data to register
     */
    public void registerTemplate(HashStructure data)
    {
        try
        {
            // Any reflective failure while building the template is logged and not thrown. In that
            // case nothing is registered.
            registerTemplate(TemplateFactory.getInstance().createTemplate(data));
        }
        catch(ClassNotFoundException e)
        {
            TemplateUtils.logTemplateCreationException(data, e);
        }
        catch(NoSuchMethodException e)
        {
            TemplateUtils.logTemplateCreationException(data, e);
        }
        catch(InstantiationException e)
        {
            TemplateUtils.logTemplateCreationException(data, e);
        }
        catch(IllegalAccessException e)
        {
            TemplateUtils.logTemplateCreationException(data, e);
        }
        catch(InvocationTargetException e)
        {
            TemplateUtils.logTemplateCreationException(data, e);
        }
    }
    
    /**
     * Registers a template in its default location
     * @param template The template to register
     */
    public void registerTemplate(AbstractTemplate template)
    {
        // Always goes to the current default data, never to an added data.
        getDefaultTemplateData().addTemplate(template);
    }
    
    public synchronized Logger getLogger()
    {
        return logger_;
    }
    
    /**
     * Sets the logger to use
     * @param logger
     */
    void setLogger(Logger logger)
    {
        logger_ = logger;
    }
    
    private ArrayList<TemplateData> templateData_ = new ArrayList<TemplateData>();
    private DefaultTemplateData defaultTemplateData_ = new DefaultTemplateData(TemplateManagerImpl.DEFAULT_TEMPLATEDATA_URL);
    private Logger logger_ = Logger.getLogger(TemplateManager.class.getName());
    static final String TEMPLATES_ROOT_ELEMENT = "templates";
    static final String TEMPLATE_DATA_FILE = "template-data.xml";
    static final String TEMPLATES_FILE = "templates.xml";
    static final URL DEFAULT_TEMPLATEDATA_URL = oracle.ide.net.URLFactory.newURL("http://xmlns.oracle.com/ide/extension/templates");

    /**
     * Saves the template data to the supplied url
     * @param url The url to save the data to
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    public void save(URL url) throws IOException
    {
        ListStructureIO io = new ListStructureIO("http://xmlns.oracle.com/ide/extension", TEMPLATES_ROOT_ELEMENT);
        ListStructure list = ListStructure.newInstance();
        
        // Only the added data is written; the default data is not saved. Any other TemplateData is
        // copied into a DefaultTemplateData with the same URL, parent and templates so that it can
        // supply a HashStructure.
        for(TemplateData td : templateData_)
        {
            DefaultTemplateData dtd;
            if(td instanceof DefaultTemplateData)
                dtd = (DefaultTemplateData)td;
            else
            {
                dtd = new DefaultTemplateData(td.getURL());
                dtd.setParent(td.getParent());
                
                for(AbstractTemplate at : td.getAllTemplates())
                    dtd.addTemplate(at);
            }
            
            list.add(dtd.getHashStructure());
        }
        
        io.save(url, list);
    }

    /**
     * Loads the data from the supplied url
     * @param url The url to load the template data from
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    public void load(URL url) throws IOException
    {
        // The list is emptied before reading. If the load throws, the manager is left with no
        // added data.
        clear();
        
        ListStructureIO io = new ListStructureIO("http://xmlns.oracle.com/ide/extension", TEMPLATES_ROOT_ELEMENT);
        ListStructure list = (ListStructure)io.load(url);
        
        for(Object h : list)
        {
            HashStructure hash = (HashStructure) h;
            // Entries are added directly rather than through addTemplateData. They get no
            // duplicate-URL or null-URL check and no parent.
            templateData_.add(new DefaultTemplateData(hash));
        }
    }

    /**
     * Clears the template data
     */
    public void clear()
    {
        // Clears only the added data; the default data is kept.
        init();
    }
    
    /**
     * Initialises the object
     */
    private void init()
    {
        templateData_.clear();
    }

    /**
     * Gets the default template data
     * @return The default template data
     */
    public DefaultTemplateData getDefaultTemplateData()
    {
        return defaultTemplateData_;
    }

    /**
     * Sets the default template data
     * @param td The default template data
     */
    public void setDefaultTemplateData(DefaultTemplateData td)
    {
        // Added data that already exists keeps the parent it was given when added, which is the
        // previous default.
        defaultTemplateData_ = td;
    }

    /**
     * Adds the supplied template data object to this manager
     * @param templateData The template data to add
     */
    public void addTemplateData(TemplateData templateData)
    {
        // Rules: the URL must be non-null and unique by external form among the added data. Only a
        // DefaultTemplateData gets the current default data as its parent.
        if(templateData.getURL() == null)
            throw new IllegalArgumentException("Cannot add TempalateData with null URL");
        
        for(TemplateData td : templateData_)
        {
            if(td.getURL().toExternalForm().equals(templateData.getURL().toExternalForm()))
                throw new IllegalArgumentException("Duplicate URL. Template with URL " + td.getURL() + " already exists");
        }
            
        templateData_.add(templateData);
        if(templateData instanceof DefaultTemplateData)
            ((DefaultTemplateData)templateData).setParent(defaultTemplateData_);
    }
    
    /**
     * Removes the specified template data and returns it
     * @param templateData
     * @return The template data or null if one cannot be removed
     */
    public TemplateData removeTemplateData(TemplateData templateData)
    {
        Iterator<TemplateData> iter = templateData_.iterator();
        while(iter.hasNext())
        {
            TemplateData td = iter.next();
            // Matches by equals and removes only the first match. The parent link is cleared
            // before the entry leaves the list.
            if(td.equals(templateData))
            {
                if(td instanceof DefaultTemplateData)
                    ((DefaultTemplateData)td).setParent(null);
                iter.remove();
                return td;
            }
        }
        return null;
    }
    
    /**
     * Removes the template data with the specified url and returns it
     * @param url The url to match
     * @return The removed template data or null if one cannot be removed
     */
    public TemplateData removeTemplateData(URL url)
    {
        Iterator<TemplateData> iter = templateData_.iterator();
        while(iter.hasNext())
        {
            TemplateData td = iter.next();
            // Matches on the URL's string form and removes only the first match.
            if(td.getURL().toString().equals(url.toString()))
            {
                if(td instanceof DefaultTemplateData)
                    ((DefaultTemplateData)td).setParent(null);
                iter.remove();
                return td;
            }
        }
        return null;
    }
    
    /**
     * Finds the templates with the specified id
     * @param id The id of the templates to find
     * @return The list of found templates
     */
    public List<AbstractTemplate> findTemplateById(String id)
    {
        ArrayList<AbstractTemplate> list = new ArrayList<AbstractTemplate>();
        // Returns at most one template per data: the default data's first, then one from each
        // added data in insertion order. An empty list means no match.
        AbstractTemplate found = getDefaultTemplateData().findTemplateById(id);
        if(found != null)
            list.add(found);
        
        for(TemplateData td : templateData_)
        {
            found = td.findTemplateById(id);
            if(found != null)
                list.add(found);
        }
        return list;
    }
    
    /**
     * Gets all the template data held by this manager
     * @return A list of template data
     */
    public List<TemplateData> getAllTemplateData()
    {
        ArrayList<TemplateData> list = new ArrayList<TemplateData>();
        // The default data is always element 0.
        list.add(defaultTemplateData_);
        list.addAll(templateData_);
        return list;
    }
    
    /**
     * Gets the template data with the specified url
     * @param url The url of the data required
     * @return The required template data or null
     */
    public TemplateData getTemplateData(URL url)
    {
        // Make sure that we check for the default template data
        if(url.toExternalForm().equals(getDefaultTemplateData().getURL().toExternalForm()))
            return getDefaultTemplateData();
        
        Iterator<TemplateData> iter = templateData_.iterator();
        while(iter.hasNext())
        {
            TemplateData td = iter.next();
            if(td.getURL() != null && url != null && url.toExternalForm().equals(td.getURL().toExternalForm()))
                return td;
        }
        return null;
    }
    
    /**
     * Gets the default template data URL
     * @return The URL
     */
    static URL getDefaultTemplateDataURL()
    {
        return DEFAULT_TEMPLATEDATA_URL;
    }
    
    /**
     * Gets the URL for a user specific ide directory
     * @return The URL
     */
    static URL getUserTemplateDataURL()
    {
        // Resolves to template-data.xml inside the system directory registered for
        // "oracle.jdeveloper".
        URL dirURL = ExtensionRegistry.getExtensionRegistry().getSystemDirectory("oracle.jdeveloper");
        return oracle.ide.net.URLFactory.newURL(dirURL, TemplateManagerImpl.TEMPLATE_DATA_FILE);
    }
}
