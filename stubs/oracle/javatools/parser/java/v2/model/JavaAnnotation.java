// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaAnnotation.
package oracle.javatools.parser.java.v2.model;

import java.util.Map;

public interface JavaAnnotation extends JavaElement
{
  JavaType getAnnotationType();
  Map getComponents();
}
