// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.Declaration.
package javax.ide.model.java.declaration;

import java.util.Collection;
import javax.ide.model.java.source.SourcePosition;

public interface Declaration
{
  enum DeclarationKind
  {
    ANNOTATION, ARRAY_TYPE, CLASS, CONSTRUCTOR, FIELD, LOCAL_VARIABLE, METHOD, PACKAGE, PARAMETER,
    TYPE_VARIABLE, WILDCARD_TYPE
  }
  Declaration.DeclarationKind getDeclarationKind();
  String getName();
  TypeD getType();
  Object getConstantValue();
  Collection getAnnotations();
  Collection getTypeParameters();
  ClassD getEnclosingClass();
  int getModifiers();
  SourcePosition getPosition();
  boolean isPublic();
  boolean isPrivate();
  boolean isProtected();
  boolean isStatic();
  boolean isFinal();
  boolean isSynchronized();
  boolean isVolatile();
  boolean isBridge();
  boolean isTransient();
  boolean isVarArgs();
  boolean isNative();
  boolean isInterface();
  boolean isAbstract();
  boolean isStrictfp();
  boolean isSynthetic();
  boolean isAnnotation();
  boolean isEnum();
}
