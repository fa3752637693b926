package oracle.jdeveloper.builder.cls;

import javax.swing.JComponent;

/**
 * A base class that a class builder offers, with the generator that adds its details (or none).
 */
public class GeneratorElement
{
  private final String _className;
  private final AbstractGenerator _generator;

  public GeneratorElement(String className, AbstractGenerator generator)
  {
    _className = className;
    _generator = generator;
  }

  public String getClassName()
  {
    return _className;
  }

  public AbstractGenerator getGenerator()
  {
    return _generator;
  }

  /** The generator's options for this base class, or null. */
  public JComponent getAttributes()
  {
    return _generator != null ? _generator.getAttributes(_className) : null;
  }

  public String toString()
  {
    return _className;
  }
}
