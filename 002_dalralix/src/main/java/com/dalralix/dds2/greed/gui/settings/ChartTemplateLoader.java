/*
 * Loads a chart template from a preferences-format stream and returns it as a read-only ChartBean.
 * The stream is imported after the shared chart-template root node is cleared. The first chart
 * bean found there is taken, and its drawings, indicators and theme are read from the child node
 * named by that bean's id. A single template theme is registered with the theme manager, unless a
 * theme of that name already exists, in which case the existing one is used.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IChartObject;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.ChartThemeManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChartTemplateLoader {
    /**
     * Log output is filed under the ChartBeanPreferences logger name, not this class's.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(ChartBeanPreferences.class);

    private ChartBeanPreferences chartBeanPreferences;
    private IndicatorPreferences indicatorPreferences;
    private DrawingsPreferences drawingsPreferences;
    private ThemePreferences themePreferences;

    public ChartTemplateLoader(ChartBeanPreferences chartBeanPreferences, IndicatorPreferences indicatorPreferences,
            DrawingsPreferences drawingsPreferences, ThemePreferences themePreferences) {
        this.chartBeanPreferences = chartBeanPreferences;
        this.indicatorPreferences = indicatorPreferences;
        this.drawingsPreferences = drawingsPreferences;
        this.themePreferences = themePreferences;
    }

    /**
     * Each call clears and refills the same root node, so the instance lock stops two loads on
     * this loader from mixing their settings. Returns null for a null stream or when no chart bean
     * is found.
     */
    public synchronized ChartBean loadChartTemplate(InputStream is) {
        if(is == null){
            return null;
        }

        Preferences prefs = MainPreferenceNodes.getChartTemplateRootNode();
        // Clearing first keeps settings left by an earlier template from being read together with
        // the new one.
        PreferenceUtils.clearNode(prefs);

        // load settings
        loadPreferencesFromStream(is, prefs);

        // Import failures are only logged, so a bad stream usually reaches this point with the
        // cleared node and the method returns null.
        List<ChartBean> chartBeans = chartBeanPreferences.getChartBeans(prefs);
        ChartBean chartBean = chartBeans.size() > 0 ? chartBeans.get(0) : null;
        if(chartBean == null){
            return null;
        }
        int chartId = chartBean.getId();
        // Per-chart data sits under a child named by the id; for example, id 7 reads child node
        // "7".
        Preferences chartNode = prefs.node(chartId+"");

        // load drawings and indicators
        List<IChartObject> chartObjects = drawingsPreferences.getDrawingsFor(chartNode);
        List<IndicatorWrapper> indicatorWrappers = indicatorPreferences.getIndicatorWrappers(chartBean, chartNode);

        chartBean.setChartObjects(chartObjects);
        chartBean.setReadOnly(true); // templates are not meant to be edited after loading

        // add theme(s)
        chartBean.setIndicatorWrappers(indicatorWrappers);
        List<IChartTheme> themesList = themePreferences.loadThemes(chartNode);
        // With no themes the bean keeps whatever theme it already had. With two or more, the
        // exception is thrown after drawings and indicators have already been set on the bean.
        if (!themesList.isEmpty()) {
            if (themesList.size() == 1) {
                IChartTheme theme = themesList.get(0);
                // When the name is already registered, the template's own theme values are dropped
                // in favour of the registered theme.
                if(ChartThemeManager.getInstance().isExist(theme.getName())) {
                    IChartTheme existedTheme = ChartThemeManager.getInstance().getTheme(theme.getName());
                    chartBean.setTheme(existedTheme);
                } else {
                    ChartThemeManager.getInstance().add(theme);
                    chartBean.setTheme(theme);
                }
            } else {
                throw new IllegalStateException("More than 1 theme in template");
            }
        }

        return chartBean;
    }

    /**
     * Imports preferences from the given stream and, when debug logging is on, prints them.
     *
     * @param is input stream which contains valid settings structure
     * @param preferences node whose settings are printed after import
     */
    private synchronized void loadPreferencesFromStream(InputStream is,
                                                        Preferences preferences) {
        if (is == null) {
            return;
        }
        try {
            // The import writes to whichever nodes the stream names, so the preferences argument
            // is used only for the debug print.
            Preferences.importPreferences(is);
            LOGGER.debug("Settings successfully loaded from input stream");
            if (LOGGER.isDebugEnabled()) {
                PreferenceUtils.printSettings(preferences);
            }
        }
        catch (InvalidPreferencesFormatException e) {
            LOGGER.debug("Settings import error: " + e);
        }
        catch (IOException e) {
            LOGGER.debug("Input Straem exception: " + e);
        }
    }
}
