// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.VariableDeclT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface VariableDeclT extends MemberT
{
  List getVariables();
}
