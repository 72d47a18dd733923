/*
 * Combines several per-instrument sequence providers into one multi-instrument chart source and
 * keeps them moving in step. Each provider is created by a subclass through
 * createNewSequenceProvider and stored in a synchronized list, and that list's index is the
 * provider index that the per-index methods take. Settings such as period, offer side, filter,
 * size, time, margin, activity and listeners are held here or in one shared descriptor and pushed
 * to every provider. Adding a second provider or falling back to one also switches the bar filter.
 * Data reads either target one index or collect every provider's sequence into a container built
 * by createNewMiDataSequence.
 */
package com.dalralix.charts.dataprovider.multinstr;

import com.dalralix.api.Filter;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.multinstr.SequenceType;
import com.dalralix.charts.dataprovider.AbstractCombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MIAbstractCombinedDataSequenceProvider<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>, S extends ICombinedDataSequence<T, TDS>> 
    implements IMICombinedDataSequenceProvider<T, TDS, S> {

    /**
     * Wrapped by Collections.synchronizedList, whose lock is the list itself, so the
     * synchronized(dataSequenceProvidersList) blocks share the lock of its own methods. Java
     * requires that lock to be held while iterating it, and the nested getProviderIndex calls
     * inside those loops take the same lock again.
     */
    protected List<AbstractCombinedDataSequenceProvider<T, TDS, S>> dataSequenceProvidersList;
    /**
     * Maps each caller's listener to the wrapper actually registered on the providers, so later
     * providers receive the same wrapper and removal can find it.
     */
    protected Map<IChartDataChangeListener, MIChartDataChangeListener> dataChangeListeners;
    protected final IFeedDataProvider feedDataProvider;
    protected final ICacheChangeTracker cacheChangeTracker;
    
    /**
     * A private copy of the constructor argument. It holds the settings common to all providers,
     * and updateDataDescriptors rewrites its instrument for each provider.
     */
    protected TimedDataDescriptor dataDescriptor;
    /**
     * Stored at construction only; setTime forwards to the providers without changing this field.
     */
    protected long time;
    protected int maxSequenceSize;
    /**
     * Starts equal to maxSequenceSize and is the size applied to each provider created in
     * addNewDataSequenceProvider.
     */
    protected int sequenceSize;
    /**
     * Remembered so that a provider added later starts with the same active state as the ones
     * already present.
     */
    protected boolean active;
    
    /**
     * True once a second provider has been added, and reset when removal leaves exactly one.
     */
    protected AtomicBoolean isMultiChartRef = new AtomicBoolean(false);
    
    public MIAbstractCombinedDataSequenceProvider(TimedDataDescriptor dataDescriptor, long time, int maxSequenceSize, 
            IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        //init dataDescriptor
        this.dataDescriptor = new TimedDataDescriptor(dataDescriptor);
        this.time = time;
        this.maxSequenceSize = maxSequenceSize;
        this.sequenceSize = maxSequenceSize;
        
        this.feedDataProvider = feedDataProvider;
        this.cacheChangeTracker = cacheChangeTracker;
        
        dataSequenceProvidersList = Collections.synchronizedList(new LinkedList<AbstractCombinedDataSequenceProvider<T, TDS, S>>());
        dataChangeListeners = new HashMap<IChartDataChangeListener, MIChartDataChangeListener>();
    }
    
    /**
     * Called while the provider list is locked, once for each instrument added.
     */
    protected abstract AbstractCombinedDataSequenceProvider<T, TDS, S> createNewSequenceProvider(Instrument instrument);
    
    /**
     * Called once per getDataSequence call to obtain an empty container for the combined result.
     */
    protected abstract IMICombinedDataSequence<T, TDS> createNewMiDataSequence();
    
    /**
     * Returns the new provider's index: 0 for the first instrument, 1 for the second, and so on,
     * because the provider is appended to the end.
     */
    public int addNewDataSequenceProvider(Instrument instrument) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = null;
        int index;
        // Creation, setup and appending all happen under the list lock, so no other locked
        // operation sees a provider that is only half set up.
        synchronized (dataSequenceProvidersList) {
            sequenceProvider = createNewSequenceProvider(instrument);
            sequenceProvider.setSequenceSize(sequenceSize);
            // Registers the existing wrapped listeners, not the raw ones, so this provider reports
            // through the same wrappers as the others. Sub-panel listeners are not kept here and
            // are not added to new providers.
            for (MIChartDataChangeListener l : dataChangeListeners.values()) {
                sequenceProvider.addDataChangeListener(l);
            }
            sequenceProvider.setActive(active);
            dataSequenceProvidersList.add(sequenceProvider);
            // A chart with several instruments that is not on ticks and uses the ALL_FLATS filter
            // is switched to WEEKENDS. The change is pushed to every provider, including the one
            // just added. Example: with one provider on an hourly period and ALL_FLATS, adding a
            // second sets WEEKENDS on both.
            if (dataSequenceProvidersList.size() > 1) {
                if (!Period.TICK.equals(dataDescriptor.getPeriod()) && Filter.ALL_FLATS.equals(dataDescriptor.getFilter()) ) { 
                    dataDescriptor.setFilter(Filter.WEEKENDS);
                    updateDataDescriptors();
                }
                isMultiChartRef.compareAndSet(false, true);
            }
            index = dataSequenceProvidersList.size() - 1;
        }
        return index;
    }
   
    /**
     * Runs only when exactly one provider remains. Removing the last one leaves both the filter
     * and the multi-chart flag unchanged.
     */
    private void validateFilterOnSequenceProviderRemove() {
        if (dataSequenceProvidersList.size() == 1) {
            isMultiChartRef.set(false);
            // The stored option is cast to Filter, so it must hold a Filter value. It is restored
            // only for non-tick periods, and only when it differs from the current filter.
            Filter prefFilter = (Filter) ChartSettings.get(ChartSettings.Option.FILTER);
            if (!Period.TICK.equals(dataDescriptor.getPeriod()) &&
                    !prefFilter.equals(dataDescriptor.getFilter())) {
                dataDescriptor.setFilter(prefFilter);
                updateDataDescriptors();
            }
        }
    }
    
    /**
     * Updates the stored limit and each existing provider. sequenceSize is left as it is.
     */
    public void changeMaxSequenceSize(int maxSequenceSize) {
        this.maxSequenceSize = maxSequenceSize;
        for (AbstractCombinedDataSequenceProvider<?, ?, ?> provider : dataSequenceProvidersList) {
            provider.changeMaxSequenceSize(maxSequenceSize);
        }
    } 
    
    /**
     * The same path applies to setOfferSide and setJForexPeriod: change the shared descriptor,
     * then push it to every provider.
     */
    public void setPeriod(Period period) {
        dataDescriptor.setPeriod(period);
        updateDataDescriptors();
    }
    
    public void setOfferSide(OfferSide offerSide) {
        dataDescriptor.setOfferSide(offerSide);
        updateDataDescriptors();
    }
    
    /**
     * Copies every bar-building setting from the given JForexPeriod into the shared descriptor
     * before one update pass, so providers receive all changes together.
     */
    public void setJForexPeriod(JForexPeriod jForexPeriod) {
        dataDescriptor.setDataType(jForexPeriod.getDataType());
        dataDescriptor.setPeriod(jForexPeriod.getPeriod());
        dataDescriptor.setPriceRange(jForexPeriod.getPriceRange());
        dataDescriptor.setReversalAmount(jForexPeriod.getReversalAmount());
        dataDescriptor.setTickBarSize(jForexPeriod.getTickBarSize());
        dataDescriptor.setInterpolationDescriptor(jForexPeriod.getDataInterpolationDescriptor());
        dataDescriptor.setTimeSession(jForexPeriod.getTimeSession());
        dataDescriptor.setCreationPoint(jForexPeriod.getCreationPoint());
        dataDescriptor.setLineBreakLookback(jForexPeriod.getLineBreakLookback());
        dataDescriptor.setRenkoType(jForexPeriod.getRenkoType());
        dataDescriptor.setCalculationMethod(jForexPeriod.getCalculationMethod());
        updateDataDescriptors();
    }
    
    /**
     * The same descriptor object is handed to each provider after its instrument is set to that
     * provider's own instrument. Each provider therefore gets the shared settings with its own
     * instrument, and afterwards the descriptor holds the last provider's instrument.
     */
    private void updateDataDescriptors() {
        synchronized(dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                dataDescriptor.setInstrument(dsp.getDataDescriptor().getInstrument());
                dsp.changeDataDescriptor(dataDescriptor);
            }
        }
    }
    
    /**
     * Each provider returns the size it actually applied, and all of them must agree. Example:
     * results 200 and 200 return 200. Results 200 and 180 throw IllegalStateException after the
     * first providers have already been changed. An empty list returns 0.
     */
    public int setSequenceSize(int sequenceSize) {
        int firstResult = 0;
        boolean first = true;
        this.sequenceSize = sequenceSize;
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                int result = dsp.setSequenceSize(sequenceSize);
                if (first) {
                    first = false;
                    firstResult = result;
                } else if (firstResult != result) {
                    throw new IllegalStateException("Multiple instrument chart with different sequence size.");
                }
            }
        }
        return firstResult;
    }
    
    public void setTime(long time) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                dsp.setTime(time);
            }
        }
    }
       
    public void setMargin(int margin) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                dsp.setMargin(margin);
            }
        }
    }
    
    /**
     * Aligns every provider to the first one before shifting, so all of them move from the same
     * position.
     */
    public boolean shift(int shiftValue) {
        boolean result = true;
        synchronized (dataSequenceProvidersList) {
            checkTimeFrameSync();
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                // The non-short-circuit &= still calls shift on every provider. The result is
                // false if any provider returns false, and true when the list is empty.
                result &= dsp.shift(shiftValue);
            }
        }
        
        return result;

    }
    
    /**
     * The first provider is the reference. Example: if it reports time 1000, margin 5 and size
     * 200, and another reports time 900, that provider gets setTime(1000). Only the values that
     * differ are set.
     */
    public void checkTimeFrameSync() {
        synchronized (dataSequenceProvidersList) {
            long time = 0L;
            int margin = 0, sequenceSize = 0;
            boolean first = true;
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                if (first) {
                    first = false;
                    time = dsp.getTime();
                    margin = dsp.getMargin();
                    sequenceSize = dsp.getSequenceSize();
                } else {
                    if (time != dsp.getTime())
                        dsp.setTime(time);
                    if (margin != dsp.getMargin())
                        dsp.setMargin(margin);
                    if (sequenceSize != dsp.getSequenceSize())
                        dsp.setSequenceSize(sequenceSize);
                }
            }
        }
    }

    public void setTimeZone(JFTimeZone timeZone) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                dsp.setTimeZone(timeZone);
            }
        }
    }
    
    /**
     * Stores the flag for providers added later, then applies it to the current ones.
     */
    public void setActive(boolean value) {
        this.active = value;
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                dsp.setActive(value);
            }
        }
    }
    
    public final void reloadDataFrom(Long dataFrom) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                dsp.reloadDataFrom(dataFrom);
            }
        }
    }
    
    /**
     * Reads the first provider only, so at least one provider must exist. An empty list throws
     * IndexOutOfBoundsException.
     */
    public int getMargin() {
        return dataSequenceProvidersList.get(0).getMargin();
    }
    
    public void shiftToLastTick(int margin) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> dsp : dataSequenceProvidersList) {
                dsp.shiftToLastTick(margin);
            }
        }
    }
    
    public int getNumOfProviders() {
        return dataSequenceProvidersList.size();
    }
    
    /**
     * An out-of-range index returns false instead of throwing. The filter check runs only after a
     * successful removal.
     */
    public boolean removeDataSequenceProvider(int providerIndex) {
        boolean result = false;
        try {
            dataSequenceProvidersList.remove(providerIndex);
            result = true;
            validateFilterOnSequenceProviderRemove();
        } catch (IndexOutOfBoundsException exc) {
            result = false;
        }
        return result;
    }
    
    /**
     * Unlike the index version, the filter check runs even when the provider was not in the list.
     */
    public boolean removeDataSequenceProvider(AbstractCombinedDataSequenceProvider<T, TDS, S> provider) {
        boolean removed = dataSequenceProvidersList.remove(provider);
        validateFilterOnSequenceProviderRemove();
        return removed;
    }
    
    /**
     * Uses equals through indexOf and returns -1 for a provider that is not in the list.
     */
    public int getProviderIndex(AbstractCombinedDataSequenceProvider<T, TDS, S> provider) {
        int providerIndex = 0;
        synchronized (dataSequenceProvidersList) {
            providerIndex = dataSequenceProvidersList.indexOf(provider);
        }
        return providerIndex;
    }
    
    /**
     * Returns null instead of throwing for an out-of-range index. Every per-index method below
     * relies on this and answers null, false, a sentinel or nothing for a missing provider.
     */
    public AbstractCombinedDataSequenceProvider<T, TDS, S> getDataSequenceProvider(int index) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = null;
        try {
            sequenceProvider = dataSequenceProvidersList.get(index);
        } catch (IndexOutOfBoundsException exc) {
            sequenceProvider = null;
        }
        return sequenceProvider;
    }
    
    @Override
    public void addDataChangeListenerToAllSequenceProviders(IChartDataChangeListener dataChangeListener) {
        // The wrapper is given this provider so it can relate callbacks to the combined source.
        // The map entry lets later providers and the remove method use the same wrapper.
        MIChartDataChangeListener miDataChangeListener = new MIChartDataChangeListener(this, dataChangeListener);
        dataChangeListeners.put(dataChangeListener, miDataChangeListener);
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                provider.addDataChangeListener(miDataChangeListener);
            }
        }
    }
    
    @Override
    public void removeDataChangeListenerFromAllSequenceProviders(IChartDataChangeListener dataChangeListener) {
        // Removes the same wrapper that was registered, found through the map by the caller's
        // listener.
        MIChartDataChangeListener miDataChangeListener = dataChangeListeners.remove(dataChangeListener);
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                provider.removeDataChangeListener(miDataChangeListener);
            }
        }
    }
    
    @Override
    public void addDataChangeListenerToAllSequenceProviders(IChartDataChangeListener dataChangeListener, int subPanelId) {
        // These listeners are registered unwrapped and are not recorded in dataChangeListeners, so
        // only providers present now receive them.
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                provider.addDataChangeListener(dataChangeListener, subPanelId);
            }
        }
    }
    
    @Override
    public void removeDataChangeListenersFromAllSequenceProviders(int subPanelId) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                provider.removeDataChangeListeners(subPanelId);
            }
        }
    }
    
    /**
     * Returns the largest non-null last-data time across providers. It returns null for an empty
     * list or when every provider reports null. Example: 100, null and 250 give 250. When the
     * first reports null and the next reports 100, the result is 100, because a null running value
     * is always replaced.
     */
    @Override
    public Long getLatestDataTimeFromAllSequenceProviders() {
        Long latestDataTime = null;
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                Long lastDataTime = getLastDataTime(getProviderIndex(provider));
                if (latestDataTime == null || (lastDataTime != null && latestDataTime < lastDataTime)) {
                    latestDataTime = lastDataTime;
                }
            }
        }
        return latestDataTime;
    }

    @Override
    public Long getLastDataTime(int providerIndex) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.getLastDataTime();
        }
        return null;
    }
  
    /**
     * Unlike setActive(boolean), this does not update the stored active flag, so providers added
     * later do not inherit the value.
     */
    @Override
    public void setActiveAllSequenceProviders(boolean value) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                setActive(getProviderIndex(provider), value);
            }
        }
    }
    
    @Override
    public void setActive(int providerIndex, boolean value) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            sequenceProvider.setActive(value);
        }
    }
    
    /**
     * Returns false for an empty list, so true means at least one provider exists and each of them
     * is active.
     */
    @Override
    public boolean isAllSequenceProvidersActive() {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                if (!isActive(getProviderIndex(provider))) {
                    return false;
                }
            }
            return dataSequenceProvidersList.size() > 0;
        }
    }
    
    @Override
    public boolean isActive(int providerIndex) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.isActive();
        }
        return false;
    }

    /**
     * Disposes the provider but leaves it in the list, so its index and getNumOfProviders are
     * unchanged.
     */
    @Override
    public void dispose(int providerIndex) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            sequenceProvider.dispose();
        }
    }
    
    @Override
    public void disposeAll() {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                dispose(getProviderIndex(provider));
            }
        }
    }

    /**
     * Like isAllSequenceProvidersActive, this returns false when there are no providers.
     */
    @Override
    public boolean doesAllcontainsIndicator(IndicatorWrapper indicatorWrapper) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                if (!containsIndicator(getProviderIndex(provider), indicatorWrapper)) {
                    return false;
                }
            }
            return dataSequenceProvidersList.size() > 0;
        }
    }
    
    @Override
    public boolean containsIndicator(int providerIndex, IndicatorWrapper indicatorWrapper) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.containsIndicator(indicatorWrapper);
        }
        return false;
    }
    
    /**
     * Stops at the first provider that throws, so earlier providers keep the indicator and later
     * ones do not get it.
     */
    @Override
    public void addIndicatorToAllSequenceProviders(IndicatorWrapper indicatorWrapper) throws  IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                addIndicator(getProviderIndex(provider), indicatorWrapper);
            }
        }
    }
    
    @Override
    public void addIndicator(int providerIndex, IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            sequenceProvider.addIndicator(indicatorWrapper);
        }
    }
    
    /**
     * As with adding, an exception from one provider leaves the providers before it edited and the
     * ones after it unchanged.
     */
    @Override
    public void editIndicatorForAllSequenceProviders(IndicatorWrapper indicatorWrapper, boolean inputContextChanged,
            boolean synchronizeWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                editIndicator(getProviderIndex(provider), indicatorWrapper, inputContextChanged, synchronizeWrapper);
            }
        }
    }
    
    @Override
    public void editIndicator(int providerIndex, IndicatorWrapper indicatorWrapper, boolean inputContextChanged,
            boolean synchronizeWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            sequenceProvider.editIndicator(indicatorWrapper, inputContextChanged, synchronizeWrapper);
        }
    }
    
    @Override
    public void removeIndicatorFromAllSequenceProviders(IndicatorWrapper indicatorWrapper) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                removeIndicator(getProviderIndex(provider), indicatorWrapper);
            }
        }
    }

    @Override
    public void removeIndicator(int providerIndex, IndicatorWrapper indicatorWrapper) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            sequenceProvider.removeIndicator(indicatorWrapper);
        }
    }
    
    @Override
    public void removeIndicatorsFromAllSequenceProviders(List<IndicatorWrapper> indicatorWrappers) {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                removeIndicators(getProviderIndex(provider), indicatorWrappers);
            }
        }
    }
    
    @Override
    public void removeIndicators(int providerIndex, List<IndicatorWrapper> indicatorWrappers) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            sequenceProvider.removeIndicators(indicatorWrappers);
        }
    }
    
    @Override
    public void removeAllIndicatorsFromAllSequenceProviders() {
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                removeAllIndicators(getProviderIndex(provider));
            }
        }
    }
    
    @Override
    public void removeAllIndicators(int providerIndex) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            sequenceProvider.removeAllIndicators();
        }
    }
    
    @Override
    public Long getIndicatorLatestTime(int providerIndex, int indicatorId) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.getIndicatorLatestTime(indicatorId);
        }
        return null;
    }
    
    @Override
    public Object getIndicatorLatestValue(int providerIndex, int indicatorId, int outputIdx) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.getIndicatorLatestValue(indicatorId, outputIdx);
        }
        return null;
    }

    @Override
    public T getInProgressData(int providerIndex) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.getInProgressData();
        }
        return null;
    }
    
    @Override
    public IMICombinedDataSequence<T, TDS> getDataSequence(SequenceType sequenceType, int barsNumberBeforeTime, int barsNumberAfterTime) {
        IMICombinedDataSequence<T, TDS> miDataSequence = createNewMiDataSequence();
        synchronized (dataSequenceProvidersList) {
            for (AbstractCombinedDataSequenceProvider<T, TDS, S> provider : dataSequenceProvidersList) {
                switch (sequenceType) {
                case SEQUENCE:
                    miDataSequence.addDataSequence(getProviderIndex(provider), provider.getDataSequence());
                    break;
                case LAST_REQUESTED_SEQUENCE:
                    miDataSequence.addDataSequence(getProviderIndex(provider), provider.getLastRequestedDataSequence());
                    break;
                case BUFFERED_DATA_SEQUENCE:
                    miDataSequence.addDataSequence(getProviderIndex(provider), 
                            provider.getBufferedDataSequence(barsNumberBeforeTime, barsNumberAfterTime));
                    break;
                }
            }
        }
        return miDataSequence;
    }

    /**
     * Double.MIN_VALUE is returned as a sentinel when no provider exists at the index.
     * getOppositeLastTickPrice does the same.
     */
    @Override
    public double getLastTickPrice(int providerIndex) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.getLastTickPrice();
        }
        return Double.MIN_VALUE;
    }

    @Override
    public double getOppositeLastTickPrice(int providerIndex) {
        AbstractCombinedDataSequenceProvider<T, TDS, S> sequenceProvider = getDataSequenceProvider(providerIndex);
        if (sequenceProvider != null) {
            return sequenceProvider.getOppositeLastTickPrice();
        }
        return Double.MIN_VALUE;
    }
}
