/*
 * Adapts the IDE's CodeEditor to the javax.ide TextEditor API by delegating each call to the
 * wrapped editor. Reads go straight to the editor, while caret and selection changes go through
 * dispach, so they run on the AWT event thread while the caller waits. Editor line numbers are
 * one-based, and the adapter exposes zero-based lines by adding or subtracting one. The open,
 * close, restore and save methods do nothing, and the controller is null.
 */
package oracle.jdevimpl.jsr198.editor;

import java.awt.Component;
import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.prefs.Preferences;

import javax.ide.command.Context;
import javax.ide.command.Controller;
import javax.ide.editor.TextEditor;
import javax.ide.view.GUIPanel;
import javax.ide.view.View;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.model.TextNode;
import oracle.ideimpl.jsr198.editor.EditorAdapter;
import oracle.ideimpl.jsr198.model.ContextFactory;
import oracle.ideimpl.jsr198.view.ViewAdapter;
import oracle.javatools.buffer.TextBuffer;

public class CodeEditorAdapter extends TextEditor
{
  /**
   * Fixed at construction; every delegating method reads this editor.
   */
  private final CodeEditor _editor;

  public CodeEditorAdapter(CodeEditor editor)
  {
    super();
    _editor = editor;
  }

  public final Editor getOracleEditor()
  {
    return _editor;
  }

  public void open(javax.ide.command.Context context)
  {
  }

  public void close()
  {
  }

  public void restore(Preferences preference)
  {
  }

  public void save(Preferences preference)
  {
  }

  public GUIPanel getGUI()
  {
    Component gui = this.getOracleEditor().getGUI();
    // Each call wraps the editor's Swing component in a new GUIPanel, with null as the second
    // argument.
    GUIPanel gUIPanel = new GUIPanel(gui, null);
    return gUIPanel;
  }

  public javax.ide.command.Context getContext()
  {
    oracle.ide.Context oideContext = this.getOracleEditor().getContext();
    // Each call converts the editor's IDE context into a new javax.ide context through
    // ContextFactory.
    return ContextFactory.createJsrContext(oideContext);

  }

  public void activate()
  {
    this.getOracleEditor().activate();
  }

  public void deactivate()
  {
    this.getOracleEditor().deactivate();
  }

  public Controller getController()
  {
    return null;
  }

  public View parent()
  {
    oracle.ide.view.View oideView = this.getOracleEditor().owner();
    // No owner gives null. An owning Editor is wrapped as an EditorAdapter and any other view as a
    // ViewAdapter, with a new wrapper on each call.
    if ( oideView == null )
    {
      return null;
    }

    if ( oideView instanceof Editor )
    {
      return new EditorAdapter((Editor)oideView);
    }

    return new ViewAdapter(oideView);
  }

  public String getID()
  {
    oracle.ide.editor.Editor editor = this.getOracleEditor();
    // The ID is the editor's runtime class name, so every editor of the same class reports the
    // same ID.
    return editor.getClass().getName();
  }

  public boolean isVisible()
  {
    return this.getOracleEditor().isVisible();
  }

  public void setVisible(boolean visible)
  {
    throw new UnsupportedOperationException();
  }

  public String getLabel()
  {
    return this.getOracleEditor().getDisplayName();
  }

  public int getCaretPosition()
  {
    return _editor.getCaretPosition();
  }

  public void setCaretPosition(final int position)
  {
    this.dispach(new Runnable() {
        public void run()
        {
          // The node must be a TextNode. Its buffer is acquired and read-locked so the length
          // check and the caret move see the same text, and the finally block unlocks before
          // releasing the buffer.
          TextNode     node   = (TextNode)_editor.getContext().getNode();
          TextBuffer  buffer  = node.acquireTextBuffer();
        
          try
          {
            buffer.readLock();
          
            // Both ends are accepted. With a buffer length of 10, positions 0 to 10 pass, while 11
            // throws IndexOutOfBoundsException, which dispach rethrows to the caller.
            if (position < 0 || position > buffer.getLength())
            {
              throw new IndexOutOfBoundsException(String.valueOf(position));
            }
		  
            _editor.setCaretPosition(position);
          }
          finally
          {
            buffer.readUnlock();
            node.releaseTextBuffer();
          }
        }
      });
  }

  public void setCaretPosition(final int line, final int column)
  {
    this.dispach(new Runnable() {
        public void run()
        {
          // Line 0, column 0 lands at the start of editor line 1.
          int offset = _editor.getLineStartOffset(line+1);  //is zero based
          _editor.setCaretPosition(offset+column);          //the columns are zero based, as getCaretColumn reads them
        }
      });
  }

  public int getCaretColumn()
  {
    int caret = this.getCaretPosition();
    // The column is the caret offset minus the start offset of its own line. A caret at 25 on a
    // line starting at 20 gives column 5.
    int lineOffset = _editor.getLineStartOffset(_editor.getLineFromOffset(caret));
    return caret - lineOffset;
  }

  public int getCaretLine()
  {
    return this._editor.getLineFromOffset(this.getCaretPosition()) - 1;
  }

  public int getSelectionStart()
  {
    return _editor.getSelectionStart();
  }

  public int getSelectionLength()
  {
    // A collapsed selection, where start equals end, gives a length of zero.
    return _editor.getSelectionEnd() - _editor.getSelectionStart();
  }

  public void setSelection(final int start, final int length)
  {
    this.dispach(
      new Runnable() {
        public void run()
        {
          // The end is set from start plus length, so start 4 with length 3 selects offsets 4 to
          // 7.
          _editor.setSelectionStart(start);
          _editor.setSelectionEnd(start + length);
        }
      });
  }

  private void dispach(Runnable r)
  {
    // Running inline on the event thread is required, because invokeAndWait throws an Error when
    // called from that thread.
    if ( EventQueue.isDispatchThread() )
    {
      r.run();
    }
    else
    {
      try
      {
        EventQueue.invokeAndWait(r);
      }
      catch (InterruptedException e)
      {
        return;
      }
      catch (InvocationTargetException e)
      {
        // The task's own RuntimeException or Error is rethrown unwrapped, so the caller sees it as
        // if the task had run inline. Any other target is only printed.
        if ( e.getTargetException() instanceof RuntimeException )
          throw (RuntimeException)e.getTargetException();
        else if ( e.getTargetException() instanceof Error )
          throw (Error)e.getTargetException();
        
        e.printStackTrace();
      }
    }

  }
}
