/*
 * Holds the class builders' texts in a table keyed by number and hands them out, raw or with
 * arguments filled in. A static block loads the table once when the class is first used, so
 * callers just pass a key to getString or format. getIcon builds a resource name from the same key
 * and asks OracleIcons for it.
 */
package oracle.jdeveloper.builder.resource;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;

/**
 * The texts of the class builders, by index; icons are blank placeholders.
 */
public final class BuilderArb
{
  /**
   * Filled only by the static block below and read afterwards, so lookups see a table that no
   * longer changes.
   */
  private static final Map<Integer, String> s_texts = new HashMap<Integer, String>();

  static
  {
    // Each row pairs a key, written as a decimal string, with its text; the "{0}" and "{1}" marks
    // are MessageFormat arguments.
    String[][] texts = {
      { "6", "&Name:" }, { "7", "&Package:" }, { "9", "&Extends:" }, { "11", "Browse packages" },
      { "12", "Browse classes" },
      { "22", "Invalid File" }, { "28", "Invalid Class Name" }, { "29", "Invalid Package Name" },
      { "30", "\"{0}\" is not a valid {1}." }, { "31", "class name" }, { "32", "package name" },
      { "39", "Class Exists" }, { "40", "The class {0} already exists." },
      { "46", "Create Bean" }, { "47", "Bean" }, { "48", "Create BeanInfo" }, { "49", "&Bean:" },
      { "50", "Browse beans" }, { "51", "<no bean>" }, { "52", "bean" },
      { "53", "Create Customizer" }, { "54", "Customizer" },
      { "56", "Event Set" }, { "57", "Creates an event listener interface and its event class." },
      { "58", "Create Event Set" },
      { "59", "Enter the name of the event set and the events of its listener interface." },
      { "60", "&Name:" }, { "61", "&Package:" }, { "62", "B&rowse..." }, { "63", "&Events:" },
      { "64", "Listener:" }, { "65", "Event:" }, { "67", "Add Event" }, { "68", "Edit Event" },
      { "69", "Remove Event" }, { "70", "Invalid Event Name" },
      { "71", "The event name must be a Java identifier that is not a keyword." },
      { "72", "Duplicate Event Name" }, { "73", "An event of that name is already in the list." },
      { "74", "Java Enum" }, { "75", "Creates a Java enum." }, { "76", "Enter the package and the name of the enum." },
      { "77", "&Package:" }, { "78", "&Name:" }, { "79", "Browse packages" },
      { "80", "Invalid Enum Name" }, { "81", "enum name" },
      { "82", "Java Annotation Type" }, { "83", "Creates a Java annotation type." },
      { "84", "Enter the package and the name of the annotation type." },
      { "85", "&Package:" }, { "86", "&Name:" }, { "87", "Browse packages" },
      { "88", "Invalid Annotation Name" }, { "89", "annotation name" },
      { "90", "Create Panel" }, { "91", "Panel" }, { "92", "Create Frame" }, { "93", "Frame" },
      { "95", "File" }, { "96", "Exit" }, { "97", "Help" }, { "98", "About" }, { "101", "OK" },
      { "102", "&Title:" }, { "103", "&Menu Bar" }, { "104", "&Status Bar" }, { "105", "Tool&bar" },
      { "106", "&About Box" }, { "107", "{0}_AboutBoxPanel" }, { "108", "{0}_AboutBox" },
      { "109", "Create Dialog" }, { "110", "Dialog" }, { "111", "parent" }, { "112", "title" },
      { "113", "modal" },
      { "114", "Create SQLJ File" }, { "115", "Sqlj" },
      { "116", "Application" }, { "117", "&Frame" }, { "118", "New E&mpty Frame" },
      { "119", "E&xisting Frame:" }, { "120", "B&rowse..." }, { "122", "&Center Frame on Screen" },
      { "123", "{0} is not a concrete subclass of java.awt.Frame." },
      { "124", "Create Applet" }, { "125", "Applet" }, { "126", "&Standalone (with a main method)" },
      { "127", "Standard &Methods (start, stop, destroy)" },
      { "141", "The file {0} cannot be written." },
    };
    // Each key string is parsed into an Integer for the map; a key given twice would keep its last
    // text.
    for (String[] t : texts)
      s_texts.put(Integer.valueOf(t[0]), t[1]);
  }

  /**
   * Only static lookups exist, so no instance is made.
   */
  private BuilderArb()
  {
  }

  /**
   * Returns the text for the key, or null when the table has no such key.
   */
  public static String getString(int key)
  {
    return s_texts.get(key);
  }

  /**
   * Fills the numbered marks of the key's text with params in order, e.g. format(30, "9x",
   * BuilderArb.getString(31)) gives "\"9x\" is not a valid class name.".
   */
  public static String format(int key, Object... params)
  {
    return MessageFormat.format(s_texts.get(key), params);
  }

  /**
   * The key only shapes the resource name, e.g. key 47 asks OracleIcons for "builder47.png".
   */
  public static Icon getIcon(int key)
  {
    return OracleIcons.getIcon("builder" + key + ".png");
  }
}
