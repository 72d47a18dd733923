/*
 * Shows a read-only, right-aligned decimal amount for an instrument and keeps it in step with the
 * chosen lot unit. The amount is held both as a BigDecimal and as text, and internal updates go
 * through setTextImpl so the two stay aligned. Changing units or instrument fetches units and
 * tradable limits from LotAmountChanger and then clamps the amount. The constructor registers the
 * field with LotAmountChanger, and changeLot re-reads the units for the current instrument.
 */
package com.dalralix.dds2.greed.gui.util.lotamount;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.IAmountUnits;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.ui.components.textfield.CommonTextField;

import java.math.BigDecimal;

public class LotAmountTextField extends CommonTextField implements LotAmountChangable {

    private Instrument instrument;
    private IAmountUnits amountUnits;
    private BigDecimal value;

    public LotAmountTextField(final Instrument instrument, final IAmountUnits amountUnits, final BigDecimal value) {
        super();

        this.instrument = instrument;
        this.amountUnits = amountUnits;
        this.value = value;
        // Value must be non-null here because toPlainString is called on it, and the plain form
        // avoids exponent notation.
        setTextImpl(value.toPlainString());
        setEnabled(false);
        setHorizontalAlignment(RIGHT);
        
        LotAmountChanger.addChangable(this);
    }

    
    public IAmountUnits getAmountUnits() {
        return amountUnits;
    }

    
    /**
     * The units are not stored directly: the current amount is first converted into them and
     * clamped.
     */
    public void setAmountUnits(IAmountUnits amountUnits) {
        setSelectedLotLabel(amountUnits);
    }
    
    
    public BigDecimal getValue() {
        return value;
    }
    
    
    public void setValue(final BigDecimal value) {
        this.value = value;
        setTextImpl(value.toPlainString());
    }
    
   
    public void setInstrument(final Instrument instrument) {
        this.instrument = instrument;
        
        InstrumentsType instrumentsType = InstrumentsType.getType(instrument);
        amountUnits = LotAmountChanger.getAmountUnits(instrumentsType);
        
        // Only the minimum is enforced here, so a value from LotAmountChanger above the maximum is
        // kept as is.
        BigDecimal minValue = LotAmountChanger.getMinTradableAmount(instrument, amountUnits);
        BigDecimal newValue = LotAmountChanger.getAmountValue(getInstrument(), instrumentsType, amountUnits);

        if (newValue.compareTo(minValue) == -1) {
            newValue = minValue;
        }
            
        value = newValue;
        setTextImpl(newValue.toPlainString());
    }


    public Instrument getInstrument() {
        return instrument;
    }

    
    @Override
    public void changeLot() {
        setSelectedLotLabel(LotAmountChanger.getAmountUnits(getInstrument()));
    }

    /**
     * Changes lot label and recalculates the amount for the new lot, kept within the tradable limits.
     * 
     * @param amountUnits the new amount units
     */
    protected void setSelectedLotLabel(final IAmountUnits amountUnits) {
        // Captured before the field is reassigned, because the conversion needs the old lot size.
        IAmountUnits oldAmountUnits = this.amountUnits;
        
        BigDecimal minValue = LotAmountChanger.getMinTradableAmount(instrument, amountUnits);
        BigDecimal maxValue = LotAmountChanger.getMaxTradableAmount(amountUnits);
        BigDecimal newValue = LotAmountChanger.calculateAmountForDifferentLot(getValue(), oldAmountUnits.getLot(), amountUnits.getLot());
        
        // For example, a converted 0.0005 with a minimum of 0.001 is shown as 0.001.
        if (newValue.compareTo(minValue) == -1) {
            newValue = minValue;
        } else if (newValue.compareTo(maxValue) == 1) {
            newValue = maxValue;
        }
        
        this.amountUnits = amountUnits;
        value = newValue;
        setTextImpl(newValue.toPlainString());
    }

    @Override
    public void setText(String text) {
        try {
            // Text that is not a valid decimal is ignored, leaving both value and display
            // unchanged.
            value = new BigDecimal(text);
        } catch (Exception ignored) {
            return;
        }

        setTextImpl(text);
    }

    private void setTextImpl(String text) {
        super.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The argument is ignored, so the field stays disabled.
        super.setEnabled(false);
    }
}
