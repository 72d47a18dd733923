/*
 * Tracks a loaded percent for one stage of a load and passes the plain loading events on to a
 * replaceable original listener. The percent is kept under this object's lock. Each addition
 * through updatePercentLoaded is also scaled and added to an optional parent, so nested listeners
 * roll their progress up into one total. With no original listener, events are dropped and stopJob
 * answers false.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter;

import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;

import java.math.BigDecimal;

/**
 * Counts the loaded percent and passes the loading events on to the original listener, if any.
 * With a parent, each added percent is also added to the parent.
 */
public class PercentLoadingProgressListenerImpl implements IPercentLoadingProgressListener {

    private final TargetProcessEnum targetProcess;
    private ILoadingProgressListener originalListener;
    /**
     * The share of the parent's total that this listener stands for; it is the divisor when
     * progress is passed up to the parent.
     */
    private final BigDecimal totalPercent;
    private final IPercentLoadingProgressListener parent;
    /**
     * Starts at zero and is only read or changed under this object's lock.
     */
    private BigDecimal percentLoaded = BigDecimal.ZERO;

    public PercentLoadingProgressListenerImpl() {
        this(null);
    }

    public PercentLoadingProgressListenerImpl(ILoadingProgressListener originalListener) {
        this(TargetProcessEnum.DATA, originalListener, new BigDecimal(100), null);
    }

    public PercentLoadingProgressListenerImpl(TargetProcessEnum targetProcess, ILoadingProgressListener originalListener,
            BigDecimal totalPercent, IPercentLoadingProgressListener parent) {
        this.targetProcess = targetProcess;
        this.originalListener = originalListener;
        this.totalPercent = totalPercent;
        this.parent = parent;
    }

    @Override
    public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
        if (originalListener != null) {
            originalListener.dataLoaded(startTime, endTime, currentTime, information);
        }
    }

    @Override
    public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
        if (originalListener != null) {
            originalListener.loadingFinished(allDataLoaded, startTime, endTime, currentTime, e);
        }
    }

    @Override
    public boolean stopJob() {
        // Without an original listener the job is never asked to stop.
        return originalListener != null && originalListener.stopJob();
    }

    @Override
    public BigDecimal getTotalPercent() {
        return totalPercent;
    }

    @Override
    public synchronized BigDecimal getPercentLoaded() {
        return percentLoaded;
    }

    @Override
    public synchronized void setPercentLoaded(BigDecimal percent) {
        this.percentLoaded = percent;
    }

    @Override
    public BigDecimal updatePercentLoaded(BigDecimal percent) {
        BigDecimal result;
        // The lock is released before the parent is called, so this object's lock is never held
        // while the parent's lock is taken.
        synchronized (this) {
            percentLoaded = percentLoaded.add(percent);
            result = percentLoaded;
        }
        // A zero or negative total skips the parent, which also avoids dividing by zero.
        if (parent != null && totalPercent.signum() > 0) {
            // Scales the addition from this total to the parent's total, rounded to 10 decimal
            // places. For example, with a child total of 50, a parent total of 100 and an addition
            // of 10, the parent gets 10 * 100 / 50 = 20.
            parent.updatePercentLoaded(percent.multiply(parent.getTotalPercent()).divide(totalPercent, 10, BigDecimal.ROUND_HALF_UP));
        }
        return result;
    }

    @Override
    public TargetProcessEnum getTargetProcess() {
        return targetProcess;
    }

    @Override
    public void setOriginalListener(ILoadingProgressListener originalListener) {
        this.originalListener = originalListener;
    }

    public ILoadingProgressListener getOriginalListener() {
        return originalListener;
    }
}
