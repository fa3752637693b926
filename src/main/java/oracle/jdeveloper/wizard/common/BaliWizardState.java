package oracle.jdeveloper.wizard.common;

/**
 * What a one-page wizard edits; committed when its dialog closes with OK.
 */
public interface BaliWizardState
{
  void commitWizardState();
}
