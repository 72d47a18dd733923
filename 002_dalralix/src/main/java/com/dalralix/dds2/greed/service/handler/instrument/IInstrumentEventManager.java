/*
 * Declares how widgets report and query instrument selections: the fire overloads take nothing, an
 * instrument, or a widget instance with an instrument, and the lookups work per widget instance or
 * overall.
 */
package com.dalralix.dds2.greed.service.handler.instrument;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.service.handler.instrument.selection.IInstrumentSelectionListener;

import java.util.Set;

/**
 * The instruments selected in the widgets, and the listeners told of each selection.
 */
public interface IInstrumentEventManager {

    void fireInstrumentSelected();

    void fireInstrumentSelected(Instrument instrument);

    void fireInstrumentSelected(Long widgetInstance, Instrument instrument);

    void subscribe(IInstrumentSelectionListener listener);

    void unsubscribe(IInstrumentSelectionListener listener);

    Instrument getSelectedInstrument();

    Instrument getSelectedInstrument(Long widgetInstance);

    Set<Instrument> getSelectedInstruments();

    void clear();
}
