/*
 * A spinner UI that pads the spinner editor's formatted text field with DEFAULT_COMPONENT_INSETS
 * as an empty border.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicSpinnerUI;

/**
 * Custom UI for spinner custom components
 */
public class StrategiesSpinnerUI extends BasicSpinnerUI
{	
	@Override
	protected JComponent createEditor()
	{
		 JComponent editor = super.createEditor();
		 // The spinner's editor must be a JSpinner.DefaultEditor or a subclass; any other editor
		 // makes this cast throw.
		 JFormattedTextField textField = ((JSpinner.DefaultEditor) editor).getTextField(); 
		 textField.setBorder(new EmptyBorder(CommonUIConstants.DEFAULT_COMPONENT_INSETS));
		 return editor;
	}
}
