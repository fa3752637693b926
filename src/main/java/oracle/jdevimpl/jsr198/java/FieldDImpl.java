/*
 * Presents a parsed Java field as a javax.ide FieldD with the FIELD kind. The enclosing class is
 * the field's owning class converted through elementToDecl, and enum-constant status is read from
 * the JavaField. The source position is always null and never uses the base class's tree lookup.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.FieldD;
import javax.ide.model.java.source.SourcePosition;

import oracle.javatools.parser.java.v2.model.JavaField;

class FieldDImpl extends DeclarationImpl implements FieldD
{
  protected FieldDImpl(JavaField thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public ClassD getEnclosingClass()
  {
    JavaField fieldThing = (JavaField) thing;
    return (ClassD) model.elementToDecl(fieldThing.getOwningClass());
  }
  
  public Declaration.DeclarationKind getDeclarationKind()
  {
    return Declaration.DeclarationKind.FIELD;
  }
  
  public boolean isEnumConstant()
  {
    JavaField fieldThing = (JavaField) thing;
    return fieldThing.isEnumConstant();
  }
  
  public SourcePosition getPosition()
  {
    return null;
  }
}
