package oracle.jdevimpl.jsr198.java;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.ConstructorD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.ExecutableD;
import javax.ide.model.java.declaration.FieldD;
import javax.ide.model.java.declaration.MethodD;
import javax.ide.model.java.declaration.PackageD;
import javax.ide.model.java.declaration.ParameterD;
import javax.ide.model.java.declaration.TypeD;

import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Implementation of {@link TypeD}.
 */
abstract class TypeDImpl extends DeclarationImpl
  implements TypeD
{
  /**
   * The wrapped element must be a JavaType. Every accessor below casts thing to JavaType without
   * checking.
   */
  protected TypeDImpl(JavaType thing, JavaModelImpl model)
  {
    super(thing, model);
  }

  public abstract Declaration.DeclarationKind getDeclarationKind();
  
  /**
   * This declaration's type is itself.
   */
  public final TypeD getType()
  {
    // Returning this makes a type its own declared type. The method is final so every subclass
    // answers the same way.
    return this;
  }
  
  /**
   * Retrieves the type erasure for this type.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getTypeErasure()
   */
  public ClassD getTypeErasure()
  {
    JavaType typeThing = (JavaType)thing;
    // The parser's erasure is mapped back through the model. The cast assumes the model's
    // declaration for that element is a ClassD.
    return (ClassD)model.elementToDecl(typeThing.getTypeErasure());
  }

  /**
   * Indicates that this type represents a primitive.
   * @see oracle.javatools.parser.java.v2.model.JavaType#isPrimitive()
   */
  public boolean isPrimitive()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.isPrimitive();
  }

  /**
   * Indicates that this type represents an array.
   * @see oracle.javatools.parser.java.v2.model.JavaType#isArray()
   */
  public boolean isArray()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.isArray();
  }

  /**
   * Indicates that this type represents an interface.
   * @see oracle.javatools.parser.java.v2.model.JavaType#isInterface()
   */
  public boolean isInterface()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.isInterface();
  }

  /**
   * Returns the fully qualified name.  In the case of an inner class, binary 
   * names are separated by dollar signs (e.g. java.lang.String$inner1$inner2).  
   * @see oracle.javatools.parser.java.v2.model.JavaType#getQualifiedName()
   */
  public String getQualifiedName()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getQualifiedName();
  }

  /**
   * Returns the descriptor for this type.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDescriptor()
   */
  public String getDescriptor()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getDescriptor();
  }

  /**
   * Returns the type signature for this type.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getTypeSignature()
   */
  public String getTypeSignature()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getTypeSignature();
  }

  /**
   * Indicates if this type is assignable from the input argument.
   * @see oracle.javatools.parser.java.v2.model.JavaType#isAssignableFrom(JavaType)
   */
  public boolean isAssignableFrom(TypeD subject)
  {
    JavaType thisType = (JavaType)thing;
    // The subject is unwrapped to its parser element so the parser model does the assignability
    // test, not these wrappers. A subject not backed by a JavaType fails the cast.
    JavaType subjectType = (JavaType)JavaModelImpl.declToElement(subject);
    return thisType.isAssignableFrom(subjectType);
  }

  /**
   * Package declarations are not provided for types.
   * @return always null
   */
  public PackageD getPackage()
  {
    JavaType typeThing = (JavaType)thing;
    return null;
  }
  
  /**
   * Returns the fully qualified name of the package for this type.  If no such
   * package is specified or the type is a primitive, this method returns an
   * empty string.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getPackageName()
   */
  public String getPackageName()
  {
    JavaType typeThing = (JavaType)thing;
    return typeThing.getPackageName();
  }

  /**
   * Returns the superclass, or null if none.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getSuperclass()
   */
  public TypeD getSuperclass() 
  {
    JavaType typeThing = (JavaType)thing;
    // The parser element is converted through the model so callers get a declaration rather than a
    // parser element.
    return (TypeD)model.elementToDecl(typeThing.getSuperclass());
  }

  /**
   * Returns a collection of interfaces.  Each element is a TypeD.  This 
   * doesn't include extended interfaces.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getInterfaces()
   */
  public Collection getInterfaces() 
  {
    JavaType typeThing = (JavaType)thing;
    // The parser's collection is wrapped by the model, so callers see declarations instead of
    // parser elements.
    return model.new CollectionOfThings(typeThing.getInterfaces());
  }

  /**
   * Returns the entire class hierarchy, including outer classes and 
   * interfaces.  Does not return instances of Object.  Each element is a
   * ClassD.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getHierarchy()
   */
  public Collection getHierarchy() 
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getHierarchy());
  }

  /**
   * Returns a collection of this type's declared fields.  Each element 
   * is a FieldD.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredFields()
   */
  public Collection getDeclaredFields() 
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredFields());
  }
  
  /**
   * Returns the declared field with the specified name, or null if not found.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredField(String)
   */
  public FieldD getDeclaredField(String name) 
  {
    // This is a linear scan by simple name, and the first match wins. A null name throws
    // NullPointerException as soon as there is at least one field, because name.equals runs first.
    Iterator iterator = getDeclaredFields().iterator();
    
    while(iterator.hasNext())
    {
      FieldD thing = (FieldD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        return thing;
      }
    }
    
    return null;
  }

  /**
   * Returns a collection of this type's declared constructors.  Each element is
   * a ConstructorD.  This will only be non-empty for classes.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredConstructors()
   */
  public Collection getDeclaredConstructors()
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredConstructors());
  }
  
  /**
   * Returns the first declared constructor found which matches the specified 
   * types, or null if not found.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredConstructor(JavaType[])
   */
  public ConstructorD getDeclaredConstructor(TypeD[] parameters)
  {
    // Constructors are not matched by name, so only the parameter types decide, and the first
    // match in iteration order is returned. Unlike getMethod, parameters is used as given, and
    // matchMethod reads its length.
    Iterator iterator = getDeclaredConstructors().iterator();
    
    while(iterator.hasNext())
    {
      ConstructorD thing = (ConstructorD)iterator.next();
      
      if(matchMethod((ExecutableD)thing, parameters))
      {
        return thing;
      }
    }
    
    return null;
  }
  
  /**
   * Returns a collection of this type's declared methods and abstract methods.
   * Each element is a MethodD.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredMethods()
   */
  public Collection getDeclaredMethods() 
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredMethods());
  }

  /**
   * Returns a collection of MethodDs representing the this class's methods 
   * with the given name.  
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredMethods(String)
   */
  public Collection getDeclaredMethods(String name)
  {
    // A new list is built on every call. It holds every overload with that name and is empty,
    // never null, when nothing matches.
    ArrayList list = new ArrayList();
    Iterator iterator = getDeclaredMethods().iterator();
    
    while(iterator.hasNext())
    {
      MethodD thing = (MethodD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        // Found a single-match, include it in the return set
        list.add(thing);
      }
    }
    
    return list;
  }
  
  /**
   * Returns the first declared method found which matches the specified name
   * and parameter types, or null if not found.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredMethod(String, JavaType[])
   */
  public MethodD getDeclaredMethod(String name, TypeD[] parameters)
  {
    // The name is tested first, so matchMethod runs only for same-named methods. parameters is
    // passed through unchanged, so it must not be null once a name matches.
    Iterator iterator = getDeclaredMethods().iterator();
    
    while(iterator.hasNext())
    {
      MethodD thing = (MethodD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        // Found a name match, now match parameter types
        if(matchMethod((ExecutableD)thing, parameters))
        {
          return thing;
        }
      }
    }
    
    return null;
  }
  
  /**
   * Returns a collection of this type's declared member classes.  Each element
   * of the collection is a ClassD.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredClasses()
   */
  public Collection getDeclaredClasses() 
  {
    JavaType typeThing = (JavaType)thing;
    return model.new CollectionOfThings(typeThing.getDeclaredClasses());
  } 
  
  /**
   * Returns the declared class with the specified name, or null if not found.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getDeclaredClass(String)
   */
  public ClassD getDeclaredClass(String name) 
  {
    // This is a linear scan by simple name, and the first match wins. A null name throws as soon
    // as one member class exists.
    Iterator iterator = getDeclaredClasses().iterator();
    
    while(iterator.hasNext())
    {
      ClassD thing = (ClassD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        return thing;
      }
    }
    
    return null;
  }
  
  /**
   * Similar to getDeclaredFields(), except that this method also returns the 
   * accessible inherited fields.  This method does not find inner class fields 
   * of enclosing classes unless those classes are part of this class's 
   * hierarchy.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getFields()
   */
  public Collection getFields() 
  {
    // Declared fields are added first, so getField finds this type's own field before an inherited
    // one with the same name. Duplicates across the hierarchy are kept.
    ArrayList list = new ArrayList();
    list.addAll(getDeclaredFields());
    
    // Hierarchy entries are appended in the order getHierarchy yields them, each treated as a
    // TypeD.
    Iterator iterator = getHierarchy().iterator();
    
    while(iterator.hasNext())
    {
      TypeD type = (TypeD)iterator.next();
      list.addAll(type.getDeclaredFields());
    }
    
    return list;
  }

  /**
   * Returns the field with the specified name, or null if not found.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getField(String)
   */
  public FieldD getField(String name) 
  {
    // Because getFields lists declared fields first, a field of this type hides an inherited one
    // of the same name. The whole list is rebuilt on every call.
    Iterator iterator = getFields().iterator();
    
    while(iterator.hasNext())
    {
      FieldD thing = (FieldD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        return thing;
      }
    }
    
    return null;
  }

  /**
   * Similar to getDeclaredMethods(), except that this method also returns the 
   * accessible inherited methods.  This method does not find inner class 
   * methods of enclosing classes unless those classes are part of this class's 
   * hierarchy.  This does not return private methods of superclasses/interfaces.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getMethods()
   */
  public Collection getMethods() 
  {
    // Own methods come first, so getMethod returns this type's declaration before an inherited one
    // with the same signature.
    ArrayList list = new ArrayList();
    list.addAll(getDeclaredMethods());
    
    Iterator iterator = getHierarchy().iterator();
    
    while(iterator.hasNext())
    {
      TypeD type = (TypeD)iterator.next();
      list.addAll(type.getDeclaredMethods());
    }
    
    return list;
  }

  /**
   * Similar to getDeclaredMethods(String), except that this method also returns  
   * the accessible inherited methods.  This method does not find inner class 
   * methods of enclosing classes unless those classes are part of this class's 
   * hierarchy.  This does not return private methods of superclasses/interfaces.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getMethods(String)
   */
  public Collection getMethods(String name) 
  {
    ArrayList list = new ArrayList();
    Iterator iterator = getMethods().iterator();
    
    while(iterator.hasNext())
    {
      MethodD thing = (MethodD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        // Found a single-match, include it in the return set
        list.add(thing);
      }
    }
    
    return list;
  }

  /**
   * Similar to getDeclaredMethod(), except that this method also returns the 
   * accessible inherited methods.  This method does not find inner class 
   * methods of enclosing classes unless those classes are part of this class's 
   * hierarchy.  This does not return private methods of superclasses/interfaces.
   * @return The method that matches the name and target types, or null if it 
   * was not found
   * @see oracle.javatools.parser.java.v2.model.JavaType#getMethod(String, JavaType[])
   */
  public MethodD getMethod(String name, TypeD[] targetTypes) 
  {
    // A null array is replaced by EMPTY_ARRAY so matchMethod can read its length without a null
    // check.
    if(targetTypes == null)
    {
      targetTypes = EMPTY_ARRAY;
    }
    
    Iterator iterator = getMethods().iterator();
    
    while(iterator.hasNext())
    {
      MethodD thing = (MethodD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        // Found a name match, now match parameter types
        if(matchMethod((ExecutableD)thing, targetTypes))
        {
          return thing;
        }
      }
    }
    
    return null;
  }

  /**
   * Similar to getDeclaredClasses(String), except that this method also returns 
   * the accessible inherited types.  This method does not find inner class 
   * fields of enclosing classes unless those classes are part of this class's 
   * hierarchy.  This does not return private classes of superclasses/interfaces.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getClasses()
   */
  public Collection getClasses() 
  {
    // Own member classes are listed before inherited ones, so getClass resolves a name to this
    // type's class first.
    ArrayList list = new ArrayList();
    list.addAll(getDeclaredClasses());
    
    Iterator iterator = getHierarchy().iterator();
    
    while(iterator.hasNext())
    {
      TypeD thing = (TypeD)iterator.next();
      list.addAll(thing.getDeclaredClasses());
    }
    
    return list;
  }

  /**
   * Similar to getDeclaredClass(), except that this method also returns the 
   * accessible inherited classes.  This method does not find inner classes of 
   * enclosing classes unless those classes are part of this class's hierarchy.  
   * This does not return private classes of superclasses/interfaces.
   * @see oracle.javatools.parser.java.v2.model.JavaType#getClass(String)
   */
  public ClassD getClass(String name) 
  {
    Iterator iterator = getClasses().iterator();
    
    while(iterator.hasNext())
    {
      ClassD thing = (ClassD)iterator.next();
      
      if(name.equals(thing.getName()))
      {
        return thing;
      }
    }
    
    return null;
  }

  public boolean equals(Object o)
  {
    // Any TypeDImpl subclass is compared through its wrapped element. Anything else, including
    // null, fails instanceof and is unequal.
    if(o instanceof TypeDImpl)
    {
      return equals((TypeDImpl)o);
    }
    
    return false;
  }
  
  /**
   * This overload is chosen only when the argument's static type is TypeDImpl. o must not be null,
   * since o.thing is read.
   */
  public boolean equals(TypeDImpl o)
  {
    JavaType underOne = (JavaType)thing;
    JavaType underTwo = (JavaType)o.thing;
    
    return underOne.equals(underTwo);
  }

  /**
   * The parameter count must match, then the types must match pairwise by equals. A null target
   * entry matches any parameter, and a parameter with no type never matches a non-null target.
   * Example: {null, String} matches (int, String) but not (int) or (int, Object).
   */
  protected static boolean matchMethod(ExecutableD method, TypeD[] targetTypes)
  {
    Collection parameterCollection = method.getParameters();
    
    // The size check comes first, so the index below never runs past targetTypes.
    if(targetTypes.length != parameterCollection.size())
    {
      return false;
    }
    
    Iterator parameters = parameterCollection.iterator();
    int p = 0;
    
    while(parameters.hasNext())
    {
      // p advances with the parameter iterator before the null test, so a skipped slot keeps both
      // sides aligned.
      TypeD targetType = targetTypes[p++];
      ParameterD parameter = (ParameterD)parameters.next();
      
      if(targetType == null)
      {
        continue;
      }
      
      TypeD parameterType = parameter.getType();
      
      if(parameterType == null)
      {
        return false;
      }
      
      if(!targetType.equals(parameterType))
      {
        return false;
      }
    }
    
    return true;
  }}
