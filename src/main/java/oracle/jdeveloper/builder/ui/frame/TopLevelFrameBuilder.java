package oracle.jdeveloper.builder.ui.frame;

import oracle.ide.Context;
import oracle.jdeveloper.builder.application.ApplicationChained;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;

/**
 * The <code>TopLevelFrameBuilder</code> class implements a Frame Builder
 * that can be chained from other wizards.  This <code>Builder</code> takes
 * an optional legacy parameter giving the name reserved for the class.
 * <p>
 * Upon completion of this wizard, the qualified Frame class name is set as
 * the result that may be obtained through the <code>getResult()</code>
 * method.
 *
 */

public class TopLevelFrameBuilder
       extends FrameBuilder
       implements ApplicationChained
{
  private TopLevelFrameBuilderModel _model;
  private String _lastFrameName;
  private String _reservedClassName;

  /**
   * Reads _reservedClassName, which invoke sets from the legacy parameters before calling
   * super.invoke. Keeps the model so invoke can read the class name afterwards.
   */
  protected ClassBuilderModel _createModel(Context ctx)
  {
    // Need to use reservedClassName.
    _model = new TopLevelFrameBuilderModel(ctx);
    _model.setReservedClassName( _reservedClassName );
    return _model;
  }

  public boolean invoke(Context context)
  {
    // Legacy wizard may specify reserved class name.
    String[] params = getLegacyParams(context);
    // Only the first legacy parameter is used. Without one, no class name is reserved.
    _reservedClassName = (params.length > 0) ? params[0] : null;

    boolean result = super.invoke(context);
    // null when the wizard does not succeed or no model was created.
    _lastFrameName = result && (_model != null) ? _model.getQualifiedClassName() : null;
    // Clear the model.
    _model = null;

    return result;
  }

  /**
   * Obtain the last Frame class built here.
   */
  public String getResult()
  {
    return _lastFrameName;
  }
}
