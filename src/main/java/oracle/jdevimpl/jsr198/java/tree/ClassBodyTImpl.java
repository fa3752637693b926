package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collection;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassBodyT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Implementation of ClassBodyT. 
 */
class ClassBodyTImpl extends TreeImpl
  implements ClassBodyT
{
  /**
   * Each getter queries the parser class body again and converts the result through symsToTrees.
   * Nothing is cached here.
   */
  ClassBodyTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  /**
   * Returns a list of all members.  Each member is either a MethodT, ClassT, 
   * ConstructorT, InitializerT, FormalParameterT, or VariableT (field).
   */
  public List getMembers()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    // Mixes every member kind in one List. Use the typed getters below to get a single kind.
    return symsToTrees(sym.getSourceMembers());
  }

  /**
   * Returns a collection of all fields in the class body.
   */
  public Collection getMemberVariables()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    // Both this and getFieldVariables convert getSourceFieldVariables, so they return the same
    // fields.
    return symsToTrees((Collection)sym.getSourceFieldVariables());
  }

  /**
   * Returns a list of JavaCodable(s) that represent the enum constants
   */
  public List getEnumConstants()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceEnumConstants());
  }

  /**
   * Returns a list of field modifiers and their declarations
   */
  public List getFieldDeclarations()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    // Unlike the field variables, each element here is a whole declaration with its modifiers. One
    // declaration such as int a, b; can introduce several variables.
    return symsToTrees(sym.getSourceFieldDeclarations());
  }

  /**
   * Returns a list of all variables declared. This includes
   * public, protected, private, "friendly", and
   * static and final variables.
   */
  public Collection getFieldVariables()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees((Collection)sym.getSourceFieldVariables());
  }

  /**
   * Returns a list of all methods declared
   * in this class (public, protected, private,
   * static and friendly if it applies)
   */
  public List getMethods()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceMethods());
  }

  /**
   * Returns a list of all constructors
   * declared
   */
  public List getConstructors()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    // Constructors are listed here, separately from the methods that getMethods returns.
    return symsToTrees(sym.getSourceConstructors());
  }

  /**
   * Returns a list of all classes declared
   */
  public List getClasses()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceClasses());
  }

  /**
   * Returns a list of all initializers declared
   */
  public List getInitializers()
  {
    SourceClassBody sym = (SourceClassBody)tSym;
    return symsToTrees(sym.getSourceInitializers());
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_CLASS_BODY;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitClassBody(this);
  }
}
