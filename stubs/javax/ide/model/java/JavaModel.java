// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.JavaModel: the Java model an extension reads and edits.
package javax.ide.model.java;

import java.io.IOException;
import java.net.URI;
import javax.ide.model.java.declaration.ClassD;
import javax.ide.model.java.declaration.Declaration;
import javax.ide.model.java.declaration.PackageD;
import javax.ide.model.java.declaration.TypeD;
import javax.ide.model.java.source.TreeManager;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.Tree;

public interface JavaModel extends TreeManager
{
  ClassD getClass(String sourceName);
  PackageD getPackage(String sourceName);
  TypeD getArrayType(TypeD componentType,int dims);
  TypeD getParameterizedType(TypeD baseType, TypeD[] arguments);
  Declaration getResolvedDeclaration(Tree tree);
  TypeD getResolvedType(Tree tree);
  FileT getSourceFile(String inputText);
  FileT getSourceFile(URI sourceURI);
  FileT createSourceFile(URI sourceURI) throws IOException;
  void cloneSourceFile(FileT source,FileT target);
  FileT getAnonymousFile();
  Tree getTree(Declaration d);
  TreeTransaction beginTransaction(FileT fileT);
}
