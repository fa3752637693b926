// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// parsed source of one file (SourceFile) over a JavaParser CompilationUnit. Edits change the tree
// inside a transaction, so queries see them at once; commit writes the new members, removals and
// imports into the text (members it did not add keep their text), re-parses it and re-binds the
// elements that the callers hold to the new tree, so their offsets are right.
package oracle.javatools.parser.java.v2.internal;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.Position;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.DataKey;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.comments.Comment;
import com.github.javaparser.ast.observer.AstObserver;
import com.github.javaparser.ast.observer.AstObserverAdapter;
import com.github.javaparser.ast.observer.ObservableProperty;
import com.github.javaparser.metamodel.PropertyMetaModel;
import com.github.javaparser.printer.DefaultPrettyPrinter;
import com.github.javaparser.printer.configuration.DefaultConfigurationOption;
import com.github.javaparser.printer.configuration.DefaultPrinterConfiguration;
import com.github.javaparser.printer.configuration.DefaultPrinterConfiguration.ConfigOption;
import com.github.javaparser.printer.configuration.Indentation;
import com.github.javaparser.printer.lexicalpreservation.LexicalPreservingPrinter;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

/**
 * Holds a JavaParser compilation unit set up for lexical preservation, with its text and
 * line-start offsets for turning positions into offsets, and hands out one wrapper element per
 * node. beginTransaction snapshots each wrapper's path, each type's members and the imports, and
 * registers an observer that records changed nodes. On commit, newText splices deletions, inserted
 * members and imports, reprinted members and rewritten class headers into the old text, applying
 * edits from the end backward so earlier offsets stay valid. The result is re-parsed, and wrappers
 * are re-bound by following their saved property paths. Abort re-parses the old text and re-binds
 * to the begin paths.
 */
public final class JpFile extends JpElement implements SourceFile
{
  private static final DataKey<JpFile> KEY = new DataKey<JpFile>() {};

  private final JpProject _project;
  private final URL _url;
  private final Consumer<String> _writer;
  private final SourceFactory _factory = new JpFactory(this);
  private String _text;
  private int[] _lines;
  private boolean _expired;
  private Map<Node, JpElement> _wrappers = new IdentityHashMap<>();

  // the open transaction and what was there when it began
  private Transaction _transaction;
  private Map<JpElement, List<Object[]>> _beginPaths;
  private Map<TypeDeclaration<?>, List<BodyDeclaration<?>>> _beginMembers;
  private List<ImportDeclaration> _beginImports;
  private List<Node> _changes;
  private AstObserver _observer;

  private JpFile(JpProject project, URL url, String text, CompilationUnit cu, Consumer<String> writer)
  {
    super(null, cu, 11);
    _file = this;
    _project = project;
    _url = url;
    _writer = writer;
    setTree(text, cu);
  }

  /**
   * Parses text as the file at url; writer receives the new text of each commit. Null when the
   * text has syntax errors.
   */
  public static JpFile create(JpProject project, URL url, String text, Consumer<String> writer)
  {
    CompilationUnit cu = parse(text);
    return cu == null ? null : new JpFile(project, url, text, cu, writer);
  }

  /** An empty file with no URL, which sees the JDK's classes; commits keep its text only. */
  public static JpFile createAnonymous()
  {
    JpProject project = new JpProject(new ArrayList<URL>(), new ArrayList<URL>(), u -> null);
    return create(project, null, "", text -> { });
  }

  /** Commits the transaction: writes the new text through the writer and re-parses it. */
  public static void commit(SourceTransaction transaction)
  {
    ((Transaction) transaction)._file.commitTransaction();
  }

  /**
   * Brings the model up to the given text (outside a transaction). Returns false, and the model
   * is expired, when the text has syntax errors.
   */
  public boolean update(String text)
  {
    if (_transaction != null || text.equals(_text))
      return !_expired;
    CompilationUnit cu = parse(text);
    if (cu == null)
    {
      _expired = true;
      return false;
    }
    rebind(cu, currentPaths());
    setTree(text, cu);
    _expired = false;
    return true;
  }

  public URL getURL()
  {
    return _url;
  }

  static JavaParser parser()
  {
    return new JavaParser(new ParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17));
  }

  private static CompilationUnit parse(String text)
  {
    ParseResult<CompilationUnit> r = parser().parse(text);
    if (!r.isSuccessful() || !r.getResult().isPresent())
      return null;
    CompilationUnit cu = r.getResult().get();
    LexicalPreservingPrinter.setup(cu);
    return cu;
  }

  private void setTree(String text, CompilationUnit cu)
  {
    _text = text;
    _node = cu;
    cu.setData(KEY, this);
    List<Integer> starts = new ArrayList<>();
    starts.add(0);
    for (int i = 0; i < text.length(); i++)
      if (text.charAt(i) == '\n')
        starts.add(i + 1);
    _lines = starts.stream().mapToInt(Integer::intValue).toArray();
  }

  static JpFile of(CompilationUnit cu)
  {
    return cu.containsData(KEY) ? cu.getData(KEY) : null;
  }

  CompilationUnit cu()
  {
    return (CompilationUnit) _node;
  }

  /** The node, once its tree can resolve names and calls. */
  <N extends Node> N resolvable(N node)
  {
    if (!cu().containsData(Node.SYMBOL_RESOLVER_KEY))
      _project.symbols().inject(cu());
    return node;
  }

  JpProject project()
  {
    return _project;
  }

  String text()
  {
    return _text;
  }

  int offset(Position p)
  {
    return _lines[p.line - 1] + p.column - 1;
  }

  /** The element of a node of this file; one per node. */
  SourceElement wrap(Node n)
  {
    if (n == _node)
      return this;
    return _wrappers.computeIfAbsent(n, k -> JpElement.create(this, k));
  }

  /** The element now stands for another node (a type whose kind changed). */
  void rewrap(Node old, Node now, JpElement element)
  {
    _wrappers.remove(old);
    _wrappers.put(now, element);
    element._node = now;
    // the replacement is not reported to the observer: the file is written again
    if (_changes != null)
      _changes.add(now.getParentNode().orElse(now));
  }

  /** True when the node was changed in the open transaction. */
  boolean isChanged(Node n)
  {
    if (_transaction == null)
      return false;
    for (Node c : _changes)
      for (Node x = c; x != null; x = x.getParentNode().orElse(null))
        if (x == n)
          return true;
    return false;
  }

  // ---- SourceFile

  public SourceElement getParent() { return null; }
  public int getStartOffset() { return 0; }
  public int getEndOffset() { return _text.length(); }
  public boolean isExpired() { return _expired; }
  public SourceTransaction getTransaction() { return _transaction; }
  public SourceFactory getFactory() { return _factory; }

  public String getPackageName()
  {
    return cu().getPackageDeclaration().map(p -> p.getNameAsString()).orElse("");
  }

  public Collection<SourceClass> getClasses()
  {
    List<SourceClass> list = new ArrayList<>();
    for (TypeDeclaration<?> t : cu().getTypes())
      list.add((SourceClass) wrap(t));
    return list;
  }

  public SourceClass getSourcePrimaryClass()
  {
    for (TypeDeclaration<?> t : cu().getTypes())
      if (t.isPublic())
        return (SourceClass) wrap(t);
    return cu().getTypes().isEmpty() ? null : (SourceClass) wrap(cu().getType(0));
  }

  public JavaClass getPrimaryClass()
  {
    return getSourcePrimaryClass();
  }

  public List<SourceImport> getSourceImports()
  {
    List<SourceImport> list = new ArrayList<>();
    for (ImportDeclaration i : cu().getImports())
      list.add((SourceImport) wrap(i));
    return list;
  }

  public SourceElement getElementAt(int offset)
  {
    Node n = cu();
    boolean deeper = true;
    while (deeper)
    {
      deeper = false;
      for (Node c : n.getChildNodes())
      {
        if (c instanceof Comment || !c.getRange().isPresent())
          continue;
        int start = offset(c.getRange().get().begin);
        int end = offset(c.getRange().get().end) + 1;
        if (start <= offset && offset < end)
        {
          n = c;
          deeper = true;
          break;
        }
      }
    }
    return wrap(n);
  }

  public SourceTransaction beginTransaction()
  {
    if (_transaction != null)
      return _transaction;
    _beginPaths = currentPaths();
    _beginMembers = new IdentityHashMap<>();
    for (TypeDeclaration<?> t : cu().findAll(TypeDeclaration.class))
      _beginMembers.put(t, new ArrayList<BodyDeclaration<?>>(t.getMembers()));
    _beginImports = new ArrayList<>(cu().getImports());
    _changes = new ArrayList<>();
    _observer = new AstObserverAdapter()
    {
      @Override
      public void propertyChange(Node observed, ObservableProperty p, Object oldValue, Object newValue)
      {
        _changes.add(observed);
      }

      @Override
      public void listChange(NodeList<?> list, ListChangeType type, int index, Node node)
      {
        listChanged(list);
      }

      @Override
      public void listReplacement(NodeList<?> list, int index, Node oldNode, Node newNode)
      {
        listChanged(list);
      }
    };
    cu().register(_observer, Node.ObserverRegistrationMode.SELF_PROPAGATING);
    _transaction = new Transaction(this);
    return _transaction;
  }

  private void listChanged(NodeList<?> list)
  {
    Node owner = list.getParentNode().orElse(null);
    if (owner instanceof TypeDeclaration && list == ((TypeDeclaration<?>) owner).getMembers())
      return;
    if (owner instanceof CompilationUnit && list == ((CompilationUnit) owner).getImports())
      return;
    if (owner != null)
      _changes.add(owner);
  }

  private void endTransaction()
  {
    _transaction = null;
    _beginPaths = null;
    _beginMembers = null;
    _beginImports = null;
    _changes = null;
    _observer = null;
  }

  private void abortTransaction()
  {
    if (_transaction == null)
      return;
    CompilationUnit cu = parse(_text);
    rebind(cu, _beginPaths);
    setTree(_text, cu);
    endTransaction();
  }

  private void commitTransaction()
  {
    String newText = newText();
    CompilationUnit cu = parse(newText);
    if (cu == null)
      throw new IllegalStateException("the edited source of " + _url + " does not parse:\n" + newText);
    Map<JpElement, List<Object[]>> paths = currentPaths();
    _writer.accept(newText);
    rebind(cu, paths);
    setTree(newText, cu);
    endTransaction();
  }

  // ---- writing the edits

  private static final class Edit
  {
    final int start, end, order;
    final String text;

    Edit(int start, int end, String text, int order)
    {
      this.start = start;
      this.end = end;
      this.text = text;
      this.order = order;
    }
  }

  private String newText()
  {
    // members changed inside (other than by adding or removing members) are printed again
    List<Node> reprint = new ArrayList<>();
    List<ClassOrInterfaceDeclaration> headers = new ArrayList<>();
    for (Node c : _changes)
    {
      if (c.findCompilationUnit().orElse(null) != cu())
        continue;
      // a class whose extends or implements list changed gets its header written again
      if (c instanceof ClassOrInterfaceDeclaration && c.getRange().isPresent())
      {
        if (!containsIdentity(headers, c))
          headers.add((ClassOrInterfaceDeclaration) c);
        continue;
      }
      Node member = memberOf(c);
      if (member == null || (member instanceof TypeDeclaration && member.getRange().isPresent()))
        return LexicalPreservingPrinter.print(cu());
      if (member.getRange().isPresent() && !containsIdentity(reprint, member))
        reprint.add(member);
    }

    String nl = _text.contains("\r\n") ? "\r\n" : "\n";
    List<Edit> edits = new ArrayList<>();
    for (Map.Entry<TypeDeclaration<?>, List<BodyDeclaration<?>>> e : _beginMembers.entrySet())
    {
      TypeDeclaration<?> td = e.getKey();
      if (td.findCompilationUnit().orElse(null) != cu() || !td.getRange().isPresent())
        continue;
      List<BodyDeclaration<?>> before = e.getValue();
      NodeList<BodyDeclaration<?>> now = td.getMembers();
      for (BodyDeclaration<?> m : before)
        if (!containsIdentity(now, m))
          edits.add(deletion(m));
      String typeIndent = indentAt(start(td));
      String indent = before.isEmpty() ? typeIndent + "    " : indentAt(start(before.get(0)));
      int brace = _text.indexOf('{', end(td.getName()));
      boolean added = false;
      for (int i = 0; i < now.size(); i++)
      {
        BodyDeclaration<?> m = now.get(i);
        if (m.getRange().isPresent())
          continue;
        int at = brace + 1;
        for (int j = i - 1; j >= 0; j--)
          if (now.get(j).getRange().isPresent())
          {
            at = end(now.get(j));
            break;
          }
        boolean fieldAfterField = m instanceof FieldDeclaration && i > 0 && now.get(i - 1) instanceof FieldDeclaration;
        String sep = (i == 0 || fieldAfterField) ? nl : nl + nl;
        edits.add(new Edit(at, at, sep + indentLines(print(m, indent, typeIndent), indent, nl), i));
        added = true;
      }
      if (added && before.isEmpty() && _text.substring(brace, end(td)).indexOf('\n') < 0)
        edits.add(new Edit(brace + 1, brace + 1, nl + typeIndent, Integer.MAX_VALUE));
    }

    NodeList<ImportDeclaration> imports = cu().getImports();
    for (ImportDeclaration i : _beginImports)
      if (!containsIdentity(imports, i))
        edits.add(deletion(i));
    for (int i = 0; i < imports.size(); i++)
    {
      ImportDeclaration imp = imports.get(i);
      if (imp.getRange().isPresent())
        continue;
      String text = "import " + (imp.isStatic() ? "static " : "") + imp.getNameAsString() + (imp.isAsterisk() ? ".*;" : ";");
      ImportDeclaration last = null;
      for (ImportDeclaration b : _beginImports)
        if (containsIdentity(imports, b))
          last = b;
      if (last != null)
        edits.add(new Edit(end(last), end(last), nl + text, i));
      else if (cu().getPackageDeclaration().isPresent())
      {
        int at = end(cu().getPackageDeclaration().get());
        edits.add(new Edit(at, at, (i == 0 ? nl + nl : nl) + text, i));
      }
      else
        edits.add(new Edit(0, 0, text + nl + (i == imports.size() - 1 ? nl : ""), i));
    }

    for (Node m : reprint)
      edits.add(new Edit(start(m), end(m), LexicalPreservingPrinter.print(m), 0));
    for (ClassOrInterfaceDeclaration c : headers)
    {
      edits.add(header(c));
      edits.add(modifiers(c));
    }

    edits.sort((a, b) -> a.start != b.start ? b.start - a.start : b.order - a.order);
    StringBuilder sb = new StringBuilder(_text);
    for (Edit e : edits)
      sb.replace(e.start, e.end, e.text);
    return sb.toString();
  }

  /** Writes the extends and implements clauses of a class between its name and its body. */
  private Edit header(ClassOrInterfaceDeclaration c)
  {
    int from = end(c.getName());
    if (!c.getTypeParameters().isEmpty())
      from = _text.indexOf('>', end(c.getTypeParameters().get(c.getTypeParameters().size() - 1))) + 1;
    int to = _text.indexOf('{', from);
    String old = _text.substring(from, to);
    String space = old.substring(old.replaceAll("\\s+$", "").length());
    StringBuilder sb = new StringBuilder();
    if (!c.getExtendedTypes().isEmpty())
      sb.append(" extends ").append(join(c.getExtendedTypes()));
    if (!c.getImplementedTypes().isEmpty())
      sb.append(" implements ").append(join(c.getImplementedTypes()));
    return new Edit(from, to, sb + (space.isEmpty() ? " " : space), 0);
  }

  /** Writes the modifiers of a class between its annotations and its keyword. */
  private Edit modifiers(ClassOrInterfaceDeclaration c)
  {
    int from = c.getAnnotations().isEmpty() ? start(c) : end(c.getAnnotations().get(c.getAnnotations().size() - 1));
    while (Character.isWhitespace(_text.charAt(from)))
      from++;
    int to = _text.lastIndexOf(c.isInterface() ? "interface" : "class", start(c.getName()));
    StringBuilder sb = new StringBuilder();
    for (com.github.javaparser.ast.Modifier m : c.getModifiers())
      sb.append(m.getKeyword().asString()).append(' ');
    return new Edit(from, to, sb.toString(), 0);
  }

  private static String join(NodeList<? extends Node> types)
  {
    StringBuilder sb = new StringBuilder();
    for (Node t : types)
      sb.append(sb.length() == 0 ? "" : ", ").append(t.toString());
    return sb.toString();
  }

  /** The class member (a body declaration in a type) that contains the node, or null. */
  private static Node memberOf(Node n)
  {
    for (Node x = n; x != null; x = x.getParentNode().orElse(null))
      if (x instanceof BodyDeclaration && x.getParentNode().orElse(null) instanceof TypeDeclaration)
        return x;
    return null;
  }

  /** Removes the node's lines, its comment, and one blank line before it. */
  private Edit deletion(Node n)
  {
    int s = start(n);
    Optional<Comment> comment = n.getComment();
    if (comment.isPresent() && comment.get().getRange().isPresent())
      s = Math.min(s, start(comment.get()));
    int e = end(n);
    int ls = _text.lastIndexOf('\n', s - 1) + 1;
    if (_text.substring(ls, s).isBlank())
      s = ls;
    int le = _text.indexOf('\n', e);
    if (le < 0)
      le = _text.length();
    if (_text.substring(e, le).isBlank())
      e = Math.min(le + 1, _text.length());
    if (s == ls && s > 0)
    {
      int prev = _text.lastIndexOf('\n', s - 2) + 1;
      if (_text.substring(prev, s).isBlank())
        s = prev;
    }
    return new Edit(s, e, "", 0);
  }

  private int start(Node n)
  {
    return offset(n.getRange().get().begin);
  }

  private int end(Node n)
  {
    return offset(n.getRange().get().end) + 1;
  }

  private String indentAt(int offset)
  {
    int ls = _text.lastIndexOf('\n', offset - 1) + 1;
    int i = ls;
    while (i < offset && Character.isWhitespace(_text.charAt(i)))
      i++;
    return _text.substring(ls, i);
  }

  /** The pretty-printed node, indented by the file's indentation step. */
  private static String print(Node n, String indent, String typeIndent)
  {
    String step = indent.startsWith(typeIndent) ? indent.substring(typeIndent.length()) : "";
    Indentation indentation = step.isEmpty() ? new Indentation(Indentation.IndentType.SPACES, 4) :
      step.indexOf('\t') >= 0 ? new Indentation(Indentation.IndentType.TABS, step.length()) :
      new Indentation(Indentation.IndentType.SPACES, step.length());
    DefaultPrinterConfiguration config = new DefaultPrinterConfiguration();
    config.addOption(new DefaultConfigurationOption(ConfigOption.INDENTATION, indentation));
    return new DefaultPrettyPrinter(config).print(n);
  }

  private static String indentLines(String text, String indent, String nl)
  {
    StringBuilder sb = new StringBuilder();
    String[] lines = text.replace("\r\n", "\n").split("\n");
    for (int i = 0; i < lines.length; i++)
    {
      if (i > 0)
        sb.append(nl);
      if (!lines[i].isBlank())
        sb.append(indent).append(lines[i]);
    }
    return sb.toString();
  }

  private static boolean containsIdentity(List<? extends Node> list, Node n)
  {
    for (Node x : list)
      if (x == n)
        return true;
    return false;
  }

  // ---- re-binding elements to a new tree

  private Map<JpElement, List<Object[]>> currentPaths()
  {
    Map<JpElement, List<Object[]>> paths = new IdentityHashMap<>();
    for (JpElement e : _wrappers.values())
    {
      List<Object[]> p = pathOf(e._node);
      if (p != null)
        paths.put(e, p);
    }
    return paths;
  }

  /** The steps (property name, list index or -1) from the compilation unit down to n. */
  private List<Object[]> pathOf(Node n)
  {
    List<Object[]> steps = new ArrayList<>();
    while (n != _node)
    {
      Node p = n.getParentNode().orElse(null);
      if (p == null)
        return null;
      Object[] step = stepOf(p, n);
      if (step == null)
        return null;
      steps.add(0, step);
      n = p;
    }
    return steps;
  }

  private static Object[] stepOf(Node parent, Node child)
  {
    for (PropertyMetaModel pm : parent.getMetaModel().getAllPropertyMetaModels())
    {
      Object v;
      try
      {
        v = pm.getValue(parent);
      }
      catch (RuntimeException e)
      {
        continue;
      }
      if (v == child)
        return new Object[] { pm.getName(), -1 };
      if (v instanceof NodeList)
      {
        NodeList<?> list = (NodeList<?>) v;
        for (int i = 0; i < list.size(); i++)
          if (list.get(i) == child)
            return new Object[] { pm.getName(), i };
      }
    }
    return null;
  }

  private static Node follow(Node root, List<Object[]> steps)
  {
    Node n = root;
    for (Object[] step : steps)
    {
      Object v = null;
      for (PropertyMetaModel pm : n.getMetaModel().getAllPropertyMetaModels())
        if (pm.getName().equals(step[0]))
          v = pm.getValue(n);
      int index = (Integer) step[1];
      if (index >= 0)
        v = v instanceof NodeList && index < ((NodeList<?>) v).size() ? ((NodeList<?>) v).get(index) : null;
      if (!(v instanceof Node))
        return null;
      n = (Node) v;
    }
    return n;
  }

  private void rebind(CompilationUnit cu, Map<JpElement, List<Object[]>> paths)
  {
    Map<Node, JpElement> wrappers = new IdentityHashMap<>();
    for (Map.Entry<JpElement, List<Object[]>> e : paths.entrySet())
    {
      Node n = follow(cu, e.getValue());
      JpElement element = e.getKey();
      if (n != null && n.getClass() == element._node.getClass() && !wrappers.containsKey(n))
      {
        element._node = n;
        wrappers.put(n, element);
      }
    }
    _wrappers = wrappers;
  }

  private static final class Transaction implements SourceTransaction
  {
    final JpFile _file;

    Transaction(JpFile file)
    {
      _file = file;
    }

    public SourceFile getOwningSourceFile()
    {
      return _file;
    }

    /** Commits; the edit returned puts the text from before the commit back. */
    public javax.swing.undo.UndoableEdit commit()
    {
      final String before = _file._text;
      _file.commitTransaction();
      final String after = _file._text;
      return new javax.swing.undo.AbstractUndoableEdit()
      {
        @Override
        public void undo()
        {
          super.undo();
          _file._writer.accept(before);
          _file.update(before);
        }

        @Override
        public void redo()
        {
          super.redo();
          _file._writer.accept(after);
          _file.update(after);
        }
      };
    }

    public void abort()
    {
      _file.abortTransaction();
    }
  }
}
