// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.FieldDeclT.
package javax.ide.model.java.source.tree;

public interface FieldDeclT extends VariableDeclT
{
}
