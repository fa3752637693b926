/*
 * Wraps a method that is not a constructor. The return type is the inherited declared type, and
 * the default value is converted through the model so that elements become declarations.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaMethod;

/**
 * MethodD
 */
class MethodDImpl extends ExecutableDImpl implements MethodD
{
  protected MethodDImpl(JavaMethod thing, JavaModelImpl model) {
    super(thing,model);
  }
    
  public Declaration.DeclarationKind getDeclarationKind() {
    return Declaration.DeclarationKind.METHOD;
  }

  /**
   * Returns this method's return type.
   */
  public TypeD getReturnType() {
    return getType();
  }

  public Object getDefaultValue(){
    JavaMethod methodThing = (JavaMethod)thing;
    // Elements and arrays in the default value come back as declarations and copied arrays; other
    // values pass through unchanged.
    return model.getValue(methodThing.getDefaultValue());
  }

  public boolean isAnnotationElement() {
    ClassD owner = getEnclosingClass();
    // False when the method has no enclosing class.
    return owner != null && owner.isAnnotation();
  }
}
