// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.NameT.
package javax.ide.model.java.source.tree;

public interface NameT extends Tree
{
  void setText(String text);
  String getValue();
  void setValue(String value);
}
