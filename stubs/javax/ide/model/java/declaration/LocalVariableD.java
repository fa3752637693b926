// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.LocalVariableD.
package javax.ide.model.java.declaration;

public interface LocalVariableD extends Declaration
{
}
