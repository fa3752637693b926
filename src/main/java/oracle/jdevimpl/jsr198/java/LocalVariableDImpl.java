/*
 * Wraps a local variable that is not owned by a method, as chosen in JavaModelImpl.createDecl, and
 * adds only the local-variable kind to the inherited behaviour.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.LocalVariableD;

import oracle.javatools.parser.java.v2.model.JavaLocalVariable;

/**
 * LocalVariableD
 */
class LocalVariableDImpl extends DeclarationImpl implements LocalVariableD
{
  LocalVariableDImpl(JavaLocalVariable thing, JavaModelImpl model) {
    super(thing,model);
  }
    
  public Declaration.DeclarationKind getDeclarationKind() {
    return Declaration.DeclarationKind.LOCAL_VARIABLE;
  }
}
