// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.ArrayTypeD.
package javax.ide.model.java.declaration;

public interface ArrayTypeD extends TypeD
{
  TypeD getComponentType();
}
