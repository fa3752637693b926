// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaPackage.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaPackage extends JavaElement, JavaHasName
{
  String getQualifiedName();
  Collection getPackages();
  JavaPackage getPackage(String name);
  Collection getDeclaredClasses();
}
