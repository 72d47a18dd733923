/*
 * Declares how instrument subscriptions are tracked: the available, subscribed and full-depth
 * sets, the instruments needed by charts and by running tasks, and listeners told about
 * subscription changes. Extending ClientListener makes every implementation receive transport
 * client events too.
 */
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds4.transport.common.mina.ClientListener;

import java.util.List;
import java.util.Set;

public interface IInstrumentManager extends ClientListener {

    Set<Instrument> getAvailableInstruments();

    Set<Instrument> getSubscribedInstruments();

    Set<Instrument> getFullDepthSubscribedInstruments();

    void addToSubscribed(Set<Instrument> instruments);

    void addToSubscribed(Set<Instrument> instruments, boolean updateRemote);

    void subscribeToFullDepth(Set<Instrument> instruments);

    void addToFullDepthSubscribed(Set<Instrument> instruments);

    void unsubscribe(Set<Instrument> instruments);

    /**
     * Takes extra instruments to check alongside those used by the given charts controller.
     */
    Set<Instrument> requiredInstruments(Set<Instrument> additionalCheckInstruments, DDSChartsController chartController);

    void unsubscribeFromSDK(Set<Instrument> unsubscribeInstruments, Set<Instrument> additionalSubscrbeInstruments,
            DDSChartsController chartController);

    Set<Instrument> instrumentsUsedByCharts(DDSChartsController chartController);

    void addInstrumentListener(InstrumentListener listener);

    void removeInstrumentListener(InstrumentListener listener);

    List<InstrumentListener> getInstrumentListeners();

    /**
     * Required instruments are kept per task manager, so each manager's set can be set, read and
     * removed separately.
     */
    void setRequiredInstruments(JForexTaskManager jForexTaskManager, Set<Instrument> instruments);

    void removeRequiredInstruments(JForexTaskManager jForexTaskManager);

    Set<Instrument> getRequiredInstruments(JForexTaskManager jForexTaskManager);

    Set<Instrument> getInstrumentsUsedByRunnables();
    
    void clear();
    
    void shutdown();
    
}
