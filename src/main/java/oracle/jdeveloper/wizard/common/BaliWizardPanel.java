package oracle.jdeveloper.wizard.common;

/**
 * The page of a one-page wizard. It is filled from the state once the dialog exists, and writes
 * back to it when OK is pressed; false keeps the dialog open.
 */
public interface BaliWizardPanel
{
  void initializeFromState(BaliWizardState state);

  boolean validateAndWriteToState(BaliWizardState state);
}
