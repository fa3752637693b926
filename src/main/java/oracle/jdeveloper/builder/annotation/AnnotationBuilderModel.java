package oracle.jdeveloper.builder.annotation;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;

/**
 * Annotation builder model.
 */
public class AnnotationBuilderModel extends ClassBuilderModel
{
    /**
     * Constructor.
     */
    public AnnotationBuilderModel(Context ctx)
    {
        super(ctx);
    }

    protected boolean hasDefaultConstructor()
    {
        // An annotation type cannot declare constructors, so none is generated.
        return false;
    }
    
    /**
     * Generates the annotation type in the given file and class.
     */
    @Override
    protected void generate(SourceFile file, SourceClass cls)
    {
        // 3 is the annotation type kind
        cls.setTypeKind(3);
    }

    /**
     * Returns the base name for the annotation.
     */
    protected String getBaseName()
    {
        return "Annotation";
    }
    
    /**
     * Returns false; the superclass of an annotation isn't editable.
     */
    protected boolean isSuperclassEditable()
    {
        return false;
    }
    
    /**
     * Returns the builder type.
     */
    public String getBuilderType()
    {
        // This identifies the annotation builder, as "applet" does for the applet model.
        return "annotation";
    }
}
