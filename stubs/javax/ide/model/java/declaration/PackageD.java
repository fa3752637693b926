// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.PackageD.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface PackageD extends Declaration
{
  String getQualifiedName();
  Collection getPackages();
  PackageD getPackage(String name);
  Collection getClasses();
  ClassD getClass(String name);
}
