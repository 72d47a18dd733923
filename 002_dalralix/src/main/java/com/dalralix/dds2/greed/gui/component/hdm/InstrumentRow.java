/*
 * Holds the export choices for a single instrument: the instrument itself, fixed at construction,
 * and three flags that the table model reads and writes through the getters and setters. A new row
 * starts unchosen, with only the bid side ticked.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * One instrument of the export table: whether it is chosen, and which sides to export.
 */
public class InstrumentRow {

    private final IFinancialInstrument financialInstrument;
    private boolean selected;
    /**
     * Bid starts ticked so that a row, once chosen, already has a side and counts at once toward
     * enabling the start of the export.
     */
    private boolean bidSelected = true;
    private boolean askSelected;

    public InstrumentRow(IFinancialInstrument financialInstrument) {
        this.financialInstrument = financialInstrument;
    }

    public IFinancialInstrument getFinancialInstrument() {
        return financialInstrument;
    }

    /**
     * The instrument's name, e.g. "EUR/USD".
     */
    public String getInstrument() {
        return financialInstrument.getName();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getBidSelected() {
        return bidSelected;
    }

    public void setBidSelected(boolean bidSelected) {
        this.bidSelected = bidSelected;
    }

    public boolean getAskSelected() {
        return askSelected;
    }

    public void setAskSelected(boolean askSelected) {
        this.askSelected = askSelected;
    }
}
