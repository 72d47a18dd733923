/*
 * Spinner for an integer indicator parameter, bounded by the range description's min, max and
 * suggested step, that reports new values as Integer.
 */
package com.dalralix.charts.dialogs.indicators.component.spinner;

import com.dalralix.api.indicators.IntegerRangeDescription;
import com.dalralix.ui.components.spinner.CommonSpinnerBigDecimalModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class IntegerOptParameterSpinner extends AbstractOptParameterSpinner{

	
	private static final long serialVersionUID = 1L;
	
	
	public IntegerOptParameterSpinner(Integer paramValue,IntegerRangeDescription integerRangeDescription,final PropertyChangeListener propertyChangeListener){
		// Unboxing paramValue throws NullPointerException when it is null; no precision is passed,
		// unlike the double spinner.
		super(new CommonSpinnerBigDecimalModel(paramValue.intValue(), integerRangeDescription.getMin(),integerRangeDescription.getMax(),integerRangeDescription.getSuggestedIncrement()),propertyChangeListener);
		
	}

	@Override
	public String getFormat() {
		// Ten '#' digit positions with no decimal point or grouping separator.
		return "##########";
	}
	
	
	@Override
	protected void fireValueChanged() {
		propertyChangeListener.propertyChange(new PropertyChangeEvent(this, "value", getPreviousValue(), getLastValidValue().intValue()));
	}
	
	
	
}
