package oracle.jdeveloper.builder.cls;

import oracle.jdeveloper.builder.SourceModel;

/**
 * The Java source file of a class builder.
 */
public class ClassSourceModel
  extends SourceModel
{
  public ClassSourceModel()
  {
  }

  public String getExtension()
  {
    return ".java";
  }
}
