package oracle.jdeveloper.builder.cls;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * A builder of a new class: a model per invocation (_createModel) and, by default, the page that
 * asks for the name, the package and the base class.
 */
public abstract class ClassBuilder
  extends AbstractBuilder
{
  /** The builder's icon in the New Gallery. */
  protected Icon largeIcon;

  protected abstract ClassBuilderModel _createModel(Context context);

  protected abstract String _getHelpID();

  protected AbstractBuilderModel _buildModel(Context context)
  {
    return _createModel(context);
  }

  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
  {
    ClassBuilderPanel panel = new ClassBuilderPanel();
    HelpSystem.getHelpSystem().registerTopic(panel, _getHelpID());
    return panel;
  }

  protected JEWTDialog buildDialog(Context context, BaliWizardState state)
  {
    JEWTDialog dialog = super.buildDialog(context, state);
    ((ClassBuilderModel) state).setBuilderDialog(dialog);
    return dialog;
  }

  public boolean invoke(Context context)
  {
    return super.invoke(context);
  }

  public Icon getIcon()
  {
    return largeIcon;
  }
}
