/*
 * Describes the frame class the wizard generates and what happens once the source exists.
 * postProcess checks whether the chosen base class's attribute panel asks for a button bar. If it
 * does, it compiles the new node together with any of three toolbar images found beside it,
 * passing itself as post-builder. When compilation ends, postBuild returns to the event thread and
 * runs the inherited post-processing. _node carries the node between postProcess and postBuild and
 * is cleared afterwards.
 */
package oracle.jdeveloper.builder.ui.frame;

import java.net.URL;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.compiler.PostBuilder;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.builder.cls.GeneratorElement;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;

public class FrameBuilderModel extends UIBuilderModel implements PostBuilder
{
  private static final String[] BASE_CLASSES =
  {
    "java.awt.Frame",
    "javax.swing.JFrame",
    "javax.swing.JInternalFrame",
  };

  private Node _node;

  public FrameBuilderModel(Context ctx)
  {
    super(ctx);
  }

  public String getBuilderType()
  {
    return "Frame";
  }


  protected String getBaseName()
  {
    return BuilderArb.getString(93);
  }

  protected String[] getDefaultBaseClasses()
  {
    return BASE_CLASSES;
  }

  protected String getDefaultBaseClass()
  {
    // Index 1 preselects javax.swing.JFrame.
    return BASE_CLASSES[1];
  }

  protected void postProcess(final Node node)
  {
    if (node==null)
      return;

    Object base = getModel().getSelectedItem();
    // A missing or empty selection falls back to the encoded default base class.
    if (base==null || base.toString().length()==0)
      base = encodeValue(getDefaultBaseClass());
    GeneratorElement elem = (GeneratorElement)base;

    JComponent panel = elem!=null ? elem.getAttributes() : null;
    // Only a JFrameAttributePanel with its button bar selected takes the compile path; any other
    // panel, or none, goes straight to super.postProcess.
    if (panel instanceof JFrameAttributePanel &&
        ((JFrameAttributePanel)panel).isButtonBarSelected() )
    {
      _node = node;
      // Compilation starts after the next repaint rather than inside postProcess itself.
      IdeUtil.invokeAfterRepaint(new Runnable()
      {
        public void run()
        {
          Context ctx = Context.newIdeContext(node);
          oracle.ide.compiler.Compiler compiler = oracle.ide.compiler.Compiler.getCompiler();
          URL url = URLFileSystem.getParent(node.getURL());
          ArrayList elems = new ArrayList();
          String [] images = new String [] {"openfile.gif","closefile.gif","help.gif"};
          for (int i=0;i<images.length;i++)
          {
            URL image = URLFactory.newURL( url , images[i] );
            // Images absent from the source's directory are skipped, and a failure to open one is
            // printed while the rest continue.
            if (URLFileSystem.exists(image))
            {
              try
              {
                elems.add(NodeFactory.findOrCreate(image));
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
            }
          }
          elems.add(node);
          ctx.setProject(getProject());
          ctx.setSelection((Element[])elems.toArray(new Element[elems.size()]));
          // Passing this as the PostBuilder makes the compiler call postBuild when the build
          // finishes.
          compiler.compile(ctx, false, FrameBuilderModel.this, false);
        }
      });
    }
    else
    {
      super.postProcess(node);
    }
  }

  public void postBuild(boolean compilationSuccessful)
  {
    // postBuild can run off the event thread, so the inherited post-processing is moved onto it;
    // it runs whether or not compilation succeeded.
    if (!SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          superPostProcess();
        }
      });
    }
    else
    {
      superPostProcess();
    }
  }

  /**
   * This package-private bridge lets the anonymous Runnable reach super.postProcess. Clearing
   * _node afterwards drops the reference until the next compile.
   */
  void superPostProcess()
  {
    super.postProcess(_node);
    _node = null;
  }
}
