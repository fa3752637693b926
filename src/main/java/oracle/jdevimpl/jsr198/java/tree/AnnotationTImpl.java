package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AnnotationT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Implementation of AnnotationT.
 */
class AnnotationTImpl extends TreeImpl
  implements AnnotationT
{
  AnnotationTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
  
  /**
   * Returns a list expression describing the annotation argument list.
   */
  public ListExpressionT getArgumentList()
  {
    SourceAnnotation sym = (SourceAnnotation)tSym;
    // All the arguments come back as a single list expression. getArgumentCount and getArgumentAt
    // give access to them one at a time.
    return (ListExpressionT)symToTree(sym.getArgumentList());
  }
  
  /**
   * Returns the number of arguments provided in the source model code.
   */
  public int getArgumentCount()
  {
    SourceAnnotation sym = (SourceAnnotation)tSym;
    // Valid indexes for getArgumentAt run from zero to this count minus one.
    return sym.getArgumentCount();
  }
  
  /**
   * Returns the argument expression specified.
   * @param ndx Zero-based index of the source code argument to retrieve.
   */
  public ExpressionT getArgumentAt(int ndx)
  {
    SourceAnnotation sym = (SourceAnnotation)tSym;
    // No range check is made here, so an out-of-range ndx gets whatever the parser's getArgumentAt
    // does.
    return (ExpressionT)symToTree(sym.getArgumentAt(ndx));
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_ANNOTATION;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitAnnotation(this);
  }
}
