// Stand-in for the host's wizard: a component that steps through pages.
package oracle.bali.ewt.wizard;

import javax.swing.JPanel;

public abstract class Wizard extends JPanel
{
  public abstract int getPageCount();

  public abstract WizardPage getPageAt(int index);
}
