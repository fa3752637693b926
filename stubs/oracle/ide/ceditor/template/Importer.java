// Stand-in for the host's oracle.ide.ceditor.template.Importer.
package oracle.ide.ceditor.template;

public interface Importer
{
  void addImports(InsertionContext context);
}
