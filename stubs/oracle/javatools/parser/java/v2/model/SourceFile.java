// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceFile: the parsed source of
// one Java file.
package oracle.javatools.parser.java.v2.model;

import java.net.URL;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import java.net.URL;
import java.util.Set;
import oracle.javatools.buffer.TextBuffer;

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

  /** The imports, in source order. */
  List<SourceImport> getSourceImports();
  URL getURL();
  TextBuffer getTextBuffer();
  SourcePackage getSourcePackage();
  void setSourcePackage(SourcePackage pkg);
  void setPackageName(String name);
  Set getSourceImportNames();
  List getSourceClasses();
  SourceClass getSourceClass(String name);

  /** A class of this file by its (dotted, for nested classes) name, or null. */
  default JavaClass getClass(String name)
  {
    JavaClass found = null;
    Collection<? extends JavaClass> scope = getClasses();
    for (String part : name.split("\\."))
    {
      found = null;
      for (JavaClass c : scope)
        if (c.getName().equals(part))
          found = c;
      if (found == null)
        return null;
      scope = found.getDeclaredClasses();
    }
    return found;
  }
}
