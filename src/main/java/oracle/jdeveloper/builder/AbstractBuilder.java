package oracle.jdeveloper.builder;

import java.awt.Image;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * A New Gallery builder: a one-page wizard whose state is a builder model, titled
 * _getTitleString().
 */
public abstract class AbstractBuilder
  extends BaliWizard
{
  /** The model for the context; it is the wizard's state. */
  protected abstract AbstractBuilderModel _buildModel(Context context);

  protected abstract String _getTitleString();

  protected BaliWizardState buildState(Context context)
  {
    return _buildModel(context);
  }

  protected JEWTDialog buildDialog(Context context, BaliWizardState state)
  {
    return super.buildDialog(context, state);
  }

  protected String getDialogTitle()
  {
    return _getTitleString();
  }

  protected Image getHeaderImage()
  {
    return null;
  }
}
