/*
 * Builds and runs the search-scope page of the multi-file search dialog, where the user picks
 * where to search: all workspaces, the active workspace (optionally with a working set), the
 * active project, the package of the current selection, open files only, or a typed list of paths.
 * onEntry fetches the shared MultiFileSearchInfo from the traversable context and builds the
 * widgets once, restoring the choices saved last time. onExit validates a user-defined path list,
 * then writes the choices and the resolved search object back into that same info object.
 * processPackage reads the last active view's selection to work out the package directories and
 * label, and labelAndEnablePredefinedSearches uses them to enable or disable the package choice.
 */
package oracle.jdevimpl.multifilesearch;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.component.URLPathEditPanel;
import oracle.ide.controls.DefaultListComboBoxModel;
import oracle.ide.controls.ItemSelectableTracker;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.WorkingSets;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.ide.view.View;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * A traversable dialog page whose widgets are created with the instance but laid out and filled
 * only on the first onEntry.
 */
class SearchScopePanel
  extends DefaultTraversablePanel
{
  private JRadioButton allWorkspacesRB = new JRadioButton();
  private JRadioButton currentWorkspaceRB = new JRadioButton();
  private JRadioButton currentProjectRB = new JRadioButton();
  /**
   * Lists the working set names of the active workspace; its selection is stored as the working
   * set name only when the current-workspace scope is chosen.
   */
  private JComboBox workingSetBox = new JComboBox();
  private JRadioButton currentPackageRB = new JRadioButton();
  private JRadioButton openFilesOnlyRB = new JRadioButton();
  private JRadioButton userDefinedRB = new JRadioButton();

  private ButtonGroup searchBtnGroup = new ButtonGroup();

  /**
   * Editable combo whose text is a path list; all of its entries are saved as search location
   * texts so they come back next session.
   */
  private JComboBox userDefinedBox = new JComboBox();
  private JButton userDefinedBrowseBtn = new JButton();
  
  /**
   * Set at the very end of _initUI; it stops the UI from being built twice and stops onExit from
   * saving widget state that was never restored.
   */
  private boolean _initialized;
  
  // a package may map to several directories, one per root directory
  private URL[] _packageURL = null;
  /**
   * Text shown in the package button, either a Java package name or a directory path with any
   * trailing slash removed.
   */
  private String _packageDisplayPath;
  
  /**
   * Nothing is built here; all setup waits for onEntry, which supplies the info object needed to
   * restore state.
   */
  public SearchScopePanel()
  {
  }
  
  @Override
  public void onEntry( final TraversableContext tc )
  {
    MultiFileSearchInfo mfs =
        ( MultiFileSearchInfo )tc.get( MultiFileSearchDialog.MULTIFILESEARCHINFO );
    // Safe to call on every entry because _initUI does nothing after the first call, so the user's
    // choices survive moving back and forth between pages.
    _initUI( mfs );
  }
  
  @Override
  public void onExit( final TraversableContext tc ) throws TraversalException
  {
    MultiFileSearchInfo mfsi =
        ( MultiFileSearchInfo )tc.get( MultiFileSearchDialog.MULTIFILESEARCHINFO );

    if( userDefinedRB.isSelected() )
    {
      // An empty path list blocks leaving the page with message 3; the check runs before the
      // _initialized guard, so it applies whenever the user-defined button is selected.
      if (MultiFileSearchDialog.isComboboxEmpty(userDefinedBox))
        throw new TraversalException( MfsArb.getString( 3 ) );
      // validatePaths returns the offending path element or null, and a non-null result is shown
      // to the user through message 4.
      String invalidPathElement = getInvalidSearchPathElement( mfsi, userDefinedBox );
      if ( invalidPathElement != null )
      {
        throw new TraversalException(MfsArb.format(4, invalidPathElement ) );
      }
    }

    // save the settings only if the panel has been initialized
    if ( _initialized ) 
    {
      mfsi.setSearchAllWorkspaces( allWorkspacesRB.isSelected() );
      mfsi.setSearchCurrentWorkspace( currentWorkspaceRB.isSelected() );
      mfsi.setSearchCurrentProject( currentProjectRB.isSelected() );
      mfsi.setSearchCurrentPackage( currentPackageRB.isSelected() );
      mfsi.setSearchUserDefined( userDefinedRB.isSelected() );
      mfsi.setOpenFilesOnly( openFilesOnlyRB.isSelected() );

      // All combo entries are saved, and the selected entry separately, so both the history and
      // the current choice can be restored by _initUI.
      mfsi.setSearchLocationTexts(MultiFileSearchDialog.retrieveComboBox(userDefinedBox));
      String selectedLocation = (String)userDefinedBox.getSelectedItem();
      if(selectedLocation != null)
      {
        mfsi.setSelectedSearchLocation(selectedLocation);
      }

      // The kind of search object depends on the scope: a Workspaces collection, a Workspace, a
      // Project, a ";"-joined path string, or the combo's selected item; the open-files scope sets
      // no search object here.
      if ( allWorkspacesRB.isSelected() )
      {
        mfsi.setSearchObject( Ide.getWorkspaces() );
      }
      else if( currentWorkspaceRB.isSelected() )
      {
        mfsi.setSearchObject( Ide.getActiveWorkspace() );
        mfsi.setWorkingSetName((String) workingSetBox.getSelectedItem());
      }
      else if( currentProjectRB.isSelected() )
      {
        mfsi.setSearchObject( Ide.getActiveProject() );
      }
      else if( currentPackageRB.isSelected() )
      {
        // If the package scope is selected but no directories were found, the search object keeps
        // whatever value it held before.
        if ( _packageURL != null && _packageURL.length > 0 )
        {
          // Joins the package directories with ";", e.g. roots giving /a/src/com/x and
          // /b/gen/com/x become "/a/src/com/x;/b/gen/com/x"; the length check above guarantees a
          // trailing ";" exists for deleteCharAt to remove.
          StringBuffer sb = new StringBuffer();
          for( int i=0; i < _packageURL.length; i++ )
          {
            sb.append( URLFileSystem.getPath( _packageURL[ i ] ) );
            sb.append( ";" );
          }
          sb.deleteCharAt( sb.length() - 1 );
          mfsi.setSearchObject( sb.toString() );
        }
      }
      if( userDefinedRB.isSelected() )
      {
        // The user-defined scope passes the raw selected text, which the search later treats as a
        // path list.
        mfsi.setSearchObject(userDefinedBox.getSelectedItem());
      }
    }
  }
  
  /**
   * Opens a path editor seeded with the combo text parsed as a URLPath; when the dialog is
   * confirmed, the edited path string is added to the combo, selected, and the user-defined scope
   * is switched on.
   */
  private void browseBtn_actionPerformed( ActionEvent e )
  {
    String paths = MultiFileSearchDialog.getComboBoxText( userDefinedBox );
    URLPathEditPanel pathEditor =
      new URLPathEditPanel( URLPath.newURLPathFromString( paths ) );
    if ( Ide.getActiveWorkspace() != null )
    {
      // Archive browsing starts in the directory that holds the active workspace file.
      URL workspaceDir = URLFileSystem.getParent( 
        Ide.getActiveWorkspace().getURL() );
      pathEditor.setDefaultArchiveDirectory( 
        URLFileSystem.getPath( workspaceDir ) );
    }
    // Binds a help topic to the editor so the help key inside the dialog shows the path editing
    // page.
    HelpSystem.getHelpSystem().registerTopic( pathEditor,
     "f1_idededitpath_html" );
    if( OnePageWizardDialogFactory.runDialog( this, pathEditor,
                                              pathEditor.getInitialFocus(),
                                              MfsArb.getString( 44 ) )
      )
    {
      URLPath path = pathEditor.getPath();
      String txt = path.toString();
      userDefinedBox.addItem(txt);
      userDefinedBox.setSelectedItem(txt);
      userDefinedRB.setSelected(true);
    }
  }

  /**
   * Labels and enables the workspace, project and package buttons from current IDE state; a
   * missing workspace or project disables its button and uses fallback text 18 in the label.
   */
  private void labelAndEnablePredefinedSearches()
  {
    allWorkspacesRB.setEnabled( Ide.getWorkspaces() != null );
    // This second call decides the final state: the button is enabled only when at least one
    // workspace is open.
    allWorkspacesRB.setEnabled(Ide.getWorkspaces().getListOfChildren().
                               size() > 0);
    
    Workspace wksp = Ide.getActiveWorkspace();
    currentWorkspaceRB.setEnabled( wksp != null );
    
    String displayValue = null;
    if ( wksp != null ) 
    {
      displayValue = wksp.getShortLabel();
      // Working sets are loaded only when a workspace is active; otherwise the box keeps its
      // previous model.
      _populateWorkingSets(wksp);
    }
    else
    {
      displayValue = MfsArb.getString( 18 );
    }
    ResourceUtils.resButton( currentWorkspaceRB, MfsArb.format(
                                                     11,
                                                     displayValue
                                                     ) );
    
    Project project = Ide.getActiveProject();
    currentProjectRB.setEnabled( project != null );
    if ( project != null )
      displayValue = project.getShortLabel();
    else
      displayValue = MfsArb.getString( 18 );
    ResourceUtils.resButton( currentProjectRB, MfsArb.format(
                                                   9,
                                                   displayValue
                                                   ) );
    
    // Must run before the null check because it is what sets _packageURL; a null result means no
    // package could be derived from the current selection.
    processPackage();
    if ( _packageURL == null )
    {
      currentPackageRB.setEnabled( false );
      ResourceUtils.resButton( currentPackageRB, MfsArb.getString( 13 ) );
    }
    else
    {
      currentPackageRB.setEnabled( true );
      ResourceUtils.resButton( currentPackageRB, MfsArb.format(
                                                   12,
                                                   _packageDisplayPath
                                                   ) );
    }
  }

  /**
   * Replaces the combo model with the workspace's working set names and preselects the working set
   * that is currently active.
   */
  private void _populateWorkingSets(final Workspace workspace)
  {
    final WorkingSets workingSets = WorkingSets.getInstance(workspace);
    final List wsNames = workingSets.getWorkingSetNames();
    final DefaultListComboBoxModel model = new DefaultListComboBoxModel(wsNames);
    workingSetBox.setModel(model);
    workingSetBox.setSelectedItem(workingSets.getCurrentWorkingSetName());
  }

  private void _initUI( MultiFileSearchInfo mfsi )
  {
    if ( !_initialized )
    {
      ResourceUtils.resButton( allWorkspacesRB, MfsArb.getString( 10 ) );
      ResourceUtils.resButton( userDefinedRB, MfsArb.getString( 15 ) );
      ResourceUtils.resButton( openFilesOnlyRB, MfsArb.getString( 14 ) );
      
      // Runs before the saved selections are restored, because the fallback logic below depends on
      // which buttons are enabled.
      labelAndEnablePredefinedSearches();
      
      // A minimum width of 300 keeps the package button from collapsing when its label is long.
      currentPackageRB.setMinimumSize( new Dimension( 300,
        (int) currentPackageRB.getPreferredSize().height ) );
      
      searchBtnGroup.add( currentWorkspaceRB );
      searchBtnGroup.add( currentProjectRB );
      searchBtnGroup.add( currentPackageRB );
      searchBtnGroup.add( userDefinedRB );
      searchBtnGroup.add( openFilesOnlyRB );

      workingSetBox.setEditable(false);
      JLabel workingSetLabel = new JLabel();
      // Ties the label text to the combo's editor component.
      ResourceUtils.resLabel
      (
          workingSetLabel,
          workingSetBox.getEditor().getEditorComponent(),
          MfsArb.getString( 16 )
      );

      ResourceUtils.resButton( userDefinedBrowseBtn, MfsArb.getString( 43 ) );
      userDefinedBox.setEditable(true);
      JLabel userDefinedLabel = new JLabel();
      ResourceUtils.resLabel
      (
          userDefinedLabel,
          userDefinedBox.getEditor().getEditorComponent(),
          MfsArb.getString( 7 )
      );
      userDefinedBrowseBtn.addActionListener( new ActionListener()
        {
          @Override
          public void actionPerformed( ActionEvent e )
          {
            browseBtn_actionPerformed(e);
          }
        } );
      
      // set everything up
      setLayout(new GridBagLayout() );
      
      // Shared insets for every top-level cell: 5 pixels above and 10 to the right.
      Insets insets = new Insets( 5, 0, 0, 10 );

      Border searchInBorder = 
        BorderFactory.createCompoundBorder( 
          BorderFactory.createTitledBorder( MfsArb.getString( 17 ) ), 
            BorderFactory.createEmptyBorder( 0, 8, 8, 8 ) );
      setBorder( searchInBorder );
      
      // add the workspace and project radio buttons
      add( currentWorkspaceRB, gbc(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
          insets) );

      // Nested panel that indents the working set label and box by 20 pixels under the workspace
      // button, spanning rows 1 and 2 of column 0.
      final JPanel cProjPanel = new JPanel();
      cProjPanel.setLayout(new GridBagLayout());
      cProjPanel.add(workingSetLabel, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                          new Insets(0, 20, 0, 0)));
      cProjPanel.add(workingSetBox, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                        new Insets(5, 20, 0, 0)));
      // A prototype value fixes the combo's preferred width regardless of how long the working set
      // names are.
      workingSetBox.setPrototypeDisplayValue("this is a prototype value for the field");
      add(cProjPanel, gbc(0, 1, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
      // Column 0 holds workspace, working set, project and package from top to bottom; column 1
      // holds open files, user-defined and the path panel.
      add(currentProjectRB, gbc(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
          insets) );
      
      // The large weights on the last row of column 0 absorb extra space, so all rows stay packed
      // toward the top-left corner.
      add( currentPackageRB, gbc(0, 4, 1, 1, 10.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
          insets) );
      add(openFilesOnlyRB, gbc(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
          insets) );

      // add the user defined radio button
      add(userDefinedRB, gbc(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
          insets) );

      // add the user defined path combo box
      final JPanel userDefPanel = new JPanel();
      userDefPanel.setLayout(new GridBagLayout());
      userDefPanel.add(userDefinedLabel, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                            new Insets(0, 20, 0, 0)));
      userDefPanel.add(userDefinedBox, gbc(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                          new Insets(5, 20, 0, 0)));
      userDefinedBox.setPrototypeDisplayValue("this is a prototype value for the field");
      // The browse button sits to the right of the path combo in the same row, not stretched.
      userDefPanel.add(userDefinedBrowseBtn, gbc(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                 GridBagConstraints.NONE, new Insets(5, 5, 0, 0)));
      add(userDefPanel, gbc(1, 2, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));

      // Links the path combo and browse button to the selection state of the user-defined button.
      new ItemSelectableTracker
      (
        userDefinedRB,
        new Component[] { userDefinedBox, userDefinedBrowseBtn }
      );
      // Likewise links the working set box to the selection state of the current-workspace button.
      new ItemSelectableTracker
      (
          currentWorkspaceRB,
          new Component[] { workingSetBox }
      );

      // restore the settings of the last session
      MultiFileSearchDialog.populateComboBox( userDefinedBox, mfsi
                                             .getSearchLocationTexts() );

      // Grab the prior state of the searchUI from the Info object
      allWorkspacesRB.setSelected( mfsi.getSearchAllWorkspaces() );
      // Buttons in the same group can have only one selected, so when several saved flags are true
      // the last one set here wins among the grouped buttons.
      currentWorkspaceRB.setSelected( mfsi.getSearchCurrentWorkspace() );
      currentProjectRB.setSelected( mfsi.getSearchCurrentProject() );
      currentPackageRB.setSelected( mfsi.getSearchCurrentPackage() );
      openFilesOnlyRB.setSelected( mfsi.isOpenFilesOnly() );
      userDefinedRB.setSelected( mfsi.getSearchUserDefined() );

      // fall back to the next scope when the saved one is unavailable
      if ( allWorkspacesRB.isSelected() && !allWorkspacesRB.isEnabled() )
      {
        // The checks run in order and each sees the result of the one before, so a saved workspace
        // scope with no workspace open falls to project, then package, then user-defined, until an
        // enabled choice is reached.
        currentWorkspaceRB.setSelected( true );
      }
      if ( currentWorkspaceRB.isSelected() &&
           !currentWorkspaceRB.isEnabled() )
      {
        currentProjectRB.setSelected( true );
      }
      if ( currentProjectRB.isSelected() &&
           !currentProjectRB.isEnabled() )
      {
        currentPackageRB.setSelected( true );
      }
      if ( currentPackageRB.isSelected() &&
           !currentPackageRB.isEnabled() )
      {
        userDefinedRB.setSelected( true );
      }
      // Restored after populateComboBox so the saved location can match one of the restored
      // entries.
      String selectedText = mfsi.getSelectedSearchLocation();
      if(selectedText != null)
      {
        userDefinedBox.setSelectedItem(selectedText);
      }

      // Marks the UI as built; only from now on does onExit write widget state back to the info
      // object.
      _initialized = true;
    } 
  }

  /**
   * Validates the combo's full text, not just its selected item, so text typed but not yet
   * committed is checked too.
   */
  private static String getInvalidSearchPathElement( 
    MultiFileSearchInfo mfsi, JComboBox cb )
  {
    String str = MultiFileSearchDialog.getComboBoxText( cb );
    String invalidPathElement = mfsi.validatePaths( str );
    return invalidPathElement;
  }
  
  /**
   * Works out the package directories and display label from the last active view's selection;
   * each early return leaves both fields as they were.
   */
  private void processPackage()
  {
    IdeMainWindow mainWindow = Ide.getMainWindow();
    View lastActiveView = mainWindow.getLastActiveView();
    if(lastActiveView == null)
    {
      return; // nothing we can do
    }

    Context viewContext = lastActiveView.getContext();
    Element[] elements = viewContext.getSelection();
    if( ( elements == null ) || ( elements.length == 0 ) ||
          ( elements[0] instanceof Workspaces ) ||
          ( elements[0] instanceof Workspace ) ||
          ( elements[0] instanceof Project ) )
    {
      return;
    }
    else if ( elements[0] instanceof JavaSourceNode )
    {
      // A selected Java source node gives its package name as the label and the directory
      // containing the file as the single search directory.
      JavaSourceNode jNode = (JavaSourceNode)elements[0];
      _packageDisplayPath = jNode.getPackage();
      _packageURL = new URL[1];
      _packageURL[0] = URLFileSystem.getParent( jNode.getURL() );
      return;
    } else if( lastActiveView instanceof CodeEditor &&
      viewContext.getNode() != null &&
      viewContext.getNode() instanceof JavaSourceNode )
    {
      // With no usable selection, a code editor showing a Java source file is handled the same way
      // through the context's node.
      JavaSourceNode jNode =
        ( JavaSourceNode )viewContext.getNode();
      _packageDisplayPath = jNode.getPackage();
      _packageURL = new URL[1];
      _packageURL[0] = URLFileSystem.getParent( jNode.getURL() );
      return;
    }
    
    URL firstChildURL = null;
    
    if( lastActiveView instanceof NavigatorWindow )
    {
      // A navigator folder with a relative path such as "com/x" maps to one directory under each
      // root, so a package split across source roots is searched in full.
      if( elements[0] instanceof RelativeDirectoryContextFolder )
      {
        RelativeDirectoryContextFolder rdcf = 
          ( RelativeDirectoryContextFolder )elements[0];

        _packageDisplayPath = rdcf.getRelativePath();
        if( ModelUtil.hasLength( _packageDisplayPath ) )
        {
          URL[] rootDirs = rdcf.getRootDirectories().getEntries();
          if( ( rootDirs != null ) && ( rootDirs.length > 0 ) )
          {
            _packageURL = new URL[ rootDirs.length ];
            URL fullDir;
            for( int i = 0; i < rootDirs.length; i++ )
            {
              URL rootDir = rootDirs[ i ];
              // For example, roots /p/src/ and /p/test/ with "com/x" resolve to /p/src/com/x and
              // /p/test/com/x.
              fullDir = URLFactory.newURL( rootDir, _packageDisplayPath );
              _packageURL[ i ] = fullDir;
            }
          }
          // Returns even when there are no roots, in which case _packageURL is left unset and the
          // package button stays disabled.
          return;
        }
        else
        {
          // context folder but no package
          firstChildURL = MultiFileSearch.getFirstChildURL( elements[ 0 ] );
        }
      }
    }
    else if( elements[0] instanceof Locatable )
    {
      // Outside the navigator, any locatable selection supplies a file URL whose parent directory
      // becomes the package.
      firstChildURL = ((Locatable)elements[0]).getURL();
    }
    
    if ( firstChildURL != null )
    {
      _packageURL = new URL[1];
      // The search directory is the parent of the chosen URL.
      _packageURL[0] = URLFileSystem.getParent( firstChildURL );

      Project prj = viewContext.getProject();
      if ( prj != null ) 
      {
        ProjectContent projContent = ProjectContent.getInstance( prj );
        ContentSet cs = projContent.getAllContents();
        // Inside a project, the label is the directory's path relative to the project contents,
        // e.g. "com/x/" for a source subfolder.
        _packageDisplayPath = cs.toRelativePath( _packageURL[0] );
      }
      else
      {
        _packageDisplayPath = URLFileSystem.getPlatformPathName(
                                _packageURL[0] );
      }
      if ( _packageDisplayPath != null &&
           _packageDisplayPath.endsWith( "/" ) )
      {
        // Strips a single trailing slash, e.g. "com/x/" becomes "com/x"; if no relative path could
        // be computed, the branch below falls back to the platform path.
        _packageDisplayPath = _packageDisplayPath.substring( 0,
          _packageDisplayPath.length() - 1 );
      }
      else if ( _packageDisplayPath == null &&
                _packageURL != null )
      {
        _packageDisplayPath = URLFileSystem.getPlatformPathName(
                                _packageURL[0] );
      }
    }
  }
}
