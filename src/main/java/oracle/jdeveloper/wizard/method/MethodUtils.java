/*
 * Generates source that overrides or implements a method in a target class, and tidies that file's
 * imports. generateMethod builds the parameters, throws clause and body with the file's
 * SourceFactory. It calls addImport for each resolved parameter, exception and return type, and
 * the naming helpers for each parameter. It then adds the method to the class body and can copy
 * its Javadoc. Abstract methods get a body returning a default from getDefaultInitializer, and
 * concrete ones call the super implementation. narrowImports is separate and recompiles a file to
 * drop unused imports.
 */
package oracle.jdeveloper.wizard.method;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.CompiledTmpVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.jdeveloper.java.legacy.JotNames;

/**
 * This class provides utility methods for working with Java methods.
 */
@Deprecated
public class MethodUtils 
{
  private MethodUtils() {}
  
  /**
   * mthd is the method to override and implClass the class that receives it; the returned method
   * is already attached to that class's source body.
   */
  public static SourceMethod generateMethod(JavaMethod mthd, SourceClass implClass, boolean copyJavadoc)
  {
    SourceFile file = implClass.getOwningSourceFile();
    
    SourceFactory factory = file.getFactory();
    
    // calculate for each parameter a parameter name and impacted source imports
    Collection parameters = mthd.getParameters();
    List parameterNames = new ArrayList(parameters.size());
    SourceLocalVariable[] formals = new SourceLocalVariable[parameters.size()];
    if (!parameters.isEmpty())
    {
      int index = 0;
      for (Iterator pIterator = parameters.iterator(); pIterator.hasNext();)
      {
        JavaVariable variableV = (JavaVariable)pIterator.next();
        // Such parameters are skipped: they get no name, no formal entry and no argument in the
        // super call.
        if (variableV instanceof CompiledTmpVariable) continue;
        
        JavaType variableType = (JavaType)variableV.getResolvedType();

        String tName;
        // Unresolved types are written by their simple source name without an import. Resolved
        // ones are imported and written by qualified erased name with array brackets, then get
        // their type arguments back from addTypeParameters.
        if (variableType == null)
        {
          tName = variableV.getUnresolvedType().getSimplifiedName();
        }
        else
        {
          addImport(variableType, file);
          tName = getNameForType(variableType);
        }
        
        SourceTypeReference varTypeRef = factory.createType(tName);
        
        // The chosen name is added to the list, both to avoid later clashes and so the super call
        // passes arguments in declaration order.
        String pName = getParameterName(variableV, parameterNames);
        parameterNames.add(pName);
        SourceLocalVariable localVar = factory.createLocalVariable(varTypeRef, pName);
        formals[index++] = localVar;

        addTypeParameters(factory, variableType, varTypeRef);
      }
    }

    //=== determine the exceptions ======================================
    
    Collection thrown = mthd.getExceptions();
    SourceTypeReference[] exceptions = new SourceTypeReference[thrown.size()];
    if (!thrown.isEmpty())
    {
      int index = 0;
      for (Iterator tIterator = thrown.iterator(); tIterator.hasNext();)
      {
        JavaType excptnType = (JavaType)tIterator.next();
        SourceTypeReference sourceType = factory.createType(excptnType.getQualifiedName());
        exceptions[index++] = sourceType;
        addImport(excptnType, file);
      }
    }      

    SourceBlock block = factory.createBlock();
    
    int mods = mthd.getModifiers();

    boolean isAbstract = Modifier.isAbstract(mods);
    
    JavaType retType = (JavaType)mthd.getReturnType();
    String retTypeName;
    if (retType != null)
    {
      retTypeName = getNameForType(retType);
      addImport(retType, file);
    }
    else
      retTypeName = mthd.getUnresolvedType().getSimplifiedName();
    
    boolean methodReturnsVoid = "void".equals(retTypeName);
    
    // An abstract method has no super implementation, so its body returns a default or stays empty
    // when void. For example, an int method gets return 0; and a String[] method gets return new
    // String[0];.
    if (isAbstract)
    {
      if (!methodReturnsVoid)
      {
        SourceExpression retStatement = getDefaultInitializer(factory, retType);
        SourceReturnStatement sourceReturnStatement = factory.createReturnStatement(retStatement);
        sourceReturnStatement.addSelf(block);
      }
    }
    else
    {
      // Delegates to super with every collected name, e.g. equals(Object o) gets return
      // super.equals(o); while a void method gets a plain call statement.
      SourceExpression expr = factory.createExpression("super");
      SourceExpression[] paramExpr = new SourceExpression[parameterNames.size()];
      for (int i = 0; i < parameterNames.size(); i++)
      {
        paramExpr[i] = factory.createExpression((String) parameterNames.get(i));
      }
      SourceListExpression aruments = factory.createArgumentList(paramExpr);
      SourceMethodCallExpression methodCall = factory.createMethodCall(expr, mthd.getName(), aruments);
      
      if (methodReturnsVoid)
      {
        SourceExpressionStatement exprStatement = 
          factory.createExpressionStatement(methodCall);
        exprStatement.addSelf(block);
      }
      else
      {
        SourceReturnStatement sourceReturnStatement =
          factory.createReturnStatement(methodCall);
        sourceReturnStatement.addSelf(block);
      }
    }     
    
    SourceTypeReference returnType = factory.createType(retTypeName);
    String methodName = mthd.getName();
    SourceFormalParameterList formalParameters = factory.createFormalParameterList(formals);
    SourceThrowsClause throwsClause = factory.createThrowsClause(exceptions);

    SourceMethod implSourceMethod = 
      factory.createMethod(returnType, methodName,
                           formalParameters, throwsClause, 
                           block);

    // The new method has a body, so abstract and native are cleared; other modifier bits are
    // copied unchanged.
    implSourceMethod.setModifiers(mods & ~(Modifier.ABSTRACT | Modifier.NATIVE)); 
    
    SourceClass implSourceClass = (SourceClass)implClass.getSourceElement();
    // Attached before the Javadoc copy, so a failure in that copy still leaves the generated
    // method in the class.
    implSourceMethod.addSelf(implSourceClass.getSourceBody());

    // Finds the same name and parameter types in the declaring class's source, clones its doc
    // comment into this file and attaches it. Any exception, for example from a method without a
    // doc comment, is printed and ignored.
    if (copyJavadoc)
    {
      try
      {
        SourceElement interfaceSourceElement = mthd.getOwningClass().getSourceElement();
        if (interfaceSourceElement instanceof SourceClass)
        {
          SourceClass interfaceSource = (SourceClass)interfaceSourceElement;
          JavaMethod javaMethod = interfaceSource.getMethod(mthd.getName(), mthd.getParameterTypes());
          SourceMethod srcMethod = (SourceMethod) javaMethod;
          SourceDocComment sourceComment = (SourceDocComment) srcMethod.getDocComment().cloneSelf(file);
          sourceComment.addSelf(implSourceMethod);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    return implSourceMethod;
  }

  /**
   * Compiles first so each import's used flag reflects the current code. Unused imports are then
   * removed in one removeAll after the loop, rather than while iterating the list.
   */
  public static void narrowImports(SourceFile file)
  {
    file.compile();
    List imports = file.getSourceImports();

    List unusedImports = new ArrayList();
    for (Iterator i = imports.iterator(); i.hasNext();)
    {
      SourceImport impor = (SourceImport)i.next();
      if (!impor.isUsed()) unusedImports.add(impor);
    }
    imports.removeAll(unusedImports);
  }

  /**
   * Prefers the parameter's source name and falls back to a type-derived name when there is no
   * source element or the name is empty. A clash gets a counter: if list and list1 are taken, the
   * result is list2. For a name ending in a digit such as a1, the first try is a11 and later tries
   * are a1_2, a1_3.
   */
  private static String getParameterName(JavaVariable variable, List paramNames)
  {
    String pName;

    SourceVariable sourceVariable = ((SourceVariable)variable.getSourceElement());
    if (sourceVariable != null)
    {
      String name =  sourceVariable.getName();

      if (name.length() == 0)
      {
        pName = getDefaultParamName(variable);
      }
      else
      {
        pName = name;
      }
    }
    else
    {
      pName = getDefaultParamName(variable);
    }

    if (paramNames.contains(pName))
    {
      int i = 1;
      int len = pName.length();
      String prefix = Character.isDigit(pName.charAt(len - 1))
        ? pName + "_"
        : pName;
      
      String s = pName + i;
      while (paramNames.contains(s))
        s = prefix + ++i;
      
      return s;
    }
    else
    {
      return pName;
    }
  }
  
  /**
   * Lowers the first letter of the simple erased type name: java.util.List gives list, int gives
   * i, and String[] gives string by cutting at the bracket. An invalid result is reduced to its
   * first letter, and if that is also invalid the name is param.
   */
  private static String getDefaultParamName(JavaVariable variable)
  {
    String paramName;
    JavaType type = (JavaType)variable.getResolvedType();
    if (type == null)
    {
      String typeName = variable.getUnresolvedType().getSimplifiedName();
      paramName = shortenParamName(typeName);
    }
    else
    {
      String qName = type.getTypeErasure().getQualifiedName();
      String typeName = shortenParamName(qName);

      if (type.isPrimitive())
      {
        paramName = typeName.substring(0, 1);
      }
      else if (type.isArray())
      {
        int bracket = typeName.indexOf("[");
        if (bracket != -1)
        {
          paramName = typeName.substring(0, bracket);
        }
        else
        {
          paramName = typeName.substring(0, 1);
        }
      }
      else
      {
        paramName = typeName; 
      }
    }
    if (JotNames.isValidIdentifier(paramName)) return paramName;
    if (paramName.length() > 1)
    {
      String s = paramName.substring(0, 1);
      if (JotNames.isValidIdentifier(s)) return s;

    }
    return "param";
  }
  
  /**
   * Keeps the text after the last dot and lowers its first character, so java.util.HashMap gives
   * hashMap.
   */
  private static String shortenParamName(String qualifiedName)
  {
    String name;
    int lastDot = qualifiedName.lastIndexOf('.');
    if (lastDot != -1)
    {
      name = qualifiedName.substring(lastDot+1);
    }
    else
    {
      name = qualifiedName;
    }
    
    return Character.toLowerCase(name.charAt(0)) + name.substring(1);
  }

  /**
   * Returns the new import, or null when none is needed. That covers type variables, wildcards,
   * primitives after stripping array dimensions, java.lang types, types in the file's own package,
   * and types already covered by a non-static single-type or on-demand import. Static imports are
   * ignored both for matching and for ordering. The erased name is used, so List<String> is
   * imported as java.util.List.
   */
  private static SourceImport addImport(JavaType javaType, SourceFile file)
  {
    if ( javaType == null || 
         javaType instanceof JavaTypeVariable ||
         javaType instanceof JavaWildcardType ) return null;

    JavaType importType;

    if (!javaType.isArray())
      importType = javaType;
    else {
      JavaType t;
      for (t = javaType; t.isArray(); t = t.getComponentType()) {}
      importType = t;
    }

    if (importType.isPrimitive()) return null;

    String packageName = "";
    String typeName = importType.getTypeErasure().getQualifiedName();
    int dot = typeName.lastIndexOf('.');
    if (dot > 0)
    {
      packageName = typeName.substring(0, dot);
      if (packageName.equals("java.lang")) return null;
    }
    
    if (packageName.equals(file.getPackageName())) return null;
    
    int index = 0;
    List imports = file.getSourceImports();
    if (!imports.isEmpty()) 
    {
      int i, n = imports.size();
      for (i = 0; i < n; i++) 
      {
        SourceImport anImport = (SourceImport)imports.get(i);
        if (!anImport.isStatic()) 
        {  
          String existingName = anImport.getName();
          if (existingName.endsWith(".*")) 
          {
            existingName = existingName.substring(0, existingName.length()-2);
            if (existingName.equals(packageName)) return null;
          }
          else 
          {
            if (existingName.equals(typeName)) return null;
          }
          
          // Inserts just after the last non-static import that sorts before the new name. With
          // java.util.List and java.util.Map present, java.util.HashMap goes to index 0 and
          // java.util.Set to index 2.
          if (typeName.compareTo(existingName) > 0) 
          {
            index = i+1;
          }
        }
      }  
    }  
    
    SourceImport srcImport = file.getFactory().createImportDeclaration(typeName);
    imports.add(index, srcImport); 
    return srcImport;
  }
  
  /**
   * Type arguments are written by qualified name and addImport is not called for them, so
   * List<String> is declared with java.lang.String as its argument.
   */
  private static void addTypeParameters(SourceFactory factory, JavaType type, SourceTypeReference varTypeRef)
  {
    if (type == null) return;
    
    Collection c = type.getActualTypeArguments();
    if (c.size() > 0)
    {
      // If any type argument is a type variable or wildcard, none are copied and the type stays raw.
      for (Iterator aIterator = c.iterator(); aIterator.hasNext();)
      {
        Object arg = aIterator.next();
        if (arg instanceof JavaTypeVariable || arg instanceof JavaWildcardType) return;
      }
      Iterator cIterator = c.iterator();
      while(cIterator.hasNext())
      {
        JavaType jt = (JavaType)cIterator.next();
        SourceTypeReference typeRef = factory.createType(jt.getQualifiedName());
        SourceTypeArgument typeArg = factory.createTypeArgument(0, typeRef);
        typeArg.addSelf(varTypeRef);
      }
    }
  }

  /**
   * Gives the value a generated abstract body returns: false for boolean, a zero literal for other
   * primitives, an empty array for arrays, and the empty constants for exactly java.util.List, Set
   * or Map. An unresolved or any other type gets null. A primitive name outside the eight listed
   * throws IllegalArgumentException.
   */
  private static SourceExpression getDefaultInitializer(SourceFactory factory, JavaType type)
  {
    String text;
    if (type == null)
    {
      text = "null";
    }
    else if (type.isPrimitive())
    {
      if (type.getName().equals("boolean")) 
        text = "false";
      else if (type.getName().equals("byte")) 
        text = "0";
      else if (type.getName().equals("char")) 
        text = "0";
      else if (type.getName().equals("short")) 
        text = "0";
      else if (type.getName().equals("int")) 
        text = "0";
      else if (type.getName().equals("long")) 
        text = "0l";
      else if (type.getName().equals("float")) 
        text = "0.0f";
      else if (type.getName().equals("double")) 
        text = "0.0";
      else 
        throw new IllegalArgumentException();
    }
    else if (type.isArray())
    {
      text = "new " + getNameForReturn(type.getComponentType()) + "[0]";
    }
    else if ("java.util.List".equals(type.getQualifiedName()))
    {
      text = "java.util.Collections.EMPTY_LIST";
    }
    else if ("java.util.Set".equals(type.getQualifiedName()))
    {
      text = "java.util.Collections.EMPTY_SET";
    }
    else if ("java.util.Map".equals(type.getQualifiedName()))
    {
      text = "java.util.Collections.EMPTY_MAP";
    }
    else
    {
      text = "null";
    }
    return factory.createExpression(text);
  }

  /**
   * Uses the simple erased name and adds [0] per extra dimension. For int[][], the component int[]
   * gives int[0], so the initializer is new int[0][0].
   */
  private static String getNameForReturn(JavaType type)
  {
    if (type.isArray())
    {
      return getNameForReturn(type.getComponentType()) + "[0]";
    }
    else
    {
      return type.getTypeErasure().getName();
    }
  }

  /**
   * Writes the qualified erased name plus one [] per dimension, so List<String>[] becomes
   * java.util.List[].
   */
  private static String getNameForType(JavaType type)
  {
    String arr = "";
    JavaType t = type;
    while (t.isArray())
    {
      t = t.getComponentType();
      arr = arr + "[]";
    }
    
    return (t.getTypeErasure().getQualifiedName()) + arr;
  }  
}
