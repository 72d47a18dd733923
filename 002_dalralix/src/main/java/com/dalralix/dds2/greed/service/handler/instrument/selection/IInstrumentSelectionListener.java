/*
 * Receives instrument selection events naming a widget instance and instrument.
 */
package com.dalralix.dds2.greed.service.handler.instrument.selection;

public interface IInstrumentSelectionListener {

    void instrumentSelected(InstrumentSelectionEvent event);
}
