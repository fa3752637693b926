package oracle.jdeveloper.controls;

import java.awt.event.ActionEvent;

import oracle.ide.controls.AbstractPicker;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

/**
 * A class name field; its browse action offers the project's classes that the validator accepts.
 */
public class ClassPicker
  extends AbstractPicker
{
  public ClassPicker()
  {
  }

  /** Browse: the class chosen in the class browser, if valid, becomes the selection. */
  public void actionPerformed(ActionEvent e)
  {
    final PickerResultValidator validator = getValidator();
    String name = ClassPackageBrowserV2.browseClassOrPackage(this, getProject(), 2, new ClassPackageBrowserFilterV2()
    {
      public boolean acceptPackage(String packageName)
      {
        return true;
      }

      public boolean acceptClass(JavaClass cls)
      {
        return validator == null || validator.isResultValid(cls);
      }
    });
    if (name != null)
      pick(name);
  }
}
