/*
 * Shows a single resource-string hint as a traversable wizard page, filling the panel inside a
 * 5-pixel margin.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.javatools.ui.RichHintLabel;

/**
 * Panel displayed for invalid templates.
 */
class InvalidTemplatePanel extends DefaultTraversablePanel {
  
  private final RichHintLabel _invalidTemplateText = new RichHintLabel();
  
  InvalidTemplatePanel() {
    _invalidTemplateText.setText(
      TemplateWizardArb.getString(8));
    setLayout(new GridBagLayout());
    // Weights of 1.0 with BOTH fill let the hint grow with the panel in both directions.
    add(_invalidTemplateText, new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.LINE_START,
                                                   GridBagConstraints.BOTH, 
                                                   new Insets(5,5,5,5), 0, 0));
  }
}
