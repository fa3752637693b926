/*
 * Reads the application-templates-hook XML into two parallel models: the
 * TemplatesData/ApplicationData/ProjectData tree, and a bridge DefaultTemplateData holding
 * ApplicationTemplate and ProjectTemplate objects. Nested ElementVisitors share state through the
 * context scope data under the KEY_ and BRIDGE_ keys. Each application-data element gets a fresh
 * ApplicationData, project list and ApplicationTemplate. Each projectData element gets a fresh
 * ProjectData, which its child handlers fill in and its end handler turns into a ProjectTemplate.
 * Technology keys are collected into maps during parsing and applied only later, by
 * getTemplatesData and by registerTemplates, which then hands the bridge templates to a
 * TemplateManager.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ide.extension.ElementContext;
import javax.ide.extension.ElementEndContext;
import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ElementVisitor;
import javax.ide.extension.ExtensionHook;
import javax.ide.extension.I18NStringVisitor;

import oracle.ide.model.TechnologyScope;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.DefaultTemplateData;
import oracle.jdeveloper.template.ProjectTemplate;
import oracle.jdeveloper.template.TemplateManager;

/**
 * ApplicationTemplateHookHandler is responsible for loading and registering
 * application templates declared via the application-templates-hook.
 * 
 * @deprecated
 */
@Deprecated
public final class ApplicationTemplateHookHandler extends ExtensionHook
{
  /**
   * Namespace that qualifies every element name this hook and its child visitors register.
   */
  private static final String NS =
    "http://xmlns.oracle.com/jdeveloper/1013/jdev-application-templates"; // NOI18N
  
  public static final ElementName ELEMENT = element("application-templates-hook");
  
  /**
   * Builds a name in NS, so child elements must carry the same namespace as the hook element to be
   * matched.
   */
  private static final ElementName element(String name)
  {
    return new ElementName(NS, name);
  }


  // =======================================
  // === Methods & Fields
  // =======================================

  private TemplatesData _templateData = new TemplatesData();
  /**
   * ProjectData to List of trimmed technology key strings, filled by TechnologyScopeHandler.end
   * and turned into TechnologyScope objects by assignTechnologyScope.
   */
  private Map           _techkeyMap   = new HashMap();

  // ------ Scope data keys used in this class
  private static String KEY_ROOT_TEMPLATE_DATA = "root-template-data";
  private static String KEY_APPLICATION_DATA = "application-data";
  private static String KEY_PROJECT_DATA = "project-data";
  private static String KEY_PROJECT_LIST = "project-list";
  private static String KEY_TECHNOLOGY_SCOPE = "technology-scope";
  private static String KEY_TECHKEY_MAP = "technology-key-map";

  /**
   * Each visitor is created once and reused for every matching element, so per-element state is
   * kept in scope data rather than in the visitors.
   */
  private final ElementVisitor _applicationDataHandler = new ApplicationDataHandler();
  private final ElementVisitor _nameHandler = new NameHandler();
  private final ElementVisitor _namePrjHandler = new NamePrjHandler();
  private final ElementVisitor _descriptionHandler = new DescriptionHandler();
  private final ElementVisitor _weightHandler = new WeightHandler();
  private final ElementVisitor _projectDataHandler = new ProjectDataHandler();
  private final ElementVisitor _packageNameHandler = new PackageNameHandler();
  private final ElementVisitor _projectNameHandler = new ProjectNameHandler();
  private final ElementVisitor _promptForProjectNameHandler = new PromptForProjectNameHandler();
  private final ElementVisitor _technologyScopeHandler  = new TechnologyScopeHandler();
 
  /**
   * Accumulates the bridge templates of every application-data element parsed by this hook
   * instance, and is read by registerTemplates.
   */
  DefaultTemplateData      _bridgeTemplateData  = new DefaultTemplateData((URL)null);
  Map<ProjectTemplate,List> _bridgeTechKeyMap    = new HashMap<ProjectTemplate,List>();
  
  // ------ Scope data keys used in this class to create Ohome "templates" 
  //        from the data of the application template extension hook.
  private static String BRIDGE_ROOT_TEMPLATE_DATA = "root-bridge-template-data";
  private static String BRIDGE_APPLICATION_TEMPLATE = "application-template";
  private static String BRIDGE_TECHKEY_MAP = "bridge-technology-key-map";

  
  
  public ApplicationTemplateHookHandler()
  {
    super();
  }


  /**
   * Scope data is the only route by which the nested visitors, which receive just a context, reach
   * this hook's shared objects.
   */
  public void start(ElementStartContext context) 
  {
    context.registerChildVisitor(element("application-data"), _applicationDataHandler);
    
    // Put the global template data in the context
    context.getScopeData().put(KEY_ROOT_TEMPLATE_DATA, _templateData);

    // Put the global technology map key in the context
    context.getScopeData().put(KEY_TECHKEY_MAP, _techkeyMap);

    // ------ Putting specific Ohome template data into the context to bridge the hook data
    //        with templates.
    context.getScopeData().put(BRIDGE_ROOT_TEMPLATE_DATA, _bridgeTemplateData);
    context.getScopeData().put(BRIDGE_TECHKEY_MAP, _bridgeTechKeyMap);

  }


  /**
   * Returns the TemplatesData instance that was parsed from the loaded extension
   * documents.
   * @return the parsed templates data
   */
  TemplatesData getTemplatesData()
  {
    // Runs on every call and replaces each ProjectData's TechnologyScope with a new one built from
    // the current key lists.
    assignTechnologyScope();
    return _templateData;
  }


  /**
   * Register templates that were registered via the application-templates-hook extension.
   * @param mgr the template manager
   */
  public void registerTemplates(TemplateManager mgr)
  {
    // Technology scope is set before registration so the manager receives a complete template;
    // only projects with a non-empty key list appear in the bridge map and get a scope here.
    for(ProjectTemplate t:_bridgeTemplateData.getTemplateByClass(ProjectTemplate.class)){
      List keyList = _bridgeTechKeyMap.get(t);
      if(keyList != null){
        TechnologyScope ts = new TechnologyScope();
        ts.setTechnologyKeys((String[])keyList.toArray(new String[keyList.size()]));
        t.setTechnologyScope(ts);
      }
      registerIfNotDuplicate (mgr, t);
    }
    // Application templates are registered after all project templates, and separately from them,
    // even though each already holds its projects through addProjectTemplate.
    for(Iterator iterator=_bridgeTemplateData.getTemplateByClass(ApplicationTemplate.class).iterator();iterator.hasNext();){
      AbstractTemplate t = (AbstractTemplate)(ApplicationTemplate)iterator.next();
      registerIfNotDuplicate (mgr, t);
    }

  }
  
  /**
   * @param mgr the template manager
   * @param t the template to register
   */
  private void registerIfNotDuplicate(TemplateManager mgr,
                                      AbstractTemplate t)
  {
    // Ids are checked against templates already in the manager, so the first registration wins;
    // for example, two application-data elements both named Web both get id "#Web", and the second
    // is only logged.
    if (mgr.getDefaultTemplateData().getTemplateById(t.getTemplateId()) == null)
      mgr.registerTemplate(t);
    else
    {
      mgr.getLogger().warning("Duplicate template id " + t.getTemplateId());
    }
  }


  /**
   * Assign technology scope saved in a map to ProjectData
   */
  private void assignTechnologyScope()
  {
    // An empty key list still yields a TechnologyScope, holding an empty array.
    for (Iterator keys = _techkeyMap.keySet().iterator(); keys.hasNext();)
    {
      ProjectData pd = (ProjectData)keys.next();

      List keyList = (List)_techkeyMap.get(pd);

      // Create a TechnologyScope instance
      TechnologyScope ts = new TechnologyScope();

      String[] keysArray = new String[keyList.size()];
      keyList.toArray(keysArray);
      // Set an array of technology keys
      ts.setTechnologyKeys(keysArray);
      // Assign TechnologyScope instance
      pd.setTechnologyScope(ts);
    }
  }


  private Map getTechnologyKeyMap(ElementContext context)
  {
    return (Map)context.getScopeData().get(KEY_TECHKEY_MAP);
  }

  private ApplicationData getApplication(ElementContext context)
  {
    return (ApplicationData)context.getScopeData().
    get(ApplicationTemplateHookHandler.KEY_APPLICATION_DATA);
  }
  
  private ProjectData getProjectData(ElementContext context)
  {
    return (ProjectData)context.getScopeData().get(KEY_PROJECT_DATA);
  }

  /**
   * Handles one application-data element; its start seeds the per-application objects and its end
   * assembles them once all children have been parsed.
   */
  private class ApplicationDataHandler extends ElementVisitor
  {
    public void start(ElementStartContext context)
    {
      context.registerChildVisitor(element("name"), _nameHandler);
      context.registerChildVisitor(element("description"),
                                   _descriptionHandler);
      context.registerChildVisitor(element("weight"), _weightHandler);
      context.registerChildVisitor(element("projectData"),
                                   _projectDataHandler);

      // New objects per element keep the projects and fields of one application out of the next.
      context.getScopeData().put(ApplicationTemplateHookHandler.KEY_APPLICATION_DATA,
                                 new ApplicationData());
      context.getScopeData().put(KEY_PROJECT_LIST, new ArrayList());
      // Putting specific to Ohome "application template" in the context
      // to bridge the hook data with templates
      context.getScopeData().put(BRIDGE_APPLICATION_TEMPLATE, 
                                 new ApplicationTemplate());
    }

    /**
     * Children end before their parent, so every projectData end has already added its ProjectData
     * to the list and its ProjectTemplate to the bridge ApplicationTemplate.
     */
    public void end(ElementEndContext context)
    {
      TemplatesData td =
        (TemplatesData)context.getScopeData().get(KEY_ROOT_TEMPLATE_DATA);

      List projects =
        (List)context.getScopeData().get(KEY_PROJECT_LIST);
      // Create an array of fully populated ProjectData instances
      ProjectData[] pd = new ProjectData[projects.size()];
      projects.toArray(pd);

      getApplication(context).setProjectData(pd);

      // Links the application back to the shared TemplatesData before adding it there.
      getApplication(context).setMaster(td);
      td.add(ApplicationTemplateHookHandler.this.getApplication(context));
      // copy the data to a new application template
      ApplicationData ad = 
        ApplicationTemplateHookHandler.this.getApplication(context);
      // new Application Template
      ApplicationTemplate at = (ApplicationTemplate)
        context.getScopeData().get(BRIDGE_APPLICATION_TEMPLATE);

      at.setName(ad.getName());
      // The id is "#" followed by the name, for example "#Java Desktop", so applications that
      // share a name share an id and collide at registration.
      at.setTemplateId("#" + ad.getName());
      at.setDescription(ad.getDescription());
      at.setWeight(ad.getWeight());
      // add the application template to the bridge template data
      DefaultTemplateData dtd = (DefaultTemplateData)   
        context.getScopeData().get(BRIDGE_ROOT_TEMPLATE_DATA);
      dtd.addTemplate(at);
    }
  }

  /**
   * Fills the application's name; a "name" inside projectData is routed to NamePrjHandler instead,
   * because ProjectDataHandler registers its own visitor for that element.
   */
  private class NameHandler extends I18NStringVisitor
  {
    protected void string(ElementContext context,
                          String translatedString)
    {
      ApplicationData ad = ApplicationTemplateHookHandler.this.getApplication(context);
      ad.setName(translatedString);
    }
  }

  private class DescriptionHandler extends I18NStringVisitor
  {
    protected void string(ElementContext context,
                          String translatedString)
    {
      ApplicationData ad = ApplicationTemplateHookHandler.this.getApplication(context);
      ad.setDescription(translatedString);
    }
  }
  
  /**
   * Non-numeric text gives weight 0.0; for example "2.5" gives 2.5, while "heavy" gives 0.0.
   */
  private class WeightHandler extends I18NStringVisitor
  {
    protected void string(ElementContext context, String text)
    {
      ApplicationData ad = ApplicationTemplateHookHandler.this.getApplication(context);
      try
      {
        ad.setWeight(Float.valueOf(text));
      }
      catch (NumberFormatException ex)
      {
        ad.setWeight(0.0f);
      }
    }
  }
  
  /**
   * Handles one projectData element inside an application-data element and reads the project list
   * that the enclosing application put into scope.
   */
  private class ProjectDataHandler extends ElementVisitor
  {
    public void start(ElementStartContext context)
    {
      context.registerChildVisitor(ApplicationTemplateHookHandler.element("name"),
                                   _namePrjHandler);
      context.registerChildVisitor(ApplicationTemplateHookHandler.element("packageName"),
                                   _packageNameHandler);
      context.registerChildVisitor(ApplicationTemplateHookHandler.element("projectName"),
                                   _projectNameHandler);
      context.registerChildVisitor(ApplicationTemplateHookHandler.element("promptForProjectName"),
                                   _promptForProjectNameHandler);
      context.registerChildVisitor(ApplicationTemplateHookHandler.element("technologyScope"),
                                   _technologyScopeHandler);

      // A fresh ProjectData for each projectData element is what the name, package, project-name,
      // prompt and technology-scope handlers all write to.
      context.getScopeData().put(KEY_PROJECT_DATA, new ProjectData());
    }

    public void end(ElementEndContext context)
    {
      List projects =
        (List)context.getScopeData().get(KEY_PROJECT_LIST);

      projects.add(ApplicationTemplateHookHandler.this.getProjectData(context));

      // The following code is to bridge Ohome "project data" with "project templates"
      ProjectData pd = ApplicationTemplateHookHandler.this.getProjectData(context);
      // new project template
      ProjectTemplate pt = new ProjectTemplate();
      pt.setName(pd.getName());
      pt.setContainerName(pd.getProjectName());
      pt.setPackageName(pd.getPackageName());
      
      // copy the technology key along
      List keyList = (List)ApplicationTemplateHookHandler.this.getTechnologyKeyMap(context).get(pd);
      // The technologyScope child has already ended, so its key list is in the map if that element
      // was present; otherwise keyList is null and the id is just "#" plus the name.
      pt.setTemplateId(generateId (pd, keyList));
      // Only non-empty key lists go to the bridge map, so registerTemplates leaves the scope of
      // other project templates unchanged.
      if(keyList != null && keyList.size() > 0){
        Map<ProjectTemplate,List> techKeyMap=(Map<ProjectTemplate,List> )context.getScopeData().get(BRIDGE_TECHKEY_MAP);
        techKeyMap.put(pt, keyList);
      }
      
      // register the project template and add it to the application template
      // that contains it
      DefaultTemplateData templateData = (DefaultTemplateData)context.getScopeData().get(BRIDGE_ROOT_TEMPLATE_DATA);
      ApplicationTemplate appTemplate = (ApplicationTemplate)context.getScopeData().get(BRIDGE_APPLICATION_TEMPLATE);
     
      // Adding to the root bridge data lets registerTemplates find and register the project
      // template on its own, in addition to its place inside the application template.
      templateData.addTemplate(pt);
      appTemplate.addProjectTemplate(pt);
    }
    
    /**
     * Builds "#" plus the name plus "_key" for each key in case-insensitive order; for example
     * name Web with keys Java and HTML gives "#Web_HTML_Java", so equal key sets give equal ids
     * whatever their order.
     */
    private String generateId (ProjectData template, List techScopes) {
      StringBuffer buffer = new StringBuffer ();
      buffer.append ('#');
      buffer.append (template.getName());
      // a project without a technology scope has no technology keys
      if (techScopes != null) {
        // Sorts in place the same list stored in both technology key maps, so their order changes
        // too.
        Collections.sort(techScopes, String.CASE_INSENSITIVE_ORDER);
        for (Object tech : techScopes) {
          buffer.append ('_');
          buffer.append (tech.toString());
        }
      }
      return buffer.toString();
    }
  }

  private class NamePrjHandler extends I18NStringVisitor
  {
    protected void string(ElementContext context,
                          String translatedString)
    {
      ProjectData pd = ApplicationTemplateHookHandler.this.getProjectData(context);
      pd.setName(translatedString);
    }
  }

  private class PackageNameHandler extends I18NStringVisitor
  {
    protected void string(ElementContext context, String text)
    {
      ApplicationTemplateHookHandler.this.getProjectData(context).setPackageName(text);
    }
  }

  private class ProjectNameHandler extends I18NStringVisitor
  {
    protected void string(ElementContext context, String text)
    {
      ApplicationTemplateHookHandler.this.getProjectData(context).setProjectName(text);
    }
  }

  /**
   * Only "true", in any letter case, sets prompting; any other text, such as "yes", gives false.
   */
  private class PromptForProjectNameHandler extends I18NStringVisitor
  {
    protected void string(ElementContext context, String text)
    {
      boolean promptForName = false;
      if (text.equalsIgnoreCase("true"))
      {
        promptForName = true;
      }
      ApplicationTemplateHookHandler.this.getProjectData(context).setPromptForProjectName(promptForName);
    }
  }

  
  /**
   * Collects technologyKey values into a new list and, at the end, stores it under the current
   * ProjectData; a second technologyScope in the same project replaces the first list.
   */
  private class TechnologyScopeHandler extends ElementVisitor
  {
    private ElementVisitor _technologyKeyHandler = new TechnologyKeyHandler();

    public void start(ElementStartContext context)
    {
      context.registerChildVisitor(ApplicationTemplateHookHandler.element("technologyKey"),
                                   _technologyKeyHandler);

      context.getScopeData().put(KEY_TECHNOLOGY_SCOPE, new ArrayList());
    }
    
    public void end(ElementEndContext context)
    {
      List keyList = (List) context.getScopeData().get(KEY_TECHNOLOGY_SCOPE);
      ProjectData pd = ApplicationTemplateHookHandler.this.getProjectData(context);
      Map techMap = ApplicationTemplateHookHandler.this.getTechnologyKeyMap(context);
      techMap.put(pd, keyList);
    }
  }
  
  /**
   * Appends the trimmed text of each technologyKey element; duplicate keys are kept.
   */
  private class TechnologyKeyHandler extends ElementVisitor
  {
    public void end(ElementEndContext context)
    {
      List keyList = (List)context.getScopeData().get(KEY_TECHNOLOGY_SCOPE);
      keyList.add(context.getText().trim());
    }
  }

}
