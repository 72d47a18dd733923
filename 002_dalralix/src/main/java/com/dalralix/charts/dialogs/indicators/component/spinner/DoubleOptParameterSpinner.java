/*
 * Spinner for a double indicator parameter, bounded by the range description's min, max, suggested
 * step and precision, that reports new values as Double.
 */
package com.dalralix.charts.dialogs.indicators.component.spinner;

import com.dalralix.api.indicators.DoubleRangeDescription;
import com.dalralix.ui.components.spinner.CommonSpinnerBigDecimalModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class DoubleOptParameterSpinner extends AbstractOptParameterSpinner{

	
	private static final long serialVersionUID = 1L;
	
	public DoubleOptParameterSpinner(Double paramValue,DoubleRangeDescription doubleRangeDescription,final PropertyChangeListener propertyChangeListener){
		// paramValue is unboxed here, so a null value throws NullPointerException.
		super(new CommonSpinnerBigDecimalModel(paramValue.doubleValue(), doubleRangeDescription.getMin(),doubleRangeDescription.getMax(),doubleRangeDescription.getSuggestedIncrement(),doubleRangeDescription.getPrecision()),propertyChangeListener);
	}

	@Override
	protected void fireValueChanged() {
		// Only the new value is converted with doubleValue(); the old value is passed as
		// getPreviousValue() returns it.
		propertyChangeListener.propertyChange(new PropertyChangeEvent(this, "value", getPreviousValue(), getLastValidValue().doubleValue()));
	}
	
	
}
