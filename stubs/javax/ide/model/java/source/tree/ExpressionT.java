// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ExpressionT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface ExpressionT extends Tree
{
  /** In the order of the parser's expression codes 1..57. */
  enum ExpressionKind
  {
    EXPR_ADD, EXPR_ADDASG, EXPR_AND, EXPR_ANNOTATION, EXPR_ARRAYCONST, EXPR_ASG, EXPR_BITAND,
    EXPR_BITANDASG, EXPR_BITNOT, EXPR_BITOR, EXPR_BITORASG, EXPR_BITXOR, EXPR_BITXORASG,
    EXPR_CLASS_LITERAL, EXPR_COND, EXPR_DEREF, EXPR_DIV, EXPR_DIVASG, EXPR_DOT, EXPR_EQ, EXPR_GE,
    EXPR_GT, EXPR_INSTANCEOF, EXPR_INVOKE, EXPR_LE, EXPR_LIST, EXPR_LITERAL, EXPR_LSH, EXPR_LSHASG,
    EXPR_LT, EXPR_MINUS, EXPR_MINUSASG, EXPR_MOD, EXPR_MODASG, EXPR_MUL, EXPR_MULASG, EXPR_NEGATIVE,
    EXPR_WRAPPER, EXPR_NEWARRAY, EXPR_NEWOBJECT, EXPR_NOT, EXPR_NOTEQ, EXPR_OR, EXPR_POSITIVE,
    EXPR_POSTDEC, EXPR_POSTINC, EXPR_PREDEC, EXPR_PREINC, EXPR_QUALIFIED_SUPER, EXPR_QUALIFIED_THIS,
    EXPR_RSH, EXPR_RSHASG, EXPR_IDENTIFIER, EXPR_TYPE, EXPR_TYPECAST, EXPR_URSH, EXPR_URSHASG
  }
  ExpressionKind getExpressionKind();
  ExpressionT getFirstOperand();
  ExpressionT getSecondOperand();
  ExpressionT getThirdOperand();
  List getOperands();
  int getOperandCount();
  ExpressionT getOperandAt(int index);
  ExpressionT getLhsOperand();
  void setLhsOperand(ExpressionT e);
  ListExpressionT getArgumentList();
  int getArgumentCount();
  ExpressionT getArgumentAt(int i);
}
