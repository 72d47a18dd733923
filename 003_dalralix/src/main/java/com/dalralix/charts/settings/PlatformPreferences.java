/*
 * Collects chart display preferences through fluent setters that only queue option values in a
 * shared static map, while the matching getters read current values straight from ChartSettings.
 * Queued values reach ChartSettings only when apply() runs on the singleton: it writes every
 * pending entry and then empties the map, so a getter called before apply() still returns the
 * previous value. Each nested preference type is cached once per class by PreferenceRoot.instance
 * and leads back to the same PlatformPreferences singleton.
 */
package com.dalralix.charts.settings;

import com.dalralix.api.Filter;
import com.dalralix.api.system.IPreferences;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;
import com.dalralix.dds2.greed.util.EnumConverter;

import java.util.HashMap;
import java.util.Map;

public class PlatformPreferences implements IPreferences {

    private static PlatformPreferences preferences;

    /**
     * Pending option changes keyed by option; a second put for the same option before apply()
     * replaces the first value, so only the last one is written. Code in this class locks on this
     * map for each read or write.
     */
    public static Map<ChartSettings.Option, Object> optionMap = new HashMap<>();

    private PlatformPreferences() {
    }

    public static PlatformPreferences instance() {
        if (preferences == null) {
            preferences = new PlatformPreferences();
        }
        return preferences;
    }

    @Override
    public Chart chart() {
        return Chart.instance(Chart.class);
    }

    /**
     * Holding the map lock across both the write loop and clear() keeps a concurrent put() from
     * landing between them and being cleared without ever being written.
     */
    public void apply() {
        synchronized (optionMap) {
            for (Map.Entry<ChartSettings.Option, Object> entry : optionMap.entrySet()) {
                ChartSettings.set(entry.getKey(), entry.getValue());
            }
            optionMap.clear();
        }
    }

    public static void put(ChartSettings.Option option, Object value) {
        synchronized (optionMap) {
            optionMap.put(option, value);
        }
    }

    public static class PreferenceRoot implements IPreferences.PreferenceRoot {

        /**
         * Keyed by the concrete subclass, so Orders, Positions and Filtration each get their own
         * cached object.
         */
        private static Map<Class<?>, PreferenceRoot> instances = new HashMap<>();

        protected PreferenceRoot() {
        }

        /**
         * On the first request for a class, it creates one instance reflectively through that
         * class's no-arg constructor, and later calls return the same object. If construction
         * throws, the stack trace is printed, nothing is stored, and null is returned.
         */
        public static <T extends PreferenceRoot> T instance(Class<T> clazz) {
            if (instances.get(clazz) == null) {
                try {
                    instances.put(clazz, clazz.newInstance());
                } catch (Exception e) {e.printStackTrace();}
            }
            return (T)instances.get(clazz);
        }

        @Override
        public IPreferences preferences() {
            return PlatformPreferences.instance();
        }
    }

    public static class Chart extends PreferenceRoot implements IPreferences.Chart{

        @Override
        public Orders orders() {
            return Orders.instance(Orders.class);
        }

        @Override
        public Positions positions() {
            return Positions.instance(Positions.class);
        }

        @Override
        public Filtration filtration() {
            return Filtration.instance(Filtration.class);
        }

        public static class Orders extends PreferenceRoot implements IPreferences.Chart.Orders {

            @Override
            public Orders entryOrders(boolean entryOrders) {
                // Only queues the value; showEntryOrders() keeps returning the old setting until
                // apply() runs.
                put(ChartSettings.Option.ENTRY_ORDERS, entryOrders);
                return this;
            }

            @Override
            public boolean showEntryOrders() {
                return ChartSettings.getBoolean(ChartSettings.Option.ENTRY_ORDERS);
            }
        }

        public static class Positions extends PreferenceRoot implements IPreferences.Chart.Positions {

            @Override
            public Positions openPositions(boolean openPositions) {
                put(ChartSettings.Option.OPEN_POSITIONS, openPositions);
                return this;
            }

            @Override
            public Positions closedPositions(boolean closedPositions) {
                // Closed positions are stored under the CLOSED_ORDERS option, which is the same
                // key that showClosedPositions() reads.
                put(ChartSettings.Option.CLOSED_ORDERS, closedPositions);
                return this;
            }

            @Override
            public Positions positionExternalIdLabels(boolean positionExternalIdLabels) {
                put(ChartSettings.Option.POSITIONS_LABELS, positionExternalIdLabels);
                return this;
            }

            @Override
            public boolean showOpenPositions() {
                return ChartSettings.getBoolean(ChartSettings.Option.OPEN_POSITIONS);
            }

            @Override
            public boolean showClosedPositions() {
                return ChartSettings.getBoolean(ChartSettings.Option.CLOSED_ORDERS);
            }

            @Override
            public boolean showPositionExternalIdLabels() {
                return ChartSettings.getBoolean(ChartSettings.Option.POSITIONS_LABELS);
            }
        }

        public static class Filtration extends PreferenceRoot implements IPreferences.Chart.Filtration {

            @Override
            public Filtration filter(Filter filter) {
                put(ChartSettings.Option.FILTER, filter);
                return this;
            }

            @Override
            public Filtration sundayCandleFilter(SundayFilter sundayCandles) {
                // The API's SundayFilter value is converted to ChartSettings.DailyFilter before
                // queuing. getSundayCandleFilter() converts back the other way when it reads.
                put(ChartSettings.Option.DAILYFILTER, EnumConverter.convert(sundayCandles, ChartSettings.DailyFilter.class));
                return this;
            }

            @Override
            public Filter getFilter() {
                // Reads the value already written to ChartSettings, not one still pending from
                // filter().
                return (Filter)ChartSettings.get(ChartSettings.Option.FILTER);
            }

            @Override
            public SundayFilter getSundayCandleFilter() {
                return EnumConverter.convert((ChartSettings.DailyFilter)ChartSettings.get(ChartSettings.Option.DAILYFILTER), SundayFilter.class);
            }
        }
    }
}
