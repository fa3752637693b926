// Stand-in for the host's oracle.javatools.parser.java.v2.model.NodeBinding: client data kept on a
// source element under a key from BindingRegistry.
package oracle.javatools.parser.java.v2.model;

public interface NodeBinding
{
  int getBindingType();
}
