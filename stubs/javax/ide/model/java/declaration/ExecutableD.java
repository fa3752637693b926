// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.ExecutableD.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface ExecutableD extends Declaration, GenericD
{
  Collection getParameters();
  Collection getParameterTypes();
  Collection getExceptionTypes();
}
