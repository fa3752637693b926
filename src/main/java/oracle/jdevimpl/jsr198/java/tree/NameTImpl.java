/*
 * Exposes a parser name symbol as a name tree, forwarding text and value reads and writes straight
 * to the SourceName held in tSym, and reports TREE_NAME to kind checks and visitors.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class NameTImpl extends TreeImpl implements NameT
{

  NameTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
  
  /**
   * setText and setValue are separate calls on the parser symbol, and this class passes either
   * string through unchanged.
   */
  public void setText(String text) {
    SourceName sym = (SourceName)tSym;
    sym.setText(text);
  }

  public String getValue() {
    SourceName sym = (SourceName)tSym;
    return sym.getValue();
  }

  public void setValue(String value) {
    SourceName sym = (SourceName)tSym;
    sym.setValue(value);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_NAME;
  }

  public void accept(TreeVisitor v) {
    v.visitName(this);
  }

}
