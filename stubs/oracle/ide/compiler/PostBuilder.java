// Stand-in for the host's oracle.ide.compiler.PostBuilder: called back when a compile is over.
package oracle.ide.compiler;

public interface PostBuilder
{
  void postBuild(boolean compilationSuccessful);
}
