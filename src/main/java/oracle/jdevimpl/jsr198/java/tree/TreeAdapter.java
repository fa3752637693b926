/*
 * Converts parser symbols (SourceElement) into JSR-198 tree objects and back. Each tree is built
 * once per symbol and then stored on that symbol as a binding so later calls can reuse it.
 * symToTree is the entry point for creating trees: it checks the symbol's binding under the
 * registered key, and on a miss it dispatches on the symbol kind in createTreeFor. The collection,
 * list and iterator wrappers are live views over the caller's symbol containers. Reads convert
 * each symbol through symToTree, and writes convert trees back with treeToSym, so it is the
 * underlying symbol containers that actually change. Static helpers map integer codes to ClassT,
 * ExpressionT and LiteralExpressionT kinds.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.LiteralExpressionT;
import javax.ide.model.java.source.tree.Tree;

import oracle.javatools.parser.java.v2.BindingRegistry;
import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * This class connects between the Symbol model and the Jsr198 model.
 * It provides:
 * <UL>
 *   <LI>Conversion of symbols into trees.
 *   <LI>Conversion of trees into symbols.
 *   <LI>Storing trees into symbols (so they can be reused).
 * </UL>
 */
public class TreeAdapter implements JavaConstants, NodeBinding {
  /**
   * Returns the registry <CODE>int</CODE> used by this implementation.
   */
  protected static int getBindingKey() {
    // The key is registered on first use and kept in a static field, so every adapter instance
    // shares one registry key; 0 means no registration has happened yet.
    if (key == 0)
      key = BindingRegistry.register("Jsr198 adapter");
    return key;
  }

  /**
   * Returns the same shared key that symToTree uses for its binding lookup, registering it first
   * if no earlier call has done so.
   */
  public int getBindingType() {
    return getBindingKey();
  }

  /**
   * Create an adapter transforming symbols from the given <CODE>model</CODE>
   * into the Jsr198 model.
   */
  public TreeAdapter(JavaModelImpl model) {
    // The model is handed to every tree that createTreeFor builds.
    this.model = model;
  }

  /**
   * Return the tree representing the given symbol, creating it and storing
   * it in the symbol if there is none yet.
   * @param sym the Java symbol to represent
   * @return the tree for the given symbol
   */
  public TreeImpl symToTree(SourceElement sym) {
    // A null symbol yields null rather than a tree; TreeList.remove(int) relies on this when the
    // removed element was null.
    if (sym == null)
      return null;

    int key = getBindingKey();
    // A binding found under the adapter's key is cast to TreeImpl, so anything else stored under
    // that key would throw ClassCastException.
    NodeBinding thing = sym.getBinding(key);

    if (thing != null) {
      return (TreeImpl) thing;
    } else {
      // A new tree is built only when no binding exists, and it is attached with setBinding so
      // later calls for this symbol can reuse it.
      TreeImpl tree = createTreeFor(sym);

      sym.setBinding(tree);

      return tree;
    }
  }

  /**
   * Create a list of trees representing the given symbols.
   * @return a list of trees for the given symbols
   */
  public List symsToTrees(List listOfSyms) {
    // A null list maps to the shared immutable empty list, so callers never get null, but they
    // cannot add to that result.
    if (listOfSyms == null)
      return Collections.EMPTY_LIST;

    // The caller's list is wrapped, not copied: the view's size and contents track the symbol
    // list, and trees are created on demand as elements are read.
    return new TreeList(listOfSyms);
  }

  /**
   * Create a ListIterator of trees for the given symbols.
   * @return a ListIterator of trees for the given symbols
   */
  public ListIterator symsToTrees(ListIterator syms) {
    // A null iterator becomes an iterator over the empty list, whose hasNext is false from the
    // start.
    if (syms == null)
      return Collections.EMPTY_LIST.listIterator();

    return new TreeListIterator(syms);
  }

  /**
   * Create a collection of trees for the given symbols.
   * @return a Collection of trees for the given symbols
   */
  public Collection symsToTrees(Collection collectionOfSyms) {
    // Null handling matches the list overload; a non-null collection is wrapped, not copied.
    if (collectionOfSyms == null)
      return Collections.EMPTY_LIST;

    return new TreeCollection(collectionOfSyms);
  }

  /**
   * Return the symbol represented by the given <CODE>Tree</CODE>.
   */
  public SourceElement treeToSym(Tree t) {
    // Any Tree passed here must be a TreeImpl, since another implementation fails the cast with
    // ClassCastException.
    if (t == null)
      return null;

    // The symbol is read directly from the tree's tSym field, with no registry lookup.
    return ((TreeImpl) t).tSym;
  }

  // Mapping methods ****************************************************************

  static ClassT.ClassKind ty2ckind(int ty) {
    // Codes 0 to 3 map to the four class kinds; for example, ty2ckind(2) gives ENUM_TYPE, and any
    // other value throws RuntimeException.
    switch (ty) {
    case 0:
      return ClassT.ClassKind.CLASS_TYPE;
    case 1:
      return ClassT.ClassKind.INTERFACE_TYPE;
    case 2:
      return ClassT.ClassKind.ENUM_TYPE;
    case 3:
      return ClassT.ClassKind.ANNOTATION_TYPE;
    default:
      throw new RuntimeException("Unknown ty " + ty);
    }
  }
  
  /**
   * Reverses ty2ckind: ckind2ty(ENUM_TYPE) gives 2. CLASS_TYPE, any unlisted kind and null all
   * fall through to 0, so a round trip from ty2ckind holds for 0 to 3.
   */
  static int ckind2ty(ClassT.ClassKind ck) {
    if (ck == ClassT.ClassKind.INTERFACE_TYPE)
      return 1;
    else if (ck == ClassT.ClassKind.ENUM_TYPE)
      return 2;
    else if (ck == ClassT.ClassKind.ANNOTATION_TYPE)
      return 3;
    else return 0;
  }
  
  /**
   * Codes 1 to 57 each map to one expression kind; for example, opt2ekind(24) gives EXPR_INVOKE.
   * Zero, negatives and values above 57 throw RuntimeException.
   */
  static ExpressionT.ExpressionKind opt2ekind(int opt) {
    switch (opt) {
    case 1:
      return ExpressionT.ExpressionKind.EXPR_ADD;
    case 2:
      return ExpressionT.ExpressionKind.EXPR_ADDASG;
    case 3:
      return ExpressionT.ExpressionKind.EXPR_AND;
    case 4:
      return ExpressionT.ExpressionKind.EXPR_ANNOTATION;
    case 5:
      return ExpressionT.ExpressionKind.EXPR_ARRAYCONST;
    case 6:
      return ExpressionT.ExpressionKind.EXPR_ASG;
    case 7:
      return ExpressionT.ExpressionKind.EXPR_BITAND;
    case 8:
      return ExpressionT.ExpressionKind.EXPR_BITANDASG;
    case 9:
      return ExpressionT.ExpressionKind.EXPR_BITNOT;
    case 10:
      return ExpressionT.ExpressionKind.EXPR_BITOR;
    case 11:
      return ExpressionT.ExpressionKind.EXPR_BITORASG;
    case 12:
      return ExpressionT.ExpressionKind.EXPR_BITXOR;
    case 13:
      return ExpressionT.ExpressionKind.EXPR_BITXORASG;
    case 14: 
      return ExpressionT.ExpressionKind.EXPR_CLASS_LITERAL;
    case 15:
      return ExpressionT.ExpressionKind.EXPR_COND;
    case 16:
      return ExpressionT.ExpressionKind.EXPR_DEREF;
    case 17:
      return ExpressionT.ExpressionKind.EXPR_DIV;
    case 18:
      return ExpressionT.ExpressionKind.EXPR_DIVASG;
    case 19:
      return ExpressionT.ExpressionKind.EXPR_DOT;
    case 20:
      return ExpressionT.ExpressionKind.EXPR_EQ;
    case 21:
      return ExpressionT.ExpressionKind.EXPR_GE;
    case 22:
      return ExpressionT.ExpressionKind.EXPR_GT;
    case 23:
      return ExpressionT.ExpressionKind.EXPR_INSTANCEOF;
    case 24:
      return ExpressionT.ExpressionKind.EXPR_INVOKE;
    case 25:
      return ExpressionT.ExpressionKind.EXPR_LE;
    case 26:
      return ExpressionT.ExpressionKind.EXPR_LIST;
    case 27:
      return ExpressionT.ExpressionKind.EXPR_LITERAL;
    case 28:
      return ExpressionT.ExpressionKind.EXPR_LSH;
    case 29:
      return ExpressionT.ExpressionKind.EXPR_LSHASG;
    case 30:
      return ExpressionT.ExpressionKind.EXPR_LT;
    case 31:
      return ExpressionT.ExpressionKind.EXPR_MINUS;
    case 32:
      return ExpressionT.ExpressionKind.EXPR_MINUSASG;
    case 33:
      return ExpressionT.ExpressionKind.EXPR_MOD;
    case 34:
      return ExpressionT.ExpressionKind.EXPR_MODASG;
    case 35:
      return ExpressionT.ExpressionKind.EXPR_MUL;
    case 36:
      return ExpressionT.ExpressionKind.EXPR_MULASG;
    case 37:
      return ExpressionT.ExpressionKind.EXPR_NEGATIVE;
    case 38:
      return ExpressionT.ExpressionKind.EXPR_WRAPPER;
    case 39:
      return ExpressionT.ExpressionKind.EXPR_NEWARRAY;
    case 40:
      return ExpressionT.ExpressionKind.EXPR_NEWOBJECT;
    case 41:
      return ExpressionT.ExpressionKind.EXPR_NOT;
    case 42:
      return ExpressionT.ExpressionKind.EXPR_NOTEQ;
    case 43:
      return ExpressionT.ExpressionKind.EXPR_OR;
    case 44:
      return ExpressionT.ExpressionKind.EXPR_POSITIVE;
    case 45:
      return ExpressionT.ExpressionKind.EXPR_POSTDEC;
    case 46:
      return ExpressionT.ExpressionKind.EXPR_POSTINC;
    case 47:
      return ExpressionT.ExpressionKind.EXPR_PREDEC;
    case 48:
      return ExpressionT.ExpressionKind.EXPR_PREINC;
    case 49:
      return ExpressionT.ExpressionKind.EXPR_QUALIFIED_SUPER;
    case 50:
      return ExpressionT.ExpressionKind.EXPR_QUALIFIED_THIS;
    case 51:
      return ExpressionT.ExpressionKind.EXPR_RSH;
    case 52:
      return ExpressionT.ExpressionKind.EXPR_RSHASG;
    case 53:
      return ExpressionT.ExpressionKind.EXPR_IDENTIFIER;
    case 54:
      return ExpressionT.ExpressionKind.EXPR_TYPE;
    case 55:
      return ExpressionT.ExpressionKind.EXPR_TYPECAST;
    case 56:
      return ExpressionT.ExpressionKind.EXPR_URSH;
    case 57:
      return ExpressionT.ExpressionKind.EXPR_URSHASG;
    default:
      throw new RuntimeException("Unknown opt " + opt);
    }
  }
  
  /**
   * Only 8 to 15 are accepted: tk2literal(14) gives STRING, while tk2literal(7) throws
   * RuntimeException.
   */
  static LiteralExpressionT.LiteralKind tk2literal(int tk) {
    switch (tk) {
    case 8:
      return LiteralExpressionT.LiteralKind.INT;
    case 9:
      return LiteralExpressionT.LiteralKind.LONG;
    case 10:
      return LiteralExpressionT.LiteralKind.FLOAT;
    case 11:
      return LiteralExpressionT.LiteralKind.DOUBLE;
    case 12:
      return LiteralExpressionT.LiteralKind.BOOLEAN;
    case 13:
      return LiteralExpressionT.LiteralKind.CHAR;
    case 14:
      return LiteralExpressionT.LiteralKind.STRING;
    case 15:
      return LiteralExpressionT.LiteralKind.NULL;
    default:
      throw new RuntimeException("Unknown tk value: " + tk);
    }
  }
  
  // end Mapping methods ***************************************************************
  
  /**
   * Helper method for <CODE>symToTree</CODE>.
   * @param sym The symbol to create a tree for.
   * @return TreeImpl the tree for the symbol.
   */
  private TreeImpl createTreeFor(SourceElement sym) {
    // Each call builds a fresh tree. Reuse comes from symToTree, the only caller in this class,
    // which stores the result on the symbol.
    int symbolKind = sym.getSymbolKind();
    
    switch (symbolKind) {
    case 1:
      return new AnnotationTImpl(model, sym);
    case 2:
      return new BlockTImpl(model, sym);
    case 3:
      return new ClassTImpl(model, sym);      
    case 4:
      return new ClassBodyTImpl(model, sym);
    case 5:
      return new ClassInitializerTImpl(model, sym);
    case 6: // constructors are represented as methods
      return new MethodTImpl(model, sym);
    case 7:
      return new EnumConstantTImpl(model, sym);
    case 9:
      return new FieldDeclTImpl(model, sym);
    case 10:
      return new FieldVariableTImpl(model, sym);
    case 11:
      return new FileTImpl(model, sym);
    case 12:
      return new FormalParameterListTImpl(model, sym);
    case 13:
      return new FormalParameterTImpl(model, sym);
    case 14:
      return new ImportTImpl(model, sym);
    case 15:
      return new InterfacesTImpl(model, sym);
    case 16:
      return new StatementLabelTImpl(model, sym);
    case 17:
      return new LocalVariableTImpl(model, sym);
    case 18:
      return new LocalVariableDeclTImpl(model, sym);
    case 19:
      // Kind 19 maps to MethodTImpl as well, the same class used for kind 6 above.
      return new MethodTImpl(model, sym);
    case 20:
      return new NameTImpl(model, sym);
    case 21:
      return new PackageTImpl(model, sym);
    case 22:
      return new SuperclassTImpl(model, sym);
    case 23:
      return new SwitchLabelTImpl(model, sym);
    case 24:
      return new ThrowsTImpl(model, sym);
    case 25:
      return new TypeArgumentTImpl(model, sym);
    case 26:
      return new TypeParameterTImpl(model, sym);
    case 27:
      return new TypeReferenceTImpl(model, sym);
    case 28:
      return new AssertStatementTImpl(model, sym);
    case 29:
      return new BlockStatementTImpl(model, sym);
    case 30:
      return new BreakStatementTImpl(model, sym);
    case 31:
      return new CatchClauseTImpl(model, sym);
    case 32:
      return new ContinueStatementTImpl(model, sym);
    case 33:
      return new DoStatementTImpl(model, sym);
    case 34:
      return new ElseClauseTImpl(model, sym);
    case 35:
      return new EmptyStatementTImpl(model, sym);
    case 36:
      return new ExpressionStatementTImpl(model, sym);
    case 37:
      return new FinallyClauseTImpl(model, sym);
    case 38:
      return new ForStatementTImpl(model, sym);
    case 39:
      return new IfStatementTImpl(model, sym);
    case 40:
      return new ReturnStatementTImpl(model, sym);
    case 41:
      return new SwitchStatementTImpl(model, sym);
    case 42:
      return new SynchStatementTImpl(model, sym);
    case 43:
      return new ThrowStatementTImpl(model, sym);
    case 44:
      return new TryStatementTImpl(model, sym);
    case 45:
      return new WhileStatementTImpl(model, sym);
    case 46:
      return new AnnotationExpressionTImpl(model, sym);
    case 47:
      return new ArrayAccessExpressionTImpl(model, sym);
    case 48:
      return new AssignmentExpressionTImpl(model, sym);
    case 49:
      return new DotExpressionTImpl(model, sym);
    case 50:
      return new InfixExpressionTImpl(model, sym);
    case 51:
      return new ListExpressionTImpl(model, sym);
    case 52:
      return new LiteralExpressionTImpl(model, sym);
    case 53:
      return new MethodCallExpressionTImpl(model, sym);
    case 54:
      return new NewArrayExpressionTImpl(model, sym);
    case 55:
      return new NewClassExpressionTImpl(model, sym);
    case 56:
      return new QuestionExpressionTImpl(model, sym);
    case 57:
      return new IdentifierExpressionTImpl(model, sym);
    case 58:
      return new TypeExpressionTImpl(model, sym);
    case 59:
      return new TypecastExpressionTImpl(model, sym);
    case 60:
      return new UnaryExpressionTImpl(model, sym);
    case 61:
      return new WrapperExpressionTImpl(model, sym);
    case 63:
      return new DocCommentTImpl(model, sym);
    // Values with no case here, including 8 and 62 between the listed kinds, throw
    // RuntimeException, and symToTree then stores nothing on the symbol.
    default:
      throw new RuntimeException("Unknown symbol kind: " + symbolKind);
    }
  }

  /**
   * A collection which is a view of another collection of symbols, but
   * provides Jsr198 trees instead. <CODE>add</CODE>, <CODE>remove</CODE>
   * and <CODE>contains</CODE> work on the underlying symbols.
   */
  final class TreeCollection extends AbstractCollection {
    /**
     * This is the caller's collection itself, not a copy; every operation on the view reads or
     * writes it directly.
     */
    private final Collection syms;

    TreeCollection(Collection listOfSyms) {
      syms = listOfSyms;
    }

    public Iterator iterator() {
      return new TreeIterator();
    }

    public int size() {
      // Size and emptiness come straight from the symbols, so no tree is created to answer them.
      return syms.size();
    }

    public boolean isEmpty() {
      return syms.isEmpty();
    }

    /**
     * A null argument or a tree without a symbol is not added and returns false. Otherwise the
     * result is whatever the underlying add reports, e.g. false from a set that already holds the
     * symbol.
     */
    public boolean add(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return false;

      return syms.add(sym);
    }

    /**
     * Removal and membership compare symbols, not tree objects, so a different TreeImpl carrying
     * the same symbol still matches.
     */
    public boolean remove(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return false;

      return syms.remove(sym);
    }

    public boolean contains(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return false;

      return syms.contains(sym);
    }

    /**
     * The Object overloads cast to TreeImpl, so a non-null element of another type throws
     * ClassCastException, while null reaches the typed method and yields false.
     */
    public boolean add(Object o) {
      return add((TreeImpl) o);
    }

    public boolean remove(Object o) {
      return remove((TreeImpl) o);
    }

    public boolean contains(Object o) {
      return contains((TreeImpl) o);
    }

    final class TreeIterator implements Iterator {
      private final Iterator iteratorOfSyms;

      TreeIterator() {
        // Each iterator takes a fresh symbol iterator, so iteration follows the underlying
        // collection's order and its rules on concurrent change.
        iteratorOfSyms = syms.iterator();
      }

      public boolean hasNext() {
        return iteratorOfSyms.hasNext();
      }

      public Object next() {
        SourceElement sym = (SourceElement) iteratorOfSyms.next();

        // Trees are produced lazily, one element per call, through symToTree.
        return symToTree(sym);
      }

      public void remove() {
        // Removing through the iterator removes the symbol from the underlying collection.
        iteratorOfSyms.remove();
      }
    }
  } // end class TreeCollection

  /**
   * A ListIterator that converts symbols into Jsr198 trees.
   */
  final class TreeListIterator implements ListIterator {
    /**
     * This is the wrapped symbol iterator; cursor position, indices and removal all belong to it.
     */
    private final ListIterator syms;

    TreeListIterator(ListIterator iteratorOfSyms) {
      syms = iteratorOfSyms;
    }

    public boolean hasNext() {
      return syms.hasNext();
    }

    public boolean hasPrevious() {
      return syms.hasPrevious();
    }

    public Object next() {
      SourceElement sym = (SourceElement) syms.next();

      // Each symbol is converted as it is passed, so trees are only built for elements actually
      // visited.
      return symToTree(sym);
    }

    public int nextIndex() {
      return syms.nextIndex();
    }

    public Object previous() {
      SourceElement sym = (SourceElement) syms.previous();

      // Moving backward converts the symbol the same way next does.
      return symToTree(sym);
    }

    public int previousIndex() {
      return syms.previousIndex();
    }

    public void add(Object o) {
      // The cast forwards to add(TreeImpl) below; a non-null object that is not a TreeImpl throws
      // ClassCastException.
      add((TreeImpl) o);
    }

    public void remove() {
      syms.remove();
    }

    public void set(Object o) {
      set((TreeImpl) o);
    }

    public void add(TreeImpl t) {
      SourceElement sym = treeToSym(t);
      // A null tree gives a null symbol, which is passed on to the underlying iterator's add.
      syms.add(sym);
    }

    public void set(TreeImpl t) {
      SourceElement sym = treeToSym(t);
      // Replaces the element last returned by next or previous, under the underlying iterator's
      // rules for when set is allowed.
      syms.set(sym);
    }
  } // end class TreeListIterator
  
  /**
   * A list view of a list of symbols.
   * The view simulates a list of trees. <CODE>add</CODE>,
   * <CODE>set</CODE> and <CODE>remove</CODE> work on the underlying symbols.
   */
  final class TreeList extends AbstractList {
    /**
     * This is the caller's list, held without copying.
     */
    private final List syms;

    TreeList(List listOfSyms) {
      syms = listOfSyms;
    }

    public Iterator iterator() {
      // Plain iteration uses the same list iterator class as listIterator, so it also supports
      // backward movement and edits.
      return new TreeIterator();
    }

    public ListIterator listIterator() {
      return new TreeIterator();
    }

    public ListIterator listIterator(int index) {
      // The cursor starts at index, so the first next returns the tree for that element; range
      // checks come from the underlying list.
      return new TreeIterator(index);
    }

    public int size() {
      return syms.size();
    }

    public boolean isEmpty() {
      return syms.isEmpty();
    }

    public Object get(int index) {
      // Elements are converted on every get; a null entry comes back as null without calling
      // symToTree.
      SourceElement sym = (SourceElement) syms.get(index);

      if (sym != null) {
        return symToTree(sym);
      } else
        return null;
    }

    public boolean add(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return false;

      return syms.add(sym);
    }

    /**
     * A tree without a symbol is skipped without error, so the list's size does not change.
     */
    public void add(int index, TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return;

      syms.add(index, sym);
    }

    public Object set(int index, TreeImpl t) {
      SourceElement sym = treeToSym(t);

      // A tree with no symbol leaves the slot unchanged and returns null. Otherwise the result is
      // the tree for the previous element.
      if (sym == null)
        return null;

      // syms.set returns the symbol it displaced; converting that reuses or creates its tree, and
      // a displaced null gives null.
      return symToTree((SourceElement) syms.set(index, sym));
    }

    public boolean remove(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return false;

      // Matching is by symbol, so any tree carrying the same symbol removes the first occurrence.
      return syms.remove(sym);
    }

    public boolean contains(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return false;

      return syms.contains(sym);
    }

    public int indexOf(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      // A tree without a symbol is reported as absent with -1, the same value List.indexOf uses
      // for missing elements.
      if (sym == null)
        return -1;

      return syms.indexOf(sym);
    }

    public int lastIndexOf(TreeImpl t) {
      SourceElement sym = treeToSym(t);

      if (sym == null)
        return -1;

      // Searches from the end by symbol, so it finds the last position of a symbol that appears
      // more than once.
      return syms.lastIndexOf(sym);
    }

    public boolean add(Object o) {
      return add((TreeImpl) o);
    }

    public void add(int index, Object o) {
      add(index, (TreeImpl) o);
    }

    public Object set(int index, Object o) {
      return set(index, (TreeImpl) o);
    }

    public boolean remove(Object o) {
      return remove((TreeImpl) o);
    }

    public Object remove(int index) {
      // The removed symbol is converted after removal; a removed null gives null through
      // symToTree's null check.
      return TreeAdapter.this.symToTree((SourceElement) syms.remove(index));
    }

    public boolean contains(Object o) {
      return contains((TreeImpl) o);
    }

    public int indexOf(Object o) {
      return indexOf((TreeImpl) o);
    }

    public int lastIndexOf(Object o) {
      return lastIndexOf((TreeImpl) o);
    }

    final class TreeIterator implements ListIterator {
      private final ListIterator iteratorOfSyms;

      TreeIterator() {
        // Built over the enclosing TreeList's syms, so edits through this iterator change that
        // list.
        iteratorOfSyms = syms.listIterator();
      }

      TreeIterator(int index) {
        iteratorOfSyms = syms.listIterator(index);
      }

      public boolean hasNext() {
        return iteratorOfSyms.hasNext();
      }

      public boolean hasPrevious() {
        return iteratorOfSyms.hasPrevious();
      }

      public Object next() {
        SourceElement sym = (SourceElement) iteratorOfSyms.next();

        return symToTree(sym);
      }

      public int nextIndex() {
        return iteratorOfSyms.nextIndex();
      }

      public Object previous() {
        SourceElement sym = (SourceElement) iteratorOfSyms.previous();

        return symToTree(sym);
      }

      public int previousIndex() {
        return iteratorOfSyms.previousIndex();
      }

      public void add(Object o) {
        // Resolves to this iterator's own add(TreeImpl), not the list's add, so the symbol is
        // inserted at the cursor rather than at the end.
        add((TreeImpl) o);
      }

      public void remove() {
        iteratorOfSyms.remove();
      }

      public void set(Object o) {
        set((TreeImpl) o);
      }

      public void add(TreeImpl t) {
        SourceElement sym = treeToSym(t);

        // Inserts before the element that next would return, as ListIterator.add does, and
        // advances past it.
        iteratorOfSyms.add(sym);
      }

      public void set(TreeImpl t) {
        SourceElement sym = treeToSym(t);

        // Writes the converted symbol over the element last returned by next or previous.
        iteratorOfSyms.set(sym);
      }
    } // end class TreeIterator
  } // end class TreeList

  /**
   * Shared by all adapters; 0 means BindingRegistry.register has not yet been called.
   */
  private static int key = 0;

  /**
   * Passed to the constructor of every tree built by createTreeFor.
   */
  protected final JavaModelImpl model;
}
