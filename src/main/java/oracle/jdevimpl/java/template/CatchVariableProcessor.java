package oracle.jdevimpl.java.template;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.TextRange;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.CompiledInvokeExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.jdevimpl.java.imports.ImportUtilities2;

/**
 * The processor for $catch($) in Java.
 */
public final class CatchVariableProcessor
  extends AbstractVariableProcessor
{
  //~ Static fields/initializers ---------------------------------------------

  /**
   * The format string of the exception handling
   */
  private static final String CATCH_CLAUSE_CODE =
    "catch(%1$s %2$s)\n{\n" + "// TODO: Add catch code\n" +
    "%2$s.printStackTrace();\n" + "}";

  //~ Methods ----------------------------------------------------------------

  @Override
  public boolean hasParameter()
  {
    return false;
  }

  @Override
  public boolean isDefaultable()
  {
    return false;
  }

  //~ Methods ----------------------------------------------------------------

  @Override
  public boolean isEditable()
  {
    return false;
  }

  /**
   * Builds one catch block for each uncaught exception thrown inside the template range, plus
   * imports for those types. When none is found, a single catch of Exception is built instead.
   */
  @Override
  public String complete(VariableContext var_context)
  {
    TextRange range = var_context.getInsertionContext().getTemplateRange();
      int        start = range.getStartOffset();
      int        end = range.getEndOffset();
      Context    ctx = var_context.getInsertionContext().getContext();
    SourceFile source_file = TemplateJotUtils.getSourceFile(ctx);
    List<JavaType> exceptions = getCatchExceptions(source_file, start, end);
    StringBuilder       sb_blocks = new StringBuilder();
    if (exceptions.isEmpty())
    {
      // The variable name starts from e and is made unique within the variable context.
      String exception_name =
        TemplateJotUtils.getNonDuplicateName("e", var_context);
      sb_blocks.append(String.format(CATCH_CLAUSE_CODE, "Exception",
                                     exception_name));
    }
    else
    {
      String[]      fq_names = new String[exceptions.size()];
      int           i = 0;
      String        exception_name;

      for (JavaType exception: exceptions)
      {
        // The variable name is what removeLowercaseCharacters leaves of the simple name,
        // lowercased. An empty result falls back to e.
        exception_name =
          TemplateJotUtils.removeLowercaseCharacters(exception.getName());

        if (exception_name.length() == 0)
        {
          exception_name = "e"; 
        }
        else
        {
          exception_name = exception_name.toLowerCase(); 
        }
        // Uniqueness is checked against the variable context.
        exception_name =
          TemplateJotUtils.getNonDuplicateName(exception_name, var_context);
        sb_blocks.append(
                String.format(
                    CATCH_CLAUSE_CODE, exception.getName(), exception_name));
        // fq_names has one slot per exception and is filled in loop order, so every slot is set
        // before the imports are inserted.
        fq_names[i++] = exception.getQualifiedName();
      }
      // Imports are only added for specific exceptions. The Exception fallback needs none because
      // it lives in java.lang.
      ImportUtilities2.insertImports(fq_names, source_file,
                                     ((BasicDocument)var_context.getInsertionContext().getEditor().getDocument()).getTextBuffer());
    }

    return sb_blocks.toString();
  }

  /**
   * Finds the exceptions thrown by the code delimited by start and end offset. 
   * The exceptions are ordered so that no exception is listed after its superclass.
   *
   * @param source_file The source file.
   * @param start The start offset of the area to analyze.
   * @param end The end offset of the area to analyze.
   *
   * @return The list of exceptions.
   */
  private List<JavaType> getCatchExceptions(SourceFile source_file, int start, int end)
  {
    // A null source file gives an empty list, which makes complete fall back to catching
    // Exception.
    List<JavaType> ordered_list = new ArrayList<JavaType>();

    if (source_file != null)
    { // Find all throwed exceptions.
      // A set, so a type reported from several throw sites yields one catch block. Its iteration
      // order is not the catch order.
      Set<JavaType> thrown_types = new HashSet<JavaType>();

      findThrowedException(thrown_types, source_file, start, end);

      // Order list according to superclasses.
      for (JavaType tp: thrown_types)
      { // The interfaces cannot be extended so just add it to the list.
        if (tp.isInterface())
        {
          ordered_list.add(tp);

          continue;
        }

        JavaType curr = tp;

        while (true)
        { // Get the super class of the type currently examined.
          JavaType base = curr.getSuperclass();
          JavaClass base_class = null;

          if (base != null)
          {
            base_class = base.getTypeErasure();
          }

          if ((base_class == null))
          { // The type does not extend any superclass, so add the type directly to the list.
            ordered_list.add(tp);
            break;
          }

          String fq_base_name = base_class.getQualifiedName();

          if (fq_base_name.equals("java.lang.Object"))
          { // The type extend the java.lang.Object.
            ordered_list.add(tp);
            break;
          }

          // A subclass is inserted just before its nearest ancestor already in the list, so it is
          // caught first. Java rejects a catch of a subclass placed after its superclass.
          int index = ordered_list.indexOf(base_class);

          if (index != -1)
          { // Superclass found.
            ordered_list.add(index, tp);
            break;
          }

          // No ancestor is listed yet, so climb one level. A type whose ancestors are all absent
          // is appended, and any subclass added later goes in front of it.
          curr = base_class;
        }
      }
    }

    return ordered_list;
  }

  /**
   * Recursively walks the element tree. It collects types thrown by throw statements and resolved
   * invocations lying in the range that no try within the range already catches.
   */
  private void findThrowedException(
    Set<JavaType>      found_list,
    SourceElement iteratee,
    int           start,
    int           end)
  {
    int          end_offset = iteratee.getEndOffset();
    int          start_offset = iteratee.getStartOffset();

    // A non-overlapping element is skipped together with its whole subtree.
    if ((start >= end_offset) || (end < start_offset))
    { // Outside scope
      return;
    }

    // Only elements starting at or after start and ending before end contribute. Partly
    // overlapping ones, such as an enclosing method, are still descended into.
    if ((start <= start_offset) && (end > end_offset))
    { // Get the exceptions thrown by throw statements and invocations.
      switch (iteratee.getSymbolKind())
      {
        case 43: // throw statement

          SourceThrowStatement throwed = (SourceThrowStatement)iteratee;
          JavaType             tp = throwed.getExpression().getResolvedType();

          if ((tp != null) && notCatched(throwed, tp, start, end))
          {
            found_list.add(tp);
          }

          break;

        case 53: // compiled invoke expressions
        case 55:

          CompiledInvokeExpression mcall = (CompiledInvokeExpression)iteratee;
          JavaMethod               jmethod = mcall.getResolvedMethod();

          // An invocation whose method did not resolve contributes no exceptions.
          if (jmethod != null)
          {
            for (Iterator ex_iter = jmethod.getExceptions().iterator();
                 ex_iter.hasNext();)
            {
              tp = (JavaType)ex_iter.next();

              if (notCatched(iteratee, tp, start, end))
              {
                found_list.add(tp);
              }
            }
          }
          break;
      }
    }

    for (Iterator child_iter = iteratee.getChildren().iterator();
         child_iter.hasNext();)
    {
      findThrowedException(found_list, (SourceElement)child_iter.next(),
                           start, end);
    }
  }

  /**
   * Determines if the kind of exception thrown by the element is catched or not.
   *
   * @param el The element.
   * @param tp The type of the exception.
   * @param start The start offset of the area to analyze.
   * @param end The end offset of the area to analyze.
   *
   * @return Is the exception uncatched?
   */
  private boolean notCatched(
    SourceElement el,
    JavaType tp,
    int               start,
    int               end)
  {
    // Walks up through parents that lie inside the range. A try statement there whose catch type
    // is assignable from the exception marks it caught. A try enclosing the range itself is never
    // consulted.
    boolean       not_catched = true;
    SourceElement parent = el.getParent();
    SourceElement child = el;
    boolean       not_done = true;

    while (not_done)
    {
      if ((parent.getStartOffset() >= start) && (parent.getEndOffset() < end))
      {
        switch (parent.getSymbolKind())
        {
          case 44: // try statement

            if (child.getSymbolKind() == 31) // catch clause
            { // Thrown from a catch block, so the sibling catches do not apply.
              break;
            }

            SourceTryStatement tstmt = (SourceTryStatement)parent;

            for (Iterator c_iter = tstmt.getCatchClauses().iterator();
                 c_iter.hasNext();)
            {
              SourceCatchClause ctch = (SourceCatchClause)c_iter.next();
              JavaType          c_type =
                ctch.getCatchVariable().getResolvedType();

              if (c_type.isAssignableFrom(tp))
              {
                not_catched = false;
                not_done = false;
              }
            }

            break;
        }

        // Climbing continues past a try that does not catch the type, since an outer try within
        // the range may.
        child = parent;
        parent = parent.getParent();

      }
      else
      {
        not_done = false;
      }
    }

    return not_catched;
  }
}
