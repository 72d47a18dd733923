/*
 * Converts between screen x and time for candle charts whose bars are one period apart. The plain
 * linear mapping comes from the parent, and positions outside the loaded data are then corrected
 * for weekend gaps when weekend filtering is on. Both directions correct only for periods of daily
 * or shorter, a non-empty sequence, and a positive time before startTime or past the last
 * non-gapped time. Filtered weekends take up no bars, so tx pushes times outward across them while
 * xt pulls x back in by the matching number of bars.
 */
package com.dalralix.charts.mappers.time;

import com.dalralix.api.Filter;
import com.dalralix.api.Period;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;
import com.dalralix.charts.data.datacache.wrapper.ITimeInterval;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

public class CandleTimeToXMapper extends AbstractTimeToXMapper<BufferedCandlesSequence, CandleData> {

    /**
     * Supplies the weekend intervals inside a time range.
     */
    private final IFilterManager filterManager;

    public CandleTimeToXMapper(ChartState chartState, ICombinedDataSequenceProvider<CandleData, BufferedCandlesSequence, ?>
            dataSequenceProvider, GeometryCalculator geometryCalculator, IFilterManager filterManager) {
        super(chartState, dataSequenceProvider, geometryCalculator);
        this.filterManager = filterManager;
    }

    @Override
    public long tx(int x, boolean stickToCandleBarTime) {
    	long time;

    	if (stickToCandleBarTime) {
    		// Snapping to the candle start makes every x within a bar map to that bar's open time.
    		time = DataCacheUtils.getCandleStartFast(chartState.getPeriod(), super.tx(x, true));
    	} else {
            time = super.tx(x, false);
    	}
    	
        // Periods longer than daily are returned without weekend correction.
        if (chartState.getPeriod().compareTo(Period.DAILY) == 1) {
            return time;
        }
        
        final long lastNonGapedTime = getLastNonGappedTime(); 
        if ((time < startTime || time > lastNonGapedTime) && isWeekendsFiltered() && time > 0 && !dataSequence.isEmpty()) {

            // extend search range
            long expFrom = 0;
            long expTo = 0;
            if (time < startTime) {
                expFrom = time;
                expTo = startTime;
            } else {
                if (lastNonGapedTime >= time) {
                    return x;
                }
                 expTo = time;
                 expFrom = lastNonGapedTime;
            }
            // Each weekend between the data edge and the raw time means the raw time lands too
            // close to the data, so it is pushed further out.
            ITimeInterval[] weekends = filterManager.getWeekends(expFrom, expTo);
            // shift the time past each batch of weekends until no more weekends fall into the range
            while (weekends != null && weekends.length > 0) {
                long gapTime = 0;
                for (ITimeInterval weekend : weekends) {
                    // Daily candles skip one day per weekend when the daily filter is NONE and two
                    // days otherwise. Intraday periods skip the weekend's length, less one period
                    // for periods from four hours up to but excluding daily; a 48 h weekend on 4 h
                    // candles gives 44 h.
                    if (Period.DAILY.getInterval() == chartState.getPeriod().getInterval()) {
                        if (ChartSettings.DailyFilter.NONE.equals(ChartSettings.get(ChartSettings.Option.DAILYFILTER))) {
                            gapTime+= 24*60*60*1000;
                        } else {
                            gapTime+= 48*60*60*1000;
                        }
                    } else {
                        gapTime += weekend.getEnd() - weekend.getStart();
                        long periodInterval = chartState.getPeriod().getInterval();
                        if (periodInterval >= Period.FOUR_HOURS.getInterval() && periodInterval < Period.DAILY.getInterval()) {
                            gapTime-=periodInterval;
                        }
                    }
                }
                // The next search covers only the stretch beyond the weekends just counted, so
                // each weekend is counted once. The loop ends when that stretch is empty or holds
                // no weekends.
                if (time < startTime) {
                    time = time - gapTime;
                    expTo = weekends[0].getStart() - 1;
                    expFrom = time;
                } else {
                    time = time + gapTime;
                    expFrom = weekends[weekends.length - 1].getEnd() + 1;
                    expTo = time;
                }
                weekends = expFrom >= expTo ? null : filterManager.getWeekends(expFrom, expTo);
            }
        }
        return time;
    }
    
    @Override
    public int xt(long time, boolean stickToCandleBarTime) {

    	int x = 0;
    	
    	if (stickToCandleBarTime) {
    		// Half a bar is added after snapping so the position falls at the candle's centre.
    		x = super.xt(DataCacheUtils.getCandleStartFast(chartState.getPeriod(),time), true) + getBarWidth()/2;
    	} else {
            x = super.xt(time, false);
    	}
    		
        if (chartState.getPeriod().compareTo(Period.DAILY) == 1) {
            return x;
        }
        
        final long lastNonGapedTime = getLastNonGappedTime(); 
        if ((time < startTime || time > lastNonGapedTime) && isWeekendsFiltered() && time > 0 && !dataSequence.isEmpty()) {

            // extend search range
            long expFrom = 0;
            long expTo = 0;
            if (time < startTime) {
                expFrom = time;
                expTo = startTime;
            } else {
                if (lastNonGapedTime >= time) {
                    return x;
                }
                expFrom = lastNonGapedTime;
                expTo = time;
            }
            ITimeInterval[] weekends = filterManager.getWeekends(expFrom, expTo);
            // A single pass is enough here because the range already reaches the target time.
            if (weekends != null && weekends.length > 0) {
                long gapTime = 0;
                for (ITimeInterval weekend : weekends) {
                    // A time inside a weekend counts only the part between it and that weekend's
                    // edge nearest the data.
                    if (time >= weekend.getStart() && time <= weekend.getEnd()) {
                        gapTime += (time < startTime ? weekend.getEnd()-time : time-weekend.getStart());
                    } else {
                        if (Period.DAILY.getInterval() == chartState.getPeriod().getInterval()) {
                            if (ChartSettings.DailyFilter.NONE.equals(ChartSettings.get(ChartSettings.Option.DAILYFILTER))) {
                                gapTime+= 24*60*60*1000;
                            } else {
                                gapTime+= 48*60*60*1000;
                            }
                        } else {
                            gapTime += weekend.getEnd() - weekend.getStart();
                            long periodInterval = chartState.getPeriod().getInterval();
                            if (periodInterval >= Period.FOUR_HOURS.getInterval() && periodInterval < Period.DAILY.getInterval()) {
                                gapTime-=periodInterval;
                            }
                        }
                    }
                }
                // Gap time becomes whole bars before scaling by bar width: 44 h on 4 h candles is
                // 11 bars, or 88 px at width 8. Points before the start move right, and points
                // after the end move left.
                int delta = (int)(gapTime / getInterval() * getBarWidth());
                x += time < startTime ? delta : -delta;
            }
        }
        return x;
    }

    /**
     * One period per bar; xt divides gap time by this.
     */
    @Override
    public long getInterval() {
        return chartState.getPeriod().getInterval();
    }
    
    private long getLastNonGappedTime() {
        // The last gaps entry, read as a start time and a count, can reach past endTime. Start T
        // with count 2 on a one-hour period gives T plus 3 hours.
        long lastNonGapedTime = endTime;
        if (gaps != null && gaps.length > 0) {
            lastNonGapedTime = Math.max(lastNonGapedTime, gaps[gaps.length - 1][0] + (1 + gaps[gaps.length - 1][1]) * getInterval());
        }
        return lastNonGapedTime;
    }

    /**
     * Any FILTER setting other than NO_FILTER counts as weekend filtering.
     */
    private static boolean isWeekendsFiltered() {
        return ChartSettings.get(ChartSettings.Option.FILTER) != Filter.NO_FILTER;
    }
}
