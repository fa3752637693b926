/*
 * Supplies the settings to migrate for the extension with ID "oracle.jdeveloper": a fixed list of
 * setting keys and that ID, both returned from protected methods for the ExtensionMigrator
 * machinery. The keys are mostly literal names, with two taken from constants on the XML editor
 * and schema option classes.
 */
package oracle.jdevimpl;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLEditorOptions;
import oracle.bali.xml.addin.schema.SchemaOptions;
import oracle.ide.migration.ExtensionMigrator;

/**
 * Migrates settings for the JDeveloper extension. See ExtensionMigrator
 * for more information.
 */
public class JDeveloperMigrator extends ExtensionMigrator {
    /**
     * Builds a new list on each call, so a caller that changes the returned list does not affect
     * later calls. It holds 55 entries, one per add below. Each key must match its stored settings
     * name exactly, including case and separators, or that setting is not found.
     */
    protected List getSettingKeys() {
        ArrayList keys = new ArrayList();
        keys.add("AntOptions");
        keys.add("audit-preferences");
        keys.add("BookmarkOptions");
        keys.add("BreakpointsWindowOptions");
        keys.add("CaretOptions");
        keys.add("ClassesWindowOptions");
        keys.add("CodingStylePreferences");
        keys.add("compareOptions");
        keys.add("DataPanelOptions");
        keys.add("DebugWindowOptions");
        keys.add("deployment-options");
        keys.add("DisplayOptions");
        keys.add("document-extensions-options");
        keys.add("DUPLICATE_CLASS_DEFAULTS");
        keys.add("EditorOptions");
        keys.add("PREF_EXTRACT_INTERFACE");
        keys.add("FIND_CLASS_DLG_DEFAULTS");
        keys.add("FindOptions");
        keys.add("FontSizeOptions");
        keys.add("HeapWindowOptions");
        keys.add("InsightOptions");
        keys.add("InspectorWindowOptions");
        keys.add("INTRODUCE_FIELD_PREFS");
        keys.add("INTRODUCE_VARIABLE_PREFS");
        keys.add("INTRODUCE_PARAMETER_PREFS");
        keys.add("JavaExplorerOptions");
        keys.add("JavaImportOptions");
        keys.add("JavaInsightOptions");
        keys.add("JavaEditingOptions");
        keys.add("JavaUnderlinesOptions");
        keys.add("JavaCodeFoldingOptions");
        keys.add("JavadocSettings");
        keys.add("LibraryManagerOptions");
        keys.add("LocalsWindowOptions");
        keys.add("MonitorsWindowOptions");
        keys.add("MOVE_CLASSES_PREF");
        keys.add("PrintingHTMLOptions");
        keys.add("PrintingOptions");
        keys.add("REFACTORING_PREF_FLAGS");
        keys.add("RENAME_CLASS_DEFAULTS");
        keys.add("RENAME_FIELD_DEFAULTS");
        keys.add("RENAME_METHOD_DEFAULTS");
        keys.add("RENAME_PACKAGE_DEFAULTS");
        keys.add("RENAME_VARIABLE_DEFAULTS");
        // Read from the SchemaOptions constant rather than a literal, so this key follows whatever
        // name that class defines.
        keys.add(SchemaOptions.KEY_SETTINGS);
        keys.add("SmartWindowOptions");
        keys.add("StackWindowOptions");
        keys.add("SyntaxColorsOptions");
        // This key is a fully qualified class name rather than a short name like its neighbours.
        keys.add("oracle.ideimpl.ceditor.template.options.TemplateOptions");
        keys.add("ThreadsWindowOptions");
        keys.add("ToDoOptions");
        keys.add("UIEditorOptions");
        keys.add("UndoOptions");
        keys.add("WatchWindowOptions");
        keys.add(XMLEditorOptions.KEY_SETTINGS);
        
        return keys;
    }

    protected String getExtensionID() {
        return "oracle.jdeveloper";
    }
}
