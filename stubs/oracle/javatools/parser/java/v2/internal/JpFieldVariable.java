// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): a
// variable of a field declaration (SourceFieldVariable), which is also its model field.
package oracle.javatools.parser.java.v2.internal;

import java.lang.reflect.Modifier;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * Wraps a JavaParser variable declarator as a field; modifiers come from the enclosing field
 * declaration, and fields of an interface also get public, static and final.
 */
final class JpFieldVariable extends JpElement implements SourceFieldVariable
{
  JpFieldVariable(JpFile file, Node node)
  {
    super(file, node, 10);
  }

  private VariableDeclarator vd()
  {
    return (VariableDeclarator) _node;
  }

  public String getName() { return vd().getNameAsString(); }
  public int getElementKind() { return 5; }
  public SourceElement getSourceElement() { return this; }
  public JavaClass getOwningClass() { return owningClass(); }
  public SourceName getNameElement() { return (SourceName) _file.wrap(vd().getName()); }
  public SourceTypeReference getSourceType() { return (SourceTypeReference) _file.wrap(vd().getType()); }
  public JavaType getResolvedType() { return resolve(vd().getType()); }

  public int getModifiers()
  {
    Node decl = _node.getParentNode().orElse(null);
    int mods = decl instanceof FieldDeclaration ? modifierBits(((FieldDeclaration) decl).getModifiers()) : 0;
    JavaClass owner = getOwningClass();
    if (owner != null && owner.isInterface())
      mods |= Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
    return mods;
  }
}
