/*
 * Holds a decimal value, optional bounds, a step and the last value that passed the range and
 * validator check. setValue converts any number, ignores a value numerically equal to the current
 * one, records valid ones and notifies listeners. Stepping starts from the current value, or the
 * last valid one when it is null, and stops at the bounds. The digit counts are only stored; the
 * model neither rounds nor limits values with them.
 */
package com.dalralix.ui.components.spinner;

import java.math.BigDecimal;

import javax.swing.AbstractSpinnerModel;

/**
 * A spinner model over decimal numbers. It keeps any value, even one outside its range or one
 * the validator refuses, and remembers the last value that was valid. A missing bound means no
 * bound.
 */
public class CommonSpinnerBigDecimalModel extends AbstractSpinnerModel {

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_INTEGER_DIGITS = 15;

    private BigDecimal value;
    private BigDecimal minimum;
    private BigDecimal maximum;
    private BigDecimal stepSize;
    private BigDecimal lastValidValue;
    private int maximumFractionDigits;
    private int minimumFractionDigits;
    private int maximumIntegerDigits = DEFAULT_INTEGER_DIGITS;
    private ISpinnerModelValueValidator<BigDecimal> valueValidator;

    public CommonSpinnerBigDecimalModel(BigDecimal value, BigDecimal minimum, BigDecimal maximum, BigDecimal stepSize) {
        this.value = value;
        this.minimum = minimum;
        this.maximum = maximum;
        this.stepSize = stepSize;
        // The fraction digits follow the finer of step and value: a step of 0.25 and a value of 3
        // give 2.
        this.maximumFractionDigits = Math.max(scale(stepSize), scale(value));
        // No validator is set yet, so only the range decides here; a null value leaves no last
        // valid value.
        this.lastValidValue = isValid(value) ? value : null;
    }

    public CommonSpinnerBigDecimalModel(double value, double minimum, double maximum, double stepSize) {
        // Each double goes through its shortest decimal string with trailing zeros stripped, so
        // 2.50 becomes 2.5 and 1.0 becomes 1.
        this(toBigDecimal(value), toBigDecimal(minimum), toBigDecimal(maximum), toBigDecimal(stepSize));
    }

    /**
     * The precision is the number of fraction digits shown and typed.
     */
    public CommonSpinnerBigDecimalModel(double value, double minimum, double maximum, double stepSize, int precision) {
        this(value, minimum, maximum, stepSize);
        this.maximumFractionDigits = precision;
    }

    private static BigDecimal toBigDecimal(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros();
    }

    private static int scale(BigDecimal value) {
        // Stripping zeros can leave a negative scale, as 100 becomes 1E+2 with scale -2; that
        // counts as 0.
        return value == null ? 0 : Math.max(0, value.stripTrailingZeros().scale());
    }

    @Override
    public BigDecimal getValue() {
        return value;
    }

    /**
     * Takes a number, or null for an empty field.
     */
    @Override
    public void setValue(Object newValue) {
        // Other numbers are parsed from their string form, so an Integer 5 becomes 5; text that is
        // no number makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal decimal = newValue == null ? null
                : newValue instanceof BigDecimal ? (BigDecimal) newValue : new BigDecimal(newValue.toString());
        // Equality is numeric, so 2.50 after 2.5 changes nothing and fires no event; null equals
        // only null.
        if (decimal == null ? value == null : value != null && decimal.compareTo(value) == 0) {
            return;
        }
        value = decimal;
        // An invalid value is still kept, but the last valid value stays at the earlier one.
        if (isValid(value)) {
            lastValidValue = value;
        }
        fireStateChanged();
    }

    @Override
    public Object getNextValue() {
        return step(1);
    }

    @Override
    public Object getPreviousValue() {
        return step(-1);
    }

    /**
     * A step from the last valid value when the current one is missing; null beyond a bound.
     */
    private BigDecimal step(int direction) {
        // After the field is emptied, stepping resumes from the last valid value.
        BigDecimal start = value != null ? value : lastValidValue;
        if (start == null || stepSize == null) {
            return null;
        }
        BigDecimal next = direction > 0 ? start.add(stepSize) : start.subtract(stepSize);
        // With value 9.5, step 1 and maximum 10, the next value 10.5 is beyond the bound, so null
        // is returned and the spinner stays put; the validator is not asked.
        if ((maximum != null && next.compareTo(maximum) > 0) || (minimum != null && next.compareTo(minimum) < 0)) {
            return null;
        }
        return next;
    }

    private boolean isValid(BigDecimal candidate) {
        return candidate != null
                && (minimum == null || candidate.compareTo(minimum) >= 0)
                && (maximum == null || candidate.compareTo(maximum) <= 0)
                && (valueValidator == null || valueValidator.isValidValue(candidate));
    }

    public boolean isCurrentValueValid() {
        return isValid(value);
    }

    public BigDecimal getLastValidValue() {
        return lastValidValue;
    }

    public void setValueValidator(ISpinnerModelValueValidator<BigDecimal> valueValidator) {
        this.valueValidator = valueValidator;
        // Listeners are told so they can check validity again; the remembered last valid value is
        // not recomputed under the new rule.
        fireStateChanged();
    }

    public BigDecimal getMinimum() {
        return minimum;
    }

    public void setMinimum(BigDecimal minimum) {
        this.minimum = minimum;
        // The current and last valid values are left as they are, even when the new bound puts
        // them outside.
        fireStateChanged();
    }

    public BigDecimal getMaximum() {
        return maximum;
    }

    public void setMaximum(BigDecimal maximum) {
        this.maximum = maximum;
        fireStateChanged();
    }

    public BigDecimal getStepSize() {
        return stepSize;
    }

    public void setStepSize(BigDecimal stepSize) {
        this.stepSize = stepSize;
    }

    public int getMaximumFractionDigits() {
        return maximumFractionDigits;
    }

    public void setMaximumFractionDigits(int maximumFractionDigits) {
        this.maximumFractionDigits = maximumFractionDigits;
    }

    public int getMinimumFractionDigits() {
        return minimumFractionDigits;
    }

    public void setMinimumFractionDigits(int minimumFractionDigits) {
        this.minimumFractionDigits = minimumFractionDigits;
    }

    public int getMaximumIntegerDigits() {
        return maximumIntegerDigits;
    }

    public void setMaximumIntegerDigits(int maximumIntegerDigits) {
        this.maximumIntegerDigits = maximumIntegerDigits;
    }

    /**
     * Public, so that an editor can tell the spinner that the shown value changed.
     */
    @Override
    public void fireStateChanged() {
        super.fireStateChanged();
    }
}
