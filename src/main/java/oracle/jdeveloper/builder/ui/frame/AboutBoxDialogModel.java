/*
 * Adapts the dialog model for the about box made alongside a frame: the base class is fixed to AWT
 * Dialog, and initializeModel sets the package and a default file name.
 */
package oracle.jdeveloper.builder.ui.frame;

import oracle.ide.Context;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.dialog.DialogBuilderModel;

public class AboutBoxDialogModel extends DialogBuilderModel
{
  public AboutBoxDialogModel(Context ctx)
  {
    super(ctx);
  }

  protected String getDefaultBaseClass()
  {
    return "java.awt.Dialog";
  }

  public String getBuilderType()
  {
    return "frameaboutbox";
  }

  public void initializeModel(String pkgName, String frameClass)
  {
    setPackage(pkgName);
    String baseName =
      BuilderArb.format(108, frameClass );
    SourceModel srcModel = getSourceModel();
    srcModel.generateDefaultFileName(baseName);
  }
}
