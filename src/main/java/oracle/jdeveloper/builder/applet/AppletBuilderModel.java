/*
 * Configures the class builder for applets: base name from resources, builder type "applet", and a
 * choice of base classes with the Swing one as default. Generation runs the inherited UI
 * generation, empties the body of any default constructor, then adds a public void init method and
 * hands it to addInitCall.
 */
package oracle.jdeveloper.builder.applet;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIBuilderModel;
import oracle.jdeveloper.java.util.SourceUtils;

/**
 * Applet builder model.
 */
public class AppletBuilderModel extends UIBuilderModel
{
    /**
     * Order matters: getDefaultBaseClass returns index 1, so JApplet is the default.
     */
    private static final String[] BASE_CLASSES = { "java.applet.Applet",
                                                   "javax.swing.JApplet" };
  
    /**
     * Public so AppletGenerator can find the generated init method by this name.
     */
    public static final String INIT_METHOD_NAME = "init";

    /**
     * Constructor.
     */
    public AppletBuilderModel(Context context)
    {
        super(context);
    }


    /**
     * Returns the base name for the class.
     */
    protected String getBaseName()
    {
        return BuilderArb.getString(125);
    }
    
    /**
     * Returns the builder type.
     */
    public String getBuilderType()
    {
        return "applet";
    }

    protected String getDefaultBaseClass()
    {
        return BASE_CLASSES[1];
    }

    protected String[] getDefaultBaseClasses()
    {
        return BASE_CLASSES;
    }

    /**
     * Generates the applet in the given file and namespace.
     */
    protected void generate(SourceFile file,
                            SourceClass cls)
    {
        super.generate(file, cls);
        // No default constructor yields null and the clearing step is skipped.
        SourceMethod ctor = SourceUtils.getDefaultConstructor(cls);
        if (ctor != null)
        {
          SourceBlock block = ctor.getBlock();
          // Clearing the code elements leaves the constructor with an empty body.
          block.getCodeElements().clear();
        }

        // 1 is the public modifier
        SourceMethod mthd = SourceUtils.addMethod(cls, "void", INIT_METHOD_NAME, 
                                                  1);
        // The inherited addInitCall receives the newly added init method.
        addInitCall(mthd);
    }

}
