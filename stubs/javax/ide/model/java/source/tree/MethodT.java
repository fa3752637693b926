// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.MethodT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface MethodT extends MemberT
{
  boolean isConstructor();
  boolean isVarargs();
  List getTypeParameters();
  TypeReferenceT getReturnType();
  void setReturnType(TypeReferenceT that);
  List getParameters();
  List getExceptions();
  FormalParameterListT getFormalParameterList();
  ThrowsT getThrowsClause();
}
