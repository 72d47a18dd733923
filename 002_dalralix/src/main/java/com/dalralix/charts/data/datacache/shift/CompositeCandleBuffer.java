/*
 * Serves candles for one instrument, period and offer side to a LiveFeedListener out of a buffer
 * that holds one whole chunk at a time. loadDataFromBuffer cuts a requested interval at chunk
 * boundaries and handles each piece separately. For each piece, ensureBufferContainsData first
 * reloads the buffer with the piece's whole chunk when it does not already cover the piece.
 * retrieveDataFromBuffer then sends the buffered candles that fall inside the piece. The progress
 * listener's stopJob is checked at each stage, so a cancelled job returns early without delivering
 * anything further.
 */
package com.dalralix.charts.data.datacache.shift;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.CurvesDataLoader;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadDataAction;
import com.dalralix.charts.data.datacache.wrapper.TimeInterval;

import java.util.ArrayList;
import java.util.List;

class CompositeCandleBuffer {
    
    private IFeedDataProvider feedDataProvider;
    private Instrument instrument;
    private Period period;
    private OfferSide offerSide;
    private LiveFeedListener dataListener;
    private ILoadingProgressListener progressListener;
    private CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy;
    
    /**
     * Candles of the last loaded chunk in time order; array positions are derived from candle
     * counts, so the code relies on one candle per period step starting at bufferStartTime.
     */
    private CandleData[] buffer;
    
    /**
     * MAX_VALUE and MIN_VALUE mark an empty buffer, and they also make the coverage test in
     * ensureBufferContainsData fail, which forces a reload.
     */
    private long bufferStartTime = Long.MAX_VALUE;
    private long bufferEndTime = Long.MIN_VALUE;
    
    public CompositeCandleBuffer(IFeedDataProvider feedDataProvider,
                              Instrument instrument, Period period, OfferSide offerSide,
                              LiveFeedListener dataListener,
                              ILoadingProgressListener progressListener,
                              CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy) {
        this.feedDataProvider = feedDataProvider;
        this.instrument = instrument;
        this.period = period;
        this.offerSide = offerSide;
        this.dataListener = dataListener;
        this.progressListener = progressListener;
        this.intraperiodExistsPolicy = intraperiodExistsPolicy;
    }
    
    /**
     * Requests that span several chunks are split and passed back into this method piece by piece;
     * a piece lying inside one chunk takes the else branch.
     */
    public void loadDataFromBuffer(TimeInterval interval) throws DataCacheException {
        long currentChunkStart = DataCacheUtils.getChunkStartFast(period, interval.getStart());
        long currentChunkStartForEnd = DataCacheUtils.getChunkStartFast(period, interval.getEnd()) ;
        
        // Because each piece is clamped to a single chunk, the recursive call always has equal
        // chunk starts and never splits again.
        if (currentChunkStart < currentChunkStartForEnd) {
            // go along chunks
            while (currentChunkStart <= currentChunkStartForEnd) {
                if (progressListener.stopJob()) {
                    return;
                }
                
                long nextChunkStart = DataCacheUtils.getNextChunkStart(period, currentChunkStart);
                // The first piece starts at the interval start, and later pieces start at their
                // chunk start.
                long loadFrom = interval.getStart() > currentChunkStart ? interval.getStart() : currentChunkStart;
                // The end is clamped to the start of the last candle before the next chunk, so
                // each piece stays inside its own chunk.
                long loadTo = interval.getEnd() < nextChunkStart ? interval.getEnd() : DataCacheUtils.getCandleStartFast(period, nextChunkStart - 1);
                
                loadDataFromBuffer(new TimeInterval(loadFrom, loadTo));
                
                currentChunkStart = nextChunkStart;
            }
            
            return;
        } else {
            if (progressListener.stopJob()) {
                return;
            }

            // The buffer must be filled before reading, because retrieveDataFromBuffer only reads
            // what is already held and indexes into it.
            ensureBufferContainsData(interval);
            retrieveDataFromBuffer(interval);
        }
    }

    /**
     * <p>Puts buffered content to dataListener.</p>
     */
    private void retrieveDataFromBuffer(TimeInterval interval) {
        // An empty buffer, whether never loaded or loaded with no candles, delivers nothing.
        if (progressListener.stopJob() || bufferStartTime == Long.MAX_VALUE || bufferEndTime == Long.MIN_VALUE) {
            return;
        }
        
        // time interval limits, that intersect with buffer for sure
        long takeFrom = DataCacheUtils.getCandleStartFast(period, interval.getStart());
        long takeTo = DataCacheUtils.getCandleStartFast(period, interval.getEnd());
        
        // The range is clamped to the buffer's first candle so that the start index cannot go
        // below zero.
        if (bufferStartTime > takeFrom) {
            takeFrom = bufferStartTime;
        }

        if (bufferEndTime < interval.getEnd()) {
            takeTo = bufferEndTime;
        }
        
        if (takeFrom > takeTo) {
            return;
        }
        
        // candle counters
        int candleCountStart = DataCacheUtils.getCandlesCountBetweenFast(period, bufferStartTime, takeFrom);
        int candleCountTillEnd = DataCacheUtils.getCandlesCountBetweenFast(period, takeFrom, takeTo);
        
        int indexFrom = candleCountStart - 1;
        int indexTo = indexFrom + candleCountTillEnd - 1;
        
        for (int x = indexFrom; x <= indexTo; x++) {
            CandleData candle = buffer[x];
            dataListener.newCandle(instrument, period, offerSide, candle.getTime(), candle.getOpen(), candle.getClose(), candle.getLow(), candle.getHigh(), candle.getVolume());
        }
        
    }
    
    /**
     * <p>Fetches the chunk that includes the time interval and fills the buffer.</p>
     */
    private void ensureBufferContainsData(TimeInterval interval) throws DataCacheException {
        
        // A request crossing a chunk boundary is rejected, because the buffer holds only one
        // chunk.
        long chunkStart = DataCacheUtils.getChunkStartFast(period, interval.getStart());
        long chunkEnd = DataCacheUtils.getChunkStartFast(period, interval.getEnd());
        
        if (chunkStart != chunkEnd) {
            throw new DataCacheException("Buffer request is not appropriate! " + interval.toString());
        }
        
        // The chunk is reloaded only when the buffer is missing or does not cover both ends of the
        // interval; otherwise the existing buffer is reused.
        if (buffer == null || bufferEndTime < interval.getEnd() || bufferStartTime > interval.getStart()) {
            List<CandleData> candles = new ArrayList<CandleData>();
            
            // Collects candles into a local list; ticks are ignored because only candles are
            // buffered.
            LiveFeedListener candleListener = new LiveFeedListener() {
                @Override
                public void newCandle(Instrument instrument, Period period,
                                      OfferSide side, long time, double open, double close,
                                      double low, double high, double vol) {
                    candles.add(new CandleData(time, open, close, low, high, vol));
                }
                
                @Override
                public void newTick(Instrument instrument, long time, double ask,
                                    double bid, double askVol, double bidVol) {
                    // nothing
                }
            };
            // Always loads the whole chunk, from its start to the start of its last candle, not
            // just the requested interval, so later pieces in the same chunk can be served from
            // the buffer.
            LoadDataAction loadAction = new LoadDataAction(feedDataProvider, instrument, period, offerSide, chunkStart,
                    DataCacheUtils.getCandleStartFast(period, DataCacheUtils.getNextChunkStart(period, chunkStart) - 1),
                    candleListener,
                    progressListener,
                    null,
                    false,
                    intraperiodExistsPolicy,
                    true);
            loadAction.setCanFireLoadingFinished(false);
            // run() is called directly, so the load finishes on this thread before the buffer is
            // replaced.
            loadAction.run();
            
            buffer = candles.toArray(new CandleData[0]);
            
            // The bounds come from the first and last loaded candles, which can lie inside the
            // chunk if the chunk's data begins late or ends early.
            bufferStartTime = candles.isEmpty() ? Long.MAX_VALUE : candles.get(0).getTime();
            bufferEndTime = candles.isEmpty() ? Long.MIN_VALUE : candles.get(candles.size() - 1).getTime();
        }
    }
    
}
