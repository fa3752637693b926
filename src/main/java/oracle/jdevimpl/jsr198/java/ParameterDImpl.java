/*
 * Wraps a local variable whose owner is a method, as chosen in JavaModelImpl.createDecl.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.ParameterD;
import javax.ide.model.java.source.SourcePosition;

import oracle.javatools.parser.java.v2.model.JavaLocalVariable;

/**
 * ParameterD
 */
class ParameterDImpl extends DeclarationImpl implements ParameterD
{
  protected ParameterDImpl(JavaLocalVariable thing, JavaModelImpl model) {
    super(thing,model);
  }
    
  public Declaration.DeclarationKind getDeclarationKind() {
    return Declaration.DeclarationKind.PARAMETER;
  }

  /**
   * Every parameter reports a null position.
   */
  public SourcePosition getPosition() {
    return null;
  }
}
