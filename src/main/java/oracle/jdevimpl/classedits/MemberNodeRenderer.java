package oracle.jdevimpl.classedits;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.ide.controls.JLabeledCheckBox;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.jdevimpl.java.JavaArb;

/**
 * Tree cell renderer that displays a {@link MemberNode} as a
 * {@link JLabeledCheckBox}, distinguishing member access by icon and showing
 * the selection state of the node in the check box.
 */
class MemberNodeRenderer extends DefaultTreeCellRenderer
{
    private final ImageIcon protectedIcon, publicIcon, packageIcon;
    
    
    /**
     * The three access icons are loaded once here and shared by every cell.
     */
    MemberNodeRenderer()
    {
        super();
        
        protectedIcon = (ImageIcon) JavaArb.getIcon(61);
        publicIcon = (ImageIcon) JavaArb.getIcon(60);
        packageIcon = (ImageIcon) JavaArb.getIcon(63);
    }
    
    @Override   
    public Component getTreeCellRendererComponent(JTree tree, Object value,
      boolean isSelected, boolean expanded, boolean leaf, int row, 
      boolean cellHasFocus) 
    {
        Component c = super.getTreeCellRendererComponent(tree, value, isSelected, 
            expanded, leaf, row, cellHasFocus);
            
        // Values that are not MemberNodes keep the default label computed above.
        if (!(value instanceof MemberNode))
            return c;
            
        MemberNode node = (MemberNode) value;
        
        // A new check box is built on every call, so no state carries over between rows.
        JLabeledCheckBox checkBox = new JLabeledCheckBox();
        checkBox.checkBox.setSelected(node.isSelected());
        
        // constructors are shown with the name of their owning class
        if (node.getMember().getElementKind() == 8)
        {
            String className = node.getMember().getOwningClass().getName();
            
            checkBox.label.setText(className + node.toString());
        }
        else
        {
            checkBox.label.setText(node.toString());   
        }
        
        checkBox.label.setHasFocus(cellHasFocus);
        checkBox.label.setSelected(isSelected);
        
        JavaMember m = node.getMember();
        
        ImageIcon icon;
        
        // Any member that is neither public nor protected, private included, gets the package
        // icon.
        if (m.isPublic())
            icon = publicIcon;
        else if (m.isProtected())
            icon = protectedIcon;
        else
            icon = packageIcon;
        
        checkBox.label.setIcon(icon);
        
        boolean enabled = tree.isEnabled();
        
        checkBox.label.setEnabled(enabled);
        checkBox.setEnabled(enabled);
        
        // expose the label text as the accessible name
        checkBox.getAccessibleContext().setAccessibleName(checkBox.label.getText());
        
        // report the check state of the focused cell to assistive technologies
        if (cellHasFocus)
        {
            // CHECKED is passed as the new value when checked and as the old value when not, so
            // assistive technologies announce the right state. This event fires on every render of
            // the focused cell, not only when the state changes.
            boolean checked = node.isSelected();
        
            checkBox.getAccessibleContext().firePropertyChange( 
                AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                (checked ?  null : AccessibleState.CHECKED), 
                (checked ? AccessibleState.CHECKED : null));
        }
            
        return checkBox;
    }  
}
