package oracle.jdevimpl.jsr198.java;

import java.util.Collection;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.WildcardTypeD;

import oracle.javatools.parser.java.v2.model.JavaWildcardType;

/**
 * Implementation of WildcardTypeD.
 */
class WildcardTypeDImpl extends TypeDImpl
  implements WildcardTypeD
{
  /**
   * Both bound collections are built on first request. Each later call returns the same instance.
   */
  private Collection upperBounds = null;
  private Collection lowerBounds = null;
  
  protected WildcardTypeDImpl(JavaWildcardType thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return Declaration.DeclarationKind.WILDCARD_TYPE;
  }

  /**
   * Returns a list of the upper bounds for this wildcard.  If none were 
   * explicitly declared, then a single value of "java.lang.Object" will be 
   * returned for the upper bound.
   * @see oracle.javatools.parser.java.v2.model.JavaWildcardType#getUpperBounds()
   */
  public Collection getUpperBounds()
  {
    if(upperBounds == null)
    {
      JavaWildcardType javaThing = (JavaWildcardType)thing;
      upperBounds = model.new CollectionOfThings(javaThing.getUpperBounds());
    }
    
    return upperBounds;
  }

  /**
   * Returns a list of the lower bounds for this wildcard.  If a lower bound was
   * not explicitly declared, then a collection of the specified size will be 
   * returned, but each element will be null.
   * @see oracle.javatools.parser.java.v2.model.JavaWildcardType#getLowerBounds()
   */
  public Collection getLowerBounds() 
  {
    // By the contract above, an undeclared lower bound still yields elements, each of them null.
    // Callers must check entries for null rather than test for emptiness.
    if(lowerBounds == null)
    {
      JavaWildcardType javaThing = (JavaWildcardType)thing;
      lowerBounds = model.new CollectionOfThings(javaThing.getLowerBounds());
    }
    
    return lowerBounds;
  }
}
