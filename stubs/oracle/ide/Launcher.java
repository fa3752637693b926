// Stand-in for the host IDE's start: reads META-INF/extension.xml from the classpath, creates and
// initializes the addins and registers what the manifest declares, opens --project DIR, sets the
// context from --file PATH and --caret LINE:COL, then runs what it is told:
//   --list                 what the addins registered
//   --expand TEXT          expands external-tool macros in TEXT
//   --template NAME        expands the code template NAME at the caret (--caret L:C or L:C-L:C)
//   --menu SITE            the items of a context menu ("navigator", "editor") in this context
//   --role NAME            makes NAME the active role before the addins start
//   --migrate FILE         carries settings from an earlier settings file into the current ones
//   --settings FILE        the current settings file, read at start and written at exit
//   --java-model NAME      runs the javax.ide example extension: the project's Java model, NAME's
//                          declarations, the --file's tree and the caret of its editor
//   --add-method TEXT      with --java-model: adds the method TEXT to the file's first class
//   --menu MENU            also a main menu ("APPLICATION_MENU"): its items as they show there
//   --item LABEL           which of the gallery items of a wizard class NAME invokes
//   NAME                   runs the action of that command name, as its menu item would, or
//                          invokes the wizard of the gallery item of that wizard class
// When the last window closes, the files opened in editors since the start, the text selected in
// code editors and the files written (the changed buffers are saved) are printed.
package oracle.ide;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.ContextRecognizer;
import oracle.ide.ceditor.template.TemplateEngine;
import oracle.ide.config.Settings;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.URLChooserShortcut;
import oracle.ide.editor.EditorManager;
import oracle.ide.extension.Role;
import oracle.ide.gallery.ElementInfo;
import oracle.ide.gallery.GalleryManager;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.migration.ExtensionMigrator;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFilter;
import oracle.ideimpl.IdeMenus;

public final class Launcher
{
  private static final Map<Class, Object> addins = new LinkedHashMap<Class, Object>();
  private static final List<ExtensionMigrator> migrators = new ArrayList<ExtensionMigrator>();
  private static final Map<String, List<IdeAction>> menus = new LinkedHashMap<String, List<IdeAction>>();
  private static boolean started;

  private Launcher()
  {
  }

  public static void main(String[] args) throws Exception
  {
    try
    {
      run(args, System.out);
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      System.exit(1);
    }
    System.exit(0);
  }

  /** Starts the IDE once per process, then handles the arguments. */
  public static void run(String[] args, PrintStream out) throws Exception
  {
    Map<String, String> opts = new LinkedHashMap<String, String>();
    List<String> commands = new ArrayList<String>();
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals("--list"))
        opts.put("--list", "");
      else if (args[i].startsWith("--"))
        opts.put(args[i], args[++i]);
      else
        commands.add(args[i]);
    }
    if (opts.containsKey("--role"))
      ExtensionRegistry.getExtensionRegistry().getRoleManager().setActiveRole(new Role(opts.get("--role")));
    File settingsFile = opts.containsKey("--settings") ? new File(opts.get("--settings")) : null;
    if (settingsFile != null && settingsFile.exists())
      Ide.getSettings().putAll(Settings.load(settingsFile));
    start();

    Context context = openContext(opts);
    Context.setIdeContext(context);
    oracle.ide.log.LogManager.setOutput(out);

    if (opts.containsKey("--migrate"))
    {
      Settings earlier = Settings.load(new File(opts.get("--migrate")));
      for (ExtensionMigrator m : migrators)
        for (String key : m.migrate(earlier, Ide.getSettings()))
          out.println("migrated " + key);
    }
    if (opts.containsKey("--list"))
      list(context, out);
    if (opts.containsKey("--expand"))
      out.println(MacroExpander.expandMacros(opts.get("--expand"), context));
    if (opts.containsKey("--menu") && menus.containsKey(opts.get("--menu")))
      for (IdeAction a : menus.get(opts.get("--menu")))
      {
        a.updateAction(context);
        out.println("menu item: " + a.getLabel(new MenuEvent(IdeMenus.findJMenu(opts.get("--menu"))))
                    + (a.isEnabled() ? "" : " (disabled)"));
      }
    else if (opts.containsKey("--menu"))
      for (JMenuItem item : ContextMenu.getContextMenu(opts.get("--menu")).prepare(context))
        out.println("menu item: " + item.getText() + (item.isEnabled() ? "" : " (disabled)"));
    if (opts.containsKey("--java-model"))
      oracle.ideimpl.jsr198.JavaModelExample.run(context, opts.get("--java-model"), opts.get("--add-method"), out);
    if (opts.containsKey("--template"))
    {
      boolean[] expanded = new boolean[1];
      Exception[] failure = new Exception[1];
      SwingUtilities.invokeAndWait(() -> {
        try
        {
          expanded[0] = TemplateEngine.expand(opts.get("--template"), context);
        }
        catch (Exception e)
        {
          failure[0] = e;
        }
      });
      if (failure[0] != null)
        throw failure[0];
      out.println(expanded[0] ? "expanded " + opts.get("--template")
          : "template " + opts.get("--template") + " is not offered here");
    }
    for (String command : commands)
      runCommand(command, opts.get("--item"), context, out);

    SwingUtilities.invokeAndWait(() -> { }); // lets the events the commands queued run first
    waitForWindows();
    List<CodeEditor> editors = new ArrayList<CodeEditor>(EditorManager.getEditorManager().getEditors());
    for (CodeEditor editor : editors)
      out.println("open in editor: " + new File(editor.getContext().getNode().getURL().toURI()).getPath());
    if (context.getView() instanceof CodeEditor)
      editors.add(0, (CodeEditor) context.getView());
    for (CodeEditor editor : editors)
      if (editor.getSelectionEnd() > editor.getSelectionStart())
        out.println("selected in " + new File(editor.getContext().getNode().getURL().toURI()).getPath() + " at "
            + position(editor, editor.getSelectionStart()) + ": "
            + editor.getFocusedEditorPane().getSelectedText());
    for (Node node : new ArrayList<Node>(NodeFactory.getCachedNodes()))
    {
      if (node.isDirty())
      {
        node.save();
        out.println("wrote " + new File(node.getURL().toURI()).getPath());
      }
    }
    if (settingsFile != null)
      Ide.getSettings().save(settingsFile);
  }

  private static synchronized void start() throws Exception
  {
    if (started)
      return;
    started = true;
    IdeAction.get(2, null, "Open...");
    Enumeration<URL> manifests = Launcher.class.getClassLoader().getResources("META-INF/extension.xml");
    List<Element> extensions = new ArrayList<Element>();
    while (manifests.hasMoreElements())
    {
      Document doc;
      try (InputStream in = manifests.nextElement().openStream())
      {
        doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      }
      extensions.add(doc.getDocumentElement());
    }
    // Every extension's hook handlers read every extension's hooks before any addin starts.
    for (Element ext : extensions)
      for (Element h : elements(ext, "hook-handler"))
        javax.ide.extension.ExtensionRegistry.getExtensionRegistry().registerHook(
            new javax.ide.extension.ElementName(h.getAttribute("namespace"), h.getAttribute("element")),
            (javax.ide.extension.ExtensionHook) instance(h.getAttribute("class")));
    for (Element ext : extensions)
    {
      ResourceBundle bundle = ext.hasAttribute("rsbundle") ? ResourceBundle.getBundle(ext.getAttribute("rsbundle")) : null;
      for (Element t : elements(ext, "technology"))
        TechnologyRegistry.getInstance().registerTechnology(t.getAttribute("key"));
      for (Element hooks : elements(ext, "hooks"))
        for (org.w3c.dom.Node n = hooks.getFirstChild(); n != null; n = n.getNextSibling())
          if (n instanceof Element)
            javax.ide.extension.ExtensionRegistry.getExtensionRegistry().processHook(
                (Element) n, ((Element) n).getAttribute("xmlns"), bundle);
    }
    // Extensions load in the order the class loader returns their manifests, and no declared
    // dependency is read, where the host loads an extension only after the extensions it requires.
    for (Element ext : extensions)
      load(ext);
    Ide.fireAddinsLoaded();
  }

  private static void load(Element ext) throws Exception
  {
    ExtensionRegistry.getExtensionRegistry().addExtension(ext.getAttribute("id"));
    ResourceBundle bundle = ext.hasAttribute("rsbundle") ? ResourceBundle.getBundle(ext.getAttribute("rsbundle")) : null;
    List<IdeAction> actions = new ArrayList<IdeAction>();
    for (Element a : elements(ext, "action"))
      actions.add(IdeAction.get(Ide.findOrCreateCmdID(a.getAttribute("id")),
          a.hasAttribute("command-class") ? a.getAttribute("command-class") : null,
          text(a.getAttribute("label"), bundle)));
    for (Element a : elements(ext, "addin"))
      instance(a.getTextContent().trim());
    for (Element a : elements(ext, "addin"))
      ((Addin) instance(a.getTextContent().trim())).initialize();
    List<Element> actionElements = elements(ext, "action");
    for (int i = 0; i < actionElements.size(); i++)
      for (Element c : elements(actionElements.get(i), "controller"))
        actions.get(i).addController((Controller) instance(c.getAttribute("class")));
    for (Element l : elements(ext, "context-menu-listener"))
      ContextMenu.getContextMenu(l.getAttribute("site"))
          .addContextMenuListener((ContextMenuListener) instance(l.getAttribute("class")));
    for (Element m : elements(ext, "macro"))
      MacroExpander.register((MacroExpander) instance(m.getAttribute("class")));
    for (Element m : elements(ext, "editor-manager"))
      oracle.ideimpl.jsr198.editor.OracleEditorManager.setOracleEditorManager(
          (oracle.ideimpl.jsr198.editor.OracleEditorManager) instance(m.getAttribute("class")));
    for (Element v : elements(ext, "template-variable"))
      TemplateEngine.registerVariable(v.getAttribute("name"), (AbstractVariableProcessor) instance(v.getAttribute("class")));
    for (Element r : elements(ext, "context-recognizer"))
      TemplateEngine.registerRecognizer(text(r.getAttribute("location"), bundle),
          (ContextRecognizer) instance(r.getAttribute("class")));
    for (Element m : elements(ext, "migrator"))
      migrators.add((ExtensionMigrator) instance(m.getAttribute("class")));
    for (Element g : elements(ext, "gallery-item"))
    {
      // The item shows the wizard's own label, in the manifest's folder.
      oracle.ide.wizard.Wizard wizard = oracle.ide.wizard.WizardManager.getInstance().getWizard(g.getAttribute("wizard-class"));
      GalleryManager.getGalleryManager().registerGalleryElement(new ElementInfo(
          text(g.getAttribute("folder"), bundle).split("/"), wizard, null, wizard.getShortLabel(), null, null, false));
    }
    for (Element m : elements(ext, "menu"))
    {
      JMenu menu = IdeMenus.findJMenu(m.getAttribute("id"));
      if (!menus.containsKey(m.getAttribute("id")))
        menus.put(m.getAttribute("id"), new ArrayList<IdeAction>());
      for (Element i : elements(m, "item"))
      {
        IdeAction action = IdeAction.find(Ide.findOrCreateCmdID(i.getAttribute("action")));
        menus.get(m.getAttribute("id")).add(action);
        menu.add(new JMenuItem(action));
      }
    }
    for (Element w : elements(ext, "wizard"))
      oracle.ide.wizard.WizardManager.getInstance().registerWizard((oracle.ide.wizard.Wizard) instance(w.getAttribute("class")));
  }

  /** One instance per class: an addin that is also a controller or listener is the same object. */
  private static Object instance(String className) throws Exception
  {
    Class c = Class.forName(className);
    Object o = addins.get(c);
    if (o == null)
    {
      java.lang.reflect.Constructor k = c.getDeclaredConstructor();
      k.setAccessible(true);
      o = k.newInstance();
      addins.put(c, o);
    }
    return o;
  }

  private static List<Element> elements(Element parent, String tag)
  {
    List<Element> list = new ArrayList<Element>();
    NodeList nodes = parent.getElementsByTagName(tag);
    for (int i = 0; i < nodes.getLength(); i++)
      list.add((Element) nodes.item(i));
    return list;
  }

  /** Replaces ${KEY} with the text of KEY in the manifest's bundle. */
  private static String text(String s, ResourceBundle bundle)
  {
    Matcher m = Pattern.compile("\\$\\{([A-Za-z0-9_.]+)\\}").matcher(s);
    StringBuffer b = new StringBuffer();
    while (m.find())
      m.appendReplacement(b, Matcher.quoteReplacement(bundle.getString(m.group(1))));
    m.appendTail(b);
    return b.toString();
  }

  private static Context openContext(Map<String, String> opts) throws Exception
  {
    Context context = new Context();
    if (opts.containsKey("--project"))
    {
      File dir = new File(opts.get("--project")).getAbsoluteFile();
      File jpr = firstWithSuffix(dir, ".jpr");
      Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(
          (jpr != null) ? jpr.getPath() : new File(dir, dir.getName() + ".jpr").getPath()));
      File jws = firstWithSuffix(dir, ".jws");
      if (jws == null)
        jws = firstWithSuffix(dir.getParentFile(), ".jws");
      Workspace workspace = (Workspace) NodeFactory.findOrCreate(URLFactory.newFileURL(
          (jws != null) ? jws.getPath() : new File(dir, dir.getName() + ".jws").getPath()));
      if (!workspace.projects().contains(project))
        workspace.projects().add(project);
      Ide.setActiveWorkspace(workspace);
      Ide.setActiveProject(project);
      context.setWorkspace(workspace);
      context.setProject(project);
      context.setSelection(new oracle.ide.model.Element[] { workspace });
    }
    if (opts.containsKey("--file"))
    {
      Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(opts.get("--file")));
      context.setNode(node);
      context.setSelection(new oracle.ide.model.Element[] { node });
      if (opts.containsKey("--caret") && node instanceof TextNode)
      {
        String[] range = opts.get("--caret").split("-");
        String text = ((TextNode) node).getText();
        CodeEditor editor = new CodeEditor(context, offset(text, range[0]));
        if (range.length > 1)
          editor.select(offset(text, range[0]), offset(text, range[1]));
        context.setView(editor);
        context.setSelection(new oracle.ide.model.Element[] { ((CodeEditor) context.getView()).getCaretElement() });
      }
    }
    return context;
  }

  /** The offset of LINE:COL (from 1) in text. */
  private static int offset(String text, String lineColumn)
  {
    String[] lc = lineColumn.split(":");
    int offset = 0;
    for (int line = 1; line < Integer.parseInt(lc[0]); line++)
      offset = text.indexOf('\n', offset) + 1;
    return offset + Integer.parseInt(lc[1]) - 1;
  }

  /** LINE:COL (from 1) of an offset in the editor. */
  private static String position(CodeEditor editor, int offset)
  {
    int line = editor.getFocusedEditorPane().getLineFromOffset(offset);
    return (line + 1) + ":" + (offset - editor.getFocusedEditorPane().getLineStartOffset(line) + 1);
  }

  private static File firstWithSuffix(File dir, String suffix)
  {
    File[] files = (dir != null) ? dir.listFiles((d, name) -> name.endsWith(suffix)) : null;
    if (files == null || files.length == 0)
      return null;
    java.util.Arrays.sort(files);
    return files[0];
  }

  private static void list(Context context, PrintStream out)
  {
    if (context.getNode() != null)
      out.println("node " + context.getNode().getClass().getName());
    for (IdeAction a : IdeAction.getActions().values())
    {
      a.updateAction(context);
      out.println("action " + a.getCommandId() + ": " + a.getLabel() + (a.isEnabled() ? "" : " (disabled)"));
    }
    for (MacroExpander m : MacroExpander.getMacros())
      out.println("macro ${" + m.getMacro() + "}: " + m.getShortLabel());
    for (Map.Entry<String, Class> e : Recognizer.getExtensionClasses().entrySet())
    {
      DocumentInfo info = Recognizer.getDocumentInfo(e.getValue());
      out.println("file type " + e.getKey() + ": " + e.getValue().getName()
          + ((info != null) ? " \"" + info.getDescription() + "\"" : "")
          + " " + Recognizer.getContentType(e.getKey()));
    }
    for (URLFilter f : DialogUtil.getURLFilters())
      out.println("chooser filter: " + f);
    for (URLChooserShortcut s : DialogUtil.createShortcuts(context))
      out.println("chooser shortcut: " + s);
    for (String key : Ide.getSettings().getAll().keySet())
      out.println("setting " + key);
    out.println("user agent: " + ProductInformation.getProductInformation().getUserAgent());
    for (ElementInfo info : GalleryManager.getGalleryManager().getGalleryElements())
      out.println("gallery " + info);
  }

  private static void runCommand(String command, String item, Context context, PrintStream out) throws Exception
  {
    IdeAction found = IdeAction.find(Ide.findOrCreateCmdID(command));
    for (IdeAction a : IdeAction.getActions().values())
      if (found == null && command.equals(a.getCommand()))
        found = a; // an action with a fixed id, found by its command class
    IdeAction action = found;
    if (action == null)
    {
      for (ElementInfo info : GalleryManager.getGalleryManager().getGalleryElements())
        if (info.getWizard().getClass().getName().equals(command) && (item == null || item.equals(info.getLabel())))
        {
          invoke(info, context, out);
          return;
        }
      out.println("unknown command " + command);
      return;
    }
    Exception[] failure = new Exception[1];
    boolean[] ran = new boolean[1];
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        ran[0] = action.performAction(context);
      }
      catch (Exception e)
      {
        failure[0] = e;
      }
    });
    if (failure[0] != null)
      throw failure[0];
    if (!ran[0])
      out.println(command + " is disabled here");
  }

  /** Invokes the wizard of a gallery item, as the New Gallery does. */
  private static void invoke(ElementInfo info, Context context, PrintStream out) throws Exception
  {
    Exception[] failure = new Exception[1];
    boolean[] available = new boolean[1];
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        available[0] = info.getWizard().isAvailable(context);
        if (available[0])
          info.getWizard().invoke(context);
      }
      catch (Exception e)
      {
        failure[0] = e;
      }
    });
    if (failure[0] != null)
      throw failure[0];
    if (!available[0])
      out.println(info.getLabel() + " is not available here");
  }

  /** Waits until no window of the extensions is showing. */
  private static void waitForWindows() throws InterruptedException
  {
    while (true)
    {
      boolean showing = false;
      for (java.awt.Window w : java.awt.Window.getWindows())
        showing |= w.isShowing();
      if (!showing)
        return;
      Thread.sleep(200);
    }
  }
}
