package oracle.jdevimpl.multifilesearch;

/**
 * A path to a zip or jar file, or to a directory inside one.
 */
class JarPath
{
  String jarName;
  String startingPath;

  JarPath(String jarName,
          String path)
  {
    this.jarName = jarName;
    this.startingPath = path;
  }

  /*
  * Returns a JarPath object if the given path is a:
  * - a path to a jar file, eq, "c:/subdir/dir/name.jar"
  * - a path in a jar file, eq, "c:/subdir/dir/name.jar!/meta-inf/ddd"
  * Return null otherwise.
  */
  static JarPath getJarPath(String path)
  {
    // Check if the path is a path to jar file itself.
    if (MultiFileSearch.isZipOrJar(path))
      return new JarPath(path, "");

    // Check if the path is in a jar file.
    int idx = path.indexOf(".zip!");
    // ".zip!" is looked for first. Example: "c:/d/name.jar!/meta-inf/ddd" gives jarName
    // "c:/d/name.jar" (idx + 4) and startingPath "meta-inf/ddd" (idx + 6 skips "!/");
    // "c:/d/name.jar!" gives an empty startingPath.
    if (idx < 0)
      idx = path.indexOf(".jar!");
    if (idx >= 0)
    {
      String jarName = path.substring(0, idx + 4);
      String startingPath = path.length() >= idx + 6 ? path.substring(idx + 6): "";
      return new JarPath(jarName, startingPath);
    }

    return null;
  }
}
