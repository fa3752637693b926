// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaLocalVariable.
package oracle.javatools.parser.java.v2.model;

public interface JavaLocalVariable extends JavaVariable
{
}
