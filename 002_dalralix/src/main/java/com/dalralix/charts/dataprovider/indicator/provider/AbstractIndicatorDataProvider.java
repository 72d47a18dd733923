/*
 * Keeps a set of indicator formulas, keyed by id, on top of a parent buffered timed-data provider.
 * It recalculates their outputs on one background worker whenever parent data, the indicator's
 * history, orders or a formula's own child input providers report a change, and serves windows of
 * those outputs lined up with the parent's bars. Adding, editing and removing formulas happens
 * under a fair read/write lock and an access from the provider's access manager, and each change
 * recomputes shift, step and lookback metadata and may grow the parent buffer before a calculation
 * is queued. start() must run first, since it creates both calculators and the worker. Subclasses
 * supply the calculator and the actual calculation, and report completion through a two-count
 * latch.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.impl.History;
import com.dalralix.api.impl.TimedData;
import com.dalralix.api.indicators.IFormulaTimeData;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.dataprovider.concurrent.AccessManager;
import com.dalralix.charts.dataprovider.concurrent.IAccess;
import com.dalralix.charts.dataprovider.concurrent.IAccessManager;
import com.dalralix.charts.dataprovider.concurrent.IAccessable;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.indicator.calculator.AbstractIndicatorCalculator;
import com.dalralix.charts.dataprovider.listener.IIndicatorDataChangeListener;
import com.dalralix.charts.dataprovider.listener.ITimedDataChangeListener;
import com.dalralix.charts.dataprovider.timed.BufferedCandlesProvider;
import com.dalralix.charts.dataprovider.timed.BufferedTicksProvider;
import com.dalralix.charts.dataprovider.timed.IBufferedTimedDataProvider;
import com.dalralix.charts.math.dataprovider.OrdersDataChangeListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the timed data item, TDS the parent's buffered sequence of it, TDP the parent provider and
 * C the calculator type that subclasses create twice per start.
 */
public abstract class AbstractIndicatorDataProvider<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>, TDP extends IBufferedTimedDataProvider<T, TDS>, C extends AbstractIndicatorCalculator>
                                                    implements IIndicatorDataProvider, ITimedDataChangeListener, IAccessable<IIndicatorDataProvider> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractIndicatorDataProvider.class);

    /**
     * Ratio ceiling for setFormulaMetadata: when a formula's period divided by the parent period
     * exceeds it, output shifts and steps are left unscaled. For example, a one-hour formula over
     * a one-second parent gives 3600, so no scaling happens.
     */
    private static final int MAX_CUSTOM_PERIOD_KOEF = 1000;

    /**
     * Formula id to its data. It is a plain HashMap, so reads and writes in this class go through
     * formulaLock; private helpers such as doRemoveIndicator and the dependency checks expect the
     * caller to already hold it.
     */
    private Map<Integer, IndicatorData> formulas = new HashMap<>();
    /**
     * Fair and reentrant: removeAllIndicators takes the write lock and then calls
     * removeIndicators, which takes it again, and a write-lock holder also calls the read-locked
     * getters through adjustBuffer.
     */
    private ReadWriteLock formulaLock = new ReentrantReadWriteLock(true);

    /**
     * Receives indicator lifecycle and recalculation events; the copy-on-write list lets the fire
     * methods iterate a snapshot while listeners are added or removed.
     */
    private List<IIndicatorDataChangeListener> dataChangeListeners = new CopyOnWriteArrayList<>();
    /**
     * Sub-panel id to the listeners that get loading and progress events forwarded from the child
     * input providers of formulas shown in that sub panel.
     */
    private Map<Integer, List<ITimedDataChangeListener>> subPanelDataChangeListeners = new ConcurrentHashMap<>();
    /**
     * Formula id to a map of input index to the listener registered on that input's child
     * provider.
     */
    private Map<Integer, Map<Integer, ITimedDataChangeListener>> childDataProviderListeners = new ConcurrentHashMap<>();
    /**
     * The next three maps hold, per formula id, the listeners added to that indicator's History in
     * addIndicator, so doRemoveIndicator can unregister exactly those instances.
     */
    private Map<Integer, ITimedDataChangeListener> historyDataChangeListeners = new ConcurrentHashMap<>();
    private Map<Integer, OrdersDataChangeListener> ordersDataChangeListeners = new ConcurrentHashMap<>();
    private Map<Integer, IIndicatorDataChangeListener> indicatorDataChangeListeners = new ConcurrentHashMap<>();

    /**
     * Mutating and calculating methods hold an access from this manager inside try-with-resources,
     * so it is released even when they throw or return early.
     */
    private IAccessManager<IIndicatorDataProvider> providerAccessManager = new AccessManager<>(this);

    private JFTimeZone timeZone = JFTimeZone.UTC;

    /**
     * Single-thread executor created in start and shut down in stop. While it is null or shut
     * down, scheduleCalculate drops work and scheduleTask runs tasks on a fresh thread instead.
     */
    private ThreadPoolExecutor calculationThread;

    /**
     * Both calculators exist only between start and stop; setActive dereferences them, so calling
     * it outside that span fails.
     */
    protected C indicatorCalculator;
    protected C recAllIndicatorCalculator;

    @Override
    public IAccessManager<IIndicatorDataProvider> getAccessManager() {
        return providerAccessManager;
    }

    /**
     * Starts true; while set, createAndStartInputProvider returns null, so no child input
     * providers are built before start or after stop.
     */
    private volatile boolean stopped = true;
    /**
     * When false, calculate returns at once without firing any change event.
     */
    private volatile boolean active;

    /**
     * The six metadata fields below are reset and recomputed together by setFormulaMetadata under
     * the write lock and read through read-locked getters.
     */
    private volatile int formulaMinShift;
    private volatile int formulaMaxShift;
    private volatile int formulaMaxStep = 1;
    private int formulaMaxLookback;
    private int formulaMaxLookforward;
    private volatile boolean containsSparseIndicators;

    protected TDP timedDataProvider;

    private ChildDataProviderFactory providerFactory;

    /**
     * Registers this instance on the parent provider, so parent data changes arrive in dataChanged
     * and buffer changes in maxBufferSizeChanged. The factory captures the parent's current max
     * number of datas as the default child buffer size.
     */
    public AbstractIndicatorDataProvider(TDP timedDataProvider, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        this.timedDataProvider = timedDataProvider;
        timedDataProvider.addDataChangeListener(this);
        providerFactory = new ChildDataProviderFactory(feedDataProvider, cacheChangeTracker, timedDataProvider.getMaxNumberOfDatas(), timedDataProvider);
    }

    /**
     * Called twice in start, once for plain formulas and once for recalculate-all formulas.
     */
    protected abstract C createIndicatorCalculator();

    @Override
    public boolean containsIndicator(int id) {
        boolean contains = false;
        try {
            formulaLock.readLock().lock();
            contains = formulas.containsKey(id);
        } finally {
            formulaLock.readLock().unlock();
        }
        return contains;
    }
    private boolean isDataTypeConsistent(IIndicator indicator, DataType dataType) {
        boolean consistent = indicator.getIndicatorInfo().isDataTypeSupported(dataType);
        return consistent;
    }

    /**
     * Returns false without storing anything if the indicator does not support the parent's data
     * type, after logging and posting a warning. A duplicate id throws IllegalArgumentException.
     * Otherwise the formula is stored, wired to its history and, unless disabled, triggers a
     * metadata refresh, a buffer adjustment and a recalculation of every formula.
     */
    @Override
    public boolean addIndicator(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException {
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            TimedDataDescriptor parentDataDescriptor = timedDataProvider.getDataDescriptor();
            if(!isDataTypeConsistent(indicatorWrapper.getIndicator(), parentDataDescriptor.getDataType())) {
                String msg = "Cannot enable indicator " + indicatorWrapper.getName() + ": indicator does not support data type " + parentDataDescriptor.getDataType();
                LOGGER.warn(msg);
                NotificationUtilsProvider.getNotificationUtils().postWarningMessage(msg);
                return false;
            }
            // Output capacity of the new formula in data units; for example, 1000 datas with a
            // buffer multiplier of 3 gives 3000.
            int maxDataUnitCount = timedDataProvider.getMaxNumberOfDatas() * timedDataProvider.getBufferSizeMultiplier();
            try {
                formulaLock.writeLock().lock();

                if(formulas.containsKey(indicatorWrapper.getId())) {
                    throw new IllegalArgumentException("Could not add the formula - formula with id [" + indicatorWrapper.getId() + "] already added to this Data Provider");
                }
                // The wrapper's editable parameters are synchronized before IndicatorData is built
                // from it.
                indicatorWrapper.synchronizeIndicatorEditableParameters();
                IndicatorData formulaData = new IndicatorData(indicatorWrapper, getTimeZone(), maxDataUnitCount);

                // prepare new formula
                if(formulaData.isHasComplexInputs()) {
                    // Only formulas with complex inputs can be disabled. Child providers are built
                    // only for enabled ones, one per input that the parent cannot serve.
                    updateFormulaStatus(formulaData, parentDataDescriptor);
                    if(!formulaData.isDisabledIndicator()) {
                        createProvidersForComplexInputs(formulaData);
                    }
                }
                // A disabled formula is still stored, so it can be edited or removed later, but it
                // gets no history listeners, no metadata or buffer update and no calculation; its
                // added event fires while the write lock is still held.
                formulas.put(indicatorWrapper.getId(), formulaData);
                if(formulaData.isDisabledIndicator()) {
                    fireIndicatorAdded(indicatorWrapper.getId());
                    return true;
                }

                // Each listener recalculates only this formula: history on loading finished,
                // orders on loading finished, and indicator data on calculation finished.
                ITimedDataChangeListener dataChangeListener = createHistoryDataChangeListener(formulaData);
                OrdersDataChangeListener ordersDataChangeListener = createOrdersDataChangeListener(formulaData);
                IIndicatorDataChangeListener indicatorDataChangeListener = createIndicatorDataChangeListener(formulaData);
                historyDataChangeListeners.put(indicatorWrapper.getId(), dataChangeListener);
                ordersDataChangeListeners.put(indicatorWrapper.getId(), ordersDataChangeListener);
                indicatorDataChangeListeners.put(indicatorWrapper.getId(), indicatorDataChangeListener);
                // The indicator context's history must be the History implementation, otherwise
                // this cast throws ClassCastException.
                History history = (History) indicatorWrapper.getIndicatorHolder().getIndicatorContext().getHistory();
                history.addDataChangeListener(dataChangeListener);
                history.addOrdersDataChangeListener(ordersDataChangeListener);
                history.addIndicatorDataChangeListener(indicatorDataChangeListener);

                // The metadata must be computed before adjustBuffer, which reads the new lookback
                // and lookforward through the getters. Every formula is then queued, and the task
                // copies formulas.values() while the lock is still held.
                setFormulaMetadata();
                adjustBuffer();
                scheduleCalculate(formulas.values(), getDataDescriptor(), false);
            } finally {
                formulaLock.writeLock().unlock();
            }
            // Listeners are notified after the write lock is released.
            fireIndicatorAdded(indicatorWrapper.getId());
        }
        return true;
    }

    private TimedDataDescriptor getDataDescriptor() {
        return timedDataProvider.getDataDescriptor();
    }

    @Override
    public boolean editIndicator(int id, boolean inputContextChanged, boolean synchronizeWrapper) throws IllegalArgumentException {
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            try {
                formulaLock.writeLock().lock();
                if(!formulas.containsKey(id)) {
                    throw new IllegalArgumentException("Could not edit the formula - formula with id ["
                            + id + "] does not exist");
                }

                IndicatorData formulaData = formulas.get(id);
                if(inputContextChanged) {
                    editIndicator(id, formulaData, synchronizeWrapper);
                } else {
                    if(formulaData.isDisabledIndicator()) {
                        return true;
                    }

                    setFormulaMetadata();
                    fireIndicatorChanged(id);
                }

            } finally {
                formulaLock.writeLock().unlock();
            }
        }
        return true;
    }

    private void editIndicator(int id, IndicatorData formulaData, boolean synchronizeWrapper) {
        // Queued on the worker when it exists, so it runs after calculations already queued.
        // Outputs are cleared and inputs rebuilt before the lock is taken again to refresh
        // metadata, resize the buffer and queue a recalculation of all formulas.
        scheduleTask(new Runnable() {
            @Override
            public void run() {
                formulaData.resetOutput();
                updateFormulaInputs(formulaData);
                if(synchronizeWrapper) {
                    formulaData.getIndicatorWrapper().synchronizeOutputWithIndicator();
                }
                try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
                    try {
                        formulaLock.writeLock().lock();
                        setFormulaMetadata();
                        adjustBuffer();
                        scheduleCalculate(formulas.values(), getDataDescriptor(), false);
                        fireIndicatorChanged(id);
                    } finally {
                        formulaLock.writeLock().unlock();
                    }
                }
            }
        });
    }

    @Override
    public boolean removeIndicator(int id) throws IllegalArgumentException {
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            try {
                formulaLock.writeLock().lock();
                doRemoveIndicator(id);
                adjustBuffer();
                setFormulaMetadata();
                fireIndicatorRemoved(id);
            } finally {
                formulaLock.writeLock().unlock();
            }
        }
        return true;
    }

    @Override
    public Integer[] removeIndicators(int[] ids) {
        List<Integer> result = new ArrayList<Integer>();
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            try {
                formulaLock.writeLock().lock();
                for (int id : ids) {
                    try {
                        doRemoveIndicator(id);
                        result.add(id);
                    } catch (IllegalArgumentException e) {
                        LOGGER.error(e.getMessage(), e);
                    }
                }
                setFormulaMetadata();
                adjustBuffer();
                fireIndicatorsRemoved(ids);
            } finally {
                formulaLock.writeLock().unlock();
            }
        }
        return result.toArray(new Integer[result.size()]);
    }

    @Override
    public Integer[] removeAllIndicators() {
        Integer[] removed;
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            try {
                formulaLock.writeLock().lock();
                // The id snapshot and the removal happen under one write-lock hold, so no formula
                // can be added in between.
                int[] ids = getIndicatorIds();
                removed = removeIndicators(ids);
            } finally {
                formulaLock.writeLock().unlock();
            }
        }
        return removed;
    }

    /**
     * Caller must hold the write lock. The history listeners are null-checked because disabled
     * formulas never got them. Child providers are disposed asynchronously while holding the
     * indicator's monitor, the same monitor that updateFormulaInputs holds, so a disposal and an
     * input rebuild for one indicator never interleave.
     */
    private IndicatorData doRemoveIndicator(final int id) {
        if(!formulas.containsKey(id)) {
            throw new IllegalArgumentException("Could not remove the formula - formula with id ["
                    + id + "] does not exist");
        }
        final IndicatorData formulaData = formulas.remove(id);
        final IIndicator indicator = formulaData.getIndicatorWrapper().getIndicator();

        ITimedDataChangeListener dataChangeListener = historyDataChangeListeners.remove(id);
        OrdersDataChangeListener ordersDataChangeListener = ordersDataChangeListeners.remove(id);
        IIndicatorDataChangeListener indicatorDataChangeListener = indicatorDataChangeListeners.remove(id);
        History history = (History) formulaData.getIndicatorWrapper().getIndicatorHolder().getIndicatorContext().getHistory();
        if(dataChangeListener != null) {
            history.removeDataChangeListener(dataChangeListener);
        }
        if(ordersDataChangeListener != null) {
            history.removeOrdersDataChangeListener(ordersDataChangeListener);
        }
        if(indicatorDataChangeListener != null) {
            history.removeIndicatorDataChangeListener(indicatorDataChangeListener);
        }
        scheduleTask(new Runnable() {
            @Override
            public void run() {
                synchronized (indicator) {
                    disposeOfChildInputProviders(formulaData, id);
                }
            }
        });
        return formulaData;
    }

    @Override
    public void resetIndicators(List<IndicatorWrapper> indicators) {
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            try {
                formulaLock.writeLock().lock();
                removeAllIndicators();
                for(IndicatorWrapper indicatorWrapper : indicators) {
                    try {
                        addIndicator(indicatorWrapper);
                    } catch(Exception ex) {
                        LOGGER.warn("Error while adding indicator ["+indicatorWrapper.getName()+"] to data provider : "+ex.getMessage());
                        throw new IllegalStateException(ex);
                    }
                }
            } finally {
                formulaLock.writeLock().unlock();
            }
        }
    }

    /**
     * Clears the disabled flag, then disables the formula only when the parent aggregates by time
     * period and some input has a shorter period than the parent. For example, a one-hour parent
     * with a five-minute input disables it. Formulas without complex inputs, or with a parent that
     * has no period, stay enabled.
     */
    private void updateFormulaStatus(IndicatorData formula, TimedDataDescriptor parentDataDescriptor) {
        formula.setDisabledIndicator(false);
        if(!formula.isHasComplexInputs()) {
            return;
        }
        IIndicator indicator = formula.getIndicatorWrapper().getIndicator();
        DataType parentProviderDataType = parentDataDescriptor.getDataType();
        Period parentProviderPeriod = parentDataDescriptor.getPeriod();
        if(parentProviderPeriod == null) {
            return;
        }
        int i = 0;
        for(; i < formula.getNumInputs(); i++) {
            Period inputPeriod = indicator.getInputParameterInfo(i).getPeriod();
            if(inputPeriod != null && parentProviderDataType == DataType.TIME_PERIOD_AGGREGATION) {
                if(parentProviderPeriod.getInterval() > inputPeriod.getInterval()) {
                    LOGGER.debug("Disabling indicator " + formula.getIndicatorWrapper().getName());
                    formula.setDisabledIndicator(true);
                    break;
                }
            }
        }
    }

    /**
     * True when the parent can serve this input directly, so it needs no child provider. Period,
     * instrument and offer side fall back to the wrapper's values, while the filter comes only
     * from the input. A null value matches anything, and non-null values are compared by
     * reference.
     */
    private boolean inputSettingsMatchProviderSettings(IndicatorWrapper indicatorWrapper, InputParameterInfo inputParameterInfo, TimedDataDescriptor dataProviderDescriptor) {
        Period inputPeriod = inputParameterInfo.getPeriod() != null ? inputParameterInfo.getPeriod() : indicatorWrapper.getPeriod();
        if(inputPeriod != null) {
            // A set period matches only a time-period-aggregation parent with the same base
            // period; the daily filter part is stripped here and checked on its own just below.
            if(dataProviderDescriptor.getDataType() != DataType.TIME_PERIOD_AGGREGATION || Period.noDailyFilterPeriod(inputPeriod) != dataProviderDescriptor.getPeriod()) {
                return false;
            }
            Period inputDailyFilterPeriod = Period.dailyFilterPeriod(inputPeriod);
            if(inputDailyFilterPeriod != null && inputDailyFilterPeriod != dataProviderDescriptor.getDailyFilterPeriod()) {
                return false;
            }
        }
        Instrument inputInstrument = inputParameterInfo.getInstrument() != null ? inputParameterInfo.getInstrument() : indicatorWrapper.getInstrument();
        if(inputInstrument != null && inputInstrument != dataProviderDescriptor.getInstrument()) {
            return false;
        }
        OfferSide inputOfferSide = inputParameterInfo.getOfferSide() != null ? inputParameterInfo.getOfferSide() : indicatorWrapper.getOfferSide();
        if(inputOfferSide != null && inputOfferSide != dataProviderDescriptor.getOfferSide()) {
            return false;
        }
        Filter inputFilter = inputParameterInfo.getFilter();
        if(inputFilter != null && inputFilter != dataProviderDescriptor.getFilter()) {
            return false;
        }
        return true;
    }

    /**
     * Builds a partial descriptor from the formula's per-input arrays, with each field null when
     * its array is absent. The period is split into its base period and daily filter period. The
     * remaining fields are left null for adjustToParentDataDescriptor to fill from the parent.
     */
    private TimedDataDescriptor extractInputDescriptor(final IndicatorData formulaData, int inputIndex) {
        Instrument formulaInstrument = (formulaData.getInputInstruments() == null) ? null :
                formulaData.getInputInstruments()[inputIndex];
        OfferSide formulaOfferside = (formulaData.getInputOfferSides() == null) ? null :
                formulaData.getInputOfferSides()[inputIndex];
        Period formulaPeriod = (formulaData.getInputPeriods() == null) ? null :
                Period.noDailyFilterPeriod(formulaData.getInputPeriods()[inputIndex]);
        Period formulaDailyFilterPeriod = (formulaData.getInputPeriods() == null) ? null :
                Period.dailyFilterPeriod(formulaData.getInputPeriods()[inputIndex]);
        Filter formulaFilter = (formulaData.getInputFilters() == null) ? null :
                formulaData.getInputFilters()[inputIndex];

        TimedDataDescriptor desc = new TimedDataDescriptor(null, formulaInstrument, formulaPeriod, formulaDailyFilterPeriod,
                formulaOfferside, null, null, null, formulaFilter, null, null, null, null, null, null);
        return desc;
    }

    /**
     * Forwards loading and progress events of a child provider to the listeners of the formula's
     * sub panel, reading the sub panel id at event time, and recalculates only this formula when
     * loading finishes or data changes.
     */
    private ITimedDataChangeListener createChildInputProviderListener(final IndicatorData formula) {
        ITimedDataChangeListener childInputProviderListener = new ITimedDataChangeListener() {
            @Override
            public void loadingStarted(Object initiator, TimedDataDescriptor dataDescriptor) {
                int subPanelId = formula.getIndicatorWrapper().getSubPanelId();
                for(ITimedDataChangeListener listener : getDataChangeListeners(subPanelId)) {
                    listener.loadingStarted(initiator, dataDescriptor);
                }
            }
            @Override
            public void loadingFinished(Object initiator, TimedDataDescriptor dataDescriptor) {
                int subPanelId = formula.getIndicatorWrapper().getSubPanelId();
                for(ITimedDataChangeListener listener : getDataChangeListeners(subPanelId)) {
                    listener.loadingFinished(initiator, dataDescriptor);
                }
                // The forward happens first, then the recalculation of this formula on the
                // parent's current descriptor.
                scheduleCalculate(Collections.singleton(formula), getDataDescriptor(), false);
            }
            @Override
            public void percentUpdated(Object initiator, BigDecimal percent, TargetProcessEnum targetProcess) {
                int subPanelId = formula.getIndicatorWrapper().getSubPanelId();
                for(ITimedDataChangeListener listener : getDataChangeListeners(subPanelId)) {
                    listener.percentUpdated(initiator, percent, targetProcess);
                }
            }

            @Override
            public void dataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {
                // Only the in-progress bar is recalculated when an unfinished bar came with the
                // change. For example, inProgressData non-null with completed false gives true,
                // and a completed bar gives a full calculation.
                scheduleCalculate(Collections.singleton(formula), getDataDescriptor(), inProgressData != null && !inProgressDataCompleted);
            }
            @Override
            public void veryFrequentDataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {
                scheduleCalculate(Collections.singleton(formula), getDataDescriptor(), inProgressData != null && !inProgressDataCompleted);
            }
            @Override
            public void lastKnownDataChanged(ITimedData data, TimedDataDescriptor dataDescriptor, boolean inProgressDataCompleted) {}
            @Override
            public void maxBufferSizeChanged(int size) {}
        };
        return childInputProviderListener;
    }

    /**
     * Only loadingFinished reacts; it recalculates this formula once its history has loaded.
     */
    private ITimedDataChangeListener createHistoryDataChangeListener(final IndicatorData formula) {
        ITimedDataChangeListener dataChangeListener = new ITimedDataChangeListener() {
            @Override
            public void loadingStarted(Object initiator, TimedDataDescriptor dataDescriptor) {}
            @Override
            public void loadingFinished(Object initiator, TimedDataDescriptor dataDescriptor) {
                scheduleCalculate(Collections.singleton(formula), getDataDescriptor(), false);
            }
            @Override
            public void percentUpdated(Object initiator, BigDecimal percent, TargetProcessEnum targetProcess) {}
            @Override
            public void dataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {}
            @Override
            public void veryFrequentDataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {}
            @Override
            public void lastKnownDataChanged(ITimedData data, TimedDataDescriptor dataDescriptor, boolean inProgressDataCompleted) {}
            @Override
            public void maxBufferSizeChanged(int size) {}
        };
        return dataChangeListener;
    }

    /**
     * Only loadingFinished reacts, recalculating this formula once orders for the instrument have
     * loaded.
     */
    private OrdersDataChangeListener createOrdersDataChangeListener(final IndicatorData formula) {
        OrdersDataChangeListener ordersDataChangeListener = new OrdersDataChangeListener() {
            @Override
            public void dataChanged(Instrument instrument, long from, long to) {}
            @Override
            public void loadingStarted(Instrument instrument) {}
            @Override
            public void loadingFinished(Instrument instrument) {
                scheduleCalculate(Collections.singleton(formula), getDataDescriptor(), false);
            }
        };
        return ordersDataChangeListener;
    }

    /**
     * Only calculationFinished reacts, recalculating this formula.
     */
    private IIndicatorDataChangeListener createIndicatorDataChangeListener(final IndicatorData formula) {
        IIndicatorDataChangeListener indicatorDataChangeListener = new IIndicatorDataChangeListener() {
            @Override
            public void indicatorAdded(int id) {}
            @Override
            public void indicatorChanged(int id) {}
            @Override
            public void indicatorRemoved(int id) {}
            @Override
            public void indicatorsRemoved(int[] ids) {}
            @Override
            public void calculationStarted() {}
            @Override
            public void calculationFinished() {
                scheduleCalculate(Collections.singleton(formula), getDataDescriptor(), false);
            }
        };
        return indicatorDataChangeListener;
    }

    /**
     * Creates a child provider for each input that inputSettingsMatchProviderSettings rejects;
     * inputs the parent can serve are skipped. Nothing is created while the provider is stopped.
     */
    private void createProvidersForComplexInputs(IndicatorData formulaData) {
        IndicatorWrapper indicatorWrapper = formulaData.getIndicatorWrapper();
        IIndicator indicator = indicatorWrapper.getIndicator();
        TimedDataDescriptor dataProviderDescriptor = timedDataProvider.getDataDescriptor();

        InputParameterInfo inputParameterInfo;
        for(int i = 0; i < formulaData.getNumInputs(); i++) {
            inputParameterInfo = indicator.getInputParameterInfo(i);
            if(inputSettingsMatchProviderSettings(indicatorWrapper, inputParameterInfo, dataProviderDescriptor)) {
                continue;
            }
            createAndStartInputProvider(formulaData, i);
        }
    }

    /**
     * Builds the descriptor, lets the factory complete it and create the provider, registers this
     * formula's forwarding listener, records the listener per input index, stores the provider in
     * the formula's input array and starts it. The formula's input provider array must already
     * exist and cover inputIndex.
     */
    private IBufferedTimedDataProvider<?, ?> createAndStartInputProvider(IndicatorData formulaData, int inputIndex) {
        if(stopped) {
            return null;
        }
        TimedDataDescriptor inputDataDescriptor = extractInputDescriptor(formulaData, inputIndex);
        IBufferedTimedDataProvider<?, ?> inputDataProvider =
                providerFactory.createChildDataProvider(inputDataDescriptor, formulaData, inputIndex);
        ITimedDataChangeListener providerListener = createChildInputProviderListener(formulaData);
        inputDataProvider.addDataChangeListener(providerListener);

        // The inner map is a plain HashMap, created on first use and put back into the concurrent
        // outer map.
        Map<Integer, ITimedDataChangeListener> formulaInputIndexToListener = childDataProviderListeners.get(formulaData.getId());
        if(formulaInputIndexToListener == null) {
            formulaInputIndexToListener = new HashMap<Integer, ITimedDataChangeListener>();
        }
        formulaInputIndexToListener.put(inputIndex, providerListener);
        childDataProviderListeners.put(formulaData.getId(), formulaInputIndexToListener);

        formulaData.getInputDataProviders()[inputIndex] = inputDataProvider;
        inputDataProvider.start();

        return inputDataProvider;
    }

    /**
     * Rebuilds a formula's inputs after an edit or a descriptor change, holding the indicator's
     * monitor. If the formula has no complex inputs or is now disabled, all child providers are
     * dropped. Otherwise each input is served by the parent, by its existing child provider
     * retargeted to the new descriptor, or by a new provider when the tick or non-tick kind
     * changed.
     */
    private void updateFormulaInputs(IndicatorData formulaData) {
        IndicatorWrapper indicatorWrapper = formulaData.getIndicatorWrapper();
        IIndicator indicator = formulaData.getIndicatorWrapper().getIndicator();
        synchronized (indicator) {
            formulaData.initInputData(indicatorWrapper, getTimeZone());
            updateFormulaStatus(formulaData, getDataDescriptor());
            if(!formulaData.isHasComplexInputs() || formulaData.isDisabledIndicator()) {
                disposeOfChildInputProviders(formulaData, formulaData.getId());
                return;
            }

            TimedDataDescriptor parentDataDescriptor = timedDataProvider.getDataDescriptor();
            InputParameterInfo inputParameterInfo;
            int numberOfInputs = indicator.getIndicatorInfo().getNumberOfInputs();
            for(int i = 0; i < numberOfInputs; i++) {
                inputParameterInfo = indicator.getInputParameterInfo(i);
                if(inputSettingsMatchProviderSettings(indicatorWrapper, inputParameterInfo, parentDataDescriptor)) {
                    // The parent now serves this input, so its child provider and its listener
                    // entry are removed.
                    formulaData.disposeOfInputProvider(i);
                    Map<Integer, ITimedDataChangeListener> listeners = childDataProviderListeners.get(formulaData.getId());
                    if(listeners != null) {
                        listeners.remove(i);
                    }
                } else {
                    if(formulaData.getInputDataProviders() == null) {
                        // Lazily sized to the indicator's current number of inputs.
                        formulaData.setInputDataProviders(new IBufferedTimedDataProvider[numberOfInputs]);
                    }
                    if(formulaData.getInputDataProviders()[i] != null) {
                        // The period is resolved from the input, then the wrapper, then the
                        // parent. For example, with both first levels null and a tick parent it
                        // resolves to TICK, and only an existing tick provider is kept.
                        Period inputPeriod = (inputParameterInfo.getPeriod() != null) ? inputParameterInfo.getPeriod() : indicatorWrapper.getPeriod();
                        if(inputPeriod == null) {
                            inputPeriod = parentDataDescriptor.getPeriod();
                        }
                        if(providerCompatible(formulaData.getInputDataProviders()[i], inputPeriod)) {
                            TimedDataDescriptor inputDescriptor = extractInputDescriptor(formulaData, i);
                            // The descriptor is completed from the parent before it is handed to
                            // the existing provider, exactly as for a newly created one.
                            providerFactory.adjustToParentDataDescriptor(inputDescriptor, parentDataDescriptor, formulaData, i);
                            formulaData.getInputDataProviders()[i].changeDataDescriptor(inputDescriptor);
                        } else {
                            formulaData.disposeOfInputProvider(i);
                            Map<Integer, ITimedDataChangeListener> listeners = childDataProviderListeners.get(formulaData.getId());
                            if(listeners != null) {
                                listeners.remove(i);
                            }
                            createAndStartInputProvider(formulaData, i);
                        }
                    } else {
                        createAndStartInputProvider(formulaData, i);
                    }
                }
            }
        }
    }

    /**
     * Compatible when both the existing provider and the wanted period are tick-based, or both are
     * not; a candles provider is never reused for ticks, nor a ticks provider for candles.
     */
    private boolean providerCompatible(IBufferedTimedDataProvider<?, ?> provider, Period inputPeriod) {
        boolean existingProviderTicks = provider.getDataDescriptor().getPeriod() == Period.TICK;
        boolean compatible = (inputPeriod == Period.TICK && existingProviderTicks)
                || (inputPeriod != Period.TICK && !existingProviderTicks);
        return compatible;
    }

    /**
     * Drops the formula's child providers and its whole per-input listener map.
     */
    private void disposeOfChildInputProviders(final IndicatorData formula, final int formulaId) {
        formula.disposeOfInputProviders();
        childDataProviderListeners.remove(formulaId);
    }

    @Override
    public int[] getIndicatorIds() {
        int[] ret;
        try {
            formulaLock.readLock().lock();
            ret = new int[formulas.size()];
            int i = 0;
            for(Integer id : formulas.keySet()) {
               ret[i] = id;
               i++;
            }
        } finally {
            formulaLock.readLock().unlock();
        }
        return ret;
    }

    @Override
    public void addDataChangeListener(IIndicatorDataChangeListener dataChangeListener) throws IllegalStateException {
        dataChangeListeners.add(dataChangeListener);
    }

    @Override
    public void removeDataChangeListener(IIndicatorDataChangeListener dataChangeListener) {
        dataChangeListeners.remove(dataChangeListener);
    }

    @Override
    public void addDataChangeListener(ITimedDataChangeListener dataChangeListener, int subPanelId) {
        List<ITimedDataChangeListener> subPanelListeners = subPanelDataChangeListeners.get(subPanelId);
        if(subPanelListeners == null) {
            subPanelListeners = new CopyOnWriteArrayList<>();
        }
        subPanelListeners.add(dataChangeListener);
        subPanelDataChangeListeners.put(subPanelId, subPanelListeners);
    }

    @Override
    public void removeDataChangeListeners(int subPanelId) {
        subPanelDataChangeListeners.remove(subPanelId);
    }

    /**
     * A negative sub-panel id, or one with no registered listeners, yields an empty list, so
     * callers can iterate without a null check.
     */
    private List<ITimedDataChangeListener> getDataChangeListeners(int subPanelId) {
        List<ITimedDataChangeListener> subPanelListeners = null;
        if(subPanelId >= 0) {
            subPanelListeners = subPanelDataChangeListeners.get(subPanelId);
        }
        if(subPanelListeners == null) {
            subPanelListeners = Collections.emptyList();
        }
        return subPanelListeners;
    }

    private void fireIndicatorAdded(int id) {
        for(IIndicatorDataChangeListener dataChangeListener : dataChangeListeners) {
            dataChangeListener.indicatorAdded(id);
        }
    }

    private void fireIndicatorChanged(int id) {
        for(IIndicatorDataChangeListener dataChangeListener : dataChangeListeners) {
            dataChangeListener.indicatorChanged(id);
        }
    }

    private void fireIndicatorRemoved(int id) {
        for(IIndicatorDataChangeListener dataChangeListener : dataChangeListeners) {
            dataChangeListener.indicatorRemoved(id);
        }
    }

    private void fireIndicatorsRemoved(int[] ids) {
        for(IIndicatorDataChangeListener dataChangeListener : dataChangeListeners) {
            dataChangeListener.indicatorsRemoved(ids);
        }
    }

    @Override
    public void maxBufferSizeChanged(int size) {
        LOGGER.debug("Handling buffer size change to: " + size);
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            try {
                formulaLock.readLock().lock();

                for(Map.Entry<Integer, IndicatorData> entry : formulas.entrySet()) {
                    IndicatorData formula = entry.getValue();
                    formula.bufferSizeChanged(size * timedDataProvider.getBufferSizeMultiplier());
                    if(formula.getInputDataProviders() != null) {
                        int bufferSize = size;
                        Period formulaPeriod = formula.getIndicatorWrapper().getPeriod();
                        if(formulaPeriod != null && timedDataProvider.getDataDescriptor().getDataType() == DataType.TIME_PERIOD_AGGREGATION) {
                            Period period = timedDataProvider.getDataDescriptor().getPeriod();
                            if(period.getInterval() > formulaPeriod.getInterval()) {
                                bufferSize *= (period.getInterval() / formulaPeriod.getInterval());
                                bufferSize = Math.min(bufferSize, 5000);
                            }
                        }
                        for(IBufferedTimedDataProvider<?, ?> inputDataProvider : formula.getInputDataProviders()) {
                            if(inputDataProvider != null) {
                                inputDataProvider.changeMaxBufferSize(bufferSize);
                            }
                        }
                    }
                }
            } finally {
                formulaLock.readLock().unlock();
            }
        }
        // Updated after the lock is released; only providers created later by the factory pick up
        // the new default size.
        providerFactory.setMaxNumberOfDatas(size);
    }

    /**
     * Recomputes the shift, step, lookback, lookforward and sparse flag over all visible formulas.
     * Hidden formulas contribute nothing, and with no visible formulas everything stays 0 except a
     * step of 1.
     */
    private void setFormulaMetadata() {
        try {
            formulaLock.writeLock().lock();
            formulaMinShift = 0;
            formulaMaxShift = 0;
            formulaMaxStep = 1;
            containsSparseIndicators = false;
            int maxLookback = 0;
            int maxLookforward = 0;
            Period period = getDataDescriptor().getPeriod();
            DataType dataType = getDataDescriptor().getDataType();
            // A tick parent is treated as one-second bars, so period ratios have a time base.
            if(period == Period.TICK) {
                period = Period.ONE_SEC;
            }

            for(Map.Entry<Integer, IndicatorData> entry : formulas.entrySet()) {
                IndicatorData formulaData = entry.getValue();
                IndicatorWrapper indicatorWrapper = formulaData.getIndicatorWrapper();
                if(indicatorWrapper.isHidden())
                {
                    continue;
                }
                // Lookback and lookforward include unstable-period extras and the chain of parent
                // formulas, already converted to parent bars.
                int[] indicatorLookbackLookforward = getFormulaLookbackLookforward(indicatorWrapper, true);
                if(indicatorLookbackLookforward[0] > maxLookback) {
                    maxLookback = indicatorLookbackLookforward[0];
                }
                if(indicatorLookbackLookforward[1] > maxLookforward) {
                    maxLookforward = indicatorLookbackLookforward[1];
                }
                if(formulaData.isSparseIndicator()) {
                    containsSparseIndicators = true;
                }

                IIndicator indicator = indicatorWrapper.getIndicator();
                Period formulaPeriod = indicatorWrapper.getPeriod();
                double koef = 1;
                if(formulaPeriod != null
                        && (dataType == DataType.TIME_PERIOD_AGGREGATION
                            || dataType == DataType.TICKS)) {
                    // koef expresses one formula bar in parent bars. For example, a one-hour
                    // formula on a five-minute parent gives 12, and a five-minute formula on a
                    // one-hour parent gives about 0.083.
                    koef = (double)formulaPeriod.getInterval() / (double)period.getInterval();
                }
                for(int i = 0, j = indicator.getIndicatorInfo().getNumberOfOutputs(); i < j; i++) {
                    int shift = indicatorWrapper.getOutputShifts()[i];
                    int step = 1;
                    // The compound assignment truncates to int. With koef 12, a shift of -2
                    // becomes -24 and the step 12. With koef 0.083, a shift of 3 and a step of 1
                    // both become 0, but formulaMaxStep stays at least 1.
                    if(formulaPeriod != null && koef <= MAX_CUSTOM_PERIOD_KOEF) {
                        shift *= koef;
                        step *= koef;
                    }
                    if(shift < 0) {
                        if(shift < formulaMinShift) {
                            formulaMinShift = shift;
                        }
                    } else if(shift > 0) {
                        if(shift > formulaMaxShift) {
                            formulaMaxShift = shift;
                        }
                    }
                    if(step > formulaMaxStep) {
                        formulaMaxStep = step;
                    }
                }
            }
            formulaMaxLookback = maxLookback;
            formulaMaxLookforward = maxLookforward;
        } finally {
            formulaLock.writeLock().unlock();
        }
    }

    /**
     * Traverse up the parents chain and try to recognize the maximum lookback/forward of this indicator and its parents
     */
    private int[] getFormulaLookbackLookforward(IndicatorWrapper indicatorWrapper, boolean checkUnstablePeriod) {
        // Works out this wrapper's lookback and lookforward in parent bars, then adds the largest
        // lookback and the largest lookforward found among its parents, each of which recurses
        // through its own parents.
        IIndicator indicator = indicatorWrapper.getIndicator();
        Period formulaPeriod = indicatorWrapper.getPeriod();
        Period period = getDataDescriptor().getPeriod();
        DataType dataType = getDataDescriptor().getDataType();
        if(period == Period.TICK) {
            period = Period.ONE_SEC;
        }

        int[] indicatorLookbackLookforward = new int[2];
        indicatorLookbackLookforward[0] = indicator.getLookback();
        indicatorLookbackLookforward[1] = indicator.getLookforward();
        // The unstable-period extra lookback is added only for the formula itself; parents are
        // visited with checkUnstablePeriod false.
        if(checkUnstablePeriod && indicator.getIndicatorInfo().isUnstablePeriod()) {
            indicatorLookbackLookforward[0] = indicatorLookbackLookforward[0] + AbstractIndicatorCalculator.getUnstablePeriodLookback(indicator);
            Period basePeriod = indicatorWrapper.getBasePeriod();
            if(basePeriod != null
                    && (dataType == DataType.TIME_PERIOD_AGGREGATION
                            || dataType == DataType.TICKS)) {
                Period childPeriod = formulaPeriod != null ? formulaPeriod : period;
                // Half of the bars in one base period are added. For example, a one-day base
                // period over one-hour bars gives 24 bars, so 12 more bars of lookback.
                int barsInBasePeriod = (int)(basePeriod.getInterval()/childPeriod.getInterval());
                indicatorLookbackLookforward[0] += barsInBasePeriod/2;
            }
        }
        if(formulaPeriod != null
                && (dataType == DataType.TIME_PERIOD_AGGREGATION
                    || dataType == DataType.TICKS)) {
            // Converts the counts from formula bars to parent bars, truncating. For example, a
            // lookback of 14 on a one-hour formula over a five-minute parent becomes 168.
            double koef = (double)formulaPeriod.getInterval() / (double)period.getInterval();
            indicatorLookbackLookforward[0] *= koef;
            indicatorLookbackLookforward[1] *= koef;
        }

        int[] parentIds = indicatorWrapper.getParentIndicatorIds();
        int[] maxParentLookbackLookforward = new int[]{0,0};
        for(int i = 0; i < parentIds.length; i++) {
            // Negative parent ids and ids not present in this provider are ignored.
            if(parentIds[i] >= 0 && formulas.containsKey(parentIds[i])) {
                IndicatorWrapper parentWrapper = formulas.get(parentIds[i]).getIndicatorWrapper();
                int[] parentLookbackLookforward = getFormulaLookbackLookforward(parentWrapper, false);
                if(parentLookbackLookforward[0] > maxParentLookbackLookforward[0]) {
                    maxParentLookbackLookforward[0] = parentLookbackLookforward[0];
                }
                if(parentLookbackLookforward[1] > maxParentLookbackLookforward[1]) {
                    maxParentLookbackLookforward[1] = parentLookbackLookforward[1];
                }
            }
        }
        indicatorLookbackLookforward[0] = indicatorLookbackLookforward[0] + maxParentLookbackLookforward[0];
        indicatorLookbackLookforward[1] = indicatorLookbackLookforward[1] + maxParentLookbackLookforward[1];

        return indicatorLookbackLookforward;
    }

    /**
     * Passes the maximum lookback and lookforward to the parent. If the parent cannot reach the
     * needed reach, capped at 2500 units, it grows the parent's max number of datas in steps of
     * 500 until the predicted reach suffices, then caps it at 5000. For example, 1000 datas, a
     * need of 1800 and a prediction for 1500 that falls short yields 2000, if that prediction
     * suffices.
     */
    private void adjustBuffer() {
        int maxLookback = getFormulaMaxLookback();
        int maxLookforward = getFormulaMaxLookforward();
        timedDataProvider.setMaxLookBack(maxLookback);
        timedDataProvider.setMaxLookForward(maxLookforward);
        int maxAllowedLook = 2500;
        int neededLook = Math.min(maxAllowedLook, Math.max(maxLookback, maxLookforward));
        if(timedDataProvider.getMaxPossibleLook() < neededLook) {
            int adjustBy = 500;
            int newMaxNumDatas = timedDataProvider.getMaxNumberOfDatas() + adjustBy;
            while(timedDataProvider.predictMaxPossibleLook(newMaxNumDatas) < neededLook) {
                newMaxNumDatas += adjustBy;
            }
            newMaxNumDatas = Math.min(newMaxNumDatas, 5000);
            LOGGER.debug("Adjusting timed data provider buffer size to " + newMaxNumDatas);
            timedDataProvider.changeMaxBufferSize(newMaxNumDatas);
        }
    }

    /**
     * Silently drops work when there are no formulas or no running worker. A task equal to one
     * still waiting in the queue is not added again; one that is already running does not count.
     * Rejection during shutdown is ignored, and other failures are logged.
     */
    private void scheduleCalculate(Collection<IndicatorData> formulas, TimedDataDescriptor parentDataDescriptor, boolean inProgressDataOnly) {
        try {
            if(formulas.isEmpty() || calculationThread == null || calculationThread.isShutdown()) {
                return;
            }

            CalculationTask calculationTask = new CalculationTask(formulas, parentDataDescriptor, inProgressDataOnly);
            if(!calculationThread.getQueue().contains(calculationTask)) {
                calculationThread.execute(calculationTask);
            }
        } catch (RejectedExecutionException e) {
            // could happen when shutting down
        } catch (Throwable t) {
            LOGGER.error("Exception while calculating indicators!", t);
        }
    }

    /**
     * Work that must happen even without a worker, such as child provider disposal and input
     * rebuilds, runs on a new thread when the worker is missing, shut down or rejects it.
     */
    private void scheduleTask(Runnable task) {
        if(calculationThread == null || calculationThread.isShutdown()) {
            new Thread(task).start();
        } else {
            try {
                calculationThread.execute(task);
            } catch (RejectedExecutionException e) {
                new Thread(task).start();
            }
        }
    }

    /**
     * Splits eligible formulas into plain and recalculate-all groups, hands them to a subclass
     * calculation that counts the latch down, waits for it outside the access and lock, then fires
     * a changed event for every formula in either group. Nothing fires when inactive, when the
     * parent sequence is empty or when no formula is eligible.
     */
    private void calculate(Collection<IndicatorData> formulas, TimedDataDescriptor parentDataDescriptor, boolean inProgressDataOnly) {
        Collection<IndicatorData> recAllFormulas = new ArrayList<IndicatorData>();
        Collection<IndicatorData> plainFormulas = new ArrayList<IndicatorData>();
        // Subclasses are expected to count this down twice; until both counts happen, the await
        // below blocks the worker.
        CountDownLatch latch = new CountDownLatch(2);
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            if(!active || formulas.isEmpty()) {
                return;
            }
            TDS sequence = timedDataProvider.getBufferedDataSequence();
            if(sequence.isEmpty()) {
                return;
            }

            try {
                formulaLock.readLock().lock();
                for(IndicatorData formula : formulas) {
                    if(formula.isDisabledIndicator() || formula.getIndicatorWrapper().isHidden()) {
                        continue;
                    }
                    // An update for the in-progress bar skips formulas that recalculate only on a
                    // new candle, and any formula whose parents, at any depth, are such formulas.
                    if(inProgressDataOnly && (formula.getIndicatorWrapper().isRecalculateOnNewCandleOnly() || dependsOnRecalculateOnNewCandleOnlyIndicator(formula))) {
                        continue;
                    }
                    // A formula goes to the recalculate-all group if it is one, descends from one
                    // or is an ancestor of one, keeping every member of such a dependency chain in
                    // one group.
                    if(formula.isRecAllIndicator()
                            || dependsOnRecalculateAllIndicator(formula)
                            || isDependencyForRecalculateAllIndicator(formula)) {
                        recAllFormulas.add(formula);
                    } else {
                        plainFormulas.add(formula);
                    }
                }
            } finally {
                formulaLock.readLock().unlock();
            }
            if(plainFormulas.isEmpty() && recAllFormulas.isEmpty()) {
                return;
            }

            try {
                if(inProgressDataOnly) {
                    calculateInProgressData(sequence, parentDataDescriptor, plainFormulas, recAllFormulas, latch);
                }
                else {
                    calculate(sequence, parentDataDescriptor, plainFormulas, recAllFormulas, latch);
                }
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
                // Drains the latch after a failure so the await below cannot block forever.
                while(latch.getCount() > 0) {
                    latch.countDown();
                }
            }
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt, such as from shutdownNow in stop, ends the calculation without firing
            // events.
            return;
        }

        for(IndicatorData formula : plainFormulas) {
            fireIndicatorChanged(formula.getId());
        }
        for(IndicatorData formula : recAllFormulas) {
            fireIndicatorChanged(formula.getId());
        }
    }

    /**
     * Recursive walk up the parent ids; the caller holds the read lock, and missing or negative
     * parent ids are ignored.
     */
    private boolean dependsOnRecalculateOnNewCandleOnlyIndicator(IndicatorData formula) {
        boolean depends = false;
        int[] parentIds = formula.getIndicatorWrapper().getParentIndicatorIds();
        for(int i = 0; i < parentIds.length; i++) {
            if(parentIds[i] >= 0 && formulas.containsKey(parentIds[i])) {
                IndicatorData parentFormula = formulas.get(parentIds[i]);
                if(parentFormula.getIndicatorWrapper().isRecalculateOnNewCandleOnly()
                        || dependsOnRecalculateOnNewCandleOnlyIndicator(parentFormula)) {
                    depends = true;
                    break;
                }
            }
        }
        return depends;
    }

    private boolean dependsOnRecalculateAllIndicator(IndicatorData formula) {
        boolean depends = false;
        int[] parentIds = formula.getIndicatorWrapper().getParentIndicatorIds();
        for(int i = 0; i < parentIds.length; i++) {
            if(parentIds[i] >= 0 && formulas.containsKey(parentIds[i])) {
                IndicatorData parentFormula = formulas.get(parentIds[i]);
                if(parentFormula.isRecAllIndicator()
                        || dependsOnRecalculateAllIndicator(parentFormula)) {
                    depends = true;
                    break;
                }
            }
        }
        return depends;
    }

    /**
     * Scans all formulas for children that list this formula's id as a parent and are
     * recalculate-all themselves or, recursively, feed one.
     */
    private boolean isDependencyForRecalculateAllIndicator(IndicatorData formula) {
        boolean dependency = false;
        for(IndicatorData childFormula : formulas.values()) {
            int[] parentIds = childFormula.getIndicatorWrapper().getParentIndicatorIds();
            for(int i = 0; i < parentIds.length; i++) {
                if(parentIds[i] == formula.getIndicatorWrapper().getId()
                        && (childFormula.isRecAllIndicator() || isDependencyForRecalculateAllIndicator(childFormula))) {
                    dependency = true;
                    break;
                }
            }
        }
        return dependency;
    }

    /**
     * Implementations receive a non-empty parent sequence and the two groups, and must count the
     * latch down twice, including when a group is empty.
     */
    protected abstract void calculate(TDS sequence, TimedDataDescriptor parentDataDescriptor, Collection<IndicatorData> formulas, Collection<IndicatorData> recAllFormulas, CountDownLatch latch);

    protected abstract void calculate(TDS sequence, TimedDataDescriptor parentDataDescriptor, int dependenciesLookbackSize, int dependenciesLookforwardSize, Collection<IndicatorData> formulas, Collection<IndicatorData> recAllFormulas, CountDownLatch latch);

    /**
     * Same contract as the full calculation, used when only the unfinished last bar changed.
     */
    protected abstract void calculateInProgressData(TDS sequence, TimedDataDescriptor parentDataDescriptor, Collection<IndicatorData> formulas, Collection<IndicatorData> recAllFormulas, CountDownLatch latch);

    @Override
    public void dataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {
        try {
            formulaLock.readLock().lock();
            scheduleCalculate(formulas.values(), getDataDescriptor(), inProgressData != null && !inProgressDataCompleted);
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    @Override
    public void veryFrequentDataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {
        try {
            formulaLock.readLock().lock();
            scheduleCalculate(formulas.values(), getDataDescriptor(), inProgressData != null && !inProgressDataCompleted);
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    /**
     * Parent loading and progress events need no action here; recalculation follows from the data
     * change events.
     */
    @Override
    public void loadingStarted(Object initiator, TimedDataDescriptor dataDescriptor) {}
    @Override
    public void loadingFinished(Object initiator, TimedDataDescriptor dataDescriptor) {}
    @Override
    public void percentUpdated(Object initiator, BigDecimal percent, TargetProcessEnum targetProcess) {}
    @Override
    public void lastKnownDataChanged(ITimedData data, TimedDataDescriptor dataDescriptor, boolean inProgressDataCompleted) {}

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            if(this.active == active) {
                return;
            }
            this.active = active;
            if(active) {
                indicatorCalculator.setSuspended(false);
                recAllIndicatorCalculator.setSuspended(false);
                try {
                    formulaLock.readLock().lock();
                    scheduleCalculate(formulas.values(), getDataDescriptor(), false);
                } finally {
                    formulaLock.readLock().unlock();
                }
            }
            else {
                indicatorCalculator.setSuspended(true);
                recAllIndicatorCalculator.setSuspended(true);
            }
        }
    }

    @Override
    public void dataDescriptorChanged() {
        scheduleTask(new Runnable() {

            @Override
            public void run() {
                List<IndicatorData> formulaDatas = new ArrayList<IndicatorData>();
                try {
                    formulaLock.readLock().lock();
                    formulaDatas.addAll(formulas.values());
                } finally {
                    formulaLock.readLock().unlock();
                }

                for(IndicatorData formula : formulaDatas) {
                    updateFormulaInputs(formula);
                    formula.resetOutput();
                }
            }
        });
    }

    @Override
    public IIndicatorDataSequence getDataSequence(int numBefore, int numAfter, long time, long from, long to, int startIndex, int endIndex, int extraBefore, int extraAfter, boolean dataExists, ITimedData[] data) {
        IIndicatorDataSequence dataSequence = null;
        try {
            formulaLock.readLock().lock();
            Map<Integer, Object[]> formulaOutputs = null;
            Map<Integer, IFormulaTimeData> formulasTimeData  = null;
            Map<Integer, IndicatorWrapper> indicators = null;
            DataType dataType = timedDataProvider.getDataDescriptor().getDataType();
            Period period = timedDataProvider.getDataDescriptor().getPeriod();
            for(Map.Entry<Integer, IndicatorData> entry : formulas.entrySet()) {
                IndicatorData formulaData = entry.getValue();
                if(formulaData.isDisabledIndicator()) {
                    continue;
                }
                IIndicator indicator = formulaData.getIndicatorWrapper().getIndicator();
                if(formulaOutputs == null) {
                    formulaOutputs = new HashMap<Integer, Object[]>();
                    indicators = new HashMap<Integer, IndicatorWrapper>();
                }
                indicators.put(entry.getKey(), formulaData.getIndicatorWrapper());

                Period formulaPeriod = formulaData.getIndicatorWrapper().getPeriod();
                double koef = 1;
                // koef is how many formula bars fit in one parent bar, set only when the parent
                // aggregates by a longer period. For example, a one-hour parent with a five-minute
                // formula gives 12; otherwise it stays 1.
                if(formulaPeriod != null && dataType == DataType.TIME_PERIOD_AGGREGATION
                        && period.getInterval() > formulaPeriod.getInterval()) {
                    koef = (double)period.getInterval() / (double)formulaPeriod.getInterval();
                }

                if(dataExists) {
                    IFormulaTimeData formulaTimeData = null;
                    if(formulaPeriod != null) {
                        ITimedData fromBar = data[0];
                        ITimedData toBar = data[data.length-1];
                        // For price aggregation bars the window end uses the bar's end time,
                        // wrapped in an otherwise zeroed CandleData.
                        if(toBar instanceof IPriceAggregationBar) {
                            toBar = new CandleData(((IPriceAggregationBar)toBar).getEndTime(), 0, 0, 0, 0, 0);
                        }
                        // The last two arguments are non-zero only when koef exceeds 1.
                        formulaTimeData = formulaData.getTimeData(fromBar, toBar, 2, 1+(int)koef, (koef > 1) ? 2000 : 0, (koef > 1) ? period.getInterval() : 0);
                    }
                    if(formulaTimeData != null) {
                        if(formulasTimeData == null) {
                            formulasTimeData = new HashMap<Integer, IFormulaTimeData>();
                        }
                        formulasTimeData.put(entry.getKey(), formulaTimeData);
                    }
                }

                Object[] outputs = new Object[formulaData.getOutputDataInt().length];
                int formulaLastIndex;
                // Held on the formula data while its last time, last index and output arrays are
                // read together.
                synchronized(formulaData) {

                    int bufferShift = 0;
                    long formulaLastTime = formulaData.getLastTime();
                    formulaLastIndex = formulaData.getLastIndex();
                    // bufferShift maps a parent buffer index to the formula's output index. It is
                    // left at 0 when there is no data or the formula has no computed output yet.
                    if(dataExists && formulaLastTime >= 0 && formulaLastIndex >= 0) {
                        int bufferLastTimeIndex;
                        // Inside the requested time window on a non-tick-based period the last
                        // time is searched in the passed data and offset by startIndex; otherwise
                        // the parent buffer is asked for the single item at that time.
                        if(formulaLastTime >= from && formulaLastTime <= to && !timedDataProvider.getDataDescriptor().getPeriod().isTickBasedPeriod()) {
                            bufferLastTimeIndex = TimeDataUtils.strictTimeIndex(data, formulaLastTime);
                            if(bufferLastTimeIndex >= 0) {
                                bufferLastTimeIndex += startIndex;
                            }
                        }
                        else {
                            TDS tds = timedDataProvider.getBufferedDataSequence(1, formulaLastTime, 0);
                            // Only an exact time match counts; any other result means the last
                            // time is not in the buffer.
                            bufferLastTimeIndex = (tds.getFrom() == formulaLastTime) ? tds.getDataLocationFromIndex() : -1;
                        }
                        if(bufferLastTimeIndex >= 0) {
                            // For example, a last index of 499 whose time now sits at buffer index
                            // 497 gives a shift of 2, so parent indices 10 to 20 read outputs 12
                            // to 22.
                            bufferShift = formulaLastIndex - bufferLastTimeIndex;
                        }
                        else {
                            // When the last time is not found the shift moves the window out of
                            // range. For example, with last index 499 and indices 10 to 20, a last
                            // time after to gives -500, so the source start -490 becomes
                            // destination offset 490 and nothing is copied; a last time before
                            // from gives +500, so 510 to 520 capped at 499 copies nothing.
                            bufferShift = ((formulaLastTime > to) ? -1 : 1) * (formulaLastIndex+1);
                        }
                    }
                    int srcFromIndex = startIndex+bufferShift;
                    int srcToIndex = endIndex+bufferShift;
                    int destFromIndex = 0;
                    // A negative source start leaves the first destination cells at their fill
                    // value and copies from output index 0.
                    if(srcFromIndex < 0) {
                        destFromIndex = -srcFromIndex;
                        srcFromIndex = 0;
                    }
                    // The copy never reads past the formula's last computed index.
                    if(srcToIndex > formulaLastIndex && formulaLastIndex >= 0) {
                        srcToIndex = formulaLastIndex;
                    }

                    for(int i = 0; i < outputs.length; i++) {
                        switch(indicator.getOutputParameterInfo(i).getType()) {
                        case INT:
                            if(dataExists) {
                                outputs[i] = new int[endIndex-startIndex+1];
                                // With a shift, unfilled cells are set to 0 for ints, NaN for
                                // doubles and null for objects and bars; with no shift the range
                                // is copied directly and must lie within the output arrays.
                                if(bufferShift != 0) {
                                    Arrays.fill((int[])outputs[i], 0, endIndex-startIndex+1, 0);
                                    if(srcFromIndex <= srcToIndex) {
                                        System.arraycopy(formulaData.getOutputDataInt()[i], srcFromIndex, outputs[i], destFromIndex, srcToIndex-srcFromIndex+1);
                                    }
                                } else {
                                    System.arraycopy(formulaData.getOutputDataInt()[i], startIndex, outputs[i], 0, endIndex-startIndex+1);
                                }
                            } else {
                                // Without data each output is an empty array of its type.
                                outputs[i] = new int[]{};
                            }
                            break;
                        case DOUBLE:
                            if(dataExists) {
                                outputs[i] = new double[endIndex-startIndex+1];
                                if(bufferShift != 0) {
                                    Arrays.fill((double[])outputs[i], 0, endIndex-startIndex+1, Double.NaN);
                                    if(srcFromIndex <= srcToIndex) {
                                        System.arraycopy(formulaData.getOutputDataDouble()[i], srcFromIndex, outputs[i], destFromIndex, srcToIndex-srcFromIndex+1);
                                    }
                                } else {
                                    System.arraycopy(formulaData.getOutputDataDouble()[i], startIndex, outputs[i], 0, endIndex-startIndex+1);
                                }
                            } else {
                                outputs[i] = new double[]{};
                            }
                            break;
                        case OBJECT:
                            if(dataExists) {
                                outputs[i] = new Object[endIndex-startIndex+1];
                                if(bufferShift != 0) {
                                    Arrays.fill((Object[])outputs[i], 0, endIndex-startIndex+1, null);
                                    if(srcFromIndex <= srcToIndex) {
                                        System.arraycopy(formulaData.getOutputDataObject()[i], srcFromIndex, outputs[i], destFromIndex, srcToIndex-srcFromIndex+1);
                                    }
                                } else {
                                    System.arraycopy(formulaData.getOutputDataObject()[i], startIndex, outputs[i], 0, endIndex-startIndex+1);
                                }
                            } else {
                                outputs[i] = new Object[]{};
                            }
                            break;
                        case CANDLE:
                            if(dataExists) {
                                outputs[i] = new IBar[endIndex-startIndex+1];
                                if(bufferShift != 0) {
                                    Arrays.fill((IBar[])outputs[i], 0, endIndex-startIndex+1, null);
                                    if(srcFromIndex <= srcToIndex) {
                                        System.arraycopy(formulaData.getOutputDataBar()[i], srcFromIndex, outputs[i], destFromIndex, srcToIndex-srcFromIndex+1);
                                    }
                                } else {
                                    System.arraycopy(formulaData.getOutputDataBar()[i], startIndex, outputs[i], 0, endIndex-startIndex+1);
                                }
                            } else {
                                outputs[i] = new IBar[]{};
                            }
                            break;
                        }
                    }
                }
                formulaOutputs.put(entry.getKey(), outputs);

                // Asks each child provider that is not loading for enough data around time: the
                // requested bars scaled by koef plus the maximum lookback and lookforward. If that
                // exceeds its capacity, all of it goes before time. For example, 150 before with
                // koef 12 plus lookback 30 gives 1830, which becomes 1500 before and 0 after when
                // the capacity is 1500.
                if(entry.getValue().isHasComplexInputs() && formulaData.getInputDataProviders() != null) {
                    for(IBufferedTimedDataProvider<?, ?> inputDataProvider : formulaData.getInputDataProviders()) {
                        if(inputDataProvider != null && !inputDataProvider.isAnyLoadingInProgress()) {
                            int maxdataUnitCount = inputDataProvider.getMaxNumberOfDatas() * inputDataProvider.getBufferSizeMultiplier();
                            int candlesBefore = (int) ((numBefore + extraBefore) * koef);
                            int candlesAfter = (int) ((numAfter + extraAfter) * koef);
                            candlesBefore += getFormulaMaxLookback();
                            candlesAfter += getFormulaMaxLookforward();
                            if(candlesBefore + candlesAfter > maxdataUnitCount) {
                                candlesBefore = maxdataUnitCount;
                                candlesAfter = 0;
                            }
                            inputDataProvider.getDataSequence(0, candlesBefore, time, candlesAfter, 0, false);
                        }
                    }
                }
            }

            dataSequence = new IndicatorDataSequence(from, to, data, extraBefore, extraAfter, formulaOutputs, formulasTimeData, indicators);
        } finally {
            formulaLock.readLock().unlock();
        }

        return dataSequence;
    }

    @Override
    public void start() {
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            if(!stopped) {
                return;
            }
            stopped = false;
            indicatorCalculator = createIndicatorCalculator();
            recAllIndicatorCalculator = createIndicatorCalculator();
            calculationThread = new ThreadPoolExecutor(1, 1,
                                                       0L, TimeUnit.MILLISECONDS,
                                                       new LinkedBlockingQueue<Runnable>());
            setActive(true);
        }
    }

    @Override
    public void stop() {
        try(IAccess<IIndicatorDataProvider> providerAccess = providerAccessManager.getAccess()) {
            if(stopped) {
                return;
            }
            setActive(false);
            stopped = true;
            indicatorCalculator.dispose();
            indicatorCalculator = null;
            recAllIndicatorCalculator.dispose();
            recAllIndicatorCalculator = null;
            try {
                calculationThread.shutdownNow();
            } catch (Throwable t) {
                LOGGER.warn("Shutting down data change thread threw an exception!");
            }
            try {
                formulaLock.readLock().lock();
                for(Integer id : formulas.keySet()) {
                    disposeOfChildInputProviders(formulas.get(id), id);
                }
            } finally {
                formulaLock.readLock().unlock();
            }
            childDataProviderListeners.clear();
        }
    }

    @Override
    public Long getLatestDataTime(int indicatorId) throws IllegalArgumentException {
        IndicatorData formula = null;
        try{
            formulaLock.readLock().lock();

            formula = formulas.get(indicatorId);
        } finally {
            formulaLock.readLock().unlock();
        }
        if(formula == null) {
            return null;
        }
        return formula.getLastTime();
    }

    @Override
    public Object getLatestValue(int indicatorId, int outputIdx) throws IllegalArgumentException {
        IndicatorData formula = null;
        try{
            formulaLock.readLock().lock();

            formula = formulas.get(indicatorId);
        } finally {
            formulaLock.readLock().unlock();
        }
        if(formula == null) {
            return null;
        }
        synchronized(formula) {
            Object[] latestValues = formula.getLastValues();
            if(latestValues != null) {
                Object[] copy = new Object[latestValues.length];
                System.arraycopy(latestValues, 0, copy, 0, latestValues.length);
                return copy[outputIdx];
            }
            return null;
        }
    }

    @Override
    public int getFormulaMinShift() {
        try{
            formulaLock.readLock().lock();
            return formulaMinShift;
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    @Override
    public int getFormulaMaxShift() {
        try{
            formulaLock.readLock().lock();
            return formulaMaxShift;
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    @Override
    public int getFormulaMaxStep() {
        try{
            formulaLock.readLock().lock();
            return formulaMaxStep;
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    @Override
    public int getFormulaMaxLookback() {
        try{
            formulaLock.readLock().lock();
            return formulaMaxLookback;
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    @Override
    public int getFormulaMaxLookforward() {
        try{
            formulaLock.readLock().lock();
            return formulaMaxLookforward;
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    @Override
    public boolean isContainsSparseIndicators() {
        try{
            formulaLock.readLock().lock();
            return containsSparseIndicators;
        } finally {
            formulaLock.readLock().unlock();
        }
    }

    @Override
    public JFTimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public void setTimeZone(JFTimeZone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Builds child input providers for formula inputs that the parent cannot serve, completing
     * their descriptors from the parent's. maxNumberOfDatas follows the parent's buffer size
     * through maxBufferSizeChanged.
     */
    private class ChildDataProviderFactory {
        private final IFeedDataProvider feedDataProvider;
        private final ICacheChangeTracker cacheChangeTracker;
        private int maxNumberOfDatas;
        private final TDP parentDataProvider;

        public ChildDataProviderFactory(IFeedDataProvider feedProvider, ICacheChangeTracker cacheChangeTracker, int maxNumberOfDatas, TDP parentDataProvider) {
            this.feedDataProvider = feedProvider;
            this.maxNumberOfDatas = maxNumberOfDatas;
            this.parentDataProvider = parentDataProvider;
            this.cacheChangeTracker = cacheChangeTracker;
        }

        /**
         * Fills null fields of the input descriptor in place from the parent's. Without a parent
         * offer side, a non-tick input takes the wrapper's per-input offer side for ticks. A
         * missing filter becomes WEEKENDS under a ticks parent, NO_FILTER under any other type
         * that is not time-period aggregation, and the parent's own filter otherwise.
         */
        public void adjustToParentDataDescriptor(TimedDataDescriptor inputDataDescriptor,
                                                 TimedDataDescriptor parentDataDescriptor,
                                                 final IndicatorData formulaData,
                                                 int inputIndex) {
            formulaData.getIndicatorWrapper().getIndicator().getInputParameterInfo(inputIndex);

            if(inputDataDescriptor.getInstrument() == null) {
                inputDataDescriptor.setInstrument(parentDataDescriptor.getInstrument());
            }
            if(inputDataDescriptor.getPeriod() == null) {
                inputDataDescriptor.setPeriod(parentDataDescriptor.getPeriod());
            }
            if(inputDataDescriptor.getOfferSide() == null) {
                if(parentDataDescriptor.getOfferSide() != null) {
                    inputDataDescriptor.setOfferSide(parentDataDescriptor.getOfferSide());
                } else if(inputDataDescriptor.getPeriod() != Period.TICK) {
                    inputDataDescriptor.setOfferSide(formulaData.getIndicatorWrapper().getOfferSidesForTicks()[inputIndex]);
                }
            }
            if(inputDataDescriptor.getDailyFilterPeriod() == null) {
                inputDataDescriptor.setDailyFilterPeriod(parentDataDescriptor.getDailyFilterPeriod());
            }
            if(inputDataDescriptor.getFilter() == null) {
                Filter filter = parentDataDescriptor.getFilter();
                if(parentDataDescriptor.getDataType() == DataType.TICKS) {
                    if(!Filter.WEEKENDS.equals(filter)) {
                        filter = Filter.WEEKENDS;
                    }
                } else if(parentDataDescriptor.getDataType() != DataType.TIME_PERIOD_AGGREGATION) {
                    if(!Filter.NO_FILTER.equals(filter)) {
                        filter = Filter.NO_FILTER;
                    }
                }
                inputDataDescriptor.setFilter(filter);
            }
        }

        /**
         * Tick inputs get a ticks provider with the default size. Candle inputs get a candles
         * provider whose size is scaled by the parent-to-formula period ratio when the parent is
         * coarser, capped at 5000, the same rule as in maxBufferSizeChanged.
         */
        public IBufferedTimedDataProvider<?, ?> createChildDataProvider(TimedDataDescriptor inputDataDescriptor, final IndicatorData formulaData, int inputIndex) {
            IBufferedTimedDataProvider<?, ?> provider;
            final TimedDataDescriptor parentProviderDescriptor = parentDataProvider.getDataDescriptor();

            adjustToParentDataDescriptor(inputDataDescriptor, parentProviderDescriptor, formulaData, inputIndex);

            if(inputDataDescriptor.getPeriod() == Period.TICK) {
                provider = new BufferedTicksProvider(inputDataDescriptor, maxNumberOfDatas, null, feedDataProvider, cacheChangeTracker);
            } else {
                int bufferSize = maxNumberOfDatas;
                Period formulaPeriod = formulaData.getIndicatorWrapper().getPeriod();
                if(formulaPeriod != null && parentProviderDescriptor.getDataType() == DataType.TIME_PERIOD_AGGREGATION) {
                    Period period = parentProviderDescriptor.getPeriod();
                    if(period.getInterval() > formulaPeriod.getInterval()) {
                        bufferSize *= (period.getInterval() / formulaPeriod.getInterval());
                        bufferSize = Math.min(bufferSize, 5000);
                    }
                }
                provider = new BufferedCandlesProvider(inputDataDescriptor, bufferSize, null,
                        feedDataProvider, cacheChangeTracker);
            }
            return provider;
        }

        public void setMaxNumberOfDatas(int maxNumberOfDatas) {
            this.maxNumberOfDatas = maxNumberOfDatas;
        }
    }

    /**
     * A queued calculation request. Its equality lets scheduleCalculate skip a request that is
     * already waiting.
     */
    private class CalculationTask implements Runnable {
        private final Collection<IndicatorData> formulas;
        private final TimedDataDescriptor parentDataDescriptor;
        private final boolean inProgressDataOnly;

        public CalculationTask(Collection<IndicatorData> formulas,
                TimedDataDescriptor parentDataDescriptor, boolean inProgressDataOnly) {
            super();
            // Copied so later changes to the source collection do not affect the task, and so
            // equality compares a fixed list.
            this.formulas = new ArrayList<IndicatorData>(formulas);
            this.parentDataDescriptor = parentDataDescriptor;
            this.inProgressDataOnly = inProgressDataOnly;
        }

        @Override
        public void run() {
            calculate(formulas, parentDataDescriptor, inProgressDataOnly);
        }

        @Override
        public boolean equals(Object obj) {
            if(this == obj) return true;
            if(obj == null) return false;
            if(getClass() != obj.getClass()) return false;

            CalculationTask other = (CalculationTask)obj;
            // List equality is order-sensitive: tasks over the same formulas in a different order
            // are not equal and both get queued.
            if(!Objects.equals(formulas, other.formulas)) return false;
            if(!Objects.equals(parentDataDescriptor, other.parentDataDescriptor)) return false;
            if(inProgressDataOnly != other.inProgressDataOnly) return false;
            return true;
        }
    }
}
