/*
 * Supplies the gallery wizard for a new frame class, taking its icon, labels and title from
 * resources and naming its help topic. Each _createModel call returns a new FrameBuilderModel for
 * the given context, which handles generation and post-processing.
 */
package oracle.jdeveloper.builder.ui.frame;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class FrameBuilder extends ClassBuilder
{
  public FrameBuilder()
  {
    largeIcon = BuilderArb.getIcon(132);
  }


  public String getShortLabel()
  {
    return GalleryArb.getString(153);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(154);
  }

  protected ClassBuilderModel _createModel(Context ctx)
  {
    return new FrameBuilderModel(ctx);
  }

  protected String _getTitleString()
  {
    return BuilderArb.getString(92);
  }

  protected String _getHelpID()
  {
    return "f1_guidnewframe_html";
  }
}
