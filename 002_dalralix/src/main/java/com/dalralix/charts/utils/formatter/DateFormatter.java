/*
 * Turns epoch-millisecond timestamps into chart time labels, choosing a SimpleDateFormat by chart
 * period or by time-scale step. Static maps hold one formatter per period or step, all shared by
 * every instance. The static initializer builds them all, and initFormattersByLocale, called from
 * the static block and from localize, then rebuilds the entries whose patterns carry month text. A
 * listener registered with PlatformTimeZoneManager sends zone changes to setTimeZone, which
 * retargets every cached formatter and the jfTimeZone field that getCalendar and the custom-zone
 * methods read. Instance methods read the period and data type from their ChartState on each call,
 * then delegate to the shared formatters.
 */
package com.dalralix.charts.utils.formatter;

import com.dalralix.api.DataType;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.view.drawingstrategies.common.TimeScaleStep;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements ILocalizable so its localize can rebuild the shared formatters for a new language. An
 * instance carries only its ChartState; all formatting state is static and shared by every
 * instance.
 */
public final class DateFormatter implements ILocalizable {

    /**
     * Each thread gets its own Calendar from initialValue, so the mutable Calendar object is not
     * shared between threads. The first day of the week is set to Monday, which shapes
     * week-of-year and start-of-week arithmetic done on the returned calendar.
     */
    private static final ThreadLocal<Calendar> calendar = new ThreadLocal<Calendar>() {
        @Override
        protected Calendar initialValue() {
            final Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            return cal;
        }
    };
    /**
     * Holds the listener that the static block creates and registers with PlatformTimeZoneManager;
     * its callback forwards each new zone to setTimeZone.
     */
    public static ITimeZoneListener timeZoneListener;
    /**
     * Read on every formatting call for the period and data type, so a change of chart period
     * takes effect without rebuilding any formatter.
     */
    final ChartState chartState;

    /**
     * Date part keyed by Period: yyyy-MM-dd up to THIRTY_MINS, month and year at ONE_HOUR, year
     * alone from FOUR_HOURS. Read by formatRightTime, and by formatDateWithoutTime below one hour.
     */
    private static final Map<Period, DateFormat> rightFormatters = new HashMap<Period, DateFormat>();
    /**
     * Main time label per period, from HH:mm:ss:SSS for TICK down to month and year for MONTHLY.
     * Also read by formatTimeWithoutDate below thirty minutes and by the static formatTime.
     */
    private static final Map<Period, DateFormat> formatters = new HashMap<Period, DateFormat>();
    /**
     * Time plus full date per period, narrowing to the date alone for DAILY and WEEKLY and to
     * yyyy-MM for MONTHLY.
     */
    private static final Map<Period, DateFormat> timeMarkerFormatters = new HashMap<Period, DateFormat>();
    /**
     * Looked up with the raw chart period by formatShortDateTime; it falls back to the basic
     * period only when the raw one is not a key.
     */
    private static final Map<Period, DateFormat> shortDateTimeFormatters = new HashMap<Period, DateFormat>();
    /**
     * The four EnumMaps are keyed by TimeScaleStep: upper versus lower scale is chosen by the
     * method called, full versus short by its boolean flag.
     */
    private static final Map<TimeScaleStep, DateFormat> fullTimeUpperScaleFormaters = new EnumMap<TimeScaleStep, DateFormat>(TimeScaleStep.class);
    private static final Map<TimeScaleStep, DateFormat> shortTimeUpperScaleFormaters = new EnumMap<TimeScaleStep, DateFormat>(TimeScaleStep.class);
    /**
     * The lower-scale maps hold the coarser context label, for example the date beneath minute
     * ticks or the year beneath month ticks.
     */
    private static final Map<TimeScaleStep, DateFormat> fullTimeLowerScaleFormaters = new EnumMap<TimeScaleStep, DateFormat>(TimeScaleStep.class);
    private static final Map<TimeScaleStep, DateFormat> shortTimeLowerScaleFormaters = new EnumMap<TimeScaleStep, DateFormat>(TimeScaleStep.class);
    /**
     * Fixed numeric date pattern used by formatDateWithoutTime from ONE_HOUR up. localize never
     * rebuilds it; setTimeZone keeps its zone in step.
     */
    private static final SimpleDateFormat dateFormat;
    /**
     * Fixed HH:mm pattern used by formatTimeWithoutDate from THIRTY_MINS up. Its zone is swapped
     * temporarily by the custom-zone overload.
     */
    private static final SimpleDateFormat hhmmFormat;

    /**
     * Current platform zone. The static block sets it before initFormattersByLocale reads it, and
     * setTimeZone replaces it. getCalendar and both custom-zone methods restore formatters to its
     * zone.
     */
    private static JFTimeZone jfTimeZone;

    static {
        // Both patterns are numeric only, so the default locale built in here does not change
        // their output.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        hhmmFormat = new SimpleDateFormat("HH:mm");

        // Built with the one-argument constructor, so these use the JVM default locale. Each
        // pattern comes from getDateFormatPattern, which picks the Japanese variant if that is the
        // language when the class loads. The entries from THIRTY_MINS up are replaced by
        // initFormattersByLocale at the end of this block.
        formatters.put(Period.TICK, new SimpleDateFormat(DateFormatPattern.FORMATTERS_TICK.getDateFormatPattern()));
        formatters.put(Period.TEN_SECS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_10_SECS.getDateFormatPattern()));
        formatters.put(Period.TWENTY_SECS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_20_SECS.getDateFormatPattern()));
        formatters.put(Period.THIRTY_SECS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_30_SECS.getDateFormatPattern()));
        formatters.put(Period.ONE_MIN, new SimpleDateFormat(DateFormatPattern.FORMATTERS_1_MIN.getDateFormatPattern()));
        formatters.put(Period.FIVE_MINS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_5_MINS.getDateFormatPattern()));
        formatters.put(Period.TEN_MINS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_10_MINS.getDateFormatPattern()));
        formatters.put(Period.FIFTEEN_MINS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_15_MINS.getDateFormatPattern()));
        formatters.put(Period.THIRTY_MINS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_30_MINS.getDateFormatPattern()));
        formatters.put(Period.ONE_HOUR, new SimpleDateFormat(DateFormatPattern.FORMATTERS_1_HOUR.getDateFormatPattern()));
        formatters.put(Period.FOUR_HOURS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_4_HOURS.getDateFormatPattern()));
        formatters.put(Period.DAILY, new SimpleDateFormat(DateFormatPattern.FORMATTERS_DAILY.getDateFormatPattern()));
        formatters.put(Period.WEEKLY, new SimpleDateFormat(DateFormatPattern.FORMATTERS_WEEKLY.getDateFormatPattern()));
        formatters.put(Period.MONTHLY, new SimpleDateFormat(DateFormatPattern.FORMATTERS_MONTHLY.getDateFormatPattern()));

        // Built only here; localize never replaces these entries, though setTimeZone updates their
        // zone.
        rightFormatters.put(Period.TICK, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_TICK.getDateFormatPattern()));
        rightFormatters.put(Period.TEN_SECS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_10_SECS.getDateFormatPattern()));
        rightFormatters.put(Period.TWENTY_SECS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_20_SECS.getDateFormatPattern()));
        rightFormatters.put(Period.THIRTY_SECS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_30_SECS.getDateFormatPattern()));
        rightFormatters.put(Period.ONE_MIN, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_1_MIN.getDateFormatPattern()));
        rightFormatters.put(Period.FIVE_MINS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_5_MINS.getDateFormatPattern()));
        rightFormatters.put(Period.TEN_MINS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_10_MINS.getDateFormatPattern()));
        rightFormatters.put(Period.FIFTEEN_MINS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_15_MINS.getDateFormatPattern()));
        rightFormatters.put(Period.THIRTY_MINS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_30_MINS.getDateFormatPattern()));
        rightFormatters.put(Period.ONE_HOUR, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_1_HOUR.getDateFormatPattern()));
        rightFormatters.put(Period.FOUR_HOURS, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_4_HOURS.getDateFormatPattern()));
        rightFormatters.put(Period.DAILY, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_DAILY.getDateFormatPattern()));
        rightFormatters.put(Period.WEEKLY, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_WEEKLY.getDateFormatPattern()));
        rightFormatters.put(Period.MONTHLY, new SimpleDateFormat(DateFormatPattern.RIGHT_FORMATTERS_MONTHLY.getDateFormatPattern()));

        // Built only here and never rebuilt by locale. Each pattern pairs the time of day with
        // yyyy-MM-dd, coarsening as the period grows.
        timeMarkerFormatters.put(Period.TICK, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_TICK.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.TEN_SECS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_10_SECS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.TWENTY_SECS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_20_SECS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.THIRTY_SECS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_30_SECS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.ONE_MIN, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_1_MIN.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.FIVE_MINS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_5_MINS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.TEN_MINS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_10_MINS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.FIFTEEN_MINS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_15_MINS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.THIRTY_MINS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_30_MINS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.ONE_HOUR, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_1_HOUR.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.FOUR_HOURS, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_4_HOURS.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.DAILY, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_DAILY.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.WEEKLY, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_WEEKLY.getDateFormatPattern()));
        timeMarkerFormatters.put(Period.MONTHLY, new SimpleDateFormat(DateFormatPattern.TIME_MARKER_FORMATTERS_MONTHLY.getDateFormatPattern()));

        // Also built only here. The WEEKLY and MONTHLY patterns print a month name in the default
        // locale picked up at class load.
        shortDateTimeFormatters.put(Period.TICK, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_TICK.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.TEN_SECS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_10_SECS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.TWENTY_SECS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_20_SECS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.THIRTY_SECS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_30_SECS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.ONE_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_1_MIN.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.FIVE_MINS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_5_MINS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.TEN_MINS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_10_MINS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.FIFTEEN_MINS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_15_MINS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.THIRTY_MINS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_30_MINS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.ONE_HOUR, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_1_HOUR.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.FOUR_HOURS, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_4_HOURS.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.DAILY, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_DAILY.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.WEEKLY, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_WEEKLY.getDateFormatPattern()));
        shortDateTimeFormatters.put(Period.MONTHLY, new SimpleDateFormat(DateFormatPattern.SHORT_DATETIME_FORMATTERS_MONTHLY.getDateFormatPattern()));

        // The MONTH and QUARTER entries are replaced by initFormattersByLocale with formatters
        // built for the month locale.
        fullTimeUpperScaleFormaters.put(TimeScaleStep.SEC, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_SEC.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.TEN_SEC, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_10_SEC.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_MIN.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.FIVE_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_5_MIN.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.TEN_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_10_MIN.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.FIFTEEN_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_15_MIN.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.THIRTY_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_30_MIN.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_HOUR.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.FOUR_HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_4_HOUR.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.SIX_HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_6_HOUR.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.DAY, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_DAY.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.WEEK, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_WEEK.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.MONTH, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_MONTH.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.QUARTER, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_QUARTER.getDateFormatPattern()));
        fullTimeUpperScaleFormaters.put(TimeScaleStep.YEAR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_YEAR.getDateFormatPattern()));

        // Only the MONTH entry here is later rebuilt with the month locale. The other short
        // patterns are bare numbers, or h a for the hour steps.
        shortTimeUpperScaleFormaters.put(TimeScaleStep.SEC, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_SEC.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.TEN_SEC, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_10_SEC.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_MIN.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.FIVE_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_5_MIN.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.TEN_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_10_MIN.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.FIFTEEN_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_15_MIN.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.THIRTY_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_30_MIN.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.HOUR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_HOUR.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.FOUR_HOUR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_4_HOUR.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.SIX_HOUR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_6_HOUR.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.DAY, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_DAY.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.WEEK, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_WEEK.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.MONTH, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_MONTH.getDateFormatPattern()));
        shortTimeUpperScaleFormaters.put(TimeScaleStep.YEAR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_YEAR.getDateFormatPattern()));

        // This block maps eleven steps. initFormattersByLocale later puts SEC, TEN_SEC, MIN,
        // FIVE_MIN, TEN_MIN, FIFTEEN_MIN, THIRTY_MIN, HOUR, FOUR_HOUR, SIX_HOUR, DAY and WEEK
        // again with the locale. That adds FIVE_MIN, FIFTEEN_MIN, THIRTY_MIN and FOUR_HOUR, which
        // are not put here.
        fullTimeLowerScaleFormaters.put(TimeScaleStep.SEC, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_SEC.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.TEN_SEC, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_10_SEC.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_MIN.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.TEN_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_10_SEC.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_HOUR.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.SIX_HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_6_HOUR.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.DAY, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_DAY.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.WEEK, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_WEEK.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.MONTH, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_MONTH.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.QUARTER, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_QUARTER.getDateFormatPattern()));
        fullTimeLowerScaleFormaters.put(TimeScaleStep.YEAR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_YEAR.getDateFormatPattern()));

        // DAY and WEEK print a month name and are rebuilt by initFormattersByLocale; the other
        // short lower entries stay as built here.
        shortTimeLowerScaleFormaters.put(TimeScaleStep.SEC, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_SEC.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.TEN_SEC, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_10_SEC.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_MIN.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.FIVE_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_5_MIN.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.TEN_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_10_MIN.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.FIFTEEN_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_15_MIN.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.THIRTY_MIN, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_30_MIN.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.HOUR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_HOUR.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.FOUR_HOUR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_4_HOUR.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.SIX_HOUR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_6_HOUR.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.DAY, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_DAY.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.WEEK, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_WEEK.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.MONTH, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_MONTH.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.QUARTER, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_QUARTER.getDateFormatPattern()));
        shortTimeLowerScaleFormaters.put(TimeScaleStep.YEAR, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_YEAR.getDateFormatPattern()));

        // The callback takes the new JFTimeZone and passes it to setTimeZone, which updates the
        // field and every cached formatter in place.
        timeZoneListener = new ITimeZoneListener() {
            @Override
            public void updateTimeZone(JFTimeZone jfTimeZone) {
                DateFormatter.setTimeZone(jfTimeZone);
            }
        };

        // Must run before initFormattersByLocale on the last line of this block, which calls
        // jfTimeZone.getTimeZone(); with the order swapped the field would still be null there.
        jfTimeZone = PlatformTimeZoneManager.getTimeZone();
        // From here on, each zone change reported by PlatformTimeZoneManager goes through
        // setTimeZone.
        PlatformTimeZoneManager.add(timeZoneListener);

        // Runs last so its locale-specific formatters overwrite the default-locale entries put
        // above, each already set to the zone read just before.
        initFormattersByLocale(LocalizationManager.getLanguage().locale);
    }

    /**
     * Each constant pairs a default pattern with a Japanese pattern. Call sites pick a constant by
     * name, and the pattern is resolved when a formatter is built, not when it formats.
     */
    private enum DateFormatPattern {
        FORMATTERS_TICK("HH:mm:ss:SSS", "HH:mm:ss:SSS"),
        FORMATTERS_10_SECS("HH:mm:ss", "HH:mm:ss"),
        FORMATTERS_20_SECS("HH:mm:ss", "HH:mm:ss"),
        FORMATTERS_30_SECS("HH:mm:ss", "HH:mm:ss"),
        FORMATTERS_1_MIN("HH:mm", "HH:mm"),
        FORMATTERS_5_MINS("HH:mm", "HH:mm"),
        FORMATTERS_10_MINS("HH:mm", "HH:mm"),
        FORMATTERS_15_MINS("HH:mm", "HH:mm"),
        FORMATTERS_30_MINS("HH:mm dd MMM", "HH:mm MMM dd"),
        FORMATTERS_1_HOUR("HH:mm dd MMM", "HH:mm MMM dd"),
        FORMATTERS_4_HOURS("HH dd MMM", "HH MMM dd"),
        FORMATTERS_DAILY("dd MMM", "MMM dd"),
        FORMATTERS_WEEKLY("MMM", "MMM"),
        FORMATTERS_MONTHLY("MMM yyyy", "yyyy MMM"),
        RIGHT_FORMATTERS_TICK("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_10_SECS("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_20_SECS("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_30_SECS("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_1_MIN("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_5_MINS("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_10_MINS("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_15_MINS("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_30_MINS("yyyy-MM-dd", "yyyy-MM-dd"),
        RIGHT_FORMATTERS_1_HOUR("MMM yyyy", "yyyy MMM"),
        RIGHT_FORMATTERS_4_HOURS("yyyy", "yyyy"),
        RIGHT_FORMATTERS_DAILY("yyyy", "yyyy"),
        RIGHT_FORMATTERS_WEEKLY("yyyy", "yyyy"),
        RIGHT_FORMATTERS_MONTHLY("yyyy", "yyyy"),
        TIME_MARKER_FORMATTERS_TICK("HH:mm:ss:SSS yyyy-MM-dd", "HH:mm:ss:SSS yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_10_SECS("HH:mm:ss yyyy-MM-dd", "HH:mm:ss yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_20_SECS("HH:mm:ss yyyy-MM-dd", "HH:mm:ss yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_30_SECS("HH:mm:ss yyyy-MM-dd", "HH:mm:ss yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_1_MIN("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_5_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_10_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_15_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_30_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_1_HOUR("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_4_HOURS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_DAILY("yyyy-MM-dd", "yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_WEEKLY("yyyy-MM-dd", "yyyy-MM-dd"),
        TIME_MARKER_FORMATTERS_MONTHLY("yyyy-MM", "yyyy-MM"),
        SHORT_DATETIME_FORMATTERS_TICK("HH:mm:ss:SSS yyyy-MM-dd", "HH:mm:ss:SSS yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_10_SECS("HH:mm:ss yyyy-MM-dd", "HH:mm:ss yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_20_SECS("HH:mm:ss yyyy-MM-dd", "HH:mm:ss yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_30_SECS("HH:mm:ss yyyy-MM-dd", "HH:mm:ss yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_1_MIN("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_5_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_10_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_15_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_30_MINS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_1_HOUR("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_4_HOURS("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_DAILY("HH:mm yyyy-MM-dd", "HH:mm yyyy-MM-dd"),
        SHORT_DATETIME_FORMATTERS_WEEKLY("MMM", "MMM"),
        SHORT_DATETIME_FORMATTERS_MONTHLY("MMM yyyy", "yyyy MMM"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_SEC("s", "s"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_10_SEC("ss", "ss"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_MIN("HH:mm", "HH:mm"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_5_MIN("HH:mm", "HH:mm"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_10_MIN("HH:mm", "HH:mm"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_15_MIN("HH:mm", "HH:mm"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_30_MIN("HH:mm", "HH:mm"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_HOUR("HH:00", "HH:00"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_4_HOUR("HH:00", "HH:00"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_6_HOUR("HH:00", "HH:00"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_DAY("dd", "dd"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_WEEK("w", "w"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_MONTH("MMM yyyy", "yyyy MMM"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_QUARTER("MMM yyyy", "yyyy MMM"),
        FULL_TIME_UPPER_SCALE_FORMATTERS_YEAR("yyyy", "yyyy"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_SEC("s", "s"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_10_SEC("s", "s"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_MIN("m", "m"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_5_MIN("m", "m"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_10_MIN("m", "m"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_15_MIN("m", "m"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_30_MIN("m", "m"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_HOUR("h a", "h a"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_4_HOUR("h a", "h a"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_6_HOUR("h a", "h a"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_DAY("d", "d"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_WEEK("w", "w"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_MONTH("MMM", "MMM"),
        SHORT_TIME_UPPER_SCALE_FORMATTERS_YEAR("yy", "yy"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_SEC("HH:mm dd-MMM-yyyy", "HH:mm yyyy-MMM-dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_10_SEC("HH:mm dd-MMM-yyyy", "HH:mm yyyy-MMM-dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_MIN("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_5_MIN("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_10_MIN("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_15_MIN("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_30_MIN("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_HOUR("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_4_HOUR("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_6_HOUR("dd MMM yyyy", "yyyy MMM dd"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_DAY("MMM yyyy", "yyyy MMM"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_WEEK("MMM yyyy", "yyyy MMM"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_MONTH("yyyy", "yyyy"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_QUARTER("yyyy", "yyyy"),
        FULL_TIME_LOWER_SCALE_FORMATTERS_YEAR("", ""),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_SEC("HH:mm", "HH:mm"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_10_SEC("HH:mm", "HH:mm"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_MIN("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_5_MIN("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_10_MIN("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_15_MIN("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_30_MIN("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_HOUR("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_4_HOUR("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_6_HOUR("d", "d"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_DAY("MMM", "MMM"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_WEEK("MMM", "MMM"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_MONTH("yy", "yy"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_QUARTER("yy", "yy"),
        SHORT_TIME_LOWER_SCALE_FORMATTERS_YEAR("", "");

        /**
         * The default pattern is used for every language except Japanese.
         */
        private final String defaultPattern;
        private final String japanesePattern;

        private DateFormatPattern(String defaultPattern, String japanesePattern) {
            this.defaultPattern = defaultPattern;
            this.japanesePattern = japanesePattern;
        }

        /**
         * Checks the current language on every call. For example, FORMATTERS_DAILY yields dd MMM
         * normally and MMM dd under Japanese, and FORMATTERS_MONTHLY yields MMM yyyy versus yyyy
         * MMM.
         */
        public String getDateFormatPattern() {
            String format = defaultPattern;
            LocalizationManager.Language currLanguage = LocalizationManager.getLanguage();
            if (ObjectUtils.isEqual(LocalizationManager.Language.JAPANESE, currLanguage)) {
                format = japanesePattern;
            }
            return format;
        }
    }

    /**
     * The field is assigned first because getCalendar compares against it, and the custom-zone
     * methods restore formatters to it after formatting. All eight maps and both standalone
     * formats are mutated in place rather than rebuilt. A null argument throws
     * NullPointerException at getTimeZone, after the field has already been set.
     */
    public static void setTimeZone(JFTimeZone jfTimeZone) {
        DateFormatter.jfTimeZone = jfTimeZone;
        TimeZone timeZone = jfTimeZone.getTimeZone();
        for (DateFormat dateFormat : formatters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        for (DateFormat dateFormat : timeMarkerFormatters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        for (DateFormat dateFormat : rightFormatters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        for (DateFormat dateFormat : shortDateTimeFormatters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        for (DateFormat dateFormat : fullTimeUpperScaleFormaters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        for (DateFormat dateFormat : shortTimeUpperScaleFormaters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        for (DateFormat dateFormat : fullTimeLowerScaleFormaters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        for (DateFormat dateFormat : shortTimeLowerScaleFormaters.values()) {
            dateFormat.setTimeZone(timeZone);
        }
        // The loop variables named dateFormat are scoped to their loops; here the name refers
        // again to the static yyyy-MM-dd field.
        dateFormat.setTimeZone(timeZone);
        hhmmFormat.setTimeZone(timeZone);
    }

    /**
     * Returns this thread's calendar, resetting its zone only when it differs from the current
     * platform zone, which spares Calendar a field recomputation on every call. The same instance
     * is returned on each call from one thread, so time or fields set by one caller remain for the
     * next caller on that thread. After a zone change, each thread's calendar catches up lazily on
     * its next call here.
     */
    public static Calendar getCalendar() {
        Calendar cal = calendar.get();
        if (!cal.getTimeZone().equals(jfTimeZone.getTimeZone())) {
            cal.setTimeZone(jfTimeZone.getTimeZone());
        }
        return cal;
    }

    public static JFTimeZone getJFTimeZone() {
        return jfTimeZone;
    }
    
    /**
     * Registers this instance with LocalizationManager as an ILocalizable. Its localize rebuilds
     * the shared static formatters, not anything per instance, so every registered instance
     * triggers the same rebuild.
     */
    public DateFormatter(ChartState chartState) {
        this.chartState = chartState;
        LocalizationManager.addLocalizable(this);
    }

    /**
     * Formats only the date part for the chart's period. For example, a FIVE_MINS chart gives
     * yyyy-MM-dd, a ONE_HOUR chart gives month and year, and a DAILY chart gives only the year.
     */
    public String formatRightTime(long timeToFormat) {
        final Period period;
        // The same resolution recurs in most instance methods. For any data type other than the
        // two time-based ones, TICK is used; otherwise the chart period is mapped through
        // Period.getBasicPeriodForCustom to a map key.
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            period = Period.getBasicPeriodForCustom(chartState.getPeriod());
        }
        // The resolved period must be a key of rightFormatters; otherwise get returns null and
        // format throws NullPointerException.
        return rightFormatters.get(period).format(timeToFormat);
    }

    /**
     * Passes an already resolved period to the static overload, whose key check then finds it.
     */
    public String formatTime(long timeToFormat) {
        final Period period;
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            period = Period.getBasicPeriodForCustom(chartState.getPeriod());
        }
        return formatTime(timeToFormat, period);
    }
    
    /**
     * Maps through getBasicPeriodForCustom only when the period is not already a key, so standard
     * periods pass unchanged. If the mapped period is still not a key, get returns null and format
     * throws NullPointerException.
     */
    public static String formatTime(long timeToFormat, Period period) {
        if (!formatters.containsKey(period)) {
            period = Period.getBasicPeriodForCustom(period);
        }
        return formatters.get(period).format(timeToFormat);
    }

    /**
     * Prints the time with its full date. For example, a ONE_HOUR chart gives HH:mm yyyy-MM-dd,
     * WEEKLY gives yyyy-MM-dd, and MONTHLY gives yyyy-MM.
     */
    public String formatTimeMarkerTime(long time) {
        final Period period;
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            period = Period.getBasicPeriodForCustom(chartState.getPeriod());
        }
        return timeMarkerFormatters.get(period).format(time);
    }

    /**
     * Periods are compared by getInterval, so the threshold works on interval length rather than
     * enum order. Below it, the per-period pattern already holds time only: TEN_SECS gives
     * HH:mm:ss and TICK adds milliseconds.
     */
    public String formatTimeWithoutDate(long time) {
        final Period period;
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            period = Period.getBasicPeriodForCustom(chartState.getPeriod());
        }
        String formattedTime;
        // From thirty minutes up, the per-period patterns also carry day and month (THIRTY_MINS is
        // "HH:mm dd MMM"), so a fixed HH:mm is used instead.
        if (period.getInterval() >= Period.THIRTY_MINS.getInterval()) {
            // Hours and minutes only, whatever the period; a DAILY chart therefore shows the time
            // of day of the timestamp.
            formattedTime = hhmmFormat.format(time);
        } else {
            formattedTime = formatters.get(period).format(time);
        }
        return formattedTime;
    }

    /**
     * Same branches as the overload above, but the shared formatter's zone is switched to
     * customTimeZone for this one call.
     */
    public String formatTimeWithoutDate(long time, TimeZone customTimeZone) {
        final Period period;
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            period = Period.getBasicPeriodForCustom(chartState.getPeriod());
        }
        String formattedTime;
        if (period.getInterval() >= Period.THIRTY_MINS.getInterval()) {
            // The zone is set on the shared static formatter, so it is changed for every caller
            // until the restore after format.
            hhmmFormat.setTimeZone(customTimeZone);
            formattedTime = hhmmFormat.format(time);
            // Restores the platform zone held in jfTimeZone, not whatever zone the formatter held
            // before, so later calls without a custom zone see the platform zone.
            hhmmFormat.setTimeZone(jfTimeZone.getTimeZone());
        } else {
            // The same temporary switch and restore are applied to the per-period formatter below
            // thirty minutes.
            DateFormat df = formatters.get(period);
            df.setTimeZone(customTimeZone);
            formattedTime = df.format(time);
            df.setTimeZone(jfTimeZone.getTimeZone());
        }
        return formattedTime;
    }

    /**
     * From ONE_HOUR up, rightFormatters carry only month and year or only the year, so the fixed
     * yyyy-MM-dd is used to keep the full date. Below that, rightFormatters already print
     * yyyy-MM-dd. For example, FOUR_HOURS takes the fixed format and FIFTEEN_MINS takes the map
     * entry.
     */
    public String formatDateWithoutTime(long time) {
        final Period period;
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            period = Period.getBasicPeriodForCustom(chartState.getPeriod());
        }
        String formattedTime;
        if (period.getInterval() >= Period.ONE_HOUR.getInterval()) {
            formattedTime = dateFormat.format(time);
        } else {
            formattedTime = rightFormatters.get(period).format(time);
        }
        return formattedTime;
    }

    public String formatShortDateTime(long time) {
        final Period period;
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            // Unlike the other instance methods, the raw chart period is passed on; the static
            // overload maps it only when it is not a key.
            period = chartState.getPeriod();
        }
        return formatShortDateTime(time, period);
    }

    /**
     * A standard period such as WEEKLY is looked up directly. Any other period is first mapped
     * through getBasicPeriodForCustom, and a mapped period that is still missing makes format
     * throw NullPointerException.
     */
    public static String formatShortDateTime(long time, Period period) {
        if (!shortDateTimeFormatters.containsKey(period)) {
            period = Period.getBasicPeriodForCustom(period);
        }
        return shortDateTimeFormatters.get(period).format(time);
    }

    /**
     * Combines the raw-period lookup of formatShortDateTime with the temporary zone switch of the
     * custom-zone formatTimeWithoutDate.
     */
    public String formatShortDateTime(long time, TimeZone customTimeZone) {
        final Period period;
        if (isPriceAggr()) {
            period = Period.TICK;
        } else {
            period = chartState.getPeriod();
        }
        // tmp is kept separate from period so the key fallback does not alter the resolved chart
        // period.
        Period tmp = period;
        if (!shortDateTimeFormatters.containsKey(period)) {
            tmp = Period.getBasicPeriodForCustom(period);
        }
        DateFormat df = shortDateTimeFormatters.get(tmp);
        df.setTimeZone(customTimeZone);
        String formattedTime = df.format(time);
        // Puts the shared formatter back on the platform zone so callers without a custom zone are
        // unaffected.
        df.setTimeZone(jfTimeZone.getTimeZone());
        return formattedTime;
    }

    /**
     * True for any data type other than TIME_PERIOD_AGGREGATION and TICKS. Callers then use the
     * TICK formatters, so, for example, formatTime prints HH:mm:ss:SSS whatever the chart period.
     */
    private boolean isPriceAggr() {
        return chartState.getDataType() != DataType.TIME_PERIOD_AGGREGATION
               && chartState.getDataType() != DataType.TICKS;
    }

    /**
     * The flag picks the short or full map, and the step must have an entry in it. For example,
     * HOUR gives HH:00 in full and h a in short; MONTH gives month and year in full and the month
     * name alone in short.
     */
    public String formatUpperScaleValue(long time, TimeScaleStep step, boolean shortFormat) {
        DateFormat formatter;
        if (shortFormat) {
            formatter = shortTimeUpperScaleFormaters.get(step);
        } else {
            formatter = fullTimeUpperScaleFormaters.get(step);
        }
        return formatter.format(time);
    }

    /**
     * Works like formatUpperScaleValue but on the lower-scale maps. For example, DAY gives month
     * and year in full and the month name alone in short.
     */
    public String formatLowerScaleValue(long time, TimeScaleStep step, boolean shortFormat) {
        DateFormat formatter;
        if (shortFormat) {
            formatter = shortTimeLowerScaleFormaters.get(step);
        } else {
            formatter = fullTimeLowerScaleFormaters.get(step);
        }
        return formatter.format(time);
    }


    /**
     * Replaces every entry whose pattern includes month text with a formatter built for the given
     * locale. Each new instance is set to the current zone right after creation. Patterns are
     * re-read through getDateFormatPattern, so a switch to or from Japanese also takes effect for
     * these entries. jfTimeZone must already be set.
     */
    private static void initFormattersByLocale(Locale locale) {
        final TimeZone timeZone = jfTimeZone.getTimeZone();
        // For Arabic, month names on the upper-scale MONTH and QUARTER entries are built with
        // English. Every other entry rebuilt here takes the locale as given, Arabic included.
        Locale monthLocale = "ar".equals(locale.getLanguage()) ? Locale.ENGLISH : locale;

        // Each put replaces the map's previous formatter, and the setTimeZone that follows aligns
        // the new instance with the platform zone.
        formatters.put(Period.THIRTY_MINS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_30_MINS.getDateFormatPattern(), locale));
        formatters.get(Period.THIRTY_MINS).setTimeZone(timeZone);
        formatters.put(Period.ONE_HOUR, new SimpleDateFormat(DateFormatPattern.FORMATTERS_1_HOUR.getDateFormatPattern(), locale));
        formatters.get(Period.ONE_HOUR).setTimeZone(timeZone);
        formatters.put(Period.FOUR_HOURS, new SimpleDateFormat(DateFormatPattern.FORMATTERS_4_HOURS.getDateFormatPattern(), locale));
        formatters.get(Period.FOUR_HOURS).setTimeZone(timeZone);
        formatters.put(Period.DAILY, new SimpleDateFormat(DateFormatPattern.FORMATTERS_DAILY.getDateFormatPattern(), locale));
        formatters.get(Period.DAILY).setTimeZone(timeZone);
        formatters.put(Period.WEEKLY, new SimpleDateFormat(DateFormatPattern.FORMATTERS_WEEKLY.getDateFormatPattern(), locale));
        formatters.get(Period.WEEKLY).setTimeZone(timeZone);
        formatters.put(Period.MONTHLY, new SimpleDateFormat(DateFormatPattern.FORMATTERS_MONTHLY.getDateFormatPattern(), locale));
        formatters.get(Period.MONTHLY).setTimeZone(timeZone);

        // These three upper-scale entries are the only ones built with monthLocale.
        fullTimeUpperScaleFormaters.put(TimeScaleStep.MONTH, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_MONTH.getDateFormatPattern(), monthLocale));
        fullTimeUpperScaleFormaters.get(TimeScaleStep.MONTH).setTimeZone(timeZone);
        fullTimeUpperScaleFormaters.put(TimeScaleStep.QUARTER, new SimpleDateFormat(DateFormatPattern.FULL_TIME_UPPER_SCALE_FORMATTERS_QUARTER.getDateFormatPattern(), monthLocale));
        fullTimeUpperScaleFormaters.get(TimeScaleStep.QUARTER).setTimeZone(timeZone);
        shortTimeUpperScaleFormaters.put(TimeScaleStep.MONTH, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_UPPER_SCALE_FORMATTERS_MONTH.getDateFormatPattern(), monthLocale));
        shortTimeUpperScaleFormaters.get(TimeScaleStep.MONTH).setTimeZone(timeZone);

        // Twelve full lower-scale steps are rebuilt here. MONTH, QUARTER and YEAR keep the
        // formatters from the static block, whose patterns hold a year or nothing.
        fullTimeLowerScaleFormaters.put(TimeScaleStep.SEC, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_SEC.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.SEC).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.TEN_SEC, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_10_SEC.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.TEN_SEC).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_MIN.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.MIN).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.FIVE_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_5_MIN.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.FIVE_MIN).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.TEN_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_10_MIN.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.TEN_MIN).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.FIFTEEN_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_15_MIN.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.FIFTEEN_MIN).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.THIRTY_MIN, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_30_MIN.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.THIRTY_MIN).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_HOUR.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.HOUR).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.FOUR_HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_4_HOUR.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.FOUR_HOUR).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.SIX_HOUR, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_6_HOUR.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.SIX_HOUR).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.DAY, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_DAY.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.DAY).setTimeZone(timeZone);
        fullTimeLowerScaleFormaters.put(TimeScaleStep.WEEK, new SimpleDateFormat(DateFormatPattern.FULL_TIME_LOWER_SCALE_FORMATTERS_WEEK.getDateFormatPattern(), locale));
        fullTimeLowerScaleFormaters.get(TimeScaleStep.WEEK).setTimeZone(timeZone);
        // DAY and WEEK are the only short lower-scale patterns with month text, so only they are
        // rebuilt.
        shortTimeLowerScaleFormaters.put(TimeScaleStep.DAY, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_DAY.getDateFormatPattern(), locale));
        shortTimeLowerScaleFormaters.get(TimeScaleStep.DAY).setTimeZone(timeZone);
        shortTimeLowerScaleFormaters.put(TimeScaleStep.WEEK, new SimpleDateFormat(DateFormatPattern.SHORT_TIME_LOWER_SCALE_FORMATTERS_WEEK.getDateFormatPattern(), locale));
        shortTimeLowerScaleFormaters.get(TimeScaleStep.WEEK).setTimeZone(timeZone);
    }

    /**
     * Reads the locale of the current language afresh and rebuilds the locale-dependent entries.
     * Because the maps are static, every DateFormatter and the static format methods see the
     * result. Entries built only in the static block are not changed.
     */
    @Override
    public void localize() {
        Locale locale = LocalizationManager.getLanguage().locale;
        initFormattersByLocale(locale);
    }
}
