/*
 * Wraps a delegate chart data change listener and forwards every event to it unchanged except
 * loading events, which it merges across several initiators. Loading started reaches the delegate
 * only when the first initiator begins, loading finished only when the last one ends, and each
 * percent update carries the lowest progress among the active initiators. The activeProgress map
 * holds each active initiator's percent and guards both itself and activeDescriptor. Delegate
 * calls are made after the lock is released.
 */
package com.dalralix.charts.dataprovider.multinstr;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MIChartDataChangeListener implements IChartDataChangeListener {

    private final MIAbstractCombinedDataSequenceProvider<?,?,?> provider;
    private final IChartDataChangeListener                      delegate;
    /**
     * Keys are initiators whose loading is running; values are their last reported percent. An
     * empty map means no loading is active. The map is also the monitor for activeDescriptor.
     */
    private final Map<Object, BigDecimal>                       activeProgress = new HashMap<>();
    /**
     * Set only by a loadingStarted that finds the map empty and never cleared here, so the next
     * idle-to-busy start overwrites it.
     */
    private TimedDataDescriptor                                 activeDescriptor;

    public MIChartDataChangeListener(MIAbstractCombinedDataSequenceProvider<?, ?, ?> provider,
            IChartDataChangeListener delegate) {
        this.provider = provider;
        this.delegate = delegate;
    }

    @Override
    public void dataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {
        delegate.dataChanged(from, to, dataDescriptor, inProgressData, inProgressDataCompleted);
    }

    @Override
    public void veryFrequentDataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData inProgressData, boolean inProgressDataCompleted) {
        delegate.veryFrequentDataChanged(from, to, dataDescriptor, inProgressData, inProgressDataCompleted);
    }

    @Override
    public void lastKnownDataChanged(ITimedData data, TimedDataDescriptor dataDescriptor, boolean inProgressDataCompleted) {
        delegate.lastKnownDataChanged(data, dataDescriptor, inProgressDataCompleted);

    }

    @Override
    public void maxBufferSizeChanged(int size) {
        delegate.maxBufferSizeChanged(size);
    }

    @Override
    public void indicatorAdded(int id) {
        delegate.indicatorAdded(id);
    }

    @Override
    public void indicatorChanged(int id) {
        delegate.indicatorChanged(id);

    }

    @Override
    public void indicatorRemoved(int id) {
        delegate.indicatorRemoved(id);
    }

    @Override
    public void indicatorsRemoved(int[] ids) {
        delegate.indicatorsRemoved(ids);
    }

    @Override
    public void calculationStarted() {
        delegate.calculationStarted();
    }

    @Override
    public void calculationFinished() {
        delegate.calculationFinished();
    }

    /** Propagates loading started only once to listener */
    @Override
    public void loadingStarted(Object initiator, TimedDataDescriptor dataDescriptor) {
        boolean trigger;
        synchronized(activeProgress) {
            // Checked before the put, so only the first initiator after an idle period fires. A
            // repeated start from an already active initiator only resets its percent to zero.
            trigger = activeProgress.isEmpty();
            if (trigger) {
                activeDescriptor = dataDescriptor;
            }
            activeProgress.put(initiator, BigDecimal.ZERO);
        }
        if (trigger) {
            delegate.loadingStarted(initiator, dataDescriptor);
        }
    }

    /** Propagates loading finished only once to listener */
    @Override
    public void loadingFinished(Object initiator, TimedDataDescriptor dataDescriptor) {
        boolean trigger;
        synchronized(activeProgress) {
            // Example: A starts, then B starts. A's finish leaves B in the map, so nothing is
            // sent. B's finish empties the map, so the delegate gets B with the descriptor saved
            // when A started.
            activeProgress.remove(initiator);
            trigger = activeProgress.isEmpty();
            if (trigger) {
                if (activeDescriptor != null) {
                    // propagate the descriptor saved when loading started
                    dataDescriptor = activeDescriptor;
                }
            }
        }
        if (trigger) {
            delegate.loadingFinished(initiator, dataDescriptor);
        }
    }

    /** Propagates the lowest percent of all active loadings */
    @Override
    public void percentUpdated(Object initiator, BigDecimal percent, TargetProcessEnum targetProcess) {
        // Starts from the new percent, then scans all stored values including it. Example: A is at
        // 40 and B reports 70, so the delegate gets B with 40.
        BigDecimal minPercent = percent;
        synchronized(activeProgress) {
            // Updates from initiators not registered through loadingStarted, or already finished,
            // are dropped and not forwarded.
            if (!activeProgress.containsKey(initiator)) {
                // not active as far as we know
                return;
            }
            activeProgress.put(initiator, percent);
            for (BigDecimal entryPercent : activeProgress.values()) {
                // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so 50 and 50.0
                // compare equal.
                if (entryPercent.compareTo(minPercent) == -1) {
                    minPercent = entryPercent;
                }
            }
        }
        delegate.percentUpdated(initiator, minPercent, targetProcess);
    }

}
