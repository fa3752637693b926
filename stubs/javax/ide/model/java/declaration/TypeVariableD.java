// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.TypeVariableD.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface TypeVariableD extends TypeD
{
  Collection getBounds();
  GenericD getGenericDeclaration();
}
