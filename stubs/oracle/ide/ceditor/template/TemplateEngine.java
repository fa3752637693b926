// Stand-in for the host's code-template engine: the variable processors and context recognizers
// that the manifest registers, and the templates the host ships (a few here). Expanding a template
// at the caret of a code editor: the recognizer of the template's location must match there; the
// text goes in with each variable's default (so the file still parses), then each variable's
// processor gives its value in order; then the recognizer's importer and formatter run, and the
// caret goes to $end$.
package oracle.ide.ceditor.template;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.BadLocationException;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ideimpl.ceditor.template.Template;
import oracle.ideimpl.ceditor.template.Template.Variable;
import oracle.javatools.editor.BasicDocument;

public final class TemplateEngine
{
  private static final Map<String, AbstractVariableProcessor> processors = new LinkedHashMap<String, AbstractVariableProcessor>();
  private static final Map<String, ContextRecognizer> recognizers = new LinkedHashMap<String, ContextRecognizer>();
  private static final List<Template> templates = new ArrayList<Template>();
  private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z_][A-Za-z0-9_]*)\\$");

  static
  {
    String st = "Java Statements";
    templates.add(new Template("itar", st,
        "for (int $i$ = 0; $i$ < $array$.length; $i$++)\n{\n$type$ $var$ = $array$[$i$];\n$end$\n}",
        new String[0], true, v("i", "index", "index", "i"), v("array", "arrays", null, "array"),
        v("type", "arrayType", "$array$", "Object"), v("var", "nameFromType", "$type$", "element")));
    templates.add(new Template("forcol", st, "for ($type$ $var$ : $coll$)\n{\n$end$\n}", new String[0], true,
        v("coll", "variableOfType", "java.util.Collection", "collection"), v("type", "elementof", "$coll$", "Object"),
        v("var", "nameFromType", "$type$", "element")));
    templates.add(new Template("forlist", st, "for ($type$ $var$ : $list$)\n{\n$end$\n}", new String[0], true,
        v("list", "variableOfType", "java.util.List", "list"), v("type", "listofelem", "$list$", "Object"),
        v("var", "nameFromType", "$type$", "element")));
    templates.add(new Template("forit", st, "for ($type$ $var$ : $it$)\n{\n$end$\n}", new String[0], true,
        v("it", "variableOfType", "java.lang.Iterable", "iterable"), v("type", "iterableElement", "$it$", "Object"),
        v("var", "nameFromType", "$type$", "element")));
    templates.add(new Template("formap", st,
        "for (Map.Entry<$key$, $value$> $entry$ : $map$.entrySet())\n{\n$end$\n}", new String[] { "java.util.Map" },
        true, v("map", "variableOfType", "java.util.Map", "map"), v("key", "mapKey", "$map$", "Object"),
        v("value", "mapValue", "$map$", "Object"), v("entry", null, null, "entry")));
    templates.add(new Template("trycatch", st, "try\n{\n$selection$$end$\n}\n$catch$", new String[0], true,
        v("catch", "catch", null, "finally\n{\n}")));
    templates.add(new Template("sop", st, "System.out.println(\"$class$.$method$: \" + $var$);$end$", new String[0],
        false, v("class", "class", null, "C"), v("method", "method", null, "m"), v("var", "variables", null, "null")));
    templates.add(new Template("newarr", st, "$arrtype$ $name$ = new $type$[$end$0];", new String[0], false,
        v("type", null, null, "String"), v("arrtype", "arrayOf", "$type$", "Object[]"),
        v("name", "nameFromType", "$arrtype$", "array")));
    templates.add(new Template("cast", st, "$type$ $name$ = ($type$) $var$;$end$", new String[0], false,
        v("var", "variables", null, "null"), v("type", "typeOf", "$var$", "Object"),
        v("name", "nameFromType", "$type$", "value")));
    templates.add(new Template("hdr", "Java Header", "// $package$.$class$\n$end$", new String[0], false,
        v("package", "package", null, "p"), v("class", "class", null, "C")));
    templates.add(new Template("logger", "Java Type Members",
        "private static final Logger LOGGER = Logger.getLogger($class$.class.getName());$end$",
        new String[] { "java.util.logging.Logger" }, true, v("class", "class", null, "Object")));
    templates.add(new Template("main", "Java Type Members", "public static void main(String[] args)\n{\n$end$\n}",
        new String[0], true));
    templates.add(new Template("todo", "Javadoc", "TODO($class$): $end$", new String[0], false,
        v("class", "class", null, "C")));
  }

  private TemplateEngine()
  {
  }

  private static Variable v(String name, String processor, String parameter, String defaultValue)
  {
    return new Variable(name, processor, parameter, defaultValue);
  }

  public static synchronized void registerVariable(String name, AbstractVariableProcessor processor)
  {
    processor.setName(name);
    processors.put(name, processor);
  }

  public static synchronized void registerRecognizer(String location, ContextRecognizer recognizer)
  {
    recognizers.put(location, recognizer);
  }

  public static synchronized void addTemplate(Template template)
  {
    templates.add(0, template);
  }

  public static synchronized AbstractVariableProcessor getProcessor(String name)
  {
    return processors.get(name);
  }

  /** The templates of that shortcut offered at the caret of the context's code editor. */
  public static synchronized List<Template> offered(String shortcut, Context context)
  {
    List<Template> list = new ArrayList<Template>();
    for (Template t : templates)
    {
      ContextRecognizer r = recognizers.get(t.getLocation());
      if (t.getShortcut().equals(shortcut) && r != null && r.matches(context))
        list.add(t);
    }
    return list;
  }

  /** Expands the first template of that shortcut offered at the caret; false if none is. */
  public static boolean expand(String shortcut, Context context) throws BadLocationException
  {
    List<Template> offered = offered(shortcut, context);
    if (offered.isEmpty() || !(context.getView() instanceof CodeEditor))
      return false;
    Template template = offered.get(0);
    ContextRecognizer recognizer = recognizers.get(template.getLocation());
    CodeEditor editor = (CodeEditor) context.getView();
    BasicDocument doc = (BasicDocument) editor.getFocusedEditorPane().getDocument();
    InsertionContext ic = new InsertionContext(editor, context, template);

    // the text with each variable's default; where each variable is
    Map<String, String> values = new LinkedHashMap<String, String>();
    for (Variable var : template.getVariables())
      values.put(var.getName(), var.getDefault());
    int start = editor.getSelectionStart();
    int end = editor.getSelectionEnd();
    String selection = doc.getText(start, end - start);
    StringBuilder text = new StringBuilder();
    List<Object[]> places = new ArrayList<Object[]>(); // {name, offset, length}
    Matcher m = VARIABLE.matcher(template.getText());
    int last = 0;
    int finalOffset = -1;
    while (m.find())
    {
      text.append(template.getText(), last, m.start());
      last = m.end();
      String name = m.group(1);
      if (name.equals("end"))
        finalOffset = start + text.length();
      else if (name.equals("selection"))
        text.append(selection);
      else
      {
        String value = values.containsKey(name) ? values.get(name) : name;
        places.add(new Object[] { name, start + text.length(), value.length() });
        text.append(value);
      }
    }
    text.append(template.getText().substring(last));
    doc.remove(start, end - start);
    doc.insertString(start, text.toString(), null);
    ic.start = start;
    ic.end = start + text.length();
    ic.finalOffset = (finalOffset >= 0) ? finalOffset : ic.end;

    for (Variable var : template.getVariables())
    {
      AbstractVariableProcessor p = (var.getProcessor() != null) ? processors.get(var.getProcessor()) : null;
      if (p == null)
        continue;
      String parameter = var.getParameter();
      String at = var.getName();
      if (parameter != null)
      {
        Matcher only = VARIABLE.matcher(parameter);
        if (only.matches())
          at = only.group(1);
        StringBuffer sb = new StringBuffer();
        Matcher pm = VARIABLE.matcher(parameter);
        while (pm.find())
          pm.appendReplacement(sb, Matcher.quoteReplacement(values.getOrDefault(pm.group(1), "")));
        pm.appendTail(sb);
        parameter = sb.toString();
      }
      int offset = ic.start;
      for (Object[] place : places)
        if (place[0].equals(at))
        {
          offset = (Integer) place[1];
          break;
        }
      String value = p.complete(new VariableContext(ic, parameter, offset));
      shift(ic, places, doc.update());
      if (value == null)
        continue;
      values.put(var.getName(), value);
      for (int i = places.size() - 1; i >= 0; i--)
      {
        Object[] place = places.get(i);
        if (!place[0].equals(var.getName()))
          continue;
        int o = (Integer) place[1];
        int len = (Integer) place[2];
        doc.remove(o, len);
        doc.insertString(o, value, null);
        shift(ic, places, new int[] { o, o + len, o + value.length() });
        place[2] = value.length();
      }
    }

    if (recognizer.getImporter() != null)
    {
      recognizer.getImporter().addImports(ic);
      shift(ic, places, doc.update());
    }
    ic.startPosition = doc.createPosition(ic.start);
    ic.endPosition = doc.createPosition(ic.end);
    ic.finalPosition = doc.createPosition(ic.finalOffset);
    if (recognizer.getFormatter() != null)
      recognizer.getFormatter().formatEditor(ic);
    editor.getFocusedEditorPane().setCaretPosition(ic.getFinalOffset());
    return true;
  }

  /** Moves the offsets past a change {start, old end, new end}. */
  private static void shift(InsertionContext ic, List<Object[]> places, int[] change)
  {
    if (change == null)
      return;
    int delta = change[2] - change[1];
    for (Object[] place : places)
      if ((Integer) place[1] >= change[1] && (Integer) place[1] > change[0])
        place[1] = (Integer) place[1] + delta;
    if (ic.start >= change[1] && ic.start > change[0])
      ic.start += delta;
    if (ic.end >= change[1])
      ic.end += delta;
    if (ic.finalOffset >= change[1] && ic.finalOffset > change[0])
      ic.finalOffset += delta;
  }
}
