package com.dalralix.dds2.greed.service.handler.instrument;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.service.handler.instrument.selection.IInstrumentSelectionListener;
import com.dalralix.dds2.greed.service.handler.instrument.selection.InstrumentSelectionEvent;
import com.dalralix.util.AWTThreadExecutor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages instrument selection events.
 * Subscribes/unsubscribes listeners, fires instrument selection event and operates with currently 
 * selected instrument.
 *
 */
public class InstrumentEventManager implements IInstrumentEventManager {

    /**
     * Per-widget selections are held in a plain HashMap. The unsynchronized readers below access
     * it directly.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentEventManager.class);
    // container to save last selected instrument per any widget/component that triggers/operates events with instruments
    private final Map<Long, Instrument> selectedInstrumentByWidgetId = new HashMap<Long, Instrument>();

    /**
     * Instruments selection listeners.
     */
    private final List<IInstrumentSelectionListener> listeners = new Vector<>();

    /**
     * Fires selection event again for the instrument currently selected under the default key.
     */
    @Override
    public void fireInstrumentSelected() {
        // Re-fires whatever is stored under key 0. If nothing is stored there, null is passed on,
        // which clears key 0 and notifies no listener.
        fireInstrumentSelected(selectedInstrumentByWidgetId.get(Long.valueOf(0L)));
    }

    /**
     * Fires selection event for the given instrument under the default key.
     */
    @Override
    public void fireInstrumentSelected(Instrument instrument) {
        fireInstrumentSelected(Long.valueOf(0L), instrument);
    }

    /**
     * A null instrument removes the widget's entry instead of storing null, so
     * getSelectedInstruments never holds null. The event is still built and published for null.
     */
    @Override
    public synchronized void fireInstrumentSelected(Long widgetInstance, Instrument instrument) {
        if (instrument == null) {
            selectedInstrumentByWidgetId.remove(widgetInstance);
        } else {
            selectedInstrumentByWidgetId.put(widgetInstance, instrument);
        }
        final InstrumentSelectionEvent event = new InstrumentSelectionEvent(widgetInstance, instrument);
        // The map is updated before publishing is handed to AWTThreadExecutor, so a listener that
        // reads getSelectedInstrument sees the new value.
        new AWTThreadExecutor() {
            @Override
            protected void invoke() {
                publish(event);
            }
        }.execute(true);
    }

    /**
     * Fires instrument selection event.
     */
    private synchronized void publish(InstrumentSelectionEvent event) {
        // Listeners only hear non-null selections. A throwing listener is logged and the remaining
        // listeners are still called.
        if (event.getInstrument() != null) {
            for (IInstrumentSelectionListener l : listeners) {
                try {
                    l.instrumentSelected(event);
                } catch (Throwable t) {
                    LOGGER.error(t.getLocalizedMessage(), t);
                }
            }
        }
        // Runs after every publish, including for a null instrument.
        InstrumentSubscriptionUtils.subscribeToFullDepth();
    }

    /**
     * Subscribes to instrument selection event.
     * 
     * @param listener
     *            - a listener to subscribe
     */
    @Override
    public synchronized void subscribe(IInstrumentSelectionListener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice. Each
        // unsubscribe removes one occurrence.
        listeners.add(listener);
    }

    /**
     * Unsubscribes from instrument selection event.
     * 
     * @param listener
     *            - a listener to unsubscribed
     */
    @Override
    public synchronized void unsubscribe(IInstrumentSelectionListener listener) {
        listeners.remove(listener);
    }
    
    /**
     * @return last selected instrument
     */
    @Override
    public Instrument getSelectedInstrument() {
        // Key 0 is the default key shared by the overloads without a widget id.
        return getSelectedInstrument(Long.valueOf(0L));
    }
    
    /**
     * @return last selected instrument
     */
    @Override
    public Instrument getSelectedInstrument(Long widgetInstance) {
        return selectedInstrumentByWidgetId.get(widgetInstance);
    }

    @Override
    public Set<Instrument> getSelectedInstruments() {
        // Returns a copy, and the same instrument selected in several widgets appears once.
        return new HashSet<>(selectedInstrumentByWidgetId.values());
    }

    @Override
    public synchronized void clear() {
        // Drops listeners only; stored selections are kept.
        listeners.clear();
    }

}
