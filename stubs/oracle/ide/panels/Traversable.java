// Stand-in for the host IDE's traversable panel (a page of a dialog or wizard): told when it is
// entered and left; leaving throws TraversalException to keep the user on the page.
package oracle.ide.panels;

import java.awt.Component;

public interface Traversable
{
  Component getComponent();

  void onEntry(TraversableContext context);

  void onExit(TraversableContext context) throws TraversalException;

  Object getExitTransition();

  String getHelpID();
}
