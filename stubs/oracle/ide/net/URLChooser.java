// Stand-in for the host IDE's URL chooser: a file chooser dialog over the local disk.
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.URL;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;

public class URLChooser implements Traversable
{
  private final JFileChooser chooser = new JFileChooser()
  {
    /** A name that does not exist is refused: the chooser stays open. */
    public void approveSelection()
    {
      if (getSelectedFile() != null && getSelectedFile().exists())
        super.approveSelection();
    }
  };
  private URL selectedURL;

  public URLChooser()
  {
    chooser.setAcceptAllFileFilterUsed(false);
  }

  public void setHelpID(String helpID)
  {
  }

  public String getHelpID()
  {
    return null;
  }

  public Component getComponent()
  {
    return chooser;
  }

  public void onEntry(TraversableContext context)
  {
  }

  public void onExit(TraversableContext context)
  {
  }

  public Object getExitTransition()
  {
    return null;
  }

  /** 0: one URL, 1: several. */
  public void setSelectionMode(int mode)
  {
    chooser.setMultiSelectionEnabled(mode == 1);
  }

  public int showOpenDialog(Component parent)
  {
    return showOpenDialog(parent, this, null);
  }

  /** 0: files only, 1: directories only, 2: both. */
  public void setSelectionScope(int scope)
  {
    chooser.setFileSelectionMode(scope == 1 ? JFileChooser.DIRECTORIES_ONLY
                                 : scope == 2 ? JFileChooser.FILES_AND_DIRECTORIES
                                 : JFileChooser.FILES_ONLY);
  }

  public void setSelectedURL(URL url)
  {
    File file = URLFileSystem.toPath(url).toFile();
    chooser.setCurrentDirectory(file.getParentFile());
    chooser.setSelectedFile(file);
  }

  public void setSelectedDirectory(URL url)
  {
    chooser.setCurrentDirectory(URLFileSystem.toPath(url).toFile());
  }

  public void clearChooseableURLFilters()
  {
    chooser.resetChoosableFileFilters();
  }

  public void addChooseableURLFilter(final URLFilter filter)
  {
    chooser.addChoosableFileFilter(new FileFilter()
    {
      public boolean accept(File f)
      {
        return f.isDirectory() || filter.accept(URLFactory.newFileURL(f.getPath()));
      }

      public String getDescription()
      {
        return filter.getDescription();
      }
    });
  }

  /** Shows the chooser; 0 when a file was chosen, 1 when the dialog was cancelled. */
  public int showOpenDialog(Component parent, Traversable content, String title)
  {
    chooser.setDialogTitle(title);
    int result = chooser.showOpenDialog(parent);
    if (result == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null)
    {
      selectedURL = URLFactory.newFileURL(chooser.getSelectedFile().getPath());
      return 0;
    }
    return 1;
  }

  public URL getSelectedURL()
  {
    return selectedURL;
  }
}
