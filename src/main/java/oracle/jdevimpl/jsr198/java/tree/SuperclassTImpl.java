/*
 * Tree node for a superclass clause, extending TreeImpl with no accessors of its own beyond
 * reporting TREE_SUPERCLASS and calling visitSuperclassClause on visitors.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.SuperclassT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class SuperclassTImpl extends TreeImpl implements SuperclassT
{

  SuperclassTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_SUPERCLASS;
  }

  public void accept(TreeVisitor v) {
    v.visitSuperclassClause(this);
  }

}
