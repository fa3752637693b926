/*
 * Represents a package declaration as a member tree, taking all member behaviour from MemberTImpl
 * and only fixing its kind as TREE_PACKAGE_D and its visitor call as visitPackageDeclaration.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class PackageTImpl extends MemberTImpl implements PackageT
{

  PackageTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_PACKAGE_D;
  }
  
  public void accept(TreeVisitor v) {
    v.visitPackageDeclaration(this);
  }

}
