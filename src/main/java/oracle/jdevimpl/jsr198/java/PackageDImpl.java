/*
 * Wraps a parser package. Subpackages and classes are exposed as read-only views that convert each
 * element to a declaration during iteration. Lookups by name go back through the model, so they
 * return the model's cached declarations.
 */
package oracle.jdevimpl.jsr198.java;

import java.util.Collection;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.PackageD;

import oracle.javatools.parser.java.v2.model.JavaPackage;

public class PackageDImpl extends DeclarationImpl implements PackageD {
  public PackageDImpl(JavaPackage thing, JavaModelImpl model) {
    super(thing, model);
  }

  /**
   * Returns the qualified name of this package.
   */
  public String getQualifiedName() {
    JavaPackage packageThing = (JavaPackage) thing;
    return packageThing.getQualifiedName();
  }

  /**
   * Returns all of the packages that are contained by this package.
   */
  public Collection getPackages() {
    JavaPackage packageThing = (JavaPackage) thing;
    return model.new CollectionOfThings(packageThing.getPackages());
  }

  public PackageD getPackage(String name) {
    JavaPackage packageThing = (JavaPackage) thing;
    return (PackageD) model.elementToDecl(packageThing.getPackage(name));
  }

  public Collection getClasses() {
    JavaPackage packageThing = (JavaPackage) thing;
    return model.new CollectionOfThings(packageThing.getDeclaredClasses());
  }

  /**
   * Qualifies the simple name with this package's name, so "List" in "java.util" becomes
   * "java.util.List". A package with an empty name uses the name as given.
   */
  public ClassD getClass(String name) {
    String target = name;
    String myname = this.getQualifiedName();
    if ( myname.length() > 0 ) {
      target = myname + '.' + name;
    }
    return model.getClass(target);
  }

  public Declaration.DeclarationKind getDeclarationKind() {
    return Declaration.DeclarationKind.PACKAGE;
  }
}
