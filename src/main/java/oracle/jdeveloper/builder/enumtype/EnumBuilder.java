package oracle.jdeveloper.builder.enumtype;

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
 * The Gallery entry for creating/editing an Enum.
 */
public class EnumBuilder extends AbstractBuilder
{
  /**
   * The title string.
   * 
   * @return String
   */
  protected String _getTitleString()
  {
    return getShortLabel();
  }

  @Override
  protected JEWTDialog buildDialog(Context context, BaliWizardState state)
  {
    // The dialog is stored on the model because EnumBuilderPanel.initializeFromState reads it back
    // through getBuilderDialog to set the initial focus and attach its field watcher. The cast
    // assumes the state is always an EnumBuilderModel.
    JEWTDialog dlg = super.buildDialog(context, state);
    ((EnumBuilderModel)state).setBuilderDialog(dlg);
    return dlg;
  }

  /**
   * Build the panel.
   * 
   * @param context
   * @param state
   * @return EnumBuilderPanel
   */
  protected BaliWizardPanel buildPanel(Context context,
                                       BaliWizardState state)
  {
    EnumBuilderPanel panel = new EnumBuilderPanel();
    // Registering the topic on the panel ties F1 help inside the enum dialog to the enum page.
    HelpSystem.getHelpSystem().registerTopic(panel, "f1_idednewenum_html"); //NOI18N
    return panel;
  }

  /**
   * Build the model.
   * 
   * @param context
   * @return The model.
   */
  protected AbstractBuilderModel _buildModel(Context context)
  {
    // The model is built from the context's project. A null context, or a project that is not a
    // Project, fails at once. The instanceof check also rejects a null project.
    if ((context == null) || !((context.getProject()) instanceof Project))
    {
      throw new IllegalStateException();
    }
    return _createModel(context);
  }

  /**
   * Create the model.
   * 
   * @param context
   * @return EnumBuilderModel
   */
  protected EnumBuilderModel _createModel(Context context)
  {
    return new EnumBuilderModel(context);
  }

  /**
   * Long label.
   * 
   * @return String
   */
  public String getLongLabel()
  {
    return BuilderArb.getString(75);
  }

  /**
   * Short label.
   * 
   * @return String
   */
  public String getShortLabel()
  {
    return BuilderArb.getString(74);
  }

  /**
   * Build icon.
   * 
   * @return Icon
   */
  public Icon getIcon()
  {
    return OracleIcons.getIcon("class.png"); //NOI18N
  }

  /**
   * Header description.
   * 
   * @return String
   */
  protected String getHeaderDescription()
  {
    return BuilderArb.getString(76);
  }

  /**
   * Header image.
   * 
   * @return Image
   */
  protected Image getHeaderImage()
  {
    return (OracleIcons.toImage(OracleIcons.getIcon("header/java.png"))); //NOI18N
  }
}
