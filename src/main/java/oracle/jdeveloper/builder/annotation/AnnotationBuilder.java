package oracle.jdeveloper.builder.annotation;

import java.awt.Image;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Annotation builder.
 */
public class AnnotationBuilder extends AbstractBuilder
{
    /**
     * Constructor.
     */
    public AnnotationBuilder()
    {
    }

    @Override
    protected JEWTDialog buildDialog(Context context, BaliWizardState state)
    {
        // The dialog is stored on the model because the panel's initializeFromState reads it back
        // to set the initial focus and to watch the name field.
        JEWTDialog dlg = super.buildDialog(context, state);
        ((AnnotationBuilderModel) state).setBuilderDialog(dlg);
        return dlg;
    }
    
    protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
    {
        AnnotationBuilderPanel panel = new AnnotationBuilderPanel();
        // Ties F1 help on the panel to the new-annotation topic.
        HelpSystem.getHelpSystem().registerTopic(panel, "f1_idednewannotation_html");
        return panel;
    }

    protected AbstractBuilderModel _buildModel(Context context)
    {
        // A missing context, or a project that is not a Project, fails at once with
        // IllegalStateException instead of building a model with no project.
        if (context == null || !(context.getProject() instanceof Project))
        {
            throw new IllegalStateException();
        }
        return _createModel(context);
    }

    /**
     * Returns a new model instance for use by <code>buildModel()</code>.
     */
    protected AnnotationBuilderModel _createModel(Context context)
    {
        // Subclasses can override this to supply a different model while keeping the project check
        // in _buildModel.
        return new AnnotationBuilderModel(context);
    }
    
    /**
     * Returns the full name for the Add Item gallery.
     */
    public String getLongLabel()
    {
        return BuilderArb.getString(83);
    }
    
    /**
     * Returns the short name for the Add Item gallery.
     */
    public String getShortLabel()
    {
        return BuilderArb.getString(82);
    }
    
    /**
     * Returns the icon for the Add Item gallery.
     */
    public Icon getIcon()
    {
        return OracleIcons.getIcon("class.png");
    }
    
    /**
     * Returns the header description.
     */
    protected String getHeaderDescription()
    {
        return BuilderArb.getString(84);
    }
    
    /**
     * Returns the header image.
     */
    protected Image getHeaderImage()
    {
        return OracleIcons.toImage(OracleIcons.getIcon("header/java.png"));
    }
    
    /**
     * Returns the title bar text.
     */
    protected String _getTitleString()
    {
        // The title bar reuses the short gallery label.
        return getShortLabel();
    }
}
