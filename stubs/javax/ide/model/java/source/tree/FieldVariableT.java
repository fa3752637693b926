// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.FieldVariableT.
package javax.ide.model.java.source.tree;

public interface FieldVariableT extends MemberVariableT
{
}
