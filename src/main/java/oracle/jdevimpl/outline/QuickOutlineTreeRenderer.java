/*
 * Draws each outline row with the name from its TreeUserObject and an icon picked by the element's
 * kind number. For a few kinds the icon also gets an access marker beside it, with static, final
 * or abstract overlays on that marker.
 */
package oracle.jdevimpl.outline;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Modifier;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.javatools.icons.OracleIcons;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.explorer.OverlayedIcon;
import oracle.jdevimpl.java.explorer.SideBySideIcon;

class QuickOutlineTreeRenderer
  extends DefaultTreeCellRenderer implements JavaConstants {
  public QuickOutlineTreeRenderer() {
    super();
  }

  public void addPropertyChangeListener(String propertyName,
                                        PropertyChangeListener listener) {
    super.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Nodes that do not hold a TreeUserObject keep the default renderer's text and icon.
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                                                boolean expanded,
                                                boolean leaf, int row,
                                                boolean hasFocus) {
    JLabel label =
      (JLabel)super.getTreeCellRendererComponent(tree, value, sel, expanded,
                                                 leaf, row, hasFocus);

    DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
    if (node.getUserObject() instanceof QuickOutlineModelHelper.TreeUserObject) {
      QuickOutlineModelHelper.TreeUserObject obj = (QuickOutlineModelHelper.TreeUserObject)node.getUserObject();
      setText(obj.getName());
      // getIcon can return null, which leaves the row without an icon.
      label.setIcon(getIcon(obj.getValue()));
    }
    return label;

 }

  /**
   * Kinds 4 and 8 get a constructor or method icon, kinds 3 and 10 an interface or class icon, and
   * kinds 5, 7, 14 and 16 a field icon. Kind 9, and kind 1 named "*", return a package icon at
   * once, without markers. Any other kind throws, so an unexpected kind from the tree breaks
   * painting.
   */
  public Icon getIcon(JavaElement item) {
    Icon itemIcon = null;

    int type = item.getElementKind();
    switch (type) {
      case 8:
      case 4:{
        if (item instanceof JavaMethod && ((JavaMethod) item).isConstructor() ) {
          itemIcon = OracleIcons.getIcon("constructor.png");
          break;
        }
        itemIcon = OracleIcons.getIcon("method.png");
        break;
      }
      case 3:
      case 10: {
        // Kinds 3 and 10 must be JavaType instances, or this cast fails.
        JavaType t = (JavaType)item;
        itemIcon = t.isInterface() ? OracleIcons.getIcon("interface.png"): OracleIcons.getIcon("class.png");
        break;
      }
      case 5:
      case 7:
      case 14:
      case 16:
        itemIcon = OracleIcons.getIcon("field.png");
        break;
      case 9:
        return OracleIcons.getIcon("package.png");
      case 15:
        return null;
      case 1:
        if (! "*".equals(((JavaHasName)item).getName())) {
          return null;
        }
        return OracleIcons.getIcon("package.png");
      default:
       throw new RuntimeException("Not an item type" + type);
    }
    /*
     * modifier tweaking code for access modifiers and static
     */
    if (           (type == 3) || 
                   (type == 4) || 
                   (type == 8) || 
                   (type == 5)) {
      int modifiers = item.getModifiers();
      Icon accessIcon;
      if (Modifier.isPublic(modifiers))
        accessIcon = JavaArb.getIcon(60);
      else if (Modifier.isProtected(modifiers))
        accessIcon = JavaArb.getIcon(61);
      else if (Modifier.isPrivate(modifiers))
        accessIcon = JavaArb.getIcon(62);
      else
        accessIcon = JavaArb.getIcon(63);
      if (Modifier.isStatic(modifiers)) {
        Icon staticIcon = JavaArb.getIcon(64);
        accessIcon = new OverlayedIcon(staticIcon, accessIcon);
      }
      if (Modifier.isFinal(modifiers)) {
        Icon finalIcon = JavaArb.getIcon(65);
        accessIcon = new OverlayedIcon(finalIcon, accessIcon);
      } else if (Modifier.isAbstract(modifiers)) {
        Icon abstractIcon = JavaArb.getIcon(66);
        accessIcon = new OverlayedIcon(abstractIcon, accessIcon);
        }
      itemIcon = new SideBySideIcon(itemIcon, accessIcon, 1);
      }
    return itemIcon;
  }
}
