/*
 * Finds the source class that owns whatever an IDE context points at, for code-editor views and
 * explorer windows over Java source nodes. Both paths reach getParentClass, which climbs the
 * parser tree to the nearest class, or to the file's primary class. Every other kind of context,
 * and any missing project, node or element, ends in null.
 */
package oracle.jdevimpl.java.util;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.explorer.ExplorerWindow;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.view.View;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.java.explorer.CodeElement;
import oracle.jdevimpl.java.explorer.JavaCodeElement;

public class ElementFinder
{
  /**
   * Holds only static helpers, so the private constructor blocks instantiation.
   */
  private ElementFinder()
  {
  }

  /**
   * Any failed check below falls through to the final return of null, so callers must handle a
   * null result.
   */
  public static SourceClass getOwningClassFromContext (Context theContext)
  {
    if (theContext != null)
    {
      Project theProject = theContext.getProject();
      if (theProject != null)
      {
        Object myNodeData = theContext.getNode();
        if (myNodeData instanceof JavaSourceNode)
        {
          View view = theContext.getView();
          // In a code editor, the context element's data is already a parser element, so the class
          // is found by walking up from it.
          if (view instanceof Editor)
          {
            Element contextElement = theContext.getElement();
            if (null != contextElement)
            {
              Object contextData = contextElement.getData();
              if (null != contextData &&
                  contextData instanceof SourceElement)
              {
                return getParentClass ((SourceElement)contextData);
              }
            }
          }
          else if (view instanceof ExplorerWindow)
          {
            // In an explorer window, the element is not the parser element itself, so the source
            // file is fetched from the project's JavaManager by the node's URL and searched by
            // offset.
            JavaManager myJavaManager = JavaManager.getJavaManager (theProject);
            java.net.URL myFileURL = theContext.getNode().getURL(); 
            SourceFile mySourceFile = myJavaManager.getSourceFile (myFileURL);
            if (null != mySourceFile)
            {
              try
              {
                Element itemProcessed = theContext.getElement();
                if (itemProcessed instanceof JavaCodeElement)
                {
                  // The start offset of the selected code element is the position used to pick the
                  // parser element. A member selected at offset 240, for example, resolves to the
                  // class around offset 240.
                  int caretPosition = ((CodeElement)itemProcessed).getStartOffset();
                  SourceClass myClass = ElementFinder.getParentClass (mySourceFile.getElementAt(caretPosition));
                  if (null != myClass)
                    return myClass;
                }
                // If the selection is not a JavaCodeElement, or no class encloses its offset, the
                // file's primary class is returned.
                return mySourceFile.getSourcePrimaryClass();
              }
              catch (Exception e)
              {
                // Any exception during the lookup gives null rather than reaching the caller.
                return null;
              }
            }
          }
        }
      }
    }
    return null;
  }

  /*****************************************************************************
    Finds the SourceClass au-dessus the SourceElement in the hiearchy. 
    
    @param contextElement The SourceElement whose class we are looking for    
  ****************************************************************************/
  private static SourceClass getParentClass (SourceElement contextElement)
  {
    // Walks parent links and stops at the first class or file. It ends as null if the start
    // element is null or no ancestor is either kind.
    SourceElement root = contextElement;

    while (root != null)
    {
      if (root instanceof SourceClass)
        break;

      if (root instanceof SourceFile)
        break;

      root = root.getParent();
    }

    if (root instanceof SourceClass)
      return (SourceClass)root;

    // A walk that reaches the file without passing a class, such as from an import, falls back to
    // the file's primary class.
    if (root instanceof SourceFile)
      return ((SourceFile)root).getSourcePrimaryClass();

    return null;
  }
}
