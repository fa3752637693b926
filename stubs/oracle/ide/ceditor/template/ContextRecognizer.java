// Stand-in for the host's oracle.ide.ceditor.template.ContextRecognizer: tells whether the caret is
// in the place (location) of a group of templates.
package oracle.ide.ceditor.template;

import oracle.ide.Context;

public interface ContextRecognizer
{
  boolean matches(Context context);

  /** Adds a template's imports after insertion, or null. */
  Importer getImporter();

  /** Formats the inserted text, or null. */
  Formatter getFormatter();
}
