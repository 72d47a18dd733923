/*
 * Spinner model that steps prices by the instrument's pip value through HalfPipRounder rather than
 * by a fixed step, clamping each result to the model's minimum and maximum. Multi-step requests
 * repeat the single step.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.util.HalfPipRounder;
import com.dalralix.ui.components.spinner.CommonSpinnerModel;

import java.math.BigDecimal;

public class PriceSpinnerModel extends CommonSpinnerModel {
    private Instrument instrument = Instrument.EURUSD;
    
    @Override
    public Object getPreviousValue() {
        return adjustPrice(getValue(), -1);
    }

    @Override
    public Object getNextValue() {
        return adjustPrice(getValue(), 1);
    }

    public Object getPreviousValue(int stepMultiplier) {
        BigDecimal value = getValue();
        for (int i = 0; i < stepMultiplier; i++) {
            value = adjustPrice(value, -1);
        }
        return value;
    }

    public Object getNextValue(int stepMultiplier) {
        BigDecimal value = getValue();
        for (int i = 0; i < stepMultiplier; i++) {
            value = adjustPrice(value, 1);
        }
        return value;
    }

    public BigDecimal getValue() {
        return (BigDecimal)super.getValue();
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }
    
    /**
     * A null value is stepped from the last valid value, and a non-negative minimum is passed to
     * the rounder as the natural flag. Results outside the bounds snap to them: with a maximum of
     * 1.9450, an adjusted 1.9452 returns 1.9450. A null from the rounder is passed on unchanged.
     */
    private BigDecimal adjustPrice(BigDecimal value, int direction) {
        if(value == null) value = (BigDecimal) lastValidValue;

        boolean natural = BigDecimal.ZERO.compareTo(minimum) <= 0;
        BigDecimal adjusted = HalfPipRounder.adjustPrice(value, direction, instrument.getPipValue(), minimum, natural);
        if(adjusted != null) {
            if(adjusted.compareTo(maximum) > 0) {
                return maximum;
            }
            if(adjusted.compareTo(minimum) < 0) {
                return minimum;
            }
            return adjusted;
        }

        return null;
    }
}
