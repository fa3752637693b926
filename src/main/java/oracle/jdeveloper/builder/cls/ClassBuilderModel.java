/*
 * Holds and checks the choices of a class builder and, on commit, writes the new class. The
 * setters for package and class name check identifiers and throw the nested exceptions, which the
 * page turns into messages. Until a name is set, the class name falls back to a free file name
 * from the SourceModel. The base class choices are GeneratorElements in a combo box model, each
 * paired with a generator from the static registry keyed by builder type and base class.
 * commitWizardState writes a skeleton file, edits it in one parser transaction, adds libraries,
 * saves, runs postProcess and opens the editor.
 */
package oracle.jdeveloper.builder.cls;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.MutableComboBoxModel;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controls.AbstractPicker;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.BuilderComboBoxModel;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The state of a class builder: package, class name and base class of a new source file. Commit
 * writes the file in the project's first source folder: the class extending the base, a default
 * constructor where hasDefaultConstructor() says so, then what generate() and the base class's
 * generator add; then postProcess runs on the new file's node, and the file opens in an editor
 * unless setRaiseEditor(false) was called.
 */
public class ClassBuilderModel
  extends AbstractBuilderModel
  implements AbstractPicker.PickerValueEncoder
{
  /** The context property under which generators find the model. */
  public static final String MODEL = "oracle.jdeveloper.builder.cls.ClassBuilderModel.MODEL";

  /** Generator classes by builder type and base class. */
  private static final Map<String, String> s_generators = new HashMap<String, String>();

  /**
   * Keys have the form "builderType:baseClass", and one generator class may serve several bases:
   * "applet:java.applet.Applet" and "applet:javax.swing.JApplet" map to the same class. A builder
   * whose getBuilderType() returns null looks up "null:..." and finds none of these entries.
   */
  static
  {
    registerGenerator("applet", "java.applet.Applet", "oracle.jdeveloper.builder.applet.AppletGenerator");
    registerGenerator("applet", "javax.swing.JApplet", "oracle.jdeveloper.builder.applet.AppletGenerator");
    registerGenerator("application", "java.lang.Object", "oracle.jdeveloper.builder.application.ApplicationGenerator");
    registerGenerator("Customizer", "java.awt.Component", "oracle.jdeveloper.builder.bean.CustomizerGenerator");
    registerGenerator("Customizer", "java.awt.Panel", "oracle.jdeveloper.builder.bean.CustomizerGenerator");
    registerGenerator("Customizer", "javax.swing.JPanel", "oracle.jdeveloper.builder.bean.CustomizerGenerator");
    registerGenerator("Dialog", "java.awt.Dialog", "oracle.jdeveloper.builder.ui.dialog.DialogGenerator");
    registerGenerator("Dialog", "javax.swing.JDialog", "oracle.jdeveloper.builder.ui.dialog.JDialogGenerator");
    registerGenerator("Frame", "java.awt.Frame", "oracle.jdeveloper.builder.ui.frame.FrameGenerator");
    registerGenerator("Frame", "javax.swing.JFrame", "oracle.jdeveloper.builder.ui.frame.JFrameGenerator");
    registerGenerator("Frame", "javax.swing.JInternalFrame", "oracle.jdeveloper.builder.ui.frame.JInternalFrameGenerator");
    registerGenerator("frameaboutbox", "java.awt.Dialog", "oracle.jdeveloper.builder.ui.frame.FrameAboutBoxGenerator");
    registerGenerator("jframeaboutbox", "javax.swing.JPanel", "oracle.jdeveloper.builder.ui.frame.FrameAboutBoxGenerator");
  }

  /**
   * These exceptions are unchecked, so the setters signal a bad value without declaring it;
   * ClassBuilderPanel catches each kind to pick its message.
   */
  public static class IllegalPackageNameException extends IllegalArgumentException
  {
  }

  public static class IllegalClassNameException extends IllegalArgumentException
  {
  }

  /**
   * Thrown only after validateClassNameIsUnique has already shown its error, so a catcher need not
   * show another.
   */
  public static class DuplicateClassException extends IllegalArgumentException
  {
    public DuplicateClassException()
    {
    }
  }

  /**
   * Carries the path that could not be used, for the caller's message.
   */
  public static class InvalidFileException extends IllegalArgumentException
  {
    private final String _path;

    public InvalidFileException(String path)
    {
      _path = path;
    }

    public String getPath()
    {
      return _path;
    }
  }

  /**
   * The empty string means the default package; setPackage turns null into "".
   */
  private String _package = "";
  /**
   * Stays null until setClassName accepts a name; getClassName derives a name from the source
   * model until then.
   */
  private String _className;
  private boolean _keepDefaultPackage;
  private boolean _raiseEditor = true;
  /**
   * Created and filled on first use by getModel.
   */
  private MutableComboBoxModel _model;
  /**
   * Created on first use by getSourceModel through the overridable createSourceModel.
   */
  private SourceModel _sourceModel;

  public ClassBuilderModel(Context context)
  {
    super(context);
    // Seeds the package from the project's default package property, so a new class goes there
    // unless the user changes it. The context must supply a project here, since getProject is
    // called on it directly.
    _package = getProject().getProperty(NewEmptyProjectCommand.DEFAULT_PACKAGE, "");
  }

  /** Joins a generator class to a builder type and base class. */
  public static void registerGenerator(String builderType, String baseClass, String generatorClass)
  {
    // A later registration for the same type and base replaces the earlier one, because the map
    // keeps one value per key.
    s_generators.put(builderType + ":" + baseClass, generatorClass);
  }

  // ---- what the builders override

  /** Adds the builder's own content to the new class. */
  protected void generate(SourceFile file, SourceClass cls)
  {
  }

  /**
   * Subclasses return true to have commit add a public constructor through
   * SourceUtils.addConstructor.
   */
  protected boolean hasDefaultConstructor()
  {
    return false;
  }

  /**
   * The prefix of default names: with "Class", the first free file among Class1, Class2, ... (plus
   * the source model's extension) is chosen.
   */
  protected String getBaseName()
  {
    return "Class";
  }

  protected String getDefaultBaseClass()
  {
    return "java.lang.Object";
  }

  protected String[] getDefaultBaseClasses()
  {
    return new String[] { getDefaultBaseClass() };
  }

  public String getBuilderType()
  {
    return null;
  }

  /**
   * When false, the page disables the base class combo and baseClass ignores the selection, using
   * getDefaultBaseClass.
   */
  protected boolean isSuperclassEditable()
  {
    return true;
  }

  /** False when no base means no extends clause but the default base still applies. */
  protected boolean isObjectBaseClass()
  {
    return true;
  }

  /** Fills the base class choices, each with its generator. */
  public void updateGenerators()
  {
    // Empties the model one element at a time, then adds a new GeneratorElement, with a new
    // generator instance, for each default base class.
    MutableComboBoxModel model = getModel();
    while (model.getSize() > 0)
      model.removeElementAt(0);
    for (String base : getDefaultBaseClasses())
      model.addElement(element(base));
    // Selects the element for getDefaultBaseClass, or the first element when none matches.
    model.setSelectedItem(getDefaultType());
  }

  protected void updateStoredBaseClasses()
  {
  }

  protected String[] getLibraries()
  {
    return new String[0];
  }

  protected String[] getOtherImports()
  {
    return new String[0];
  }

  protected SourceModel createSourceModel()
  {
    return new ClassSourceModel();
  }

  /** Runs on the node of the new file once it is written. */
  protected void postProcess(Node node)
  {
  }

  /** Throws DuplicateClassException, after saying so, when the class exists. */
  protected void validateClassNameIsUnique()
  {
    // With no name set, the check is skipped.
    if (_className == null)
      return;
    File file = new File(directory(), _className + getSourceModel().getExtension());
    // Either kind of clash counts: a file of that name in the target folder, or a class of that
    // qualified name already known to the project's JavaManager.
    if (file.exists() || getJavaManager().getClass(getQualifiedClassName()) != null)
    {
      reportError(BuilderArb.getString(39), BuilderArb.format(40, getQualifiedClassName()), null);
      throw new DuplicateClassException();
    }
  }

  // ---- the state

  public JavaManager getJavaManager()
  {
    return JavaManager.getJavaManager(getProject());
  }

  public String getPackage()
  {
    return _package;
  }

  public void setPackage(String pkg)
  {
    // Null and surrounding blanks are normalized: " com.acme " becomes "com.acme", and null
    // becomes the default package.
    pkg = pkg == null ? "" : pkg.trim();
    // Each dot-separated part must pass the identifier check; the split limit -1 keeps empty
    // parts, as in "a..b" or "a.", so they are checked rather than dropped.
    if (!pkg.isEmpty())
      for (String part : pkg.split("\\.", -1))
        if (!JotNames.isValidIdentifier(part))
          throw new IllegalPackageNameException();
    // The package is stored before the folder check, so after an InvalidFileException the model
    // already holds the new package.
    _package = pkg;
    // A file where the package folder would go makes the package unusable; a missing folder is
    // accepted, since commit creates it.
    if (directory().exists() && !directory().isDirectory())
      throw new InvalidFileException(directory().getPath());
  }

  public void setKeepDefaultPackage(boolean keep)
  {
    _keepDefaultPackage = keep;
  }

  /**
   * The class name; until one is set, that of the source model's file, by default a free name
   * (base name and number).
   */
  public String getClassName()
  {
    // Example: with no name set, no file name yet and base name "Class", if Class1 already exists
    // in the folder, generateDefaultFileName picks "Class2" plus the extension, and this returns
    // "Class2" by cutting off the extension. The file name stays on the source model, so later
    // calls return the same name.
    if (_className == null)
    {
      SourceModel source = getSourceModel();
      if (source.getFileName() == null)
        source.generateDefaultFileName(getBaseName());
      String file = source.getFileName();
      return file.substring(0, file.length() - source.getExtension().length());
    }
    return _className;
  }

  public void setClassName(String name)
  {
    name = name == null ? "" : name.trim();
    // The name is checked before it is stored, so a rejected name leaves the previous one in
    // place.
    if (!JotNames.isValidIdentifier(name))
      throw new IllegalClassNameException();
    _className = name;
    // Runs after storing, so a duplicate name stays in the model even though the exception is
    // thrown.
    validateClassNameIsUnique();
  }

  public String getQualifiedClassName()
  {
    // With the default package this is the bare name; otherwise "pkg.Name".
    return _package.isEmpty() ? getClassName() : _package + "." + getClassName();
  }

  public SourceModel getSourceModel()
  {
    if (_sourceModel == null)
      _sourceModel = createSourceModel();
    // The folder is set again on every call, so it follows the latest package.
    _sourceModel.setDirectory(directory());
    return _sourceModel;
  }

  public void setRaiseEditor(boolean raise)
  {
    _raiseEditor = raise;
  }

  /** The base class choices (GeneratorElements). */
  public MutableComboBoxModel getModel()
  {
    if (_model == null)
    {
      // _model is assigned before updateGenerators runs, because updateGenerators calls getModel
      // again; assigning afterwards would call updateGenerators without end.
      _model = new BuilderComboBoxModel();
      updateGenerators();
    }
    return _model;
  }

  /** The choice for the default base class. */
  public Object getDefaultType()
  {
    MutableComboBoxModel model = getModel();
    // Every element is taken to be a GeneratorElement, as updateGenerators and encodeValue supply;
    // matching is by class name against getDefaultBaseClass.
    for (int i = 0; i < model.getSize(); i++)
      if (((GeneratorElement) model.getElementAt(i)).getClassName().equals(getDefaultBaseClass()))
        return model.getElementAt(i);
    // Falls back to the first element when none matches, and to null when the model is empty.
    return model.getSize() > 0 ? model.getElementAt(0) : null;
  }

  public boolean hasAttributes()
  {
    // True when at least one choice has an options panel; the page hides the options area
    // otherwise.
    MutableComboBoxModel model = getModel();
    for (int i = 0; i < model.getSize(); i++)
      if (((GeneratorElement) model.getElementAt(i)).getAttributes() != null)
        return true;
    return false;
  }

  /** The choice for a base class name. */
  public Object encodeValue(Object value)
  {
    // Values that are already elements, and null, pass through unchanged.
    if (value instanceof GeneratorElement || value == null)
      return value;
    MutableComboBoxModel model = getModel();
    // A name that matches an existing choice returns that same element, so its generator and
    // options are kept.
    for (int i = 0; i < model.getSize(); i++)
      if (((GeneratorElement) model.getElementAt(i)).getClassName().equals(value.toString()))
        return model.getElementAt(i);
    // An unknown name becomes a new element that is not added to the model; it gets a generator
    // only if the registry has one for this builder type and name.
    return element(value.toString().trim());
  }

  private GeneratorElement element(String base)
  {
    AbstractGenerator generator = null;
    // The key is built exactly as in registerGenerator.
    String generatorClass = s_generators.get(getBuilderType() + ":" + base);
    if (generatorClass != null)
    {
      try
      {
        // A generator class needs an accessible no-argument constructor; if loading or
        // constructing fails, the stack trace is printed and the element has no generator.
        generator = (AbstractGenerator) Class.forName(generatorClass).getDeclaredConstructor().newInstance();
        // The context is set at creation, so getProject and getWorkspace work in the generator
        // before its options panel is requested.
        generator.setContext(getContext());
      }
      catch (ReflectiveOperationException e)
      {
        e.printStackTrace();
      }
    }
    return new GeneratorElement(base, generator);
  }

  /** The base class: the chosen one, or the default where it cannot be chosen. */
  private String baseClass()
  {
    // Example: a selection of "javax.swing.JFrame" gives that name; when the superclass is not
    // editable the selection is ignored and getDefaultBaseClass is used; a null or empty result
    // becomes java.lang.Object.
    Object selected = isSuperclassEditable() ? getModel().getSelectedItem() : null;
    String base = selected != null ? ((GeneratorElement) encodeValue(selected)).getClassName() : getDefaultBaseClass();
    return base == null || base.isEmpty() ? "java.lang.Object" : base;
  }

  private File directory()
  {
    File root = null;
    Iterator i = PathsConfiguration.getInstance(getProject()).getSourcePath().iterator();
    // The root is the first entry of the project's source path; with an empty source path it is a
    // "src" folder beside the project file.
    if (i.hasNext())
      root = URLFileSystem.toPath((URL) i.next()).toFile();
    else
      root = new File(URLFileSystem.toPath(getProject().getURL()).toFile().getParentFile(), "src");
    // Package dots become folders: "com.acme" under root R gives R/com/acme.
    return _package.isEmpty() ? root : new File(root, _package.replace('.', File.separatorChar));
  }

  // ---- commit

  public void commitWizardState()
  {
    // Checked again at commit, so a DuplicateClassException is thrown before anything is written.
    validateClassNameIsUnique();
    String name = getClassName();
    File file = new File(directory(), name + getSourceModel().getExtension());
    String base = baseClass();
    // Splits the base into simple name and package: "javax.swing.JFrame" gives "JFrame" and
    // "javax.swing"; a name without dots gives itself and "".
    String baseName = base.substring(base.lastIndexOf('.') + 1);
    String basePackage = base.lastIndexOf('.') < 0 ? "" : base.substring(0, base.lastIndexOf('.'));
    StringBuilder text = new StringBuilder();
    if (!_package.isEmpty())
      text.append("package ").append(_package).append(";\n\n");
    // An import is written only when it is needed and cannot clash: not for Object, java.lang, the
    // new class's own package or the default package, and not when the base's simple name equals
    // the new class's name.
    if (!base.equals("java.lang.Object") && !basePackage.equals("java.lang") && !basePackage.equals(_package) &&
        !basePackage.isEmpty() && !baseName.equals(name))
      text.append("import ").append(base).append(";\n\n");
    text.append("public class ").append(name);
    // With a base of the same simple name, the extends clause uses the qualified name instead: a
    // class Frame in com.acme extending java.awt.Frame gets "public class Frame extends
    // java.awt.Frame".
    if (!base.equals("java.lang.Object"))
      text.append(" extends ").append(basePackage.isEmpty() || !baseName.equals(name) ? baseName : base);
    text.append("\n{\n}\n");
    Node node;
    try
    {
      // Creates the package folders, then writes the skeleton as UTF-8, replacing any file of that
      // name; then the node for the file's URL is found or created.
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
      node = NodeFactory.findOrCreate(file.toURI().toURL());
    }
    catch (IOException | ReflectiveOperationException e)
    {
      // A failure to write the file or to get its node is reported as an InvalidFileException with
      // the target path.
      throw new InvalidFileException(file.getPath());
    }

    JavaManager manager = getJavaManager();
    SourceFile source = manager.getSourceFile(node.getURL());
    SourceClass cls = source.getSourcePrimaryClass();
    // Every edit after the skeleton goes through this one transaction; setting it to null after
    // the commit marks success, so the finally block aborts it only when a step threw.
    SourceTransaction transaction = source.beginTransaction();
    try
    {
      for (String imp : getOtherImports())
        SourceUtils.addImport(source, imp);
      if (hasDefaultConstructor())
        SourceUtils.addConstructor(cls, Modifier.PUBLIC);
      // The model is put into the context before generate and the generator run, so generators can
      // find it under MODEL.
      getContext().setProperty(MODEL, this);
      generate(source, cls);
      // Encodes the selection again, since the combo may hold a typed name rather than an element.
      Object selected = encodeValue(getModel().getSelectedItem());
      if (selected instanceof GeneratorElement && ((GeneratorElement) selected).getGenerator() != null)
        ((GeneratorElement) selected).getGenerator().runAddDetails(manager, source, cls);
      manager.commitTransaction(transaction, new TransactionDescriptor(getQualifiedClassName()));
      transaction = null;
    }
    finally
    {
      if (transaction != null)
        transaction.abort();
    }
    // Libraries are added only after the source commit, so an exception before this point leaves
    // the project's libraries as they were.
    for (String library : getLibraries())
      JProjectLibraries.getInstance(getProject()).addLibrary(library);
    try
    {
      // Saving comes before postProcess, so postProcess gets the node after it is saved.
      node.save();
    }
    catch (IOException e)
    {
      throw new InvalidFileException(file.getPath());
    }
    postProcess(node);
    try
    {
      // Opening the editor is the last step; a reflective failure only prints its stack trace, and
      // the class stays written.
      if (_raiseEditor)
        EditorManager.getEditorManager().openEditor(new OpenEditorOptions(Context.newIdeContext(node), CodeEditor.class));
    }
    catch (ReflectiveOperationException e)
    {
      e.printStackTrace();
    }
  }
}
