/*
 * Loads and stores chart settings in a java.util.prefs tree, where each chart is a child node
 * named by its numeric id that holds flat keys (per-instrument values carry an index suffix) plus
 * child nodes for layer visibility, sub-indicator ranges, paddings and sub-panel heights. Loading
 * walks every chart node, fills each missing key with a default and assembles a ChartBean. Saving
 * writes only the values that are set, skipping null and -1, and rewrites the sub-indicator maps
 * as a whole. Period, indicators and drawings are handed to the injected helpers, and the charts
 * root is flushed last. A smaller pair of methods does the same for the last-used settings node.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.main.DDSChartsActionAdapter;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.persistence.ChartThemeManager;
import com.dalralix.charts.persistence.IndicatorBean;
import com.dalralix.charts.persistence.LastUsedChartBean;
import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Holds no state besides the three injected helpers, so every read and write goes straight to the
 * preferences store and repeated loads re-parse the stored nodes.
 */
class ChartBeanPreferences {

    /**
     * Saves the chart's own drawing objects; objects attached to indicators go through the
     * indicator saver instead.
     */
    private DrawingsPreferences drawingsPreferences;
    /**
     * Restores and saves the period block on both chart nodes and the last-used node.
     */
    private JForexPeriodPreferences jForexPeriodPreferences;
    /**
     * Writes indicator beans and their attached chart objects into a chart node during save.
     */
    private IndicatorPreferencesSaver indicatorPreferencesSaver;

    ChartBeanPreferences(DrawingsPreferences drawingsPreferences, JForexPeriodPreferences jForexPeriodPreferences, IndicatorPreferencesSaver indicatorPreferencesSaver) {
        this.drawingsPreferences = drawingsPreferences;
        this.jForexPeriodPreferences = jForexPeriodPreferences;
        this.indicatorPreferencesSaver = indicatorPreferencesSaver;
    }

    /**
     * Reloads and rebuilds every stored chart, then does a linear search by id. Returns null when
     * no chart has that id, so each lookup costs a full parse of the charts tree.
     */
    ChartBean getChartBean(int chartBeanId) {
        List<ChartBean> chartBeans = getChartBeans();
        for (ChartBean chart : chartBeans) {
            if (chart.getId() == chartBeanId) {
                return chart;
            }
        }
        return null;
    }

    /**
     * Reads from the main charts root; the overload below takes any parent node whose children are
     * chart nodes.
     */
    List<ChartBean> getChartBeans() {
        Preferences chartsNode = MainPreferenceNodes.getChartsNode();
        return getChartBeans(chartsNode);
    }

    /**
     * Every child name must be a decimal integer, because it becomes the bean id through new
     * Integer(chartId); a non-numeric name throws and no list is returned. An unknown enum name
     * under any key makes valueOf throw in the same way.
     */
    List<ChartBean> getChartBeans(Preferences preferences) {
        String chartIds[] = PreferenceUtils.getChildrenNames(preferences);
        // Without any child names there is nothing to build, so the shared immutable empty list is
        // returned.
        if (chartIds == null) {
            return Collections.emptyList();
        }

        List<ChartBean> chartBeans = new ArrayList<ChartBean>();

        for (String chartId : chartIds) {
            Preferences chartNode = preferences.node(chartId);

            Period period = null;
            try {
                String periodName = chartNode.get("periodName", null);
                if (periodName != null) {
                    period = Period.valueOf(periodName);
                }
            } catch (Throwable e) {
                // empty
            }

            // The restored period is validated first and then has saved settings applied, passed
            // as a one-element list because that helper takes a collection.
            JForexPeriod jForexPeriod = jForexPeriodPreferences.restoreJForexPeriod(chartNode);
            StorageUtils.validateJForexPeriod(jForexPeriod);

            ChartSettings.applySavedSettingsToPeriods(Arrays.asList(jForexPeriod));

            // -1 marks a node written without the count key. Only then is the unsuffixed
            // single-instrument layout read below; otherwise the indexed keys 0..count-1 are used.
            int instrumentsCount = chartNode.getInt("instrumentCount", -1);

            Instrument[] instruments;
            boolean[] instrumentsHidden;
            DataPresentationType[] instrumentPresentationTypes;
            double[] minPrices;
            double[] maxPrices;
            double[] yAxisPaddings;

            if (instrumentsCount != -1) {
                instruments            = new Instrument[instrumentsCount];
                instrumentsHidden      = new boolean[instrumentsCount];
                // Presentation types exist for every instrument but the last, so the length is
                // count-1. For example, a count of 3 gives types at indices 0 and 1, filled by the
                // i + 1 < count check below. This needs a stored count of at least 1.
                instrumentPresentationTypes = new DataPresentationType[instrumentsCount - 1];
                minPrices              = new double[instrumentsCount];
                maxPrices              = new double[instrumentsCount];
                yAxisPaddings          = new double[instrumentsCount];

                for (int i = 0; i < instrumentsCount; i++) {
                    // A missing name falls back to EURUSD's string form. This is also what happens
                    // when the saver skipped a null instrument at that index.
                    instruments[i]       = Instrument.fromString(chartNode.get("instrumentName" + i, Instrument.EURUSD.toString()));
                    instrumentsHidden[i] = chartNode.getBoolean("instrumentHidden" + i, false);

                    if (i + 1 < instrumentsCount) {
                        instrumentPresentationTypes[i] = DataPresentationType.valueOf(chartNode.get("instrumentPresentationType" + i, DataPresentationType.LINE.name()));
                    }

                    minPrices[i] = chartNode.getDouble("minPrice" + i, -1.0d);
                    maxPrices[i] = chartNode.getDouble("maxPrice" + i, -1.0d);
                    // Equal bounds cannot form a range, so both are reset to -1, the unset marker.
                    // For example, 1.1 and 1.1 become -1 and -1, and two missing keys (both -1)
                    // stay -1.
                    if (minPrices[i] == maxPrices[i]) {
                        minPrices[i] = -1.0d;
                        maxPrices[i] = -1.0d;
                    }

                    // Padding is floored at 0.025. A missing key reads 0 and becomes 0.025, while
                    // a stored 0.1 stays 0.1.
                    yAxisPaddings[i] = Math.max(0.025d, chartNode.getDouble("yAxisPadding" + i, 0d));
                }
            } else { // single instrument stored without index suffix
                // Forcing the count to 1 keeps the arrays consistent with the indexed layout: one
                // instrument, never hidden, and zero presentation types by the count-1 rule.
                // Unlike that branch, the padding here gets no 0.025 floor, so a missing key stays
                // -1.
                instrumentsCount = 1;
                instruments      = new Instrument[] {Instrument.fromString(chartNode.get("instrumentName", Instrument.EURUSD.toString()))};
                instrumentsHidden = new boolean[] { false };
                instrumentPresentationTypes = new DataPresentationType[0];
                minPrices = new double[] {chartNode.getDouble("minPrice", -1.0d)};
                maxPrices = new double[] {chartNode.getDouble("maxPrice", -1.0d)};
                yAxisPaddings = new double[] {chartNode.getDouble("yAxisPadding", -1.0d)};
            }

            // Enum settings are stored by name() and turned back with valueOf. usePeriodTimeZone
            // is parsed by Boolean.valueOf, so any text other than "true" in any letter case gives
            // false.
            ChartBean chartBean = new ChartBean(new Integer(chartId),
                    instrumentsCount,
                    instruments,
                    instrumentsHidden,
                    instrumentPresentationTypes,
                    jForexPeriod,
                    OfferSide.valueOf(chartNode.get("offerSideName", OfferSide.BID.name())),
                    Filter.valueOf(chartNode.get("filter", Filter.ALL_FLATS.name())),
                    Boolean.valueOf(chartNode.get("usePeriodTimeZone", "false")),
                    DataPresentationType.valueOf(chartNode.get("candleType", DataPresentationType.CANDLE.name())),
                    DataPresentationType.valueOf(chartNode.get("tickType", DataPresentationType.LINE.name())),
                    DataPresentationType.valueOf(chartNode.get("priceRangeType", DataPresentationType.RANGE_BAR.name())),
                    DataPresentationType.valueOf(chartNode.get("pointAndFigureType", DataPresentationType.BOX.name())),
                    DataPresentationType.valueOf(chartNode.get("tradeBarType", DataPresentationType.BAR.name())),
                    DataPresentationType.valueOf(chartNode.get("renkoType", DataPresentationType.BRICK.name())),
                    DataPresentationType.valueOf(chartNode.get("nLineBreakType", DataPresentationType.RANGE_BAR.name())),
                    DataPresentationType.valueOf(chartNode.get("kagiType", DataPresentationType.LINE.name())));

            // Int-coded flags and sizes use -1 as "unset". The saver skips -1 values, so these
            // defaults apply to charts that never stored them: cursor 0, vertical movement 0, auto
            // shift 1, shift and width -1.
            chartBean.setMouseCursorVisible(chartNode.getInt("isMouseCursorVisible", 0));
            chartBean.setVerticalMovementEnabled(chartNode.getInt("isVerticalMovementEnabled", 0));
            chartBean.setPercentMode(chartNode.getBoolean("isPercentMode", false));
            chartBean.setEndTime(chartNode.getLong("endTime", -1L));
            chartBean.setAutoShiftActive(chartNode.getInt("isAutoShiftActive", 1));
            chartBean.setChartShiftInPx(chartNode.getInt("chartShiftInPx", -1));
            chartBean.setDataUnitWidth(chartNode.getInt("dataUnitWidth", -1));
            chartBean.setMinPrice(minPrices);
            chartBean.setMaxPrice(maxPrices);
            chartBean.setYAxisPadding(yAxisPaddings);
            // With no stored name, the manager's current theme is used, and its name feeds the
            // default-theme check below.
            String chartThemeName = chartNode.get("theme", null);
            IChartTheme theme;
            if (chartThemeName == null) {
                theme = ChartThemeManager.getInstance().getTheme();
                chartThemeName = theme.getName();
            } else {
                theme = ChartThemeManager.getInstance().getTheme(chartThemeName);
            }

            IAppearanceThemeManager.AppearanceTheme platformTheme = UICoreServiceProvider.getAppearanceThemeManager().getCurrentTheme();
            // A stored default theme that belongs to the opposite appearance is replaced by the
            // manager's current theme. For example, the default dark theme saved while the
            // platform is LIGHT is swapped. Non-default theme names are kept as stored.
            if (ChartThemeManager.getInstance().isDefault(chartThemeName) &&
                    (platformTheme == IAppearanceThemeManager.AppearanceTheme.LIGHT && ChartThemeManager.isDefaultDark(chartThemeName) ||
                    platformTheme == IAppearanceThemeManager.AppearanceTheme.DARK && ChartThemeManager.isDefaultLight(chartThemeName))) {
                theme = ChartThemeManager.getInstance().getTheme();
            }

            chartBean.setTheme(theme);
            // Empty when the node has no ChartLayers child.
            chartBean.setChartLayersVisibility(getChartLayersVisibility(chartNode));
            chartBean.setHistoricalTesterChart(chartNode.getBoolean("historicalTesterChart", false));
            // The min, max and padding maps come back null when their child node is absent, while
            // the sub-panel height map is always non-null.
            chartBean.setSubIndicatorMinValues(getSubIndicatorMinValues(chartNode));
            chartBean.setSubIndicatorMaxValues(getSubIndicatorMaxValues(chartNode));
            chartBean.setSubIndicatorPaddings(getSubIndicatorPaddings(chartNode));
            chartBean.setSubPanelHeights(getSubPanelHeights(chartNode));
            chartBean.setChartTreeNodeExpanded(chartNode.getBoolean("chartTreeNodeExpanded", false));
            // Widget defaults are hidden, x 0.5 and y 0.01.
            chartBean.getInstantChartWidgetWrapper().setVisible(chartNode.getBoolean("instantChartWidgetVisible", false));
            chartBean.getInstantChartWidgetWrapper().setPosX(chartNode.getFloat("instantChartWidgetX", 0.5f));
            chartBean.getInstantChartWidgetWrapper().setPosY(chartNode.getFloat("instantChartWidgetY", 0.01f));
            int w = chartNode.getInt("instantChartWidgetParentW", -1);
            int h = chartNode.getInt("instantChartWidgetParentH", -1);
            // The cached parent size is set only when both width and height were stored; the saver
            // writes them as a pair.
            if (w > -1 && h > -1) {
                chartBean.getInstantChartWidgetWrapper().setCachedParentSize(new Dimension(w, h));
            }
            chartBeans.add(chartBean);
        }

        // The result is mutable only when at least one bean was built; otherwise it is the
        // immutable empty list.
        if (chartBeans.isEmpty()) {
            return Collections.emptyList();
        } else {
            return chartBeans;
        }
    }

    /**
     * Used for both chart nodes and the last-used node. When ChartLayers exists, every layer gets
     * an entry, taking the layer's own default for a missing key. When it is absent, or the
     * existence check throws, the map is empty.
     */
    private Map<ChartLayer, Boolean> getChartLayersVisibility(Preferences mainNode) {
        Map<ChartLayer, Boolean> result = new EnumMap<ChartLayer, Boolean>(ChartLayer.class);
        try {
            if (mainNode.nodeExists("ChartLayers")) {
                Preferences layersNode = mainNode.node("ChartLayers");
                for (ChartLayer layer : ChartLayer.values()) {
                    result.put(layer, layersNode.getBoolean(layer.name(), layer.isVisibleByDefault()));
                }
            }
        } catch (BackingStoreException e) {
            // empty
        }
        return result;
    }

    /**
     * Returns null when the child node is absent or its existence check throws. Otherwise it maps
     * each child name, parsed as an integer, to its minValue, which defaults to -1.
     */
    private Map<Integer, Double> getSubIndicatorMinValues(Preferences mainNode) {
        Map<Integer, Double> minValues = null;

        try {
            if (mainNode.nodeExists("subIndicatorMinValues")) {
                Preferences minValuesNode = mainNode.node("subIndicatorMinValues");
                String childrenNames[] = PreferenceUtils.getChildrenNames(minValuesNode);

                minValues = new HashMap<Integer, Double>();

                for (String childName: childrenNames) {
                    Preferences subIndicatorNode = minValuesNode.node(childName);

                    minValues.put(Integer.valueOf(childName), subIndicatorNode.getDouble("minValue", -1d));
                }
            }
        } catch (BackingStoreException e) {
            // empty
        }
        return minValues;
    }

    /**
     * Mirrors the min-values reader for the subIndicatorMaxValues child, with maxValue defaulting
     * to -1.
     */
    private Map<Integer, Double> getSubIndicatorMaxValues(Preferences mainNode) {
        Map<Integer, Double> maxValues = null;

        try {
            if (mainNode.nodeExists("subIndicatorMaxValues")) {
                Preferences maxValuesNode = mainNode.node("subIndicatorMaxValues");
                String childrenNames[] = PreferenceUtils.getChildrenNames(maxValuesNode);

                maxValues = new HashMap<Integer, Double>();

                for (String childName: childrenNames) {
                    Preferences subIndicatorNode = maxValuesNode.node(childName);

                    maxValues.put(Integer.valueOf(childName), subIndicatorNode.getDouble("maxValue", -1d));
                }
            }
        } catch (BackingStoreException e) {
            // empty
        }
        return maxValues;
    }

    /**
     * Same pattern for subIndicatorPaddings, but a missing padding reads 0 rather than -1.
     */
    private Map<Integer, Double> getSubIndicatorPaddings(Preferences mainNode) {
        Map<Integer, Double> paddings = null;

        try {
            if (mainNode.nodeExists("subIndicatorPaddings")) {
                Preferences paddingsNode = mainNode.node("subIndicatorPaddings");
                String childrenNames[] = PreferenceUtils.getChildrenNames(paddingsNode);

                paddings = new HashMap<Integer, Double>();

                for (String childName: childrenNames) {
                    Preferences subIndicatorNode = paddingsNode.node(childName);

                    paddings.put(Integer.valueOf(childName), subIndicatorNode.getDouble("padding", 0d));
                }
            }
        } catch (BackingStoreException e) {
            // empty
        }
        return paddings;
    }

    /**
     * Preferences.node creates the subPanelHeights child if it is absent, so reading also adds an
     * empty node and the result is never null. A missing height reads 0.
     */
    private Map<Integer, Integer> getSubPanelHeights(Preferences mainNode) {
        Map<Integer, Integer> subPanelHeights = new HashMap<Integer, Integer>();

        Preferences subPanelHeightsRootNode = mainNode.node("subPanelHeights");
        String childrenNames[] = PreferenceUtils.getChildrenNames(subPanelHeightsRootNode);

        for (String childName: childrenNames) {
            Preferences subPanelNode = subPanelHeightsRootNode.node(childName);
            subPanelHeights.put(Integer.valueOf(childName), subPanelNode.getInt("height", 0));
        }

        return subPanelHeights;
    }

    /**
     * Resolves the charts root and this chart's node by id. The flush at the end of the overload
     * is issued on the root.
     */
    void saveChartBean(ChartBean chartBean) {
        Preferences chartsNode = MainPreferenceNodes.getChartsNode();
        Preferences chartNode = MainPreferenceNodes.getChartNode(chartBean.getId());

        saveChartBean(chartBean, chartsNode, chartNode);
    }

    /**
     * The chart node must lie under chartsNode, because only chartsNode is flushed and a flush
     * covers the node's descendants. A null or -1 value leaves any earlier stored key untouched,
     * so the loader sees the old value or its default.
     */
    void saveChartBean(ChartBean chartBean, Preferences chartsNode, Preferences chartNode) {
        // Without the count key the loader falls back to the unsuffixed single-instrument keys and
        // ignores the indexed ones written here.
        if (chartBean.getInstrumentsCount() != -1) {
            chartNode.putInt("instrumentCount", chartBean.getInstrumentsCount());
        }

        // Only indices up to the current array length are written. Suffixed keys left from a
        // longer earlier save stay in the node but are ignored, since the loader reads only up to
        // instrumentCount.
        Instrument[] instruments = chartBean.getInstruments();
        if (instruments != null) {
            for (int i = 0; i < instruments.length; i++) {
                if (instruments[i] != null) {
                    chartNode.put("instrumentName" + i, instruments[i].toString());
                }
            }
        }

        boolean[] instrumentsHidden = chartBean.getInstrumentsHidden();
        if (instrumentsHidden != null) {
            for (int i = 0; i < instrumentsHidden.length; i++) {
                chartNode.putBoolean("instrumentHidden" + i, instrumentsHidden[i]);
            }
        }

        DataPresentationType[] instrumentPresentationTypes = chartBean.getInstrumentPresentationTypes();
        if (instrumentPresentationTypes != null) {
            // Null entries are skipped, so the loader falls back to LINE for that index.
            for (int i = 0; i < instrumentPresentationTypes.length; i++) {
                if (instrumentPresentationTypes[i] != null) {
                    chartNode.put("instrumentPresentationType" + i, instrumentPresentationTypes[i].name());
                }
            }
        }

        // Chart nodes use the three-argument overload; the last-used save below calls the
        // two-argument one.
        jForexPeriodPreferences.saveJForexPeriod(chartNode, chartBean.getJForexPeriod(), true);

        // Each enum is written with name(), matching the valueOf calls and default names used when
        // loading.
        OfferSide offerSide = chartBean.getOfferSide();
        if (offerSide != null) {
            chartNode.put("offerSideName", offerSide.name());
        }

        Filter filter = chartBean.getFilter();
        if (filter != null) {
            chartNode.put("filter", filter.name());
        }

        DataPresentationType candleType = chartBean.getTimePeriodPresentationType();
        if (candleType != null) {
            chartNode.put("candleType", candleType.name());
        }

        DataPresentationType tickType = chartBean.getTicksPresentationType();
        if (tickType != null) {
            chartNode.put("tickType", tickType.name());
        }

        DataPresentationType priceRangeType = chartBean.getPriceRangePresentationType();
        if (priceRangeType != null) {
            chartNode.put("priceRangeType", priceRangeType.name());
        }

        DataPresentationType pnfType = chartBean.getPointAndFigurePresentationType();
        if (pnfType != null) {
            chartNode.put("pointAndFigureType", pnfType.name());
        }

        DataPresentationType tickBarType = chartBean.getTickBarPresentationType();
        if (tickBarType != null) {
            chartNode.put("tradeBarType", tickBarType.name());
        }

        DataPresentationType renkoBarType = chartBean.getRenkoPresentationType();
        if (renkoBarType != null) {
            chartNode.put("renkoType", renkoBarType.name());
        }

        DataPresentationType nLineBreakType = chartBean.getNLineBreakPresentationType();
        if (nLineBreakType != null) {
            chartNode.put("nLineBreakType", nLineBreakType.name());
        }

        DataPresentationType kagiType = chartBean.getKagiPresentationType();
        if (kagiType != null) {
            chartNode.put("kagiType", kagiType.name());
        }

        // -1 is the unset marker shared with the loader's defaults, so it is never written.
        int isMouseCursorVisible = chartBean.getMouseCursorVisible();
        if (isMouseCursorVisible != -1) {
            chartNode.putInt("isMouseCursorVisible", isMouseCursorVisible);
        }

        int isVerticalMovementEnabled = chartBean.getVerticalMovementEnabled();
        if (isVerticalMovementEnabled != -1) {
            chartNode.putInt("isVerticalMovementEnabled", isVerticalMovementEnabled);
        }

        // A Boolean wrapper, so null means unset and is skipped before auto-unboxing into
        // putBoolean.
        Boolean percentMode = chartBean.isPercentMode();
        if (percentMode != null) {
            chartNode.putBoolean("isPercentMode", percentMode);
        }

        long endTime = chartBean.getEndTime();
        if (endTime != -1L) {
            chartNode.putLong("endTime", endTime);
        }

        // Min, max and padding arrays are written under indexed keys only. They are read back only
        // when instrumentCount was also written.
        double[] minPrices = chartBean.getMinPrice();
        if (minPrices != null) {
            for (int i = 0; i < minPrices.length; i++) {
                chartNode.putDouble("minPrice" + i, minPrices[i]);
            }
        }

        double[] maxPrices = chartBean.getMaxPrice();
        if (maxPrices != null) {
            for (int i = 0; i < maxPrices.length; i++) {
                chartNode.putDouble("maxPrice" + i, maxPrices[i]);
            }
        }

        double[] yAxisPaddings = chartBean.getYAxisPadding();
        if (yAxisPaddings != null) {
            for (int i = 0; i < yAxisPaddings.length; i++) {
                chartNode.putDouble("yAxisPadding" + i, yAxisPaddings[i]);
            }
        }

        int autoShiftActive = chartBean.getAutoShiftActive();
        if (autoShiftActive != -1) {
            chartNode.putInt("isAutoShiftActive", autoShiftActive);
        }

        int chartShiftInPx = chartBean.getChartShiftInPx();
        if (chartShiftInPx != -1) {
            chartNode.putInt("chartShiftInPx", chartShiftInPx);
        }

        int dataUnitWidth = chartBean.getDataUnitWidth();
        if (dataUnitWidth != -1) {
            chartNode.putInt("dataUnitWidth", dataUnitWidth);
        }

        // The theme is stored by name alone; the loader resolves it through ChartThemeManager,
        // which can swap a default theme for the current appearance.
        if ((chartBean.getTheme() != null) && (chartBean.getTheme().getName() != null)) {
            String themeName = chartBean.getTheme().getName();
            chartNode.put("theme", themeName);
        }

        // The layer map, the tester flag and the sub-indicator and sub-panel data are written on
        // every save, whether or not they changed.
        setChartLayersVisibility(chartNode, chartBean.getChartLayersVisibility());
	chartNode.putBoolean("historicalTesterChart", chartBean.isHistoricalTesterChart());
        // The three sub-indicator maps replace their stored nodes entirely, so indices missing
        // from a map disappear from the store.
        setSubIndicatorMinValues(chartNode, chartBean.getSubIndicatorMinValues());
        setSubIndicatorMaxValues(chartNode, chartBean.getSubIndicatorMaxValues());
        setSubIndicatorPaddings(chartNode, chartBean.getSubIndicatorPaddings());
        setSubPanelHeights(chartNode, chartBean.getSubPanelHeights());

        // Each indicator is converted to a bean and saved into the chart node. Its own chart
        // objects are saved under its id only when it has some.
        if ((chartBean.getIndicatorWrappers() != null) && !chartBean.getIndicatorWrappers().isEmpty()) {
            for (IndicatorWrapper indicatorWrapper : chartBean.getIndicatorWrappers()) {
                // save indicator
                IndicatorBean indicatorBean = DDSChartsActionAdapter.convertToIndicatorBean(indicatorWrapper);
                indicatorPreferencesSaver.saveIndicatorBean(indicatorBean, chartNode);

                // save indicator drawings
                if ((indicatorWrapper.getChartObjects() != null) && !indicatorWrapper.getChartObjects().isEmpty()) {
                    indicatorPreferencesSaver.saveChartObjects(indicatorWrapper.getId(), indicatorWrapper.getChartObjects(), chartNode);
                }
            }
        }

        // putBoolean stores the text "true" or "false", which the loader's Boolean.valueOf reads
        // back.
        chartNode.putBoolean("usePeriodTimeZone", chartBean.isUsePeriodTimeZone());

        // An empty or null drawing list skips the drawings helper altogether.
        if ((chartBean.getChartObjects() != null) && !chartBean.getChartObjects().isEmpty()) {
            drawingsPreferences.saveChartObjects(chartBean.getChartObjects(), chartNode);
        }

        chartNode.putBoolean("chartTreeNodeExpanded", chartBean.isChartTreeNodeExpanded());
        chartNode.putBoolean("instantChartWidgetVisible", chartBean.getInstantChartWidgetWrapper().isVisible());
        chartNode.putFloat("instantChartWidgetX", chartBean.getInstantChartWidgetWrapper().getPosX());
        chartNode.putFloat("instantChartWidgetY", chartBean.getInstantChartWidgetWrapper().getPosY());

        // Width and height are written only as a pair, matching the loader's check that both are
        // present.
        if (chartBean.getInstantChartWidgetWrapper().getCachedParentSize() != null) {
            chartNode.putInt("instantChartWidgetParentW", chartBean.getInstantChartWidgetWrapper().getCachedParentSize().width);
            chartNode.putInt("instantChartWidgetParentH", chartBean.getInstantChartWidgetWrapper().getCachedParentSize().height);
        }

        // Commits everything written above, the helpers' output included, since all of it lies in
        // chartNode under this root.
        PreferenceUtils.flush(chartsNode);
    }

    /**
     * An empty map writes nothing and creates no ChartLayers node. Otherwise each layer is written
     * under its enum name, the key the loader looks up, and layers absent from the map keep any
     * earlier stored value.
     */
    private void setChartLayersVisibility(Preferences mainNode, Map<ChartLayer, Boolean> visibilityMap) {
        if (!visibilityMap.isEmpty()) {
            Preferences layersNode = mainNode.node("ChartLayers");
            for (Map.Entry<ChartLayer, Boolean> entry : visibilityMap.entrySet()) {
                layersNode.putBoolean(entry.getKey().name(), entry.getValue());
            }
        }
    }

    /**
     * The node is removed and then fetched again, since a removed Preferences node can no longer
     * be written. With a null map no node is recreated, so the loader returns null. For example, a
     * map of 2 to 1.5 stores minValue 1.5 under subIndicatorMinValues/2.
     */
    private void setSubIndicatorMinValues(Preferences mainNode, Map<Integer, Double> minValues) {
        Preferences minValuesNode = mainNode.node("subIndicatorMinValues");
        PreferenceUtils.removeNode(minValuesNode);

        if (minValues != null) {
            minValuesNode = mainNode.node("subIndicatorMinValues");
            for (Map.Entry<Integer, Double> entry : minValues.entrySet()) {
                Preferences subIndicatorNode = minValuesNode.node(entry.getKey().toString());
                subIndicatorNode.putDouble("minValue", entry.getValue());
            }
        }
    }

    /**
     * Same remove-then-recreate pattern as for the min values, with the key maxValue.
     */
    private void setSubIndicatorMaxValues(Preferences mainNode, Map<Integer, Double> maxValues) {
        Preferences maxValuesNode = mainNode.node("subIndicatorMaxValues");
        PreferenceUtils.removeNode(maxValuesNode);

        if (maxValues != null) {
            maxValuesNode = mainNode.node("subIndicatorMaxValues");
            for (Map.Entry<Integer, Double> entry : maxValues.entrySet()) {
                Preferences subIndicatorNode = maxValuesNode.node(entry.getKey().toString());
                subIndicatorNode.putDouble("maxValue", entry.getValue());
            }
        }
    }

    /**
     * Same remove-then-recreate pattern, with the key padding.
     */
    private void setSubIndicatorPaddings(Preferences mainNode, Map<Integer, Double> paddings) {
        Preferences paddingsNode = mainNode.node("subIndicatorPaddings");
        PreferenceUtils.removeNode(paddingsNode);

        if (paddings != null) {
            paddingsNode = mainNode.node("subIndicatorPaddings");
            for (Map.Entry<Integer, Double> entry : paddings.entrySet()) {
                Preferences subIndicatorNode = paddingsNode.node(entry.getKey().toString());
                subIndicatorNode.putDouble("padding", entry.getValue());
            }
        }
    }

    /**
     * Children are dropped instead of removing the root, so the same node object stays usable for
     * the writes below. A null map leaves an empty root that the loader reads as an empty map.
     * This method does not flush; the caller's flush must cover mainNode.
     */
    void setSubPanelHeights(Preferences mainNode, Map<Integer, Integer> subPanelHeights) {
        Preferences subPanelHeightsRootNode = mainNode.node("subPanelHeights");
        PreferenceUtils.dropChildren(subPanelHeightsRootNode);

        if (subPanelHeights != null) {
            for (Map.Entry<Integer, Integer> entry: subPanelHeights.entrySet()) {
                Preferences newSubPanelNode = subPanelHeightsRootNode.node(entry.getKey().toString());
                newSubPanelNode.putInt("height", entry.getValue());
            }
        }
    }

    /**
     * The last-used settings sit directly on their own node rather than in per-id children.
     */
    LastUsedChartBean getLastUsedChartBean() {
        Preferences chartsNode = MainPreferenceNodes.getLastUsedChartsNode();
        return restoreLastUsedChartBean(chartsNode);
    }

    /**
     * Reads the same key names and defaults as a chart node, but only period, offer side,
     * presentation types and layer visibility. Its layer map comes from a ChartLayers child of
     * this same node.
     */
    private LastUsedChartBean restoreLastUsedChartBean(Preferences chartsNode) {
        JForexPeriod jForexPeriod = jForexPeriodPreferences.restoreJForexPeriod(chartsNode);
        if (jForexPeriod.getDataType() == null) {
            return null; // no chart used yet: the callers start from the first stored period
        }

        // An unknown stored name makes valueOf throw, so no bean is returned.
        OfferSide offerSide = OfferSide.valueOf(chartsNode.get("offerSideName", OfferSide.BID.name()));
        DataPresentationType timePeriodPresentationType = DataPresentationType.valueOf(chartsNode.get("candleType", DataPresentationType.CANDLE.name()));
        DataPresentationType ticksPresentationType = DataPresentationType.valueOf(chartsNode.get("tickType", DataPresentationType.LINE.name()));
        DataPresentationType priceRangePresentationType = DataPresentationType.valueOf(chartsNode.get("priceRangeType", DataPresentationType.RANGE_BAR.name()));
        DataPresentationType pointAndFigurePresentationType = DataPresentationType.valueOf(chartsNode.get("pointAndFigureType", DataPresentationType.BOX.name()));
        DataPresentationType tickBarPresentationType = DataPresentationType.valueOf(chartsNode.get("tradeBarType", DataPresentationType.BAR.name()));
        DataPresentationType renkoPresentationType = DataPresentationType.valueOf(chartsNode.get("renkoType", DataPresentationType.BRICK.name()));
        DataPresentationType nLineBreakPresentationType = DataPresentationType.valueOf(chartsNode.get("nLineBreakType", DataPresentationType.RANGE_BAR.name()));
        DataPresentationType kagiPresentationType = DataPresentationType.valueOf(chartsNode.get("kagiType", DataPresentationType.LINE.name()));

        LastUsedChartBean chartBean = new LastUsedChartBean(jForexPeriod, offerSide,
                timePeriodPresentationType,
                ticksPresentationType,
                priceRangePresentationType,
                pointAndFigurePresentationType,
                tickBarPresentationType,
                renkoPresentationType,
                nLineBreakPresentationType,
                kagiPresentationType,
                null,
                getChartLayersVisibility(chartsNode));

        return chartBean;
    }

    /**
     * Writes and then flushes the last-used node, making the values durable before returning.
     */
    void saveLastUsedChartBean(LastUsedChartBean chartBean) {
        Preferences chartsNode = MainPreferenceNodes.getLastUsedChartsNode();

        saveLastUsedChartBean(chartBean, chartsNode);

        PreferenceUtils.flush(chartsNode);
    }

    /**
     * Null values are skipped, so earlier stored keys survive and load again. Layer visibility
     * reuses the chart-node writer, which ignores an empty map.
     */
    private void saveLastUsedChartBean(LastUsedChartBean chartBean, Preferences chartsNode) {
        jForexPeriodPreferences.saveJForexPeriod(chartsNode, chartBean.getJForexPeriod());

        OfferSide offerSide = chartBean.getOfferSide();
        if (offerSide != null) {
            chartsNode.put("offerSideName", offerSide.name());
        }

        DataPresentationType candleType = chartBean.getTimePeriodPresentationType();
        if (candleType != null) {
            chartsNode.put("candleType", candleType.name());
        }

        DataPresentationType tickType = chartBean.getTicksPresentationType();
        if (tickType != null) {
            chartsNode.put("tickType", tickType.name());
        }

        DataPresentationType priceRangeType = chartBean.getPriceRangePresentationType();
        if (priceRangeType != null) {
            chartsNode.put("priceRangeType", priceRangeType.name());
        }

        DataPresentationType pnfType = chartBean.getPointAndFigurePresentationType();
        if (pnfType != null) {
            chartsNode.put("pointAndFigureType", pnfType.name());
        }

        DataPresentationType tickBarType = chartBean.getTickBarPresentationType();
        if (tickBarType != null) {
            chartsNode.put("tradeBarType", tickBarType.name());
        }

        DataPresentationType renkoBarType = chartBean.getRenkoPresentationType();
        if (renkoBarType != null) {
            chartsNode.put("renkoType", renkoBarType.name());
        }

        DataPresentationType nLineBreakType = chartBean.getNLineBreakPresentationType();
        if (nLineBreakType != null) {
            chartsNode.put("nLineBreakType", nLineBreakType.name());
        }

        DataPresentationType kagiType = chartBean.getKagiPresentationType();
        if (kagiType != null) {
            chartsNode.put("kagiType", kagiType.name());
        }

        setChartLayersVisibility(chartsNode, chartBean.getLayersVisibility());
    }

}
