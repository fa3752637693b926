/*
 * Registers the gallery entry for a new Java application class by supplying its icon, short and
 * long labels, wizard title and help topic, and by returning an ApplicationBuilderModel from
 * _createModel so the inherited class-builder flow works on that model.
 */
package oracle.jdeveloper.builder.application;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.cls.ClassBuilder;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;

/**
 * This class represents the new Java application class builder.
 *
 * @see           oracle.jdeveloper.builder.cls.ClassBuilder
 */
public class ApplicationBuilder extends ClassBuilder {

  public ApplicationBuilder() {
    largeIcon = BuilderArb.getIcon(137);
 }

  public String getShortLabel() {
    return GalleryArb.getString(149);
  }

  public String getLongLabel() {
    return GalleryArb.getString(150);
  }

  protected ClassBuilderModel _createModel(Context context) {
    return new ApplicationBuilderModel(context);
  }

  /**
   * The title reuses the short gallery label, so the two always match.
   */
  protected String _getTitleString() {
    return getShortLabel();
  }

  protected String _getHelpID() {
    return "f1_guidnewapplication_html";
  }

}
