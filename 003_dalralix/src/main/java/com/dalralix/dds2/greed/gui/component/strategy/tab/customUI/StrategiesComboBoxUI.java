/*
 * A combo box UI that pads both the drop-down renderer and the editable text field with
 * DEFAULT_COMPONENT_INSETS as empty borders, replacing the default borders.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Custom UI for combo box custom components
 */
public class StrategiesComboBoxUI extends BasicComboBoxUI
{	
	@Override
	protected ListCellRenderer createRenderer()
	{
		// The cast relies on BasicComboBoxUI building a BasicComboBoxRenderer, which the base
		// implementation does.
		BasicComboBoxRenderer renderer = (BasicComboBoxRenderer) super.createRenderer();
		// The renderer's border becomes 2 px of empty space on the left and right, with none above
		// or below.
		renderer.setBorder(new EmptyBorder(CommonUIConstants.DEFAULT_COMPONENT_INSETS));
		return renderer;
	}
	
	@Override
    protected ComboBoxEditor createEditor() 
	{
		// BasicComboBoxEditor's editor component is a JTextField, so the cast holds for the base
		// editor.
		BasicComboBoxEditor editor = (BasicComboBoxEditor) super.createEditor();
		JTextField textField = (JTextField) editor.getEditorComponent(); 
		textField.setBorder(new EmptyBorder(CommonUIConstants.DEFAULT_COMPONENT_INSETS));
	    return editor;
    }
}
