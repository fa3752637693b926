/*
 * Generates equals(Object) and hashCode() for the owning class from a user-selected list of
 * instance fields, editing the class source through a source transaction. postInitialize must run
 * first: it drops static fields, rejects a class with none left, and records any existing equals
 * and hashCode so generate can replace them. validate reports selected fields whose types cannot
 * be resolved, lack their own equals or hashCode, or are transient. generate builds equals before
 * hashCode in one transaction and commits it. Both generators walk the fields in selection order
 * and branch the same way on primitive, array and object types.
 */
package oracle.jdevimpl.classedits;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.VersionNumber;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.java.util.CodeGenUtil;

/**
 * Logic for generating an equals() and hashCode() method.
 */
class HashAndEqualsState extends FieldSelectionState
{
    /**
     * Name of the accumulator local in the generated hashCode(). Every fold statement is built
     * from this constant, so the declaration and the uses always match.
     */
    private static final String RESULT_VAR = "result";
    
    /**
     * Name of the final multiplier local in the generated hashCode(). The format masks refer to it
     * through this constant.
     */
    private static final String PRIME = "PRIME"; 
                      
    /**
     * Method names used both for the lookups in postInitialize and for the generated declarations.
     */
    private static final String EQUALS = "equals";
    
    private static final String HASH_CODE = "hashCode";
    
    /**
     * Existing equals(Object) of the owning class, or null when there is none. generate removes it
     * before adding the new one so the class does not end up with two.
     */
    private SourceMethod _equalsMethod;
    
    /**
     * Existing no-argument hashCode() of the owning class, or null. It is handled the same way as
     * _equalsMethod.
     */
    private SourceMethod _hashCodeMethod;
    
    // double fields folded so far in the hashCode() being generated
    private int _doubles;
    
    
    /**
     * Prepares the candidate fields and records the existing methods. An InitializationException
     * here means the class has no instance fields to offer.
     */
    @Override
    protected void postInitialize()
      throws InitializationException
    {
        buildFieldList(false);
        
        List<JavaField> fields = getFields();
        
        Iterator<JavaField> f = fields.iterator();
        
        // static fields take no part in equals() and hashCode()
        while (f.hasNext())
            if (f.next().isStatic())
                f.remove();
        
        // The list is empty after filtering, for example for a class that holds only static
        // constants, so there is nothing to compare.
        if (fields.size() == 0)
            throw new InitializationException(ClassEditsArb.getString(45));
            
        String[] params = new String[] { "java.lang.Object" };
        
        // The code treats a null result as "not declared", which is what hasEqualsMethod and
        // hasHashCodeMethod report.
        _equalsMethod = SourceUtils.getMethod(getOwningClass(), EQUALS, params);
        _hashCodeMethod = SourceUtils.getMethod(getOwningClass(), HASH_CODE, new String[0]);
    }
    
    /**
     * Replaces equals and hashCode with versions over the selected fields in one source
     * transaction, then moves the editor to the new equals.
     */
    @Override
    void generate()
      throws GenerationException
    {
        MemberNode[] selection = getSelection();
        
        // An empty selection is rejected before the node is checked out or any edit starts.
        if (selection.length == 0)
            throw new GenerationException(ClassEditsArb.getString(46));
        
        // checkoutNode must succeed before any edit. A false result stops generation with no
        // changes made.
        if (!checkoutNode())
            throw new GenerationException(ClassEditsArb.getString(81));
        
        // Field order follows the selection order. That order fixes the sequence of comparisons in
        // equals and of folds in hashCode.
        List<JavaField> fields = new ArrayList<JavaField>(selection.length);
        
        for (MemberNode n : selection)
            fields.add((JavaField) n.getMember());
        
        SourceTransaction trans = getSourceTransaction();
        
        try
        {
            // Removal happens inside the transaction, so it is committed or aborted together with
            // the new methods.
            if (_equalsMethod != null)
                _equalsMethod.removeSelf();
                
            if (_hashCodeMethod != null)
                _hashCodeMethod.removeSelf();
                
            // equals is generated first. Only the hashCode step adds the java.util.Arrays import,
            // which the Arrays.equals calls emitted here also rely on.
            SourceMethod mthd = generateEquals(fields);
            generateHashCode(fields);
            
            JavaManager javaMgr = getJavaManager();
            
            String description = ClassEditsArb.getString(20);
            
            javaMgr.commitTransaction(trans, new TransactionDescriptor(
                description));
                
            // Clearing the reference records that the commit happened, so the finally block does
            // not abort a committed transaction.
            trans = null;
            
            navigateTo(mthd);    
        }
        catch (Exception e)
        {
            // TODO: appropriate exception messages
            e.printStackTrace();
            // Any failure during removal, generation or commit becomes a GenerationException
            // carrying the exception text. The open transaction is then aborted below.
            throw new GenerationException(e.toString());
        }
        finally
        {
            // trans is non-null only when the commit was not reached, so uncommitted edits are
            // discarded.
            if (trans != null)
            {
                trans.abort();
                
                trans = null;
            }
        }
    }
    
    @Override
    void dispose()
    {
        // After this call, hasEqualsMethod and hasHashCodeMethod both return false.
        super.dispose();
        
        _equalsMethod = null;
        _hashCodeMethod = null;
    }
    
    boolean hasEqualsMethod()
    {
        return (_equalsMethod != null);
    }
    
    boolean hasHashCodeMethod()
    {
        return(_hashCodeMethod != null);
    }
    
    /**
     * Collects every problem across all selected fields and throws a single ValidationException.
     * One field can add two messages: one for missing methods and one for being transient. The
     * method returns normally when no message was collected.
     */
    void validate()
      throws ValidationException
    {    
        MemberNode[] selection = getSelection();
        
        List<String> messages = new ArrayList<String>(selection.length);
        
        for (MemberNode n : selection)
        {
            JavaField field = (JavaField) n.getMember();
            String fieldName = field.getName();
            
            // Resolves the field's declared type name to a class. A null result is reported as an
            // unknown type instead of being checked.
            JavaClass type = getJavaManager().getClass(
                CodeGenUtil.resolveName(field, false));
            
            if (type != null)
            {
                // Primitives and arrays never call the type's own methods in the generated code,
                // and an enum's equals and hashCode come from java.lang.Enum, so none of these is
                // checked.
                if (!(type.isPrimitive() || type.isArray() || type.isEnum()))
                {            
                    JavaClass objectClass = getJavaManager().getClass("java.lang.Object");
            
                    boolean noEquals = (type.getDeclaredMethod("equals",
                        new JavaType[] { objectClass }) == null);
                
                    boolean noHash = (type.getDeclaredMethod("hashCode",
                        new JavaType[0]) == null);
                    
                    // A type lacking either method, or both, yields one combined message.
                    if (noEquals || noHash)
                        messages.add(ClassEditsArb.format(42, fieldName));
                }
                
                // The transient check sits inside the resolved branch, so it is made only when the
                // type resolved.
                if (Modifier.isTransient(field.getModifiers()))
                    messages.add(ClassEditsArb.format(44, fieldName));
            }
            else
            {
                messages.add(ClassEditsArb.format(43, fieldName));
            }                
        }
        
        int length = messages.size();
        
        // With one message, the report is the header, a space, the message with its first letter
        // lowered, then the footer. With two or more, each message gets its own line. For example,
        // messages A and B give the header, then ":\n - A\n - B\n", a blank line, and the footer.
        if (length >= 1)
        {
            StringBuffer sb = new StringBuffer();
            sb.append(ClassEditsArb.getString(40));
            
            String prefix;
            
            
            if (length > 1)
            {
                sb.append(":\n");
                prefix = " - ";
            }
            else
            {
                sb.append(" ");
                prefix = "";
            }
            
            for (String m : messages)
            {
                sb.append(prefix);
                // Lowering the first character lets a single message continue the header's
                // sentence. Messages in a list keep their case.
                sb.append((length > 1) ? m : 
                    Character.toLowerCase(m.charAt(0)) + m.substring(1));
                sb.append("\n");
            }
            
            sb.append("\n");
            sb.append(ClassEditsArb.getString(41));
                
            throw new ValidationException(sb.toString());
        }
    }
    
    /**
     * Builds equals as a chain of early returns. Identity returns true. A failed instanceof
     * returns false, and this also covers a null argument. A final local cast of the argument is
     * then compared field by field, and reaching the end returns true.
     */
    private SourceMethod generateEquals(List<JavaField> fields)
    {
        SourceClass sourceClass = getOwningClass();
        SourceFactory factory = getFactory();
        
        SourceMethod method = SourceUtils.addMethod(sourceClass, "boolean", EQUALS,
            Modifier.PUBLIC);
        
        // The chosen names are spliced into every condition string below, so they must be the same
        // values used in the declarations.
        String methodVarName = getParameterName("object");
        
        SourceUtils.addMethodParameter(method, "java.lang.Object", methodVarName);
        
        addOverrideAnnotation(method);
            
        SourceBlock block = method.getBlock();
        
        SourceBlock blockReturnsTrue = factory.createBlock();
        SourceUtils.addReturn(blockReturnsTrue, "true");
        
        String condition = String.format("this == %s", methodVarName);
        
        SourceUtils.addIfStatement(block, condition, blockReturnsTrue);
        
        // The fully qualified name is used in both the instanceof test and the cast. Instances of
        // subclasses therefore pass the type test.
        String qualifiedType = CodeGenUtil.resolveName(sourceClass, false);
        
        condition = String.format("(!(%s instanceof %s))", methodVarName, qualifiedType);
        
        SourceUtils.addIfStatement(block, condition, newBlockReturningFalse(factory));
        
        String otherName = getLocalVariableName("other");
        
        String initText = String.format("(%s) %s", qualifiedType, methodVarName);
        
        SourceVariableDeclaration cast = SourceUtils.addLocalVariableDeclaration(block,
            qualifiedType, otherName, initText);
        
        // make variable final
        
        cast.setModifiers(Modifier.FINAL);
        
        for (JavaField field : fields)
        {
            addEqualsComputation(block, factory, field, otherName);
        }
        
        SourceUtils.addReturn(block, "true");
        
        return method;
    }
    
    /**
     * Appends one "if (differs) return false;" test per field, picking the comparison from the
     * resolved type. When the type is unresolved, it falls back on the declared type text: a name
     * ending in [] is treated as a single Arrays.equals call, and anything else as an object.
     */
    private void addEqualsComputation(SourceBlock block, SourceFactory factory,
        JavaField field, String otherClassName)
    {
        JavaType type = field.getResolvedType();
        String fieldName = field.getName();
        
        if (type != null)
        {
            if (type.isPrimitive())
            {
                String typeName = type.getQualifiedName();
                
                // float and double are compared with compare or by bit pattern rather than with
                // ==. As a result, NaN in both objects counts as equal and 0.0 differs from -0.0,
                // consistent with the floatToIntBits and doubleToLongBits values used in hashCode.
                if (typeName.equals("float"))
                {
                    String mask;
                    
                    // Float.compare() is used for JDK 1.5 and later projects
                    if (isJdkFive())
                    {
                        mask = "Float.compare(%s, %s.%s) != 0";
                    }
                    else
                    {
                        mask = "Float.floatToIntBits(%s) != Float.floatToIntBits(%s.%s)";
                    }
                    
                    String condition = String.format(mask, fieldName, otherClassName, fieldName);
                    
                    SourceUtils.addIfStatement(block, condition, newBlockReturningFalse(factory));
                }
                else if (typeName.equals("double"))
                {
                    String mask;
                    
                    // Double.compare() is used for JDK 1.5 and later projects
                    if (isJdkFive())
                    {
                        mask = "Double.compare(%s, %s.%s) != 0";
                    }
                    else
                    {
                        mask = "Double.doubleToLongBits(%s) != Double.doubleToLongBits(%s.%s)";
                    }
                    
                    String condition = String.format(mask, fieldName, otherClassName, fieldName);
                    
                    SourceUtils.addIfStatement(block, condition, newBlockReturningFalse(factory));
                }
                else  
                {
                    // all other primitive types 
                    
                    String mask = "%s != %s.%s";
                    // int, long, boolean, char, byte and short are compared directly. A field
                    // named count yields "count != other.count".
                    String condition = String.format(mask, fieldName, otherClassName, fieldName);
                    SourceUtils.addIfStatement(block, condition, newBlockReturningFalse(factory));
                }
            }
            else if (type.isArray())
            {
                // For an n-dimensional array, n-1 levels of null and length guards plus for loops
                // descend to one-dimensional rows, which Arrays.equals then compares. Loop
                // variables run i, j, k, and so on. For an int[][] field data, this emits the
                // guards on data and other.data, a loop over i, and then !Arrays.equals(data[i],
                // other.data[i]).
                char chr = 'i';
                String arrRef = fieldName;
                SourceBlock targetBlock = block;
                
                int dimensions = type.getArrayDimensions();
                
                for (int i = 0; i < dimensions - 1; i++)
                {
                    // unequal when one of the two is null; when both are null the loop is skipped
                    String condition = String.format("(%s == null) != (%s.%s == null)",
                        arrRef, otherClassName, arrRef);
                    
                    SourceUtils.addIfStatement(targetBlock, condition, newBlockReturningFalse(factory));
                    
                    // Lengths are compared before looping, so indexing the other object's array
                    // with this array's index stays in bounds.
                    condition = String.format("%s != null && %s.length != %s.%s.length", 
                        arrRef, arrRef, otherClassName, arrRef);
                    
                    SourceUtils.addIfStatement(targetBlock, condition, newBlockReturningFalse(factory));
                    
                    SourceBlock notNull = factory.createBlock();
                    SourceUtils.addIfStatement(targetBlock, arrRef + " != null", notNull);
                    
                    SourceBlock forLoopBody = newForLoop(factory, 
                        Character.toString(chr), arrRef, notNull);
                        
                    // The next dimension's checks go into the loop body, nesting one level deeper
                    // per dimension.
                    targetBlock = forLoopBody;
                    
                    arrRef = arrRef + "[" + Character.toString(chr) + "]";
                    
                    chr++;
                }
                
                // For a one-dimensional array, the loop above does not run, and this compares the
                // field itself.
                String mask = "!Arrays.equals(%s, %s.%s)";
                String condition = String.format(mask, arrRef, otherClassName, arrRef);
                
                SourceUtils.addIfStatement(targetBlock, condition, newBlockReturningFalse(factory));    
            }
            else 
            {
                addTestForObjectEquality(block, factory, otherClassName, fieldName);    
            }
        }
        else
        {
            String typeName = CodeGenUtil.resolveName(field, false);

            if (typeName.endsWith("[]"))
            {
                String mask = "!Arrays.equals(%s, %s.%s)";
                String condition = String.format(mask, fieldName, otherClassName, fieldName);
                SourceUtils.addIfStatement(block, condition, newBlockReturningFalse(factory));   
            }
            else
            {
                addTestForObjectEquality(block, factory, otherClassName, fieldName);       
            }
        }
    }
    
    /**
     * Helper to generate a block that contains a single return statement. This
     * appears a lot while generating equals.
     */
    private SourceBlock newBlockReturningFalse(SourceFactory factory)
    {
        SourceBlock block = factory.createBlock();
        
        SourceUtils.addReturn(block, "false");
        
        return block;
    }
    
    /**
     * Helps to generate an "inside-out" test of object equality.
     */
    private void addTestForObjectEquality(SourceBlock block, SourceFactory factory,
        String otherType, String fieldName)
    {
        // Two nulls are equal, and a null against a non-null is unequal. Otherwise this field's
        // equals decides. For name, this yields if (!(name == null ? other.name == null :
        // name.equals(other.name))) return false;.
        String mask = "!(%s == null ? %s.%s == null : %s.equals(%s.%s))";

        String condition = String.format(mask, fieldName, otherType, fieldName,
            fieldName, otherType, fieldName);
            
        SourceUtils.addIfStatement(block, condition, newBlockReturningFalse(factory));
    }
    
    /**
     * Emits final int PRIME = 37 and result, then result = PRIME * result + h for each field, in
     * the same order as equals. result starts at 1 whatever the superclass, since equals
     * compares only the selected fields.
     */
    private SourceMethod generateHashCode(List<JavaField> fields)
    {
        SourceClass sourceClass = getOwningClass();
        
        SourceMethod method = SourceUtils.addMethod(sourceClass, "int", HASH_CODE, Modifier.PUBLIC);
        
        addOverrideAnnotation(method);
        
        SourceBlock block = method.getBlock();
        
        SourceVariableDeclaration prime = SourceUtils.addLocalVariableDeclaration(block, 
            "int", PRIME, "37");
            
        prime.setModifiers(Modifier.FINAL);
        
        SourceUtils.addLocalVariableDeclaration(block, "int", RESULT_VAR, "1");
        
        // Reset on each generation so the first double field's local is named temp again.
        _doubles = 0;
        
        for (JavaField f : fields)
        {
            // Fields are folded in the given order, so reordering the selection changes the hash
            // value but not equality.
            addHashCodeComputation(block, f);
        }
        
        SourceUtils.addReturn(block, RESULT_VAR);
        
        return method;
    }
    
    /**
     * Emits "result = PRIME * result + h;" for one field, choosing h by type in step with
     * addEqualsComputation. Only double fields and multi-dimensional arrays need extra statements.
     */
    private void addHashCodeComputation(SourceBlock block, JavaField field)
    {
        JavaType type = field.getResolvedType();
        String fieldName = field.getName();
        
        if (type != null)
        {
            String t = type.getQualifiedName();
            
            if (type.isPrimitive())
            {
                // All eight primitive names are matched below, so rhs is always replaced before
                // the fold.
                String rhs = "";
                
                if (t.equals("boolean"))
                {
                    // A field set to true contributes 0, and false contributes 1.
                    rhs = String.format("(%s ? 0 : 1)", fieldName);
                }
                else if (t.equals("int"))
                {
                    rhs = fieldName;
                }
                else if (t.equals("byte") || t.equals("char") || t.equals("short")) 
                {
                    rhs = "(int)" + fieldName;
                }
                else if (t.equals("long"))
                {
                    // Folds the high 32 bits into the low ones before the cast. For example,
                    // 0x100000000L contributes 1 rather than 0.
                    rhs = String.format("(int) (%s ^ (%s >>> 32))", fieldName, fieldName);
                }
                else if (t.equals("float"))
                {
                    rhs = String.format("Float.floatToIntBits(%s)", fieldName);
                }
                else if (t.equals("double"))
                {
                    String mask = "Double.doubleToLongBits(%s)";
                    
                    String initText = String.format(mask, fieldName);
                    
                    // The bits go into a long local (temp, temp1, ... one per double field) so the
                    // conversion is written once and then folded.
                    String temp = "temp" + (_doubles++ == 0 ? "" : _doubles - 1);
                    // _doubles++ yields the old count. The first double gives temp, the second
                    // temp1, and the third temp2.
                    SourceUtils.addLocalVariableDeclaration(block, "long", temp, initText);
                    
                    rhs = String.format("(int) (%s ^ (%s >>> 32))", temp, temp);
                } 
                
                updateHashCodeResultVar(block, rhs);
            }
            else if (type.isArray())
            {
                // Mirrors the equals traversal. At each outer dimension, a null reference
                // contributes result = PRIME * result; otherwise a loop descends, ending with
                // Arrays.hashCode on each innermost row.
                SourceFactory factory = getFactory();
                
                char chr = 'i';
                String arrRef = fieldName;
                SourceBlock targetBlock = block;
                
                String primeStarResult = String.format("%s * %s", PRIME, RESULT_VAR);
                
                int dimensions = type.getArrayDimensions();
                
                for (int i = 0; i < dimensions - 1; i++)
                {
                    String condition = String.format("%s == null", arrRef);
                    
                    SourceBlock ifBlock = factory.createBlock();
                    // A null outer array still advances result by one multiply, as a zero term
                    // would.
                    SourceUtils.addAssignStatement(ifBlock, RESULT_VAR, primeStarResult);
                    SourceBlock elseBlock = factory.createBlock();
                    
                    SourceUtils.addIfElseStatement(targetBlock, condition, ifBlock, elseBlock);
                    
                    SourceBlock forLoopBody = newForLoop(factory, 
                        Character.toString(chr), arrRef, elseBlock);
                        
                    targetBlock = forLoopBody;
                    
                    arrRef = arrRef + "[" + Character.toString(chr) + "]";
                    
                    chr++;
                }
                
                String rhs = String.format("Arrays.hashCode(%s)", arrRef);
                
                // Adding the import here also covers the Arrays.equals calls that equals emitted
                // for the same fields.
                SourceUtils.addImport(getSourceFile(), "java.util.Arrays");
                
                String mask = "%s * %s + %s";
                
                String expr = String.format(mask, PRIME, RESULT_VAR, rhs);

                SourceUtils.addAssignStatement(targetBlock, RESULT_VAR, expr);
            }
            else
            {
                // A null reference contributes 0, consistent with equals treating two nulls as
                // equal.
                String mask = "((%s == null) ? 0 : %s.hashCode())";
                
                String rhs = String.format(mask, fieldName, fieldName);
                
                updateHashCodeResultVar(block, rhs);
            }
        }
        else
        {
            String typeName = CodeGenUtil.resolveName(field, false);
            
            // The fallback uses the declared text. A name ending in [] is hashed with one
            // Arrays.hashCode call, whatever its dimension count.
            if (typeName.endsWith("[]"))
            {
                String rhs = String.format("Arrays.hashCode(%s)", fieldName);
                
                updateHashCodeResultVar(block, rhs);
                
                SourceUtils.addImport(getSourceFile(), "java.util.Arrays");
            }
            else
            {
                String mask = "((%s == null) ? 0 : %s.hashCode())";
                
                String rhs = String.format(mask, fieldName, fieldName);
                
                updateHashCodeResultVar(block, rhs);
            }
        }
    }
    
    /**
     * Appends "for (int v = 0; v < arr.length; v++) {}" to the given block and returns the empty
     * body, so the caller can nest the next dimension's statements inside it.
     */
    private SourceBlock newForLoop(SourceFactory factory, String loopVarName, 
        String arrayVar, SourceBlock block)
    {
        SourceTypeReference loopVarType = factory.createType("int");

        SourceExpression initVal = factory.createExpression("0");
        
        SourceLocalVariable loopVar = factory.createLocalVariable(loopVarType,
            loopVarName, initVal);
            
        SourceExpression lhs = factory.createExpression(loopVarName);
        
        String len = String.format("%s.length", arrayVar);
        
        SourceExpression rhs = factory.createExpression(len);
        
        // loop condition: loopVar < array.length
        SourceExpression infixExpr = factory.createInfixExpression(
            30, lhs, rhs);
            
        SourceExpression operand = factory.createExpression(loopVarName);
        
        // loop update: loopVar++
        SourceExpression updates = factory.createUnaryExpression(
            46, operand);
            
        SourceBlock forBody = factory.createBlock();
        
        SourceStatement forStatementChild = factory.createBlockStatement(forBody);
        
        SourceForStatement forStatement = factory.createForVariableStatement(
            loopVar, infixExpr, updates, forStatementChild);
            
        // The statement is attached to the caller's block here; only the body is handed back.
        forStatement.addSelf(block);
        
        return forBody;
    }
    
    /**
     * Appends "result = PRIME * result + value;". For an int field count with result still 1 at
     * run time, this evaluates to 37 * 1 + count.
     */
    private void updateHashCodeResultVar(SourceBlock block, String hashValue)
    {
        String mask = "%s * %s + %s";
                
        String expr = String.format(mask, PRIME, RESULT_VAR, hashValue);

        SourceUtils.addAssignStatement(block, RESULT_VAR, expr);
    }
    
    private void addOverrideAnnotation(SourceMethod srcMethod)
    {
        if (isJdkFive())
        {
            SourceFactory factory = getFactory();
    
            SourceAnnotation annotation = factory.createAnnotationFromText("@Override");
    
            annotation.addSelf(srcMethod);
        }
    }
    
    /**
     * The version is read from the project libraries on every call, so each float, double and
     * annotation decision uses the project's current JDK setting.
     */
    private boolean isJdkFive()
    {
        JProjectLibraries libs = JProjectLibraries.getInstance(getProject());
                   
        return libs.getJdkVersionNumber().isAfter(new VersionNumber("1.5"), 
            true);
    }
    
    /**
     * A non-static inner class, so each instance needs an enclosing HashAndEqualsState; validate
     * creates it from within one.
     */
    class ValidationException extends Exception
    {
        ValidationException(String msg)
        {
            super(msg);
        }
    }
}
