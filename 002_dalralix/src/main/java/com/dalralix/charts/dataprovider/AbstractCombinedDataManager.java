/*
 * Pairs a buffered timed data provider with an indicator provider built on it, and hands out
 * combined sequences of data and indicator values. Subclasses supply both providers and the
 * combined sequence type through three factory methods. The constructor calls them in order, timed
 * provider first, because the indicator provider is created from it. Data and instrument calls go
 * to the timed provider, indicator and time zone calls go to the indicator provider, and listener
 * and lifecycle calls go to both. getDataSequence pads the timed request with the extra items that
 * indicator formulas need, then fetches indicator values over the range that came back.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.concurrent.IAccessable;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.indicator.provider.IIndicatorDataProvider;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;
import com.dalralix.charts.dataprovider.timed.IBufferedTimedDataProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractCombinedDataManager <T extends ITimedData,
                                         TDS extends IBufferedTimedDataSequence<T>,
                                         CS extends ICombinedDataSequence<T, TDS>,
                                         TDP extends IBufferedTimedDataProvider<T, TDS>,
                                         IDP extends IIndicatorDataProvider & IAccessable<IIndicatorDataProvider>>
        implements ICombinedDataManager<T, TDS, CS> {

    protected final TDP timedDataProvider;
    protected final IDP indicatorDataProvider;

    /**
     * Starts false, so the providers are started only through setActive(true).
     */
    protected AtomicBoolean active = new AtomicBoolean(false);

    public AbstractCombinedDataManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize,
            long pivotTime, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        
        // This runs before any subclass constructor body, so factory implementations cannot rely
        // on subclass fields being initialized. A pivot of 0 or Long.MAX_VALUE, or anything
        // outside that open range, is passed on as null.
        this.timedDataProvider = createBufferedTimedDataProvider(dataDescriptor, maxSequenceSize,
                pivotTime > 0 && pivotTime < Long.MAX_VALUE ? pivotTime : null, feedDataProvider, cacheChangeTracker);
    
        // Created second because it takes the timed provider as its source.
        this.indicatorDataProvider = createIndicatorDataProvider(feedDataProvider, timedDataProvider, cacheChangeTracker);
    }

    /**
     * pivotTime is null when the caller's value was not in the usable range.
     */
    protected abstract TDP createBufferedTimedDataProvider(
            TimedDataDescriptor dataDescriptor, int maxSequenceSize, Long pivotTime,
            IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker);

    protected abstract IDP createIndicatorDataProvider(IFeedDataProvider feedDataProvider,
            TDP timedDataProvider, ICacheChangeTracker cacheChangeTracker);

    /**
     * indicatorDataSequence is null when no indicator data was requested.
     */
    protected abstract CS createDataSequence(TDS timedDataSequence,
            IIndicatorDataSequence indicatorDataSequence);
    
    @Override
    public void clear() {
        timedDataProvider.clear();
    }

    @Override
    public void reloadDataFrom(long from) {
        timedDataProvider.reloadDataFrom(from);
    }

    @Override
    public void changeDataDescriptor(TimedDataDescriptor dataDescriptor) {
        timedDataProvider.changeDataDescriptor(dataDescriptor);
        final Period newPeriod = dataDescriptor.getPeriod();
        // The time zone is synced only for periods that can carry a non-zero offset, and only when
        // it differs from the indicator provider's current zone. It is set before
        // dataDescriptorChanged() is called.
        if (newPeriod != null) {
            if (com.dalralix.api.Period.canHaveNonZeroOffset(newPeriod)) {
                if (!getTimeZone().equals(newPeriod.getJFTimeZone())) {
                    updateTimeZone(newPeriod.getJFTimeZone());
                }
            }
        }
        indicatorDataProvider.dataDescriptorChanged();
    }

    @Override
    public TimedDataDescriptor getDataDescriptor() {
        return timedDataProvider.getDataDescriptor();
    }

    @Override
    public void changeInstrument(Instrument instrument) {
        timedDataProvider.changeInstrument(instrument);
        // Indicators are told of the change only after the timed provider has switched instrument.
        indicatorDataProvider.dataDescriptorChanged();
    }

    @Override
    public Instrument getInstrument() {
        return timedDataProvider.getInstrument();
    }

    @Override
    public CS getDataSequence(int numberOfBefore, long start, int numberOfAfter,
                              boolean extraDataNeeded) {

        TDS timedDataSequence = null;
        IIndicatorDataSequence indicatorDataSequence = null;
        
        // Padding for indicators: the formula shifts widen each side, and the formula step is
        // added to both sides.
        if (extraDataNeeded) {
            int extraBefore = indicatorDataProvider.getFormulaMaxShift();
            // The absolute value is used, so a min shift of -5 asks for 5 extra items after.
            int extraAfter = Math.abs(indicatorDataProvider.getFormulaMinShift());
            int additionalStepBefore = indicatorDataProvider.getFormulaMaxStep();
            int additionalStepAfter = additionalStepBefore;
            boolean extraAfterNeeded = indicatorDataProvider.isContainsSparseIndicators();
            
            // If the padded total exceeds the provider's capacity, all padding is dropped.
            // Example: 100 before, 0 after, max shift 10, min shift -5 and step 3 total 121. With
            // 50 max datas and a multiplier of 2 the cap is 100, so the request becomes 100 before
            // with no extras. Under a larger cap it would add 13 extra before and 8 after.
            if (numberOfBefore + numberOfAfter + extraBefore
                    + additionalStepBefore + extraAfter
                    + additionalStepAfter > timedDataProvider.getMaxNumberOfDatas()
                    * timedDataProvider.getBufferSizeMultiplier()) {
                additionalStepBefore = 0;
                additionalStepAfter = 0;
                extraAfter = 0;
                extraBefore = 0;
            }
            
            // Extras are passed separately from the requested counts. extraAfterNeeded is true
            // when any sparse indicator is present.
            timedDataSequence = timedDataProvider.getDataSequence(
                    extraBefore + additionalStepBefore, numberOfBefore,
                    start, numberOfAfter, extraAfter + additionalStepAfter,
                    extraAfterNeeded);

            // Built from the returned timed sequence, so the indicator values use the same bounds,
            // indices and data as what was loaded.
            indicatorDataSequence = createIndicatorDataSequence(numberOfBefore, start, numberOfAfter, timedDataSequence);
        } else {
            // Without extra data no indicator sequence is built, and the combined sequence
            // receives null for it.
            timedDataSequence = timedDataProvider.getDataSequence(0,
                    numberOfBefore, start, numberOfAfter, 0, false);
        }
        
        CS result = createDataSequence(timedDataSequence, indicatorDataSequence);
        
        return result;
    }

    protected IIndicatorDataSequence createIndicatorDataSequence(int numberOfBefore, long start,
            int numberOfAfter, TDS timedDataSequence) {

        // Passing !isEmpty() marks an empty timed sequence as having no data to compute on.
        return indicatorDataProvider.getDataSequence(numberOfBefore,
                numberOfAfter, start, timedDataSequence.getFrom(),
                timedDataSequence.getTo(),
                timedDataSequence.getDataLocationFromIndex(),
                timedDataSequence.getDataLocationToIndex(),
                timedDataSequence.getExtraBefore(),
                timedDataSequence.getExtraAfter(),
                !timedDataSequence.isEmpty(),
                timedDataSequence.getData());
    }

    @Override
    public CS getBufferedDataSequence(int numberOfBefore, long from,
                                                        int numberOfAfter) {
        // Buffered sequences carry no indicator values.
        TDS timedDataSequence = timedDataProvider.getBufferedDataSequence(numberOfBefore, from, numberOfAfter);
        CS result = createDataSequence(timedDataSequence, null);
        return result;
    }

    @Override
    public T getInProgressData() {
        return timedDataProvider.getInProgressData();
    }

    @Override
    public Long getFirstDataTime() {
        return timedDataProvider.getFirstDataTime();
    }

    @Override
    public Long getFirstDataTime(Period period) {
        return timedDataProvider.getFirstDataTime(period);
    }

    @Override
    public Long getLastDataTime() {
        return timedDataProvider.getLastDataTime();
    }

    @Override
    public void addDataChangeListener(IChartDataChangeListener dataChangeListener) {
        // The listener is registered on both providers so it hears both data and indicator
        // changes; removal mirrors this.
        this.timedDataProvider.addDataChangeListener(dataChangeListener);
        this.indicatorDataProvider.addDataChangeListener(dataChangeListener);
    }

    @Override
    public void removeDataChangeListener(IChartDataChangeListener dataChangeListener) {
        this.timedDataProvider.removeDataChangeListener(dataChangeListener);
        this.indicatorDataProvider.removeDataChangeListener(dataChangeListener);
    }

    @Override
    public void addDataChangeListener(IChartDataChangeListener dataChangeListener, int subPaneId) {
        // Sub-pane listeners are registered only on the indicator provider.
        this.indicatorDataProvider.addDataChangeListener(dataChangeListener, subPaneId);
    }

    @Override
    public void removeDataChangeListeners(int subPaneId) {
        this.indicatorDataProvider.removeDataChangeListeners(subPaneId);
    }

    @Override
    public Long getLatestDataTime(int indicatorId) {
        return indicatorDataProvider.getLatestDataTime(indicatorId);
    }

    @Override
    public Object getLatestValue(int indicatorId, int outputIdx) {
        return indicatorDataProvider.getLatestValue(indicatorId, outputIdx);
    }

    @Override
    public boolean containsIndicator(int indicatorHashCode) {
        return indicatorDataProvider.containsIndicator(indicatorHashCode);
    }

    @Override
    public void addIndicator(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        indicatorDataProvider.addIndicator(indicatorWrapper);
    }

    @Override
    public void editIndicator(int indicatorId, boolean inputContextChanged, boolean feedDataProviderUpdater) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        indicatorDataProvider.editIndicator(indicatorId, inputContextChanged, feedDataProviderUpdater);
    }

    @Override
    public void removeIndicator(int indicatorHashCode) {
        indicatorDataProvider.removeIndicator(indicatorHashCode);
    }

    @Override
    public void removeIndicators(int[] indicatorIds) {
        indicatorDataProvider.removeIndicators(indicatorIds);
    }

    @Override
    public void removeAllIndicators() {
        indicatorDataProvider.removeAllIndicators();
    }

    @Override
    public void resetIndicators(List<IndicatorWrapper> indicatorWrappers) {
        indicatorDataProvider.resetIndicators(indicatorWrappers);
    }

    @Override
    public int[] getIndicatorIds() {
        return indicatorDataProvider.getIndicatorIds();
    }

    @Override
    public void setActive(boolean active) {
        // A call with the current state does nothing, so providers are never started or stopped
        // twice in a row.
        if (this.active.get() == active) {
            return;
        }
        // The flag is updated before the providers are stopped or started.
        if (this.active.get()) {
            this.active.set(active);
            timedDataProvider.stop();
            indicatorDataProvider.stop();
        } else {
            this.active.set(active);
            timedDataProvider.start();
            indicatorDataProvider.start();
        }
    }

    @Override
    public boolean isActive() {
        return active.get();
    }

    @Override
    public void changeMaxSequenceSize(int maxSequenceSize) {
        // Only the timed provider's buffer size changes here; the indicator provider is not told.
        this.timedDataProvider.changeMaxBufferSize(maxSequenceSize);
    }

    @Override
    public JFTimeZone getTimeZone() {
        // The time zone is held by the indicator provider, and changeDataDescriptor() compares
        // against it.
        return indicatorDataProvider.getTimeZone();
    }

    @Override
    public void updateTimeZone(JFTimeZone timeZone) {
        this.indicatorDataProvider.setTimeZone(timeZone);
    }

}
