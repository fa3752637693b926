// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.FileT.
package javax.ide.model.java.source.tree;

import java.net.URI;
import java.util.List;
import java.util.Set;
import javax.ide.model.java.JavaModel;
import javax.ide.model.java.source.TreeFactory;
import javax.ide.model.java.source.TreeTransaction;

public interface FileT extends Tree
{
  PackageT getPackage();
  String getPackageName();
  void setPackage(PackageT that);
  void setPackageName(String packageName);
  List getImports();
  Set getImportNames();
  List getClasses();
  ClassT getClass(String name);
  ClassT getPrimaryClass();
  void clearAllProperties(String key);
  TreeFactory getFactory();
  URI getURI();
  JavaModel getOwningModel();
  TreeTransaction beginTransaction();
  TreeTransaction getTransaction();
}
