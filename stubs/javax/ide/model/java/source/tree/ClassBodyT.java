// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ClassBodyT.
package javax.ide.model.java.source.tree;

import java.util.Collection;
import java.util.List;

public interface ClassBodyT extends Tree
{
  List getMembers();
  Collection getMemberVariables();
  List getEnumConstants();
  List getFieldDeclarations();
  Collection getFieldVariables();
  List getMethods();
  List getConstructors();
  List getClasses();
  List getInitializers();
}
