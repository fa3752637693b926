package oracle.jdeveloper.builder.sqlj;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * Wizard for creating a sqlj.
 */
public class SqljBuilder extends ClassBuilder
{
  /**
   * Create.
   */
  public SqljBuilder()
  {
    // Replaces the inherited large icon with the Java file icon.
    largeIcon = OracleIcons.getIcon("javafile.png"); //NOI18N
  }

  /**
   * Get the short label.
   * 
   * @return String
   */
  @Override
  public String getShortLabel()
  {
    // The labels come from GalleryArb, while the title comes from BuilderArb.
    return GalleryArb.getString(169);
  }

  /**
   * Get the long label.
   * 
   * @return String 
   */
  @Override
  public String getLongLabel()
  {
    return GalleryArb.getString(170);
  }

  /**
   * Create the model.
   * 
   * @param ctx
   * @return SqljBuilderModel
   */
  @Override
  protected ClassBuilderModel _createModel(Context ctx)
  {
    // This override makes the inherited class builder produce a SqljBuilderModel, which has the
    // .sqlj extension and the SQLJ imports.
    return new SqljBuilderModel(ctx);
  }

  /**
   * The help id.
   * 
   * @return String
   */
  @Override
  protected String _getHelpID()
  {
    return "f1_sqljfiled_html"; //NOI18N
  }

  /**
   * The dialog title.
   * 
   * @return String
   */
  @Override
  protected String _getTitleString()
  {
    return BuilderArb.getString(114);
  }
}
