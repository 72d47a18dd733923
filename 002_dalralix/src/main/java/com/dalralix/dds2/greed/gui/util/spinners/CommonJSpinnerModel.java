package com.dalralix.dds2.greed.gui.util.spinners;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.AbstractSpinnerModel;

/**
 * A decimal spinner model between a minimum and a maximum, stepping by stepSize and rounding to
 * precision digits (to half pips when round05Pip is set). The last value inside the limits is kept
 * as lastValidValue.
 */
public class CommonJSpinnerModel extends AbstractSpinnerModel {

    private static final long serialVersionUID = -1432196417463437542L;
    private static final BigDecimal HALF = new BigDecimal("0.5");

    protected BigDecimal value;
    protected BigDecimal lastValidValue;
    protected BigDecimal minimum;
    protected BigDecimal maximum;
    protected BigDecimal stepSize;
    protected int precision;
    protected final boolean round05Pip;

    public CommonJSpinnerModel(double value, double minimum, double maximum, double stepSize, int precision, boolean round05Pip) {
        this.precision = precision;
        this.round05Pip = round05Pip;
        this.minimum = BigDecimal.valueOf(minimum);
        this.maximum = BigDecimal.valueOf(maximum);
        this.stepSize = BigDecimal.valueOf(stepSize);
        this.value = round(BigDecimal.valueOf(value));
        this.lastValidValue = this.value;
    }

    /**
     * The value at the model's precision; with round05Pip the last digit is a 0 or a 5.
     */
    public BigDecimal round(BigDecimal number) {
        if (number == null) {
            return null;
        }
        if (round05Pip && precision > 0) {
            BigDecimal unit = BigDecimal.ONE.movePointLeft(precision - 1);
            return number.divide(unit).divide(HALF, 0, RoundingMode.HALF_EVEN).multiply(HALF).multiply(unit)
                .setScale(precision, RoundingMode.HALF_EVEN);
        }
        return number.setScale(precision, RoundingMode.HALF_EVEN);
    }

    public boolean isValid(BigDecimal number) {
        return number != null && number.compareTo(minimum) >= 0 && number.compareTo(maximum) <= 0;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Takes a number (or null for an empty field); a number outside the limits is kept but not
     * remembered as the last valid value.
     */
    @Override
    public void setValue(Object newValue) {
        BigDecimal number = newValue == null ? null
            : newValue instanceof BigDecimal ? (BigDecimal) newValue : new BigDecimal(newValue.toString());
        number = round(number);
        if (number == null ? value == null : number.equals(value)) {
            return;
        }
        value = number;
        if (isValid(number)) {
            lastValidValue = number;
        }
        fireStateChanged();
    }

    public BigDecimal getLastValidValue() {
        return lastValidValue;
    }

    public BigDecimal getMinimum() {
        return minimum;
    }

    public BigDecimal getMaximum() {
        return maximum;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    @Override
    public Object getNextValue() {
        BigDecimal base = value == null ? lastValidValue : value;
        BigDecimal next = round(base.add(stepSize));
        return next.compareTo(maximum) > 0 ? null : next;
    }

    @Override
    public Object getPreviousValue() {
        BigDecimal base = value == null ? lastValidValue : value;
        BigDecimal previous = round(base.subtract(stepSize));
        return previous.compareTo(minimum) < 0 ? null : previous;
    }
}
