/*
 * Lays out a dialog banner: a bold title label above a description label. Both labels stay empty
 * until their setters give them text, and the setters can be called in any order.
 */
package oracle.jdeveloper.dialogs;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The banner at the top of a dialog: a title in bold over a description.
 */
public class JDevDialogHeader extends JPanel
{
    private final JLabel title = new JLabel();
    private final JLabel description = new JLabel();

    public JDevDialogHeader()
    {
        super(new BorderLayout(0, 4));
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // Bold is derived from the label's own font, so its family and size are kept.
        title.setFont(title.getFont().deriveFont(Font.BOLD));
        add(title, BorderLayout.NORTH);
        add(description, BorderLayout.CENTER);
    }

    public void setHeaderTitle(String text)
    {
        title.setText(text);
    }

    public void setHeaderDescription(String text)
    {
        description.setText(text);
    }
}
