/*
 * Wraps a parser block statement as a BlockStatementT and translates its nested block in both
 * directions: getBlock converts the parser block to a tree through symToTree, and setBlock
 * converts a tree back through treeToSym before storing it in the parser element.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockStatementT;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class BlockStatementTImpl extends StatementTImpl
  implements BlockStatementT
{
  BlockStatementTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public BlockT getBlock()
  {
    SourceBlockStatement sym = (SourceBlockStatement)tSym;
    return (BlockT)symToTree(sym.getBlock());
  }

  public void setBlock(BlockT that)
  {
    SourceBlockStatement sym = (SourceBlockStatement)tSym;
    
    // The argument must be a tree whose underlying element is a SourceBlock, or this cast throws
    // ClassCastException before the parser element is changed.
    SourceBlock inSym = (SourceBlock)treeToSym(that);
    
    sym.setBlock(inSym);
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_BLOCK;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitBlockStatement(this);
  }
}
