package com.dalralix.charts.data.datacache.shift;

import com.dalralix.api.Filter;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Static helpers that split shifted-period candles into sequential small-period and large-period
 * load intervals, and put loaded candles back into those intervals.
 */
public class LoadCandlesWithShiftUtils {

    /**
     * Orders by start time only. Equal times compare as 0, and Collections.sort keeps their
     * existing order.
     */
    public static final Comparator<CandleData> candleComparator = new Comparator<CandleData>(){
        public int compare(CandleData o1, CandleData o2) {
            if(o1.getTime() < o2.getTime()) {
                return -1;
            } else if(o1.getTime() > o2.getTime()) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * Orders by interval start only. The end time and the period are ignored.
     */
    public static final Comparator<ShiftIntervalBean> beanComparator = new Comparator<ShiftIntervalBean>(){
        public int compare(ShiftIntervalBean o1, ShiftIntervalBean o2) {
            if(o1.getFrom() < o2.getFrom()) {
                return -1;
            } else if(o1.getFrom() > o2.getFrom()) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * All passed times and returned ones (other then values from {@link ShiftIntervalBean}) are GMT.
     * Returns a list of small and large-period {@link ShiftIntervalBean}s, which can be later sequentially loaded in order to 
     * build the candles of the desired period.
     * @param desiredPeriod
     * @param initFrom start *candle boundary* time of the very first desired candle requested by this period
     * @param initTo start *candle boundary* time of the very last desired candle requested by this period
     * @param firstTimeOfSmallCandle only used when this is the very *first* request.
     * @param firstTimeOfLargeCandle only used when this is the very *first* request.
     * @return
     */
    public static List<ShiftIntervalBean> getCandleIntervals(Period desiredPeriod, long initFrom, long initTo, long firstTimeOfSmallCandle, long firstTimeOfLargeCandle) {
        // The small period covers the unaligned head and tail of each desired candle; the large
        // period covers the aligned middle.
        Period smallPeriod = null;
        Period largePeriod = null;
        smallPeriod = TimeDataUtils.getSmallPeriod(desiredPeriod);
        largePeriod = Period.getBasicPeriodForCustom(desiredPeriod);

        initFrom = DataCacheUtils.getCandleStartFast(desiredPeriod, initFrom);
        // The end is rounded to a small-candle start, so the loop below stops after the desired
        // candle holding the last small candle.
        initTo = DataCacheUtils.getCandleStartFast(smallPeriod, initTo);

        List<ShiftIntervalBean> result = new ArrayList<ShiftIntervalBean>();
        long currentFrom = initFrom;

        // The first-candle times are only used when the window starts before either period has
        // data. Passing Long.MIN_VALUE turns this adjustment off.
        if(currentFrom < firstTimeOfSmallCandle || currentFrom < firstTimeOfLargeCandle) { // this is the initial window. Raises the boundary time to the first desired candle where both periods have data
            long potFirstTime = Math.max(firstTimeOfLargeCandle, firstTimeOfSmallCandle);
            long potStart = DataCacheUtils.getCandleStartFast(desiredPeriod, potFirstTime);
            // If the later first time is not on a desired-candle boundary, the start moves to the
            // next desired candle. The partial first candle would lack data in one of the periods.
            if(potFirstTime == potStart) {
                currentFrom = potFirstTime;
            } else if(potFirstTime > potStart) {
                currentFrom = DataCacheUtils.getNextCandleStartFast(desiredPeriod, potStart);
            }
        }
        long largeCandleStart = currentFrom;
        // A do-while, so at least one desired candle is always produced, even when initFrom is
        // past initTo.
        do {
            currentFrom = largeCandleStart;
            long nextCandleStart = DataCacheUtils.getNextCandleStartFast(desiredPeriod, largeCandleStart);
            // The lengths below are inclusive offsets, so a bean ends at from + len. Example:
            // large interval 100, desired candle 30..729 gives a head of 69 (30..99), a middle of
            // 599 (100..699) and a tail of 29 (700..729).
            long smallCandleIntervalAtTheBeginning = getSmallCandleIntervalAtTheBeginning(smallPeriod, largePeriod, currentFrom, nextCandleStart-1);
            long smallCandleIntervalAtTheEnd = getSmallCandleIntervalAtTheEnd(smallPeriod, largePeriod, currentFrom, nextCandleStart-1);
            long largeCandleInterval = getLargeCandleInterval(desiredPeriod, smallCandleIntervalAtTheBeginning, smallCandleIntervalAtTheEnd, currentFrom);
            if(smallCandleIntervalAtTheBeginning > 0) {
                ShiftIntervalBean smallBegin = new ShiftIntervalBean(smallPeriod, currentFrom, currentFrom+smallCandleIntervalAtTheBeginning);
                result.add(smallBegin);
                currentFrom = smallBegin.getTo() + 1;
            }
            // A large length of zero or less means the head and tail together cover the whole
            // desired candle. Example: desired candle 30..129 with large interval 100 gives head
            // 30..99, tail 100..129 and a large length of -1.
            if(largeCandleInterval > 0) { // situation may occur when desiring large period fits in small period but shifted in time
                ShiftIntervalBean large = new ShiftIntervalBean(largePeriod, currentFrom, currentFrom+largeCandleInterval);
                result.add(large);
                currentFrom = large.getTo() + 1;
            }
            if(smallCandleIntervalAtTheEnd > 0) {
                ShiftIntervalBean smallEnd = new ShiftIntervalBean(smallPeriod, currentFrom, currentFrom+smallCandleIntervalAtTheEnd);
                result.add(smallEnd);
                currentFrom = smallEnd.getTo() + 1;
            }
            largeCandleStart = nextCandleStart;
        } while(currentFrom <= initTo);

        // Neighbouring beans of the same period, such as one candle's tail and the next candle's
        // head, become one load interval.
        result = mergeBeans(result);

        return result;
    }

    /**
     * Merges consecutive same-period beans and turns each end time into the start of its last
     * candle. The input must already be in time order.
     */
    public static List<ShiftIntervalBean> mergeBeans(List<ShiftIntervalBean> list) {
        List<ShiftIntervalBean> result = new ArrayList<ShiftIntervalBean>();
        ShiftIntervalBean previousBean = null;
        for(ShiftIntervalBean bean : list) {
            if(previousBean == null) {
                previousBean = bean;
                result.add(bean);
            } else {
                if(previousBean.getPeriod().equals(bean.getPeriod())) {
                    result.remove(previousBean);
                    ShiftIntervalBean newBean = new ShiftIntervalBean(
                            bean.getPeriod(), 
                            previousBean.getFrom(), 
                            bean.getTo()
                            );
                    result.add(newBean);
                    previousBean = newBean;
                } else {
                    result.add(bean);
                    previousBean = bean;
                }
            }
        }
        for(ShiftIntervalBean bean : result) {
            // The end time is floored to an epoch-aligned multiple of the period interval.
            // Example: end 99 with interval 10 becomes 90. After this, getTo() is a candle start,
            // not a last millisecond.
            bean.setTo(bean.getTo() - bean.getTo() % bean.getPeriod().getInterval());
        }
        return result;
    }

    /**
     * The range for which data is requested is contained within <code>smallCandles</code> and <code>largeCandles</code>.
     * This range is divided into contiguous {@link ShiftIntervalBean}s. After that, small and large candles are added into those
     * intervals which they fit into. No copy of the actual {@link CandleData} objects is done. Only references are put in place in 
     * {@link ShiftIntervalBean}, so it's better not to modify the original lists or their contents.
     * @param desiredPeriod
     * @param smallPeriod
     * @param largePeriod
     * @param smallCandles
     * @param largeCandles
     * @return union of small and large candles ordered by time
     * @throws DataCacheException
     */
    public static List<ShiftIntervalBean> getCandleBeanUnionList(Period desiredPeriod,
            Period smallPeriod,
            Period largePeriod,
            List<CandleData> smallCandles,
            List<CandleData> largeCandles
            ) throws DataCacheException {
        // A period with a zero shift in both standard and daylight offset is rejected. Such a
        // period needs no splitting.
        if(desiredPeriod == null || smallPeriod == null || largePeriod == null || smallCandles == null || largeCandles == null 
                || (smallCandles.isEmpty() && largeCandles.isEmpty())
                || (desiredPeriod.getJFTimeZone().getReversedStandardOffset() == 0 && desiredPeriod.getJFTimeZone().getReversedDaylightOffset() == 0)) {
            throw new IllegalArgumentException("Illegal arguments received! " + desiredPeriod + " " + smallPeriod + " " + largePeriod + 
                    " small candles size = " + (smallCandles == null?null:smallCandles.size()) + 
                    " large candles size = " + (largeCandles == null?null:largeCandles.size()) + 
                    " JFTimeZone = " + (desiredPeriod==null?null:desiredPeriod.getJFTimeZone()));
        }
        // Both caller lists are sorted in place. The early break in the population loops relies on
        // this time order.
        Collections.sort(smallCandles, candleComparator);
        Collections.sort(largeCandles, candleComparator);
        // The range starts at the desired candle holding the first small candle, or the first
        // large candle when there are no small ones.
        long from = DataCacheUtils.getCandleStartFast(desiredPeriod,
                smallCandles.isEmpty() 
                ? largeCandles.get(0).getTime() 
                        : smallCandles.get(0).getTime());
        long to = -1;
        if(!smallCandles.isEmpty() && !largeCandles.isEmpty()) {
            // The range ends at the start of the desired candle after the one holding the latest
            // candle of either list.
            to = DataCacheUtils.getNextCandleStartFast(desiredPeriod, DataCacheUtils.getCandleStartFast(desiredPeriod, 
                    smallCandles.get(smallCandles.size()-1).getTime() < largeCandles.get(largeCandles.size()-1).getTime()
                    ? largeCandles.get(largeCandles.size()-1).getTime()
                    : smallCandles.get(smallCandles.size()-1).getTime()
                    )
                    );
        } else if(!smallCandles.isEmpty()) {
            to = DataCacheUtils.getNextCandleStartFast(desiredPeriod, DataCacheUtils.getCandleStartFast(desiredPeriod, 
                    smallCandles.get(smallCandles.size()-1).getTime()
                    )
                    );
        } else if(!largeCandles.isEmpty()) {
            to = DataCacheUtils.getNextCandleStartFast(desiredPeriod, DataCacheUtils.getCandleStartFast(desiredPeriod, 
                    largeCandles.get(largeCandles.size()-1).getTime()
                    )
                    );
        }
        // Long.MIN_VALUE disables the first-data adjustment in getCandleIntervals.
        List<ShiftIntervalBean> beans = getCandleIntervals(desiredPeriod, from, to, Long.MIN_VALUE, Long.MIN_VALUE);
        // populating small candles
        if(!smallCandles.isEmpty()) {
            for(CandleData candle : smallCandles) {
                for(ShiftIntervalBean b : beans) {
                    // The period is matched by reference, and the bean range is inclusive at both
                    // ends.
                    if(b.getPeriod() == smallPeriod && b.getFrom() <= candle.getTime() && b.getTo() >= candle.getTime()) {
                        if(b.getCandles() == null) {
                            List<CandleData> candles = new ArrayList<CandleData>();
                            b.setCandles(candles);
                        }
                        b.getCandles().add(candle);
                    } else {
                        // Beans are in time order. Once a bean starts after the candle, no later
                        // bean can hold it.
                        if(candle.getTime() < b.getFrom()) {
                            break;
                        }
                    }
                }
            }
        }
        // populating large candles
        if(!largeCandles.isEmpty()) {
            for(CandleData candle : largeCandles) {
                for(ShiftIntervalBean b : beans) {
                    if(b.getPeriod() == largePeriod && b.getFrom() <= candle.getTime() && b.getTo() >= candle.getTime()) {
                        if(b.getCandles() == null) {
                            List<CandleData> candles = new ArrayList<CandleData>();
                            b.setCandles(candles);
                        }
                        b.getCandles().add(candle);
                    } else {
                        if(candle.getTime() < b.getFrom()) {
                            break;
                        }
                    }
                }
            }
        }
        // Only leading empty beans are dropped. Empty beans after the first filled one stay in the
        // list.
        clearUpCandleBeans(desiredPeriod, beans, smallPeriod, largePeriod);
        return beans;
    }

    /**
     * Removes the empty {@link ShiftIntervalBean}s at the beginning of the list,
     * up to the first bean that holds candles.
     * @param desiredPeriod
     * @param beans
     * @param smallPeriod
     * @param largePeriod
     */
    public static List<ShiftIntervalBean> clearUpCandleBeans(Period desiredPeriod, List<ShiftIntervalBean> beans, Period smallPeriod, Period largePeriod) {
        // The list is changed in place. The same list is also returned.
        List<ShiftIntervalBean> toRemoveBeans = new ArrayList<ShiftIntervalBean>();
        for(ShiftIntervalBean b : beans) {
            if(b.getCandles() != null && !b.getCandles().isEmpty()) {
                break;
            }
            toRemoveBeans.add(b);
        }
        beans.removeAll(toRemoveBeans);
        return beans;
    }

    // removes flat candles unless the filter is NO_FILTER or WEEKENDS
    public static void filterOutAllUnnecessaryCandles(Filter filter, List<CandleData> candles) {
        if(filter == null || candles == null || candles.isEmpty()) {
            return;
        }
        // No flat candle is removed for these two filters.
        if(filter == Filter.NO_FILTER || filter == Filter.WEEKENDS) {
            return;
        }
        
        List<CandleData> toRemove = new ArrayList<CandleData>();
        CandleData currentCandle = null;
        for(int x = 0; x < candles.size(); x++) {
            currentCandle = candles.get(x);
            if(currentCandle.isFlat()) {
                toRemove.add(currentCandle);
            }
        }
        candles.removeAll(toRemove);
    }

    /**
     * All passed and all returned times (other then values from {@link ShiftIntervalBean}) are GMT.
     * @param desiredPeriod
     * @param currentTime time of "now"
     * @return
     */
    public static List<ShiftIntervalBean> getCandleIntervalsForIntraperiodLoading(
            Period desiredPeriod, 
            long currentTime
            ) {
        // Only shifted periods are accepted here, the same as in getCandleBeanUnionList.
        if(desiredPeriod == null || (desiredPeriod.getJFTimeZone().getReversedStandardOffset() == 0 && desiredPeriod.getJFTimeZone().getReversedDaylightOffset() == 0)) {
            throw new IllegalArgumentException("Cannot create CandleBean intervals for intraperiod data loading. Period or period's JFTimeZone is not appropriate!");
        }
        // Building intervals from currentTime to currentTime gives the beans of the single desired
        // candle that holds "now".
        List<ShiftIntervalBean> allBeans = getCandleIntervals(desiredPeriod, 
                currentTime, 
                currentTime, 
                Long.MIN_VALUE, 
                Long.MIN_VALUE
                );
        Period smallPeriod = TimeDataUtils.getSmallPeriod(desiredPeriod);
        Period largePeriod = Period.getBasicPeriodForCustom(desiredPeriod);
        ShiftIntervalBean currentBean = null;
        for(ShiftIntervalBean b : allBeans) {
            // getTo() is the start of the bean's last candle after mergeBeans, so one interval
            // minus 1 ms is added to reach its last covered millisecond.
            if(b.getFrom() <= currentTime && b.getTo()+b.getPeriod().getInterval()-1 >= currentTime) {
                currentBean = b;
                break;
            }
        }
        // If no bean covers currentTime, all beans are returned unchanged.
        if(currentBean == null) {
            return allBeans;
        }
        List<ShiftIntervalBean> removeList = new ArrayList<ShiftIntervalBean>();
        // Beans after the one covering "now" are removed, because they lie in the future.
        for(ShiftIntervalBean b : allBeans) {
            if(b.getFrom() <= currentBean.getTo()) {
                continue;
            }
            removeList.add(b);
        }
        allBeans.removeAll(removeList);
        if(currentBean.getPeriod().equals(smallPeriod)) {
            long smallCurrentStartTime = DataCacheUtils.getCandleStartFast(smallPeriod, currentTime);
            // The bean holds only the small candle still in progress, so nothing complete remains
            // in it.
            if(currentBean.getFrom() == smallCurrentStartTime) {
                allBeans.remove(currentBean);
                return allBeans;
            } else {
                // The bean is cut back to the last completed small candle.
                long smallTo = DataCacheUtils.getPreviousCandleStartFast(smallPeriod, smallCurrentStartTime);
                currentBean.setTo(smallTo);
                return allBeans;
            }
        } else if(currentBean.getPeriod().equals(largePeriod)) {
            long smallCurrentStartTime = DataCacheUtils.getCandleStartFast(smallPeriod, currentTime);
            long to = 0;
            long lastSmallCandleTime = 0;
            // The large bean is replaced by its completed large candles plus completed small
            // candles, both added at the end of the list.
            allBeans.remove(currentBean);
            if(currentBean.getFrom() == smallCurrentStartTime) {
                return allBeans;
            } else {
                lastSmallCandleTime = DataCacheUtils.getPreviousCandleStartFast(smallPeriod, smallCurrentStartTime);
                // Example: large interval 100, small interval 10, bean from 100, now 257. The
                // current small candle starts at 250, the last complete one at 240, and the count
                // is (240-100)/100 = 1. This gives large 100..100 and small 200..240.
                int largeCandleCount = (int) ((lastSmallCandleTime - currentBean.getFrom()) / largePeriod.getInterval());
                long smallFrom = currentBean.getFrom();
                if(largeCandleCount > 0) {
                    long largeFrom = currentBean.getFrom();
                    long largeTo = largeFrom + (largeCandleCount-1)*largePeriod.getInterval();
                    ShiftIntervalBean largeBean = new ShiftIntervalBean(largePeriod, largeFrom, largeTo);
                    allBeans.add(largeBean);
                    smallFrom = DataCacheUtils.getNextCandleStartFast(largePeriod, largeTo);
                }
                if(smallFrom == smallCurrentStartTime) {
                    return allBeans;                    
                } else {
                    ShiftIntervalBean smallBean = new ShiftIntervalBean(smallPeriod, smallFrom, lastSmallCandleTime);
                    allBeans.add(smallBean);
                    return allBeans;
                }
            }
        }
        return allBeans;
    }

    /**
     * @param smallPeriod
     * @param largePeriod
     * @param desiredCandleFrom
     * @param desiredCandleTo
     * @return length of the interval (in millis); at the beginning of the candle shifted **up** (len = 0 if not shifted)
     */
    public static long getSmallCandleIntervalAtTheBeginning(Period smallPeriod, Period largePeriod, long desiredCandleFrom, long desiredCandleTo) {
        // Returns 0 for a desired candle shorter than one small candle, or one that starts on a
        // large-candle boundary.
        long result = 0;
        if(desiredCandleFrom == desiredCandleTo 
                || desiredCandleTo + 1 - desiredCandleFrom < smallPeriod.getInterval()
                ) { // desired candle shorter then smallPeriod?
            return result;
        }
        if(desiredCandleFrom % (largePeriod.getInterval()) == 0) {
            return result;
        }
        long smallCandleEndTime = DataCacheUtils.getNextCandleStartFast(largePeriod, DataCacheUtils.getCandleStartFast(largePeriod, desiredCandleFrom)) - 1;
        // Inclusive offset from the desired start to the last millisecond of the large candle
        // holding it. Example: large 100, from 30 gives 99-30 = 69.
        return smallCandleEndTime - desiredCandleFrom;
    }

    /**
     * @param smallPeriod
     * @param largePeriod
     * @param desiredCandleFrom
     * @param desiredCandleTo
     * @return length of the interval (in millis); at the end of the candle shifted **down** (len = 0 if not shifted)
     */
    public static long getSmallCandleIntervalAtTheEnd(Period smallPeriod, Period largePeriod, long desiredCandleFrom, long desiredCandleTo) {
        // Returns 0 for a desired candle shorter than one small candle, or one that ends on a
        // large-candle boundary.
        long result = 0;
        if(desiredCandleFrom == desiredCandleTo 
                || desiredCandleTo + 1 - desiredCandleFrom < smallPeriod.getInterval()
                ) { // desired candle shorter then smallPeriod?
            return result;
        }
        if((desiredCandleTo + 1) % (largePeriod.getInterval()) == 0) {
            return result;
        }
        long smallCandleStartTime = DataCacheUtils.getCandleStartFast(largePeriod, desiredCandleTo);
        // Inclusive offset from the start of the large candle holding the desired end. Example:
        // large 100, to 729 gives 729-700 = 29.
        return desiredCandleTo - smallCandleStartTime;
    }

    /**
     * Whole desired-candle length minus the head span and tail span (each len+1 when present),
     * minus 1, giving an inclusive offset. The result can be zero or negative when the head and
     * tail cover everything.
     */
    public static long getLargeCandleInterval(Period desiredPeriod, long smallCandleIntervalAtTheBeginning, long smallCandleIntervalAtTheEnd, long largeCandleFrom) {
        return DataCacheUtils.getNextCandleStartFast(desiredPeriod, largeCandleFrom)
                - largeCandleFrom
                - (smallCandleIntervalAtTheBeginning == 0?0:smallCandleIntervalAtTheBeginning+1)
                - (smallCandleIntervalAtTheEnd==0?0:smallCandleIntervalAtTheEnd+1) - 1;
    }
}
