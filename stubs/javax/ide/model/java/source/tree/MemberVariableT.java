// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.MemberVariableT: a field or enum constant.
package javax.ide.model.java.source.tree;

public interface MemberVariableT extends VariableT
{
}
