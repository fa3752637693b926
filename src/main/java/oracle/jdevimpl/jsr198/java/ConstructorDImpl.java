/*
 * Marks a wrapped JavaMethod as a constructor declaration for javax.ide. All behaviour is
 * inherited from ExecutableDImpl, and only the reported kind, CONSTRUCTOR, is set here.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ConstructorD;
import javax.ide.model.java.declaration.Declaration;

import oracle.javatools.parser.java.v2.model.JavaMethod;

final class ConstructorDImpl extends ExecutableDImpl implements ConstructorD
{
  protected ConstructorDImpl(JavaMethod thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return Declaration.DeclarationKind.CONSTRUCTOR;
  }
}
