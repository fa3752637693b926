/*
 * Presents a parser SourceClass as a ClassT node: each query casts the shared tSym field to
 * SourceClass, asks it for a flag or child symbol, and wraps child symbols back into tree nodes
 * with symToTree or, for collections, symsToTrees. Setters run the other way, unwrapping a tree
 * with treeToSym and handing the symbol to the SourceClass. Kind queries translate between the
 * parser's integer type kind and ClassT.ClassKind through the inherited ty2ckind and ckind2ty
 * helpers.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collection;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassBodyT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.InterfacesT;
import javax.ide.model.java.source.tree.MemberT;
import javax.ide.model.java.source.tree.MemberVariableT;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.SuperclassT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ClassTImpl extends MemberTImpl
implements ClassT
{
	ClassTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	/**
	 * The parser keeps the kind as an int; ty2ckind maps it to ClassKind, and setTypeKind relies
	 * on the inverse ckind2ty, so the two mappings must stay in step.
	 */
	public ClassT.ClassKind getTypeKind()
	{
		SourceClass sym = (SourceClass)tSym;
		return ty2ckind(sym.getTypeKind());
	}
	
	public void setTypeKind(ClassT.ClassKind typeKind)
	{
		SourceClass sym = (SourceClass)tSym;
		int ty = ckind2ty(typeKind);
		sym.setTypeKind(ty);
	}
	
	public boolean isClass()
	{
		SourceClass sym = (SourceClass)tSym;
		return sym.isClass();
	}
	
	public boolean isInterface()
	{
		SourceClass sym = (SourceClass)tSym;
		return sym.isInterface();
	}
	
	public boolean isEnum()
	{
		SourceClass sym = (SourceClass)tSym;
		return sym.isEnum();
	}
	
	public boolean isAnnotation()
	{
		SourceClass sym = (SourceClass)tSym;
		return sym.isAnnotation();
	}
	
	public PackageT getPackageDeclaration()
	{
		SourceClass sym = (SourceClass)tSym;
		return (PackageT)symToTree(sym.getSourcePackage());
	}
	
	public String getPackageName()
	{
		SourceClass sym = (SourceClass)tSym;
		return sym.getPackageName();
	}
	
	/**
	 * A class with no parent symbol is reported as not inner instead of reaching the kind check.
	 */
	public boolean isInnerClass()
	{
		SourceClass sym = (SourceClass)tSym;
		SourceElement parent = sym.getParent();
		if (parent == null) return false;
		// 11 is the symbol kind of a file: a class whose parent is not the file is nested
		return parent.getSymbolKind() != 11;
	}

	public boolean isExported()
	{
		SourceClass sym = (SourceClass)tSym;
		return sym.isExported();
	}
	
	public boolean isAnonymous()
	{
		SourceClass sym = (SourceClass)tSym;
		return sym.isAnonymous();
	}
	
	public SuperclassT getSuperclassClause()
	{
		SourceClass sym = (SourceClass)tSym;
		return (SuperclassT)symToTree(sym.getSuperclassClause());
	}

	public InterfacesT getInterfacesClause()
	{
		SourceClass sym = (SourceClass)tSym;
		return (InterfacesT)symToTree(sym.getInterfacesClause());
	}
	
	public ClassBodyT getClassBody()
	{
		SourceClass sym = (SourceClass)tSym;
		return (ClassBodyT)symToTree(sym.getSourceBody());
	}
	
	public List getTypeParameters()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceTypeParameters());
	}
	
	public TypeReferenceT getSuperclass()
	{
		SourceClass sym = (SourceClass)tSym;
		return (TypeReferenceT)symToTree(sym.getSourceSuperclass());
	}
	
	/**
	 * The tree is unwrapped with treeToSym and must be backed by a SourceTypeReference, or the
	 * cast throws ClassCastException.
	 */
	public void setSuperclass(TypeReferenceT that)
	{
		SourceClass sym = (SourceClass)tSym;
		SourceTypeReference inSym = (SourceTypeReference)treeToSym(that);
		sym.setSourceSuperclass(inSym);
	}
	
	public List getInterfaces()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceInterfaces());
	}
	
	/**
	 * The collection accessors below share one pattern: fetch the symbol collection from
	 * SourceClass and pass it to symsToTrees; some declare List and others Collection, but all go
	 * through that helper.
	 */
	public List getDeclaredMembers()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceMembers());
	}
	
	public Collection getDeclaredMemberVariables()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceMemberVariables());
	}
	
	/**
	 * Name matching is left to SourceClass; the found symbol is cast to MemberVariableT after
	 * wrapping, so it must map to that tree type.
	 */
	public MemberVariableT getDeclaredMemberVariable(String name)
	{
		SourceClass sym = (SourceClass)tSym;
		return (MemberVariableT) symToTree(sym.getSourceMemberVariable(name));
	}
	
	public List getDeclaredEnumConstants()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceEnumConstants());
	}
	
	public List getDeclaredFieldDeclarations()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceFieldDeclarations());
	}
	
	public Collection getDeclaredFieldVariables()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceFieldVariables());
	}
	
	public List getDeclaredMethods()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceMethods());
	}
	
	public Collection getDeclaredMethods(String name)
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceMethods(name));
	}
	
	public List getDeclaredConstructors()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceConstructors());
	}
	
	public List getDeclaredClasses()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceClasses());
	}
	
	public ClassT getDeclaredClass(String name)
	{
		SourceClass sym = (SourceClass)tSym;
		return (ClassT) symToTree(sym.getSourceClass(name));
	}
	
	public List getDeclaredInitializers()
	{
		SourceClass sym = (SourceClass)tSym;
		return symsToTrees(sym.getSourceInitializers());
	}
	
	/**
	 * The walk starts at this class's parent, so a top-level class has no owning member.
	 */
	public MemberT getOwningMember()
	{
		// The first ancestor that is a SourceMember wins and non-member ancestors are skipped; for
		// a chain class, block, method, the method's tree is returned, and null comes back once
		// the root is passed.
		SourceElement sym = tSym.getParent();
		while (sym != null) {
			if (sym instanceof SourceMember)
				return (MemberT) symToTree(sym);
			sym = sym.getParent();
		}
		return null;
	}

	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_CLASS_D;
	}
	
	/**
	 * Double dispatch: the visitor's class-declaration callback runs with this node.
	 */
	public void accept(TreeVisitor v)
	{
		v.visitClassDeclaration(this);
	}
}
