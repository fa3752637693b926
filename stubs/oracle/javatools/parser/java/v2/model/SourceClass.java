// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceClass: a class, interface
// or enum declared in source; it is also its model type.
package oracle.javatools.parser.java.v2.model;

public interface SourceClass extends SourceElement, JavaClass, SourceHasName
{
}
