package oracle.jdeveloper.builder.sqlj;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.cls.ClassSourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * State for Sqlj Builder.
 */
public class SqljBuilderModel extends ClassBuilderModel
{
  /**
   * These library names are passed to addLibrary when the file is created.
   */
  private static final String SQLJ_LIBRARY = "SQLJ Runtime";
  private static final String JDBC_LIBRARY = "Oracle JDBC";

  /**
   * Create.
   * 
   * @param ctx
   */
  public SqljBuilderModel(Context ctx)
  {
    super(ctx);
  }

  /**
   * Create the source model.
   * 
   * @return ClassSourceModel
   */
  protected SourceModel createSourceModel()
  {
    // The anonymous subclass changes only the extension, so the generated file is saved as .sqlj
    // and not .java.
    return new ClassSourceModel()
    {
      public String getExtension()
      {
        return (".sqlj");
      }
    };
  }

  /**
   * The sqlj imports.
   * 
   * @return String[]
   */
  protected String[] getOtherImports()
  {
    // These imports are added to every generated SQLJ file.
    return (new String[] { "sqlj.runtime.*", "sqlj.runtime.ref.*",
                           "java.sql.*", "oracle.sqlj.runtime.*" });
  }

  /**
   * The sqlj base name.
   * 
   * @return String
   */
  protected String getBaseName()
  {
    return (BuilderArb.getString(115));
  }

  /**
   * Do any local processing and add the libraries as well.
   * 
   * @param node
   */
  @Override
  protected void postProcess(Node node)
  {
    // The base post-processing runs before the libraries are added.
    super.postProcess(node);    
    final Project proj = getProject();
    // Both library additions run inside one applyBatchChanges call on the project.
    proj.applyBatchChanges(new Runnable()
    {
      @Override
      public void run()
      {
        JProjectLibraries.getInstance(proj).addLibrary(SQLJ_LIBRARY);
        JProjectLibraries.getInstance(proj).addLibrary(JDBC_LIBRARY);
      }
    });
  }
}
