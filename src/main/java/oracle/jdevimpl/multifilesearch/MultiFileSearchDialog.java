/*
 * Shows the multi-file search or replace form in a resizable dialog and writes the user's choices
 * back into the MultiFileSearchInfo passed to the constructor. The panel and the save step share
 * one Namespace that holds the info object and its pattern filters. onEntry loads the values into
 * the panel before the dialog runs. When the dialog tries to close, a vetoable-change listener
 * calls saveData, which runs onExit and, if regular expressions are on, compiles the search text.
 * A failure vetoes the close and keeps the dialog open. The static helpers keep combo-box
 * histories, with the current text first and no repeats.
 */
package oracle.jdevimpl.multifilesearch;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.Ide;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdevimpl.model.WorkingSetsEditor;

/**
 * Multi-source search dialog.
 *
 */
public final class MultiFileSearchDialog extends JPanel {

    /**
     * Same object that the constructor stores in the namespace; saveData reads it back through the
     * namespace key, not through this field.
     */
    private MultiFileSearchInfo multiFileSearchInfo;
    private Namespace _namespace;
    /**
     * Namespace key for the MultiFileSearchInfo; the panel gets the namespace through
     * TraversableContext and saveData looks the info up under this key.
     */
    static String MULTIFILESEARCHINFO =
        "oracle.jdevimpl.multifilesearch.MultiFileSearchInfo";
    /**
     * Holds the result of WizardLauncher.runDialog; it stays false if any exception is caught in
     * the constructor before that call returns.
     */
    public boolean ok = false;

    public MultiFileSearchDialog(MultiFileSearchInfo mfsi) {
        multiFileSearchInfo = mfsi;

        try {
            setLayout(new BorderLayout());

            MultiFileSearchPanel mfsPanel = new MultiFileSearchPanel();

            add(mfsPanel, BorderLayout.CENTER);

            // The namespace is filled before onEntry so the panel can read both the info object
            // and the pattern filters from it.
            _namespace = new Namespace();
            _namespace.put(MULTIFILESEARCHINFO, mfsi);
            WorkingSetsEditor.setPatternFilters(_namespace,
                                                mfsi.getPatternFilters());

            // Loads the info's current values into the panel before the dialog is built.
            mfsPanel.onEntry(new TraversableContext(_namespace, 1));

            if (mfsi.isReplacing()) {
                HelpUtils.setHelpID(this, "f1_idedreplacefiles_html");
            } else {
                HelpUtils.setHelpID(this, "f1_idedsearchfiles_html");
            }

            // Run the dialog
            JEWTDialog dlg = null;

            // Vetoing the change keeps the dialog open, so the user can correct input that onExit
            // or pattern compilation rejected.
            VetoableChangeListener changeListener =
                new VetoableChangeListener() {
                    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
                        // When "closed" changes to false, reload the data
                        // back into the mfsPanel instead of saving it.
                        if (evt.getPropertyName().equals("closed") &&
                            (Boolean) evt.getNewValue() == Boolean.FALSE) {
                            mfsPanel.onEntry(new TraversableContext(_namespace, 1));
                            return;
                        }
                        // Every other vetoable change runs saveData; a false result is turned into
                        // a PropertyVetoException, which cancels the change.
                        if (!saveData(mfsPanel))
                            throw new PropertyVetoException(null, null);
                    }
                };

            try {
                String title =
                    multiFileSearchInfo.isReplacing() ? MfsArb.getString(53) :
                    MfsArb.getString(0);
                dlg =
 OnePageWizardDialogFactory.createJEWTDialog(this, mfsPanel.getDefaultFocusComponent(),
                                             title,
                                             7);
                dlg.setResizable(true);

                // Replace mode gets a taller minimum height, 540 instead of 500, at the same width
                // of 600.
                if (multiFileSearchInfo.isReplacing())
                    dlg.setMinimumSize(600, 540);
                else
                    dlg.setMinimumSize(600, 500);
                dlg.setCenterOver(Ide.getMainWindow());
                dlg.pack();

                // Added after pack and before runDialog so it sees the changes made while the
                // dialog runs.
                dlg.addVetoableChangeListener(changeListener);

                ok = WizardLauncher.runDialog(dlg);
            } finally {
                // Done in finally so the listener is detached even if runDialog throws.
                dlg.removeVetoableChangeListener(changeListener);
            }
            dlg = null;
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a caller learns of failure only through ok.
            e.printStackTrace();
        }
    }

    /**
     * Items must be Strings, because the cast throws ClassCastException otherwise; a null
     * selection gives "".
     */
    static String getComboBoxText(JComboBox cb) {
        Object obj = cb.getSelectedItem();

        if (obj == null)
            return "";
        return (String) obj;
    }

    /**
     * Replaces all items and skips null entries; for example, {"a", null, "b"} leaves items a and
     * b, with a selected.
     */
    static void populateComboBox(JComboBox cb, String[] strings) {
        if (cb != null) {
            cb.removeAllItems();
            if (strings != null && strings.length > 0) {
                for (int i = 0; i < strings.length; i++)
                    if (strings[i] != null)
                        cb.addItem(strings[i]);
                cb.setSelectedItem(strings[0]);
            }
        }
    }

    /**
     * Needs a DefaultComboBoxModel. An existing entry is only selected and keeps its place; a new
     * one is inserted at index 0 and selected.
     */
    static void addStringToComboBox(JComboBox cb, String string) {
        DefaultComboBoxModel cbModel = (DefaultComboBoxModel) cb.getModel();

        int position = cbModel.getIndexOf(string);
        if (position > -1) {
            cb.setSelectedIndex(position);
        } else {
            cb.insertItemAt(string, 0);
            cb.setSelectedItem(string);
        }
    }

    static void removeStringFromComboBox(JComboBox cb, String string) {
        DefaultComboBoxModel cbModel = (DefaultComboBoxModel) cb.getModel();

        int numItems = cbModel.getSize();
        // Walks backwards so that removing an entry does not shift the indices still to be
        // visited; every equal entry is removed.
        for (int i = numItems - 1; i >= 0; i--) {
            String itemString = (String) cbModel.getElementAt(i);
            if (string.equals(itemString))
                cbModel.removeElementAt(i);
        }
    }

    /**
     * Builds the saved history with the current text first, then the other items in their order.
     * For example, items {b, a, c} with text "a" give {a, b, c}, and text "x" gives {x, b, a, c}.
     */
    static String[] retrieveComboBox(JComboBox cb) {
        //If the text already is one of the items, don't add it twice
        String str = getComboBoxText(cb);

        int cnt = cb.getItemCount();
        boolean dup = false;

        for (int i = 0; !dup && i < cnt; i++) {
            if (str.equals((String) cb.getItemAt(i))) {
                dup = true;
            }
        }
        // One extra slot only when the current text is not already an item.
        String[] strings = new String[cnt + (dup ? 0 : 1)];

        int j = 0;

        strings[j++] = str;
        for (int i = 0; i < cnt; i++) {
            String s = (String) cb.getItemAt(i);
            if (!str.equals(s))
                strings[j++] = s;
        }
        return strings;
    }

    /**
     * True when nothing is selected, since getComboBoxText then returns "", or when the selected
     * text is empty.
     */
    static boolean isComboboxEmpty(JComboBox cb) {
        String str = getComboBoxText(cb);
        if (str.length() <= 0)
            return true;
        return false;
    }

    /**
     * Returns false to veto the close. onExit copies the panel's values into the namespace's info;
     * a TraversalException shows its own message instead.
     */
    private boolean saveData(MultiFileSearchPanel mfsPanel) {

        try {
            mfsPanel.onExit(new TraversableContext(_namespace, 1));
        } catch (TraversalException ex) {
            ex.showMessageDialog(this);

            return false;
        }

        MultiFileSearchInfo mfsi =
            (MultiFileSearchInfo) _namespace.get(MULTIFILESEARCHINFO);

        if (mfsi.isRegExpEnabled()) {
            // The typed search text is compiled. A failure shows its own error dialog and keeps the
            // search dialog open.
            String pattern = mfsi.getSelectedSearchText();
            try {
                MultiFileSearch.compilePattern(pattern,
                                         mfsi.isCaseSensitive());
            } catch (Throwable t) {
                // The error panel shows the pattern and the compiler's message, and it carries its
                // own help topic.
                JPanel panel = new JPanel();
                HelpSystem.getHelpSystem().registerTopic(panel,
                                                         "f1_idedregularexpressionsyntaxerror_html");
                MultiLineLabel label =
                    new MultiLineLabel(WordWrapper.getTextWrapper(), null);
                label.setText(MfsArb.format(34,
                                            pattern, t.getMessage()));
                panel.setLayout(new BorderLayout());
                panel.add(label, BorderLayout.CENTER);
                JEWTDialog errdlg =
 OnePageWizardDialogFactory.createJEWTDialog(panel, panel,
                                             MfsArb.getString(5),
                                             5);
                errdlg.setResizable(true);
                errdlg.pack();
                WizardLauncher.runDialog(errdlg);
                return false; // false to stay in the dialog
            }
        }

        // Reached when onExit succeeded and either regular expressions are off or the pattern
        // compiled; the close then goes ahead.
        return true;
    }
}
