package oracle.jdeveloper.builder.enumtype;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;

/**
 * State for Enum Builder.
 */
public class EnumBuilderModel extends ClassBuilderModel
{
  /**
   * Create.
   * 
   * @param ctx
   */
  public EnumBuilderModel(Context ctx)
  {
    super(ctx);
  }

  /**
   * Do we add a default constructor? no.
   * 
   * @return False.
   */
  protected boolean hasDefaultConstructor()
  {
    // No default constructor is generated for an enum.
    return (false);
  }

  /**
   * Generate the enum.
   * 
   * @param file
   * @param cls
   */
  @Override
  protected void generate(SourceFile file,
    SourceClass cls)
  {
    // type kind 2 marks the class as an enum
    cls.setTypeKind(2);
  }

  /**
   * Default name of class is "Enum".
   * 
   * @return String
   */
  protected String getBaseName()
  {
    // This is the starting name offered for a new enum.
    return "Enum";
  }

  /**
   * Can't subclass an enum.
   * 
   * @return False.
   */
  protected boolean isSuperclassEditable()
  {
    // The superclass cannot be edited, because an enum cannot declare an extends clause.
    return (false);
  }

  /**
   * Determine the builder type.
   * 
   * @return The type of builder.
   */
  public String getBuilderType()
  {
    return ("enum"); //NOI18N
  }
}
