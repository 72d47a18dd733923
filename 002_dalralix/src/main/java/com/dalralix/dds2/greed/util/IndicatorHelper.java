/*
 * Builds indicator contexts and data services from process-wide settings, and works out which
 * coarser periods must be loaded before data of a given period. Static setters store the account
 * currency, server properties and live flag. createIndicatorContext and createDataService read
 * these at call time, so the setters must run first for the defaults to carry real values. A chart
 * bean, when supplied, is turned into a feed descriptor by extractFeedDescriptor. getBasePeriod
 * takes the first entry of the ordered list built by getBasePeriods, and PeriodParameterMapper
 * rewrites integer period parameters of the indicators named in its constants into Period values.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.ICurrency;
import com.dalralix.api.IHistory;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.History;
import com.dalralix.api.impl.connect.JForexDataService;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.orders.OrdersProvider;
import com.dalralix.charts.persistence.ChartBean;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class IndicatorHelper {
    /**
     * Shared by every caller and read only when a default History is built; null until
     * setAccountCurrency is called.
     */
    private static ICurrency accountCurrency;
    /**
     * Passed to every JForexDataService built by createDataService; null until setServerProperties
     * runs.
     */
    private static Properties serverProperties;
    /**
     * Copied by value into each new IndicatorContext at creation, so later setLive calls do not
     * affect contexts already made.
     */
    private static boolean live;

    /**
     * Each constant holds the position, within that indicator's optional-parameter array, of the
     * period parameter that may arrive as an integer ordinal instead of a Period.
     */
    public static enum PeriodParameterMapper {
        PIVOT(0),
        FIBPIVOT(0),
        CAMPIVOT(0),
        MURRCH(1),
        WOODPIVOT(0);

        private int periodParamIndex;

        private PeriodParameterMapper(int oldPeriodParamIndex) {
            this.periodParamIndex = oldPeriodParamIndex;
        }

        /**
         * Matches constant names case-insensitively; returns null for any other indicator, which
         * performMapping treats as nothing to convert.
         */
        private static PeriodParameterMapper find(String indicatorName) {
            PeriodParameterMapper res = null;

            for (PeriodParameterMapper indicator : PeriodParameterMapper.values()) {
                if (indicator.toString().equalsIgnoreCase(indicatorName)) {
                    res = indicator;
                    break;
                }
            }

            return res;
        }

        /**
         * Performs conversion of specified indicator period parameter from arbitrary ordinal to predefined period.
         * indicatorName will be searched in enum constants. Specified array is modified in place.
         * If such indicator is found and its period param is integer then it will be replaced with correct period.
         * If not then nothing happens.
         *
         * @param indicatorName - name of indicator to find
         * @param optParameters - array of parameters
         */
        public static void performMapping(String indicatorName, Object[] optParameters) {
            if (indicatorName == null) {
                throw new IllegalArgumentException("Indicator name is null");
            }
            PeriodParameterMapper indicator = find(indicatorName);

            if (indicator != null) {
                // The array must reach the stored index, or ArrayIndexOutOfBoundsException
                // follows; "murrch" reads position 1, so it needs at least two entries.
                Object periodParamValue = optParameters[indicator.periodParamIndex];
                // Values that are already Period objects are left alone, so running the mapping
                // twice changes nothing more; an Integer 3 at that position becomes FIFTEEN_MINS.
                if (periodParamValue instanceof Integer) {
                    Period paramPeriod = mapToPredefPeriodOrdinal((Integer) periodParamValue);
                    optParameters[indicator.periodParamIndex] = paramPeriod;
                }
            }
        }

        /** Performs conversion mapping of specified arbitrary size period ordinal to predefined period*/
        public static Period mapToPredefPeriodOrdinal(int oldPeriod) {
            Period res;
            // Ordinals 0 to 9 each map to one constant; 7 and every value outside 0 to 9,
            // negatives included, both give DAILY, so the result cannot tell them apart.
            switch(oldPeriod) {
                case 0:
                    res = Period.ONE_MIN;
                    break;
                case 1:
                    res = Period.FIVE_MINS;
                    break;
                case 2:
                    res = Period.TEN_MINS;
                    break;
                case 3:
                    res = Period.FIFTEEN_MINS;
                    break;
                case 4:
                    res = Period.THIRTY_MINS;
                    break;
                case 5:
                    res = Period.ONE_HOUR;
                    break;
                case 6:
                    res = Period.FOUR_HOURS;
                    break;
                case 7:
                    res = Period.DAILY;
                    break;
                case 8:
                    res = Period.WEEKLY;
                    break;
                case 9:
                    res = Period.MONTHLY;
                    break;
                default: // unknown ordinals fall back to daily
                    res = Period.DAILY;
                    break;
            }
            return res;
        }
    } // enum PeriodParameterMapper


    private IndicatorHelper() {

    }


    public static void setAccountCurrency(ICurrency accountCurrency) {
        IndicatorHelper.accountCurrency = accountCurrency;
    }

    public static ICurrency getAccountCurrency() {
        return accountCurrency;
    }

    public static void setServerProperties(Properties serverProperties) {
        IndicatorHelper.serverProperties = serverProperties;
    }

    public static boolean isLive() {
        return live;
    }

    public static void setLive(boolean value) {
        IndicatorHelper.live = value;
    }

    /**
     * Passing nulls lets doCreateIndicatorContext supply the default history and notification
     * utils and leave the feed descriptor null.
     */
    public static IndicatorContext createIndicatorContext() {
        IndicatorContext context = createIndicatorContext(null, null);
        return context;
    }

    public static IndicatorContext createIndicatorContext(final IHistory history, final INotificationUtils notificationUtils) {
        IndicatorContext context = createIndicatorContext(history, notificationUtils, null);
        return context;
    }

    public static IndicatorContext createIndicatorContext(final IHistory history,
                                                          final INotificationUtils notificationUtils,
                                                          final ChartBean chartBean) {
        try {
            // Runs the construction with this class's own privileges, so a caller with narrower
            // permissions can still build a context under a security manager; a checked exception
            // from the action is rethrown unchecked, wrapping the PrivilegedActionException.
            return AccessController.doPrivileged(new PrivilegedExceptionAction<IndicatorContext>() {
                @Override
                public IndicatorContext run() throws Exception {
                    IndicatorContext context = doCreateIndicatorContext(history, notificationUtils, chartBean);
                    return context;
                }
            });
        } catch (PrivilegedActionException e) {
            throw new RuntimeException(e);
        }
    }

    private static IndicatorContext doCreateIndicatorContext(IHistory history, INotificationUtils notificationUtils,
                                                             ChartBean chartBean) {
        // A missing history is replaced by a new History object on each call, built from the order
        // and feed singletons plus the stored account currency.
        if (history == null) {
            history = new History(OrdersProvider.getInstance(),
                                          accountCurrency,
                                          FeedDataProvider.getDefaultInstance());
        }
        if (notificationUtils == null) {
            notificationUtils = NotificationUtilsProvider.getNotificationUtils();
        }
        // The live flag is read once, here; the feed descriptor is null whenever chartBean is
        // null.
        IndicatorContext context = new IndicatorContext(notificationUtils, history, isLive());
        IFeedDescriptor feedDescriptor = extractFeedDescriptor(chartBean);
        context.setFeedDescriptor(feedDescriptor);
        if (chartBean != null) {
            context.setChartInstruments(chartBean.getInstruments());
        }
        return context;
    }

    public static JForexDataService createDataService(IFeedDataProvider feedDataProvider) {
        // A null provider falls back to the default FeedDataProvider instance; both branches pass
        // the stored serverProperties, which is null if setServerProperties was never called.
        return feedDataProvider == null ? new JForexDataService(FeedDataProvider.getDefaultInstance(), serverProperties)
                                        : new JForexDataService(feedDataProvider, serverProperties);
    }

    public static IFeedDescriptor extractFeedDescriptor(ChartBean chartBean) {

        if (chartBean == null) {
            return null;
        }

        FeedDescriptor feedDescriptor = new FeedDescriptor();
        feedDescriptor.setDataType(chartBean.getDataType());
        // Only the first chart instrument goes into the descriptor, so a bean with an empty
        // instrument array throws here.
        feedDescriptor.setInstrument(chartBean.getInstruments()[0]);
        feedDescriptor.setOfferSide(chartBean.getOfferSide());
        feedDescriptor.setPeriod(chartBean.getPeriod());
        // The values taken from getJForexPeriod and the remaining chart settings are copied only
        // for data types other than ticks and time-period aggregation; for those two they stay at
        // FeedDescriptor's defaults.
        if (chartBean.getDataType() != DataType.TICKS && chartBean.getDataType() != 
                DataType.TIME_PERIOD_AGGREGATION) {

            feedDescriptor.setPriceRange(chartBean.getJForexPeriod().getPriceRange());
            feedDescriptor.setReversalAmount(chartBean.getJForexPeriod().getReversalAmount());
            feedDescriptor.setTickBarSize(chartBean.getJForexPeriod().getTickBarSize());
            feedDescriptor.setDataInterpolationDescriptor(chartBean.getDataInterpolationDescriptor());

            feedDescriptor.setTimeSession(chartBean.getTimeSession());
            feedDescriptor.setCreationPoint(chartBean.getCreationPoint());
            feedDescriptor.setLineBreakLookback(chartBean.getLineBreakLookback());
            feedDescriptor.setRenkoType(chartBean.getRenkoType());
            feedDescriptor.setCalculationMethod(chartBean.getCalculationMethod());
        }

        return feedDescriptor;
    }


    /**
     * @param dataType datatype of needed base period
     * @param period --  period for which base one should be returned
     * @return base {@link Period} for given {@link DataType} and {@link Period}
     */
    public static Period getBasePeriod(DataType dataType, Period period) {

        Period basePeriod = null;

        List<Period> basePeriods = getBasePeriods(dataType, period);
        // An empty list yields null, for example for a MONTHLY time period or an infinite period
        // of another data type. Otherwise the first entry is returned: ONE_MIN gives TEN_MINS,
        // TEN_SECS gives ONE_MIN.
        if (!basePeriods.isEmpty()) {
            basePeriod = basePeriods.get(0);
        }

        return basePeriod;

    }

    /**
     *
     * @param period --  period for which base one should be returned
     * @return base {@link Period} for given {@link Period}
     */
    public static Period getBasePeriod(Period period) {

        // getBasePeriods treats TICKS and TIME_PERIOD_AGGREGATION alike, so either value gives the
        // same result; the choice only keeps the call off the branch for other data types.
        DataType dataType = period.isTickBasedPeriod()? DataType.TICKS: DataType.TIME_PERIOD_AGGREGATION;
        return getBasePeriod(dataType, period);
    }


    /**
     * @param dataType datatype of needed base period
     * @param period -- period for which the list of all of the base periods should be returned.
     * @return Periods which require loading before data for period with aggregation.
     */
    public static List<Period> getBasePeriods(DataType dataType, Period period) {

        List<Period>  basePeriods = new ArrayList<>();

        // Each check adds a base when the period lies inside that base's window, and the bases are
        // tested in a fixed order, so the list keeps that order. Reading isSmallerThan as a length
        // comparison, ONE_MIN yields [TEN_MINS, ONE_HOUR, FOUR_HOURS]. ONE_MIN itself is skipped
        // because TEN_SECS is smaller than ONE_MIN, and DAILY is skipped because ONE_MIN is
        // smaller than FIVE_MINS.
        if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
            if (!Period.TEN_SECS.isSmallerThan(period)) {
                basePeriods.add(Period.ONE_MIN);
            }

            if (!Period.ONE_MIN.isSmallerThan(period)) {
                basePeriods.add(Period.TEN_MINS);
            }

            if (!period.isSmallerThan(Period.TEN_SECS) && !Period.TEN_MINS.isSmallerThan(period)) {
                basePeriods.add(Period.ONE_HOUR);
            }
            if (!period.isSmallerThan(Period.TWENTY_SECS) && !Period.ONE_HOUR.isSmallerThan(period)) {
                basePeriods.add(Period.FOUR_HOURS);
            }

            if (!period.isSmallerThan(Period.FIVE_MINS) && !Period.FOUR_HOURS.isSmallerThan(period)) {
                basePeriods.add(Period.DAILY);
            }

            if (!period.isSmallerThan(Period.FIFTEEN_MINS) && !Period.DAILY.isSmallerThan(period)) {
                basePeriods.add(Period.WEEKLY);
            }

            if (!period.isSmallerThan(Period.ONE_HOUR) && !Period.WEEKLY.isSmallerThan(period)) {
                basePeriods.add(Period.MONTHLY);
            }
        }  else if (!Period.isInfinity(period)) {
            basePeriods.add(Period.WEEKLY);
        }

        return basePeriods;
    }

}
