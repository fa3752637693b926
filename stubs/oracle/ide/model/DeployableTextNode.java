// Stand-in for the host IDE's plain text node that can be deployed.
package oracle.ide.model;

public class DeployableTextNode extends TextNode
{
}
