// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.FormalParameterT.
package javax.ide.model.java.source.tree;

public interface FormalParameterT extends VariableT
{
}
