// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceLocalVariable.
package oracle.javatools.parser.java.v2.model;

public interface SourceLocalVariable extends SourceVariable, JavaLocalVariable
{
  SourceBlock getOwningBlock();
}
