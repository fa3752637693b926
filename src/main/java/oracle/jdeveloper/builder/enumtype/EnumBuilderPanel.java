/*
 * Supplies the enum wizard's panel: the constructor sets the field labels, initializeFromState
 * fills the package and name fields from an EnumBuilderModel, and validateAndWriteToState writes
 * the trimmed text back. Initialization reads the dialog that EnumBuilder.buildDialog stored on
 * the model, so it must run after that call.
 */
package oracle.jdeveloper.builder.enumtype;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.jdeveloper.builder.AbstractSimpleTypeBuilderPanel;
import oracle.jdeveloper.builder.EmptyFieldWatcher;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Panel for Enum wizard.
 */
public final class EnumBuilderPanel extends AbstractSimpleTypeBuilderPanel
{
  /**
   * Create.
   */
  public EnumBuilderPanel()
  {
    setPackageLabel(BuilderArb.getString(77));
    setNameLabel(BuilderArb.getString(78));
    setBrowseButtonTooltip(BuilderArb.getString(79));
  }

  /**
   * Initialize from the state.
   * 
   * @param model
   */
  public void initializeFromState(BaliWizardState model)
  {
    final EnumBuilderModel enumModel = (EnumBuilderModel)model;

    _pkgPopup.setProject(enumModel.getProject());
    _pkgPopup.setText(enumModel.getPackage());
    _nameField.setText(enumModel.getClassName());

    JEWTDialog builderDialog = enumModel.getBuilderDialog();
    // Focus starts on the name field; the EmptyFieldWatcher attached next receives this dialog and
    // listens to edits of the name text.
    builderDialog.setInitialFocus(_nameField);
    _nameField.getDocument().addDocumentListener(new EmptyFieldWatcher(
      builderDialog));
  }

  /**
   * Validate and write to the state.
   * 
   * @param state
   * @return True if validate and write successful.
   */
  public boolean validateAndWriteToState(BaliWizardState state)
  {
    EnumBuilderModel enumState = (EnumBuilderModel)state;
    boolean result = false;
    String pkgName = _pkgPopup.getText().trim();
    String clsName = _nameField.getText().trim();

    try
    {
      // The package is set before the class name, so an illegal package leaves the class name
      // unwritten; result becomes true only when both setters return without an exception.
      enumState.setPackage(pkgName);
      enumState.setClassName(clsName);
      result = true;
    }
    catch (ClassBuilderModel.IllegalPackageNameException ex)
    {
      enumState.reportError(BuilderArb.getString(29),
                        BuilderArb.format(30,
                                          pkgName,
                                          BuilderArb.getString(
                                            32)),
                        "f1_idedclassnameinvalid_html"); //NOI18N
      _pkgPopup.requestFocus();
    }
    catch (ClassBuilderModel.IllegalClassNameException ex)
    {
      enumState.reportError(BuilderArb.getString(80),
                        BuilderArb.format(30,
                                          clsName,
                                          BuilderArb.getString(81)),
                        "f1_idedclassnameinvalid_html"); //NOI18N
      _nameField.requestFocus();
    }
    catch (ClassBuilderModel.DuplicateClassException ex)
    {
      // A duplicate class only moves focus back to the name field; this panel reports no error for
      // it.
      _nameField.requestFocus();
    }
    catch (ClassBuilderModel.InvalidFileException ex)
    {
      // An invalid file is reported with its path and no help topic, and focus is left where it
      // was.
      enumState.reportError(BuilderArb.getString(22),
                        BuilderArb.format(141,
                                          ex.getPath()),
                        null);
    }

    // False whenever any of the four caught exceptions occurred.
    return (result);
  }
}
