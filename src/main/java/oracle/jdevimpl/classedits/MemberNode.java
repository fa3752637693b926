package oracle.jdevimpl.classedits;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.jdeveloper.tree.TreeMouseClickHandler;

/**
 * Extends {@link DefaultMutableTreeNode} by adding the functionality to handle
 * selection state. This controls the state of associated check box
 * (see {@link MemberNodeRenderer}).
 */
class MemberNode extends DefaultMutableTreeNode implements TreeMouseClickHandler
{
    private final JavaMember _member;
    
    private final String _signature;
    
    private boolean _selected;
    
    
     /**
      * 
      * @param member
      *        the source member associated with this node
      * @param signature 
      *        a human-readable member signature used for display purposes
      */
    MemberNode(JavaMember member, String signature)
    {
        // Nodes start selected unless stated otherwise.
        this(member, signature, true);
    }
            
    MemberNode(JavaMember member, String signature, boolean isSelected)
    {
        super();
        
        _member = member;
        _signature = signature;
        _selected = isSelected;
    }
    
    JavaMember getMember()
    {
        return _member;
    }
    
    void setSelected(boolean selected)
    {
        _selected = selected;
    }
    
    boolean isSelected()
    {
        return _selected;
    }
    
    @Override
    public String toString()
    {
        return _signature;
    }
    
    /**
     * Equality and hashing use only the display signature. Two nodes for different members with
     * the same signature are therefore equal. Selection state affects neither, so toggling a node
     * keeps its hash stable.
     */
    @Override
    public int hashCode()
    {
        return _signature.hashCode();
    }
    
    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
            
        if (other == null)
            return false;
            
        if (getClass() != other.getClass())
            return false;
            
        MemberNode that = (MemberNode) other;
        
        return this._signature.equals(that._signature);
    }

    /**
     * Each click flips the check state, which the renderer reads back through isSelected().
     */
    @Override
    public void handleMouseClick()
    {
        setSelected(!isSelected());
    }
}
