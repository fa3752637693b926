/*
 * On startup this add-in tells the IDE how to show project and workspace files, adds file-type
 * filters to the file dialogs, and adds shortcuts to the current project and workspace in the URL
 * chooser. initialize runs four independent registration steps. Only the filter step checks
 * whether the IDE has a user interface; the other three always run. The shortcut provider keeps no
 * state and reads the project and workspace from whatever context it is given at each call.
 */
package oracle.jdevimpl.java;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.URLChooserShortcut;
import oracle.ide.dialogs.URLChooserShortcutProvider;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.ImageNode;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.Workspace;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.resource.DialogsArb;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.resource.ModelArb;

/**
 * Add-in to integrate Java projects with the IDE.
 */
final class JavaProjectAddin implements Addin
{
    /**
     * Each registration is separate, so reordering these calls changes nothing here, except the
     * order in which dialog filters and shortcut providers reach DialogUtil.
     */
    public void initialize()
    {
        registerProjectFileType();
        registerWorkspaceFileType();
        registerProjectURLFilters();
        registerURLChooserShortcuts();
    }

    /**
     * The label and icon given here are what the IDE shows for Project nodes.
     */
    private void registerProjectFileType()
    {
        // Register information about the .jpr file type in the IDE.
        Recognizer.registerDocumentInfo(
            Project.class,
            new DocumentInfo(ModelArb.getString(23),
                OracleIcons.getIcon("project.png")));
    }

    private void registerWorkspaceFileType()
    {
        // Register information about the Workspace file type in the IDE.

        Recognizer.registerDocumentInfo(
            Workspace.class,
            new DocumentInfo(ModelArb.getString(22),
                OracleIcons.getIcon("application.png")));
    }

    /**
     * Registers some filters to appear in the Open, etc. dialogs.
     */
    private void registerProjectURLFilters()
    {
        // Don't have a user interface? Don't bother registering anything.
        if (!Ide.getIdeArgs().getCreateUI())
            return;

        // Register filters for the ".jws", ".jpr" and ".java" extensions.

        registerFilter(ModelArb.getString(22), ".jws");
        // The .jws and .jpr filters reuse the labels that the two file-type registrations above
        // use for workspaces and projects.
        registerFilter(ModelArb.getString(23), ".jpr");
        registerFilter(ModelArb.getString(24), ".java");

        // Image files are handled by the ImageNode filter.

        DialogUtil.addURLFilter(ImageNode.getImageURLFilter());
        // The .class filter uses the same label that JavaRecognizerAddin gives to class nodes.
        registerFilter(ModelArb.getString(29), ".class");

    } // end of registerProjectURLFilters()

    /**
     * Builds a filter that matches one extension, adds it to the file dialogs and hands it back to
     * the caller.
     */
    private URLFilter registerFilter(String description, String extension)
    {
        URLFilter urlFilter = new DefaultURLFilter(description, extension);
        DialogUtil.addURLFilter(urlFilter);
        return urlFilter;
    }

    private void registerURLChooserShortcuts()
    {
        DialogUtil.addURLChooserShortcutProvider(
            new URLChooserShortcutProvider()
            {
                // Builds a new list on every call, so the shortcuts always follow the current
                // context; a null context yields an empty list.
                public Collection<URLChooserShortcut> createShortcuts(Context context)
                {
                    Collection<URLChooserShortcut> shortcuts = new ArrayList<URLChooserShortcut>();

                    // Each step of the chain checks for null, so a missing project or a project
                    // without a URL just leaves out the project shortcut.
                    Node project = (context != null) ? context.getProject() : null;
                    URL projectURL = (project != null) ? project.getURL() : null;
                    if (projectURL != null)
                    {
                        shortcuts.add(new URLChooserShortcut(
                                OracleIcons.getIcon("header/project.png"),
                                DialogsArb.getString(17),
                                projectURL));
                    }

                    Node workspace = (context != null) ? context.getWorkspace() : null;
                    URL workspaceURL = (workspace != null) ? workspace.getURL() : null;
                    if (workspaceURL != null)
                    {
                        // Skip the workspace shortcut when it shares the project's directory.
                        URL workspaceParentURL = URLFileSystem.getParent(workspaceURL);
                        // If both files sit in one folder, for example /work/app.jws and
                        // /work/app.jpr both under /work, the workspace shortcut is skipped and
                        // only the project one is added. With no project URL, the workspace
                        // shortcut is always added.
                        URL projectParentURL = (projectURL != null) ? URLFileSystem.getParent(projectURL) : null;
                        if ((projectParentURL == null)
                                || !URLFileSystem.equals(workspaceParentURL, projectParentURL))
                        {
                            shortcuts.add(new URLChooserShortcut(
                                    OracleIcons.getIcon("header/application.png"),
                                    DialogsArb.getString(18),
                                    workspaceURL));
                        }
                    }

                    // The list may be empty but is never null, and a project shortcut always comes
                    // before a workspace one.
                    return shortcuts;
                }
            });
    }
}
