// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.ClassD.
package javax.ide.model.java.declaration;

public interface ClassD extends TypeD, GenericD
{
  boolean isMemberClass();
  MethodD getClinitMethod();
}
