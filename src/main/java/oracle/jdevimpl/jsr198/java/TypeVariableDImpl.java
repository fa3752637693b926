package oracle.jdevimpl.jsr198.java;

import java.util.Collection;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.GenericD;
import javax.ide.model.java.declaration.TypeVariableD;

import oracle.javatools.parser.java.v2.model.JavaTypeVariable;

/**
 * Implementation of TypeVariableD.
 */
class TypeVariableDImpl extends TypeDImpl
  implements TypeVariableD
{
  /**
   * Built on the first call to getBounds. After that the same collection instance is returned on
   * every call.
   */
  private Collection bounds = null;
  
  protected TypeVariableDImpl(JavaTypeVariable thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return Declaration.DeclarationKind.TYPE_VARIABLE;
  }

  /**
   * Returns a collection of the declaring upper bounds for this type variable.
   * @see oracle.javatools.parser.java.v2.model.JavaTypeVariable#getBounds()
   */
  public Collection getBounds() 
  {
    if(bounds == null)
    {
      JavaTypeVariable javaThing = (JavaTypeVariable)thing;
      bounds = model.new CollectionOfThings(javaThing.getBounds());
    }
    
    return bounds;
  }

  /**
   * Returns the generic definition that owns this type variable.
   * @see oracle.javatools.parser.java.v2.model.JavaTypeVariable#getOwningMember()
   */
  public GenericD getGenericDeclaration() 
  {
    JavaTypeVariable javaThing = (JavaTypeVariable)thing;
    // The owning member is converted through the model. The cast assumes it maps to a GenericD.
    return (GenericD)model.elementToDecl(javaThing.getOwningMember());
  }
}
