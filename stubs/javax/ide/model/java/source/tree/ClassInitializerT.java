// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ClassInitializerT.
package javax.ide.model.java.source.tree;

public interface ClassInitializerT extends MemberT
{
}
