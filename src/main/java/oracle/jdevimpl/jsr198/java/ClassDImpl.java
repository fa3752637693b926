/*
 * Presents a parsed Java class as a javax.ide ClassD with the CLASS kind, delegating to the
 * wrapped JavaClass. The package is looked up in the model by package name. The class's static
 * initializer method is converted to a declaration through elementToDecl, and member-class status
 * is read directly from the parser.
 */
package oracle.jdevimpl.jsr198.java;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.PackageD;

import oracle.javatools.parser.java.v2.model.JavaClass;

class ClassDImpl extends TypeDImpl implements ClassD
{
  ClassDImpl (JavaClass thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public Declaration.DeclarationKind getDeclarationKind()
  {
    return Declaration.DeclarationKind.CLASS;
  }

  public PackageD getPackage()
  {
    return model.getPackage(getPackageName());
  }

  public boolean isMemberClass()
  {
    JavaClass typeThing = (JavaClass)thing;
    return typeThing.isMemberClass();
  }

  public MethodD getClinitMethod()
  {
    JavaClass typeThing = (JavaClass)thing;
    return (MethodD) model.elementToDecl(typeThing.getClinitMethod());
  }
}
