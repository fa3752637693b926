/*
 * Builds the wizard steps for creating one or more projects from project templates. For each
 * template it makes a child context with that template and a step label, adds a project definition
 * page, and follows it with a sequence of technology pages. That technology sequence listens to
 * the definition panel and rebuilds its pages whenever the selected technologies change.
 * Technology pages come in registry dependency order, and when there are none an empty sequence
 * stands in so that navigation still works.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.ide.util.MetaClass;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.dWizard.AbstractWizardSequence;
import oracle.bali.ewt.wizard.dWizard.ArraySequence;
import oracle.bali.ewt.wizard.dWizard.DynamicSequence2;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;
import oracle.bali.ewt.wizard.dWizard.WizardSequence2;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.model.JDevTechnologyInfo;
import oracle.jdeveloper.model.JDevTechnologyRegistry;
import oracle.jdeveloper.template.ProjectTemplate;

/**
 * Rebuilds its child series whenever the template list changes; the nested classes supply the
 * per-project technology steps.
 */
public final class NewProjectFromTemplateSequence extends DynamicSequence2 {

  /**
   * Parent wizard context; each project gets its own child context derived from it.
   */
  private final TraversableContext _wizardData;

  private List<ProjectTemplate> _projectTemplates;
  /**
   * Holds the technology sequence built for the last template in the loop.
   */
  private TechnologySequence _techScopeSequence;

  public NewProjectFromTemplateSequence(List<ProjectTemplate> projectTemplates, TraversableContext wizardData) {
    _wizardData = wizardData;
    _projectTemplates = projectTemplates;
  }

  @Override
  protected WizardSequence2 chooseSequence() {
    // Holds alternating entries: a one-page definition sequence, then a technology sequence, once
    // for each template.
    List<WizardSequence2> pages = new ArrayList<WizardSequence2>();

    List<ProjectTemplate> projectTemplate = getProjectTemplates();
    TraversableContext[] panelContexts = new TraversableContext[projectTemplate.size()];

    // The array is handed over while still empty and is filled with the per-project contexts in
    // the loop below.
    TemplateWizardUtil.setProjectTraversableContexts(panelContexts, _wizardData);

    final int templateCount = projectTemplate.size();
    for (int i = 0; i < templateCount; i++) {
      // create context for each page sequence
      TraversableContext tc = TemplateWizardUtil.newContextForProjectPages(_wizardData);
      panelContexts[i] = tc;

      // Set the current template info into traversable context
      TemplateWizardUtil.setProjectTemplate(projectTemplate.get(i), tc);

      // Number the step prefix when there are several projects
      NewProjectFromTemplatePanel projectDefPanel = new NewProjectFromTemplatePanel();
      String labelPrefix = TemplateWizardArb.getString(47);
      // With three templates the second project's prefix is the label followed by " 2"; with a
      // single template the bare label is used.
      String stepPrefix = templateCount > 1 ? String.format("%s %s", labelPrefix, i + 1) : labelPrefix;

      // store this prefix in the traversable context
      tc.put(TechnologySequence.STEP_LABEL_PREFIX_KEY, stepPrefix);
      // The stripped template name is stored under TEMPLATE_NAME_KEY for the pages that use this
      // context.
      String projectName = projectNameFromTemplate(projectTemplate.get(i));
      tc.put(TechnologySequence.TEMPLATE_NAME_KEY, projectName);

      TemplateWizardPage projectWizardPage =
        new TemplateWizardPage(projectDefPanel, TemplateWizardArb.format(48,
                                                                         stepPrefix),
                               TemplateWizardArb.getString(49), tc);

      //technologySequence depends on the previous sequence
      projectWizardPage.setBranching(true);

      // add the page
      projectWizardPage.setInitialFocus(projectDefPanel.getDefaultFocusComponent());

      pages.add(new ArraySequence(new WizardPage[] {
                                    projectWizardPage
                                  }));

      // TechScope sequence
      _techScopeSequence = new TechnologySequence(tc);
      // Each change of technologies on the definition panel reaches propertyChange, which rebuilds
      // the pages that follow.
      projectDefPanel.addTechnologyPropertyChangeListener(_techScopeSequence);

      pages.add(_techScopeSequence);
    }

    // With no templates the series holds no sequences at all.
    return new SequenceSeries2(pages.toArray(new WizardSequence2[pages.size()]));
  }

  /**
   * Removes the step-label resource string from the end of the name, ignoring case, and trims the
   * result. If the name is "Custom X" and X is that string, the result is "Custom". A name that
   * equals the string exactly is kept, because the length check requires something to remain.
   */
  private String projectNameFromTemplate(ProjectTemplate projectTemplate) {
    String prefix = TemplateWizardArb.getString(47);
    String name = projectTemplate.getName().trim();
    if (name.toLowerCase().endsWith(prefix.toLowerCase()) && name.length() > prefix.length()) {
      name = name.substring(0, name.length() - prefix.length());

    }
    return name.trim();
  }

  public void setTemplates(List<ProjectTemplate> templates) {
    // Rebuilds only when the list actually differs, so passing an equal list keeps the pages the
    // user is on.
    if (ModelUtil.areDifferent(_projectTemplates, templates)) {
      _projectTemplates = templates;
      rechooseSequence();
    }
  }

  List<ProjectTemplate> getProjectTemplates() {
    // A null list is treated as empty, so chooseSequence never has to check for null.
    return (_projectTemplates != null ? _projectTemplates : Collections.<ProjectTemplate>emptyList());
  }

  /**
   * Holds the pages for one project's technologies and rebuilds them whenever the definition panel
   * reports new technologies.
   */
  private static class TechnologySequence extends DynamicSequence2 implements PropertyChangeListener {

    static final String STEP_LABEL_PREFIX_KEY = "wizard-step-label-prefix";
    static final String TEMPLATE_NAME_KEY = "template-name-key";

    /**
     * Computed lazily once, then cached for the life of the sequence.
     */
    private String[] _sortedKeys;

    /**
     * Cached map from technology key to the panel component shown for it, built once on first use.
     */
    private Map<String, Component> _componentMap;

    private String[] _technologyKeys;
    private final TraversableContext _techScopePanelData;

    public TechnologySequence(TraversableContext tc) {
      _techScopePanelData = tc;
      // Initialize known technology
      ProjectTemplate projectTemplate = TemplateWizardUtil.getProjectTemplate(tc);
      _technologyKeys = projectTemplate.getTechnologyScope().getTechnologyKeys();
    }

    @Override
    protected WizardSequence2 chooseSequence() {
      // Loops over the sorted keys on the outside so pages follow dependency order and not the
      // order the user selected. Keys not in the sorted list produce no page.
      String[] inUseKeys = getTechnologyKeys();
      List<TemplateWizardPage> l = new ArrayList<TemplateWizardPage>(inUseKeys.length);
      if (inUseKeys.length > 0) {
        for (String key : getSortedKeys()) {
          for (String k : inUseKeys) {
            if (key.equals(k)) {
              String stepPrefix = (String)_techScopePanelData.get(STEP_LABEL_PREFIX_KEY);
              String label = TemplateWizardArb.format(51, stepPrefix, key);
              String title = TemplateWizardArb.format(50, key);
              TemplateWizardPage wizardPage =
                new TemplateWizardPage(getComponentMap().get(key), label, title, _techScopePanelData);
              l.add(wizardPage);
            }
          }
        }
      }

      int count = l.size();
      if (count > 0) {
        TemplateWizardPage[] pages = l.toArray(new TemplateWizardPage[count]);
        return new ArraySequence(pages);
      } else {
        // Stands in for zero pages instead of an empty ArraySequence.
        return new EmptySequence();
      }
    }

    public String[] getTechnologyKeys() {
      return (_technologyKeys != null) ? _technologyKeys : new String[0];
    }

    public void setTechnologyKeys(String[] keys) {
      // Arrays.equals depends on order, so a reordered selection also triggers a rebuild.
      if (!Arrays.equals(_technologyKeys, keys)) {
        //keys have changed, so choose the sequence again
        _technologyKeys = keys;
        rechooseSequence();
      }
    }

    private String[] getSortedKeys() {
      if (_sortedKeys == null) {
        TechnologyRegistry registry = TechnologyRegistry.getInstance();
        TechId[] allTechIds = registry.getAllTechIds();
        // Uses a mutable copy so entries can be moved while looping over the original array.
        List<TechId> list = new ArrayList<TechId>(Arrays.asList(allTechIds));
        // Sort the list of techIds put any techId that is depended on in front of the techId that depends on it.
        for (TechId tech : allTechIds) {
          // This is a single pass that moves each dependency to its dependent's position when it
          // appears later. With [A, B] and A depending on B, B is removed and inserted at index 0,
          // giving [B, A].
          for (TechId dependency : registry.getDependenciesFor(tech)) {
            int i = list.indexOf(tech);
            if (list.indexOf(dependency) > i) {
              list.remove(dependency);
              list.add(i, dependency);
            }
          }
        }

        JDevTechnologyRegistry jdevTechReg = JDevTechnologyRegistry.getInstance();
        int i = 0;
        String[] temp = new String[list.size()];
        // Keeps only visible technologies that declare at least one wizard panel. The array is
        // then trimmed to the i entries that were filled.
        for (TechId techId : list) {
          if (techId.isVisible()) {
            JDevTechnologyInfo jdevTechInfo = jdevTechReg.getJDevTechnologyInfo(techId);
            if (jdevTechInfo != null) {
              // Only keep the key if the jdevTechInfo has at least one wizard panel to show
              MetaClass<Traversable>[] panels = jdevTechInfo.getWizardPanels();
              if (panels != null && panels.length > 0) {
                temp[i++] = techId.getKey();
              }
            }
          }
        }
        _sortedKeys = new String[i];
        System.arraycopy(temp, 0, _sortedKeys, 0, i);
      }
      return _sortedKeys;
    }

    private Map<String, Component> getComponentMap() {
      if (_componentMap == null) {
        _componentMap = new HashMap<String, Component>();
        JDevTechnologyRegistry jdevTechReg = JDevTechnologyRegistry.getInstance();
        for (String k : getSortedKeys()) {
          JDevTechnologyInfo jdevTechInfo = jdevTechReg.getJDevTechnologyInfo(k);
          if (jdevTechInfo != null) {
            MetaClass<Traversable>[] panels = jdevTechInfo.getWizardPanels();
            if (panels != null && panels.length > 0) {
              // Every panel class is instantiated, but each one is stored under the same key, so
              // the last successful instance is the one kept. A failed instantiation only skips
              // that panel.
              for (MetaClass metaClass : jdevTechInfo.getWizardPanels()) {
                try {
                  Traversable traversable = (Traversable)metaClass.newInstance();
                  _componentMap.put(k, traversable.getComponent());
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
      }
      return _componentMap;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Expects the event's new value to be a TechId array and converts it to keys before
      // comparing.
      TechId[] newTechIds = (TechId[])evt.getNewValue();
      String[] ids = new String[newTechIds.length];
      int i = 0;
      for (TechId id : newTechIds) {
        ids[i++] = id.getKey();
      }
      setTechnologyKeys(ids);
    }
  }

  /**
   * A sequence with no pages: queries return null, 0 or false, and stepping forward or backward
   * throws NoSuchElementException.
   */
  private static class EmptySequence extends AbstractWizardSequence {
    @Override
    public void goToFirstPage() {
    }

    @Override
    public void goToLastPage() {
    }

    @Override
    public void goForward() {
      throw new NoSuchElementException();
    }

    @Override
    public void goBackwards() {
      throw new NoSuchElementException();
    }

    @Override
    public WizardPage getNextPage() {
      return null;
    }

    @Override
    public WizardPage getPreviousPage() {
      return null;
    }

    @Override
    public WizardPage getCurrentPage() {
      return null;
    }

    @Override
    public int getPageCount() {
      return 0;
    }

    @Override
    public WizardPage getPageAt(int index) {
      return null;
    }

    @Override
    public boolean selectPage(WizardPage page) {
      return false;
    }
  }
}
