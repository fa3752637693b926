// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceImport.
package oracle.javatools.parser.java.v2.model;

public interface SourceImport extends SourceElement
{
  /** The imported name, with ".*" for an on-demand import. */
  String getName();

  boolean isStatic();
}
