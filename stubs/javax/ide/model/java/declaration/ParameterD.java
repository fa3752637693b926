// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.ParameterD.
package javax.ide.model.java.declaration;

public interface ParameterD extends Declaration
{
}
