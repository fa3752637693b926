package oracle.jdeveloper.refactoring.model;

/**
 * Shows the progress of a search while the URL handlers work.
 */
public interface ProgressIndicator
{
}
