/*
 * Declares the platform's history reads: bar starts for a period, single bars and the last tick,
 * and range or count reads of ticks, bars and tailored feed data. The read methods pass their
 * results to a data listener and report progress to a progress listener instead of returning them.
 * Each method may throw JFException.
 */
package com.dalralix.api;

import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITailoredFeedListener;

/**
 * Reads past ticks and bars. A shift counts back from the current, still forming bar (shift 0).
 */
public interface IHistory {

    long getBarStart(Period period, long time) throws JFException;

    long getPreviousBarStart(Period period, long time) throws JFException;

    /**
     * Shift 1 is the bar just before the forming one, taken on the given offer side.
     */
    IBar getBar(Instrument instrument, Period period, OfferSide side, int shift) throws JFException;

    long getTimeOfLastTick(Instrument instrument) throws JFException;

    ITick getLastTick(Instrument instrument) throws JFException;

    void readTicks(Instrument instrument, long from, long to, LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) throws JFException;

    /**
     * from and to bound the bars by time, and this overload takes no Filter, unlike the
     * count-based one below.
     */
    void readBars(Instrument instrument, Period period, OfferSide side, long from, long to,
            LoadingDataListener loadingDataListener, LoadingProgressListener loadingProgressListener) throws JFException;

    /**
     * Reads numberOfCandlesBefore bars up to and including the one at time, and
     * numberOfCandlesAfter bars after it.
     */
    void readBars(Instrument instrument, Period period, OfferSide side, Filter filter, int numberOfCandlesBefore,
            long time, int numberOfCandlesAfter, LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) throws JFException;

    <T> T getFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int shift) throws JFException;

    <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, long from, long to,
            ITailoredFeedListener<T> feedListener, LoadingProgressListener loadingProgressListener) throws JFException;

    <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int numberOfFeedBarsBefore, long time,
            int numberOfFeedBarsAfter, ITailoredFeedListener<T> feedListener,
            LoadingProgressListener loadingProgressListener) throws JFException;
}
