// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.FieldD.
package javax.ide.model.java.declaration;

public interface FieldD extends Declaration
{
  boolean isEnumConstant();
}
