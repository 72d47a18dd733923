/*
 * Loads tick bars relative to a shift by filling in the tick-bar-specific hooks of
 * PAAbstractLoadByShift. The constructor passes all request settings to the base class. Each
 * override reads them back through the base getters, so every action it creates shares the same
 * cache manager, instrument, interpolation, side, period, flags, version and progress listener.
 * The in-progress bar comes from the feed data provider's intraperiod generator, keyed by a
 * descriptor built from the current settings. Live data is gathered into a caller-supplied list.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.byshift;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestTickBarAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadToCacheTickBarAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PANthTickBarFromSeedBarAction;
import com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval.PALoadByTimeIntervalTickBarAction;
import com.dalralix.charts.data.datacache.tickbar.ITickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;

import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * The type arguments bind the generic shift loader to tick-bar data, its listener and creator
 * types, and the tick-bar variants of the to-cache, time-interval, closest-bar and nth-from-seed
 * actions.
 */
public class PALoadByShiftTickBar extends PAAbstractLoadByShift<TickBarData, ITickBarLiveFeedListener, ITickBarCreator, PALoadToCacheTickBarAction, PALoadByTimeIntervalTickBarAction, PALoadClosestTickBarAction, PANthTickBarFromSeedBarAction> {

    public PALoadByShiftTickBar(
            final IPACacheManager cacheManager,
            final Instrument instrument,
            final DataInterpolationDescriptor interpolationDescriptor,
            final OfferSide side,
            final JForexPeriod jfPeriod,
            final int shift,
            final boolean fireUncompletedLastBasePeriodBars,
            final boolean infinitBasePeriod,
            final int version,
            final ITickBarLiveFeedListener listener,
            final ILoadingProgressListener loadingProgressListener
    ) throws DataCacheException, TimeoutException {
        // The shift and the listener are kept only by the base class. The overrides below reach
        // the stored settings through getters.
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

    @Override
    protected TickBarData getInProgressBar() {
        // A new descriptor is built on every call. It combines the instrument and side with the
        // tick-bar size and base period, both taken from the same JForexPeriod.
        TickBarFeedDescriptor descriptor = new TickBarFeedDescriptor(getInstrument(), getJfPeriod().getTickBarSize(), getSide(), getJfPeriod().getPeriod());
        // The lookup goes through the cache manager's feed data provider to its intraperiod bars
        // generator. Whatever the generator returns is handed back as is.
        return getCacheManager().getFeedDataProvider().getIntraperiodBarsGenerator().getOrLoadInProgressTickBar(descriptor);
    }

    @Override
    protected PALoadClosestTickBarAction createLoadClosestAction(final long currentTime, final ITickBarLiveFeedListener lastCompletedBarListener) throws DataCacheException {
        // Each call builds a fresh closest-bar action anchored at currentTime. Completed bars are
        // routed to lastCompletedBarListener instead of the constructor's listener.
        final PALoadClosestTickBarAction action = new PALoadClosestTickBarAction(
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
    protected ITickBarLiveFeedListener createLiveFeedListener(final List<TickBarData> result) {
        // Every tick bar delivered is appended to result in arrival order. Duplicates are kept,
        // and the listener adds no locking of its own.
        final ITickBarLiveFeedListener listener = new ITickBarLiveFeedListener() {
            @Override
            public void newPriceData(TickBarData TickBar) {
                result.add(TickBar);
            }
        };
        return listener;
    }

    @Override
    protected PANthTickBarFromSeedBarAction createLoadNthAction(final int numOfBarsBefore, final TickBarData timedBar,
                                                              final int numOfBarsAfter, final boolean lookLeft,
                                                              final ITickBarLiveFeedListener listener) {
        // In this constructor, version comes second and the listener last, an order that differs
        // from the closest-bar action. The before/after counts, timedBar and lookLeft are
        // forwarded unchanged.
        final PANthTickBarFromSeedBarAction action = new PANthTickBarFromSeedBarAction(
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
