// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceFieldVariable.
package oracle.javatools.parser.java.v2.model;

public interface SourceFieldVariable extends SourceVariable, JavaField, SourceMember
{
}
