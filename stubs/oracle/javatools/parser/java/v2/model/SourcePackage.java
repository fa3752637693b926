// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourcePackage.
package oracle.javatools.parser.java.v2.model;

public interface SourcePackage extends SourceElement
{
}
