// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceFile: the parsed source of
// one Java file.
package oracle.javatools.parser.java.v2.model;

import java.net.URL;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

public interface SourceFile extends SourceElement
{
  /** True when the model no longer matches the file's text. */
  boolean isExpired();

  /** The open transaction, or null. */
  SourceTransaction getTransaction();

  SourceTransaction beginTransaction();

  SourceFactory getFactory();

  /** The top-level types, in source order. */
  Collection<SourceClass> getClasses();

  /** The innermost element that contains the offset. */
  SourceElement getElementAt(int offset);

  /** The public top-level class, else the first one. */
  SourceClass getSourcePrimaryClass();

  /** The same class as getSourcePrimaryClass(), as a model class. */
  JavaClass getPrimaryClass();

  /** "" for the default package. */
  String getPackageName();

  /** The file's URL. */
  URL getURL();

  /** The imports, in source order. */
  List<SourceImport> getSourceImports();
}
