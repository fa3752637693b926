/*
 * Drives the class-edit states and their dialogs directly. open writes a project and lets the
 * launcher place the caret, a state is initialized from the resulting context, run shows the
 * dialog and clicks through it on the event thread, and generate edits the buffer, which text
 * reads back. Several tests compile the edited sources and use reflection to check that the
 * generated equals, hashCode, constructors and listener code actually behave. Others check
 * refusals and validation against ClassEditsArb messages. The projects counter ties open to
 * compile.
 */
package oracle.jdevimpl.classedits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.LauncherRun;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.TextNode;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.util.ElementFinder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Generate Accessors, Generate equals() and hashCode() and Create Field: the states and dialogs
 * that ClassEditsAddin.handleEvent runs, on a project opened by the launcher with the caret in
 * demo/X.java.
 */
class ClassEditsTest
{
  @TempDir
  Path tmp;

  /**
   * Number of the last project opened. Each open makes p1, p2 and so on, and compile reads this
   * value, so compile works on the most recent open.
   */
  private int projects;

  /** others: more files of the project, path and text in turn. */
  private Context open(String source, String caretAfter, String... others) throws Exception
  {
    // Pre-increment, so the first project of a test is p1. Two tests use the p1 path directly for
    // that reason.
    File root = tmp.resolve("p" + ++projects).toFile();
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    // others holds path and text pairs, so its length must be even.
    for (int i = 0; i < others.length; i += 2)
      LauncherRun.write(root, "src/" + others[i], others[i + 1]);
    File file = LauncherRun.write(root, "src/demo/X.java", source);
    int offset = source.indexOf(caretAfter) + caretAfter.length();
    int line = source.substring(0, offset).split("\n", -1).length;
    // The previous newline's index is subtracted from the offset, so the first character of a line
    // is column 1.
    int column = offset - source.lastIndexOf('\n', offset - 1);
    // The launcher opens the file and places the caret. The context built next is read for that
    // node.
    LauncherRun.run("--project", root.getPath(), "--file", file.getPath(), "--caret", line + ":" + column);
    return Context.newIdeContext();
  }

  private static String text(Context context)
  {
    return ((TextNode) context.getNode()).getText();
  }

  /** Runs the dialog; once it shows, act works in it and then OK is pressed. */
  private static boolean run(JEWTDialog dialog, Consumer<Container> act)
  {
    // The dialog runs modally on this thread, so a helper thread waits for it to show. It then
    // does the test's actions and closes the dialog on the event thread.
    Thread t = new Thread(() -> {
      while (!dialog.isShowing())
        sleep();
      SwingUtilities.invokeLater(() -> {
        act.accept(dialog.getContentPane());
        dialog.closeDialog(false);
      });
    });
    // Daemon, so a dialog that never shows does not keep the JVM alive.
    t.setDaemon(true);
    t.start();
    // This blocks until the helper closes the dialog. The tests assert that it returns true.
    return WizardLauncher.runDialog(dialog);
  }

  private static void sleep()
  {
    try
    {
      Thread.sleep(50);
    }
    catch (InterruptedException e)
    {
      // An unchecked wrapper is needed because the sleep is called from a lambda that cannot throw
      // InterruptedException.
      throw new RuntimeException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Component> T find(Container c, Class<T> type, String text)
  {
    for (Component k : c.getComponents())
    {
      if (type.isInstance(k) && (text == null || text.equals(textOf(k))))
        return (T) k;
      if (k instanceof Container)
      {
        T found = find((Container) k, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private static String textOf(Component c)
  {
    // Only buttons and wrapped labels have text here. Other components give null, so they never
    // match a non-null text.
    return c instanceof AbstractButton ? ((AbstractButton) c).getText() :
      c instanceof JWrappedLabel ? ((JWrappedLabel) c).getText() : null;
  }

  private static void click(Container c, String label)
  {
    // There is no null check: the labelled button must exist in the dialog.
    find(c, AbstractButton.class, label).doClick();
  }

  /**
   * One int, one boolean and one generic field, to check get versus is prefixes and that the List
   * import is reused.
   */
  private static final String BEAN =
    "package demo;\n\nimport java.util.List;\n\npublic class X\n{\n  private int count;\n" +
    "  private boolean active;\n  private List<String> tags;\n}\n";

  @Test
  void generateAccessorsWritesTheChosenGetters() throws Exception
  {
    Context context = open(BEAN, "private int c");
    GetterSetterState state = new GetterSetterState();
    // Bound and constrained are turned off before initializeState, so the setters come out without
    // listener code.
    state.setBound(false);
    state.setConstrained(false);
    state.initializeState(context);
    GetterSetterDialog dialog = new GetterSetterDialog();
    // Select Getters ticks only the getters, which is why no setTags may appear.
    assertTrue(run(dialog.createDialog(state, "Generate Accessors"), c -> click(c, "Select Getters")));
    state.generate();
    String src = text(context);
    assertTrue(src.contains("  public int getCount() {\n    return count;\n  }"), src);
    assertTrue(src.contains("public boolean isActive() {"), src);
    assertTrue(src.contains("public List<String> getTags() {"), src);
    assertFalse(src.contains("setTags("), src);
  }

  @Test
  void boundSettersFireTheBeanPropertyName() throws Exception
  {
    Context context = open(BEAN, "private int c");
    GetterSetterState state = new GetterSetterState();
    state.initializeState(context);
    GetterSetterDialog dialog = new GetterSetterDialog();
    assertTrue(run(dialog.createDialog(state, "Generate Accessors"), c -> {
      click(c, "Select Setters");
      // Ticking this box turns on bound setters. The following lines check that it adds
      // PropertyChangeSupport.
      find(c, AbstractButton.class, "Notify listeners when property changes").setSelected(true);
    }));
    state.generate();
    String src = text(context);
    assertTrue(src.contains("import java.beans.PropertyChangeSupport;"), src);
    assertTrue(src.contains("private transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);"), src);
    assertTrue(src.contains("propertyChangeSupport.firePropertyChange(\"count\", oldCount, count);"), src);
    assertTrue(src.contains("public void addPropertyChangeListener(PropertyChangeListener l) {"), src);
    // Counts the occurrences of the method with its parameter. Exactly one means the listener
    // methods were not added once per property.
    assertEquals(1, src.split("addPropertyChangeListener\\(Prop").length - 1, src);
    Class<?> x = compile(context).loadClass("demo.X");
    Object bean = x.getDeclaredConstructor().newInstance();
    java.util.List<Object> olds = new java.util.ArrayList<Object>();
    x.getMethod("addPropertyChangeListener", PropertyChangeListener.class)
      .invoke(bean, (PropertyChangeListener) e -> olds.add(e.getOldValue()));
    x.getMethod("setCount", int.class).invoke(bean, 5);
    assertEquals(java.util.List.of(0), olds);
  }

  @Test
  void equalsAndHashCodeCompileAndCompareTheFields() throws Exception
  {
    // a and b share one declaration, grid is a two-dimensional array, and shared is static, so it
    // must be left out of equals.
    Context context = open("package demo;\n\npublic class X\n{\n  double a, b;\n  int[][] grid;\n" +
                           "  String name;\n  static int shared;\n}\n", "double a");
    HashAndEqualsState state = new HashAndEqualsState();
    state.initializeState(context);
    HashAndEqualsPanel panel = new HashAndEqualsPanel();
    assertTrue(run(panel.createDialog(state, "equals"), c -> click(c, "Select All")));
    state.generate();
    String src = text(context);
    assertTrue(src.contains("public boolean equals(Object object) {"), src);
    assertFalse(src.contains("other.shared"), src);

    // This project is the first one in the test, so its file is under p1. Only X.java is compiled
    // here because it has no other dependencies.
    File classes = tmp.resolve("classes").toFile();
    File file = tmp.resolve("p1/src/demo/X.java").toFile();
    Files.writeString(file.toPath(), src);
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    int rc = ToolProvider.getSystemJavaCompiler().run(null, null, err, "-d", classes.getPath(), file.getPath());
    assertEquals(0, rc, err + src);
    Class<?> x = new URLClassLoader(new URL[] { classes.toURI().toURL() }).loadClass("demo.X");
    // Two separate objects with the same field values must be equal and have the same hash.
    Object p = make(x, 1.5, null), q = make(x, 1.5, null);
    assertEquals(p, q);
    assertEquals(p.hashCode(), q.hashCode());
    // A null grid against a non-null one is compared in both orders.
    assertNotEquals(make(x, 1.5, new int[][] { { 1 } }), q);
    assertNotEquals(q, make(x, 1.5, new int[][] { { 1 } }));
    // Two different arrays with the same contents must compare equal, so grid is compared element
    // by element, not by reference.
    assertEquals(make(x, 1.5, new int[][] { { 1 } }), make(x, 1.5, new int[][] { { 1 } }));
    assertNotEquals(make(x, 2.5, null), q);
  }

  @Test
  void equalObjectsOfASubclassHashAlike() throws Exception
  {
    // X extends an empty Base, so the generated equals and hashCode also have to handle a
    // superclass.
    Context context = open("package demo;\n\npublic class X extends Base\n{\n  int n;\n}\n", "int n",
                           "demo/Base.java", "package demo;\n\npublic class Base\n{\n}\n");
    HashAndEqualsState state = new HashAndEqualsState();
    state.initializeState(context);
    assertTrue(run(new HashAndEqualsPanel().createDialog(state, "equals"), c -> click(c, "Select All")));
    state.generate();
    Class<?> x = compile(context).loadClass("demo.X");
    Object p = x.getDeclaredConstructor().newInstance(), q = x.getDeclaredConstructor().newInstance();
    assertEquals(p, q);
    assertEquals(p.hashCode(), q.hashCode());
  }

  private static Object make(Class<?> x, double b, int[][] grid) throws Exception
  {
    // Every object starts with a at 1.0 and name at "n", so only b and grid differ between calls.
    Object o = x.getDeclaredConstructor().newInstance();
    set(o, "a", 1.0);
    set(o, "b", b);
    set(o, "grid", grid);
    set(o, "name", "n");
    return o;
  }

  private static void set(Object o, String name, Object value) throws Exception
  {
    Field f = o.getClass().getDeclaredField(name);
    // The fields have package access in a class from another loader, so reflection must be allowed
    // past access checks.
    f.setAccessible(true);
    f.set(o, value);
  }

  @Test
  void createFieldWritesTheFieldAndItsProperty() throws Exception
  {
    Context context = open(BEAN, "private int c");
    NewFieldState state = new NewFieldState();
    state.initializeState(context);
    NewFieldPanel panel = new NewFieldPanel();
    assertTrue(run(panel.createDialog(state, "Create Field"), c -> {
      // The dialog has one text field and one type combo, so the first of each is the name and the
      // type.
      find(c, JTextField.class, null).setText("total");
      find(c, JComboBox.class, null).setSelectedItem("long");
      click(c, "Generate JavaBean Property Support");
    }));
    state.generate();
    String src = text(context);
    // The new field is inserted after the last existing field, tags.
    assertTrue(src.contains("  private List<String> tags;\n  private long total;\n"), src);
    assertTrue(src.contains("public long getTotal() {"), src);
    assertTrue(src.contains("public void setTotal(long total) {\n    this.total = total;"), src);
  }

  @Test
  void accessorNames() throws Exception
  {
    // The m_ and _ prefixes are dropped and the first letter is upper-cased. "url" becomes "Url",
    // not an all-caps name.
    assertEquals("Count", AccessorUtil.toPropertyName("m_count"));
    assertEquals("X", AccessorUtil.toPropertyName("_x"));
    assertEquals("Url", AccessorUtil.toPropertyName("url"));
    // With a field prefix of f, "fName" loses the f. "count" does not carry the prefix and is only
    // capitalised.
    Ide.getSettings().putData("codingStyle.fieldPrefix", "f");
    try
    {
      assertEquals("Name", AccessorUtil.toPropertyName("fName"));
      assertEquals("Count", AccessorUtil.toPropertyName("count"));
    }
    finally
    {
      // Cleared in finally so the prefix setting does not leak into later tests.
      Ide.getSettings().putData("codingStyle.fieldPrefix", null);
    }
    // A boolean property gets the is prefix.
    assertEquals("isActive", AccessorUtil.accessorMethodName("active", "boolean", false));
  }

  @Test
  void existingAccessorsAndRefusedClasses() throws Exception
  {
    // Both accessors for n already exist, so there is nothing to generate and initialization is
    // refused.
    Context done = open("package demo;\nclass X {\n  int n;\n  int getN() { return n; }\n" +
                        "  void setN(int v) { this.n = v; }\n}\n", "int n");
    AbstractDialogState.InitializationException e =
      assertThrows(AbstractDialogState.InitializationException.class, () -> new GetterSetterState().initializeState(done));
    assertEquals(ClassEditsArb.getString(16), e.getMessage());

    Context iface = open("package demo;\ninterface X {\n  int N = 1;\n}\n", "int N");
    e = assertThrows(AbstractDialogState.InitializationException.class, () -> new GetterSetterState().initializeState(iface));
    assertEquals(ClassEditsArb.getString(18), e.getMessage());

    Context statics = open("package demo;\nclass X {\n  static int n;\n}\n", "int n");
    e = assertThrows(AbstractDialogState.InitializationException.class, () -> new HashAndEqualsState().initializeState(statics));
    assertEquals(ClassEditsArb.getString(45), e.getMessage());

    Context broken = open("package demo;\nclass X {\n  int n\n", "int n");
    // The class is never closed, so no owning class is found at the caret.
    assertNull(ElementFinder.getOwningClassFromContext(broken));
  }

  @Test
  void equalsWarningAndFieldValidation() throws Exception
  {
    Context context = open("package demo;\nclass X {\n  int n;\n" +
                           "  public boolean equals(Object o) { return false; }\n}\n", "int n");
    HashAndEqualsState state = new HashAndEqualsState();
    state.initializeState(context);
    HashAndEqualsPanel panel = new HashAndEqualsPanel();
    // The dialog is built but not shown. The panel is searched directly for the warning label
    // about the existing equals.
    panel.createDialog(state, "equals");
    assertTrue(find(panel, JWrappedLabel.class, ClassEditsArb.getString(36)) != null);

    NewFieldState field = new NewFieldState();
    field.initializeState(context);
    // The default name is newField. Each setField below checks one validation rule in turn.
    assertEquals("newField", field.getField());
    field.setField(" ");
    assertEquals(ClassEditsArb.getString(63), assertThrows(NewFieldState.ValidationException.class, field::validate).getMessage());
    // n already exists in X, so reusing it is refused with its own message.
    field.setField("n");
    assertEquals(ClassEditsArb.getString(65), assertThrows(NewFieldState.ValidationException.class, field::validate).getMessage());
    field.setField("m");
    field.setType("");
    assertEquals(ClassEditsArb.getString(69), assertThrows(NewFieldState.ValidationException.class, field::validate).getMessage());
    field.setType("String");
    // hasMethod matches the parameter type whether it is given fully qualified or by its simple
    // name.
    assertTrue(field.hasMethod("equals", "java.lang.Object") && field.hasMethod("equals", "Object"));

    field.setAccessModifier(AccessModifierEnum.PROTECTED);
    NewFieldState next = new NewFieldState();
    next.initializeState(context);
    // A new state picks up the access modifier chosen by the earlier one, so the choice is
    // remembered between uses.
    assertEquals(AccessModifierEnum.PROTECTED, next.getAccessModifier());
    // Puts the remembered choice back to PRIVATE so the other tests start with the default.
    next.setAccessModifier(AccessModifierEnum.PRIVATE);
  }

  @Test
  void aReadOnlyFileIsNotChanged() throws Exception
  {
    Context context = open(BEAN, "private int c");
    File file = tmp.resolve("p1/src/demo/X.java").toFile();
    assertTrue(file.setWritable(false));
    GetterSetterState state = new GetterSetterState();
    state.initializeState(context);
    // Selects the first accessor of the default node, so generate has something to write to the
    // locked file.
    state.setSelectedNodes(new GetterSetterNode[] { (GetterSetterNode) state.getDefaultNode().getFirstChild() });
    AbstractDialogState.GenerationException e =
      assertThrows(AbstractDialogState.GenerationException.class, state::generate);
    assertEquals(ClassEditsArb.getString(81), e.getMessage());
    // The refused write leaves the buffer exactly as opened.
    assertEquals(BEAN, text(context));
    file.setWritable(true);
  }

  /** Compiles the project's sources as they are now; the classes, or a failure with javac's messages. */
  private ClassLoader compile(Context context) throws Exception
  {
    // Writes the edited buffer over X.java first, because javac reads the files on disk. Then
    // every .java under the project's src is compiled into a separate classes directory for this
    // project.
    Path src = tmp.resolve("p" + projects + "/src");
    Files.writeString(src.resolve("demo/X.java"), text(context));
    File classes = tmp.resolve("classes" + projects).toFile();
    classes.mkdirs();
    // Files.walk holds the directory open, so it is closed by try-with-resources after the
    // arguments have been used.
    try (Stream<Path> files = Files.walk(src))
    {
      Stream<String> args = Stream.concat(Stream.of("-d", classes.getPath()),
        files.filter(f -> f.toString().endsWith(".java")).map(Path::toString));
      ByteArrayOutputStream err = new ByteArrayOutputStream();
      int rc = ToolProvider.getSystemJavaCompiler().run(null, null, err, args.toArray(String[]::new));
      // On failure the message shows javac's errors followed by the generated source.
      assertEquals(0, rc, err + text(context));
    }
    return new URLClassLoader(new URL[] { classes.toURI().toURL() });
  }

  @Test
  void constructorFromFieldsTakesTheChosenFieldsInOrder() throws Exception
  {
    Context context = open(BEAN, "private int c");
    ConstructorsFromFieldsState state = new ConstructorsFromFieldsState();
    state.initializeState(context);
    ConstructorFromFieldsDialog dialog = new ConstructorFromFieldsDialog();
    assertTrue(run(dialog.createDialog(state, "Generate Constructor from Fields"), c -> {
      // a selected row, then Select All, which also enables Up for it
      find(c, JTree.class, null).setSelectionRow(2);
      click(c, "Select All");
      click(c, "Up");
      find(c, JComboBox.class, null).setSelectedItem(AccessModifierEnum.PROTECTED);
    }));
    state.generate();
    String src = text(context);
    assertTrue(src.contains("  protected X(int count, List<String> tags, boolean active) {\n" +
                            "    this.count = count;\n    this.tags = tags;\n    this.active = active;\n  }"), src);
    // Throws if no constructor with these erased parameter types exists after compiling.
    compile(context).loadClass("demo.X").getDeclaredConstructor(int.class, java.util.List.class, boolean.class);
  }

  @Test
  void constructorFromFieldsWithTheCaretInAMethod() throws Exception
  {
    // The caret is inside a method body. The constructor is still added to the class, with fields
    // in declaration order.
    Context context = open(BEAN.replace("tags;\n", "tags;\n  void m() { }\n"), "void m() {");
    ConstructorsFromFieldsState state = new ConstructorsFromFieldsState();
    state.initializeState(context);
    ConstructorFromFieldsDialog dialog = new ConstructorFromFieldsDialog();
    assertTrue(run(dialog.createDialog(state, "Generate Constructor from Fields"), c -> click(c, "Select All")));
    state.generate();
    assertTrue(text(context).contains("  public X(int count, boolean active, List<String> tags) {\n"), text(context));
  }

  @Test
  void constructorsFromSuperclassPassTheirParametersOn() throws Exception
  {
    Context context = open("package demo;\n\npublic class X extends Exception\n{\n  public X()\n  {\n  }\n}\n", "class X");
    ConstructorsFromSuperState state = new ConstructorsFromSuperState();
    state.initializeState(context);
    ConstructorsFromSuperDialog dialog = new ConstructorsFromSuperDialog();
    // No action is taken, so OK accepts the default selection.
    assertTrue(run(dialog.createDialog(state, "Generate Constructors from Superclass"), c -> {}));
    state.generate();
    String src = text(context);
    assertTrue(src.contains("  public X(String string, Throwable throwable) {\n    super(string, throwable);\n  }"), src);
    // The parameter names come from the types. The second boolean gets a 1 suffix so it does not
    // clash with the first.
    assertTrue(src.contains("  public X(String string, Throwable throwable, boolean b, boolean b1) {\n" +
                            "    super(string, throwable, b, b1);\n  }"), src);
    Class<?> x = compile(context).loadClass("demo.X");
    // The existing no-arg constructor plus Exception's four others: (String), (String, Throwable),
    // (Throwable) and the protected four-argument one. The no-arg one is not generated twice.
    assertEquals(5, x.getDeclaredConstructors().length);
    Throwable t = (Throwable) x.getDeclaredConstructor(String.class).newInstance("m");
    assertEquals("m", t.getMessage());
  }

  /**
   * Path and text pairs for the others argument of open. The listener has one plain method and one
   * with an extra parameter and a throws clause.
   */
  private static final String[] LISTENER = {
    "demo/TickListener.java", "package demo;\n\npublic interface TickListener extends java.util.EventListener\n{\n" +
    "  void tick(TickEvent event);\n  void reset(TickEvent event, int count) throws java.io.IOException;\n}\n",
    "demo/TickEvent.java", "package demo;\n\npublic class TickEvent extends java.util.EventObject\n{\n" +
    "  public TickEvent(Object source)\n  {\n    super(source);\n  }\n}\n" };

  @Test
  void eventNotificationRegistersAndNotifiesListeners() throws Exception
  {
    Context context = open("package demo;\n\npublic class X\n{\n  int ticks;\n}\n", "class X", LISTENER);
    FireEventState state = new FireEventState();
    state.initializeState(context);
    // TickListener is the only listener interface in this project, so the list has one entry.
    assertEquals(1, state.getListModel().getSize());
    // what FireEventPanel does when the list's first entry is selected
    state.setSelectedEventClass(state.getListModel().getElementAt(0));
    state.generate();
    String src = text(context);
    assertTrue(src.contains("  private final transient List<TickListener> tickListeners = new CopyOnWriteArrayList<>();"), src);
    assertTrue(src.contains("  public void addTickListener(TickListener l) {\n    tickListeners.add(l);\n  }"), src);
    assertTrue(src.contains("  protected void fireReset(TickEvent event, int count) throws IOException {\n" +
                            "    for (TickListener l : tickListeners) {\n      l.reset(event, count);\n    }\n  }"), src);
    ClassLoader classes = compile(context);
    Class<?> x = classes.loadClass("demo.X"), listener = classes.loadClass("demo.TickListener");
    Object source = x.getDeclaredConstructor().newInstance();
    StringBuilder heard = new StringBuilder();
    Object l = java.lang.reflect.Proxy.newProxyInstance(classes, new Class<?>[] { listener },
      (proxy, m, a) -> m.getName().equals("equals") ? (Object) (proxy == a[0]) : heard.append(m.getName()));
    x.getMethod("addTickListener", listener).invoke(source, l);
    java.lang.reflect.Method fire = x.getDeclaredMethod("fireTick", classes.loadClass("demo.TickEvent"));
    // fireTick is protected and the class comes from another loader, so it must be made
    // accessible.
    fire.setAccessible(true);
    fire.invoke(source, (Object) null);
    x.getMethod("removeTickListener", listener).invoke(source, l);
    // After removal the second fire reaches nobody, so the name is heard only once.
    fire.invoke(source, (Object) null);
    assertEquals("tick", heard.toString());
  }

  @Test
  void constructorAndEventRulesAndErrors() throws Exception
  {
    // Base has a throwing (String), a varargs constructor that X already declares, and a private
    // no-arg constructor.
    Context context = open("package demo;\n\npublic class X extends Base\n{\n  int n;\n  X(String name, int... sizes)\n  {\n" +
                           "    super(name, sizes);\n  }\n}\n", "int n", "demo/Base.java",
                           "package demo;\n\npublic class Base\n{\n  Base(String name) throws java.io.IOException\n  {\n  }\n" +
                           "  Base(String name, int... sizes)\n  {\n  }\n  private Base()\n  {\n  }\n}\n");
    ConstructorsFromSuperState sup = new ConstructorsFromSuperState();
    sup.initializeState(context);
    // private and already declared constructors are not offered
    assertEquals(1, sup.getConstructors().size());
    assertEquals("(String)", sup.getConstructors().get(0).toString());
    // Calling generate before any constructor is selected fails with its own message.
    AbstractDialogState.GenerationException e =
      assertThrows(AbstractDialogState.GenerationException.class, sup::generate);
    assertEquals(ClassEditsArb.getString(33), e.getMessage());
    sup.setSelection(sup.getConstructors().toArray(new MemberNode[0]));
    // DEFAULT access gives a constructor with no modifier, as the next assertion expects.
    sup.setAccessModifier(AccessModifierEnum.DEFAULT);
    sup.generate();
    assertTrue(text(context).contains("  X(String name) throws IOException {\n    super(name);\n  }"), text(context));

    ConstructorsFromFieldsState fields = new ConstructorsFromFieldsState();
    fields.initializeState(context);
    e = assertThrows(AbstractDialogState.GenerationException.class, fields::generate);
    assertEquals(ClassEditsArb.getString(22), e.getMessage());

    FireEventState events = new FireEventState();
    events.initializeState(context);
    // This project has no listener interfaces, so the list starts empty and generate is refused.
    assertEquals(0, events.getListModel().getSize());
    e = assertThrows(AbstractDialogState.GenerationException.class, events::generate);
    assertEquals(ClassEditsArb.getString(77), e.getMessage());
    // Adding the same missing class twice returns 0 both times.
    assertEquals(0, events.addEventItem("demo.Missing"));
    assertEquals(0, events.addEventItem("demo.Missing"));
    events.setSelectedEventClass("demo.Missing");
    e = assertThrows(AbstractDialogState.GenerationException.class, events::generate);
    assertEquals(ClassEditsArb.format(78, "demo.Missing"), e.getMessage());
    JavaManager manager = JavaManager.getJavaManager(context.getProject());
    // The filter accepts an event-listener interface and rejects a plain interface such as
    // Runnable.
    assertTrue(events.getEventListenerFilter().acceptClass(manager.getClass("java.beans.PropertyChangeListener")));
    assertFalse(events.getEventListenerFilter().acceptClass(manager.getClass("java.lang.Runnable")));

    File file = tmp.resolve("p" + projects + "/src/demo/X.java").toFile();
    assertTrue(file.setWritable(false));
    events.setSelectedEventClass("java.beans.PropertyChangeListener");
    e = assertThrows(AbstractDialogState.GenerationException.class, events::generate);
    // The locked file gives the same write-refusal message as for accessors.
    assertEquals(ClassEditsArb.getString(81), e.getMessage());
    file.setWritable(true);
    // Write access is restored first so compile can rewrite X.java and check that the generated
    // constructor compiles.
    compile(context);
  }
}
