/*
 * Sets the product user agent extras to the edition name and the active role's name, such as "J2EE
 * Edition: " followed by the role name. Nothing is set when the role manager reports NO_ROLE.
 */
package oracle.jdevimpl;

import oracle.ide.Addin;
import oracle.ide.ExtensionRegistry;
import oracle.ide.ProductInformation;
import oracle.ide.extension.Role;
import oracle.ide.extension.RoleManager;

/**
 * Adds the edition name and the active role to the product's user agent.
 */
final class JDeveloperUserAgentAddin implements Addin {
    public void initialize() {
        Role role = getActiveRole();
        if (role == RoleManager.NO_ROLE) {
            return;
        }
        String editionName = getEditionName();
        ProductInformation info = ProductInformation.getProductInformation();
        info.setUserAgentExtras(editionName + ": " + role.getName());
    }    

    private Role getActiveRole() {
        RoleManager roleManager = ExtensionRegistry.getExtensionRegistry().getRoleManager();
        return roleManager.getActiveRole();
    }
    
    private String getEditionName() {
        // Editions are checked in order, Studio before J2EE, and each is matched by either of two
        // extension IDs. Extensions count even when they are not loaded.
        if ((ExtensionRegistry.getExtensionRegistry().findExtensionEvenIfNotLoaded(
                "oracle.studio") != null) || 
                (ExtensionRegistry.getExtensionRegistry().findExtensionEvenIfNotLoaded(
                "Studio") != null)) {
            return "Studio Edition";
        } else if ((ExtensionRegistry.getExtensionRegistry().findExtensionEvenIfNotLoaded(
                "oracle.j2ee") != null) || 
                (ExtensionRegistry.getExtensionRegistry().findExtensionEvenIfNotLoaded(
                "J2EE") != null)) {
            return "J2EE Edition";
        }
        
        // Fallback when neither the Studio nor the J2EE extensions are found.
        return "Java Edition";
    }
}
