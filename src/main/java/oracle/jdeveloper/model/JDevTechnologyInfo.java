package oracle.jdeveloper.model;

import javax.ide.util.MetaClass;

import oracle.ide.panels.Traversable;

/**
 * What a technology adds to the project wizards: the panels that configure a project using it.
 */
public final class JDevTechnologyInfo
{
    private final MetaClass<Traversable>[] wizardPanels;

    JDevTechnologyInfo(MetaClass<Traversable>[] wizardPanels)
    {
        this.wizardPanels = wizardPanels;
    }

    public MetaClass<Traversable>[] getWizardPanels()
    {
        return wizardPanels;
    }
}
