/*
 * Writes an indicator's settings into the java.util.prefs tree of a chart, under the chart's
 * indicators node in a child named by the bean id. saveIndicatorBean is the entry point: it stores
 * the name, sub-panel and display order, then parameters, advanced settings, drawings and levels,
 * and flushes the chart node. Array-valued settings are stored as child nodes or keys named by
 * their index. Each such group is removed and rewritten so that a shorter array leaves no old
 * entries behind. The only state held is the period helper, which writes each showing period.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IChartObject;
import com.dalralix.api.IIndicators;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.LevelInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.persistence.IndicatorBean;
import com.dalralix.dds2.greed.gui.IChartObjectCommon;

import java.awt.Color;
import java.util.List;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class handles all possible saveXXX operations for indicators
 *
 */
class IndicatorPreferencesSaver {

    private static Logger LOGGER = LoggerFactory.getLogger(IndicatorPreferencesSaver.class);

    /**
     * Helper that writes one JForexPeriod into the node it is given; it is set once in the
     * constructor and used only for showing periods.
     */
    private JForexPeriodPreferences jForexPeriodPreferences;

    IndicatorPreferencesSaver(JForexPeriodPreferences jForexPeriodPreferences) {
        this.jForexPeriodPreferences = jForexPeriodPreferences;
    }

    /**
     * Each optional value that is null has its key removed, so a value from an earlier save of the
     * same indicator node does not remain and get read back.
     */
    void saveAdvancedSettings(IndicatorBean bean, Preferences indicatorPrefs) {
        if (bean.getInstrument() != null) {
            indicatorPrefs.put("indicatorInstrument", bean.getInstrument().name());
        }else {
            indicatorPrefs.remove("indicatorInstrument");
        }
        if (bean.getPeriod() != null) {
            indicatorPrefs.put("indicatorPeriod", PreferenceUtils.convertPeriodToString(bean.getPeriod()));
        }else {
            indicatorPrefs.remove("indicatorPeriod");
        }
        if (bean.getOfferSide() != null) {
            indicatorPrefs.put("indicatorOfferSide", bean.getOfferSide().name());
        }else {
            indicatorPrefs.remove("indicatorOfferSide");
        }
        // The display mode is stored as its enum ordinal, and a null mode is stored as 0, so
        // reordering the enum's constants changes what existing saved values mean.
        indicatorPrefs.putInt("indicatorDisplayMode",
            bean.getDisplayMode() != null ? bean.getDisplayMode().ordinal() : 0);
        indicatorPrefs.putBoolean("recalculateOnNewCandleOnly", bean.isRecalculateOnNewCandleOnly());
        indicatorPrefs.putBoolean("indicatorHidden", bean.isHidden());
        if (bean.getBasePeriod() != null) {
            indicatorPrefs.put("indicatorBasePeriod", PreferenceUtils.convertPeriodToString(bean.getBasePeriod()));
        }else {
            indicatorPrefs.remove("indicatorBasePeriod");
        }

        // A BackingStoreException here is only logged; the keys written above are kept, but the
        // showing periods may then be partly written or missing.
        try {

            // The old node is dropped first: if three periods were saved before and two now, child
            // "2" would otherwise survive.
            if(indicatorPrefs.nodeExists("indicatorShowingPeriods")) {
                PreferenceUtils.removeNode(indicatorPrefs.node("indicatorShowingPeriods"));
            }

            Set<JForexPeriod> periods = bean.getShowingPeriods();
            if (periods != null) {
                // Children are numbered 0..n-1 in the Set's iteration order, so the saved order
                // depends on the Set implementation the bean returns.
                int i = 0;
                Preferences periodsPrefs = indicatorPrefs.node("indicatorShowingPeriods");

                for (JForexPeriod period : periods) {
                    Preferences periodPrefs = periodsPrefs.node(Integer.toString(i));
                    jForexPeriodPreferences.saveJForexPeriod(periodPrefs, period);
                    i++;
                }
            }

        } catch (BackingStoreException e) {
            LOGGER.error(e.getMessage(), e);
        }

    }

    /**
     * Resolves the chart's node from its id and delegates, so the bean is written and flushed
     * under that chart.
     */
    void saveIndicatorBean(Integer chartId, IndicatorBean bean) {
        Preferences chartPrefs = MainPreferenceNodes.getChartNode(chartId);
        saveIndicatorBean(bean, chartPrefs);
    }

    /**
     * A null or empty list writes nothing; otherwise each bean is written and flushed separately,
     * one after another.
     */
    void saveIndicatorBeans(List<IndicatorBean> beans, Preferences chartPrefs) {
        if (beans != null && !beans.isEmpty()) {
            for (IndicatorBean bean : beans) {
                saveIndicatorBean(bean, chartPrefs);
            }
        }
    }

    /**
     * getOptParams, getSidesForTicks and getAppliedPricesForCandles are dereferenced without null
     * checks, so the bean must return arrays (possibly empty) for them.
     */
    void saveIndicatorParams(IndicatorBean bean, Preferences indexPreference) {
        Object[] params = bean.getOptParams();
        if (params.length > 0) {
            PreferenceUtils.removeNode(indexPreference.node("indicatorParameters"));
            Preferences parametersNode = indexPreference.node("indicatorParameters");
            for (int i = 0; i < params.length; i++) {
                Preferences paramNode = parametersNode.node(Integer.toString(i));
                Object param = params[i];
                // A null element or any type not matched below leaves a numbered node with neither
                // key, which still keeps its index slot.
                if (param instanceof Integer) {
                    paramNode.put("paramType", "INTEGER");
                    paramNode.putInt("paramValue", (Integer) param);
                } else if (param instanceof Double) {
                    paramNode.put("paramType", "DOUBLE");
                    paramNode.putDouble("paramValue", (Double) param);
                } else if (param instanceof Boolean) {
                    paramNode.put("paramType", "BOOLEAN");
                    paramNode.putBoolean("paramValue", (Boolean) param);
                } else if (param instanceof Color) {
                    paramNode.put("paramType", "COLOR");
                    Color c = (Color) param;
                    // The colour is stored as the decimal string of its packed ARGB int; for
                    // example, opaque red gives -65536.
                    paramNode.put("paramValue", Integer.toString(c.getRGB()));
                } else if (param instanceof Period) {
                    paramNode.put("paramType", "PERIOD");
                    Period p = (Period) param;
                    paramNode.put("paramValue", p.name());
                } else if (param instanceof String) {
                    paramNode.put("paramType", "STRING");
                    paramNode.put("paramValue", (String) param);
                }
            }
        }

        OfferSide[] sides = bean.getSidesForTicks();
        // The remaining groups follow the same pattern: drop the old node unconditionally, then
        // rebuild it only when there is something to write.
        PreferenceUtils.removeNode(indexPreference.node("indicatorsSides"));
        if (sides.length > 0) {
            Preferences sidesNode = indexPreference.node("indicatorsSides");
            for (int i = 0; i < sides.length; i++) {
                Preferences sideNode = sidesNode.node(Integer.toString(i));
                sideNode.put("sideValue", sides[i].name());
            }
        }

        IIndicators.AppliedPrice[] prices = bean.getAppliedPricesForCandles();
        PreferenceUtils.removeNode(indexPreference.node("indicatorsPricesForCandles"));
        if (prices.length > 0) {
            Preferences pricesNode = indexPreference.node("indicatorsPricesForCandles");
            for (int i = 0; i < prices.length; i++) {
                Preferences priceNode = pricesNode.node(Integer.toString(i));
                priceNode.put("priceValue", prices[i].name());
            }
        }

        int[] parentIndicatorIds = bean.getParentIndicatorIds();
        int[] parentIndicatorOutputIndexes = bean.getParentIndicatorOutputIndexes();
        PreferenceUtils.removeNode(indexPreference.node("parentIndicators"));
        // Parent links are saved only when both arrays are present, non-empty and of equal length;
        // otherwise the node stays removed and no links are stored.
        if (parentIndicatorIds != null && parentIndicatorIds.length > 0 && parentIndicatorOutputIndexes != null && parentIndicatorOutputIndexes.length == parentIndicatorIds.length) {
            Preferences parentIndicatorsNode = indexPreference.node("parentIndicators");
            for (int i = 0; i < parentIndicatorIds.length; i++) {
                Preferences parentIndicatorNode = parentIndicatorsNode.node(Integer.toString(i));
                parentIndicatorNode.put("parentIndicatorId", Integer.toString(parentIndicatorIds[i]));
                parentIndicatorNode.put("parentIndicatorOutputIndex", Integer.toString(parentIndicatorOutputIndexes[i]));
            }
        }

        Color[] colors = bean.getOutputColors();
        PreferenceUtils.removeNode(indexPreference.node("indicatorColors"));
        if (colors != null && colors.length > 0) {
            Preferences colorsNode = indexPreference.node("indicatorColors");
            for (int i = 0; i < colors.length; i++) {
                // Zero-padded names keep children sorted in index order, so "002" comes before
                // "010", whereas "10" would sort before "2"; from index 1000 on the name simply
                // grows to four digits.
                Preferences colorNode = colorsNode.node(String.format("%03d", i));
                if(colors[i] == null) {
                    // A null colour is written as the literal text "null" rather than skipped, so
                    // the positions of later outputs do not shift.
                    colorNode.put("colorValue", "null");
                } else {
                    colorNode.put("colorValue", Integer.toString(colors[i].getRGB()));
                }
            }
        }
        
        Color[] colors2 = bean.getOutputColors2();
        PreferenceUtils.removeNode(indexPreference.node("indicatorColors2"));
        if (colors2 != null && colors2.length > 0) {
            Preferences colorsNode = indexPreference.node("indicatorColors2");
            for (int i = 0; i < colors2.length; i++) {
                Preferences colorNode = colorsNode.node(String.format("%03d", i));
                if(colors2[i] == null) {
                    colorNode.put("colorValue", "null");
                } else {
                    colorNode.put("colorValue", Integer.toString(colors2[i].getRGB()));
                }
            }
        }

        // Boolean flags are keys on a single node named by index, not child nodes; a zero-length
        // array still creates the empty node, unlike the colour groups.
        boolean[] showValues = bean.getShowValuesOnChart();
        PreferenceUtils.removeNode(indexPreference.node("indicatorValuesOnChart"));
        if (showValues != null) {
            Preferences valuesOnChartNode = indexPreference.node("indicatorValuesOnChart");
            for (int i = 0; i < showValues.length; i++) {
                valuesOnChartNode.putBoolean(Integer.toString(i), showValues[i]);
            }
        }

        boolean[] showPopupInfo = bean.getShowPopupInfo();
        PreferenceUtils.removeNode(indexPreference.node("indicatorShowOutputPopupInfo"));
        if (showPopupInfo != null) {
            Preferences valuesOnChartNode = indexPreference.node("indicatorShowOutputPopupInfo");
            for (int i = 0; i < showPopupInfo.length; i++) {
                valuesOnChartNode.putBoolean(Integer.toString(i), showPopupInfo[i]);
            }
        }

        boolean[] showOutputs = bean.getShowOutputs();
        PreferenceUtils.removeNode(indexPreference.node("indicatorShowOutput"));
        if (showOutputs != null) {
            Preferences showOutputNode = indexPreference.node("indicatorShowOutput");
            for (int i = 0; i < showOutputs.length; i++) {
                showOutputNode.putBoolean(Integer.toString(i), showOutputs[i]);
            }
        }

        float[] opacityAlphas = bean.getOpacityAlphas();
        PreferenceUtils.removeNode(indexPreference.node("indicatorOpacityAlphas"));
        if (null != opacityAlphas) {
            Preferences opacityAlphasNode = indexPreference.node("indicatorOpacityAlphas");
            for (int i = 0; i < opacityAlphas.length; i++) {
                opacityAlphasNode.putFloat(Integer.toString(i), opacityAlphas[i]);
            }
        }

        OutputParameterInfo.DrawingStyle[] drawingStyles = bean.getDrawingStyles();
        PreferenceUtils.removeNode(indexPreference.node("indicatorDrawingStyles"));
        if (drawingStyles != null && drawingStyles.length > 0) {
            Preferences drawingStylesNode = indexPreference.node("indicatorDrawingStyles");
            for (int i = 0; i < drawingStyles.length; i++) {
                Preferences drawingStyleNode = drawingStylesNode.node(String.format("%03d", i));
                // String concatenation writes the style's toString(), or the text "null" for a
                // null element.
                drawingStyleNode.put("drawingStyleValue", "" + drawingStyles[i]);
            }
        }

        int[] lineWidths = bean.getLineWidths();
        PreferenceUtils.removeNode(indexPreference.node("indicatorLineWidths"));
        if (lineWidths != null && lineWidths.length > 0) {
            Preferences lineWidthsNode = indexPreference.node("indicatorLineWidths");
            for (int i = 0; i < lineWidths.length; i++) {
                Preferences lineWidthNode = lineWidthsNode.node(String.format("%03d", i));
                lineWidthNode.putInt("lineWidthValue", lineWidths[i]);
            }
        }
        
        int[] outputShifts = bean.getOutputShifts();
        PreferenceUtils.removeNode(indexPreference.node("indicatorOutputShifts"));
        if (outputShifts != null && outputShifts.length > 0) {
            Preferences outputShiftsNode = indexPreference.node("indicatorOutputShifts");
            for (int i = 0; i < outputShifts.length; i++) {
                Preferences outputShiftNode = outputShiftsNode.node(String.format("%03d", i));
                outputShiftNode.putInt("outputShiftValue", outputShifts[i]);
            }
        }
    }

    /**
     * The node path is chart, then indicators, then the bean id. The drawings get the same id, so
     * they land under this indicator node. The closing flush on the chart node covers the whole
     * subtree written here.
     */
    void saveIndicatorBean(IndicatorBean bean, Preferences chartPrefs) {
        Preferences indexPreference = MainPreferenceNodes.getIndicatorsNode(chartPrefs).node(String.valueOf(bean.getId()));
        indexPreference.put("indicatorName", bean.getName());
        indexPreference.putInt("subPanelId", bean.getSubPanelId());
        indexPreference.putInt("displayOrder", bean.getDisplayOrder());
        saveIndicatorParams(bean, indexPreference);
        saveAdvancedSettings(bean, indexPreference);
        saveChartObjects(bean.getId(), bean.getChartObjects(), chartPrefs);
        saveLevelInfoList(bean, indexPreference);

        PreferenceUtils.flush(chartPrefs);
    }
    
    /**
     * Stores list of LevelInfo's into preferences
     */
    void saveLevelInfoList(IndicatorBean bean, Preferences indexPreference) {
        // Both the child nodes and the node's own keys are removed, so a smaller level list leaves
        // no stale entries.
        Preferences indicatorLevelsPrefs = indexPreference.node("indicatorLevels");
        // remove old existing LevelInfo's
        PreferenceUtils.dropChildren(indicatorLevelsPrefs);
        PreferenceUtils.clear(indicatorLevelsPrefs);
        // write new actual levelInfo's
        List<LevelInfo> levelInfoList = bean.getLevelInfoList();
        if (levelInfoList != null && !levelInfoList.isEmpty()) {
            for (int i = 0; i < levelInfoList.size(); i++) {
                LevelInfo levelInfo = levelInfoList.get(i);
                Preferences levelInfoPref = indicatorLevelsPrefs.node(String.valueOf(i));
                // Each LevelInfo is turned into bytes and stored Base64-encoded by putByteArray,
                // which rejects values beyond three quarters of Preferences.MAX_VALUE_LENGTH.
                levelInfoPref.putByteArray("levelContent", PreferenceUtils.object2Bytes(levelInfo));
            }
        }

        PreferenceUtils.flush(indexPreference);
    }

    /**
     * Null entries are skipped. Each object is written and flushed on its own, so the chart node
     * may be flushed once per drawing.
     */
    void saveChartObjects(int indicatorHashCode, List<IChartObject> chartObjects, Preferences chartPrefs) {
        if (chartObjects != null && !chartObjects.isEmpty()) {
            for (IChartObject chartObject : chartObjects) {
                if (chartObject == null) {
                    continue;
                }
                saveChartObject(indicatorHashCode, chartObject, chartPrefs);
            }
        }
    }

    /**
     * Overload for callers that hold only a chart panel id; it resolves the chart node and
     * delegates.
     */
    void saveChartObject(int chartPanelId, int indicatorHashCode, IChartObject chartObject) {
        Preferences chartPrefs = MainPreferenceNodes.getChartNode(chartPanelId);
        saveChartObject(indicatorHashCode, chartObject, chartPrefs);
    }

    /**
     * The drawing's node is named by its hashCode, so saving the same object again overwrites its
     * node, and "version" is always 1. An object that is not an IChartObjectCommon raises a
     * ClassCastException, which the catch below logs, while the type and version keys stay
     * written.
     */
    void saveChartObject(int indicatorHashCode, IChartObject chartObject, Preferences chartPrefs) {
        Preferences indicatorsNode = MainPreferenceNodes.getIndicatorsNode(chartPrefs);
        Preferences indicatorNode = indicatorsNode.node(String.valueOf(indicatorHashCode));
        Preferences indicatorDrawingsPrefs = indicatorNode.node("indicatorDrawings");
        Preferences chartObjectNode = indicatorDrawingsPrefs.node(String.valueOf(chartObject.hashCode()));
        chartObjectNode.put("type", chartObject.getType().name());
        chartObjectNode.putInt("version", 1);
        try {
            ((IChartObjectCommon) chartObject).savePreferences(chartObjectNode, false);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
        // The flush runs even when savePreferences failed, which persists whatever was written
        // before the failure.
        PreferenceUtils.flush(chartPrefs);
    }
}
