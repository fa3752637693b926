// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceClass: a class, interface
// or enum declared in source; it is also its model type.
package oracle.javatools.parser.java.v2.model;

import java.io.Writer;

public interface SourceClass extends SourceElement, JavaClass, SourceHasName
{
  /** Prints the class; with flags 1 its name and type parameters. */
  void print(Writer out, int flags);
}
