// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaHasName.
package oracle.javatools.parser.java.v2.model;

public interface JavaHasName
{
  String getName();
}
