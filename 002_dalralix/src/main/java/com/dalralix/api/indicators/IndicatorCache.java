/*
 * Caches indicator holders by name, and computed indicator values, for the history and
 * notification utilities given at construction. A lookup takes a holder out of an access-ordered
 * map. If none is there, it builds one from a registered custom indicator class, and failing that
 * asks the shared provider. Callers hand holders back through cacheIndicator. Custom indicator
 * classes are registered by callers through the map that getCustomIndicators returns.
 */
package com.dalralix.api.indicators;

import com.dalralix.api.JFException;
import com.dalralix.api.impl.History;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class IndicatorCache {

    private History history;
    private INotificationUtils notificationUtils;

    IndicatorCache(History history, INotificationUtils notificationUtils) {
        this.history = history;
        this.notificationUtils = notificationUtils;
    }

    /**
     * Access-ordered LRU map: when a put brings it to 16 entries, the least recently used holder
     * is dropped, so at most 15 stay cached.
     */
    private final Map<String, IndicatorHolder> cachedIndicators = Collections.synchronizedMap(new LinkedHashMap<String, IndicatorHolder>(32, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, IndicatorHolder> eldest) {
            return size() > 15;
        }
    });

    private final Map<String, Class<? extends IIndicator>> customIndicators = Collections.synchronizedMap(new LinkedHashMap<String, Class<? extends IIndicator>>());

    /**
     * Same LRU scheme keyed by calculation, keeping at most 30 value arrays.
     */
    private final Map<IndicatorCalc, Object[]> indicatorsValuesCache = Collections.synchronizedMap(new LinkedHashMap<IndicatorCalc, Object[]>(64, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<IndicatorCalc, Object[]> eldest) {
            return size() > 30;
        }
    });

    IndicatorHolder getCachedIndicator(String name) throws JFException {
        // Uses remove rather than get, so a holder is lent to one caller at a time until
        // cacheIndicator puts it back; a second lookup of the same name meanwhile builds a new
        // holder.
        IndicatorHolder indicatorHolder = cachedIndicators.remove(name);
        if (indicatorHolder == null) {
            indicatorHolder = getCustomIndicatorHolder(name);
            if (indicatorHolder == null) {
                indicatorHolder = IndicatorsProvider.getInstance().getIndicatorHolder(name, history, notificationUtils, null);
            }
        }
        return indicatorHolder;
    }

    void cacheIndicator(String name, IndicatorHolder indicator) {
        cachedIndicators.put(name, indicator);
    }

    private IndicatorHolder getCustomIndicatorHolder(String customIndicatorName) throws JFException {
        IIndicator indicator = getCustomIndicator(customIndicatorName);
        if (indicator != null) {
            return new IndicatorHolder(indicator, IndicatorHelper.createIndicatorContext(history, notificationUtils));
        }
        return null;
    }

    IIndicator getCustomIndicator(String customIndicatorName) throws JFException {
        if (customIndicators.containsKey(customIndicatorName)) {
            IIndicator custom = null;
            try {
                // Any failure here, including a missing public no-argument constructor, becomes a
                // JFException that drops the original cause.
                custom = customIndicators.get(customIndicatorName).newInstance();
            } catch (Throwable th) {
                throw new JFException("Error while creating custom indicator [" + customIndicatorName + "] instance");
            }

            IndicatorsProvider.getInstance().fireIndicatorsStopEvent(false);

            try {
                custom.onStart(IndicatorHelper.createIndicatorContext(history, notificationUtils));
            } catch (Throwable th) {
                throw new JFException("Exception in onStart method");
            }
            return custom;
        }
        return null;
    }

    /**
     * Returns the live synchronized map itself; callers iterating over it must synchronize on it.
     */
    Map<String, Class<? extends IIndicator>> getCustomIndicators() {
        return customIndicators;
    }

    Map<IndicatorCalc, Object[]> getIndicatorsValuesCache() {
        return indicatorsValuesCache;
    }
}
