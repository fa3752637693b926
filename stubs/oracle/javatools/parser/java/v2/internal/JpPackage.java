// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): a
// package, with the classes of it that the project sees in its source folders.
package oracle.javatools.parser.java.v2.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceElement;

public final class JpPackage implements JavaPackage
{
  private final JpProject _project;
  private final String _name;

  private JpPackage(JpProject project, String name)
  {
    _project = project;
    _name = name;
  }

  public static JavaPackage of(JpProject project, String name)
  {
    return name == null ? null : new JpPackage(project, name);
  }

  public String getName() { return _name.substring(_name.lastIndexOf('.') + 1); }
  public String getQualifiedName() { return _name; }
  public int getElementKind() { return 9; }
  public int getModifiers() { return 0; }
  public SourceElement getSourceElement() { return null; }
  public JavaElement getOwner() { return null; }
  public JavaPackage getPackage(String name) { return new JpPackage(_project, _name.isEmpty() ? name : _name + "." + name); }

  /** The sub-packages that have a folder in the project's source path. */
  public Collection getPackages()
  {
    List list = new ArrayList();
    for (File dir : _project.packageDirs(_name))
    {
      File[] subs = dir.listFiles(File::isDirectory);
      if (subs != null)
        for (File d : subs)
          list.add(getPackage(d.getName()));
    }
    return list;
  }

  /** The classes of the package's source files in the project. */
  public Collection getDeclaredClasses()
  {
    List list = new ArrayList();
    for (File dir : _project.packageDirs(_name))
    {
      File[] files = dir.listFiles((d, n) -> n.endsWith(".java"));
      if (files != null)
        for (File f : files)
        {
          JavaClass c = _project.getClass((_name.isEmpty() ? "" : _name + ".") + f.getName().substring(0, f.getName().length() - 5));
          if (c != null)
            list.add(c);
        }
    }
    return list;
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof JpPackage && ((JpPackage) o)._name.equals(_name);
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode();
  }
}
