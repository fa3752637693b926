// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceClassInitializer.
package oracle.javatools.parser.java.v2.model;

public interface SourceClassInitializer extends SourceMember, SourceBlockElement
{
  SourceBlock getBlock();
  void setBlock(SourceBlock block);
}
