package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IChartObject;
import com.dalralix.dds2.greed.gui.JForexPreferences;
import com.dalralix.dds2.greed.gui.SettingsNode;

import java.util.prefs.Preferences;

/**
 * The nodes of the charts' settings: the charts of the workspace by id (each with its indicators
 * and drawings), the last used charts, indicators and drawing settings, the chart themes and the
 * template being loaded.
 */
public class MainPreferenceNodes {

    public static Preferences getChartsNode() {
        return PreferenceUtils.getNode(SettingsNode.CHARTS);
    }

    public static Preferences getChartNode(int chartId) {
        return getChartsNode().node(String.valueOf(chartId));
    }

    public static Preferences getChartNode(Integer chartId) {
        return getChartNode(chartId.intValue());
    }

    public static Preferences getIndicatorsNode(Preferences chartNode) {
        return chartNode.node("indicators");
    }

    /**
     * The node of one drawing of the chart, named by the drawing's hash code.
     */
    public static Preferences getDrawingNode(Preferences chartNode, IChartObject chartObject) {
        return chartNode.node("drawings").node(String.valueOf(chartObject.hashCode()));
    }

    public static Preferences getLastUsedChartsNode() {
        return PreferencesStorage.getJForexNode().node("lastUsedCharts");
    }

    public static Preferences getLastUsedIndicatorsNode() {
        return PreferencesStorage.getJForexNode().node("lastUsedIndicators");
    }

    public static Preferences getLastUsedDrawingsSettingsNode() {
        return PreferencesStorage.getJForexNode().node("lastUsedDrawingsSettings");
    }

    public static Preferences getThemesNode() {
        return PreferencesStorage.getJForexNode().node(PreferencesStorage.getThemesNodeName());
    }

    public static Preferences getThemeColorsNode(Preferences themeNode) {
        return themeNode.node("colors");
    }

    public static Preferences getThemeFontsNode(Preferences themeNode) {
        return themeNode.node("fonts");
    }

    public static Preferences getThemeStrokesNode(Preferences themeNode) {
        return themeNode.node("strokes");
    }

    /**
     * Where a chart template file is read into; outside the workspace.
     */
    public static Preferences getChartTemplateRootNode() {
        return JForexPreferences.systemRoot.node("chartTemplate");
    }
}
