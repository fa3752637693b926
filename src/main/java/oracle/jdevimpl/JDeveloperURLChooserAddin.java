/*
 * Adds a shortcut to the IDE work directory in URL chooser dialogs. initialize registers one
 * provider with DialogUtil, and each call to the provider's createShortcuts returns either one
 * shortcut or none.
 */
package oracle.jdevimpl;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.URLChooserShortcut;
import oracle.ide.dialogs.URLChooserShortcutProvider;
import oracle.ide.extension.RegisteredByExtension;
import oracle.ide.net.URLFactory;
import oracle.ide.resource.DialogsArb;
import oracle.javatools.icons.OracleIcons;

/**
 * Automatically adds a shortcut to file chooser dialogs in JDeveloper
 * which points to the Ide.getWorkDirectory().
 */
@RegisteredByExtension("oracle.jdeveloper")
final class JDeveloperURLChooserAddin implements Addin {
    
    public void initialize() {
        DialogUtil.addURLChooserShortcutProvider( 
                new URLChooserShortcutProvider() {                    
                    public Collection<URLChooserShortcut> createShortcuts(
                            Context context) {
                        // The context argument is not used. The work directory is read on every
                        // call, so the shortcut follows its current value.
                        String workArea = Ide.getWorkDirectory();
                        
                        // With no work directory the provider returns an empty set rather than a
                        // shortcut with a null path.
                        if (workArea != null) {
                            // show a shortcut to the work area
                            URLChooserShortcut shortcut;
                            shortcut = new URLChooserShortcut(
                                    OracleIcons.getIcon(
                                            "header/person.png"), 
                                    DialogsArb.getString(20),
                                    URLFactory.newDirURL(workArea));
                            
                            // Returns an immutable one-element set holding the single shortcut.
                            return Collections.singleton(shortcut);
                        }
                        
                        return Collections.emptySet();
                    }
                });
    }
}
