package oracle.jdeveloper.builder;

import javax.swing.DefaultComboBoxModel;

/**
 * The choices of a builder's combo box.
 */
public class BuilderComboBoxModel
  extends DefaultComboBoxModel
{
  public BuilderComboBoxModel()
  {
  }
}
