package oracle.jdeveloper.model;

import oracle.ide.model.Locatable;
import oracle.ide.model.Project;

/**
 * A source file whose classes belong to a package of a project.
 */
public interface PackagedSource extends Locatable
{
    /**
     * The package of the file in the project: its folder below the source root that holds it,
     * dotted; "" for the default package.
     */
    String getPackage(Project project);
}
