// Stand-in for the host IDE's addin interface: the launcher calls initialize() once per addin.
package oracle.ide;

public interface Addin
{
  void initialize();
}
