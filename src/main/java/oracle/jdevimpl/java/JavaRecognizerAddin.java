/*
 * This add-in makes the IDE recognise Java sources, class files, library files and JDK files. For
 * each type it maps the file extension to a node class and registers a display label for that
 * class. The four registrations do not depend on one another.
 */
package oracle.jdevimpl.java;

import oracle.ide.Addin;
import oracle.ide.model.ContentType;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.library.JDKNode;
import oracle.jdeveloper.library.JLibraryNode;
import oracle.jdeveloper.model.JavaClassNode;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.LibraryArb;
import oracle.jdeveloper.resource.ModelArb;

final class JavaRecognizerAddin implements Addin
{
    public void initialize()
    {
        registerJavaSourceNode();
        registerJavaClassNode();
        registerLibraryNode();
        registerJDKNode();
    }

    private void registerJavaSourceNode()
    {
        Recognizer.mapExtensionToClass(".java", JavaSourceNode.class);
        Recognizer.registerDocumentInfo(
            JavaSourceNode.class,
            new DocumentInfo(ModelArb.getString(24),
                OracleIcons.getIcon("javafile.png")));
        // Registering both directions lets a node be converted between JavaSourceNode and
        // DeployableTextNode either way.
        Recognizer.registerConversion(JavaSourceNode.class, DeployableTextNode.class);
        Recognizer.registerConversion(DeployableTextNode.class, JavaSourceNode.class);
    }

    private void registerJavaClassNode()
    {
        Recognizer.mapExtensionToClass(".class", JavaClassNode.class);
        Recognizer.registerDocumentInfo(
            JavaClassNode.class,
            new DocumentInfo(ModelArb.getString(29),
                OracleIcons.getIcon("javafile.png")));
        // Besides the node class, .class files are marked as binary content.
        Recognizer.mapExtensionToContentType(".class", ContentType.BINARY);
    }

    private void registerLibraryNode()
    {
        Recognizer.mapExtensionToClass(".library", JLibraryNode.class);
        // Library nodes get a label but no icon, and JDK nodes below are set up the same way.
        Recognizer.registerDocumentInfo(
            JLibraryNode.class,
            new DocumentInfo(LibraryArb.getString(9)));
    }


    private void registerJDKNode()
    {
        Recognizer.mapExtensionToClass(".jdk", JDKNode.class);
        Recognizer.registerDocumentInfo(
            JDKNode.class,
            new DocumentInfo(LibraryArb.getString(10)));
    }

}
