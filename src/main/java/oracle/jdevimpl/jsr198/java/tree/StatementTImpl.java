/*
 * Shared base for statement trees that maps statement accessors onto the parser symbol held in
 * tSym. Labels work for any SourceStatement. The expression accessors need a
 * SourceSimpleStatement, and the control-expression and clause accessors need a
 * SourceCompoundStatement, so the subclass's symbol decides which calls succeed.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.StatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSimpleStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class StatementTImpl extends TreeImpl implements StatementT
{

  StatementTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
  
  public List getStatementLabels() {
    SourceStatement sym = (SourceStatement)tSym;
    return symsToTrees(sym.getStatementLabels());
  }
  
  public NameT getExpressionName() {
    // A symbol that is not a simple statement makes the cast fail, and the catch turns that into a
    // null result; getExpression does the same.
    try {
      SourceSimpleStatement sym = (SourceSimpleStatement)tSym;
      return (NameT)symToTree(sym.getExpressionName());
    } catch (ClassCastException cce) {
      return null;
    }
  }
  
  public ExpressionT getExpression() {
    try {
      SourceSimpleStatement sym = (SourceSimpleStatement)tSym;
      return (ExpressionT)symToTree(sym.getExpression());
    } catch (ClassCastException cce) {
      return null;
    }
  }
  
  /**
   * Unlike the two expression getters, the compound-statement accessors do not catch the cast, so
   * calling them on a simple statement throws ClassCastException.
   */
  public ExpressionT getControlExpression() {
    SourceCompoundStatement sym = (SourceCompoundStatement)tSym;
    return (ExpressionT)symToTree(sym.getControlExpression());
  }
  
  public StatementT getPrimaryClause() {
    SourceCompoundStatement sym = (SourceCompoundStatement)tSym;
    return (StatementT)symToTree(sym.getPrimaryClause());
  }
  
  public StatementT getEndClause() {
    SourceCompoundStatement sym = (SourceCompoundStatement)tSym;
    return (StatementT)symToTree(sym.getEndClause());
  }

}
