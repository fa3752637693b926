/*
 * Adds window-event handling to a generated AWT dialog class. addMethods finds the (Frame, String,
 * boolean) constructor and inserts an enableEvents call into it. For window classes it then adds a
 * processWindowEvent override, which calls cancel when the window is closing, plus an empty cancel
 * method. setProperties gives the dialog a null layout, and addImports supplies AWTEvent and
 * WindowEvent for the code it writes.
 */
package oracle.jdeveloper.builder.ui.dialog;

import java.lang.reflect.Modifier;
import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.jdeveloper.builder.ui.UIGenerator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;

public class DialogGenerator extends UIGenerator
{
  protected void addImports()
  {
    addImport("java.awt.AWTEvent");
    addImport("java.awt.event.WindowEvent");
  }

  protected void addMethods()
  {
    JavaManager mgr = getJavaManager();
    SourceClass cls = getSourceClass();

    JavaType [] ctorTypes = new JavaType []
      {
      mgr.getClass("java.awt.Frame"),
      mgr.getClass("java.lang.String"),
      mgr.getClass("boolean")
      };
    // This is null when the class has no such constructor, and then no enableEvents call is
    // inserted.
    SourceMethod ctor = cls.getSourceConstructor( ctorTypes );
    if (ctor != null)
    {
      // Create the Statement.
      SourceBlock block = ctor.getBlock();
      List elements = block.getCodeElements();
      // Index 1 puts the statement right after the first element, the super call written by the
      // model; an empty block takes it at 0. Example: [super(...), jbInit()] becomes [super(...),
      // enableEvents(...), jbInit()].
      int pos = elements.size()>0 ? 1 : 0;
      SourceFactory factory = SourceUtils.getFactory(block);
      SourceExpression expr = factory.createExpressionFromText( "enableEvents(AWTEvent.WINDOW_EVENT_MASK)" );
      SourceExpressionStatement statement = factory.createExpressionStatement( expr );
      block.getCodeElements().add(pos,statement);
    }

    // A panel (the Swing about box) has no window events to handle.
    JavaClass window = mgr.getClass("java.awt.Window");
    // If java.awt.Window cannot be resolved, the check is skipped and the methods are still added;
    // otherwise a non-window class stops here.
    if (window != null && !window.isAssignableFrom(cls))
      return;

    SourceMethod mthd = SourceUtils.addMethod(cls, "void", "processWindowEvent",
                                              Modifier.PROTECTED);
    SourceUtils.addMethodParameter(mthd, "WindowEvent", "e");

    SourceBlock block = mthd.getBlock();
    SourceFactory factory = SourceUtils.getFactory(block);
    SourceBlock ifBlock = factory.createBlock();
    // Only WINDOW_CLOSING is routed to cancel, and every event, the closing one included, is still
    // passed on to super.processWindowEvent afterwards.
    SourceUtils.addIfStatement(block,"e.getID() == WindowEvent.WINDOW_CLOSING",ifBlock);
    SourceUtils.addExpressionStatement(ifBlock, "cancel()");
    SourceUtils.addExpressionStatement(block, "super.processWindowEvent(e)");

    // cancel is added package-private (modifiers 0) with an empty body; FrameAboutBoxGenerator
    // later looks it up and adds setVisible(false).
    SourceUtils.addMethod(cls, "void", "cancel", 0, mthd, false);
  }

  protected void setProperties()
  {
    // With a null layout, components must be placed with absolute bounds.
    addProperty("this.setLayout", "null");
  }
}
