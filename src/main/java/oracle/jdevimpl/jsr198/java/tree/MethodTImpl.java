/*
 * Presents a parsed method or constructor declaration through the tree interface by casting the
 * wrapped parser symbol tSym to SourceMethod in each accessor and delegating to it. Getters pass
 * the parser's type parameters, return type, parameters, exceptions, throws clause and body
 * through symToTree or symsToTrees. The two setters go the other way, through treeToSym, before
 * storing into the symbol. The constructor flag decides both the reported tree kind and which
 * visitor method accept calls, so one class serves both declaration kinds.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.FormalParameterListT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.ThrowsT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class MethodTImpl extends MemberTImpl implements MethodT
{

  MethodTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
  
  public boolean isConstructor() {
    // Every accessor assumes the wrapped symbol is a SourceMethod; any other symbol type fails at
    // this cast with a ClassCastException.
    SourceMethod sym = (SourceMethod)tSym;
    return sym.isConstructor();
  }
  
  public boolean isVarargs() {
    SourceMethod sym = (SourceMethod)tSym;
    return sym.isVarargs();
  }
  
  public List getTypeParameters() {
    SourceMethod sym = (SourceMethod)tSym;
    return symsToTrees(sym.getSourceTypeParameters());
  }
  
  public TypeReferenceT getReturnType() {
    SourceMethod sym = (SourceMethod)tSym;
    return (TypeReferenceT)symToTree(sym.getSourceReturnType());
  }

  /**
   * The argument must be a tree that treeToSym maps back to a SourceTypeReference, otherwise the
   * cast throws before the symbol is changed; setBlock follows the same rule with SourceBlock.
   */
  public void setReturnType(TypeReferenceT that) {
    SourceMethod sym = (SourceMethod)tSym;
    SourceTypeReference inSym = (SourceTypeReference)treeToSym(that);
    sym.setSourceReturnType(inSym);
  }

  public List getParameters() {
    SourceMethod sym = (SourceMethod)tSym;
    return symsToTrees(sym.getSourceParameters());
  }
  
  public List getExceptions() {
    SourceMethod sym = (SourceMethod)tSym;
    return symsToTrees(sym.getSourceExceptions());
  }
  
  public FormalParameterListT getFormalParameterList() {
    SourceMethod sym = (SourceMethod)tSym;
    return (FormalParameterListT)symToTree(sym.getFormalParameterList());
  }
  
  public ThrowsT getThrowsClause() {
    SourceMethod sym = (SourceMethod)tSym;
    return (ThrowsT)symToTree(sym.getThrowsClause());
  }
  
  public BlockT getBlock() {
    SourceMethod sym = (SourceMethod)tSym;
    return (BlockT)symToTree(sym.getBlock());
  }

  public void setBlock(BlockT that) {
    SourceMethod sym = (SourceMethod)tSym;
    SourceBlock inSym = (SourceBlock)treeToSym(that);
    sym.setBlock(inSym);
  }

  /**
   * The kind is chosen on each call from the symbol's constructor flag, so a constructor reports
   * TREE_CONSTRUCTOR_D and anything else TREE_METHOD_D.
   */
  public TreeKind getTreeKind() {
    if (isConstructor()) return TreeKind.TREE_CONSTRUCTOR_D;
    else return TreeKind.TREE_METHOD_D;
  }
  
  public void accept(TreeVisitor v) {
    if (isConstructor()) v.visitConstructorDeclaration(this);
    else v.visitMethodDeclaration(this);
  }

}
