/*
 * Presents a parsed Java annotation as a javax.ide AnnotationD declaration. The annotation's type
 * is converted to a declaration through the model's elementToDecl. Its element values are exposed
 * as a MapOfValues view that the model builds over the annotation's components.
 */
package oracle.jdevimpl.jsr198.java;

import java.util.Map;

import javax.ide.model.java.declaration.AnnotationD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;

class AnnotationDImpl extends DeclarationImpl implements AnnotationD
{
  AnnotationDImpl (JavaAnnotation thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return Declaration.DeclarationKind.ANNOTATION;
  }

  public TypeD getAnnotationType()
  {
    JavaAnnotation annThing = (JavaAnnotation)thing;
    return (TypeD) model.elementToDecl(annThing.getAnnotationType());
  }

  public Map getElements()
  {
    JavaAnnotation annThing = (JavaAnnotation)thing;
    return model.new MapOfValues(annThing.getComponents());
  }
}
