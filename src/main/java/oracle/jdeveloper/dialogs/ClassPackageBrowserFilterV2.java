package oracle.jdeveloper.dialogs;

import oracle.javatools.parser.java.v2.model.JavaClass;

/**
 * Decides which packages and classes a class browser offers.
 */
public interface ClassPackageBrowserFilterV2
{
  boolean acceptPackage(String packageName);

  boolean acceptClass(JavaClass cls);
}
