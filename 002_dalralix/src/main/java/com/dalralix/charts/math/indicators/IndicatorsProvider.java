package com.dalralix.charts.math.indicators;

import com.dalralix.api.IHistory;
import com.dalralix.api.Period;
import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.impl.TaLibIndicator;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;
import com.tictactec.ta.lib.meta.CoreMetaData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The indicators the platform knows by name: the built-in ones (the functions of TA-Lib) and the
 * custom indicator files registered with it.
 */
public class IndicatorsProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(IndicatorsProvider.class);

    private static final IndicatorsProvider INSTANCE = new IndicatorsProvider();

    private final Collection<String> builtInNames = new TreeSet<>();
    private final Map<String, IndicatorInfo> indicatorInfos = new ConcurrentHashMap<>();
    private final Map<String, CustIndicatorWrapper> customIndicators = new ConcurrentHashMap<>();

    private IndicatorsProvider() {
        try {
            CoreMetaData.forEachFunc(function -> builtInNames.add(function.getFuncInfo().name()));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    public static IndicatorsProvider getInstance() {
        return INSTANCE;
    }

    /**
     * No indicator has a period of its own here, so the chart's is used.
     */
    public static Period getIndicatorCustomPeriod(String indicatorName) {
        return null;
    }

    /**
     * No indicator is deprecated here.
     */
    public static boolean isIndicatorDeprecated(String indicatorName) {
        return false;
    }

    public static String getIndicatorReplacement(String indicatorName) {
        return indicatorName;
    }

    /**
     * Loads a custom indicator file and makes its indicator available under its name, read from an
     * instance started on a new context (an indicator may build its description in onStart).
     *
     * @return the indicator's name, or null when the file holds no indicator that may run
     */
    public String registerCustomIndicator(File binaryFile) throws Exception {
        CustIndicatorWrapper wrapper = new CustIndicatorWrapper();
        wrapper.setBinaryFile(binaryFile);
        if (!wrapper.requestFullAccess() || wrapper.getIndicator() == null) {
            return null;
        }
        IIndicator indicator = wrapper.getIndicator();
        indicator.onStart(IndicatorHelper.createIndicatorContext());
        IndicatorInfo info = indicator.getIndicatorInfo();
        String name = info.getName().toUpperCase();
        customIndicators.put(name, wrapper);
        indicatorInfos.put(name, info);
        return name;
    }

    public Collection<String> getAllNames() {
        List<String> names = new ArrayList<>(builtInNames);
        names.addAll(customIndicators.keySet());
        return names;
    }

    public List<String> getCustomIndicatorNames() {
        return new ArrayList<>(customIndicators.keySet());
    }

    public CustIndicatorWrapper getCustomIndicatorWrapperByName(String name) {
        return customIndicators.get(name.toUpperCase());
    }

    public boolean isCustomIndicatorEnabled(File binaryFile) {
        return getCustomIndicatorName(binaryFile) != null;
    }

    /**
     * @return the name the custom indicator file was registered under, null when it was not
     */
    public String getCustomIndicatorName(File binaryFile) {
        for (Map.Entry<String, CustIndicatorWrapper> entry : customIndicators.entrySet()) {
            if (binaryFile.equals(entry.getValue().getBinaryFile())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public boolean isIndicatorRegistered(String name) {
        return name != null && (builtInNames.contains(name.toUpperCase()) || customIndicators.containsKey(name.toUpperCase()));
    }

    public boolean isEnabledOnCharts(String name) {
        return isIndicatorRegistered(name);
    }

    /**
     * @return the class of a built-in indicator, null for a custom or unknown name
     */
    public Class<? extends IIndicator> getBuiltInIndicatorClass(String name) {
        return builtInNames.contains(name.toUpperCase()) ? TaLibIndicator.class : null;
    }

    /**
     * @return the description of an indicator created before, null when none was
     */
    public IndicatorInfo getRegisteredIndicatorInfo(String name) {
        return indicatorInfos.get(name.toUpperCase());
    }

    /**
     * @return a new instance of the indicator, not started, null for an unknown name
     */
    public IIndicator getIndicator(String name) {
        IIndicator indicator = null;
        String key = name.toUpperCase();
        try {
            CustIndicatorWrapper custom = customIndicators.get(key);
            if (custom != null) {
                indicator = custom.getIndicator().getClass().getDeclaredConstructor().newInstance();
            } else if (builtInNames.contains(key)) {
                indicator = new TaLibIndicator(key);
            }
        } catch (ReflectiveOperationException e) {
            LOGGER.error("Cannot create indicator [" + name + "]", e);
        }
        return indicator;
    }

    /**
     * @return a new, started instance of the indicator with its context (a new one on the history
     *         when none is given), null for an unknown name
     */
    public IndicatorHolder getIndicatorHolder(String name, IHistory history, INotificationUtils notificationUtils,
            IndicatorContext indicatorContext) {
        IIndicator indicator = getIndicator(name);
        if (indicator == null) {
            return null;
        }
        IndicatorContext context = indicatorContext != null ? indicatorContext
                : IndicatorHelper.createIndicatorContext(history, notificationUtils);
        indicator.onStart(context);
        indicatorInfos.put(name.toUpperCase(), indicator.getIndicatorInfo());
        return new IndicatorHolder(indicator, context);
    }

    /**
     * Tells running indicators that calculations stop; no indicator listens for it here.
     */
    public void fireIndicatorsStopEvent(boolean stopAll) {
    }
}
