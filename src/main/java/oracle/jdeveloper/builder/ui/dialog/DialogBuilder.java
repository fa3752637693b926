/*
 * Supplies the gallery wizard for a new dialog class. It sets the large icon, labels, title and
 * help ID from resources, and hands model creation to DialogBuilderModel, whose generate step
 * writes the source.
 */
package oracle.jdeveloper.builder.ui.dialog;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class DialogBuilder extends ClassBuilder
{
  public DialogBuilder()
  {
    largeIcon = BuilderArb.getIcon(133);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(151);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(152);
  }

  protected ClassBuilderModel _createModel(Context ctx)
  {
    // Each call returns a new model bound to the given context, and the builder keeps no reference
    // to it.
    return new DialogBuilderModel(ctx);
  }

  protected String _getTitleString()
  {
    return BuilderArb.getString(109);
  }

  protected String _getHelpID()
  {
    return "f1_guidnewdialog_html";
  }
}
