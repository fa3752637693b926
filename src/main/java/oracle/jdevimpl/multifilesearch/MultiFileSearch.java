package oracle.jdevimpl.multifilesearch;

import java.awt.Component;
import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.config.GlobalIgnoreList;
import oracle.ide.dialogs.filter.FileTypeIncludeFilter;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Reference;
import oracle.ide.model.TextNode;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.WorkingSets;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.PatternFilters;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.compiler.Helpers;
import oracle.jdeveloper.compiler.IdeStorage;
import oracle.jdeveloper.compiler.JarStorage;
import oracle.jdeveloper.refactoring.model.UsageEntry;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.DirectoryStorage;

class MultiFileSearch
{
  /**
   * Upper bound on characters read from one file, 8 * 1024 * 1024 = 8,388,608; larger files are
   * truncated by read().
   */
  public static int MaxFileSize = 1024 * 1024 * 8;

  // Objects & Values:
  // Set by the constructor
  private MatchLog    _matchLog;
  private boolean     _caseSensitive;
  private boolean     _wholeWordOnly;
  private boolean     _regExpEnabled;
  private boolean     _recursiveSearch;
  private boolean     _treatJarAsDir;
  private boolean     _replacing;
  private boolean     _firstMatchOnly;
  private boolean     _oneMatchPerLine;
  private boolean     _openFilesOnly;
  private boolean     _noMatchesOnly;
  private String      _searchText;
  private String      _searchingInDisplayString;
  private Pattern     _regExpPattern;
  private HashSet     _urlHashSet;
  private UsageModel  _usageModel;


  // Search Object can be a
  // - Workspaces
  // - Workspace
  // - Project
  // - String, package or user-defined paths
  private Object      _searchObject;

  private boolean             _usePatternFilters;
  private PatternFilters      _patternFilters;

  private FileTypeIncludeFilter      _fileTypeIncludeFilter;

  private String              _workingSetName;
  private PatternFilters      _globalIgnoreFilters;
  private Font                _font;

  // current workspace and project during search
  private Workspace           _currentWorkspace;
  private Project             _currentProject;

  private boolean             _createWorkspaceNodeInTree;
  private boolean             _createProjectNodeInTree = true;

  private List                _pairList;

  // To keep track of stores and paths that have already been searched.
  // Prevents duplicate searches of the same file/dir/store.
  private HashSet       _alreadySearchedSet;


  public MultiFileSearch(MultiFileSearchInfo info)
  {
    init(info);
  }

  private void init(MultiFileSearchInfo info)
  {
    _caseSensitive       = info.isCaseSensitive();
    _wholeWordOnly       = info.isWholeWordOnly();
    _regExpEnabled       = info.isRegExpEnabled();
    _recursiveSearch     = info.isRecursive();
    _treatJarAsDir       = info.isTreatJarAsDir();
    _openFilesOnly       = info.isOpenFilesOnly();
    _noMatchesOnly       = info.isNoMatchesOnly();

    _searchText   = info.getSelectedSearchText();
    _replacing    = info.isReplacing();

    // Replacing needs every occurrence, so first-match-only and one-match-per-line are forced off
    // whatever the dialog set.
    if(_replacing)
    {
      _firstMatchOnly = false;
      _oneMatchPerLine = false;
    }
    else
    {
      _firstMatchOnly   = info.getFirstMatchOnly();
      _oneMatchPerLine = info.isOneMatchPerLine();
      _noMatchesOnly   = info.isNoMatchesOnly();

    }

    _searchObject        = info.getSearchObject();
    _usePatternFilters   = info.isUsePatternFilters();
    _patternFilters      = info.getPatternFilters();
    _workingSetName      = info.getWorkingSetName();

    _fileTypeIncludeFilter  = info.getFileTypeIncludeFilter();

    _urlHashSet = new HashSet();

    if( info.getSearchAllWorkspaces() )
    {
      _searchingInDisplayString =
        StringUtils.stripMnemonic(MfsArb.getString(10));
    }
    else if( info.getSearchCurrentWorkspace() )
    {
      Workspace workspace = (Workspace)_searchObject;
      _searchingInDisplayString = workspace.getShortLabel();
    }
    else if( info.getSearchCurrentProject() )
    {
      Project project = (Project)_searchObject;

      if( _workingSetName != null &&
          _workingSetName.length() > 0 )
        _searchingInDisplayString = project.getShortLabel() + ":" + _workingSetName;
      else
        _searchingInDisplayString = project.getShortLabel();
    }
    else if( info.getSearchCurrentPackage() )
    {
      _searchingInDisplayString = (String)_searchObject;
    }
    else if( info.getSearchUserDefined() )
    {
      _searchingInDisplayString = info.getSelectedSearchLocation();
    }
    else if(info.isOpenFilesOnly())
    {
      _searchingInDisplayString =
        StringUtils.stripMnemonic(MfsArb.getString(14));
    }

    _globalIgnoreFilters = GlobalIgnoreList.getPatternFilters();
  }

  public void setMatchLog(MatchLog matchLog)
  {
    _matchLog   = matchLog;
  }

  public MatchLog getMatchLog()
  {
    return _matchLog;
  }

  public boolean isNoMatchesOnly()
  {
    return _noMatchesOnly;
  }

  // a "single" project search is when a specific Project is the search
  // location or the selected Workspace(s) resolve to just one Project
  public boolean isSingleProjectSearch()
  {
    boolean retval = false;

    if(_searchObject instanceof Project)
    {
      retval = true;
    }
    else if(_searchObject instanceof Workspaces ||
            _searchObject instanceof Workspace)
    {
      retval = _pairList.size() == 1;
    }

    return retval;
  }

  /**
   * For a workspace scope this reads the first pair, so it should be called only when
   * isSingleProjectSearch is true; it returns null for a String scope.
   */
  public Project getSingleProject()
  {
    Project project = null;

    if(_searchObject instanceof Project)
    {
      project = (Project)_searchObject;
    }
    else if(_searchObject instanceof Workspaces ||
            _searchObject instanceof Workspace)
    {
      WorkspaceProjectPair pair = (WorkspaceProjectPair)_pairList.get(0);
      project = pair.getProject();
    }

    return project;
  }

  public boolean isCreateWorkspaceNodeInTree()
  {
    return _createWorkspaceNodeInTree;
  }

  public boolean isCreateProjectNodeInTree()
  {
    return _createProjectNodeInTree;
  }

  private char[] read(Reader reader, String pathName) throws IOException
  {
    int     charsInBuf = 0;
    char[]  buf = null;

    do
    {
      // The buffer starts at 65536 chars and doubles each time it fills while the reader is still
      // ready. Example: a 100,000-char file fills 65536, grows to 131072, takes the remaining
      // 34,464 and stops.
      char[] newBuf = new char[Math.min(charsInBuf == 0 ? 65536 : charsInBuf * 2,
                                        MaxFileSize + 1)];
      if( buf != null )
        System.arraycopy(buf, 0, newBuf, 0, charsInBuf);

      buf = newBuf;

      int charsToRead = buf.length - charsInBuf;
      int r = reader.read(buf, buf.length - charsToRead, charsToRead);
      if( r >= 0 )
        charsInBuf += r;

      // The limit is counted in chars, not bytes. Past it the read stops and the buffer keeps only
      // the first MaxFileSize chars; the file is still searched and not skipped.
      if(charsInBuf > MaxFileSize)
      {
        final String message = MfsArb.format(50,
                                             pathName,
                                             new Integer(MaxFileSize));
        LogManager.getLogManager().getMsgPage().log(message);
        charsInBuf = MaxFileSize;
        break;
      }
    }
    while( charsInBuf == buf.length && reader.ready() );

    // Trim to the exact length, so buf.length is the text length for the search methods that
    // follow.
    if( charsInBuf < buf.length )
    {
      char[] newBuf = new char[charsInBuf];
      System.arraycopy(buf, 0, newBuf, 0, charsInBuf);
      buf = newBuf;
    }

    return buf;
  }

  /**
   * c2 is a pattern character, expected to be uppercased already when the search is
   * case-insensitive.
   */
  private boolean matchChar(char c1, char c2)
  {
    return c1 == c2
    || !_caseSensitive && Character.toUpperCase(c1) == c2;
  }

  /**
   * Returns the 1-based line of idx by counting '\n' before it. Example: in "a\nb\nc", idx 4 is
   * line 3.
   */
  private int getLineNo(char[] buf, int idx)
  {
    // Get closest line number
    int lineno = 1;
    while (idx > 0)
    {
      idx--;
      if (buf[idx] == '\n')
        lineno++;
    }
    return lineno;
  }

  private void searchCharArray(char[] buf, Storage store)
  {
    // Get the match using a RegExp
    int countMatches = 0;
    try
    {
      String    str = new String(buf);

      // Get a Matcher based on the target str and the
      // regExpPattern that already has been computed
      Matcher   matcher = _regExpPattern.matcher(str);
      int       lastLineNoLogged = -1;

      while (matcher.find())
      {
        final int start = matcher.start();
        final int end   = matcher.end();
        final int len = end - start;

        if (_wholeWordOnly)
        {
          // A match bordered by a Java identifier character on either side is skipped and is not
          // counted, so it does not count toward firstMatchOnly or toward the no-matches check.
          if (start > 0
                  && Character.isJavaIdentifierPart(str.charAt(start - 1))
              || end < str.length()
                  && Character.isJavaIdentifierPart(str.charAt(end)))
            continue; // continue looking for other matches
        }

        // Figure out where the line starts, which starts after the previous
        // line's LF. At the start of the file, nothing will be behind us.
        int bol = start - 1;
        while (bol >= 0 && str.charAt(bol) != '\n')
          bol--;
        bol++;

        // Figure out where the line ends, creating a line
        int eol = end;
        while (eol < str.length()
                && str.charAt(eol) != '\n' && str.charAt(eol) != '\r')
          eol++;

        // Create a String that represents the entire line on which the Match iteration
        // cursor currently sits.
        String  line = str.substring(bol, eol);

        // Removes non-printable unicode and binary characters from the string
        line = removeBinaryChars( line, store );

        countMatches++;

        if (_matchLog != null)
        {
          // if _noMatchesOnly = true, then all we are interested in are files
          // that have no matches so we will log (in MatchLog) each file that
          // we are searching that has no matches
          if (!_noMatchesOnly)
          {
            final int lineNo = getLineNo(buf, start);

            // Just log one match per line of source
            if( !_oneMatchPerLine ||
                ( _oneMatchPerLine && lineNo != lastLineNoLogged ))
            {
              // The column passed here is start - bol + 1, the match's 1-based column in the line.
              _matchLog.match(_currentWorkspace, _currentProject,
                              store, line, getLineNo(buf, start),
                              start - bol + 1, len);

              lastLineNoLogged = lineNo;

              // log url in hashset (used to tell # of files searched)
              String path = store.getCanonicalPath();
              URL url = URLFactory.newURL(path);
              _urlHashSet.add(url);
            }
          }
        }
        else
        {
          // log url in hashset (used to tell # of files searched)
          String path = store.getCanonicalPath();
          URL url = URLFactory.newURL(path);
          _urlHashSet.add(url);

          // without a match log, collect the matches as usage entries
          UsageEntry usageEntry =
            UsageEntry.createEntry(_currentProject != null ? _currentProject :
                                   Ide.getActiveProject(),
                                   url, start, len, 0);
          if (usageEntry != null)
            _usageModel.addUsageEntry(usageEntry);
        }
        // Returning here skips the no-matches block, which is harmless because at least one match
        // was counted.
        if (_firstMatchOnly)
          return;
      }
    }
    catch (Throwable t)
    {
      // report an error while searching this file
      LogManager.getLogManager().getMsgPage().log(MfsArb.format(51, store.getPath()));
      return;
    }

    // if no matches found and we are only looking for non-matches then we
    // need to dump out the url of the file searched because it had no matches
    if (_noMatchesOnly && countMatches == 0 && _matchLog != null)
    {
      _matchLog.match(_currentWorkspace, _currentProject, store);

      // log url in hashset (used to tell # of files searched)
      String path = store.getCanonicalPath();
      URL url = URLFactory.newURL(path);
      _urlHashSet.add(url);
    }
  }

  private void searchCharArray(char[] buf,
                               String pattern,
                               Storage store)
  {
    if (_regExpEnabled)
    {
      searchCharArray(buf, store);
      return;
    }
    int countMatches = 0;
    // The pattern must not be empty, because patternChars[0] is read for every character;
    // performSearch rejects an empty pattern before any file is read.
    char[] patternChars = pattern.toCharArray();

    // In case-insensitive mode the pattern is uppercased once here, because matchChar uppercases
    // only the buffer character and compares it with the pattern character as given.
    if( !_caseSensitive )
    {
      for( int i = 0; i < patternChars.length; i++ )
      {
        patternChars[i] = Character.toUpperCase(patternChars[i]);
      }
    }

    int bufidx = 0;
    int lineno = 1;
    int lastLineNoLogged = -1;
    while( bufidx < buf.length )
    {
      if( buf[bufidx] == '\n'  )
        lineno++;

      // bufidx is advanced past the character being compared
      if( !matchChar(buf[bufidx++], patternChars[0]) )
      {
        continue;
      }
      else if( _wholeWordOnly && bufidx >= 2 &&
               Character.isJavaIdentifierPart(buf[bufidx - 2]) )
      {
        continue;
      }

      int  j = bufidx;
      int  i = 1;
      int  nl = 0;
      for( ; i < patternChars.length && j < buf.length; i++, j++ )
      {
        if( buf[j] == '\n' )
          nl++;

        if( !matchChar(buf[j], patternChars[i]) )
        {
          break;
        }
      }

      if( i < patternChars.length )
      {
        continue;
      }

      // Newlines inside a completed match are counted here only; on a failed attempt nl is dropped
      // and those characters are rescanned one by one, so no newline is counted twice.
      if( _wholeWordOnly && j < buf.length &&
          Character.isJavaIdentifierPart(buf[j]) )
      {
        continue;
      }

      lineno += nl;

      // Build the location string.
      int bol = bufidx - 1;
      while( bol >= 0 && buf[bol] != '\n' )
        bol--;

      bol++;

      int eol = bufidx;
      while( eol < buf.length && buf[eol] != '\n' && buf[eol] != '\r' )
        eol++;

      String  line = new String(buf, bol, eol - bol);

      // Removes non-printable unicode and binary characters from the string
      line = removeBinaryChars( line, store );
      countMatches++;

      if( _matchLog != null )
      {
        if( !_noMatchesOnly &&
            (!_oneMatchPerLine ||
             _oneMatchPerLine && lineno != lastLineNoLogged ))
        {
          // Column passed is bufidx - bol, one past the match's start offset in the line; the
          // length passed is i, which equals the pattern length once the match is complete.
          _matchLog.match(_currentWorkspace, _currentProject,
                          store, line, lineno, bufidx - bol, i);

          lastLineNoLogged = lineno;

          // log url in hashset (used to tell # of files searched)
          String path = store.getCanonicalPath();
          URL url = URLFactory.newURL(path);
          _urlHashSet.add(url);
        }
      }
      else
      {
        // log url in hashset (used to tell # of files searched)
        String path = store.getCanonicalPath();
        URL url = URLFactory.newURL(path);
        _urlHashSet.add(url);

        // without a match log, collect the matches as usage entries
        UsageEntry usageEntry =
          UsageEntry.createEntry(Ide.getActiveProject(), url, bufidx - 1,
                                 patternChars.length, 0);
        if (usageEntry != null)
          _usageModel.addUsageEntry(usageEntry);
      }

      // Skip past the rest of the match so its characters are not scanned again; matches never
      // overlap, so "aa" in "aaa" is found once, and newlines inside the match were already added
      // to lineno through nl.
      bufidx += i - 1;

      if( _firstMatchOnly )
      {
        return;
      }
    }

    // if no matches found and we are only looking for non-matches then we
    // need to dump out the url of the file searched because it had no matches
    if( _noMatchesOnly && countMatches == 0 && _matchLog != null )
    {
      _matchLog.match(_currentWorkspace, _currentProject, store);

      // log url in hashset (used to tell # of files searched)
      String path = store.getCanonicalPath();
      URL url = URLFactory.newURL(path);
      _urlHashSet.add(url);
    }
  }

  /**
   * <p>
   * Removes the characters that are non-printable from a String, this is mostly for binaries and
   * file formats that contain binary.
   *
   * If the files are coming in from a jar then the function invokes Font.canDisplay() with the
   * default tree font to filter out the characters that cannot be displayed.
   *
   * Files that are not in a jar are returned unchanged.
   *</p>
   *
   * @param inputStr the line to be filtered
   * @param store the storage the line was read from
   * @return Returns a filtered string if the storage supplied is from a jar file.
   */
  private String removeBinaryChars(String inputStr, Storage store)
  {
    // Only process characters from a jar file
    if (!store.isInJar() )
    {
      return inputStr;
    }

    // The tree font is fetched once from a throwaway JTree and cached; if none is available the
    // line is returned unfiltered.
    if (_font == null)
    {
      JTree tree = new JTree();
      _font = tree.getFont();
    }

    if (_font == null)
    {
      return inputStr;
    }

    // Get the characters
    char[] inputChar = inputStr.toCharArray();
    char[] outputChar = new char[inputChar.length];
    // Removed characters shift the rest left, and the output keeps the input's length, so the tail
    // is spaces. Example: "a?b" with an undisplayable middle char becomes "ab ".
    Arrays.fill(outputChar, ' ');

    // Filter the array and remove the characters that can't be displayed in a tree
    int ctr = 0;
    for (int i = 0; i < inputChar.length; i++)
    {
      char t = inputChar[i];

      // If the character to be displayed / added to the string is supported
      // then copy it into the output array.
      // Else drop it from the output list, the unused tail stays filled with spaces
      if (_font.canDisplay(t) )
      {
        outputChar[ctr] = t;
        ctr++;
      }
    }

    // Convert the array to a string
    String retString = new String(outputChar);
    retString.trim();

    return retString;
  }

  /**
   * A store whose list() returns null yields 0 files; an IOException is printed and also yields 0.
   */
  private int searchStore(Storage  store, String pattern)
    throws CancelException
  {
    int fileCount = 0;
    try
    {
      String[] files = store.list();
      if (files != null)
      {
        if (_matchLog != null)
          _matchLog.logProgress(MfsArb.format(33, store.getPath()));

        fileCount += searchFiles(files, store, pattern);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

    return fileCount;
  }

  // any filters (PatternFilter, filter defined in the global ignore list or
  // filters that come from user selected file types) will be applied to
  // each path that comes in to decide whether to search it or not
  private boolean isExcluded(URL urlToTest)
  {
    boolean exclude = false;

    String pathname = URLFileSystem.getPath(urlToTest);

    // Order of checks: global ignore list, then the web-inf lib directory, then the pattern
    // filters, which count only when enabled and non-empty. The lib check compares a lowercased
    // path with a backslash separator, so it matches only paths written with backslashes.
    if( !_globalIgnoreFilters.isIncluded(pathname) )
    {
      // check against global ignore list (from IDE preferences) first
      exclude = true;
    }
    else if (pathname.toLowerCase().indexOf("web-inf\\lib") > -1)
    {
      // don't search the lib dir under web-inf
      exclude = true;
    }
    else if( _usePatternFilters &&
             _patternFilters.containsFilters() &&
             !_patternFilters.isIncluded(pathname) )
    {
      // check against current PatternFilter list
      exclude = true;
    }

    // The file type filter runs only on paths not yet excluded. A non-directory passes if any
    // filter accepts it; a non-null but empty filter list therefore excludes every file while
    // still letting directories through.
    if( !exclude && _fileTypeIncludeFilter != null &&
        _fileTypeIncludeFilter.getList() != null )
    {
      // Selected URLFilters will be the list that is selected in the
      // multi-file search dialog -- if the file doesn't match one
      // of the URLFilters then it should not be searched
      //
      // Directories are never excluded by the file type filters
      //
      boolean needToExclude = false;

      if( !URLFileSystem.isDirectory(urlToTest) )
      {
        needToExclude = true;

        needToExclude = true;

        List filterList = _fileTypeIncludeFilter.getList();
        int  numFilters = filterList.size();
        for( int i = 0; i < numFilters; i++ )
        {
          URLFilter urlFilter = (URLFilter)filterList.get(i);
          if( urlFilter.accept(urlToTest) )
          {
            needToExclude = false;
            break;
          }
        }
      }

      exclude = needToExclude;
    }

    return exclude;
  }

  static boolean isZipOrJar(String fname)
  {
    // The check is case-sensitive, so names ending in ".JAR" or ".Zip" are not treated as
    // archives.
    if (fname.endsWith(".zip") || fname.endsWith(".jar"))
    {
      return true;
    }
    return false;
  }

  private int searchFiles(Object[] files,
                          Storage   store,
                          String    pattern)
    throws CancelException, IOException
  {
    int    fileCount = 0;

    // files can consist of Strings, names of entries opened from the given
    // store, and URLs, for project content and open editors
    for (int i = 0; i < files.length; i++)
    {
      String fileName = null;
      Object storageObj = null;

      // an entry of the given store
      if( files[i] instanceof String )
      {
        fileName = (String)files[i];
        storageObj = store.open(fileName);
      }
      // a URL, create a file storage from its path
      else if( files[i] instanceof URL )
      {
        fileName = URLFileSystem.getPath((URL)files[i]);
        storageObj = Helpers.createFileStorage(fileName);
      }

      if (storageObj != null)
      {
        // create a URL object to use for testing
        URL testUrl = URLFactory.newURL(((Storage)storageObj).getPath());

        // if the path name of the item in storageObj's tree is in a list to exclude it
        // from the search, don't search it
        if( isExcluded(testUrl) )
        {
          continue;
        }

        // Check if the file is a directory
        if( storageObj != null && ((Storage)storageObj).isDirectory() &&
            !_alreadySearchedSet.contains(storageObj) )
        {
          // A directory is descended into only in a recursive search; otherwise it is not
          // searched.
          if( _recursiveSearch )
          {
            // Add this item to the list of items/storages we've already searched
            _alreadySearchedSet.add(storageObj);

            // recursively search the directory
            fileCount += searchStore((Storage)storageObj, pattern);
          }
        }
        else if( storageObj != null && isZipOrJar(fileName) &&
                 _treatJarAsDir && _recursiveSearch &&
                 !_alreadySearchedSet.contains(storageObj) )
        {
          URL url = URLFactory.newJarURL(new File(((Storage)storageObj).getPath()), "");
          JarStorage jarStorage = new JarStorage(url);

          // Add this item to the list of items/storages we've already searched
          _alreadySearchedSet.add(storageObj);

          // search the jar/zip file as a directory
          fileCount += searchStore( jarStorage, pattern );
        }
        else
        {
          // search a single file
          String pathName = null;

          if( store != null )
          {
            pathName = store.getPath();
          }
          else
          {
            pathName = fileName;
          }

          if( storageObj != null )
          {
            pathName = ((Storage)storageObj).getPath();
          }
          else
          {
            pathName = pathName + File.separator + fileName;
          }

          // if not already on the list of paths we've searched, try to process
          // it, else do nothing, it has been searched
          if( !_alreadySearchedSet.contains( pathName ) )
          {
            _alreadySearchedSet.add(pathName);

            Node node = null;
            // No Node is looked up for entries of a jar store; those entries are read straight
            // from the store.
            if( !(store instanceof JarStorage) )
            {
              try
              {
                // determine whether or not we can successfully create a valid item
                // from this name
                node = NodeFactory.findOrCreate(URLFactory.newURL(pathName));
              }
              catch(Exception e)
              {
                // ignore, the node could not be created
              }
            }

            Reader reader = null;

            try
            {
              if (node != null)
              {
                // When a Node exists the file is read through it, and matches are reported against
                // an IdeStorage wrapping that Node rather than against the storage from the
                // listing.
                storageObj = new IdeStorage(node);

                if( node instanceof TextNode )
                {
                  reader = ((TextNode)node).getReader();
                }
                else
                {
                  InputStream stream = node.getInputStream();

                  if( stream != null )
                  {
                    // InputStreamReader without a charset decodes with the platform default
                    // charset.
                    reader = new InputStreamReader(stream);
                  }
                }
              }
              else if( storageObj != null )
              {
                try
                {
                  InputStream stream;
                  if( storageObj instanceof JarStorage )
                  {
                    stream = new ByteArrayInputStream( ((Storage)storageObj).read() );
                  }
                  else
                  {
                    stream =  new FileInputStream(((Storage)storageObj).getPath());
                  }

                  reader = new InputStreamReader(stream);
                }
                catch(UnsupportedOperationException uoex)
                {
                  // ignore
                }
              }

              if( storageObj != null && reader != null )
              {
                fileCount++;
                if (_matchLog != null)
                {
                  _matchLog.logProgress(MfsArb.format(33,
                                        ((Storage)storageObj).getPath()));
                }

                char[] buf = read(reader, ((Storage)storageObj).getPath());
                if( buf != null )
                {
                  searchCharArray(buf, pattern, (Storage)storageObj);
                }
              }
            }
            catch (CancelException e)
            {
              // Propagate cancellation (let the thread die)
              //
              throw e;
            }
            catch (Throwable t)
            {
              final String message = MfsArb.format(51,
                                                   ((Storage)storageObj).getPath());
              ExceptionDialog.showExceptionDialog((Component)null, t, message);
            }
            finally
            {
              if( reader != null )
              {
                try
                {
                 reader.close();
                }
                catch (IOException e)
                {
                }
              }
            }

            // Releases the Node from the per-thread usage cycle opened in performSearch.
            if( node != null )
            {
              node.endThreadNodeUsage(node);
            }
          }
        }
      }
    }
    return fileCount;
  }

  // iterates through the workspace/project pairs, searching each project
  // file and the content of each project

  private int searchContainer(List   pairList,
                              String pattern)
    throws CancelException
  {
    int fileCount = 0;

    int numProjects = pairList.size();

    WorkspaceProjectPair pair = null;
    ProjectContent projectContent = null;
    ContentSet contentSet = null;

    for (int i = 0; i < numProjects; i++)
    {
      pair = (WorkspaceProjectPair)pairList.get(i);

      // current workspace and project are passed to the MatchLog
      _currentWorkspace = pair.getWorkspace();
      _currentProject = pair.getProject();

      projectContent = ProjectContent.getInstance(_currentProject);

      contentSet = projectContent.getAllContents();

      Iterator iterator = null;

      PatternFilters workingSetPatternFilters = null;

      // if this Iterator is for a WorkingSet, get a PatternFilters object
      // that was saved away for that WorkingSet so that it can be used to
      // restrict this iterator to only portions of content that are in the
      // working set
      if( _workingSetName != null &&_workingSetName.length() > 0 )
      {
        WorkingSets workingSets = WorkingSets.getInstance(_currentWorkspace);
        WorkingSet workingSet = workingSets.getWorkingSet(_workingSetName);

        // skip projects that are excluded from the working set
        if( workingSet.isExcluded(_currentProject) )
          continue;

        // to get the PatternFilter list for this working set (it has been
        // created based on the chosen paths)
        workingSetPatternFilters = workingSet.getPatternFilters(_currentProject);
      }

      // All the nodes, filtered by the working set filter
      if( workingSetPatternFilters == null )
        iterator = contentSet.nodeIterator(null);
      else
      {
        IntersectedFilters iFilters  =
          new IntersectedFilters(workingSetPatternFilters);
        iterator = contentSet.nodeIterator(null, iFilters);
      }

      // search the project file itself first
      URL urls[] = new URL[1];
      urls[0] = _currentProject.getURL();

      String fname = URLFileSystem.getPath(urls[0]);
      Storage store = Helpers.createFileStorage( fname );

      try
      {
        fileCount += searchFiles(urls, store, pattern);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }

      while (iterator.hasNext())
      {
        Node node = (Node)iterator.next();

        urls[0] = node.getURL();

        fname = URLFileSystem.getPath(urls[0]);
        store = Helpers.createFileStorage( fname );

        try
        {
          fileCount += searchFiles(urls, store, pattern);
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

    return fileCount;
  }

  // The path can be:
  // a. A path to a jar file.  "c:/subdir/dir/name.jar"
  // b. A path to a jar file with a starting path in it. "c:/subdir/dir/name.jar!/meta-inf/ddd"
  // c. A regular path of a dir or file. (nothing to do with jar)
  // In case of (b), only the given directory in the jar is searched.
  private int searchContainer(String path, String pattern)
    throws CancelException
  {
    JarPath jarPath = JarPath.getJarPath(path);
    if (jarPath != null)
    {
      URL url = URLFactory.newJarURL(new File(jarPath.jarName), "");
      Storage store = new JarStorage(url);
      // With a starting path only that directory inside the archive is searched; if openDir
      // returns null nothing is searched and 0 is returned.
      if (jarPath.startingPath != null && jarPath.startingPath.length() > 0)
      {
        store = new JarStorage(url).openDir(jarPath.startingPath);
      }
      if (store != null)
        return searchStore(store, pattern);
      else
        return 0;
    }

    // search an existing directory through a directory storage, anything
    // else through a file storage
    File file = new File( path );
    if( file.exists() && file.isDirectory() )
    {
      DirectoryStorage ds = new DirectoryStorage(file);
      return searchStore(ds, pattern);
    }
    else
    {
       return searchStore(Helpers.createFileStorage(path), pattern);
    }
  }

  public static Pattern compilePattern(String pattern, boolean caseSensitive)
                                  throws Throwable
  {
    // Create a regular expression Pattern based on the search string
    // object and its case-sensitivity
    return Pattern.compile(pattern, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE);
  }

  /**
   * Must run before performSearch for workspace and project scopes, because it builds _pairList,
   * which searchContainer, isSingleProjectSearch and getSingleProject read.
   */
  void setupSearch()
  {
    // handle search scope
    if( _openFilesOnly || _searchObject instanceof String )
    {
      _createWorkspaceNodeInTree = false;
      _createProjectNodeInTree   = false;
    }
    else if((_searchObject instanceof Workspaces) ||
            (_searchObject instanceof Workspace)  ||
            (_searchObject instanceof Project)
           )
    {
      List pairList = new ArrayList();

      if( _searchObject instanceof Workspaces )
      {
        processAllWorkspaces((Workspaces)_searchObject, pairList);
      }
      else if( _searchObject instanceof Workspace )
      {
        processWorkspace((Workspace)_searchObject, pairList);
      }
      else if( _searchObject instanceof Project )
      {
        // no need for a workspace node in the tree since we are only searching
        // a single project
        _createWorkspaceNodeInTree = false;

        // A single project is paired with the active workspace, which is the workspace passed to
        // MatchLog for its matches.
        pairList.add(
          new WorkspaceProjectPair(Ide.getActiveWorkspace(),
                                   (Project)_searchObject));
      }

      _pairList = pairList;
    }
  }

  int performSearch()
    throws SearchException, CancelException
  {
    _alreadySearchedSet = new HashSet();

    String pattern      = null;
    Object searchObject = null;
    try
    {
      pattern = _searchText;
      searchObject = _searchObject;
    }
    catch (Throwable t)
    {
      return -1;
    }
    // -1 means nothing was searched: the pattern is null or empty, or there is no search object
    // outside an open-files search.
    if (pattern == null || pattern.length() == 0 || searchObject == null && !_openFilesOnly)
      return -1;

    //
    // Before the file is loaded, etc, compute the regular expression search
    // pattern.  If there is any problem with that, the user can modify
    // the pattern.  If there are problems with the file, or the wrong file,
    // those can get fixed later.
    //
    if (_regExpEnabled)
    {
      try
      {
        _regExpPattern = compilePattern(pattern, _caseSensitive);
      }
      catch (Throwable t)
      {
        throw new SearchException(
          MfsArb.format(34, pattern, t.getMessage()));
      }
    }

    int fileCount = 0;

    // Every Node created during the search belongs to this per-thread usage cycle; the finally
    // block ends it even on cancellation or an early return.
    Node.beginThreadNodeUsageCycle();

    try
    {
      if( _openFilesOnly )
      {
        final List urlList = new ArrayList();
        Runnable runnable = new Runnable()
        {
          public void run()
          {
            EditorManager  emgr = EditorManager.getEditorManager();
            List editorList = emgr.getAllEditors();
            if (editorList != null)
            {
              int numEditors = editorList.size();
              for (int i = 0; i < numEditors; i++)
              {
                Editor editor = (Editor)editorList.get(i);
                urlList.add(editor.getContext().getNode().getURL());
              }
            }
          }
        };

        try
        {
          // must get this information from the main UI thread
          SwingUtilities.invokeAndWait(runnable);
        }
        catch (Exception e)
        {
          // proceed and just return 0
          return 0;
        }

        URL[] searchURLs = new URL[urlList.size()];
        searchURLs = (URL[])(URL[])urlList.toArray(searchURLs);

        try
        {
          // Open editor URLs have no parent store, so searchFiles is given null.
          fileCount += searchFiles(searchURLs, null, pattern);
        }
        catch (IOException ex)
        {
          ex.printStackTrace();
        }
      }
      else if( searchObject instanceof String )
      {
        String paths = (String)searchObject;

        // Paths are split on File.pathSeparator, ';' on Windows and ':' elsewhere; empty entries
        // yield no token.
        StringTokenizer pathToken = new StringTokenizer(paths, File.pathSeparator);

        while( pathToken.hasMoreElements() )
        {
          String path = (String)pathToken.nextElement();

          fileCount += searchContainer( path, pattern );
        }
      }
      else if( _searchObject instanceof Workspaces ||
               _searchObject instanceof Workspace  ||
               _searchObject instanceof Project )
      {
        fileCount += searchContainer( _pairList, pattern );
      }
    }
    finally
    {
      Node.endThreadNodeUsageCycle();
    }

    return fileCount;
  }

  String getSearchingInDisplayString()
  {
    return _searchingInDisplayString;
  }

  String getSearchText()
  {
    return _searchText;
  }

  // if the element isn't a Node, descend through its children until a Node
  // is found and then Node.getURL() can be used
  static URL getFirstChildURL(Element element)
  {
    if( element instanceof Node )
    {
      return ((Node)element).getURL();
    }

    Iterator childIterator = element.getChildren();

    if( childIterator == null )
      return null;

    while( childIterator.hasNext() )
    {
      Element cElem = (Element)childIterator.next();
      URL url = getFirstChildURL( cElem );
      if( url != null )
        return url;
    }

    return null;
  }

  /**
   * Each call starts with a new URL set and usage model, so results of an earlier call are
   * dropped. Exceptions are printed and whatever was collected up to that point is returned.
   */
  HashSet getURLs()
  {
    _urlHashSet = null;
    _urlHashSet = new HashSet();

    _usageModel = null;
    _usageModel = new UsageModel();

    try
    {
      setupSearch();

      performSearch();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    // return the hashset of URLs with search results
    return _urlHashSet;
  }

  UsageModel getUsageModel()
  {
    return _usageModel;
  }

  HashSet getURLHashSet()
  {
    return _urlHashSet;
  }

  /**
   * Only direct Project children of the workspace are collected; other children are ignored.
   */
  private void processWorkspace(Workspace workspace, List pairList)
  {
    Iterator iterator = workspace.getChildren();

    while( iterator.hasNext() )
    {
      Object object = iterator.next();

      if( object instanceof Project )
      {
        pairList.add(
          new WorkspaceProjectPair(workspace, (Project)object));
      }
    }
  }

  // this method will iterate over all Workspace references and get the
  // Workspaces & Project Pairs from them
  private void processAllWorkspaces(Workspaces workspaces, List pairList)
  {
    List list = workspaces.getListOfChildren();

    int numChildren = list.size();

    // A workspace level appears in the result tree only when there is more than one workspace
    // reference.
    if( numChildren > 1 )
      _createWorkspaceNodeInTree = true;

    for( int i = 0; i < numChildren; i++ )
    {
      Reference child = (Reference)list.get(i);

      // only references to a Workspace are processed
      if( child.getData() instanceof Workspace )
        processWorkspace((Workspace)child.getData(), pairList);
    }
  }

  private static final class WorkspaceProjectPair
  {
    private Workspace _workspace;
    private Project   _project;

    public WorkspaceProjectPair(Workspace workspace, Project project)
    {
      _workspace = workspace;
      _project   = project;
    }

    public Workspace getWorkspace()
    {
      return _workspace;
    }

    public Project getProject()
    {
      return _project;
    }
  }
}
