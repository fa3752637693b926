// Stand-in for the host's wizard over a page sequence: a roadmap of the steps, the page's title
// and content, and Back, Next, Finish and Cancel. Leaving a page forward, back or by Finish first
// asks the page to validate.
package oracle.bali.ewt.wizard.dWizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener2;
import oracle.bali.ewt.wizard.WizardPage;

public class DWizard extends Wizard implements WizardSequenceListener
{
  private final List<WizardListener2> listeners = new ArrayList<WizardListener2>();
  private final JLabel header = new JLabel();
  private final DefaultListModel roadmapModel = new DefaultListModel();
  private final JList roadmap = new JList(roadmapModel);
  private final JScrollPane roadmapPane = new JScrollPane(roadmap);
  private final JPanel pagePanel = new JPanel(new BorderLayout());
  private final JButton back = new JButton("< Back");
  private final JButton next = new JButton("Next >");
  private final JButton finish = new JButton("Finish");
  private final JButton cancel = new JButton("Cancel");
  private WizardSequence2 sequence;
  private WizardPage current;
  private boolean mustFinish = true;

  public DWizard()
  {
    super();
    setLayout(new BorderLayout());
    header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    add(header, BorderLayout.NORTH);
    add(roadmapPane, BorderLayout.WEST);
    pagePanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    add(pagePanel, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(back);
    buttons.add(next);
    buttons.add(finish);
    buttons.add(cancel);
    add(buttons, BorderLayout.SOUTH);
    roadmap.setEnabled(false);
    back.setMnemonic('B');
    next.setMnemonic('N');
    finish.setMnemonic('F');
    back.addActionListener(e -> doPrevious());
    next.addActionListener(e -> doNext());
    finish.addActionListener(e -> doFinish());
    cancel.addActionListener(e -> doCancel());
  }

  public void setRoadmapVisible(boolean visible)
  {
    roadmapPane.setVisible(visible);
  }

  public void setVisitedLinkEnabled(boolean enabled)
  {
  }

  /**
   * Paints only the array's last color, as a flat background, where the host's wizard draws a
   * gradient across the header.
   */
  public void setHeaderGradientBackground(Color[] colors)
  {
    header.setOpaque(true);
    header.setBackground(colors[colors.length - 1]);
  }

  /**
   * The image is ignored in this stub, which has no logo area, where the host's wizard shows it.
   */
  public void setLogoImage(Image image)
  {
  }

  /** Whether Finish waits for the last page; when false it is offered on every page. */
  public void setMustFinish(boolean mustFinish)
  {
    this.mustFinish = mustFinish;
  }

  public void addWizardListener(WizardListener2 listener)
  {
    listeners.add(listener);
  }

  public void setSequence(WizardSequence2 sequence)
  {
    this.sequence = sequence;
    sequence.addWizardSequenceListener(this);
  }

  public int getPageCount()
  {
    return sequence.getPageCount();
  }

  public WizardPage getPageAt(int index)
  {
    return sequence.getPageAt(index);
  }

  public int getCurrentPageIndex()
  {
    for (int i = 0; i < getPageCount(); i++)
      if (getPageAt(i) == current)
        return i;
    return -1;
  }

  /** Shows the first page. */
  public void start()
  {
    if (getPageCount() > 0)
      selectPage(getPageAt(0), false);
  }

  protected void selectPage(WizardPage page, boolean validate)
  {
    if (validate && current != null && !current.validatePage())
      return;
    current = page;
    pagePanel.removeAll();
    pagePanel.add(page.getContent(), BorderLayout.CENTER);
    header.setText(page.getTitle());
    for (WizardListener2 l : new ArrayList<WizardListener2>(listeners))
      l.wizardSelectionChanged(new WizardEvent(this, page));
    update();
    pagePanel.revalidate();
    pagePanel.repaint();
  }

  protected void doPrevious()
  {
    int i = getCurrentPageIndex();
    if (i > 0)
      selectPage(getPageAt(i - 1), false);
  }

  protected void doNext()
  {
    int i = getCurrentPageIndex();
    if (i + 1 < getPageCount())
      selectPage(getPageAt(i + 1), true);
  }

  protected void doFinish()
  {
    if (current != null && !current.validatePage())
      return;
    for (WizardListener2 l : new ArrayList<WizardListener2>(listeners))
      l.wizardFinished(new WizardEvent(this, null));
  }

  public void doCancel()
  {
    for (WizardListener2 l : new ArrayList<WizardListener2>(listeners))
      l.wizardCanceled(new WizardEvent(this, null));
  }

  private void update()
  {
    int i = getCurrentPageIndex();
    roadmapModel.clear();
    for (int p = 0; p < getPageCount(); p++)
      roadmapModel.addElement(((p == i) ? "> " : "  ") + getPageAt(p).getLabel());
    back.setEnabled(i > 0);
    next.setEnabled(i + 1 < getPageCount());
    finish.setEnabled(!mustFinish || i + 1 == getPageCount());
  }

  public void pagesAdded(WizardSequenceEvent event)
  {
    update();
  }

  public void pagesRemoved(WizardSequenceEvent event)
  {
    update();
  }
}
