// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.GenericD: a declaration that can have type parameters.
package javax.ide.model.java.declaration;

public interface GenericD
{
}
