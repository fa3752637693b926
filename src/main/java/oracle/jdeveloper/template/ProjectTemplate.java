package oracle.jdeveloper.template;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TechnologyScope;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.icons.OracleIcons;

/**
 * Project wizard template data.
 *
 */
public class ProjectTemplate extends AbstractTemplate {

  static final String PROJECT_TEMPLATE = "projectTemplate";
  static final String PROJECT_NAME = "projectName";

  /**
   * Records its own class name so TemplateFactory can recreate it from saved data.
   */
  public ProjectTemplate() {
    this(HashStructure.newInstance());
    setTemplateClass(ProjectTemplate.class.getName());
  }

  /**
   * TemplateFactory calls this constructor by reflection, so its parameter list must stay
   * HashStructure. Validity is computed from the hash as given.
   */
  public ProjectTemplate(HashStructure hash) {
    super(hash);
    setValid(validate());
  }

  @Override
  public String getContainerNameKey() {
    return PROJECT_NAME;
  }

  @Override
  /**
   * Returns the children that make up this template instance.
   *
   * <strong>Always returns an empty iterator.</strong>
   *
   * @return an empty iterator.
   */
  public Iterator<Element> getChildren() {
    // Always empty, so DefaultTemplateData.addTemplate never requires children for a project
    // template.
    return Arrays.asList(new Element[0]).iterator();
  }
  
  /**
   * Convenience method for retrieving the technology scope.
   *
   * @return the technology scope.
   */
  public TechnologyScope getTechnologyScope() {
    // Each stored key is turned into a TechId through the registry. Keys unknown to the registry
    // make validate() return false.
    TechnologyScope techScope = new TechnologyScope();
    List keys = getTechnologyKeys();
    TechnologyRegistry techRegistry = TechnologyRegistry.getInstance();    
    for(Object key : keys) {
      TechId techId = techRegistry.getTechId((String) key);
      techScope.add(techId);
    }
   
     return techScope;
  }
  
  protected List getTechnologyKeys() {
    HashStructure techScopeHash = _hash.getHashStructure(KEY_TECHNOLOGY_SCOPE);
    if (techScopeHash == null) {
      // With no scope stored, an empty list is returned instead of touching the hash.
      return Collections.emptyList();
    }
  
    return techScopeHash.getAsList(KEY_TECHNOLOGY_KEY);
  }
  
  /**
   * Convenience method for setting the technology scope.
   *
   * @param scope the technology scope.
   */
  public void setTechnologyScope(TechnologyScope scope) {
    // Replaces the keys already stored.
    HashStructure techScopeHash = _hash.getOrCreateHashStructure(KEY_TECHNOLOGY_SCOPE);
    ListStructure techKeyList = techScopeHash.getOrCreateListStructure(KEY_TECHNOLOGY_KEY);
    techKeyList.clear();
    for(String key : scope.getTechnologyKeys()) {
      techKeyList.add(key);
    }
  }
  
  @Override
  protected Icon getDefaultIcon() {
    return OracleIcons.getIcon("projecttemplate.png");
  }
  
  /**
   * Checks if the technology scope has valid IDs and the internal
   * structure is valid. 
   *
   * @return <code>true</code> iff the object is valid.
   */
  @Override
  protected boolean validate() {
    // A single unknown technology key makes the whole template invalid. The base checks run only
    // if every key is known.
    List keys = getTechnologyKeys();
    TechnologyRegistry reg = TechnologyRegistry.getInstance();
    for (Object key : keys) {
      if (reg.getTechId((String) key) == null) {
        return false;
      }
    }

    return super.validate();
  }


  @Override
  public void initializeFromExtensionHook(HashStructure hash,
                                          TemplateData lookup)
  {
    // The base class runs first. Validity is recomputed at the end because the constructor's check
    // ran before the hook data was copied in.
    super.initializeFromExtensionHook(hash, lookup);
    
    // Copy the technology keys declared in the extension hook into the
    // technology scope.
    if (hash.containsKey("technologyScope")) {
      // In extension XML each technologyKey element is a HashStructure with its text under
      // "#text". This differs from the plain string list that getTechnologyKeys reads.
      List techScopeKeys =
        hash.getAsList(ProjectTemplate.KEY_TECHNOLOGY_SCOPE + "/" +
                       ProjectTemplate.KEY_TECHNOLOGY_KEY);
        if (techScopeKeys != null) {
            ArrayList<String> keys = new ArrayList<String>();
            for (Object techScopeKey : techScopeKeys) {
                HashStructure h = (HashStructure)techScopeKey;
                String s = h.getString("#text");
                keys.add(s);
            }
            TechnologyScope scope = new TechnologyScope();
            scope.setTechnologyKeys(keys.toArray(new String[keys.size()]));
            setTechnologyScope(scope);
        }
    }
    
    // Validate now that we are in an appropriate state.
    setValid(validate());
  }
  
  // Keys for the technology scope in the hash structure.
  static final private String KEY_TECHNOLOGY_SCOPE = "technologyScope";
  static final private String KEY_TECHNOLOGY_KEY = "technologyKey";
  
}
