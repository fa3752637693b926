// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceClassBody: the braces of a
// class and the members between them; its parent is the class.
package oracle.javatools.parser.java.v2.model;

public interface SourceClassBody extends SourceElement
{
}
