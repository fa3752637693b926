// Stand-in for the host's oracle.ide.keyboard.KeyStrokeContextRegistry: accelerator files are
// accepted (the launcher has no key bindings).
package oracle.ide.keyboard;

public class KeyStrokeContextRegistry
{
  public void addAcceleratorDefinitionFile(ClassLoader loader, String path)
  {
  }
}
