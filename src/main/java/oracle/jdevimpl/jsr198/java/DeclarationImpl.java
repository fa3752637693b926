/*
 * Base for the adapters that present parser model elements as javax.ide declarations. Each
 * instance pairs one JavaElement with the JavaModelImpl that converts related elements, values and
 * collections into declarations when asked. Accessors check which parser interfaces the element
 * implements and fall back to an empty name, null, or an empty list when it lacks one. Modifier
 * queries all read the element's modifier bits, and equality and hash code are those of the
 * wrapped element.
 */
package oracle.jdevimpl.jsr198.java;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.TypeD;
import javax.ide.model.java.source.SourcePosition;
import javax.ide.model.java.source.tree.Tree;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasAnnotations;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaIsGeneric;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaVariable;

abstract class DeclarationImpl extends Utilities implements Declaration, JavaConstants
{
  /**
   * Both fields are set once in the constructor. Subclasses cast thing to the narrower parser type
   * their constructor accepted.
   */
  protected final JavaElement thing;
  protected final JavaModelImpl model;

  protected DeclarationImpl(JavaElement thing, JavaModelImpl model)
  {
    this.thing = thing;
    this.model = model;
  }

  public abstract Declaration.DeclarationKind getDeclarationKind();

  public String getName()
  {
    if (thing instanceof JavaHasName)
    {
      JavaHasName javaThing = (JavaHasName) thing;
      return javaThing.getName();
    }
    // An element with no name gives an empty string rather than null.
    return "";
  }

  public TypeD getType()
  {
    if (thing instanceof JavaHasType)
    {
      JavaHasType javaThing = (JavaHasType) thing;
      // This uses the resolved type, converted through the model. Elements without a type give
      // null.
      return (TypeD) model.elementToDecl(javaThing.getResolvedType());
    }
    return null;
  }

  public Object getConstantValue()
  {
    if (thing instanceof JavaVariable)
    {
      JavaVariable javaThing = (JavaVariable) thing;
      // The raw constant is passed through model.getValue before it is returned, and non-variables
      // give null.
      return model.getValue(javaThing.getConstantValue());
    }
    return null;
  }

  public JavaElement getJavaElement()
  {
    return thing;
  }

  public Collection getAnnotations()
  {
    if (thing instanceof JavaHasAnnotations)
    {
      JavaHasAnnotations javaThing = (JavaHasAnnotations) thing;
      // Annotations come back as a CollectionOfThings that the model builds over the element's
      // list. Elements that cannot carry annotations get the shared immutable empty list.
      return model.new CollectionOfThings(javaThing.getAnnotations());
    }
    return Collections.EMPTY_LIST;
  }

  public Collection getTypeParameters()
  {
    if (thing instanceof JavaIsGeneric)
    {
      JavaIsGeneric javaThing = (JavaIsGeneric) thing;
      return model.new CollectionOfThings(javaThing.getTypeParameters());
    }
    return Collections.EMPTY_LIST;
  }

  public ClassD getEnclosingClass()
  {
    // The cast has no check, so a wrapped element that is not a JavaMember throws
    // ClassCastException. FieldDImpl overrides this method for fields.
    JavaMember javaThing = (JavaMember) thing;
    return (ClassD) model.elementToDecl(javaThing.getOwningClass());
  }

  public int getModifiers()
  {
    return thing.getModifiers();
  }

  public SourcePosition getPosition()
  {
    // The position comes from the tree the model finds for this declaration, and is null when
    // there is none.
    Tree tree = model.getTree(this);
    if (tree != null)
    {
      return tree.getPosition();
    }
    return null;
  }

  public boolean isPublic()
  {
    return Modifier.isPublic(getModifiers());
  }

  public boolean isPrivate()
  {
    return Modifier.isPrivate(getModifiers());
  }

  public boolean isProtected()
  {
    return Modifier.isProtected(getModifiers());
  }

  public boolean isStatic()
  {
    return Modifier.isStatic(getModifiers());
  }

  public boolean isFinal()
  {
    return Modifier.isFinal(getModifiers());
  }

  public boolean isSynchronized()
  {
    return Modifier.isSynchronized(getModifiers());
  }

  public boolean isVolatile()
  {
    return Modifier.isVolatile(getModifiers());
  }
  
  // The bridge flag shares its bit with volatile.
  public boolean isBridge() 
  {
    return (getModifiers() & 0x40) != 0;
  }

  public boolean isTransient()
  {
    return Modifier.isTransient(getModifiers());
  }
  
  public boolean isVarArgs() 
  {
    // Like bridge and volatile, this shares a bit: 0x80 is java.lang.reflect.Modifier's TRANSIENT
    // bit, so a transient field also reports true here.
    return (getModifiers() & 0x80) != 0;
  }

  public boolean isNative()
  {
    return Modifier.isNative(getModifiers());
  }

  public boolean isInterface()
  {
    return Modifier.isInterface(getModifiers());
  }

  public boolean isAbstract()
  {
    return Modifier.isAbstract(getModifiers());
  }

  public boolean isStrictfp()
  {
    return Modifier.isStrict(getModifiers());
  }
  
  public boolean isSynthetic() 
  {
    // This and the next two tests read raw bits for which java.lang.reflect.Modifier offers no
    // public query.
    return (getModifiers() & 0x1000) != 0;
  }

  public boolean isAnnotation() 
  {
    return (getModifiers() & 0x2000) != 0;
  }

  public boolean isEnum() 
  {
    return (getModifiers() & 0x4000) != 0;
  }
  
  public boolean equals(Object o)
  {
    // Only another DeclarationImpl can match, and it is handed to the typed overload.
    if (o instanceof DeclarationImpl)
    {
      return equals ((DeclarationImpl)o);
    }
    return false;
  }

  public boolean equals(DeclarationImpl o)
  {
    // Wrappers are equal when their elements are equal, so two wrappers made separately for one
    // element compare equal, matching hashCode.
    return thing.equals(o.thing);
  }

  public int hashCode()
  {
    return thing.hashCode();
  }
}
