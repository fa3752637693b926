/*
 * Check-box page of the multi-file search dialog that copies options between the shared
 * MultiFileSearchInfo and its boxes. onEntry builds the layout once, on the first entry, then
 * loads every box from the info. onExit writes back only the boxes that the current mode lays out.
 * Which boxes appear is fixed by isReplacing() as seen at that first entry.
 */
package oracle.jdevimpl.multifilesearch;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;

/**
 * Page of the multi-file search dialog with the search options. Preview Change shows only when
 * replacing; the options that replacing does not use show only when finding.
 */
class SearchOptionsPanel
  extends DefaultTraversablePanel
{
  private final JCheckBox caseSensitiveCheck = new JCheckBox();
  private final JCheckBox wholeWordCheck = new JCheckBox();
  private final JCheckBox recursiveCheck = new JCheckBox();
  private final JCheckBox treatJarAsDirCheck = new JCheckBox();
  private final JCheckBox firstMatchOnlyCheck = new JCheckBox();
  private final JCheckBox previewCheck = new JCheckBox();
  private final JCheckBox oneMatchPerLineCheck = new JCheckBox();
  private final JCheckBox newTabCheck = new JCheckBox();
  private final JCheckBox noMatchesOnlyCheck = new JCheckBox();

  /**
   * Set after the first onEntry so the boxes are added only once; the mode seen then decides the
   * layout for the life of the panel.
   */
  private boolean _initialized;

  public void onEntry(TraversableContext tc)
  {
    MultiFileSearchInfo mfsi =
      (MultiFileSearchInfo)tc.get(MultiFileSearchDialog.MULTIFILESEARCHINFO);
    if (!_initialized)
    {
      _initUI(mfsi.isReplacing());
      _initialized = true;
    }
    caseSensitiveCheck.setSelected(mfsi.isCaseSensitive());
    wholeWordCheck.setSelected(mfsi.isWholeWordOnly());
    // Each entry re-derives the enabled state from the stored regular-expression flag, so a change
    // made on another page shows here.
    wholeWordCheck.setEnabled(!mfsi.isRegExpEnabled());
    recursiveCheck.setSelected(mfsi.isRecursive());
    treatJarAsDirCheck.setSelected(mfsi.isTreatJarAsDir());
    firstMatchOnlyCheck.setSelected(mfsi.getFirstMatchOnly());
    // Every box is loaded, including those the current mode does not lay out, so a hidden box
    // simply holds its stored value.
    previewCheck.setSelected(mfsi.isPreviewChange());
    oneMatchPerLineCheck.setSelected(mfsi.isOneMatchPerLine());
    newTabCheck.setSelected(mfsi.isNewTab());
    noMatchesOnlyCheck.setSelected(mfsi.isNoMatchesOnly());
  }

  /**
   * Whole word counts only while its box is enabled, that is while regular expressions are off.
   */
  public void onExit(TraversableContext tc)
  {
    MultiFileSearchInfo mfsi =
      (MultiFileSearchInfo)tc.get(MultiFileSearchDialog.MULTIFILESEARCHINFO);
    mfsi.setCaseSensitive(caseSensitiveCheck.isSelected());
    mfsi.setWholeWordOnly(wholeWordCheck.isSelected() && wholeWordCheck.isEnabled());
    mfsi.setRecursive(recursiveCheck.isSelected());
    // Only the boxes laid out for the mode are written back. The info keeps its earlier values for
    // the rest, since their boxes were never shown to change.
    if (mfsi.isReplacing())
    {
      mfsi.setPreviewChange(previewCheck.isSelected());
    }
    else
    {
      mfsi.setTreatJarAsDir(treatJarAsDirCheck.isSelected());
      mfsi.setFirstMatchOnly(firstMatchOnlyCheck.isSelected());
      mfsi.setOneMatchPerLine(oneMatchPerLineCheck.isSelected());
      mfsi.setNewTab(newTabCheck.isSelected());
      mfsi.setNoMatchesOnly(noMatchesOnlyCheck.isSelected());
    }
  }

  /**
   * Enables or disables the whole-word box; the regular-expression box turns it off while ticked.
   */
  void setWholeWordOnly(boolean enabled)
  {
    wholeWordCheck.setEnabled(enabled);
  }

  private void _initUI(boolean replacing)
  {
    setLayout(new GridBagLayout());
    setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createTitledBorder(MfsArb.getString(19)),
      BorderFactory.createEmptyBorder(0, 8, 8, 8)));
    ResourceUtils.resButton(caseSensitiveCheck, MfsArb.getString(20));
    ResourceUtils.resButton(wholeWordCheck, MfsArb.getString(21));
    ResourceUtils.resButton(recursiveCheck, MfsArb.getString(23));
    ResourceUtils.resButton(treatJarAsDirCheck, MfsArb.getString(24));
    ResourceUtils.resButton(firstMatchOnlyCheck, MfsArb.getString(25));
    ResourceUtils.resButton(previewCheck, MfsArb.getString(26));
    ResourceUtils.resButton(oneMatchPerLineCheck, MfsArb.getString(27));
    ResourceUtils.resButton(newTabCheck, MfsArb.getString(28));
    ResourceUtils.resButton(noMatchesOnlyCheck, MfsArb.getString(29));

    // Boxes fill two columns row by row: box i goes to column i % 2, row i / 2. For finding,
    // noMatchesOnlyCheck (i = 7) lands at column 1, row 3; for replacing, previewCheck (i = 3)
    // lands at column 1, row 1. Each box gets 5 pixels above and 10 to its right.
    JCheckBox[] boxes = replacing
      ? new JCheckBox[] { caseSensitiveCheck, wholeWordCheck, recursiveCheck, previewCheck }
      : new JCheckBox[] { caseSensitiveCheck, wholeWordCheck, recursiveCheck, treatJarAsDirCheck,
                          firstMatchOnlyCheck, oneMatchPerLineCheck, newTabCheck, noMatchesOnlyCheck };
    for (int i = 0; i < boxes.length; i++)
    {
      add(boxes[i], gbc(i % 2, i / 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 10)));
    }
  }
}
