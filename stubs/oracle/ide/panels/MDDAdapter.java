// Stand-in for the host IDE's listener of a master-detail panel's pages, with empty methods.
package oracle.ide.panels;

public class MDDAdapter
{
  public void traversableEntered(MDDEvent event)
  {
  }
}
