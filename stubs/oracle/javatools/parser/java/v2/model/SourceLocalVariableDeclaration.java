// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration.
package oracle.javatools.parser.java.v2.model;

public interface SourceLocalVariableDeclaration extends SourceVariableDeclaration, SourceBlockElement
{
}
