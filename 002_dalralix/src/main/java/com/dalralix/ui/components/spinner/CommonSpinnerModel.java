/*
 * Holds a BigDecimal value with inclusive minimum and maximum bounds and a step. Out-of-range
 * values are stored and announced but do not replace lastValidValue. A value is therefore valid
 * exactly when it equals the last in-range value.
 */
package com.dalralix.ui.components.spinner;

import java.math.BigDecimal;

import javax.swing.AbstractSpinnerModel;

public class CommonSpinnerModel extends AbstractSpinnerModel {

	private static final long serialVersionUID = 471944926916773439L;
	
	protected BigDecimal value;
	protected BigDecimal minimum;
	protected BigDecimal maximum;
	protected BigDecimal stepSize;
	protected int precision;
	
	protected BigDecimal lastValidValue;
	
	public CommonSpinnerModel() {
		// Defaults: value 1, range 0 to Integer.MAX_VALUE, step 1, precision 0.
		this(1, 0, Integer.MAX_VALUE, 1, 0);
	}

	public CommonSpinnerModel(double value, double minimum, double maximum, double stepSize, int precision) {
		// valueOf(1.0) gives "1.0", and stripping makes it "1".
		this.value   = BigDecimal.valueOf(value).stripTrailingZeros();
		this.minimum = BigDecimal.valueOf(minimum).stripTrailingZeros();
		this.maximum = BigDecimal.valueOf(maximum).stripTrailingZeros();
		this.stepSize = BigDecimal.valueOf(stepSize).stripTrailingZeros();
		this.precision = precision;
		this.lastValidValue = this.value;
	}
	
	@Override
	public Object getValue() {
		return value;
	}
	
	@Override
	public void setValue(Object o) {
		if ((o != null) && (o instanceof BigDecimal)) {
			BigDecimal newValue = (BigDecimal) o;
			// compareTo ignores scale, so setting 1.00 over 1.0 fires no event.
			if ((value == null) || (newValue.compareTo(value) != 0)) {
				boolean valid = true;
				// Bounds are inclusive: with 0..10, the value 10 becomes lastValidValue, while
				// 10.5 is stored but leaves lastValidValue unchanged.
				if ((newValue.compareTo(maximum) > 0) || (newValue.compareTo(minimum) < 0)) {
					valid = false;
				}
				value = newValue;
				if (valid) {
					lastValidValue = value;
				}
				fireStateChanged();
			}
		} else {
			// Listeners see the cleared value before the exception propagates to the caller.
			value = null;
			fireStateChanged();
			throw new IllegalArgumentException("Number is null or not a BigDecimal");
		}
	}
	
	@Override
	public Object getNextValue() {
		// A null value is silently reset to lastValidValue, without firing an event, before the
		// step is applied; the result is not range-checked.
		if (value == null) {
			value = lastValidValue;
		}
		return value.add(stepSize);
	}
	
	@Override
	public Object getPreviousValue() {
		if (value == null) {
			value = lastValidValue;
		}
		return value.subtract(stepSize);
	}
	
	public BigDecimal getMinimum() {
		return minimum.stripTrailingZeros();
	}
	
	public void setMinimum(BigDecimal minimum) {
		this.minimum = minimum;
	}
	
	public BigDecimal getMaximum() {
		return maximum.stripTrailingZeros();
	}
	
	public void setMaximum(BigDecimal maximum) {
		this.maximum = maximum;
	}
	
	public BigDecimal getStepSize() {
    	return stepSize;
    }
	
	public void setStepSize(BigDecimal stepSize) {
		this.stepSize = stepSize;
	}
	
	public void setPrecision(int precision) {
		if (precision != this.precision) {
			this.precision = precision;
			fireStateChanged();
		}
	}
	
	public boolean isValidValue() {
		// E.g. after setting 10.5 with a range of 0..10, the value is 10.5 and lastValidValue is
		// 10, so this returns false.
		return ((value != null) && (lastValidValue != null) && (value.compareTo(lastValidValue) == 0));
	}
	
	public Object getLastValidValue() {
		return lastValidValue;
	}
	
}
