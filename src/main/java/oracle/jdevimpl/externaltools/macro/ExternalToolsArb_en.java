/*
 * English-suffixed variant of the external-tool macro bundle, with the same 42 name and
 * description strings at the same indices. It only supplies its array through getContents. Unlike
 * the base bundle it loads nothing and has no static getters, so reads go through the instance
 * methods inherited from ArrayResourceBundle. Its constants repeat the base class's values and
 * must stay identical for an index to mean the same entry in both.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The _en suffix follows the ResourceBundle naming scheme for an English-locale variant of
 * ExternalToolsArb.
 */
public final class ExternalToolsArb_en extends ArrayResourceBundle {

  /**
   * As in the base bundle, pair k sits at 2k and 2k+1; JAVAPATH_NAME at 0 is "Java Path".
   */
  public static final int JAVAPATH_NAME = 0;

  public static final int JAVAPATH_DESCRIPTION = 1;

  public static final int PROJECTBASENAME_NAME = 2;

  public static final int PROJECTBASENAME_DESCRIPTION = 3;

  public static final int PROJECTCLASSPATH_NAME = 4;

  public static final int PROJECTCLASSPATH_DESCRIPTION = 5;

  public static final int PROJECTDIRECTORY_NAME = 6;

  public static final int PROJECTDIRECTORY_DESCRIPTION = 7;

  public static final int PROJECTDIRECTORYNAME_NAME = 8;

  public static final int PROJECTDIRECTORYNAME_DESCRIPTION = 9;

  public static final int PROJECTDOCPATH_NAME = 10;

  public static final int PROJECTDOCPATH_DESCRIPTION = 11;

  public static final int PROJECTHTMLROOT_NAME = 12;

  public static final int PROJECTHTMLROOT_DESCRIPTION = 13;

  /**
   * k = 7: "Project First Source Path Entry" at 14 and its description at 15.
   */
  public static final int PROJECTFIRSTSOURCEPATHENTRY_NAME = 14;

  public static final int PROJECTFIRSTSOURCEPATHENTRY_DESCRIPTION = 15;

  public static final int PROJECTNAME_NAME = 16;

  public static final int PROJECTNAME_DESCRIPTION = 17;

  public static final int PROJECTOUTPUTDIRECTORY_NAME = 18;

  public static final int PROJECTOUTPUTDIRECTORY_DESCRIPTION = 19;

  public static final int PROJECTPATH_NAME = 20;

  public static final int PROJECTPATH_DESCRIPTION = 21;

  public static final int PROJECTSOURCEPATH_NAME = 22;

  public static final int PROJECTSOURCEPATH_DESCRIPTION = 23;

  public static final int TARGETCLASS_NAME = 24;

  public static final int TARGETCLASS_DESCRIPTION = 25;

  public static final int TARGETEXTENSION_NAME = 26;

  public static final int TARGETEXTENSION_DESCRIPTION = 27;

  /**
   * k = 14: "Target Directory" at 28 and its description at 29.
   */
  public static final int TARGETDIRECTORY_NAME = 28;

  public static final int TARGETDIRECTORY_DESCRIPTION = 29;

  public static final int TARGETNAME_NAME = 30;

  public static final int TARGETNAME_DESCRIPTION = 31;

  public static final int TARGETPACKAGE_NAME = 32;

  public static final int TARGETPACKAGE_DESCRIPTION = 33;

  public static final int TARGETPATH_NAME = 34;

  public static final int TARGETPATH_DESCRIPTION = 35;

  public static final int WORKSPACEDIRECTORY_NAME = 36;

  public static final int WORKSPACEDIRECTORY_DESCRIPTION = 37;

  public static final int WORKSPACENAME_NAME = 38;

  public static final int WORKSPACENAME_DESCRIPTION = 39;

  /**
   * The last pair, at 40 and 41; the array has 42 entries, so no valid index here exceeds 41.
   */
  public static final int WORKSPACEPATH_NAME = 40;

  public static final int WORKSPACEPATH_DESCRIPTION = 41;

  /**
   * Returns this class's own array, so lookups on an instance of it read only these strings.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Same order and text as the base array. Changing one without the other, or reordering either,
   * makes the two bundles disagree for the same index.
   */
  private static final Object[] contents = {
                              "Java Path", //NOI18N
    "The path of the Java SE SDK installation in use by the current project.", //NOI18N
                              "Project Base Name", //NOI18N
    "The base name of the project (without suffix).", //NOI18N
                              "Project Classpath", //NOI18N
    "The full classpath of the current project.", //NOI18N
                              "Project Directory", //NOI18N
    "The directory containing the project.", //NOI18N
                              "Project Directory Name", //NOI18N
    "The name of the directory containing the project.", //NOI18N
                              "Project Doc Path", //NOI18N
    "The full doc path of the current project.", //NOI18N
                              "Project HTML Root", //NOI18N
    "The HTML root directory of the current project.", //NOI18N
                              "Project First Source Path Entry", //NOI18N
    "The first entry in the project source path (default location for new Java files).", //NOI18N
                              "Project Name", //NOI18N
    "The filename of the current project.", //NOI18N
                              "Project Output Directory", //NOI18N
    "The output directory for the current project.", //NOI18N
                              "Project Path", //NOI18N
    "The full path of the current project.", //NOI18N
                              "Project Source Path", //NOI18N
    "The full source path of the current project.", //NOI18N
                              "Target Class", //NOI18N
    "The fully qualified class name of the compilation target class for the currently selected Java or JSP file.", //NOI18N
                              "Target Extension", //NOI18N
    "The extension the compilation target file for the currently selected file will have.", //NOI18N
                              "Target Directory", //NOI18N
    "The directory that will contain the compilation target for the currently selected file.", //NOI18N
                              "Target Name", //NOI18N
    "The file name the compilation target for the currently selected file will have.", //NOI18N
                              "Target Package", //NOI18N
    "The package the currently selected file will be compiled to.", //NOI18N
                              "Target Path", //NOI18N
    "The full path of the compilation target file for the currently selected file.", //NOI18N
                              "Workspace Directory", //NOI18N
    "The directory containing the workspace file for the current workspace.", //NOI18N
                              "Workspace Name", //NOI18N
    "The file name of the workspace file for the current workspace.", //NOI18N
                              "Workspace Path", //NOI18N
    "The full path of the workspace file for the current workspace.", //NOI18N
                            };

}
