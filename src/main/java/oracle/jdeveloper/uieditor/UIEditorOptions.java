package oracle.jdeveloper.uieditor;

/**
 * The UI editor's options, kept in the settings under "UIEditorOptions".
 */
public class UIEditorOptions
{
  private int _defaultMemberScope = 2;

  public UIEditorOptions()
  {
  }

  /** The scope of the fields the UI generators add: 0 public, 1 protected, 2 package, 3 private. */
  public int getDefaultMemberScope()
  {
    return _defaultMemberScope;
  }

  public void setDefaultMemberScope(int scope)
  {
    _defaultMemberScope = scope;
  }
}
