// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.MethodD.
package javax.ide.model.java.declaration;

public interface MethodD extends ExecutableD
{
  TypeD getReturnType();
  Object getDefaultValue();
  boolean isAnnotationElement();
}
