/*
 * Models a gallery template whose every property lives in a backing HashStructure under a fixed
 * string key. The keys are filled from an extension hook, where each value sits in a "#text"
 * child. Identity, hashing and equality rest only on templateId. Ordering uses the unsorted flag
 * and then the name, or the weight and then the name through WEIGHT_COMPARATOR. Subclasses supply
 * the container-name key, the default icon and any children, and validate() walks those children
 * before checking that a named deployment profile is registered. The valid flag is set from
 * validate() by subclasses; here it simply starts as true.
 */
package oracle.jdeveloper.template;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.deploy.dt.DeployProfileDt;
import oracle.jdeveloper.deploy.dt.Deployment;

public abstract class AbstractTemplate extends HashStructureAdapter
        implements Comparable, Element
{
    public String toString()
    {
        return getName();
    }

    /**
     * A null id hashes to 0, which stays consistent with equals because templates without an id
     * are never equal to anything.
     */
    public int hashCode()
    {
        String id = getTemplateId();
        return id == null ? 0 : id.hashCode();
    }

    public boolean equals(Object obj)
    {
        // An exact class match is required, so a subclass instance never equals its parent type
        // even with the same id.
        if (obj == null || obj.getClass() != getClass())
            return false;
        AbstractTemplate that = (AbstractTemplate)obj;
        String thatId = that.getTemplateId();
        // Both ids must be non-empty. Two templates lacking ids therefore compare unequal.
        boolean equals = ModelUtil.hasLength(thatId) && ModelUtil.hasLength(getTemplateId()) && thatId.equals(getTemplateId());
        return equals;
    }

    private static abstract class TemplateComparator implements Comparator<AbstractTemplate>
    {
    }

    /**
     * Plain case-sensitive name order. It throws if either name is null.
     */
    public static final Comparator NAME_COMPARATOR = new TemplateComparator()
    {
        public int compare(AbstractTemplate o1, AbstractTemplate o2)
        {
            return o1.getName().compareTo(o2.getName());
        }

    };
    /**
     * Ascending weight, with ties broken by name.
     */
    public static final Comparator WEIGHT_COMPARATOR = new TemplateComparator()
    {
        public int compare(AbstractTemplate o1, AbstractTemplate o2)
        {
            float wt1 = o1.getWeight();
            float wt2 = o2.getWeight();
            // A weight of 0 is replaced by the largest float so it sorts last. For example,
            // weights 0 and 5 become MAX_VALUE and 5, so the weight-5 template comes first.
            wt1 = wt1 == 0.0F ? 3.4028235E+38F : wt1;
            wt2 = wt2 == 0.0F ? 3.4028235E+38F : wt2;
            if (wt1 == wt2)
                return AbstractTemplate.NAME_COMPARATOR.compare(o1, o2);
            else
                return (wt1 < wt2 ? -1 : 1);
        }

    };

    protected AbstractTemplate(HashStructure hs)
    {
        super(hs);
    }

    protected AbstractTemplate()
    {
        this(HashStructure.newInstance());
    }

    /**
     * Only keys present in the hook are applied; absent keys keep their current values. The
     * container key comes from the subclass, so it varies by template type.
     */
    public void initializeFromExtensionHook(HashStructure hs, TemplateData parentData)
    {
        if (hs.containsKey("templateId"))
            setTemplateId(getTextFromHook(hs, "templateId"));
        if (hs.containsKey("name"))
            setName(getTextFromHook(hs, "name"));
        if (hs.containsKey("description"))
            setDescription(getTextFromHook(hs, "description"));
        if (hs.containsKey(getContainerNameKey()))
            setContainerName(getTextFromHook(hs, getContainerNameKey()));
        if (hs.containsKey("toolTip"))
            setToolTipText(getTextFromHook(hs, "toolTip"));
        if (hs.containsKey("icon"))
            setIconFile(getTextFromHook(hs, "icon"));
        if (hs.containsKey("packageName"))
            setPackageName(getTextFromHook(hs, "packageName"));
        if (hs.containsKey("weight"))
        {
            String weight = getTextFromHook(hs, "weight");
            // A weight key with no text falls back to 10, the same default getWeight uses.
            // Non-numeric text makes parseFloat throw NumberFormatException.
            setWeight(weight == null ? 10F : Float.parseFloat(weight));
        }
        if (hs.containsKey("unsorted"))
        {
            // Only the text "true", in any case, sets the flag; any other text, or none, clears
            // it.
            boolean unsorted = Boolean.TRUE.toString().equalsIgnoreCase(getTextFromHook(hs, "unsorted"));
            setUnsorted(unsorted);
        }
        if (hs.containsKey("galleryFolder"))
            setGalleryFolder(getTextFromHook(hs, "galleryFolder"));
        if (hs.containsKey("deploymentProfile"))
            setDeploymentProfile(getTextFromHook(hs, "deploymentProfile"));
    }

    /**
     * Hook elements keep their text under a "#text" child, so "name" is read from "name/#text".
     */
    protected String getTextFromHook(HashStructure hs, String name)
    {
        return hs.getString(name + "/#text");
    }

    public String getTemplateId()
    {
        return getTemplateId(_hash);
    }

    /**
     * Static forms let callers read or write the id on raw hash data before any template wraps it.
     */
    public static String getTemplateId(HashStructure data)
    {
        return data.getString("templateId");
    }

    public static void setTemplateId(HashStructure data, String id)
    {
        data.putString("templateId", id);
    }

    public void setTemplateId(String id)
    {
        setTemplateId(_hash, id);
    }

    public String getName()
    {
        return _hash.getString("name");
    }

    public void setName(String name)
    {
        _hash.putString("name", name);
    }

    public String getDescription()
    {
        return _hash.getString("description");
    }

    public void setDescription(String desc)
    {
        _hash.putString("description", desc);
    }

    public String getPackageName()
    {
        return _hash.getString("packageName");
    }

    public void setPackageName(String name)
    {
        _hash.putString("packageName", name);
    }

    /**
     * Defaults to 10 when no weight is stored.
     */
    public float getWeight()
    {
        return _hash.getFloat("weight", 10F);
    }

    public void setWeight(float weight)
    {
        _hash.putFloat("weight", weight);
    }

    public String getDeploymentProfile()
    {
        return _hash.getString("deploymentProfile");
    }

    public void setDeploymentProfile(String deploymentProfile)
    {
        _hash.putString("deploymentProfile", deploymentProfile);
    }

    public String getContainerName()
    {
        return _hash.getString(getContainerNameKey());
    }

    public void setContainerName(String name)
    {
        _hash.putString(getContainerNameKey(), name);
    }

    public void setUnsorted(boolean value)
    {
        _hash.putBoolean("unsorted", value);
    }

    public boolean isUnsorted()
    {
        return _hash.getBoolean("unsorted");
    }

    public void setGalleryFolder(String category)
    {
        _hash.putString("galleryFolder", category);
    }

    public String getGalleryFolder()
    {
        return _hash.getString("galleryFolder");
    }

    String getTemplateClass()
    {
        return _hash.getString("templateClass");
    }

    public void setTemplateClass(String clazz)
    {
        _hash.putString("templateClass", clazz);
    }

    protected String getChildTemplatesKey()
    {
        return "nestedTemplates";
    }

    /**
     * Each subclass stores its container name under its own key.
     */
    protected abstract String getContainerNameKey();

    protected abstract Icon getDefaultIcon();

    public boolean mayHaveChildren()
    {
        return false;
    }

    /**
     * Attributes are held per instance and are not kept in the hash. Being transient, they are
     * skipped by Java serialization.
     */
    public Attributes getAttributes()
    {
        return attributes_;
    }

    public HashStructure getData()
    {
        return _hash;
    }

    public String getShortLabel()
    {
        return getName();
    }

    public String getLongLabel()
    {
        return getName();
    }

    /**
     * The base template has no children, so validate() finds none to check.
     */
    public Iterator<Element> getChildren()
    {
        return Arrays.asList(new Element[0]).iterator();
    }

    public String getIconFile()
    {
        return _hash.getString("icon");
    }

    /**
     * The icon value is first tried as an absolute URL. If it is not one, it is resolved as a
     * resource relative to the concrete class. A missing value or an unresolved resource yields
     * the subclass default icon.
     */
    public Icon getIcon()
    {
        String file = getIconFile();
        Icon icon = null;
        if (ModelUtil.hasLength(file))
        {
            URL iconURL = null;
            try
            {
                iconURL = new URL(file);
            }
            catch (MalformedURLException e)
            {
                iconURL = getClass().getResource(file);
            }
            if (iconURL != null)
                icon = new ImageIcon(iconURL);
        }
        icon = icon == null ? getDefaultIcon() : icon;
        return icon;
    }

    public void setIconFile(String file)
    {
        _hash.putString("icon", file);
    }

    /**
     * Falls back to the name when no tooltip is stored.
     */
    public String getToolTipText()
    {
        String tip = _hash.getString("toolTip");
        return tip == null ? getName() : tip;
    }

    public void setToolTipText(String text)
    {
        _hash.putString("toolTip", text);
    }

    /**
     * The TemplateData parent lets subclasses resolve other templates by id.
     */
    public void setTemplateData(TemplateData data)
    {
        parent_ = data;
    }

    public TemplateData getTemplateData()
    {
        return parent_;
    }

    void printTemplate()
    {
    }

    /**
     * Unsorted templates come before sorted ones, and any two unsorted templates tie. Sorted ones
     * are ordered by name ignoring case. A non-template argument throws ClassCastException.
     */
    public int compareTo(Object other)
    {
        AbstractTemplate otherTemplate = (AbstractTemplate)other;
        if (isUnsorted() != otherTemplate.isUnsorted())
            return isUnsorted() ? -1 : 1;
        if (isUnsorted() && otherTemplate.isUnsorted())
            return 0;
        else
            return getName().compareToIgnoreCase(otherTemplate.getName());
    }

    public boolean isValid()
    {
        return valid_;
    }

    protected void setValid(boolean valid)
    {
        valid_ = valid;
    }

    /**
     * Any child that fails makes the whole template invalid before its own profile is checked. A
     * named deployment profile counts as valid only when some registered design-time profile has a
     * data class with exactly that fully qualified name. With no profile named, the result is
     * true.
     */
    protected boolean validate()
    {
        boolean valid = true;
        for (Iterator iter = getChildren(); iter.hasNext();)
        {
            AbstractTemplate projectTemplate = (AbstractTemplate)iter.next();
            if (!projectTemplate.validate())
            {
                valid = false;
                break;
            }
        }

        if (!valid)
            return valid;
        String deploymentProfileClassName = getDeploymentProfile();
        if (ModelUtil.hasLength(deploymentProfileClassName))
        {
            valid = false;
            DeployProfileDt profileDt;
            for (Iterator iterator = Deployment.getProfileDesignTimeList().iterator(); iterator.hasNext();)
            {
                profileDt = (DeployProfileDt)iterator.next();
                if (!profileDt.getDataClass().getName().equals(deploymentProfileClassName))
                    continue;
                valid = true;
                break;
            }

        }
        return valid;
    }

    /**
     * Keys under which properties are stored in the backing hash. CHILDREN matches the default
     * child key returned by getChildTemplatesKey.
     */
    static final String TEMPLATE_NAME = "name";
    static final String TEMPLATE_ID = "templateId";
    static final String DESCRIPTION = "description";
    static final String TOOLTIP = "toolTip";
    static final String ICON = "icon";
    static final String WEIGHT = "weight";
    static final String UNSORTED = "unsorted";
    static final String GALLERY_FOLDER = "galleryFolder";
    static final String PACKAGE_NAME = "packageName";
    static final String TECHNOLOGY_SCOPE = "technologyScope";
    static final String TECHNOLOGY_KEY = "technologyKey";
    static final String DEPLOYMENT_PROFILE = "deploymentProfile";
    static final String TEMPLATE_CLASS = "templateClass";
    static final String CHILDREN = "nestedTemplates";
    private transient Attributes attributes_ = new ElementAttributes();
    protected TemplateData parent_ = null;
    private boolean valid_ = true;

    /**
     * Adapts an untyped iterator to Element by casting each item. remove() does nothing, so
     * children cannot be removed through it.
     */
    class ElementIterator
        implements Iterator<Element>
    {

        ElementIterator(Iterator iterator)
        {
            iterator_ = iterator;
        }

        public void remove()
        {
        }

        public Element next()
        {
            return (Element)iterator_.next();
        }

        public boolean hasNext()
        {
            return iterator_.hasNext();
        }

        final Iterator iterator_;
    }

}
