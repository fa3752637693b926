// Stand-in for the host IDE's node of an explorer tree.
package oracle.ide.explorer;

public class TNode
{
}
