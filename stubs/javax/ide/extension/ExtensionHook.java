// Stand-in for the javax.ide extension API's hook: the visitor of one hook element of the
// extension manifests.
package javax.ide.extension;

public abstract class ExtensionHook extends ElementVisitor
{
}
