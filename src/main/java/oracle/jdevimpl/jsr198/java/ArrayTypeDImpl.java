/*
 * Presents an array type from the parser model as a javax.ide ArrayTypeD with the ARRAY_TYPE kind.
 * The wrapped element is read as a JavaType, and its component type is converted to a declaration
 * through the model's elementToDecl.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ArrayTypeD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;

class ArrayTypeDImpl extends TypeDImpl implements ArrayTypeD
{
  ArrayTypeDImpl (JavaClass thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return Declaration.DeclarationKind.ARRAY_TYPE;
  }

  public TypeD getComponentType()
  {
    JavaType typeThing = (JavaType)thing;
    return (TypeD) model.elementToDecl(typeThing.getComponentType());
  }  
}
