/*
 * A checkbox editor for a boolean optional indicator parameter: it starts checked or unchecked
 * from the supplied value and reports each user click to the supplied listener as a "value"
 * PropertyChangeEvent whose old value is the opposite of the new selection.
 */
package com.dalralix.charts.dialogs.indicators.component;

import com.dalralix.api.indicators.BooleanOptInputDescription;
import com.dalralix.ui.components.checkbox.CommonCheckBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingConstants;

public class BooleanOptParameterEditor extends CommonCheckBox{

	
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the initial value given to the constructor, with null turned into FALSE; clicks never
	 * update it, so getParamValue reports the starting value rather than the current selection.
	 */
	private final Boolean paramValue;
	private final BooleanOptInputDescription booleanOptInputDescription;
	private final PropertyChangeListener propertyChangeListener;

	
	public BooleanOptParameterEditor(Boolean paramValue,BooleanOptInputDescription booleanOptInputDescription,final PropertyChangeListener propertyChangeListener){
		super();
		
		this.paramValue = (paramValue != null) ? paramValue : Boolean.FALSE;
		this.booleanOptInputDescription = booleanOptInputDescription;
		this.propertyChangeListener = propertyChangeListener;

		this.setHorizontalAlignment(SwingConstants.RIGHT);
		
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {				
				// The click has already toggled the selection, so the negation of isSelected() is
				// taken as the old value.
				getPropertyChangeListener().propertyChange(new PropertyChangeEvent(this, "value", new Boolean(!isSelected()), new Boolean(isSelected())));
			}
		});
		
		this.setSelected(this.paramValue);
		
	}

	public Boolean getParamValue() {
		return paramValue;
	}

	public BooleanOptInputDescription getBooleanOptInputDescription() {
		return booleanOptInputDescription;
	}

	public PropertyChangeListener getPropertyChangeListener() {
		return propertyChangeListener;
	}
	
}
