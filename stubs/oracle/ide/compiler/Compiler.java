// Stand-in for the host's oracle.ide.compiler.Compiler: compiles the context's selection with the
// JDK's compiler (javax.tools) into the project's output folder (the .jpr's outputdir), with the
// project's source path and libraries on the class path; the other selected files (images) are
// copied there beside the classes of their package. The diagnostics go to standard output.
package oracle.ide.compiler;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * Compiles the selected .java files at once with the JDK compiler and passes the result to the
 * PostBuilder, ignoring the rebuild and wait flags. Paths come from the project's outputdir,
 * sourcepath and libraries properties, resolved against the project file's folder. Other selected
 * files under a source root are copied into the output folder first; a copy failure returns false
 * without compiling.
 */
public final class Compiler
{
  private static final Compiler INSTANCE = new Compiler();

  private Compiler()
  {
  }

  public static Compiler getCompiler()
  {
    return INSTANCE;
  }

  /** Compiles the selection, then calls postBuilder back (when there is one). */
  public void compile(Context context, boolean rebuild, PostBuilder postBuilder, boolean wait)
  {
    boolean ok = compile(context);
    if (postBuilder != null)
      postBuilder.postBuild(ok);
  }

  private boolean compile(Context context)
  {
    Project project = context.getProject();
    Path dir = URLFileSystem.toPath(project.getURL()).getParent();
    Path out = dir.resolve(project.getProperty("outputdir", "classes"));
    List<String> sourcePath = new ArrayList<String>();
    for (String s : project.getProperty("sourcepath", "src").split(";"))
      sourcePath.add(dir.resolve(s.trim()).toString());
    List<String> classPath = new ArrayList<String>();
    classPath.add(out.toString());
    for (String s : project.getProperty("libraries", "").split(";"))
      if (!s.trim().isEmpty())
        classPath.add(dir.resolve(s.trim()).toString());
    List<String> args = new ArrayList<String>();
    List<Path> resources = new ArrayList<Path>();
    for (Element e : context.getSelection())
    {
      if (!(e instanceof Node))
        continue;
      Path file = URLFileSystem.toPath(((Node) e).getURL());
      if (file.toString().endsWith(".java"))
        args.add(file.toString());
      else
        resources.add(file);
    }
    try
    {
      Files.createDirectories(out);
      for (Path r : resources)
        for (String s : sourcePath)
          if (r.startsWith(s))
          {
            Path target = out.resolve(Path.of(s).relativize(r));
            Files.createDirectories(target.getParent());
            Files.copy(r, target, StandardCopyOption.REPLACE_EXISTING);
          }
    }
    catch (IOException e)
    {
      System.out.println("compile: " + e);
      return false;
    }
    if (args.isEmpty())
      return true;
    args.add(0, "-d");
    args.add(1, out.toString());
    args.add(2, "-sourcepath");
    args.add(3, String.join(File.pathSeparator, sourcePath));
    args.add(4, "-classpath");
    args.add(5, String.join(File.pathSeparator, classPath));
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    StringWriter err = new StringWriter();
    boolean ok = javac.getTask(err, null, null, args.subList(0, 6),
                               null, javac.getStandardFileManager(null, null, null)
                               .getJavaFileObjectsFromStrings(args.subList(6, args.size()))).call();
    if (err.getBuffer().length() > 0)
      System.out.print(err);
    System.out.println("compiled " + String.join(" ", args.subList(6, args.size())) + (ok ? "" : " with errors"));
    return ok;
  }
}
