// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.ConstructorD.
package javax.ide.model.java.declaration;

public interface ConstructorD extends ExecutableD
{
}
