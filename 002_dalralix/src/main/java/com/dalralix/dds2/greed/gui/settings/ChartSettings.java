/*
 * Keeps chart options as strings in the "chartSettings" preferences node under the jforex node,
 * one key per Option name. Each Option holds its default value, and the type of that default
 * decides how stored text is parsed back, while toText chooses a form by the type of the value
 * written. get falls back to the default when a key is missing, unreadable or parses to null, and
 * set with null removes the key. savePeriodSettingsOptionsAndReloadCharts stores options in bulk
 * and then notifies the registered listeners, and applySavedSettingsToPeriods fills the fields a
 * chart period lacks from the stored options.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.charts.data.datacache.JForexPeriod;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The options of all charts (what they show, how they filter and build their bars), kept in the
 * workspace's "chartSettings" node of the jforex node; an option never set has its default value.
 */
public class ChartSettings {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChartSettings.class);

    public enum DailyFilter {
        NONE, SKIP_SUNDAY, SUNDAY_IN_MONDAY
    }

    public enum GridType {
        STATIC, DYNAMIC
    }

    /**
     * Which price of a bar a line chart joins.
     */
    public enum LineConstructionMethod {
        CLOSE, OPEN, HIGH, LOW, MEDIAN, TYPICAL;

        public double getY(double open, double close, double high, double low) {
            switch (this) {
                case OPEN:
                    return open;
                case HIGH:
                    return high;
                case LOW:
                    return low;
                case MEDIAN:
                    // MEDIAN averages high and low, and TYPICAL also weighs in close: with high
                    // 12, low 6 and close 12, median gives 9 and typical gives 10.
                    return (high + low) / 2;
                case TYPICAL:
                    return (high + low + close) / 3;
                // Covers CLOSE as well as any constant without a case of its own.
                default:
                    return close;
            }
        }
    }

    /**
     * What price aggregated bars are built from: the default data or ticks alone.
     */
    public enum PeriodSettingsInputData {
        DEFAULT("preferences.periodsettings.inputdata.default"),
        TICKS_ONLY("preferences.periodsettings.inputdata.allticks");

        private final String textKey;

        PeriodSettingsInputData(String textKey) {
            this.textKey = textKey;
        }

        public String getTextKey() {
            return textKey;
        }
    }

    /**
     * Each constant's default is both the fallback value and, through fromText, the type its
     * stored text is parsed into.
     */
    public enum Option {
        TRADING(Boolean.TRUE),
        HIDE_TRADING_LABELS(Boolean.FALSE),
        ENTRY_ORDERS(Boolean.TRUE),
        OPEN_POSITIONS(Boolean.TRUE),
        CLOSED_ORDERS(Boolean.FALSE),
        POSITIONS_LABELS(Boolean.FALSE),
        THROUGHOUT_LAST_CANDLE_TRACKING(Boolean.FALSE),
        FILTER(Filter.WEEKENDS),
        DAILYFILTER(DailyFilter.NONE),
        DAYSTART_SHIFT(JFTimeZone.UTC),
        GRID(GridType.DYNAMIC),
        GRID_SIZE(Integer.valueOf(50)),
        LINE_CONSTRUCTION_METHOD(LineConstructionMethod.CLOSE),
        DATA_INTERPOLATION_DESCRIPTOR(DataInterpolationDescriptor.DEFAULT),
        TICK_BAR_BASE_PERIOD(IFeedDescriptor.DEFAULT_BASE_PERIOD),
        TICK_BARS_BASE_PERIOD(IFeedDescriptor.DEFAULT_BASE_PERIOD),
        RANGE_BARS_BASE_PERIOD(IFeedDescriptor.DEFAULT_BASE_PERIOD),
        RANGE_BARS_INPUT_DATA(PeriodSettingsInputData.DEFAULT),
        RENKO_BASE_PERIOD(IFeedDescriptor.DEFAULT_BASE_PERIOD),
        RENKO_SESSION(Period.DAILY),
        RENKO_PRICE_POINT(RenkoCreationPoint.CLOSE),
        RENKO_NLINE_BREAK_KAGI_BASE_PERIOD(IFeedDescriptor.DEFAULT_BASE_PERIOD),
        RENKO_NLINE_BREAK_KAGI_TIME_SESSION(Period.DAILY),
        RENKO_NLINE_BREAK_KAGI_CREATION_POINT(CreationPoint.CLOSE),
        PNF_BASE_PERIOD(IFeedDescriptor.DEFAULT_BASE_PERIOD),
        PNF_TIME_SESSION(Period.DAILY),
        PNF_CALCULATION_METHOD(CalculationMethod.CLOSE),
        PNF_RANGE_BASE_PERIOD(IFeedDescriptor.DEFAULT_BASE_PERIOD),
        PNF_RANGE_INPUT_DATA(PeriodSettingsInputData.DEFAULT);

        private final Object defaultValue;

        Option(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object getDefaultValue() {
            return defaultValue;
        }

        /**
         * Decided by the type of the default value, not by the constant's name.
         */
        public boolean isPeriodOption() {
            return defaultValue instanceof Period;
        }

        public static String convertPeriodToString(Period period) {
            return PreferenceUtils.convertPeriodToString(period);
        }

        /**
         * The option's value as kept in the preferences.
         */
        String toText(Object value) {
            // The checks run in order, so a Period takes the PreferenceUtils form before the Enum
            // branch is tried.
            if (value instanceof Period) {
                return convertPeriodToString((Period) value);
            } else if (value instanceof Enum) {
                return ((Enum<?>) value).name();
            } else if (value instanceof JFTimeZone) {
                return ((JFTimeZone) value).name();
            }
            // Any other value, such as an Integer or Boolean, is stored through String.valueOf,
            // e.g. 50 as "50".
            return String.valueOf(value);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        Object fromText(String text) {
            // Parsing follows the default's type, e.g. for GRID_SIZE "50" gives Integer 50. For an
            // enum, getDeclaringClass is used so a constant with its own body still resolves to
            // its enum type. Bad text throws a runtime exception, which get catches.
            if (defaultValue instanceof Period) {
                return PreferenceUtils.convertStringToPeriod(text);
            } else if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(text);
            } else if (defaultValue instanceof Integer) {
                return Integer.valueOf(text);
            } else if (defaultValue instanceof JFTimeZone) {
                return JFTimeZone.valueOf(text);
            } else if (defaultValue instanceof Enum) {
                return Enum.valueOf((Class) ((Enum<?>) defaultValue).getDeclaringClass(), text);
            }
            // A default of any type not listed above gets the stored text back unchanged.
            return text;
        }
    }

    /**
     * A copy-on-write list, so listeners can subscribe or unsubscribe while a notification loop
     * runs over it.
     */
    private static final List<ISettingsChangedListener> PERIOD_CHANGE_LISTENERS = new CopyOnWriteArrayList<>();

    /**
     * Fetched on every call, so reads and writes go to whatever jforex node PreferencesStorage
     * returns at that moment.
     */
    static Preferences node() {
        return PreferencesStorage.getJForexNode().node("chartSettings");
    }

    /**
     * The option's value kept in the workspace, else its default.
     */
    public static Object get(Option option) {
        Object value = null;
        // The key is the constant's name, e.g. "GRID_SIZE", and null comes back when it was never
        // set.
        String text = node().get(option.name(), null);
        if (text != null) {
            try {
                value = option.fromText(text);
            } catch (RuntimeException e) {
                // The unreadable text is logged and left stored, and the default is used in its
                // place.
                LOGGER.error("Unreadable chart option " + option + "=" + text, e);
            }
        }
        // A parse that yields null also falls back to the default.
        return value == null ? option.getDefaultValue() : value;
    }

    public static Object getOrDefault(Option option) {
        return get(option);
    }

    public static boolean getBoolean(Option option) {
        // Anything other than Boolean.TRUE reads as false, including the value of an option that
        // is not boolean.
        return Boolean.TRUE.equals(get(option));
    }

    public static Object getDefaultValue(Option option) {
        return option.getDefaultValue();
    }

    /**
     * Sets the option and keeps it in the workspace; null sets it back to its default.
     */
    public static void set(Option option, Object value) {
        if (value == null) {
            // Removing the key makes later calls to get return the default.
            node().remove(option.name());
        } else {
            node().put(option.name(), option.toText(value));
        }
    }

    public static void subscribePeriodChangeListener(ISettingsChangedListener listener) {
        PERIOD_CHANGE_LISTENERS.add(listener);
    }

    public static void unsubscribePeriodChangeListener(ISettingsChangedListener listener) {
        PERIOD_CHANGE_LISTENERS.remove(listener);
    }

    /**
     * Keeps the period options and tells the charts' listeners, which rebuild with them.
     */
    public static void savePeriodSettingsOptionsAndReloadCharts(Map<Option, Object> settings) {
        // Every option is stored before any listener is told, so a listener that reads options
        // sees the new values.
        for (Map.Entry<Option, Object> entry : settings.entrySet()) {
            set(entry.getKey(), entry.getValue());
        }
        // Each listener gets the same map; a listener that throws is logged, and the others are
        // still notified.
        for (ISettingsChangedListener listener : PERIOD_CHANGE_LISTENERS) {
            try {
                listener.settingsChanged(settings);
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
            }
        }
    }

    /**
     * Gives the periods the options they lack: the interpolation of price aggregated data and the
     * renko session and price point; returns the same list.
     */
    public static List<JForexPeriod> applySavedSettingsToPeriods(List<JForexPeriod> periods) {
        for (JForexPeriod period : periods) {
            // Periods that are null or have no data type are skipped and left unchanged.
            if (period == null || period.getDataType() == null) {
                continue;
            }
            DataType dataType = period.getDataType();
            // Tick and time-period data get no interpolation; any other type that has none takes
            // the stored or default descriptor. Values already set are never overwritten.
            if (dataType != DataType.TICKS && dataType != DataType.TIME_PERIOD_AGGREGATION
                && period.getDataInterpolationDescriptor() == null) {
                period.setDataInterpolationDescriptor((DataInterpolationDescriptor) get(Option.DATA_INTERPOLATION_DESCRIPTOR));
            }
            // Renko periods also get the session and the price point, each only when missing.
            if (dataType == DataType.RENKO) {
                if (period.getRenkoSession() == null) {
                    period.setRenkoSession((Period) get(Option.RENKO_SESSION));
                }
                if (period.getRenkoCreationPoint() == null) {
                    period.setRenkoCreationPoint((RenkoCreationPoint) get(Option.RENKO_PRICE_POINT));
                }
            }
        }
        // The list is changed in place, and returning it lets calls be chained.
        return periods;
    }
}
