/*
 * Holds the settings of one multi-file search or replace: histories of search, replace and
 * location texts with their current choices, scope flags, match options and file pattern filters.
 * The history getters return copies with duplicates removed, and the search history can put the
 * identifier at the editor caret first. The search object, the match limit, the pattern filters
 * and the working-set name sit in transient fields, and the getters of three of them declare
 * TransientMarker. The pattern filters are created lazily from a HashStructure, and validatePaths
 * finds the first entry of a path list that does not exist. loadBoolean reads an IDE property with
 * a fallback.
 */
package oracle.jdevimpl.multifilesearch;

import java.io.File;
import java.util.StringTokenizer;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.dialogs.filter.FileTypeIncludeFilter;
import oracle.ide.util.PatternFilters;
import oracle.ide.view.View;
import oracle.javatools.data.HashStructure;
import oracle.javatools.marshal.TransientMarker;
import oracle.javatools.util.Copyable;

public class MultiFileSearchInfo implements Copyable {
    /**
     * Not final, so changing it affects only instances created afterwards, because _maxMatches
     * copies it when an instance is built.
     */
    public static int DefaultMaxMatches = 5000;
    public static final String DATA_KEY =
        "oracle.jdevimpl.multifilesearch.MultiFileSearchOptions";
    private String _sourcePathText;
    private boolean _replacing = false;
    private String[] _searchTexts;
    private String _selectedSearchText;

    private String[] _replaceTexts;
    private String _selectedReplaceText;

    private String[] _searchLocations;
    private String _selectedSearchLocation;

    /**
     * When true, getSearchTexts puts the identifier at the editor caret at the front of the search
     * history.
     */
    private boolean _autoFillSearchText = true;
    private boolean _recursiveSearch = true;
    private boolean _treatJarAsDir = true;
    private boolean _caseSensitive = true;
    private boolean _wholeWordOnly = false;
    private boolean _regExpEnabled = false;
    private boolean _previewChange = true;
    private boolean _firstMatchOnly = false;
    private boolean _oneMatchPerLine = false;
    private boolean _noMatchesOnly = false;
    private boolean _openFilesOnly = false;
    private boolean _newTab = false;

    /**
     * Scope flags, with the current project as the default; each setter changes only its own flag,
     * so this class does not make them exclusive.
     */
    private boolean _searchAllWorkspaces = false;
    private boolean _searchCurrentWorkspace = false;
    private boolean _searchCurrentProject = true;
    private boolean _searchCurrentPackage = false;
    private boolean _searchUserDefined = false;
    private boolean _usePatternFilters;
    /**
     * Storage that backs getPatternFilters; it is created empty on first use if it was never set.
     */
    private HashStructure _patternFiltersHashStructure;
    private FileTypeIncludeFilter _fileTypeIncludeFilter;

    private transient Object _searchObject = null;
    /**
     * Starts at DefaultMaxMatches; setMaxMatches ignores values of zero or less.
     */
    private transient int _maxMatches = DefaultMaxMatches;
    private transient PatternFilters _patternFilters;
    private transient String _workingSetName;

    /**
     * Splits on File.pathSeparator and returns the first entry that fails its check. A jar path
     * must name an existing file, and any other path an existing directory. For example, on a
     * system using ':' as separator, "/src:/missing" returns "/missing" when /src is a directory.
     * It returns null when every entry passes, and also for an empty string.
     */
    String validatePaths(String paths) {
        StringTokenizer pathToken =
            new StringTokenizer(paths, File.pathSeparator);
        while (pathToken.hasMoreElements()) {
            String path = (String) pathToken.nextElement();
            JarPath jarPath = JarPath.getJarPath(path);
            if (jarPath != null) {
                File f = new File(jarPath.jarName);
                if (f.exists() && f.isFile()) {
                    continue;
                }
                return path;
            } else {
                File f = new File(path);
                if (f.exists() && f.isDirectory())
                    continue;
                return path;
            }
        }
        return null;
    }

    public String getSelectedSearchText() {
        return _selectedSearchText;
    }

    public void setSelectedSearchText(String searchText) {
        _selectedSearchText = searchText;
    }

    /**
     * The stored array is cloned because removeDups writes nulls into its argument. For example,
     * history {foo, bar} with "bar" at the caret gives {bar, foo, bar}, which becomes {bar, foo}.
     * The caret word is worked out again on every call.
     */
    public String[] getSearchTexts() {
        String def = _autoFillSearchText ? getWordAtCursor() : null;
        String[] result = _searchTexts == null?  new String[0] : _searchTexts.clone();
        if (def != null) {
            String[] new_result = new String[result.length + 1];
            System.arraycopy(result, 0, new_result, 1, result.length);
            new_result[0] = def;
            result = new_result;
        }
        return removeDups(result);
    }

    public void setSearchTexts(String[] searchTexts) {
        _searchTexts = searchTexts;
    }

    public String getSelectedReplaceText() {
        return _selectedReplaceText;
    }

    public void setSelectedReplaceText(String replaceText) {
        _selectedReplaceText = replaceText;
    }

    /**
     * Unlike the other history getters, this returns the stored array as it is, without cloning or
     * removing duplicates; null gives an empty array.
     */
    public String[] getReplaceTexts() {
        if (_replaceTexts == null)
            return new String[0];
        return _replaceTexts;
    }

    public void setReplaceTexts(String[] replaceTexts) {
        _replaceTexts = replaceTexts;
    }

    /**
     * A null path text is reported as "", so callers can tokenize it without a null check.
     */
    public String getSourcePathText() {
        return _sourcePathText == null? "" : _sourcePathText;
    }

    public void setSourcePathText(String sourcePathText) {
        _sourcePathText = sourcePathText;
    }

    public boolean isNoMatchesOnly() {
        return _noMatchesOnly;
    }

    public void setNoMatchesOnly(boolean value) {
        _noMatchesOnly = value;
    }

    public boolean isTreatJarAsDir() {
        return _treatJarAsDir;
    }

    public void setTreatJarAsDir(boolean value) {
        _treatJarAsDir = value;
    }

    public boolean isUsePatternFilters() {
        return _usePatternFilters;
    }

    public void setUsePatternFilters(boolean value) {
        _usePatternFilters = value;
    }

    public HashStructure getPatternFiltersHashStructure() {
        return _patternFiltersHashStructure;
    }

    public void setPatternFiltersHashStructure(HashStructure patternFiltersHashStructure) {
        _patternFiltersHashStructure = patternFiltersHashStructure;
    }

    public FileTypeIncludeFilter getFileTypeIncludeFilter() {
        return _fileTypeIncludeFilter;
    }

    public void setFileTypeIncludeFilter(FileTypeIncludeFilter filter) {
        _fileTypeIncludeFilter = filter;
    }

    public Object getSearchObject() throws TransientMarker {
        return _searchObject;
    }

    public void setSearchObject(Object searchObject) {
        _searchObject = searchObject;
    }

    public String getSelectedSearchLocation() {
        return _selectedSearchLocation;
    }

    public void setSelectedSearchLocation(String searchLocation) {
        _selectedSearchLocation = searchLocation;
    }

    public void setSearchLocationTexts(String[] searchLocationTexts) {
        _searchLocations = searchLocationTexts;
    }

    public String[] getSearchLocationTexts() {
        if (_searchLocations == null)
            return new String[0];
        // Cloned for the same reason as in getSearchTexts: removeDups changes the array it is
        // given.
        String[] result = _searchLocations.clone();
        return removeDups(result);
    }

    public boolean getSearchAllWorkspaces() {
        return _searchAllWorkspaces;
    }

    public void setSearchAllWorkspaces(boolean value) {
        _searchAllWorkspaces = value;
    }

    public boolean getSearchCurrentWorkspace() {
        return _searchCurrentWorkspace;
    }

    public void setSearchCurrentWorkspace(boolean value) {
        _searchCurrentWorkspace = value;
    }

    public boolean getSearchCurrentProject() {
        return _searchCurrentProject;
    }

    public void setSearchCurrentProject(boolean value) {
        _searchCurrentProject = value;
    }

    public boolean getSearchCurrentPackage() {
        return _searchCurrentPackage;
    }

    public void setSearchCurrentPackage(boolean value) {
        _searchCurrentPackage = value;
    }

    public boolean getSearchUserDefined() {
        return _searchUserDefined;
    }

    public void setSearchUserDefined(boolean value) {
        _searchUserDefined = value;
    }

    public boolean isRecursive() {
        return _recursiveSearch;
    }

    public void setRecursive(boolean value) {
        _recursiveSearch = value;
    }

    public boolean isReplacing() {
        return _replacing;
    }

    public void setReplacing(boolean replacing) {
        _replacing = replacing;
    }

    public boolean isWholeWordOnly() {
        return _wholeWordOnly;
    }

    public void setWholeWordOnly(boolean value) {
        _wholeWordOnly = value;
    }

    public boolean isCaseSensitive() {
        return _caseSensitive;
    }

    public void setCaseSensitive(boolean value) {
        _caseSensitive = value;
    }

    public void setOneMatchPerLine(boolean value) {
        _oneMatchPerLine = value;
    }

    public boolean isOneMatchPerLine() {
        return _oneMatchPerLine;
    }

    public void setOpenFilesOnly(boolean value) {
        _openFilesOnly = value;
    }

    public boolean isOpenFilesOnly() {
        return _openFilesOnly;
    }

    public void setNewTab(boolean value) {
        _newTab = value;
    }

    public boolean isNewTab() {
        return _newTab;
    }

    public boolean isPreviewChange() {
        return _previewChange;
    }

    public void setPreviewChange(boolean value) {
        _previewChange = value;
    }

    public boolean isRegExpEnabled() {
        return _regExpEnabled;
    }

    public void setRegExpEnabled(boolean value) {
        _regExpEnabled = value;
    }

    public boolean isAutoFillSearchText() {
        return _autoFillSearchText;
    }

    public void setAutoFillSearchText(boolean value) {
        _autoFillSearchText = value;
    }

    public boolean getFirstMatchOnly() {
        return _firstMatchOnly;
    }

    public void setFirstMatchOnly(boolean value) {
        _firstMatchOnly = value;
    }

    /**
     * Built once and cached, so a later setPatternFiltersHashStructure does not replace an already
     * built filter set; only setPatternFilters does that.
     */
    public PatternFilters getPatternFilters() throws TransientMarker {
        if (_patternFilters == null) {
            if (_patternFiltersHashStructure == null) {
                _patternFiltersHashStructure = HashStructure.newInstance();
            }
            _patternFilters =
                    PatternFilters.getInstance(_patternFiltersHashStructure);
            // A filter set with no entries gets the single include pattern "**", so it is never
            // returned empty.
            if (!_patternFilters.containsFilters()) {
                _patternFilters.addInclude("**");
            }
        }
        return _patternFilters;
    }

    public void setPatternFilters(PatternFilters patternFilters) {
        _patternFilters = patternFilters;
    }

    public String getWorkingSetName() throws TransientMarker {
        return _workingSetName;
    }

    public void setWorkingSetName(String name) {
        _workingSetName = name;
    }

    /**
     * Zero or negative values are ignored; for example, setMaxMatches(0) keeps the previous limit.
     */
    public void setMaxMatches(int value) {
        if (value > 0)
            _maxMatches = value;
    }

    public int getMaxMatches() throws TransientMarker {
        return _maxMatches;
    }

    public Object copyTo(Object object) {
        MultiFileSearchInfo copy;

        if (object != null) {
            copy = (MultiFileSearchInfo) object;
        } else {
            copy = new MultiFileSearchInfo();
        }
        return copy;
    }

    /**
     * Works only when the last active view is a CodeEditor and the IDE is not quitting. A
     * selection on one line is returned as it is, and a selection over several lines gives null.
     */
    private String getWordAtCursor() {
        String s = null;
        try {
            View lastActiveView = Ide.getMainWindow().getLastActiveView();
            if (lastActiveView instanceof CodeEditor && !Ide.isQuitting()) {
                CodeEditor editor = (CodeEditor) lastActiveView;
                //Select the word under the cursor if there is no selection
                int start = editor.getSelectionStart();
                int end = editor.getSelectionEnd();
                if (start != end) {
                    int nLineStart = editor.getLineFromOffset(start);
                    int nLineEnd = editor.getLineFromOffset(end);
                    if (nLineStart != nLineEnd) {
                        s = null;
                    } else {
                        s = editor.getText(start, end - start);
                    }
                } else {
                    // With no selection, the word is found by growing outward from the caret over
                    // identifier characters, within the caret's line.
                    int nLine = editor.getLineFromOffset(start);
                    int nLineStart = editor.getLineStartOffset(nLine);
                    int nLineEnd = editor.getLineEndOffset(nLine);
                    int nLineLength = nLineEnd - nLineStart;

                    // An empty line has no word, so null is returned at once.
                    if (nLineStart >= nLineEnd) {
                        return null;
                    }

                    String line =
                        editor.getText(nLineStart, nLineEnd - nLineStart);

                    // From here on, offsets are relative to the line text. For example, with "int
                    // fooBar = 1;" and the caret before B at index 7, start moves back to 4 and
                    // end moves forward to 10, which gives "fooBar".
                    start = start - nLineStart;
                    end = start;

                    // Iterate backwards...
                    while (start > 0 &&
                           (Character.isJavaIdentifierPart(line.charAt(start -
                                                                       1)) ||
                            Character.isJavaIdentifierStart(line.charAt(start -
                                                                        1))))
                        start--;

                    // Iterate forwards...
                    while (end < nLineLength &&
                           (Character.isJavaIdentifierPart(line.charAt(end)) ||
                            Character.isJavaIdentifierStart(line.charAt(end))))
                        end++;

                    //Make sure what we got isn't empty.
                    if (start != end) {
                        s = line.substring(start, end);
                    }

                }
            }

        } catch (Throwable t) {
            // Any failure while reading the editor only turns off the auto-fill, so getSearchTexts
            // still returns the stored history.
            s = null;
        }
        return s;
    }

    /**
     * Keeps the first copy of each value and keeps their order; for example, {a, b, a, c, b}
     * becomes {a, b, c}. It nulls duplicates in the array it is given. Nulls already in the input
     * are dropped only when at least one duplicate was found. Arrays shorter than two are returned
     * as they are.
     */
    private String[] removeDups(String[] strs) {
        if (strs == null || strs.length < 2)
            return strs;
        int len = strs.length;
        int nulls = 0;

        for (int i = 0; i < len; i++) {
            for (int j = i + 1; j < len; j++) {
                if (strs[i] != null && strs[j] != null) {
                    if (strs[i].equals(strs[j])) {
                        strs[j] = null;
                        nulls++;
                    }
                }
            }
        }
        if (nulls > 0) {
            String[] result = new String[len - nulls];
            int j = 0;

            for (int i = 0; i < strs.length; i++) {
                if (strs[i] != null)
                    result[j++] = strs[i];
            }
            return result;
        }
        return strs;
    }

    /**
     * A missing property gives defValue; any other value goes through Boolean.valueOf, so only
     * "true", in any case, gives true.
     */
    static boolean loadBoolean(String property, boolean defValue) {
        String p = Ide.getProperty(property);
        return p == null? defValue : Boolean.valueOf(p).booleanValue();
    }
}
