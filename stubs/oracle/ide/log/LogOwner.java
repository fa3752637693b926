// Stand-in for the host IDE's owner of log pages (the log window).
package oracle.ide.log;

import java.awt.Component;

import oracle.ide.view.View;

public interface LogOwner
{
  Component getGUI();

  View getLogOwnerView();
}
