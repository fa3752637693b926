/*
 * Represents an application template holding an ordered list of project templates. The list is
 * kept twice: as copied hash data under "projectTemplates" in the backing store, and as a lazily
 * built cache of ProjectTemplate objects. Add and remove methods change both by the same index to
 * keep them aligned. Loading builds each cached entry by merging the parent TemplateData's
 * template with the same id under the stored data. Creation failures are logged and the entry is
 * skipped. Validity is recomputed after construction from a hash and after hook initialization.
 */
package oracle.jdeveloper.template;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.icons.OracleIcons;

public final class ApplicationTemplate extends AbstractTemplate
{
    public ApplicationTemplate()
    {
        super(HashStructure.newInstance());
        // Records the concrete class name so the factory can recreate this type from stored data.
        setTemplateClass(oracle.jdeveloper.template.ApplicationTemplate.class.getName());
    }

    public ApplicationTemplate(HashStructure hs)
    {
        super(hs);
        // validate() walks getChildren(), which fills the project cache now. parent_ is still null
        // at this point, so ids are not yet resolved against a parent.
        setValid(validate());
    }

    public void initializeFromExtensionHook(HashStructure hs, TemplateData parentData)
    {
        super.initializeFromExtensionHook(hs, parentData);
        // A hook with no project list leaves the current projects in place. A present list
        // replaces them all.
        List list = hs.getAsList("projectTemplates/projectTemplate");
        if (list != null)
        {
            removeAllProjectTemplates();
            AbstractTemplate template = null;
            TemplateFactory factory = TemplateFactory.getInstance();
            for (Iterator iter = list.iterator(); iter.hasNext();)
            {
                HashStructure s = (HashStructure)iter.next();
                try
                {
                    template = factory.createTemplateFromExtensionHook(s, oracle.jdeveloper.template.ProjectTemplate.class, parentData);
                    // Anything other than a ProjectTemplate throws IllegalArgumentException, which
                    // none of the catch clauses handle.
                    if (template instanceof ProjectTemplate)
                        addProjectTemplate((ProjectTemplate)template);
                    else
                        throw new IllegalArgumentException("Only ProjectTemplate instances allowed");
                }
                catch (ClassNotFoundException ex) { TemplateUtils.logTemplateCreationException(s, ex); }
                catch (NoSuchMethodException ex) { TemplateUtils.logTemplateCreationException(s, ex); }
                catch (InstantiationException ex) { TemplateUtils.logTemplateCreationException(s, ex); }
                catch (IllegalAccessException ex) { TemplateUtils.logTemplateCreationException(s, ex); }
                catch (InvocationTargetException ex) { TemplateUtils.logTemplateCreationException(s, ex); }
            }

        }
        setValid(validate());
    }

    public String getContainerNameKey()
    {
        return "applicationName";
    }

    public List<ProjectTemplate> getProjectTemplates()
    {
        return Collections.unmodifiableList(loadProjectTemplates());
    }

    /**
     * Clears both stores, then appends the given templates in iteration order.
     */
    public void setProjectTemplates(List<ProjectTemplate> templates)
    {
        removeAllProjectTemplates();
        ProjectTemplate t;
        for (Iterator iterator = templates.iterator(); iterator.hasNext(); addProjectTemplate(t))
            t = (ProjectTemplate)iterator.next();

    }

    public void addProjectTemplate(ProjectTemplate template)
    {
        addProjectTemplate(loadProjectTemplates().size(), template);
    }

    public void addProjectTemplate(int index, ProjectTemplate template)
    {
        loadProjectTemplates().add(index, template);
        addToHash(index, template);
    }

    /**
     * Stores a fresh HashStructure filled from the template's data rather than the template's own
     * structure. Changes made later to the template object do not pass through this reference.
     */
    private void addToHash(int index, ProjectTemplate template)
    {
        ListStructure projectTemplates = _hash.getOrCreateListStructure("projectTemplates");
        HashStructure copy = HashStructure.newInstance();
        template.getData().copyTo(copy);
        projectTemplates.add(index, copy);
    }

    /**
     * Removes the same index from the cache and from the hash list so the positions stay paired.
     */
    public void removeProjectTemplate(int index)
    {
        loadProjectTemplates().remove(index);
        java.util.List<HashStructure> projectTemplates = _hash.getOrCreateListStructure("projectTemplates");
        projectTemplates.remove(index);
    }

    /**
     * Removes every template equal to the argument. The index advances only when nothing was
     * removed, because a removal shifts the next element into position i.
     */
    public void removeProjectTemplate(ProjectTemplate template)
    {
        int i = 0;
        while (i < loadProjectTemplates().size())
        {
            ProjectTemplate t = (ProjectTemplate)loadProjectTemplates().get(i);
            if (t.equals(template))
                removeProjectTemplate(i);
            else
                i++;
        }
    }

    /**
     * Builds the cache once, on first use; after that the flag short-circuits every call. Each
     * entry starts as a copy of the parent's template with the same id, if one is found. All of
     * the stored entry's keys are then copied over it, so stored values override the parent's. For
     * example, a stored entry holding only an id and a name inherits everything else from the
     * parent's template.
     */
    private synchronized List<ProjectTemplate> loadProjectTemplates()
    {
        if (projectTemplatesLoaded_)
            return projectTemplates_;
        projectTemplatesLoaded_ = true;
        projectTemplates_ = new ArrayList<ProjectTemplate>();
        List projectsHash = _hash.getAsList("projectTemplates");
        if (projectsHash == null)
            return projectTemplates_;
        String id;
        HashStructure hash;
        HashStructure projectHash;
        AbstractTemplate template;
        String keys[];
        ProjectTemplate projectTemplate;
        for (Iterator iterator = projectsHash.iterator(); iterator.hasNext();)
        {
            hash = (HashStructure)iterator.next();
            id = AbstractTemplate.getTemplateId(hash);
            projectHash = HashStructure.newInstance();
            template = null;
            if (parent_ != null)
                template = parent_.findTemplateById(id);
            if (template != null)
                template.getData().copyTo(projectHash);
            keys = (String[])hash.keySet().toArray(new String[hash.keySet().size()]);
            hash.copyTo(projectHash, keys);
            try
            {
                Object created = TemplateFactory.getInstance().createTemplate(projectHash);
                if (created instanceof ProjectTemplate)
                {
                    projectTemplate = (ProjectTemplate)created;
                    projectTemplates_.add(projectTemplate);
                    continue;
                }
                // A created object that is not a ProjectTemplate is turned into
                // InstantiationException. It is then logged and skipped like the other reflection
                // failures.
                String msg = "Project Template with Id " + id + " not found";
                throw new InstantiationException(msg);
            }
            catch (ClassNotFoundException ex) { TemplateUtils.logTemplateCreationException(projectHash, ex); }
            catch (NoSuchMethodException ex) { TemplateUtils.logTemplateCreationException(projectHash, ex); }
            catch (InstantiationException ex) { TemplateUtils.logTemplateCreationException(projectHash, ex); }
            catch (IllegalAccessException ex) { TemplateUtils.logTemplateCreationException(projectHash, ex); }
            catch (InvocationTargetException ex) { TemplateUtils.logTemplateCreationException(projectHash, ex); }
        }

        return projectTemplates_;
    }

    /**
     * The loaded flag stays set, so the now-empty cache remains authoritative. If the cache was
     * never built, the cleared hash list means a later load finds no projects.
     */
    public void removeAllProjectTemplates()
    {
        if (projectTemplates_ != null)
            projectTemplates_.clear();
        ListStructure list = _hash.getListStructure("projectTemplates");
        if (list != null)
            list.clear();
    }

    /**
     * Children of an application are stored under "projectTemplates" rather than the base
     * "nestedTemplates".
     */
    protected String getChildTemplatesKey()
    {
        return "projectTemplates";
    }

    protected Icon getDefaultIcon()
    {
        return OracleIcons.getIcon("apptemplate.png");
    }

    /**
     * The list is wrapped as unmodifiable, so iteration cannot change the cache.
     */
    public Iterator<Element> getChildren()
    {
        return new ElementIterator(Collections.unmodifiableList(loadProjectTemplates()).iterator());
    }

    static final String PROJECT_TEMPLATES = "projectTemplates";
    static final String APPLICATION_TEMPLATE = "applicationTemplate";
    static final String APPLICATION_NAME = "applicationName";
    /**
     * Null until the first load. Access goes through loadProjectTemplates, which is synchronized.
     */
    private List<ProjectTemplate> projectTemplates_ = null;
    private boolean projectTemplatesLoaded_ = false;

}
