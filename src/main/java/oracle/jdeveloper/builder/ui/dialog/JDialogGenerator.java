/*
 * Generates the Swing dialog extras: a public no-argument constructor that delegates through
 * this(null, "", false), and a null layout set on the content pane rather than on the dialog
 * itself.
 */
package oracle.jdeveloper.builder.ui.dialog;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.util.SourceUtils;

public class JDialogGenerator extends UIGenerator
{
  protected void addMethods()
  {
    SourceClass cls = getSourceClass();
    SourceMethod ctor = SourceUtils.addConstructor(cls, Modifier.PUBLIC);
    SourceBlock block = ctor.getBlock();
    SourceUtils.addExpressionStatement(block, "this(null, \"\", false)");
  }

  protected void setProperties()
  {
    addProperty("this.getContentPane().setLayout", "null");
  }
}
