// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceTypeReference.
package oracle.javatools.parser.java.v2.model;

public interface SourceTypeReference extends SourceElement
{
}
