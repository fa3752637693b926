// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceTypeArgument.
package oracle.javatools.parser.java.v2.model;

public interface SourceTypeArgument extends SourceElement
{
  int getBound();
  SourceTypeArgument[] EMPTY_ARRAY = new SourceTypeArgument[0];
}
