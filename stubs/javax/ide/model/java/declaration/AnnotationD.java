// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.AnnotationD.
package javax.ide.model.java.declaration;

import java.util.Map;

public interface AnnotationD extends Declaration
{
  TypeD getAnnotationType();
  Map getElements();
}
