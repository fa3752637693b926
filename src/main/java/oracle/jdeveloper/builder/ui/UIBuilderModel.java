package oracle.jdeveloper.builder.ui;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * State for UI Builder.
 */
public abstract class UIBuilderModel extends ClassBuilderModel
{
  /**
   * Create.
   * 
   * @param ctx
   */
  public UIBuilderModel(Context ctx)
  {
    super(ctx);
  }

  /**
   * Get base name.
   * 
   * @return String
   */
  protected abstract String getBaseName();

  /**
   * What type of builder is this?
   * 
   * @return The builder type.
   */
  public String getBuilderType()
  {
    // UI builders report no builder type.
    return (null);
  }

  /**
   * Get the default base classes.
   * 
   * @return String[]
   */
  protected abstract String[] getDefaultBaseClasses();

  /**
   * Get the default base class.
   * 
   * @return String
   */
  protected abstract String getDefaultBaseClass();

  /**
   * Do we make a default constructor? yes.
   * 
   * @return True.
   */
  protected boolean hasDefaultConstructor()
  {
    // Must stay true: generate relies on the default constructor to hold the jbInit call.
    return (true);
  }

  /**
   * Generate the class.
   * 
   * @param file
   * @param cls
   */
  @Override
  protected void generate(SourceFile file,
                          SourceClass cls)
  {
    // When no default constructor is found, the call is skipped but jbInit is still added.
    SourceMethod ctor = SourceUtils.getDefaultConstructor(cls);

    if (ctor != null)
    {
      addInitCall(ctor);
    }

    // modifier 2 = private
    SourceMethod mthd = SourceUtils.addMethod(cls,
                                              "void",
                                              "jbInit",
                                              2);

    // Because jbInit declares throws Exception, the constructor wraps its call in try/catch.
    SourceUtils.addThrows(mthd, "java.lang.Exception");
  }

  /**
   * Add a call in the default ctor to jbInit.
   * 
   * @param mthd
   */
  protected void addInitCall(SourceMethod mthd)
  {
    // Produces, inside the constructor body: try { jbInit(); } catch (Exception e) {
    // e.printStackTrace(); }. Both blocks come from the same file's factory.
    SourceBlock block = mthd.getBlock();
    SourceFile file = mthd.getOwningSourceFile();
    SourceFactory factory = file.getFactory();
    SourceBlock tryBlock = factory.createBlock();
    SourceBlock catchBlock = factory.createBlock();

    SourceUtils.addTryCatchStatement(block,
                                     tryBlock,
                                     "java.lang.Exception",
                                     "e",
                                     catchBlock);

    // A null target gives an unqualified call, jbInit(), on the current instance.
    SourceUtils.addMethodCallStatement(tryBlock,
                                       null,
                                       "jbInit",
                                       (String[])null);

    SourceUtils.addMethodCallStatement(catchBlock,
                                       "e",
                                       "printStackTrace",
                                       (String[])null);
  }
}
