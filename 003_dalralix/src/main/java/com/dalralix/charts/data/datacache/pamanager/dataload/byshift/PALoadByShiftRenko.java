/*
 * Loads renko bars relative to a shift by filling in the renko-specific hooks of
 * PAAbstractLoadByShift. The constructor hands every request setting to the base class unchanged.
 * Each factory override reads those settings back through the base getters, so every action it
 * creates shares the same cache manager, instrument, interpolation, side, period, flags, version
 * and progress listener. createLiveFeedListener collects delivered renko bars into a
 * caller-supplied list. getInProgressBar always reports no bar.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.byshift;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestRenkoAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheRenkoAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PANthRenkoFromSeedBarAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval.PALoadByTimeIntervalRenkoAction;

import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * The type arguments bind the generic shift loader to renko data, its listener and creator types,
 * and the renko variants of the to-cache, time-interval, closest-bar and nth-from-seed actions.
 */
public class PALoadByShiftRenko extends PAAbstractLoadByShift<RenkoData, IRenkoLiveFeedListener, IRenkoCreator, PALoadToCacheRenkoAction, PALoadByTimeIntervalRenkoAction, PALoadClosestRenkoAction, PANthRenkoFromSeedBarAction> {

    public PALoadByShiftRenko(
            final IPACacheManager cacheManager,
            final Instrument instrument,
            final DataInterpolationDescriptor interpolationDescriptor,
            final OfferSide side,
            final JForexPeriod jfPeriod,
            final int shift,
            final boolean fireUncompletedLastBasePeriodBars,
            final boolean infinitBasePeriod,
            final int version,
            final IRenkoLiveFeedListener listener,
            final ILoadingProgressListener loadingProgressListener
    ) throws DataCacheException, TimeoutException {
        // Only the base class stores the arguments, including shift and the listener. The
        // overrides below never see them directly and get them back through getters.
        super(
                cacheManager,
                instrument,
                interpolationDescriptor,
                side,
                jfPeriod,
                shift,
                fireUncompletedLastBasePeriodBars,
                infinitBasePeriod,
                version,
                listener,
                loadingProgressListener
                );
    }

    /**
     * Unlike the tick-bar loader, which asks the intraperiod generator, this hook answers with a
     * constant null and builds no descriptor.
     */
    @Override
    protected RenkoData getInProgressBar() {
        // no in-progress renko bar is provided
        return null;
    }

    /**
     * Builds a closest-bar action anchored at currentTime. The action is new on every call, and
     * completed bars go to lastCompletedBarListener rather than to the listener passed to the
     * constructor.
     */
    @Override
    protected PALoadClosestRenkoAction createLoadClosestAction(final long currentTime, final IRenkoLiveFeedListener lastCompletedBarListener) throws DataCacheException {
        final PALoadClosestRenkoAction action = new PALoadClosestRenkoAction(
                getCacheManager(),
                getInstrument(),
                getInterpolationDescriptor(),
                getSide(),
                getJfPeriod(),
                currentTime,
                isFireUncompletedLastBasePeriodBars(),
                isInfinitBasePeriod(),
                getVersion(),
                lastCompletedBarListener,
                getLoadingProgressListener()
        );
        return action;
    }

    @Override
    protected IRenkoLiveFeedListener createLiveFeedListener(final List<RenkoData> result) {
        // Each delivered renko is appended to result in arrival order, with no filtering, so
        // duplicates are kept. The listener holds no lock of its own around the add.
        final IRenkoLiveFeedListener listener = new IRenkoLiveFeedListener() {
            @Override
            public void newPriceData(RenkoData renko) {
                result.add(renko);
            }
        };
        return listener;
    }

    @Override
    protected PANthRenkoFromSeedBarAction createLoadNthAction(final int numOfBarsBefore, final RenkoData timedBar,
                                                              final int numOfBarsAfter, final boolean lookLeft,
                                                              final IRenkoLiveFeedListener listener) {
        // The constructor expects version second and the listener last, an argument order that
        // differs from the closest-bar action. lookLeft and the before/after counts around
        // timedBar are passed through unchanged.
        final PANthRenkoFromSeedBarAction action = new PANthRenkoFromSeedBarAction(
                getCacheManager(),
                getVersion(),
                numOfBarsBefore,
                timedBar,
                numOfBarsAfter,
                getInstrument(),
                getInterpolationDescriptor(),
                getSide(),
                getJfPeriod(),
                isFireUncompletedLastBasePeriodBars(),
                isInfinitBasePeriod(),
                lookLeft,
                getLoadingProgressListener(),
                listener
        );
        return action;
    }
}
