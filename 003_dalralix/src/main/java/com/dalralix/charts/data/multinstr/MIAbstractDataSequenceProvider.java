/*
 * Keeps an ordered list of single-instrument data sequence providers and exposes each one by its
 * list position, forwarding every per-index call to the provider at that position. Subclasses
 * supply the concrete provider and the combined sequence through two factory methods, using the
 * shared period, offer side, feed and size limit held here. Each method that acts on all providers
 * locks the list and walks it. For each provider it gets the index back with getProviderIndex,
 * then calls the per-index method, which looks the provider up again. Indices are positions, so
 * removing a provider shifts every later one down by one.
 */
package com.dalralix.charts.data.multinstr;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.impl.IndicatorWrapper;
import com.dalralix.charts.data.AbstractDataSequenceProvider;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.math.dataprovider.DataChangeListener;
import com.dalralix.charts.math.dataprovider.IDataSequence;
import com.dalralix.charts.math.dataprovider.ISynchronizeIndicators;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

public abstract class MIAbstractDataSequenceProvider<D extends Data, DS extends IDataSequence<D>, DSM extends IMIDataSequence<D>, DSP extends AbstractDataSequenceProvider<DS, D>> implements IMIDataSequenceProvider<D>, ISynchronizeIndicators {

    /**
     * Position in this list is the provider index used by every method; the list object itself
     * also serves as the lock for adding, removing and iterating.
     */
    protected LinkedList<DSP> dataSequenceProvidersList;
    /**
     * Period, offer side, feed and size limit are handed by the subclass factories to every
     * provider they create, so all providers in one group share them.
     */
    protected Period period;
    protected OfferSide offerSide;
    protected IFeedDataProvider feedDataProvider;
    protected int maxSequenceSize;
    
    public MIAbstractDataSequenceProvider(Period period, OfferSide offerSide, IFeedDataProvider feedDataProvider, int maxSequenceSize) {
        this.period = period;
        this.offerSide = offerSide;
        this.feedDataProvider = feedDataProvider;
        this.maxSequenceSize = maxSequenceSize;
        this.dataSequenceProvidersList = new LinkedList<DSP>();
    }
    
    /**
     * Called by addNewDataSequenceProvider while the list lock is held.
     */
    protected abstract DSP createNewSequenceProvider(Instrument instrument, long simulationStartTime);
    
    /**
     * Returns an empty combined sequence that getDataSequence fills with one entry per provider.
     */
    protected abstract DSM createNewMiDataSequence();

    /**
     * Adds new data sequence provider
     * @param instrument
     * @param simulationStartTime
     * @return provider index have been added
     */
    public int addNewDataSequenceProvider(Instrument instrument, long simulationStartTime) {
        // Creating and appending in one locked block makes size() - 1 the index of this provider
        // even when other threads add at the same time; with two providers already present, the
        // new one gets index 2.
        int index = -1;
        synchronized (dataSequenceProvidersList) {
            DSP dataSequenceProvider = createNewSequenceProvider(instrument, simulationStartTime);
            dataSequenceProvidersList.addLast(dataSequenceProvider);
            index = dataSequenceProvidersList.size() - 1;
        }
        return index;
    }

    /**
     * @return current number of data sequenceProviders
     */
    public int getNumOfProviders() {
        // Read without the list lock, so the count may change right after it is returned.
        return dataSequenceProvidersList.size();
    }

    /**
     * Removes data sequence provider
     * @param sequenceProviderIndex
     * @return true if it was removed successfully, false if nothing to remove
     */
    public boolean removeDataSequenceProvider(int sequenceProviderIndex) {
        // LinkedList.remove(int) throws IndexOutOfBoundsException for a negative index or one not
        // below size(), and that exception becomes the false result. Every provider after the
        // removed one moves down one index: removing index 0 of three makes the old index 2 become
        // 1.
        try {
            synchronized (dataSequenceProvidersList) {
                dataSequenceProvidersList.remove(sequenceProviderIndex);
            }
            return true;
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * Removes data sequence
     * @param dataSequenceProvider
     * @return true if it was removed successfully, false if nothing to remove
     */
    public boolean removeDataSequeceProvider(DSP dataSequenceProvider) {
        synchronized (dataSequenceProvidersList) {
            // Removes the first element equal to the argument; indices after it shift down as in
            // the index-based removal.
            return dataSequenceProvidersList.remove(dataSequenceProvider);
        }
    }
    
    /**
     * 
     * @param dataSequenceProvider
     * @return index of corresponding provider
     */
    public int getProviderIndex(DSP dataSequenceProvider) {
        int index = -1;
        synchronized (dataSequenceProvidersList) {
            // indexOf compares with equals and scans from the front, so the cost grows with the
            // list length, and the result is -1 when the provider is absent.
            index = dataSequenceProvidersList.indexOf(dataSequenceProvider);
        }
        return index;
    }

    /**
     * 
     * @param sequenceProviderIndex
     * @return sequence provider by its index, null if there is none
     */
    public DSP getDataSequenceProvider(int sequenceProviderIndex) {
        DSP dataSequenceProvider = null;
        try {
            // Not locked, so a concurrent removal can change which provider sits at this index.
            // Any index outside 0..size()-1, including -1 from getProviderIndex, throws here and
            // leaves the result null.
            dataSequenceProvider = dataSequenceProvidersList.get(sequenceProviderIndex);
        } catch (IndexOutOfBoundsException e) {
        }
        return dataSequenceProvider;
    }

/** Indicator settings methods **/
    
    @Override
    public void synchronizeIndicators(int sequenceProviderIndex) {
        // An unknown index makes this call do nothing; every per-index method below follows the
        // same pattern.
        DSP dataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (dataSequenceProvider != null) {
            dataSequenceProvider.synchronizeIndicators();
        } 
    }
    
    /**
     * Synchronizes indicators of every data sequence provider
     */
    @Override
    public void synchronizeIndicators() {
        // Holding the list lock keeps the loop from failing while another thread adds or removes a
        // provider; the same thread re-enters that lock inside getProviderIndex.
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                // Maps the provider back to its index only to reuse the per-index method, which
                // fetches the same provider again.
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                synchronizeIndicators(sequenceProviderIndex);
            }
        }
    }
    
    @Override
    public void addDataChangeListenerToAllSequenceProviders(DataChangeListener dataChangeListener) {
        // Only providers already in the list get the listener; a provider added later must be
        // given it separately.
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                addDataChangeListener(sequenceProviderIndex, dataChangeListener);
            }
        }
    }
    
    @Override
    public void addDataChangeListener(int sequenceProviderIndex, DataChangeListener dataChangeListener) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.addDataChangeListener(dataChangeListener);
        }
    }
    
    @Override
    public void removeDataChangeListenerFromAllSequenceProviders(DataChangeListener dataChangeListener) {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                removeDataChangeListener(sequenceProviderIndex, dataChangeListener);
            }
        }
    }
    
    @Override
    public void removeDataChangeListener(int sequenceProviderIndex, DataChangeListener dataChangeListener) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.removeDataChangeListener(dataChangeListener);
        }
    }

    /**
     * Obtains latest tick time from all available sequence providers
     */
    @Override
    public long getLatestTickTimeFromAllSequenceProviders() {
        // Starts at Long.MIN_VALUE, so an empty list, or providers that all report Long.MIN_VALUE,
        // yields Long.MIN_VALUE. For last tick times 1000 and 1500, the loop returns 1500.
        long maxTime = Long.MIN_VALUE;
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                // getLastTickTime is called twice when a new maximum is found; if the value
                // changes between the two calls, the second reading is the one stored.
                if (maxTime < getLastTickTime(sequenceProviderIndex)) {
                    maxTime = getLastTickTime(sequenceProviderIndex);
                }
            }
        }
        return maxTime;
    }
    
    @Override
    public long getLastTickTime(int sequenceProviderIndex) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            return candlesDataSequenceProvider.getLastTickTime();
        } else {
            // A missing provider reports Long.MIN_VALUE, which never wins the comparison in
            // getLatestTickTimeFromAllSequenceProviders.
            return Long.MIN_VALUE;
        }
    }
    
    @Override
    public void setActiveAllSequenceProviders(boolean active) {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                setActive(sequenceProviderIndex, active);
            }
        }
    }
    
    @Override
    public void setActive(int sequenceProviderIndex, boolean active) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.setActive(active);
        }
    }
    

    /**
     * Is true if there is at least one sequence provider and every sequence provider states they are active
     * @return is active
     */
    @Override
    public boolean isAllSequenceProvidersActive() {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                if (!isActive(sequenceProviderIndex)) {
                    return false;
                }
            }
            // Reached only when no provider reported inactive; the size check makes an empty list
            // count as not active.
            if (dataSequenceProvidersList.size() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    @Override
    public boolean isActive(int sequenceProviderIndex) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            return candlesDataSequenceProvider.isActive();
        }
        return false;
    }
    
    @Override
    public void dispose(int sequenceProviderIndex) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            // Disposal leaves the provider in the list, so its index and those after it stay the
            // same; removal is a separate call.
            candlesDataSequenceProvider.dispose();
        }
    }
    
    @Override
    public void disposeAll() {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                dispose(sequenceProviderIndex);
            }
        }
    }
    
    /**
     * 
     * @param indicatorWrapper
     * @return true if there is at least one sequence provider and every sequence provider contains passed indicator wrapper
     */
    @Override
    public boolean doesAllcontainsIndicator(IndicatorWrapper indicatorWrapper) {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                if (!containsIndicator(sequenceProviderIndex, indicatorWrapper)) {
                    return false;
                }
            }
            // An empty list returns false here, as the method comment requires.
            if (dataSequenceProvidersList.size() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    @Override
    public boolean containsIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            return candlesDataSequenceProvider.containsIndicator(indicatorWrapper);
        }
        return false;
    }

    @Override
    public void addIndicatorToAllSequenceProviders(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                // An exception from one provider ends the loop, leaving earlier providers with the
                // indicator and later ones without it.
                addIndicator(sequenceProviderIndex, indicatorWrapper);
            }
        }
    }

    @Override
    public void addIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.addIndicator(indicatorWrapper);
        }
    }

    @Override
    public void editIndicatorForAllSequenceProviders(IndicatorWrapper indicatorWrapper, boolean doShowUI, boolean newIndicatorWrapperSettings)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                // Every provider receives the same wrapper and flags; an exception stops the loop
                // part-way, as with adding.
                editIndicator(sequenceProviderIndex, indicatorWrapper, doShowUI, newIndicatorWrapperSettings);
            }
        }
    }

    @Override
    public void editIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper, boolean doShowUI, boolean newIndicatorWrapperSettings)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.editIndicator(indicatorWrapper, doShowUI, newIndicatorWrapperSettings);
        }
    }

    @Override
    public void removeIndicatorFromAllSequenceProviders(IndicatorWrapper indicatorWrapper) {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                removeIndicator(sequenceProviderIndex, indicatorWrapper);
            }
        }
    }

    @Override
    public void removeIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.removeIndicator(indicatorWrapper);
        }
    }

    @Override
    public void removeIndicatorsFromAllSequenceProviders(List<IndicatorWrapper> indicatorWrappers) {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                // The same list instance is handed to every provider.
                removeIndicators(sequenceProviderIndex, indicatorWrappers);
            }
        }
    }

    @Override
    public void removeIndicators(int sequenceProviderIndex, List<IndicatorWrapper> indicatorWrappers) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.removeIndicators(indicatorWrappers);
        }
    }

    @Override
    public void removeAllIndicatorsFromAllSequenceProviders() {
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                removeAllIndicators(sequenceProviderIndex);
            }
        }
    }

    @Override
    public void removeAllIndicators(int sequenceProviderIndex) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            candlesDataSequenceProvider.removeAllIndicators();
        }
    }

    /** Indicator settings methods **/
    
    /** Indicator output values related methods **/
    
    @Override
    public long getIndicatorLatestTime(int sequenceProviderIndex, int indicatorOutputId) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            return candlesDataSequenceProvider.getIndicatorLatestTime(indicatorOutputId);
        }
        // -1 marks a missing provider.
        return  -1;
    }
    
    @Override
    public Object getIndicatorLatestValue(int sequenceProviderIndex, int indicatorOutputId, int candleNumBack) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            return candlesDataSequenceProvider.getIndicatorLatestValue(indicatorOutputId, candleNumBack);
        }
        return null;
    }

    /** Indicator output values related methods **/
    
    @Override
    public D getLastKnownData(int sequenceProviderIndex) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            return candlesDataSequenceProvider.getLastKnownData();
        }
        return null;
    }
    
    @Override
    public DSM getDataSequence(SequenceType sequenceType, int leftBoundChartPeriods, int rightBoundChartPeriods) {
        // A fresh combined sequence is built on every call; entries are keyed by each provider's
        // current index, so a later removal makes those keys stale.
        DSM miDataSequence = createNewMiDataSequence();
        synchronized (dataSequenceProvidersList) {
            for (DSP dataSequenceProvider : dataSequenceProvidersList) {
                int sequenceProviderIndex = getProviderIndex(dataSequenceProvider);
                // Switching on a null sequenceType throws NullPointerException before any entry is
                // added.
                switch (sequenceType) {
                case SEQUENCE:
                    miDataSequence.addDataSequence(sequenceProviderIndex, dataSequenceProvider.getDataSequence());
                    break;
                case LAST_REQUESTED_SEQUENCE:
                    miDataSequence.addDataSequence(sequenceProviderIndex, dataSequenceProvider.getLastRequestedDataSequence());
                    break;
                case BUFFERED_DATA_SEQUENCE:
                    // Only this branch uses the two bound arguments; the other types ignore them.
                    miDataSequence.addDataSequence(sequenceProviderIndex, dataSequenceProvider.getBufferedDataSequence(leftBoundChartPeriods, rightBoundChartPeriods));
                    break;
                }
            }
        }
        return miDataSequence;
    }
    
    @Override
    public double getLastTickPrice(int sequenceProviderIndex) {
        DSP candlesDataSequenceProvider = getDataSequenceProvider(sequenceProviderIndex);
        if (candlesDataSequenceProvider != null) {
            return candlesDataSequenceProvider.getLastTickPrice();
        }
        // Double.MIN_VALUE is the smallest positive double, not a negative number, so a missing
        // provider yields a price just above zero.
        return Double.MIN_VALUE;
    }
}
