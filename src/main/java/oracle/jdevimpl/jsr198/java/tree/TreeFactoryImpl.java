/*
 * Builds new Java source-tree nodes for the IDE tree API by delegating to the parser's
 * SourceFactory. A typical method first turns each tree argument into its parser source element
 * through the adapter, then asks the factory for a new element, and finally wraps that element
 * back into a tree node through the adapter. The textTo methods skip the first step and hand raw
 * text to the factory. Null or empty array arguments become the matching EMPTY_ARRAY constant, and
 * variable-length "one plus more" arguments are flattened into one typed array. API kind enums
 * become factory ints by ordinal. A null from the factory comes back as null.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeFactory;
import javax.ide.model.java.source.tree.AnnotationT;
import javax.ide.model.java.source.tree.ArrayAccessExpressionT;
import javax.ide.model.java.source.tree.AssertStatementT;
import javax.ide.model.java.source.tree.AssignmentExpressionT;
import javax.ide.model.java.source.tree.BlockElementT;
import javax.ide.model.java.source.tree.BlockStatementT;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.BreakStatementT;
import javax.ide.model.java.source.tree.CatchClauseT;
import javax.ide.model.java.source.tree.ClassBodyT;
import javax.ide.model.java.source.tree.ClassInitializerT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.ContinueStatementT;
import javax.ide.model.java.source.tree.DoStatementT;
import javax.ide.model.java.source.tree.DocCommentT;
import javax.ide.model.java.source.tree.DotExpressionT;
import javax.ide.model.java.source.tree.ElseClauseT;
import javax.ide.model.java.source.tree.EmptyStatementT;
import javax.ide.model.java.source.tree.ExpressionStatementT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.FieldDeclT;
import javax.ide.model.java.source.tree.FieldVariableT;
import javax.ide.model.java.source.tree.FinallyClauseT;
import javax.ide.model.java.source.tree.ForStatementT;
import javax.ide.model.java.source.tree.FormalParameterListT;
import javax.ide.model.java.source.tree.FormalParameterT;
import javax.ide.model.java.source.tree.IdentifierExpressionT;
import javax.ide.model.java.source.tree.IfStatementT;
import javax.ide.model.java.source.tree.ImportT;
import javax.ide.model.java.source.tree.InfixExpressionT;
import javax.ide.model.java.source.tree.InterfacesT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.LocalVariableDeclT;
import javax.ide.model.java.source.tree.LocalVariableT;
import javax.ide.model.java.source.tree.MemberT;
import javax.ide.model.java.source.tree.MethodCallExpressionT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.NewArrayExpressionT;
import javax.ide.model.java.source.tree.NewClassExpressionT;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.QuestionExpressionT;
import javax.ide.model.java.source.tree.ReturnStatementT;
import javax.ide.model.java.source.tree.StatementT;
import javax.ide.model.java.source.tree.SuperclassT;
import javax.ide.model.java.source.tree.SwitchStatementT;
import javax.ide.model.java.source.tree.SynchStatementT;
import javax.ide.model.java.source.tree.ThrowStatementT;
import javax.ide.model.java.source.tree.ThrowsT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TryStatementT;
import javax.ide.model.java.source.tree.TypeArgumentT;
import javax.ide.model.java.source.tree.TypeExpressionT;
import javax.ide.model.java.source.tree.TypeParameterT;
import javax.ide.model.java.source.tree.TypeReferenceT;
import javax.ide.model.java.source.tree.TypecastExpressionT;
import javax.ide.model.java.source.tree.UnaryExpressionT;
import javax.ide.model.java.source.tree.WhileStatementT;
import javax.ide.model.java.source.tree.WrapperExpressionT;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceBlockElement;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBreakStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceContinueStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceDoStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceEmptyStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSynchStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement;

/**
 * Holds no state beyond the two final collaborators set at construction, so no call leaves
 * anything behind that changes a later call; every method is a pure translate-build-translate
 * sequence.
 */
public class TreeFactoryImpl extends TreeFactory implements JavaConstants {
  /**
   * Parser-side builder that every public method calls to make the new element; createEnumConstant
   * is the one method that calls it twice, once for the constant and once for the declaration that
   * wraps it.
   */
  private final SourceFactory factory;
  /**
   * Two-way mapping between API tree objects and parser source elements. It is used only through
   * the private treeToSym and symToTree helpers, so every conversion in this class runs through
   * those two methods.
   */
  private final TreeAdapter adapter;

  /**
   * Package-private, so instances can only be made from this package. Neither argument is checked
   * here; a null one shows up only as a NullPointerException at the first method that uses it.
   */
  TreeFactoryImpl(SourceFactory factory, TreeAdapter adapter) {
    this.factory = factory;
    this.adapter = adapter;
  }

  @Override
  public NameT createName(String name) {
    SourceElement sym = factory.createName(name);
    // A null from the factory is passed on as null and not adapted; every creation method in this
    // class follows the same convention.
    if(sym == null) {
      return null;
    }
    NameTImpl t = (NameTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TypeReferenceT createTypeReference(String name, int dimensions) {
    SourceElement sym = factory.createType(name, dimensions);
    if(sym == null) {
      return null;
    }
    TypeReferenceTImpl t = (TypeReferenceTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TypeArgumentT createTypeArgument(TypeArgumentT.BoundKind bound, TypeReferenceT type) {
    // The bound kind is converted by ordinal, so the first BoundKind constant becomes 0 and the
    // second becomes 1. This is correct only while the enum's declaration order matches the
    // factory's codes.
    int sourceBound = boundKindToBound(bound);
    // The type tree must map to a SourceTypeReference; if it maps to anything else, the cast
    // throws ClassCastException before the factory is reached.
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceTypeArgument argument =
      factory.createTypeArgument(sourceBound, sourceType);
    if(argument == null) {
      return null;
    }
    // The widening cast to SourceElement is needed because symToTree takes that type. The cast is
    // checked at run time, as are the similar casts on other factory results below.
    TypeArgumentTImpl t = (TypeArgumentTImpl)symToTree((SourceElement)argument);
    return t;
  }

  @Override
  public AnnotationT textToAnnotation(String text) {
    // The text goes to the factory unparsed. Whether malformed text yields null or an exception is
    // decided there, and only the null case is handled here.
    SourceElement sym = factory.createAnnotationFromText(text);
    if(sym == null) {
      return null;
    }
    AnnotationTImpl t = (AnnotationTImpl)symToTree(sym);
    return t;
  }

  @Override
  public BlockT textToBlock(String text) {
    // Same text-to-element path as textToAnnotation, but the result must adapt to a BlockTImpl.
    SourceElement sym = factory.createBlockFromText(text);
    if(sym == null) {
      return null;
    }
    BlockTImpl t = (BlockTImpl)symToTree(sym);
    return t;
  }

  @Override
  public ClassT textToClass(String text) {
    // The factory parses a whole class declaration from text, and the adapted result is cast to
    // ClassTImpl.
    SourceElement sym = factory.createClassFromText(text);
    if(sym == null) {
      return null;
    }
    ClassTImpl t = (ClassTImpl)symToTree(sym);
    return t;
  }

  @Override
  public DocCommentT textToDocComment(String text) {
    // Doc comment text is parsed by the factory and wrapped like any other element. The cast
    // requires a DocCommentTImpl back from the adapter.
    SourceElement sym = factory.createDocCommentFromText(text);
    if(sym == null) {
      return null;
    }
    DocCommentTImpl t = (DocCommentTImpl)symToTree(sym);
    return t;
  }

  @Override
  public ExpressionT textToExpression(String text) {
    // Parsed expressions of any form are accepted, because the cast targets the common
    // ExpressionTImpl class and not a specific expression kind.
    SourceElement sym = factory.createExpressionFromText(text);
    if(sym == null) {
      return null;
    }
    ExpressionTImpl t = (ExpressionTImpl)symToTree(sym);
    return t;
  }

  @Override
  public MemberT textToMember(String text) {
    // The result is cast to the MemberT interface, not to a concrete class. Any tree the adapter
    // picks for the parsed member is accepted as long as it implements MemberT.
    SourceElement sym = factory.createMemberFromText(text);
    if(sym == null) {
      return null;
    }
    TreeImpl t = symToTree(sym);
    return (MemberT)t;
  }

  @Override
  public BlockElementT textToBlockElement(String text) {
    // The factory returns a SourceBlockElement here, which must be cast to SourceElement for the
    // adapter. The result is then cast to the BlockElementT interface, so whatever tree class the
    // adapter chooses is allowed.
    SourceBlockElement element = factory.createBlockElementFromText(text);
    if(element == null) {
      return null;
    }
    TreeImpl t = symToTree((SourceElement)element);
    return (BlockElementT)t;
  }

  @Override
  public StatementT textToStatement(String text) {
    // Cast to the shared StatementTImpl class, so any statement kind the text produces is
    // accepted.
    SourceElement sym = factory.createStatementFromText(text);
    if(sym == null) {
      return null;
    }
    StatementTImpl t = (StatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TypeReferenceT textToTypeReference(String text) {
    // Parses a type reference from text. The same TypeReferenceTImpl cast as in
    // createTypeReference applies.
    SourceElement sym = factory.createTypeFromText(text);
    if(sym == null) {
      return null;
    }
    TypeReferenceTImpl t = (TypeReferenceTImpl)symToTree(sym);
    return t;
  }

  @Override
  public AnnotationT createAnnotation(String name, ListExpressionT arguments) {
    // Only the argument list is converted. The annotation name is passed as a plain string without
    // checking.
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceElement sym = factory.createAnnotation(name, sourceArguments);
    if(sym == null) {
      return null;
    }
    AnnotationTImpl t = (AnnotationTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TypeParameterT createTypeParameter(String name, TypeReferenceT[] bounds) {
    // Null and empty bounds collapse to the shared EMPTY_ARRAY so the factory never receives a
    // null array. For example, two bound trees produce a new two-slot array converted in order, so
    // index 0 maps to index 0.
    SourceTypeReference[] sourceBounds;
    if(bounds == null || bounds.length == 0) {
      sourceBounds = SourceTypeReference.EMPTY_ARRAY;
    } else {
      int count = bounds.length;
      sourceBounds = new SourceTypeReference[count];
      for(int i = 0; i < count; i++) {
        sourceBounds[i] = (SourceTypeReference)treeToSym(bounds[i]);
      }
    }
    SourceTypeParameter parameter =
      factory.createTypeParameter(name, sourceBounds);
    if(parameter == null) {
      return null;
    }
    TypeParameterTImpl t =
      (TypeParameterTImpl)symToTree((SourceElement)parameter);
    return t;
  }

  @Override
  public PackageT createPackageDeclaration(String name) {
    // The package name goes to the factory as a single string. Nothing is split or validated here.
    SourceElement sym = factory.createPackageDeclaration(name);
    if(sym == null) {
      return null;
    }
    PackageTImpl t = (PackageTImpl)symToTree(sym);
    return t;
  }

  @Override
  public ImportT createImportDeclaration(String name) {
    // Passes 0 as the flag argument where createStaticImportDeclaration passes 8; apart from that
    // flag, the two methods are identical.
    SourceImport si = factory.createImportDeclaration(0, name);
    if(si == null) {
      return null;
    }
    ImportTImpl t = (ImportTImpl)symToTree((SourceElement)si);
    return t;
  }

  @Override
  public ImportT createStaticImportDeclaration(String name) {
    // 8 is the static modifier flag
    SourceImport si = factory.createImportDeclaration(8, name);
    if(si == null) {
      return null;
    }
    ImportTImpl t = (ImportTImpl)symToTree((SourceElement)si);
    return t;
  }

  @Override
  public ClassT createClass(ClassT.ClassKind typeKind, String name, TypeParameterT[] typeParameters, SuperclassT superclass, InterfacesT interfaces, ClassBodyT body) {
    // The class kind is converted by ordinal; for example, the third ClassKind constant becomes 2.
    // Reordering ClassKind therefore changes which kind of type the factory creates.
    int sourceTypeKind = classKindToTy(typeKind);
    SourceTypeParameter[] sourceTypeParameters;
    // Type parameters get the same null-or-empty normalization as bounds. Each present parameter
    // is converted in its original position.
    if(typeParameters == null || typeParameters.length == 0) {
      sourceTypeParameters = SourceTypeParameter.EMPTY_ARRAY;
    } else {
      int count = typeParameters.length;
      sourceTypeParameters = new SourceTypeParameter[count];
      for(int i = 0; i < count; i++) {
        sourceTypeParameters[i] =
          (SourceTypeParameter)treeToSym(typeParameters[i]);
      }
    }
    // The superclass clause, interfaces clause and body are each converted on their own and passed
    // in the factory's argument order. Each must map to its specific source class, or the cast
    // fails.
    SourceSuperclassClause sourceSuperclass =
      (SourceSuperclassClause)treeToSym(superclass);
    SourceInterfacesClause sourceInterfaces =
      (SourceInterfacesClause)treeToSym(interfaces);
    SourceClassBody sourceBody = (SourceClassBody)treeToSym(body);
    SourceClass sym =
      factory.createClass(sourceTypeKind, name, sourceTypeParameters, sourceSuperclass, sourceInterfaces, sourceBody);
    if(sym == null) {
      return null;
    }
    ClassTImpl t = (ClassTImpl)symToTree(sym);
    return t;
  }

  @Override
  public MethodT createConstructor(TypeParameterT[] typeParameters, FormalParameterListT parameters, ThrowsT throwsClause, BlockT block) {
    SourceTypeParameter[] sourceTypeParameters;
    if(typeParameters == null || typeParameters.length == 0) {
      sourceTypeParameters = SourceTypeParameter.EMPTY_ARRAY;
    } else {
      int count = typeParameters.length;
      sourceTypeParameters = new SourceTypeParameter[count];
      for(int i = 0; i < count; i++) {
        sourceTypeParameters[i] =
          (SourceTypeParameter)treeToSym(typeParameters[i]);
      }
    }
    SourceFormalParameterList sourceParameters =
      (SourceFormalParameterList)treeToSym(parameters);
    SourceThrowsClause sourceThrowsClause =
      (SourceThrowsClause)treeToSym(throwsClause);
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceElement sym =
      factory.createConstructor(sourceTypeParameters, sourceParameters, sourceThrowsClause, sourceBlock);
    if(sym == null) {
      return null;
    }
    MethodTImpl t = (MethodTImpl)symToTree(sym);
    return t;
  }

  @Override
  public MethodT createMethod(TypeParameterT[] typeParameters, TypeReferenceT returnType, String name, FormalParameterListT parameters, ThrowsT throwsClause, BlockT block) {
    SourceTypeParameter[] sourceTypeParameters;
    if(typeParameters == null || typeParameters.length == 0) {
      sourceTypeParameters = SourceTypeParameter.EMPTY_ARRAY;
    } else {
      int count = typeParameters.length;
      sourceTypeParameters = new SourceTypeParameter[count];
      for(int i = 0; i < count; i++) {
        sourceTypeParameters[i] =
          (SourceTypeParameter)treeToSym(typeParameters[i]);
      }
    }
    SourceTypeReference sourceReturnType =
      (SourceTypeReference)treeToSym(returnType);
    SourceFormalParameterList sourceParameters =
      (SourceFormalParameterList)treeToSym(parameters);
    SourceThrowsClause sourceThrowsClause =
      (SourceThrowsClause)treeToSym(throwsClause);
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceElement sym =
        factory.createMethod(sourceTypeParameters, sourceReturnType, name, sourceParameters, sourceThrowsClause, sourceBlock);
    if(sym == null) {
      return null;
    }
    MethodTImpl t = (MethodTImpl)symToTree(sym);
    return t;
  }

  /**
   * An enum constant is returned as the field declaration tree that holds it. Its arguments and
   * body are passed through after conversion.
   */
  @Override
  public FieldDeclT createEnumConstant(String name, ListExpressionT arguments, ClassBodyT body) {
    // Arguments and body are converted before the constant is created, because the factory takes
    // the source forms.
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceClassBody sourceBody = (SourceClassBody)treeToSym(body);
    SourceEnumConstant constant = factory.createEnumConstant(name, sourceArguments, sourceBody);
    if(constant == null) {
      return null;
    }
    // The null check covers only the constant. The declaration built around it by the second
    // factory call is adapted without its own check.
    FieldDeclTImpl t = (FieldDeclTImpl)symToTree(factory.createFieldDeclaration(constant));
    return t;
  }

  @Override
  public ClassInitializerT createClassInitializer(int modifiers, BlockT block) {
    // The modifiers int is passed through unchanged. Any validation of the flag bits is left to
    // the factory.
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceClassInitializer initializer = factory.createClassInitializer(modifiers, sourceBlock);
    if(initializer == null) {
      return null;
    }
    ClassInitializerTImpl t = (ClassInitializerTImpl)symToTree((SourceElement)initializer);
    return t;
  }

  @Override
  public FieldVariableT createFieldVariable(LocalVariableT variable) {
    // Turns an existing local-variable tree into a field variable. The argument must map to a
    // SourceLocalVariable.
    SourceLocalVariable sourceVariable = (SourceLocalVariable)treeToSym(variable);
    SourceFieldVariable variable1 = factory.createFieldVariable(sourceVariable);
    if(variable1 == null) {
      return null;
    }
    FieldVariableTImpl t = (FieldVariableTImpl)symToTree((SourceElement)variable1);
    return t;
  }

  /**
   * Has two paths. With no extra variables, the single variable is passed on its own. Otherwise
   * all variables are gathered into one array: for example, one plus a two-element array gives a
   * three-element array in the order one, more[0], more[1].
   */
  public FieldDeclT createFieldDeclaration(FieldVariableT one, FieldVariableT[] more) {
    SourceElement sym;
    if(more == null || more.length == 0) {
      // On this path, one is converted and passed even when it is null; what the factory does with
      // it is decided there.
      SourceFieldVariable sourceOne = (SourceFieldVariable)treeToSym(one);
      sym = factory.createFieldDeclaration(sourceOne);
    } else {
      // On the list path, a null one is left out, so a null one plus two extras yields a
      // two-element array. Entries of more are added without any null check.
      java.util.ArrayList list = new java.util.ArrayList();
      if(one != null) {
        list.add(treeToSym(one));
      }
      int count = more.length;
      for(int i = 0; i < count; i++) {
        list.add(treeToSym(more[i]));
      }
      int size = list.size();
      SourceFieldVariable[] sourceFields = new SourceFieldVariable[size];
      // toArray fills the typed array, so every converted element must be a SourceFieldVariable;
      // otherwise an ArrayStoreException is thrown.
      list.toArray(sourceFields);
      sym = factory.createFieldDeclaration(sourceFields);
    }
    if(sym == null) {
      return null;
    }
    FieldDeclTImpl t = (FieldDeclTImpl)symToTree(sym);
    return t;
  }

  @Override
  public FieldDeclT createFieldDeclaration(LocalVariableDeclT variables) {
    // Builds a field declaration from a whole local declaration in one step, instead of the
    // per-variable path of the other overload.
    SourceLocalVariableDeclaration sourceVariables = (SourceLocalVariableDeclaration)treeToSym(variables);
    SourceElement sym = factory.createFieldDeclaration(sourceVariables);
    if(sym == null) {
      return null;
    }
    FieldDeclTImpl t = (FieldDeclTImpl)symToTree(sym);
    return t;
  }

  @Override
  public SuperclassT createSuperclassClause(TypeReferenceT superclass) {
    // A superclass clause wraps exactly one type reference, converted and passed alone.
    SourceTypeReference sourceSuperclass = (SourceTypeReference)treeToSym(superclass);
    SourceElement sym = factory.createSuperclassClause(sourceSuperclass);
    if(sym == null) {
      return null;
    }
    SuperclassTImpl t = (SuperclassTImpl)symToTree(sym);
    return t;
  }

  @Override
  public InterfacesT createInterfacesClause(TypeReferenceT one, TypeReferenceT[] more) {
    SourceElement sym;
    if(more == null || more.length == 0) {
      SourceTypeReference sourceOne = (SourceTypeReference)treeToSym(one);
      sym = factory.createInterfacesClause(sourceOne);
    } else {
      java.util.ArrayList list = new java.util.ArrayList();
      if(one != null) {
        list.add(treeToSym(one));
      }
      int count = more.length;
      for(int i = 0; i < count; i++) {
        list.add(treeToSym(more[i]));
      }
      int size = list.size();
      // The array holds type references despite its name, and toArray needs each converted entry
      // to be a SourceTypeReference.
      SourceTypeReference[] sourceFields = new SourceTypeReference[size];
      list.toArray(sourceFields);
      sym = factory.createInterfacesClause(sourceFields);
    }
    if(sym == null) {
      return null;
    }
    InterfacesTImpl t = (InterfacesTImpl)symToTree(sym);
    return t;
  }

  @Override
  public ClassBodyT createClassBody(MemberT[] members) {
    SourceMember[] sourceMembers;
    if(members == null || members.length == 0) {
      sourceMembers = SourceMember.EMPTY_ARRAY;
    } else {
      int count = members.length;
      sourceMembers = new SourceMember[count];
      for(int i = 0; i < count; i++) {
        sourceMembers[i] = (SourceMember)treeToSym(members[i]);
      }
    }
    SourceElement sym = factory.createClassBody(sourceMembers);
    if(sym == null) {
      return null;
    }
    ClassBodyTImpl t = (ClassBodyTImpl)symToTree(sym);
    return t;
  }

  @Override
  public FormalParameterListT createFormalParameterList(FormalParameterT[] parameters) {
    SourceFormalParameter[] sourceParameters;
    if(parameters == null || parameters.length == 0) {
      sourceParameters = SourceFormalParameter.EMPTY_ARRAY;
    } else {
      int count = parameters.length;
      sourceParameters = new SourceFormalParameter[count];
      for(int i = 0; i < count; i++) {
        sourceParameters[i] =
          (SourceFormalParameter)treeToSym(parameters[i]);
      }
    }
    SourceElement sym = factory.createFormalParameterList(sourceParameters);
    if(sym == null) {
      return null;
    }
    FormalParameterListTImpl t = (FormalParameterListTImpl)symToTree(sym);
    return t;
  }

  @Override
  public FormalParameterT createFormalParameter(LocalVariableT variable) {
    SourceLocalVariable sourceVariable = (SourceLocalVariable)treeToSym(variable);
    SourceFormalParameter parameter = factory.createFormalParameter(sourceVariable);
    if(parameter == null) {
      return null;
    }
    FormalParameterTImpl t = (FormalParameterTImpl)symToTree((SourceElement)parameter);
    return t;
  }

  @Override
  public ThrowsT createThrowsClause(TypeReferenceT[] exceptions) {
    SourceTypeReference[] sourceExceptions;
    if(exceptions == null || exceptions.length == 0) {
      sourceExceptions = SourceTypeReference.EMPTY_ARRAY;
    } else {
      int count = exceptions.length;
      sourceExceptions = new SourceTypeReference[count];
      for(int i = 0; i < count; i++) {
        sourceExceptions[i] =
          (SourceTypeReference)treeToSym(exceptions[i]);
      }
    }
    SourceElement sym = factory.createThrowsClause(sourceExceptions);
    if(sym == null) {
      return null;
    }
    ThrowsTImpl t = (ThrowsTImpl)symToTree(sym);
    return t;
  }

  @Override
  public LocalVariableT createLocalVariable(TypeReferenceT type, String name, ExpressionT initializer) {
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceExpression sourceInitializer = (SourceExpression)treeToSym(initializer);
    SourceLocalVariable variable = factory.createLocalVariable(sourceType, name, sourceInitializer);
    if(variable == null) {
      return null;
    }
    LocalVariableTImpl t = (LocalVariableTImpl)symToTree((SourceElement)variable);
    return t;
  }

  /**
   * Uses the same one-plus-more flattening as createFieldDeclaration, but the array holds
   * SourceLocalVariable entries. For example, one plus [b] yields the declaration one, b.
   */
  public LocalVariableDeclT createLocalVariableDeclaration(LocalVariableT one, LocalVariableT[] more) {
    SourceElement sym;
    if(more == null || more.length == 0) {
      SourceLocalVariable sourceOne = (SourceLocalVariable)treeToSym(one);
      sym = factory.createLocalVariableDeclaration(sourceOne);
    } else {  
      java.util.ArrayList list = new java.util.ArrayList();
      if(one != null) {
        list.add(treeToSym(one));
      }
      int count = more.length;
      for(int i = 0; i < count; i++) {
        list.add(treeToSym(more[i]));
      }
      int size = list.size();
      SourceLocalVariable[] sourceLocals = new SourceLocalVariable[size];
      list.toArray(sourceLocals);
      sym = factory.createLocalVariableDeclaration(sourceLocals);
    }
    if(sym == null) {
      return null;
    }
    LocalVariableDeclTImpl t = (LocalVariableDeclTImpl)symToTree(sym);
    return t;
  }

  /**
   * Converts each block element in order, and null or empty input becomes
   * SourceBlockElement.EMPTY_ARRAY.
   */
  public BlockT createBlock(BlockElementT[] elements) {
    SourceBlockElement[] sourceElements;
    if(elements == null || elements.length == 0) {
      sourceElements = SourceBlockElement.EMPTY_ARRAY;
    } else {
      int count = elements.length;
      sourceElements = new SourceBlockElement[count];
      for(int i = 0; i < count; i++) {
        sourceElements[i] =
          (SourceBlockElement)treeToSym(elements[i]);
      }
    }
    // The step through Object lets the compiler accept the array cast. At run time the array's
    // actual type is checked against SourceElement[].
    SourceElement sym = factory.createBlock((SourceElement[])(Object)sourceElements);
    if(sym == null) {
      return null;
    }
    BlockTImpl t = (BlockTImpl)symToTree(sym);
    return t;
  }

  @Override
  public AssertStatementT createAssertStatement(ExpressionT condition, ExpressionT output) {
    SourceExpression sourceCondition = (SourceExpression)treeToSym(condition);
    SourceExpression sourceOutput = (SourceExpression)treeToSym(output);
    SourceAssertStatement statement = factory.createAssertStatement(sourceCondition, sourceOutput);
    if(statement == null) {
      return null;
    }
    AssertStatementTImpl t = (AssertStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public BlockStatementT createBlockStatement(BlockT block) {
    SourceBlock sourceBlock = (SourceBlock)treeToSym(block);
    SourceElement sym = factory.createBlockStatement(sourceBlock);
    if(sym == null) {
      return null;
    }
    BlockStatementTImpl t = (BlockStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public BreakStatementT createBreakStatement(String target) {
    SourceBreakStatement statement = factory.createBreakStatement(target);
    if(statement == null) {
      return null;
    }
    BreakStatementTImpl t = (BreakStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public CatchClauseT createCatchClause(FormalParameterListT parameters, BlockStatementT child) {
    SourceFormalParameterList sourceParameters = (SourceFormalParameterList)treeToSym(parameters);
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceCatchClause clause = factory.createCatchClause(sourceParameters, sourceChild);
    if(clause == null) {
      return null;
    }
    CatchClauseTImpl t = (CatchClauseTImpl)symToTree((SourceElement)clause);
    return t;
  }

  @Override
  public ContinueStatementT createContinueStatement(String target) {
    SourceContinueStatement statement = factory.createContinueStatement(target);
    if(statement == null) {
      return null;
    }
    ContinueStatementTImpl t = (ContinueStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public DoStatementT createDoStatement(ExpressionT e, StatementT child) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceDoStatement statement = factory.createDoStatement(sourceE, sourceChild); 
    if(statement == null) {
      return null;
    }
    DoStatementTImpl t = (DoStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public ElseClauseT createElseClause(StatementT child) {
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createElseClause(sourceChild);
    if(sym == null) {
      return null;
    }
    ElseClauseTImpl t = (ElseClauseTImpl)symToTree(sym);
    return t;
  }

  @Override
  public EmptyStatementT createEmptyStatement() {
    SourceEmptyStatement statement = factory.createEmptyStatement();
    if(statement == null) {
      return null;
    }
    EmptyStatementTImpl t = (EmptyStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public ExpressionStatementT createExpressionStatement(ExpressionT e) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceExpressionStatement statement = factory.createExpressionStatement(sourceE);
    if(statement == null) {
      return null;
    }
    ExpressionStatementTImpl t = (ExpressionStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public FinallyClauseT createFinallyClause(BlockStatementT child) {
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceElement sym = factory.createFinallyClause(sourceChild);
    if(sym == null) {
      return null;
    }
    FinallyClauseTImpl t = (FinallyClauseTImpl)symToTree(sym);
    return t;
  }

  @Override
  public ForStatementT createForStatement(ListExpressionT initializations, ExpressionT condition, ListExpressionT updates, StatementT child) {
    SourceListExpression sourceInitializations =
      (SourceListExpression)treeToSym(initializations);
    SourceExpression sourceCondition = (SourceExpression)treeToSym(condition);
    SourceListExpression sourceUpdates =
      (SourceListExpression)treeToSym(updates);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceForStatement statement =
      factory.createForStatement(sourceInitializations, sourceCondition, sourceUpdates, sourceChild);
    if(statement == null) {
      return null;
    }
    ForStatementTImpl t = (ForStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public ForStatementT createForVariableStatement(LocalVariableDeclT variables, ExpressionT condition, ListExpressionT updates, StatementT child) {
    SourceLocalVariableDeclaration sourceVariables =
      (SourceLocalVariableDeclaration)treeToSym(variables);
    SourceExpression sourceCondition = (SourceExpression)treeToSym(condition);
    SourceListExpression sourceUpdates =
      (SourceListExpression)treeToSym(updates);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceForStatement statement =
      factory.createForVariableStatement(sourceVariables, sourceCondition, sourceUpdates, sourceChild);
    if(statement == null) {
      return null;
    }
    ForStatementTImpl t = (ForStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public ForStatementT createForEnhancedStatement(LocalVariableT loopVariable, ExpressionT collection, StatementT child) {
    SourceLocalVariable sourceLoopVariable = (SourceLocalVariable)treeToSym(loopVariable);
    SourceExpression sourceCollection = (SourceExpression)treeToSym(collection);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceForStatement statement =
      factory.createForEnhancedStatement(sourceLoopVariable, sourceCollection, sourceChild);
    if(statement == null) {
      return null;
    }
    ForStatementTImpl t = (ForStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public IfStatementT createIfStatement(ExpressionT e, StatementT child) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElement sym = factory.createIfStatement(sourceE, sourceChild);
    if(sym == null) {
      return null;
    }
    IfStatementTImpl t = (IfStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public IfStatementT createIfStatement(ExpressionT e, StatementT child, ElseClauseT elseClause) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceElseClause sourceElseClause = (SourceElseClause)treeToSym(elseClause);
    SourceElement sym = factory.createIfStatement(sourceE, sourceChild, sourceElseClause);
    if(sym == null) {
      return null;
    }
    IfStatementTImpl t = (IfStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public ReturnStatementT createReturnStatement(ExpressionT e) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceReturnStatement statement = factory.createReturnStatement(sourceE);
    if(statement == null) {
      return null;
    }
    ReturnStatementTImpl t = (ReturnStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public SwitchStatementT createSwitchStatement(ExpressionT e, BlockStatementT child) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceElement sym = factory.createSwitchStatement(sourceE, sourceChild);
    if(sym == null) {
      return null;
    }
    SwitchStatementTImpl t = (SwitchStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public SynchStatementT createSynchronizedStatement(ExpressionT e, BlockStatementT child) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceSynchStatement statement =
      factory.createSynchronizedStatement(sourceE, sourceChild);
    if(statement == null) {
      return null;
    }
    SynchStatementTImpl t = (SynchStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public ThrowStatementT createThrowStatement(ExpressionT e) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceElement sym = factory.createThrowStatement(sourceE);
    if(sym == null) {
      return null;
    }
    ThrowStatementTImpl t = (ThrowStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TryStatementT createTryStatement(BlockStatementT tryClause, CatchClauseT[] catchClauses, FinallyClauseT finallyClause) {
    SourceBlockStatement sourceTryClause = (SourceBlockStatement)treeToSym(tryClause);
    SourceCatchClause[] sourceCatchClauses;
    if(catchClauses == null || catchClauses.length == 0) {
      sourceCatchClauses = SourceCatchClause.EMPTY_ARRAY;
    } else {
      int count = catchClauses.length;
      sourceCatchClauses = new SourceCatchClause[count];
      for(int i = 0; i < count; i++) {
        sourceCatchClauses[i] = (SourceCatchClause)treeToSym(catchClauses[i]);
      }
    }
    SourceFinallyClause sourceFinallyClause = (SourceFinallyClause)treeToSym(finallyClause);
    SourceElement sym = factory.createTryStatement(sourceTryClause, sourceCatchClauses, sourceFinallyClause);
    if(sym == null) {
      return null;
    }
    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TryStatementT createTryCatchStatement(BlockStatementT tryClause, FormalParameterT parameter, BlockStatementT catchClause) {
    SourceBlockStatement sourceTryClause = (SourceBlockStatement)treeToSym(tryClause);
    SourceFormalParameter sourceParameter = (SourceFormalParameter)treeToSym(parameter);
    SourceBlockStatement sourceCatchClause = (SourceBlockStatement)treeToSym(catchClause);
    SourceElement sym = factory.createTryCatchStatement(sourceTryClause, sourceParameter, sourceCatchClause);
    if(sym == null) {
      return null;
    }
    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TryStatementT createTryCatchFinallyStatement(BlockStatementT tryClause, FormalParameterT parameter, BlockStatementT catchClause, BlockStatementT finallyClause) {
    SourceBlockStatement sourceTryClause = (SourceBlockStatement)treeToSym(tryClause);
    SourceFormalParameter sourceParameter = (SourceFormalParameter)treeToSym(parameter);
    SourceBlockStatement sourceCatchClause = (SourceBlockStatement)treeToSym(catchClause);
    SourceBlockStatement sourceFinallyClause = (SourceBlockStatement)treeToSym(finallyClause);
    SourceElement sym = factory.createTryCatchFinallyStatement(sourceTryClause, sourceParameter, sourceCatchClause, sourceFinallyClause);
    if(sym == null) {
      return null;
    }
    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public TryStatementT createTryFinallyStatement(BlockStatementT child, BlockStatementT finallyClause) {
    SourceBlockStatement sourceChild = (SourceBlockStatement)treeToSym(child);
    SourceBlockStatement sourceFinallyClause = (SourceBlockStatement)treeToSym(finallyClause);
    SourceElement sym = factory.createTryFinallyStatement(sourceChild, sourceFinallyClause);
    if(sym == null) {
      return null;
    }
    TryStatementTImpl t = (TryStatementTImpl)symToTree(sym);
    return t;
  }

  @Override
  public WhileStatementT createWhileStatement(ExpressionT e, StatementT child) {
    SourceExpression sourceE = (SourceExpression)treeToSym(e);
    SourceStatement sourceChild = (SourceStatement)treeToSym(child);
    SourceWhileStatement statement = factory.createWhileStatement(sourceE, sourceChild);
    if(statement == null) {
      return null;
    }
    WhileStatementTImpl t = (WhileStatementTImpl)symToTree((SourceElement)statement);
    return t;
  }

  @Override
  public ArrayAccessExpressionT createArrayAccess(ExpressionT lhs, ListExpressionT dereferences) {
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceListExpression sourceDereferences = (SourceListExpression)treeToSym(dereferences);
    SourceArrayAccessExpression expression = factory.createArrayAccess(sourceLhs, sourceDereferences);
    if(expression == null) {
      return null;
    }
    ArrayAccessExpressionTImpl t = (ArrayAccessExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public ListExpressionT createArrayConstant(ExpressionT[] operands) {
    SourceExpression[] sourceOperands;
    if(operands == null || operands.length == 0) {
      sourceOperands = SourceExpression.EMPTY_ARRAY;
    } else {
      int count = operands.length;
      sourceOperands = new SourceExpression[count];
      for(int i = 0; i < count; i++) {
        sourceOperands[i] = (SourceExpression)treeToSym(operands[i]);
      }
    }
    SourceElement sym = factory.createArrayConstant(sourceOperands);
    if(sym == null) {
      return null;
    }
    ListExpressionTImpl t = (ListExpressionTImpl)symToTree(sym);
    return t;
  }

  @Override
  public NewArrayExpressionT createNewInitializedArrayExpression(TypeReferenceT type, ListExpressionT arrayConst) {
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceListExpression sourceArrayConst = (SourceListExpression)treeToSym(arrayConst);
    SourceNewArrayExpression expression = factory.createNewInitializedArrayExpression(sourceType, sourceArrayConst);
    if(expression == null) {
      return null;
    }
    NewArrayExpressionTImpl t = (NewArrayExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public NewArrayExpressionT createNewUninitializedArrayExpression(TypeReferenceT type, ListExpressionT args) {
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceListExpression sourceArgs = (SourceListExpression)treeToSym(args);
    SourceNewArrayExpression expression = factory.createNewUninitializedArrayExpression(sourceType, sourceArgs);
    if(expression == null) {
      return null;
    }
    NewArrayExpressionTImpl t = (NewArrayExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public AssignmentExpressionT createAssignment(ExpressionT.ExpressionKind kind, ExpressionT lhs, ExpressionT rhs) {
    // Assignment kinds are converted by ordinal plus one; for example, an ExpressionKind at
    // ordinal 4 becomes 5.
    int opt = expressionKindToOpt(kind);
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceExpression sourceRhs = (SourceExpression)treeToSym(rhs);
    SourceAssignmentExpression expression = factory.createAssignment(opt, sourceLhs, sourceRhs);
    if(expression == null) {
      return null;
    }
    AssignmentExpressionTImpl t = (AssignmentExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public NewClassExpressionT createNewClassExpression(ExpressionT lhs, TypeReferenceT type, ListExpressionT arguments, ClassBodyT body) {
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceClassBody sourceBody = (SourceClassBody)treeToSym(body);
    SourceNewClassExpression expression =
      factory.createNewClassExpression(sourceLhs, sourceType, sourceArguments, sourceBody);
    if(expression == null) {
      return null;
    }
    NewClassExpressionTImpl t = (NewClassExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public DotExpressionT createDotReference(ExpressionT lhs, String name) {
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceDotExpression expression = factory.createDotReference(sourceLhs, name);
    if(expression == null) {
      return null;
    }
    DotExpressionTImpl t = (DotExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public ListExpressionT createExpressionList(ExpressionT[] arguments) {
    SourceExpression[] sourceArguments;
    if(arguments == null || arguments.length == 0) {
      sourceArguments = SourceExpression.EMPTY_ARRAY;
    } else {
      int count = arguments.length;
      sourceArguments = new SourceExpression[count];
      for(int i = 0; i < count; i++) {
        sourceArguments[i] = (SourceExpression)treeToSym(arguments[i]);
      }
    }
    SourceElement sym = factory.createExpressionList(sourceArguments);
    if(sym == null) {
      return null;
    }
    ListExpressionTImpl t = (ListExpressionTImpl)symToTree(sym);
    return t;
  }

  /**
   * With no extra operands, a binary expression is built from one and two. Otherwise all operands
   * go into one array: one, two and [c, d] give the operand list one, two, c, d.
   */
  public InfixExpressionT createInfixExpression(ExpressionT.ExpressionKind kind, ExpressionT one, ExpressionT two, ExpressionT[] operands) {
    int opt = expressionKindToOpt(kind);
    SourceExpression sourceOne = (SourceExpression)treeToSym(one);
    SourceExpression sourceTwo = (SourceExpression)treeToSym(two);
    SourceElement sym;
    if(operands == null || operands.length == 0) {
      sym = factory.createInfixExpression(opt, sourceOne, sourceTwo);
    } else {
      // Here the converted values are tested for null, not the trees, so a tree that converts to
      // null is dropped from the list.
      java.util.ArrayList list = new java.util.ArrayList();
      if(sourceOne != null) {
        list.add(sourceOne);
      }
      if(sourceTwo != null) {
        list.add(sourceTwo);
      }
      int count = operands.length;
      for(int i = 0; i < count; i++) {
        // Extra operands are added without a null test. Each converted element must be a
        // SourceExpression, or toArray throws ArrayStoreException.
        list.add(treeToSym(operands[i]));
      }
      int size = list.size();
      SourceExpression[] sourceVariables = new SourceExpression[size];
      list.toArray(sourceVariables);
      sym = factory.createInfixExpression(opt, sourceVariables);
    }
    if(sym == null) {
      return null;
    }
    InfixExpressionTImpl t = (InfixExpressionTImpl)symToTree(sym);
    return t;
  }

  @Override
  public InfixExpressionT createInstanceof(ExpressionT lhs, TypeReferenceT type) {
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceElement sym = factory.createInstanceof(sourceLhs, sourceType);
    if(sym == null) {
      return null;
    }
    InfixExpressionTImpl t = (InfixExpressionTImpl)symToTree(sym);
    return t;
  }

  @Override
  public MethodCallExpressionT createMethodCall(ExpressionT lhs, TypeArgumentT[] typeArguments, String name, ListExpressionT arguments) {
    SourceExpression sourceLhs = (SourceExpression)treeToSym(lhs);
    SourceTypeArgument[] sourceTypeArguments;

    if(typeArguments == null || typeArguments.length == 0) {
      sourceTypeArguments = SourceTypeArgument.EMPTY_ARRAY;
    } else {
      int count = typeArguments.length;
      sourceTypeArguments = new SourceTypeArgument[count];
      for(int i = 0; i < count; i++) {
        sourceTypeArguments[i] = (SourceTypeArgument)treeToSym(typeArguments[i]);
      }
    }
    SourceListExpression sourceArguments = (SourceListExpression)treeToSym(arguments);
    SourceElement sym = factory.createMethodCall(sourceLhs, sourceTypeArguments, name, sourceArguments);
    if(sym == null) {
      return null;
    }
    MethodCallExpressionTImpl t = (MethodCallExpressionTImpl)symToTree(sym);
    return t;
  }

  @Override
  public QuestionExpressionT createQuestionExpression(ExpressionT one, ExpressionT two, ExpressionT three) {
    SourceExpression sourceOne = (SourceExpression)treeToSym(one);
    SourceExpression sourceTwo = (SourceExpression)treeToSym(two);
    SourceExpression sourceThree = (SourceExpression)treeToSym(three);
    SourceQuestionExpression expression = factory.createQuestionExpression(sourceOne, sourceTwo, sourceThree);
    if(expression == null) {
      return null;
    }
    QuestionExpressionTImpl t = (QuestionExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public IdentifierExpressionT createIdentifierExpression(String name) {
    SourceSimpleNameExpression expression = factory.createSimpleNameExpression(name);
    if(expression == null) {
      return null;
    }
    IdentifierExpressionTImpl t = (IdentifierExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public TypeExpressionT createTypeExpression(TypeReferenceT type) {
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceTypeExpression expression = factory.createTypeExpression(sourceType);
    if(expression == null) {
      return null;
    }
    TypeExpressionTImpl t = (TypeExpressionTImpl)symToTree((SourceElement)expression);
    return t;
  }

  @Override
  public TypecastExpressionT createTypecast(TypeReferenceT type, ExpressionT operand) {
    SourceTypeReference sourceType = (SourceTypeReference)treeToSym(type);
    SourceExpression sourceOperand = (SourceExpression)treeToSym(operand);
    SourceElement sym = factory.createTypecast(sourceType, sourceOperand);
    if(sym == null) {
      return null;
    }
    TypecastExpressionTImpl t = (TypecastExpressionTImpl)symToTree(sym);
    return t;
  }

  @Override
  public UnaryExpressionT createUnaryExpression(ExpressionT.ExpressionKind kind, ExpressionT operand) {
    int opt = expressionKindToOpt(kind);
    SourceExpression sourceOperand = (SourceExpression)treeToSym(operand);
    SourceElement sym = factory.createUnaryExpression(opt, sourceOperand);
    if(sym == null) {
      return null;
    }
    UnaryExpressionTImpl t = (UnaryExpressionTImpl)symToTree(sym);
    return t;
  }

  @Override
  public WrapperExpressionT createWrapperExpression(ExpressionT operand) {
    SourceExpression sourceOperand = (SourceExpression)treeToSym(operand);
    SourceElement sym = factory.createWrapperExpression(sourceOperand);
    if(sym == null) {
      return null;
    }
    WrapperExpressionTImpl t = (WrapperExpressionTImpl)symToTree(sym);
    return t;
  }

  /**
   * The one place where trees become source elements. The caller casts the result, so a mismatched
   * tree fails at that cast and not here.
   */
  private SourceElement treeToSym(Tree t) {
    return adapter.treeToSym(t);
  }
  
  /**
   * The one place where source elements become trees. Each caller casts the result to the concrete
   * or interface type it returns.
   */
  private TreeImpl symToTree(SourceElement sym) {
    return adapter.symToTree(sym);
  }
  /**
   * Returns the ordinal directly, so the factory's bound codes must follow BoundKind's declaration
   * order starting at 0. A null kind throws NullPointerException.
   */
  private static int boundKindToBound(TypeArgumentT.BoundKind kind) {
    return kind.ordinal();
  }
  
  /**
   * Returns the ordinal directly, like boundKindToBound; the first ClassKind maps to 0.
   */
  private static int classKindToTy(ClassT.ClassKind kind) {
    return kind.ordinal();
  }
  
  /**
   * The added one means 0 is never produced: the first ExpressionKind maps to 1 and the tenth maps
   * to 10.
   */
  private static int expressionKindToOpt(ExpressionT.ExpressionKind kind) {
    return kind.ordinal() + 1;
  }
}
