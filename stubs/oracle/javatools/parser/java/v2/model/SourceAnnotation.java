// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceAnnotation.
package oracle.javatools.parser.java.v2.model;

public interface SourceAnnotation extends SourceElement
{
}
