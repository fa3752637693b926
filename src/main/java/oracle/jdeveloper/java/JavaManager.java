package oracle.jdeveloper.java;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.ide.net.URLPath;
import oracle.javatools.parser.java.v2.internal.JpFile;
import oracle.javatools.parser.java.v2.internal.JpPackage;
import oracle.javatools.parser.java.v2.internal.JpProject;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The Java model of one project: the parsed source files (one SourceFile per file, read from and
 * written to the file's text buffer) and the classes that the project sees (its source path, its
 * libraries and the JDK).
 */
public class JavaManager
{
  private static final Map<Project, JavaManager> s_managers = new IdentityHashMap<Project, JavaManager>();

  private final Project _project;
  private URLPath _sourcePath;
  private URLPath _classPath;
  private final Map<URL, JpFile> _files = new HashMap<URL, JpFile>();
  private JpProject _classes;

  private JavaManager(Project project)
  {
    _project = project;
  }

  public static synchronized JavaManager getJavaManager(Project project)
  {
    JavaManager manager = s_managers.get(project);
    if (manager == null)
    {
      manager = new JavaManager(project);
      s_managers.put(project, manager);
    }
    return manager;
  }

  /** A manager over these paths alone, not tied to a project; each call makes a new one. */
  public static JavaManager getJavaManager(URLPath sourcePath, URLPath classPath)
  {
    JavaManager manager = new JavaManager(null);
    manager._sourcePath = sourcePath;
    manager._classPath = classPath;
    return manager;
  }

  /** The package of that dotted name ("" for the default package). */
  public JavaPackage getPackage(String name)
  {
    return JpPackage.of(classes(), name);
  }

  /** The array type with dims more dimensions than the component type. */
  public JavaType getArrayType(JavaType component, int dims)
  {
    return (component == null) ? null : getClass(component.getQualifiedName() + "[]".repeat(dims));
  }

  /** The parsed source of text in a buffer that belongs to no file; commits write into the buffer. */
  public SourceFile getSourceFile(final TextBuffer buffer)
  {
    return JpFile.create(classes(), null, buffer.getString(0, buffer.getLength()), newText -> write(buffer, newText));
  }

  /** Creates the file at url (empty) and gives its source. */
  public SourceFile createSourceFile(URL url) throws IOException
  {
    File file = toFile(url);
    if (file.getParentFile() != null)
      file.getParentFile().mkdirs();
    if (!file.exists() && !file.createNewFile())
      throw new IOException("cannot create " + file);
    return getSourceFile(url);
  }

  /** The same as getJavaManager(project). */
  public static JavaManager getInstance(Project project)
  {
    return getJavaManager(project);
  }

  /**
   * The project of the context's workspace whose source path holds url (the context's own
   * project first); null when none does.
   */
  public static Project getDefiningProject(Context context, URL url)
  {
    List<Project> projects = new ArrayList<Project>();
    if (context.getProject() != null)
      projects.add(context.getProject());
    if (context.getWorkspace() != null)
      projects.addAll(context.getWorkspace().projects());
    for (Project p : projects)
      for (Iterator i = PathsConfiguration.getInstance(p).getSourcePath().iterator(); i.hasNext(); )
        if (URLFileSystem.isBaseURLFor((URL) i.next(), url))
          return p;
    return null;
  }

  /**
   * The parsed source of the file at url, brought up to its buffer's text; null when the file is
   * missing, not text, or has syntax errors.
   */
  public synchronized SourceFile getSourceFile(URL url)
  {
    if (url == null || !toFile(url).isFile())
      return null;
    Node node;
    try
    {
      node = NodeFactory.findOrCreate(url);
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
    if (!(node instanceof TextNode))
      return null;
    final TextNode textNode = (TextNode) node;
    String text = textNode.getText();
    JpFile file = _files.get(url);
    if (file == null)
    {
      file = JpFile.create(classes(), url, text, newText -> write(textNode, newText));
      if (file == null)
        return null;
      _files.put(url, file);
      return file;
    }
    return file.update(text) ? file : null;
  }

  /**
   * The class of that dotted name (primitives, arrays such as "int[]", nested classes), from the
   * project's sources, its libraries or the JDK; null when unknown.
   */
  public JavaClass getClass(String name)
  {
    return classes().getClass(name);
  }

  /** The project whose classes this manager sees. */
  public Project getProject()
  {
    return _project;
  }

  /** Writes the transaction's edits to the file's buffer as one edit. */
  public void commitTransaction(SourceTransaction transaction, TransactionDescriptor descriptor)
  {
    JpFile.commit(transaction);
  }

  private synchronized JpProject classes()
  {
    if (_classes == null)
    {
      List<URL> sources = new ArrayList<URL>();
      for (Iterator i = (_project == null ? _sourcePath : PathsConfiguration.getInstance(_project).getSourcePath()).iterator(); i.hasNext(); )
        sources.add((URL) i.next());
      List<URL> jars = new ArrayList<URL>();
      for (Iterator i = (_project == null ? _classPath : JProjectLibraries.getInstance(_project).getClassPath()).iterator(); i.hasNext(); )
        jars.add((URL) i.next());
      _classes = new JpProject(sources, jars, this::getSourceFile);
    }
    return _classes;
  }

  private static File toFile(URL url)
  {
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return new File(url.getPath());
    }
  }

  private static void write(TextNode node, String text)
  {
    write(node.getTextBuffer(), text);
    node.markDirty(true);
  }

  private static void write(TextBuffer buffer, String text)
  {
    buffer.writeLock();
    try
    {
      buffer.remove(0, buffer.getLength());
      buffer.insert(0, text.toCharArray());
    }
    finally
    {
      buffer.writeUnlock();
    }
  }
}
