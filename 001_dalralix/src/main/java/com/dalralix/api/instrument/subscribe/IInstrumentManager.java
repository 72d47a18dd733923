/*
 * Declares the contract for tracking which instruments are available, subscribed and full-depth
 * subscribed, and for registering InstrumentListener callbacks. By extending ClientListener, any
 * implementation also receives transport client events. Required instruments are grouped by
 * JForexTaskManager, and chart controllers can be queried for the instruments their charts use.
 */
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.Instrument;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.charts.main.interfaces.DDSChartsController;
import com.dalralix.dds4.transport.common.mina.ClientListener;

import java.util.List;
import java.util.Set;

public interface IInstrumentManager extends ClientListener {

    public Set<Instrument> getAvailableInstruments();

    public Set<Instrument> getSubscribedInstruments();

    public Set<Instrument> getFullDepthSubscribedInstruments();

    public void addToSubscribed(Set<Instrument> instruments);

    public void addToSubscribed(Set<Instrument> instruments, boolean forceResubscribe);

    public void subscribeToFullDepth(Set<Instrument> instruments);

    public void addToFullDepthSubscribed(Set<Instrument> instruments);

    public void addToFullDepthSubscribed(Set<Instrument> instruments, boolean forceResubscribe);

    public void unsubscribe(Set<Instrument> instruments, boolean forceResubscribe);

    /**
     * Takes an SDK instrument set together with a chart controller and returns an instrument set.
     */
    public Set<Instrument> requiredInstruments(Set<Instrument> sdkInstr, DDSChartsController controler);

    public void unsubscribeFromSDK(Set<Instrument> instr, Set<Instrument> toSave, DDSChartsController controler);

    public Set<Instrument> instrumentsUsedByCharts(DDSChartsController controler);

    public void addInstrumentListener(InstrumentListener listener);

    public void removeInstrumentListener(InstrumentListener listener);

    public List<InstrumentListener> getInstrumentListeners();

    /**
     * These three methods use the given JForexTaskManager as the key for setting, removing and
     * reading its required instruments.
     */
    public void setRequiredInstruments(JForexTaskManager tmanager, Set<Instrument> instruments);

    public void removeRequiredInstruments(JForexTaskManager tmanager);

    public Set<Instrument> getRequiredInstruments(JForexTaskManager tmanager);

    public Set<Instrument> getInstrumentsUsedByRunnables();

    /**
     * Declared without the public modifier, but interface methods are implicitly public.
     */
    boolean hasInstrumentInfo(Instrument instrument);

    public void clear();

    public void shutdown();
}
