/*
 * Shows replace-in-files results as a preview log page with Java and non-Java files merged, plus a
 * toolbar holding refresh, show-match and replace actions. showUsages creates a page, attaches the
 * usage source and shows it. handleEvent runs whenDoit for the replace command. update reports
 * that command as handled without changing its state, and enables the create-working-set command
 * only when the current view is such a page whose usage source is a ReplaceTextSearchOperationImpl
 * over a single project.
 */
package oracle.jdevimpl.multifilesearch;

import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.resource.IdeArb;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.preview.PreviewLogPage;
import oracle.jdevimpl.refactoring.preview.UsageSource;

/**
 * Streamlined log page for 'Replace in files'.
 */
public class ReplaceTextLogPage extends PreviewLogPage implements Controller
{
  /**
   * Looked up or created once per class load and shared by the toolbar action, handleEvent and
   * update.
   */
  private static int DO_REPLACE_TEXT_CMD_ID = 
                       Ide.findOrCreateCmdID("REPLACETEXT_PREVIEW.GO");
  protected ReplaceTextLogPage()
  {
    super();
    super.setMergeJavaAndNonJavaFiles(true);
  }

  public Icon getTabIcon()
  {
    return IdeArb.getIcon(444);
  }

  public String getTitleName()
  {
    return MfsArb.getString(53);
  }

  public static boolean showUsages(UsageSource usageSource)
  {
    ReplaceTextLogPage page = new ReplaceTextLogPage();
    page.setUsageSource(usageSource);
    return page.showPage();
  }
  
  public boolean handleEvent(IdeAction action, Context context)
  {
    int commandId = action.getCommandId();
    if (commandId == DO_REPLACE_TEXT_CMD_ID)
    {
      whenDoit();
      return true;
    }
    return super.handleEvent(action, context);
  }

  public boolean update(IdeAction action, Context context)
  {
    int commandId = action.getCommandId();
    if (commandId == DO_REPLACE_TEXT_CMD_ID)
    {
      // Returns true without calling setEnabled; the action was already enabled when the toolbar
      // created it.
      return true;
    }
    else if (commandId == CREATE_WORKINGSET_CMD_ID)
    {
      boolean enableAction = false;
      // Any other view or usage source leaves the action disabled.
      if ((context.getView() != null) &&  
          context.getView() instanceof ReplaceTextLogPage)
      {
        ReplaceTextLogPage page = (ReplaceTextLogPage)context.getView();
        UsageSource usageSource = page.getUsageSource(); 
        if (usageSource instanceof ReplaceTextSearchOperationImpl)
        {
          MultiFileSearch mfs =
            ((ReplaceTextSearchOperationImpl)usageSource).getMultiFileSearch();
          if (mfs.isSingleProjectSearch())
          {
            enableAction = true;
          }
        }
      }
      action.setEnabled(enableAction);
      return true;
    }
    return super.update(action, context);
  }

  protected Toolbar createToolbar()
  {
    Toolbar toolbar = new Toolbar();
    addRefreshButton(toolbar);
    addShowMatchButton(toolbar);

    String label = MfsArb.getString(55);
    // The label's mnemonic marker is stripped from the display text, and its key code is passed
    // separately.
    IdeAction replaceAction =
      IdeAction.get(DO_REPLACE_TEXT_CMD_ID, null,
                    StringUtils.stripMnemonic(label), null,
                    new Integer(StringUtils.getMnemonicKeyCode(label)),
                    RefactoringArb.getIcon(33),
                    null, true);
    // A local copy that has this page as its controller, so this page's handleEvent and update
    // receive it.
    IdeAction doAction = replaceAction.newLocalAction(this);
    doAction.setEnabled(true);
    toolbar.add(doAction);
    return toolbar;
  }
}
