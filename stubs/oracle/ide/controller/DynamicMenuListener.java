// Stand-in for the host's oracle.ide.controller.DynamicMenuListener: contributes menu items that
// depend on the context.
package oracle.ide.controller;

import javax.swing.JComponent;

import oracle.ide.Context;

public interface DynamicMenuListener
{
  JComponent[] gatherDynamicActions(Context context);
}
