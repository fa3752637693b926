/*
 * Supplies the settings used to generate a new application class: base class java.lang.Object, a
 * default constructor, and the builder type "application". After the inherited generation has run,
 * generate adds a main method whose body creates an instance of the generated class. Running the
 * class therefore runs its default constructor, which is where ApplicationGenerator later puts any
 * frame code.
 */
package oracle.jdeveloper.builder.application;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.java.util.SourceUtils;

public class ApplicationBuilderModel extends ClassBuilderModel {

  public ApplicationBuilderModel(Context context) {
    super(context);
  }

  protected String[] getDefaultBaseClasses() {
    return new String[]{"java.lang.Object"};
  }

  protected String getDefaultBaseClass() {
    // Takes the single entry of the one-element array above, so the two methods always agree.
    return getDefaultBaseClasses()[0];
  }

  protected String getBaseName() {
    return BuilderArb.getString(116);
  }

  public String getBuilderType() {
    return "application";
  }

  protected boolean hasDefaultConstructor() {
    return true;
  }

  protected void generate(SourceFile sourceFile,
                          SourceClass sourceClass) {

    // Base generation runs first, and the main method is then appended to the class it produced.
    super.generate(sourceFile, sourceClass);
    SourceMethod sourceMethod = SourceUtils.addMainMethod(sourceClass);
    SourceBlock sourceBlock = sourceMethod.getBlock();
    // Example: for a class named Application1 the body becomes new Application1(). The simple
    // class name is enough because main is declared in that same class.
    SourceUtils.addExpressionStatement(sourceBlock,
                                       "new " + getClassName() + "()");
  }

}
