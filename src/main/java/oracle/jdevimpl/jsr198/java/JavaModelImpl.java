/*
 * Bridges the IDE-neutral Java model interfaces to a JavaManager from the parser library.
 * Declarations, trees and transactions handed out here wrap parser elements, source symbols and
 * source transactions. Declarations are produced lazily by elementToDecl, which caches one wrapper
 * per element, so repeated lookups of the same element return the same object within one model.
 * Trees pass through a TreeAdapter in both directions, so methods taking a Tree or FileT expect
 * ones produced by this model's adapter. Transactions begun here are recorded in a shared weak map
 * so that getTransaction can map a parser transaction back to its wrapper.
 */
package oracle.jdevimpl.jsr198.java;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.ide.model.java.JavaModel;
import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.PackageD;
import javax.ide.model.java.declaration.TypeD;
import javax.ide.model.java.source.TreeManager;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.net.URIFactory;
import javax.ide.net.URIPath;
import javax.swing.undo.UndoableEdit;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.jsr198.java.tree.TreeAdapter;
import oracle.jdevimpl.jsr198.java.tree.TreeImpl;

public class JavaModelImpl implements JavaModel,JavaConstants
{
  /**
   * Each call builds a new model with its own declaration cache, so declarations obtained from two
   * calls for the same project are distinct objects.
   */
  static public JavaModelImpl getJavaModelImpl(Project project) {
    JavaManager manager = JavaManager.getJavaManager(project);
    return new JavaModelImpl(manager);
  }

  /**
   * Path entries whose URI cannot be turned into a URL are dropped before the manager is built.
   */
  static public JavaModelImpl getJavaModelImpl(URIPath srcpath,URIPath classpath) {
    JavaManager manager = JavaManager.getJavaManager(uripathToUrlpath(srcpath),uripathToUrlpath(classpath));
    return new JavaModelImpl(manager);
  }

  /**
   * The override property wins over java.home, and with neither set a NullPointerException is
   * thrown. lib/rt.jar is tried first, then jre/lib/rt.jar; if neither exists the returned path is
   * empty rather than an error.
   */
  static public URIPath getJdkClasspath() {
    String javaHome = System.getProperty("java.home.override");
    if ( javaHome == null ) {
      javaHome = System.getProperty("java.home");
    }
    if ( javaHome == null ) {
      throw new NullPointerException();
    }
    File rtjar = new File(javaHome+"/lib/rt.jar");
    if ( !rtjar.exists() ) {
      rtjar = new File(javaHome+"/jre/lib/rt.jar");
    }
    URIPath classpath = new URIPath();
    if ( rtjar.exists() ) {
      URI uri = URIFactory.newJarURI(rtjar,null);
      classpath.add(uri);
    }
    return classpath;
  }

  /**
   * Uses the same home lookup as getJdkClasspath. src.zip is looked for in the home directory,
   * then in its parent, and an empty path results when neither exists.
   */
  static public URIPath getJdkSourcepath() {
    String javaHome = System.getProperty("java.home.override");
    if ( javaHome == null ) {
      javaHome = System.getProperty("java.home");
    }
    if ( javaHome == null ) {
      throw new NullPointerException();
    }
    File srczip = new File(javaHome+"/src.zip");
    if ( !srczip.exists() ) {
      srczip = new File(javaHome+"/../src.zip");
    }
    URIPath sourcepath = new URIPath();
    if ( srczip.exists() ) {
      URI uri = URIFactory.newJarURI(srczip,null);
      sourcepath.add(uri);
    }
    return sourcepath;
  }

  /**
   * Builds a model over whatever JDK archives the two lookups find; either path may be empty.
   */
  static public JavaModelImpl getJavaModelImpl() {
    return getJavaModelImpl(getJdkSourcepath(),getJdkClasspath());
  }

  /**
   * Keys compare by identity, so two distinct element objects that are equal still get separate
   * wrappers.
   */
  private final IdentityHashMap elementToDeclMap = new IdentityHashMap();

  /**
   * Static and weakly keyed: it is shared by every model, and an entry can vanish once its
   * SourceTransaction is no longer strongly reachable.
   */
  private static final WeakHashMap transactionMap = new WeakHashMap();

  private final JavaManager manager;
  private final TreeAdapter treeAdapter;

  /**
   * Private, so models come only from the static factories.
   */
  private JavaModelImpl(JavaManager manager) {
    this.manager = manager;
    this.treeAdapter = new TreeAdapter(this);
  }

  // Declarations are created from JavaElements and saved in a map.

  final DeclarationImpl elementToDecl(JavaElement element) {
    // A null element maps to null without touching the cache. On a miss the new wrapper is stored;
    // if createDecl yields null, that null is stored too, and because get then returns null the
    // next lookup calls createDecl again.
    if ( element == null ) {
      return null;
    } else {
      DeclarationImpl impl = (DeclarationImpl) this.elementToDeclMap.get(element);
      if ( impl != null ) {
        return impl;
      } else {
        DeclarationImpl d = createDecl(element);
        elementToDeclMap.put(element,d);
        return d;
      }
    }
  }

  /**
   * Chooses the wrapper class from the element's kind number, and kinds not listed give null. Each
   * case casts the element to the type its wrapper needs; a failed cast is caught and becomes null
   * instead of an exception.
   */
  private DeclarationImpl createDecl(JavaElement element) {
    try {
      int kind = element.getElementKind();
      // element kinds: annotation, class, field, local variable, method, package, type variable, wildcard type
      switch ( kind ) {
      case 2:
        return new AnnotationDImpl((JavaAnnotation)element,this);
      case 3:
        {
          JavaClass javaClass = (JavaClass) element;
          // Arrays and plain classes share one kind and are told apart here.
          if ( javaClass.isArray() ) {
            return new ArrayTypeDImpl(javaClass,this);
          } else {
            return new ClassDImpl(javaClass,this);
          }
        }
      case 5:
        return new FieldDImpl((JavaField)element,this);
      case 7:
        // A local variable owned by a method becomes a parameter; any other owner gives an
        // ordinary local variable.
        if ( element.getOwner() instanceof JavaMethod ) {
          return new ParameterDImpl((JavaLocalVariable)element,this);
        } else {
          return new LocalVariableDImpl((JavaLocalVariable)element,this);
        }
      case 8:
        {
          JavaMethod method = (JavaMethod) element;
          if ( method.isConstructor() ) {
            return new ConstructorDImpl(method,this);
          } else {
            return new MethodDImpl(method,this);
          }
        }
      case 9:
        return new PackageDImpl((JavaPackage)element,this);
      case 10:
        return new TypeVariableDImpl((JavaTypeVariable)element,this);
      case 11:
        return new WildcardTypeDImpl((JavaWildcardType)element,this);
      default:
        return null;
      }
    } catch ( ClassCastException e ) {
      return null;
    }
  }

  // ---- Model methods -----------------------------------------------------------------

  public ClassD getClass(String sourceName) {
    // A null result from the manager passes through elementToDecl and comes back as null.
    return (ClassD) elementToDecl(manager.getClass(sourceName));
  }

  public PackageD getPackage(String sourceName) {
    return (PackageD) elementToDecl(manager.getPackage(sourceName));
  }

  /**
   * The component must be a DeclarationImpl whose element is a JavaType, or the casts throw.
   */
  public TypeD getArrayType(TypeD componentType,int dims) {
    JavaType javaType = (JavaType) declToElement((DeclarationImpl)componentType);
    return (TypeD) elementToDecl(manager.getArrayType(javaType,dims));
  }

  public TypeD getParameterizedType(TypeD baseType, TypeD[] arguments) {
    int count = arguments.length;
    // With no arguments the base type is returned as given, not rewrapped.
    if ( count == 0 ) {
      return baseType;
    } else {
      JavaType baseJavaType = (JavaType) declToElement((DeclarationImpl)baseType);
      JavaType[] javaArguments = new JavaType[count];
      for ( int i=0; i < count; i++ ) {
        javaArguments[i] = (JavaType) declToElement((DeclarationImpl)arguments[i]);
      }
      JavaType paramType = CommonUtilities.createParameterizedType(manager,baseJavaType,javaArguments);
      return (TypeD) elementToDecl(paramType);
    }
  }

  public ClassD getClass(JavaClass javaClass) {
    return (ClassD) elementToDecl(javaClass);
  }

  public TypeD getType(JavaType javaType) {
    return (TypeD) elementToDecl(javaType);
  }

  /**
   * Converts a value recursively. Arrays are copied element by element, parser elements become
   * declarations, and anything else is returned unchanged. For example {element, "x", 3} becomes a
   * new array {its declaration, "x", 3}, and the original array is left as it was.
   */
  public Object getValue(Object value) {
    if ( value instanceof Object[] ) {
      Object[] valueArray = (Object[]) value;
      int count = valueArray.length;
      Object[] newArray = new Object[count];
      for ( int i=0; i<count; i++ ) {
        newArray[i] = getValue(valueArray[i]);
      }
      return newArray;
    } else if ( value instanceof JavaElement ) {
      return elementToDecl((JavaElement)value);
    } else {
      return value;
    }
  }

  public Declaration getResolvedDeclaration(Tree tree) {
    TreeImpl t = (TreeImpl) tree;
    SourceElement sym = treeAdapter.treeToSym(t);

    Object resolvedMethod;
    int symKind = sym.getSymbolKind();
    // expression symbol kinds
    if ( ( symKind >= 46 ) && ( symKind < 62 ) ) {
      switch ( symKind ) {
      // invocation kinds
      case 53:
      case 55:
        {
          SourceInvokeExpression invokeSym = (SourceInvokeExpression) sym;
          resolvedMethod = invokeSym.getResolvedMethod();
        }
        break;
      default:
        {
          SourceExpression exprSym = (SourceExpression) sym;
          resolvedMethod = exprSym.getResolvedObject();
        }
        break;
      }
    } else {
      resolvedMethod = sym.getCompiledObject();
    }

    // Whatever was resolved is cast to JavaElement, and a null result comes back as a null
    // declaration.
    return elementToDecl((JavaElement)resolvedMethod);
  }

  /**
   * Returns null when the symbol carries no type or its type does not resolve.
   */
  public TypeD getResolvedType(Tree tree) {
    TypeD resolvedType = null;

    TreeImpl t = (TreeImpl) tree;
    SourceElement sym = treeAdapter.treeToSym(t);
    if ( sym instanceof JavaHasType ) {
      JavaHasType hasTypeSym = (JavaHasType) sym;
      JavaType type = hasTypeSym.getResolvedType();
      if ( type != null ) {
        resolvedType = getType(type);
      }
    }

    return resolvedType;
  }

  public FileT getSourceFile(String inputText) {
    // The text is inserted at offset 0 of a new, empty buffer, which the manager then parses into
    // a file symbol.
    TextBuffer textBuffer = TextBufferFactory.createTextBuffer();
    textBuffer.insert(0,inputText.toCharArray());
    SourceFile fileSym = this.manager.getSourceFile(textBuffer);
    return (FileT) treeAdapter.symToTree(fileSym);
  }

  public FileT getSourceFile(URI sourceURI) {
    // uriToUrl returns null for URIs it cannot convert, and that null is passed straight to the
    // manager.
    URL url = uriToUrl(sourceURI);
    SourceFile fileSym = this.manager.getSourceFile(url);
    return (FileT) treeAdapter.symToTree(fileSym);
  }

  public FileT createSourceFile(URI sourceURI) throws IOException {
    URL url = uriToUrl(sourceURI);
    SourceFile fileSym = this.manager.createSourceFile(url);
    return (FileT) treeAdapter.symToTree(fileSym);
  }

  public void cloneSourceFile(FileT source,FileT target) {
    SourceFile sourceSym = (SourceFile) treeAdapter.treeToSym(source);
    SourceFile targetSym = (SourceFile) treeAdapter.treeToSym(target);
    // Replace the target's children with clones of the source's children.
    List targetChildren = targetSym.getChildren();
    targetChildren.clear();
    for ( Iterator sourceThings = sourceSym.getChildren().iterator(); sourceThings.hasNext(); ) {
      SourceElement sourceThing = (SourceElement) sourceThings.next();
      // Each child is cloned with the target file as its new owner. symToTree is called on the
      // clone before it joins the target's children, and the returned tree is not kept.
      SourceElement targetThing = sourceThing.cloneSelf(targetSym);
      treeAdapter.symToTree(targetThing);
      targetChildren.add(targetThing);
    }
  }

  public FileT getAnonymousFile() {
    // A transaction is begun on the new file at once. It is not recorded in transactionMap, so
    // getTransaction will not find it.
    SourceFile fileSym = SourceFactory.createFile(3);
    fileSym.beginTransaction();
    return (FileT) treeAdapter.symToTree(fileSym);
  }

  public Tree getTree(Declaration d) {
    JavaElement e = declToElement(d);
    // Returns null when the declaration has no element or the element has no source symbol.
    if ( e == null ) {
      return null;
    }
    SourceElement sym = e.getSourceElement();
    if ( sym == null ) {
      return null;
    }
    return treeAdapter.symToTree(sym);
  }

  public TreeTransaction beginTransaction(FileT fileT) {
    // A null file gives null. The wrapper is registered under the parser transaction, so
    // getTransaction later returns this same object.
    if ( fileT == null ) {
      return null;
    }
    SourceFile fileSym = (SourceFile) this.treeAdapter.treeToSym(fileT);
    SourceTransaction transactionSym = fileSym.beginTransaction();
    TreeTransaction tt = new TreeTransactionImpl(transactionSym);
    transactionMap.put(transactionSym,tt);
    return tt;
  }

  /**
   * Returns null for transactions not begun through beginTransaction, or whose entry has been
   * dropped from the weak map.
   */
  public TreeTransaction getTransaction(SourceTransaction s) {
    return ( TreeTransaction) transactionMap.get(s);
  }
  
  /**
   * A thin wrapper: abort and commit forward to the parser transaction, and the owning manager is
   * the enclosing model.
   */
  protected class TreeTransactionImpl implements TreeTransaction {
    private final SourceTransaction thing;

    protected TreeTransactionImpl(SourceTransaction thing) {
      this.thing = thing;
    }

    public FileT getFile() {
      SourceFile fileSym = thing.getOwningSourceFile();
      return (FileT) treeAdapter.symToTree(fileSym);
    }

    public void abort() {
      this.thing.abort();
    }

    public UndoableEdit commit() {
      return this.thing.commit();
    }

    public TreeManager getOwningManager() {
      return JavaModelImpl.this;
    }
  }

  // Adapter from Collection of JavaElement to Collection of Declaration
  protected class CollectionOfThings extends AbstractCollection {
    /**
     * Read-only view. Size and emptiness come from the wrapped collection, and each element is
     * converted to a declaration only when the iterator reaches it, so later changes to the
     * wrapped collection show through. An element that maps to no declaration appears as null.
     */
    private final Collection things;

    protected CollectionOfThings(Collection things) {
      this.things = things;
    }
    
    public int size() {
      return this.things.size();
    }

    public void clear() {
      throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
      return this.things.isEmpty();
    }

    public boolean add(Object o) {
      throw new UnsupportedOperationException();
    }

    public boolean remove(Object o) {
      throw new UnsupportedOperationException();
    }

    /**
     * Uses the inherited iterator-based check, so arguments are compared against converted
     * declarations, not raw elements.
     */
    public boolean containsAll(Collection c) {
      return super.containsAll(c);
    }

    public Iterator iterator() {
      return new IteratorOfThings(this.things.iterator());
    }
  }

  /**
   * Converts each element through elementToDecl as it is returned; removal is unsupported.
   */
  protected class IteratorOfThings implements Iterator {
    private final Iterator things;

    protected IteratorOfThings(Iterator things) {
      this.things = things;
    }

    public boolean hasNext() {
      return this.things.hasNext();
    }

    public Object next() {
      JavaElement next = (JavaElement) this.things.next();
      return elementToDecl(next);
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Map view whose keys pass through unchanged and whose values are converted by getValue on every
   * read.
   */
  protected class MapOfValues extends AbstractMap {
    private final SetOfEntries entries;

    protected MapOfValues(Map things) {
      this.entries = new SetOfEntries(things.entrySet());
    }

    public Set entrySet() {
      return this.entries;
    }

    private class SetOfEntries extends AbstractSet {
      private final Set things;

      private SetOfEntries(Set things) {
        this.things = things;
      }

      public Iterator iterator() {
        return new IteratorOfEntries(this.things.iterator());
      }

      public int size() {
        return this.things.size();
      }
    }

    private class IteratorOfEntries implements Iterator {
      private final Iterator things;

      private IteratorOfEntries(Iterator things) {
        this.things = things;
      }

      public boolean hasNext() {
        return this.things.hasNext();
      }

      public Object next() {
        Map.Entry thing = (Map.Entry) this.things.next();
        return new Entry(thing);
      }

      /**
       * Removal through the entry iterator reaches the wrapped map, unlike setValue, which is
       * unsupported.
       */
      public void remove() {
        this.things.remove();
      }
    }

    private class Entry implements Map.Entry {
      private final Map.Entry thing;

      private Entry(Map.Entry thing) {
        this.thing = thing;
      }

      public Object getKey() {
        return this.thing.getKey();
      }

      public Object getValue() {
        // The value is converted on each call rather than stored; element values still resolve to
        // the model's cached declarations.
        Object value = this.thing.getValue();
        return JavaModelImpl.this.getValue(value);
      }

      public Object setValue(Object value) {
        throw new UnsupportedOperationException();
      }
    }
  }

  // ---------------------------------------------------------------------------

  public static URI urlToUri(URL url) {
    // Returns null when the URL's text is not a valid URI.
    try {
      return new URI(url.toString());
    } catch ( URISyntaxException e ) {
      return null;
    }
  }

  /**
   * Plain conversion is tried first. Only jar URIs get a second attempt, and any other failure
   * gives null.
   */
  private static URL uriToUrl(URI uri) {
    try {
      uri.toString();
      return uri.toURL();
    } catch ( MalformedURLException e ) {
      if ( URIFactory.isJarURI(uri) ) {
        try {
          String s = uri.getPath();
          // A path that does not start with a slash is not repaired and gives null.
          if ( ! s.startsWith("/") ) {
            return null;
          }
          // collapse the slashes after the first one and build a jar URL from the result
          String text = uri.toString();
          int firstSlash = text.indexOf('/');
          int length = text.length();
          int notSlash;
          for ( notSlash = firstSlash+1; notSlash<length && text.charAt(notSlash)=='/'; notSlash++ ) {
          }
          String prefix = text.substring(0,firstSlash+1);
          String path = text.substring(notSlash);
          URL fileURL = new URL(prefix+path);
          return URLFactory.newJarURL(fileURL,null);
        } catch ( MalformedURLException ee ) {
          // A failure of the repaired form is printed and yields null.
          ee.printStackTrace();
          return null;
        }
      } else {
        return null;
      }
    }
  }

  private static URLPath uripathToUrlpath(URIPath uripath) {
    // Entries that cannot be converted are skipped, and the rest keep their order.
    URI[] uris = uripath.getEntries();
    URLPath urlpath = new URLPath();
    for (int i = 0,uriCount=uris.length; i<uriCount; i++) {
      URL url = uriToUrl(uris[i]);
      if ( url != null ) {
        urlpath.add(url);
      }
    }
    return urlpath;
  }

  public static JavaElement declToElement(Declaration d) {
    // The declaration must be a DeclarationImpl, or the cast throws ClassCastException; null
    // yields null.
    return declToElement((DeclarationImpl)d);
  }

  private static JavaElement declToElement(DeclarationImpl d) {
    if ( d != null ) {
      return d.getJavaElement();
    } else {
      return null;
    }
  }
}
