// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.PackageT.
package javax.ide.model.java.source.tree;

public interface PackageT extends MemberT
{
}
