package oracle.jdeveloper.template;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.model.Element;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The default implementation of the TemplateData interface.
 *
 */
public class DefaultTemplateData extends HashStructureAdapter implements TemplateData {
  /**
   * Builds the template map from the hash's "templates" child. A template whose class cannot be
   * created is logged and left out, not thrown.
   */
  public DefaultTemplateData(HashStructure hash) {
    super(hash);
    loadTemplates();
  }

  /**
   * Starts from an empty structure, so there are no templates. Only the URL is stored.
   */
  public DefaultTemplateData(URL url) {
    this(HashStructure.newInstance());
    setURL(url);
  }

  /**
   * Loads a TemplateData instance from a URL.
   *
   * @param url A URL that resolves to a TemplateData file.
   *
   * @return a DefaultTemplateData instance
   */
  static public DefaultTemplateData load(URL url) throws IOException {
    // The namespace and root element must be the same in load and save, or a saved file will not
    // read back.
    HashStructureIO io = 
      new HashStructureIO("http://xmlns.oracle.com/ide/extension", TEMPLATE_DATA_ROOT);

    // The template map is built inside the constructor, before the URL is set.
    HashStructure hash = (HashStructure) io.load(url);
    DefaultTemplateData td = new DefaultTemplateData(hash);
    td.setURL(url);
    return td;
  }
  
  /**
   * Saves the state of the supplied DefaultTemplateData object to the
   * supplied URL.
   *
   * @param templateData A DefaultTemplateData instance
   * @param url the destination file for the template data.
   */
  static public void save(DefaultTemplateData templateData, URL url)
    throws IOException {
      
      HashStructureIO io = 
        new HashStructureIO("http://xmlns.oracle.com/ide/extension", TEMPLATE_DATA_ROOT);
      io.save(url, templateData.getHashStructure());
  }

  /**
   * Returns the hash structure used to back this DefaultTemplateData object.
   * @return the hash structure used to back this DefaultTemplateData object.
   */
  public HashStructure getHashStructure() {
    return _hash;
  }

  /**
   * Adds the supplied template to this DefaultTemplateData object.
   * 
   * @param template the template
   *
   * @see TemplateManager#addTemplateData(TemplateData)
   */
  public void addTemplate(AbstractTemplate template) {
    // The id and the class are checked before any state changes, so a rejected template leaves
    // this object untouched.
    String id = template.getTemplateId();
    
    if (id == null) {
      throw new IllegalArgumentException("Cannot register template with null id");
    }

    if (template.getTemplateClass() == null) {
      throw new IllegalArgumentException("Cannot register template with null " +
        "'templateClass' element.");
    }

    // This template has already been registered
    if (getTemplateById(id) != null) {
      // A duplicate id is ignored and the first registration is kept. Only this instance is
      // checked, not the parents.
      return;
    }

    // Ensure we have all of the children
    Iterator<Element> iter = template.getChildren();
    // Every child must already resolve here or in a parent, or an IllegalStateException is thrown.
    // Children must be AbstractTemplate instances, or the cast fails.
    while (iter.hasNext()) {
      AbstractTemplate t = (AbstractTemplate) iter.next();
      if (findTemplateById(t.getTemplateId()) == null) {
        throw new IllegalStateException("Template with id=" + 
          t.getTemplateId() + " is not registered");
      }
    }

    // The map and the hash are updated together, so save, copyTo and loadTemplates see the same
    // set.
    templates_.put(template.getTemplateId(), template);
    _hash
      .getOrCreateHashStructure(KEY_TEMPLATES)
      .putHashStructure(id, template.getData());
    // The back-reference is set only after the template is stored in both places.
    template.setTemplateData(this);
  }

  /**
   * Removes the supplied template from this DefaultTemplateData object.
   * 
   * @param template the template
   * 
   * @see TemplateManager#removeTemplateData(TemplateData)
   */
  public void removeTemplate(AbstractTemplate template) {
    // Removing an id that is not present changes nothing but the template's back-reference, which
    // is always cleared.
    String id = template.getTemplateId();
    templates_.remove(id);
    // Creates an empty "templates" child if none exists.
    _hash.getOrCreateHashStructure(KEY_TEMPLATES).remove(id);
    template.setTemplateData(null);
  }
  
  /**
   * Returns an AbstractTemplate instance identified by the supplied
   * identifier.
   * 
   * @param id a template identifier
   * @return an AbstractTemplate instance the corresponds to the template id,
   * or null if unable to find an AbstractTemplate possessing the id.
   */
  public AbstractTemplate getTemplateById(String id)
  {
      return templates_.get(id);
  }

  /**
   * Sets this object's TemplateData parent.
   * 
   * <p>An optional parent allows us to establish a TemplateData tree in which
   * each TemplateData has one and only one parent.</p>
   *
   * <p>Calling findTemplateById(String) starts in the current instance of
   * TemplateData and will, if necessary, go up the tree until something is
   * found or the root parent is reached.</p>
   *
   * @param parent a parent TemplateData instance
   */
  public void setParent(TemplateData parent) {
    parent_ = parent;
  }

  /**
   * Finds the first registered template with an id that matches the
   * supplied identifier.
   * 
   * <p>This method starts on the current object and looks up the hierarchy
   * until a match is found, the top of the hierarchy is reached, or there
   * is no parent template data.</p>
   *
   * @see #setParent(TemplateData)
   *
   * @param id the template identifier.
   * @return the first matching template found. Otherwise, returns null.
   */
  public AbstractTemplate findTemplateById(String id) {
    // Local templates shadow parent templates with the same id. The search recurses up the parent
    // chain until a match or a null parent.
    AbstractTemplate t = getTemplateById(id);
    if (t == null && getParent() != null) {
      return parent_.findTemplateById(id);
    }

    return t;
  }

  /**
   * Returns the template data parent.
   *
   * @see #setParent(TemplateData)
   *
   * @return the parent template data. May be null.
   */
  public TemplateData getParent() {
    return parent_;
  }

  /**
   * Returns a list of all of the registered templates
   *
   * @return a list of all of the registered templates
   */
  public List<AbstractTemplate> getAllTemplates() {
    // The list is a new copy, so changing it does not touch the registry. Its order follows the
    // HashMap and is unspecified.
    ArrayList<AbstractTemplate> list = new ArrayList<AbstractTemplate>();
    list.addAll(templates_.values());
    return list;
  }
  
  /**
   * Returns all of the registered templates whose class is exactly the
   * supplied template class.
   *
   * @param clazz The template class
   * @return All of the registered templates whose class is exactly the
   * supplied template class. If there are none, then this list is empty.
   */
  public <T> List<T> getTemplateByClass(Class<T> clazz) {
    List<T> list = new ArrayList<T>();
    for (AbstractTemplate t : templates_.values()) {
      // The match is exact: subclasses of clazz are not included. The equality check is what makes
      // the cast hold.
      if (t.getClass() == clazz) {
        list.add((T) t);
      }
    }
    
    return list;
  }

  /**
   * Returns true if this TemplateData instance has been modified in some
   * manner since last loaded or saved.
   *
   * @return true if this TemplateData instance has been modified in some
   * manner since last loaded or saved.
   *
   */
  public boolean isDirty() {
    // Only changes to the backing hash count. addTemplate and removeTemplate both write to it.
    return _hash.isDirty();
  }

  /**
   * Returns the URL for the template data.
   *
   * @return the URL for the template data. May be null.
   */
  public URL getURL() {
    // The URL lives inside the hash, so it is saved with the data and carried over by copyTo.
    return _hash.getURL(KEY_URL);
  }
  
  /**
   * Sets the URL for the template data.
   *
   * @param url the URL for the template data. May be null.
   */
  public void setURL(URL url) {
    _hash.putURL(KEY_URL, url);
  }
  
  /**
   * Keyed by template id. It mirrors the hash's "templates" child, and loadTemplates rebuilds it
   * from there.
   */
  final HashMap<String, AbstractTemplate> templates_ = 
    new HashMap<String, AbstractTemplate>();
  
  /**
   * The parent is not stored in the hash, so it is neither saved nor loaded.
   */
  TemplateData parent_;
  URL url_;

  /**
   * Loads the templates into the hash map based on the underlying hash.
   */
  private void loadTemplates() {
    
    // Cleared first so that a rebuild, as in copyTo, drops templates from the previous state.
    templates_.clear();
    
    HashStructure hash = _hash.getHashStructure(KEY_TEMPLATES);
  
    if (hash == null) {
      return;
    }
    
    // The map key is the hash key, not the id read from the template itself.
    for (String key : hash.keySet()) {
      
      AbstractTemplate t = null;
      HashStructure h = hash.getHashStructure(key);
      try {
        // Only these five reflection exceptions are caught and logged. Any other exception
        // propagates out of the constructor.
        t = TemplateFactory.getInstance().createTemplate(h);
      }
      catch (ClassNotFoundException e) {
        TemplateUtils.logTemplateCreationException(h, e);
      }
      catch (NoSuchMethodException e) {
        TemplateUtils.logTemplateCreationException(h, e);
      }
      catch (InstantiationException e) {
        TemplateUtils.logTemplateCreationException(h, e);
      }
      catch (IllegalAccessException e) {
        TemplateUtils.logTemplateCreationException(h, e);
      }
      catch (InvocationTargetException e) {
        TemplateUtils.logTemplateCreationException(h, e);
      }
      // Skip templates that could not be created
      if (t == null) {
        continue;
      }
      t.setTemplateData(this);
      templates_.put(key, t);
    }
  }

  /**
   * Overridden to ensure that appropriate data fields get copied as well as
   * the underlying hash.
   */
  public Object copyTo(Object o) {
    // The parent is shared by reference. The map is rebuilt from the copied hash, so the target
    // gets its own template instances that point back at the target.
    DefaultTemplateData target = (DefaultTemplateData)super.copyTo(o);
    target.parent_ = parent_;

    target.loadTemplates();
    return target;
  }
  
  // Private keys for underlying hash structure.
  private static String KEY_URL = "url";
  /**
   * Child structure holding each template's data under its id.
   */
  private static String KEY_TEMPLATES = "templates";
  private static String TEMPLATE_DATA_ROOT = "template-data";
}
