/*
 * Builds the input panel for a new annotation type: the constructor sets resource labels,
 * initializeFromState copies the model's project, package and class name into the two fields, and
 * validateAndWriteToState trims the fields and writes them back. The model must be an
 * AnnotationBuilderModel whose builder dialog was stored by AnnotationBuilder.buildDialog, because
 * initialization hands focus and a field listener to that dialog. Validation returns true only
 * when both setters succeed; each rejected input is reported or focused.
 */
package oracle.jdeveloper.builder.annotation;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.jdeveloper.builder.AbstractSimpleTypeBuilderPanel;
import oracle.jdeveloper.builder.EmptyFieldWatcher;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Annotation builder panel.
 */
public final class AnnotationBuilderPanel extends AbstractSimpleTypeBuilderPanel
{
    /**
     * Constructor.
     */
    public AnnotationBuilderPanel()
    {
        setPackageLabel(BuilderArb.getString(85));
        setNameLabel(BuilderArb.getString(86));
        setBrowseButtonTooltip(BuilderArb.getString(87));
    }

    /**
     * Initializes the field values from the model.
     */
    public void initializeFromState(BaliWizardState model)
    {
        // The cast expects the state created by AnnotationBuilder._createModel; any other state
        // type fails here with a ClassCastException.
        AnnotationBuilderModel builderModel = ((AnnotationBuilderModel)model);

        _pkgPopup.setProject(builderModel.getProject());
        _pkgPopup.setText(builderModel.getPackage());
        _nameField.setText(builderModel.getClassName());
        // This is the dialog AnnotationBuilder.buildDialog stored through setBuilderDialog.
        JEWTDialog builderDialog = builderModel.getBuilderDialog();
        builderDialog.setInitialFocus(_nameField);
        // A new EmptyFieldWatcher is registered on each call, tied to the stored dialog.
        _nameField.getDocument().addDocumentListener(new EmptyFieldWatcher(builderDialog));
    }
    
    /**
     * Validates inputs and writes values to the model. Returns false if there 
     * are invalid values.
     */
    public boolean validateAndWriteToState(BaliWizardState state)
    {
        AnnotationBuilderModel model = (AnnotationBuilderModel)state;
        boolean result = false;
        // Trimming means surrounding blanks never reach the model, so " Foo " is written as "Foo".
        String pkgName = _pkgPopup.getText().trim();
        String clsName = _nameField.getText().trim();
        
        try
        {
            // The package is set first, so an illegal package name throws before the class name is
            // written.
            model.setPackage(pkgName);
            model.setClassName(clsName);
            // Only reached when both setters return normally; any caught exception leaves the
            // result false.
            result = true;
        }
        catch (ClassBuilderModel.IllegalPackageNameException ex)
        {
            model.reportError(BuilderArb.getString(29),
                              BuilderArb.format(30,
                                                pkgName,
                                                BuilderArb.getString(32)),
                              "f1_idedclassnameinvalid_html");
            _pkgPopup.requestFocus();
        }
        catch (ClassBuilderModel.IllegalClassNameException ex)
        {
            model.reportError(BuilderArb.getString(88),
                              BuilderArb.format(30,
                                                clsName,
                                                BuilderArb.getString(89)),
                              "f1_idedclassnameinvalid_html");
            _nameField.requestFocus();
        }
        catch (ClassBuilderModel.DuplicateClassException ex)
        {
            // Unlike the other cases, no error is reported here; only the focus moves to the name
            // field.
            _nameField.requestFocus();
        }
        catch (ClassBuilderModel.InvalidFileException ex)
        {
            // The message uses the path carried by the exception and passes no help topic; focus
            // is left unchanged.
            model.reportError(BuilderArb.getString(22),
                              BuilderArb.format(141, ex.getPath()),
                              null);
        }
        return result;
    }

}
