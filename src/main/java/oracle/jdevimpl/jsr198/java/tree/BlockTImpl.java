/*
 * Exposes a parser code block as a BlockT, each accessor reading one collection from the wrapped
 * SourceBlock and converting its elements to tree nodes with symsToTrees.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collection;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Implementation of BlockT.
 */
class BlockTImpl extends TreeImpl
  implements BlockT
{
  BlockTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public List getBlockElements()
  {
    SourceBlock sym = (SourceBlock)tSym;
    return symsToTrees(sym.getCodeElements());
  }

  public Collection getLocalClasses()
  {
    SourceBlock sym = (SourceBlock)tSym;
    return symsToTrees(sym.getLocalClasses());
  }

  public Collection getLocalVariables()
  {
    SourceBlock sym = (SourceBlock)tSym;
    // The raw Collection cast lets the local-variable result be passed to symsToTrees, the same
    // helper used for the code elements and local classes.
    return symsToTrees((Collection)sym.getLocalVariables());
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_BLOCK;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitBlock(this);
  }
}
