// Stand-in for the host's oracle.ide.editor.OpenEditorOptions: what editor to open on which node.
package oracle.ide.editor;

import oracle.ide.Context;

public class OpenEditorOptions
{
  private final Context context;
  private final Class editorClass;

  public OpenEditorOptions(Context context, Class editorClass)
  {
    this.context = context;
    this.editorClass = editorClass;
  }

  public Context getContext()
  {
    return context;
  }

  public Class getEditorClass()
  {
    return editorClass;
  }
}
