/*
 * Manages the list of directories that application templates are read from, and opens the dialog
 * for editing templates. The constructor records the single instance that getInstance returns, and
 * a second construction throws. The directory list lives in the options object and is written to
 * the client settings under a fixed key when the IDE shuts down. getDataNodes returns one node
 * built with no directory, followed by one node per configured directory. addTemplate appends an
 * application template to a node built with no directory and saves it. The menu specification is
 * built on the first request and reused after that.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.config.ClientSetting;
import oracle.ide.exception.SingletonClassException;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.MenuSpec;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.resource.CommandArb;

@Deprecated
public final class ManageApplicationTemplatesAddin extends Wizard
    implements Addin, ShutdownHook {
    private static final String DIALOG_TITLE =
        CommandArb.getString(26);
    private static final String MENU_LABEL =
        CommandArb.getString(49);
    private static final Icon MENU_ICON =
        CommandArb.getIcon(50);
    private static final String SETTINGS_KEY = "ApplicationTemplateOptions";
    /**
     * Set by the constructor; stays null until the first instance is created.
     */
    private static ManageApplicationTemplatesAddin INSTANCE = null;
    private ApplicationTemplateOptions _options;
    private MenuSpec _menuSpec;

    public ManageApplicationTemplatesAddin() throws SingletonClassException {
        super();
        // Only the first constructed object becomes INSTANCE, so any later construction fails here
        // instead of replacing it.
        if (INSTANCE != null)
            throw new SingletonClassException(getClass().getName());
        INSTANCE = this;
    }

    public static ManageApplicationTemplatesAddin getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the entries straight from the options path, so the result reflects the last
     * setDirectoryPaths call or the restored settings.
     */
    public URL[] getDirectoryPaths() {
        URLPath entries = _options.getPath();
        return entries.getEntries();
    }

    /**
     * Replaces the whole stored path rather than appending to it. Any URL that is not a directory
     * path is dropped without notice: given one directory URL and one file URL, only the directory
     * is kept.
     */
    public void setDirectoryPaths(URL[] urls) {
        URLPath path = new URLPath();
        for (int i = 0; i < urls.length; i++) {
            URL url = urls[i];
            if (URLFileSystem.isDirectoryPath(url)) {
                path.add(url);
            }
        }
        _options.setPath(path);
    }

    /**
     * Index 0 always holds the node built with no directory. With two configured directories, the
     * result has three nodes, in the order the directories are stored.
     */
    public TemplatesXMLDataNode[] getDataNodes() {
        Collection nodes = new ArrayList();
        TemplatesXMLDataNode defaultDataNode = new TemplatesXMLDataNode();
        nodes.add(defaultDataNode);
        URL[] paths = getDirectoryPaths();
        for (int i = 0; i < paths.length; i++) {
            URL path = paths[i];
            TemplatesXMLDataNode dataNode = new TemplatesXMLDataNode(path);
            nodes.add(dataNode);
        }
        TemplatesXMLDataNode[] dataNodes =
            (TemplatesXMLDataNode[])nodes.toArray(new TemplatesXMLDataNode[nodes.size()]);
        return dataNodes;
    }

    public boolean addTemplate(ApplicationData appData) {
        // The node is freshly built here rather than taken from getDataNodes. templates.add
        // returns false when an entry with the same name, or an equal entry, already exists, and
        // then nothing is saved.
        TemplatesXMLDataNode dataNode = new TemplatesXMLDataNode();
        TemplatesData templates = dataNode.getTemplatesData();
        boolean ret = templates.add(appData);
        if (ret) {
            try {
                dataNode.markDirty(true);
                dataNode.save();
            } catch (IOException ex) {
                // A failed save reports false, but the template has already been added to this
                // node's in-memory data.
                ret = false;
            }
        }
        return ret;
    }
    // <implements name="Addin">

    /**
     * Required by interface 'Addin'. This is an empty wizard so this method
     * does nothing.
     */
    public void initialize() {
    }
    // </implements>

    // <implements name="ShutdownHook">

    /**
     * Required by interface 'ShutdownHook'. A return value of true, indicating
     * that it's ok to shutdown.
     * @return  true
     */
    public boolean canShutdown() {
        return true;
    }

    /**
     * Required by interface 'ShutdownHook'.
     */
    public void shutdown() {
        // Persist any state necessary for this extension
        ClientSetting settings = ClientSetting.findOrCreate("oracle.jdeveloper");
        // The options are stored under SETTINGS_KEY in the "oracle.jdeveloper" client settings, so
        // the directory list is kept past this session.
        settings.putData(SETTINGS_KEY, _options);
    }
    // </implements>

    // <implements name="Wizard">

    /**
     * Required by interface 'Wizard'.
     * @return  String
     */
    public String getShortLabel() {
        return DIALOG_TITLE;
    }

    /**
     * Required by interface 'Wizard'.
     * @param context  - command context
     * @return  true
     */
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public boolean invoke(Context context) {
        // The dialog's result is returned unchanged as the result of invoke.
        return EditTemplatesDialog.showDialog();
    }
    // </implements>

    // <implements name="WizardImpl">

    public Icon getIcon() {
        return MENU_ICON;
    }

    public MenuSpec getMenuSpecification() {
        // Built once and cached. The mnemonic marker is stripped from the label, and its key code
        // is read from the unstripped label. A key code of 0 means there is no mnemonic, so null
        // is passed in its place.
        if (_menuSpec == null) {
            String wizardMenuLabel = MENU_LABEL;
            String menuLabel = StringUtils.stripMnemonic(wizardMenuLabel);
            int mn =  StringUtils.getMnemonicKeyCode(wizardMenuLabel);
            Icon icon = getIcon();
            _menuSpec = new MenuSpec(menuLabel, (mn != 0) ? new Integer(mn) : null,
                                     icon);
        }
        return _menuSpec;
    }
    // </implements>
}
