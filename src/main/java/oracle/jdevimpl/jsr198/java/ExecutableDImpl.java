/*
 * Common base for method-like declarations built over a JavaMethod, where each subclass supplies
 * the kind. The type is the method's resolved type converted through elementToDecl. Parameters,
 * parameter types and thrown exceptions are each returned as a CollectionOfThings built by the
 * model.
 */
package oracle.jdevimpl.jsr198.java;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.ExecutableD;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaMethod;

abstract class ExecutableDImpl extends DeclarationImpl implements ExecutableD
{
  protected ExecutableDImpl(JavaMethod thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public abstract Declaration.DeclarationKind getDeclarationKind();

  public TypeD getType()
  {
    // Unlike the base version, no JavaHasType test is needed, because the constructor only accepts
    // a JavaMethod.
    JavaMethod methodThing = (JavaMethod)thing;
    return (TypeD) model.elementToDecl(methodThing.getResolvedType());
  }
  
  public boolean isVarArgs() 
  {
    return (getModifiers() & 0x80) != 0;
  }

  public Collection getParameters()
  {
    JavaMethod methodThing = (JavaMethod)thing;
    return model.new CollectionOfThings(methodThing.getParameters());
  }

  public Collection getParameterTypes()
  {
    JavaMethod methodThing = (JavaMethod)thing;
    // XXX - Wrong!
    // Not safe to get declaration from type, better to construct a fake
    // declaration!!
    List list = Arrays.asList(methodThing.getParameterTypes());
    // Parameter types arrive as an array, which Arrays.asList wraps as a fixed-size list before
    // the model builds its view.
    return model.new CollectionOfThings(list);
  }

  public Collection getExceptionTypes()
  {
    JavaMethod methodThing = (JavaMethod)thing;
    return model.new CollectionOfThings(methodThing.getExceptions());
  }
}
