/*
 * Describes the dialog class the wizard generates: the base-class choices, the default name, the
 * extra imports and the added constructor. generate first lets the superclass build the class. It
 * then adds a public constructor taking a parent Frame, a title and a modal flag, which passes all
 * three to super and then calls the init method. Finally, if jbInit exists, it sizes the dialog
 * there. hasDefaultConstructor reports false, so the three-argument constructor written here
 * stands in for a no-argument one.
 */
package oracle.jdeveloper.builder.ui.dialog;

import java.lang.reflect.Modifier;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

public class DialogBuilderModel extends UIBuilderModel
{
  private static final String[] BASE_CLASSES =
  {
    "java.awt.Dialog",
    "javax.swing.JDialog",
  };

  public DialogBuilderModel(Context ctx)
  {
    super(ctx);
  }


  public String getBuilderType()
  {
    return "Dialog";
  }

  protected String getBaseName()
  {
    return BuilderArb.getString(110);
  }

  protected String[] getDefaultBaseClasses()
  {
    return BASE_CLASSES;
  }

  protected String getDefaultBaseClass()
  {
    // Index 1 picks javax.swing.JDialog, so the Swing class is preselected; reordering
    // BASE_CLASSES changes this default.
    return BASE_CLASSES[1];
  }

  protected void generate(SourceFile file, SourceClass cls)
  {
    super.generate(file, cls);

    SourceMethod ctor = SourceUtils.addConstructor(cls, Modifier.PUBLIC);
    // Parameter names come from resources, and the same strings are reused below as the super
    // arguments, so declared names and passed names always match.
    String pParent = BuilderArb.getString(111);
    String pTitle = BuilderArb.getString(112);
    String pModal = BuilderArb.getString(113);
    SourceUtils.addMethodParameter(ctor,"Frame",pParent);
    SourceUtils.addMethodParameter(ctor,"String",pTitle);
    SourceUtils.addMethodParameter(ctor,"boolean",pModal);

    SourceBlock ctorBlock = ctor.getBlock();
    String [] args = { pParent , pTitle , pModal };
    // The super call goes in before addInitCall, because Java requires a super(...) call to be the
    // constructor's first statement.
    SourceUtils.addMethodCallStatement( ctorBlock , null , "super" , args );
    addInitCall(ctor);

    // jbInit is looked up by name with no parameters; if the superclass did not create it, the
    // size statement is skipped.
    SourceMethod init = cls.getSourceMethod("jbInit", new JavaType[]{});
    if (init!=null)
    {
      SourceBlock initBlock = init.getBlock();
      SourceUtils.addExpressionStatement(initBlock,
                                         "this.setSize( new Dimension( 400, 300 ) )");
    }
  }

  protected boolean hasDefaultConstructor()
  {
    return false;
  }

  protected String[] getOtherImports()
  {
    // Frame is named in the constructor parameter and Dimension in the setSize call, so both must
    // be imported.
    return new String[]{"java.awt.Frame", "java.awt.Dimension"};
  }
}
