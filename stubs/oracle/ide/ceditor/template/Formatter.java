// Stand-in for the host's oracle.ide.ceditor.template.Formatter.
package oracle.ide.ceditor.template;

public interface Formatter
{
  void formatEditor(InsertionContext context);
}
