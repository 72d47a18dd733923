package com.dalralix.dds2.greed.service.handler.instrument.selection;

import com.dalralix.api.Instrument;

/**
 * An instrument chosen in a widget; the applicable id names the widget instance (0 for all).
 */
public class InstrumentSelectionEvent {

    private final Long applicableId;
    private final Instrument instrument;

    public InstrumentSelectionEvent(Long applicableId, Instrument instrument) {
        this.applicableId = applicableId;
        this.instrument = instrument;
    }

    public Long getApplicableId() {
        return applicableId;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public String toString() {
        return "InstrumentSelectionEvent[" + applicableId + ", " + instrument + "]";
    }
}
