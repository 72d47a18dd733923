/*
 * Reads indicator settings stored in a java.util.prefs tree and turns them into IndicatorBean
 * objects for a chart, or into a LastUsedIndicatorBean for one indicator name. For chart
 * indicators, patchIndicatorParams first rewrites each child node of the indicators node in place.
 * Per-property helpers then read it back, each decoding one subnode or key set into an array or
 * value. The helpers share no state and only read the node passed in, although Preferences.node
 * creates any missing subnode. The last-used path reads the same properties but skips the rewrite
 * step and the parent-indicator links.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.IIndicators.AppliedPrice;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.DisplayMode;
import com.dalralix.api.indicators.LevelInfo;
import com.dalralix.api.indicators.OutputParameterInfo.DrawingStyle;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.math.indicators.IndicatorsProvider;
import com.dalralix.charts.persistence.IndicatorBean;
import com.dalralix.charts.persistence.LastUsedIndicatorBean;
import com.dalralix.dds2.greed.gui.ChartPreferenceConstants;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-call state beyond the two collaborators fixed at construction, so one instance can
 * serve repeated loads.
 */
class IndicatorPreferencesLoader {

    /**
     * Backing-store failures and malformed index keys are logged here, not rethrown, so the
     * affected helper returns null or a partly filled value.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(IndicatorPreferencesLoader.class);

    /**
     * Supplies the node name of a last-used indicator and loads its level settings; only
     * getLastUsedIndicatorByName uses it.
     */
    private IndicatorPreferences indicatorPreferences;
    private JForexPeriodPreferences jForexPeriodPreferences;

    IndicatorPreferencesLoader(IndicatorPreferences indicatorPreferences, JForexPeriodPreferences jForexPeriodPreferences) {
        this.indicatorPreferences = indicatorPreferences;
        this.jForexPeriodPreferences = jForexPeriodPreferences;
    }

    /**
     * Loads the indicators stored under the given chart node; nodes without an indicator name are removed.
     * @param chartNode chart node.
     * @return indicator beans of the chart.
     */
    List<IndicatorBean> getIndicatorBeans(Preferences chartNode) {
        List<IndicatorBean> indicatorBeans = new LinkedList<IndicatorBean>();

        Preferences indicatorsNode = MainPreferenceNodes.getIndicatorsNode(chartNode);
        // Each child name is an indicator id; it must parse as an integer because it is both the
        // bean id and the default display order, otherwise parsing throws and the whole load
        // fails.
        String[] ids = PreferenceUtils.getChildrenNames(indicatorsNode);

        for (String id : ids) {
            Preferences indicatorNode = indicatorsNode.node(id);
            // The rewrite must run before the name and other keys are read, because it can rename
            // the indicator (ICHIMOKU_CUSTOM_PERIOD becomes ICHIMOKU) and move or delete parameter
            // nodes.
            patchIndicatorParams(indicatorNode);

            String name = indicatorNode.get("indicatorName", null);
            Integer subPanelId = indicatorNode.getInt("subPanelId", -1);
            // Nodes saved without a display order fall back to their id, so id "3" gets display
            // order 3.
            int displayOrder = indicatorNode.getInt("displayOrder", Integer.parseInt(id));

            // A node with no name cannot be matched to an indicator, so it is deleted from the
            // store instead of being returned.
            if (name == null) {
                PreferenceUtils.removeNode(indicatorNode);
            } else {
                Object[] indicatorParams = getIndicatorParams(indicatorNode);
                OfferSide[] offerSides = getOfferSides(indicatorNode);
                AppliedPrice[] appliedPrices = getAppliedPrices(indicatorNode);
                // Index 0 holds parent indicator ids and index 1 the matching output indexes,
                // aligned per input.
                int[][] parentIndicators = getParentIndicators(indicatorNode);

                Color[] outputColors = getOutputColors(indicatorNode);
                Color[] outputColors2 = getOutputColors2(indicatorNode);
                boolean[] valuesOnChart = getValuesOnChart(indicatorNode);
                boolean[] showPopupInfo = getShowPopupInfos(indicatorNode);
                boolean[] showOutputs = getShowOutputs(indicatorNode);
                float[] opacityAlphas = getOpacityAlphas(indicatorNode);
                DrawingStyle[] drawingStyles = getDrawingStyles(indicatorNode);
                int[] lineWidths = getLineWidths(indicatorNode);
                int[] outputShifts = getOutputShifts(indicatorNode);
                Instrument instrument = getIndicatorInstrument(indicatorNode);
                Period period = getIndicatorPeriod(indicatorNode);
                OfferSide offerSide = getIndicatorOfferSide(indicatorNode);
                int mode = indicatorNode.getInt("indicatorDisplayMode", 0);
                // The stored ordinal is mapped back to the enum; a missing key gives ordinal 0,
                // and a negative or too-large value such as 99 falls back to CUSTOM_PERIOD_END
                // instead of throwing.
                DisplayMode displayMode = 0 <= mode && mode < DisplayMode.values().length ?
                        DisplayMode.values()[mode] : DisplayMode.CUSTOM_PERIOD_END;
                boolean recalculateOnNewCandleOnly = indicatorNode.getBoolean("recalculateOnNewCandleOnly", false);
                Set<JForexPeriod> showingPeriods = getShowingPeriods(indicatorNode);
                boolean hidden = indicatorNode.getBoolean("indicatorHidden", false);
                Period basePeriod = getBasePeriod(indicatorNode);
                // Arguments are positional; the two nulls fill slots that the stored node does not
                // carry.
                indicatorBeans.add(new IndicatorBean(
                        Integer.valueOf(id), name, offerSides, appliedPrices,
                        parentIndicators[0], parentIndicators[1], indicatorParams,
                        outputColors, outputColors2, valuesOnChart, showPopupInfo, showOutputs,
                        opacityAlphas, drawingStyles, lineWidths, outputShifts,
                        subPanelId, displayOrder, null, null, instrument, period, offerSide, displayMode, recalculateOnNewCandleOnly, showingPeriods, hidden, basePeriod));
            }
        }
        return indicatorBeans;
    }

    /**
     * Resolves the chart node from the id's decimal string under the charts root; a null id throws
     * NullPointerException, and Preferences.node creates the chart node when it is absent.
     */
    List<IndicatorBean> getIndicatorBeans(Integer chartId) {
        final Preferences chartNodes = MainPreferenceNodes.getChartsNode();
        final Preferences chartNode = chartNodes.node(chartId.toString());
        return getIndicatorBeans(chartNode);
    }

    /**
     * Returns null when no node exists for the name, when the node has no lastUsedDate, or when
     * any exception is raised while reading; unlike chart loading, the node is not rewritten
     * first.
     */
    LastUsedIndicatorBean getLastUsedIndicatorByName(final String indicatorName) {
        try {
            String nodeName = indicatorPreferences.getIndicatorNodeName(indicatorName);
            Preferences lastUsedIndicatorsPrefs = MainPreferenceNodes.getLastUsedIndicatorsNode();

            // nodeExists is checked first so that the lookup does not create an empty node for an
            // indicator that has no stored entry.
            if (!lastUsedIndicatorsPrefs.nodeExists(nodeName)) {
                return null;
            }

            Preferences indicatorNode = lastUsedIndicatorsPrefs.node(nodeName);

            // Long.MIN_VALUE is the default that marks a missing date, so a node without the key
            // is treated as absent.
            long time = indicatorNode.getLong("lastUsedDate", Long.MIN_VALUE);

            if (time == Long.MIN_VALUE) {
                return null;
            }

            Object[] indicatorParams = getIndicatorParams(indicatorNode);
            OfferSide[] offerSides = getOfferSides(indicatorNode);
            AppliedPrice[] appliedPrices = getAppliedPrices(indicatorNode);

            Color[] outputColors = getOutputColors(indicatorNode);
            Color[] outputColors2 = getOutputColors2(indicatorNode);
            boolean[] valuesOnChart = getValuesOnChart(indicatorNode);
            boolean[] showPopupInfo = getShowPopupInfos(indicatorNode);
            boolean[] showOutputs = getShowOutputs(indicatorNode);
            float[] opacityAlphas = getOpacityAlphas(indicatorNode);
            DrawingStyle[] drawingStyles = getDrawingStyles(indicatorNode);
            int[] lineWidths = getLineWidths(indicatorNode);
            int[] outputShifts = getOutputShifts(indicatorNode);

            List<LevelInfo> levelInfoList = indicatorPreferences.loadLevelInfosFromNode(indicatorNode);
            Instrument instrument = getIndicatorInstrument(indicatorNode);
            Period period = getIndicatorPeriod(indicatorNode);
            OfferSide offerSide = getIndicatorOfferSide(indicatorNode);
            int mode = indicatorNode.getInt("indicatorDisplayMode", 0);
            DisplayMode displayMode = 0 <= mode && mode < DisplayMode.values().length ?
                    DisplayMode.values()[mode] : DisplayMode.CUSTOM_PERIOD_END;
            boolean recalculateOnNewCandleOnly = indicatorNode.getBoolean("recalculateOnNewCandleOnly", false);
            Set<JForexPeriod> showingPeriods = getShowingPeriods(indicatorNode);
            // Hidden is not read from the node; a last-used template is always built visible.
            boolean hidden = false;
            Period basePeriod = getBasePeriod(indicatorNode);
            // The id is 0 and no parent-indicator arrays are passed, so the template carries no
            // chart position or input links.
            return new LastUsedIndicatorBean(
                    0, indicatorName, offerSides, appliedPrices,
                    indicatorParams, outputColors, outputColors2, valuesOnChart, showPopupInfo, showOutputs,
                    opacityAlphas, drawingStyles, lineWidths, outputShifts, time, null, levelInfoList, instrument, period, offerSide, displayMode, recalculateOnNewCandleOnly, showingPeriods, hidden, basePeriod);
        } catch (Exception e) {
            // Catching Exception covers unparsable stored values such as a non-numeric colour, so
            // one corrupt entry makes the whole lookup return null.
            LOGGER.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * A missing key gives null; a present name is resolved with Instrument.valueOf.
     */
    private Instrument getIndicatorInstrument(Preferences indicatorNode) {
        String instrument = indicatorNode.get("indicatorInstrument", null);
        return (instrument != null?Instrument.valueOf(instrument):null);
    }

    /**
     * Null when unset; otherwise the text is decoded with convertStringToPeriod, the format that
     * patchIndicatorParams writes through convertPeriodToString.
     */
    private Period getIndicatorPeriod(Preferences indicatorNode) {
        String period = indicatorNode.get("indicatorPeriod", null);
        return (period != null?PreferenceUtils.convertStringToPeriod(period):null);
    }

    private OfferSide getIndicatorOfferSide(Preferences indicatorNode) {
        String offerSide = indicatorNode.get("indicatorOfferSide", null);
        return (offerSide != null?OfferSide.valueOf(offerSide):null);
    }

    /**
     * Returns null when the indicatorShowingPeriods subnode does not exist, unlike an empty set
     * when it exists with no children; the existence check also avoids creating the subnode.
     */
    private Set<JForexPeriod> getShowingPeriods(Preferences indicatorNode) {
        Set<JForexPeriod> showingPeriods = null;
        try {
            if (indicatorNode.nodeExists("indicatorShowingPeriods")) {
                showingPeriods = new HashSet<JForexPeriod>();
                Preferences periodsNode = indicatorNode.node("indicatorShowingPeriods");

                String[] periodIds = PreferenceUtils.getChildrenNames(periodsNode);

                for (String periodId : periodIds) {
                    Preferences periodNode = periodsNode.node(periodId);
                    JForexPeriod period = JForexPeriodPreferences.restoreJForexPeriod(periodNode);
                    // HashSet drops periods that compare equal, so duplicates stored under
                    // different child ids collapse into one.
                    showingPeriods.add(period);
                }
            }
        } catch (BackingStoreException ex) {
            // On a store failure, the set built so far, or null, is returned.
            LOGGER.error(ex.getMessage(), ex);
        }
        return showingPeriods;
    }

    /**
     * Same null-or-decode rule as getIndicatorPeriod, applied to the indicatorBasePeriod key.
     */
    private Period getBasePeriod(Preferences indicatorNode) {
        String period = indicatorNode.get("indicatorBasePeriod", null);
        return (period != null?PreferenceUtils.convertStringToPeriod(period):null);
    }

    /**
     * Each child of indicatorColors is one output colour in child-name order; the string "null",
     * which is also the default for a missing key, yields a null element so positions stay aligned
     * with outputs.
     */
    private Color[] getOutputColors(Preferences indicatorNode) {
        List<Color> colors = new LinkedList<Color>();

        Preferences colorsNode = indicatorNode.node("indicatorColors");
        String[] colorIds = PreferenceUtils.getChildrenNames(colorsNode);

        for (String colorId : colorIds) {
            Preferences colorNode = colorsNode.node(colorId);
            String rgb = colorNode.get("colorValue", "null");

            if ("null".equals(rgb)) {
                colors.add(null);
            } else {
                // The stored decimal is a packed ARGB int with alpha kept: "-16777216" is
                // 0xFF000000, opaque black; a non-numeric value throws NumberFormatException.
                colors.add(new Color(Integer.valueOf(rgb), true));
            }
        }

        return colors.toArray(new Color[colors.size()]);
    }

    /**
     * Secondary colours fall back to the primary colours when indicatorColors2 has no children, so
     * nodes saved without a second set get a copy of the first.
     */
    private Color[] getOutputColors2(Preferences indicatorNode) {
        List<Color> colors = new LinkedList<Color>();

        Preferences colorsNode = indicatorNode.node("indicatorColors2");
        String[] colorIds = PreferenceUtils.getChildrenNames(colorsNode);
        if (colorIds.length == 0) {
            return getOutputColors(indicatorNode);
        }
        
        for (String colorId : colorIds) {
            Preferences colorNode = colorsNode.node(colorId);
            String rgb = colorNode.get("colorValue", "null");
            
            if ("null".equals(rgb)) {
                colors.add(null);
            } else {
                colors.add(new Color(Integer.valueOf(rgb), true));
            }
        }

        return colors.toArray(new Color[colors.size()]);
    }

    /**
     * Keys of indicatorValuesOnChart are output indexes and the array length is the key count, so
     * indexes must run densely from 0: with keys "0" and "2" the length is 2, "2" is out of range
     * and skipped, and slot 1 stays false.
     */
    private boolean[] getValuesOnChart(Preferences indicatorNode) {
        boolean[] valuesOnChart = null;

        Preferences valuesNode = indicatorNode.node("indicatorValuesOnChart");
        try {
            String[] outputIdxs = valuesNode.keys();
            if (outputIdxs != null) {
                // An empty node gives a zero-length array; a non-numeric key still adds to the
                // length while its slot stays false.
                valuesOnChart = new boolean[outputIdxs.length];
                for (String outputIdx : outputIdxs) {
                    try {
                        Integer id = Integer.parseInt(outputIdx);
                        valuesOnChart[id] = valuesNode.getBoolean(outputIdx, false);
                    } catch (NumberFormatException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    } catch (IndexOutOfBoundsException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    }
                }
            }
        } catch (BackingStoreException ex) {
            // On a store failure null is returned.
            LOGGER.debug("Error reading properties from indicator node " + indicatorNode.name(), ex);
        }

        return valuesOnChart;
    }

    /**
     * Decodes the popup-info flags the same way as getValuesOnChart, with the same dense-index
     * rule.
     */
    private boolean[] getShowPopupInfos(Preferences indicatorNode) {
        boolean[] showPopupInfo = null;

        Preferences popupInfosNode = indicatorNode.node("indicatorShowOutputPopupInfo");
        try {
            String[] outputIdxs = popupInfosNode.keys();
            if (outputIdxs != null) {
                showPopupInfo = new boolean[outputIdxs.length];
                for (String outputIdx : outputIdxs) {
                    try {
                        Integer id = Integer.parseInt(outputIdx);
                        showPopupInfo[id] = popupInfosNode.getBoolean(outputIdx, false);
                    } catch (NumberFormatException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    } catch (IndexOutOfBoundsException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    }
                }
            }
        } catch (BackingStoreException ex) {
            LOGGER.debug("Error reading properties from indicator node " + indicatorNode.name(), ex);
        }

        return showPopupInfo;
    }

    /**
     * Same decoding as getValuesOnChart, but a present key defaults to true; slots with no valid
     * key still stay false, the array default.
     */
    private boolean[] getShowOutputs(Preferences indicatorNode) {
        boolean[] showOutputs = null;

        Preferences outputsNode = indicatorNode.node("indicatorShowOutput");
        try {
            String[] outputIdxs = outputsNode.keys();
            if (outputIdxs != null) {
                showOutputs = new boolean[outputIdxs.length];
                for (String outputIdx : outputIdxs) {
                    try {
                        Integer id = Integer.parseInt(outputIdx);
                        showOutputs[id] = outputsNode.getBoolean(outputIdx, true);
                    } catch (NumberFormatException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    } catch (IndexOutOfBoundsException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    }
                }
            }
        } catch (BackingStoreException ex) {
            LOGGER.debug("Error reading properties from indicator node " + indicatorNode.name(), ex);
        }

        return showOutputs;
    }

    /**
     * Parameters are positional, so child ids are put in numeric order before reading.
     */
    private Object[] getIndicatorParams(Preferences indicatorNode) {
        List<Object> params = new LinkedList<Object>();

        Preferences paramsNode = indicatorNode.node("indicatorParameters");
        String[] paramIds = PreferenceUtils.getChildrenNames(paramsNode);

        if (paramIds != null) {
            // Arrays.asList is backed by paramIds, so this sort reorders the array in place;
            // numeric order puts "2" before "10", which string order would not, and non-numeric
            // ids compare as equal.
            Collections.sort(Arrays.asList(paramIds), new Comparator<String>() {
                public int compare(String s1, String s2) {
                    try {
                        Long l1 = Long.valueOf(s1);
                        Long l2 = Long.valueOf(s2);
                        return l1.compareTo(l2);
                    } catch (Exception e) {
                        return 0;
                    }
                }
            });

            for (String paramId : paramIds) {
                Preferences paramNode = paramsNode.node(paramId);
                String paramType = paramNode.get("paramType", null);

                // A missing or unrecognised paramType adds nothing, so each later parameter moves
                // one position earlier.
                if (paramType != null) {
                    if (paramType.equals("INTEGER")) {
                        // Missing numeric values default to -1 and missing booleans to false.
                        params.add(Integer.valueOf(paramNode.getInt("paramValue", -1)));
                    } else if (paramType.equals("DOUBLE")) {
                        params.add(Double.valueOf(paramNode.getDouble("paramValue", -1)));
                    } else if (paramType.equals("BOOLEAN")) {
                        params.add(Boolean.valueOf(paramNode.getBoolean("paramValue", false)));
                    } else if (paramType.equals("COLOR")) {
                        // Colours and periods use the string "null" as an explicit null marker, as
                        // in getOutputColors.
                        String color = paramNode.get("paramValue", "null");

                        if ("null".equals(color)) {
                            params.add(null);
                        } else {
                            params.add(new Color(Integer.valueOf(color), true));
                        }
                    } else if (paramType.equals("PERIOD")) {
                        String period = paramNode.get("paramValue", "null");

                        if ("null".equals(period)) {
                            params.add(null);
                        } else {
                            // The stored text is resolved with Period.valueOf, the same form that
                            // patchIndicatorParams reads before re-encoding a period.
                            params.add(Period.valueOf(period));
                        }
                    } else if (paramType.equals("STRING")) {
                        params.add(paramNode.get("paramValue", null));
                    }
                }
            }
        }
        return params.toArray();
    }

    /**
     * One applied price per input in child-name order; a missing priceValue key passes null to
     * AppliedPrice.valueOf.
     */
    private AppliedPrice[] getAppliedPrices(Preferences indicatorNode) {
        List<AppliedPrice> prices = new LinkedList<AppliedPrice>();
        Preferences pricesNode = indicatorNode.node("indicatorsPricesForCandles");
        String[] priceIds = PreferenceUtils.getChildrenNames(pricesNode);

        for (String priceId : priceIds) {
            Preferences priceNode = pricesNode.node(priceId);
            String priceValue = priceNode.get("priceValue", null);
            prices.add(AppliedPrice.valueOf(priceValue));
        }

        return prices.toArray(new AppliedPrice[prices.size()]);
    }

    /**
     * One offer side per input in child-name order; a missing sideValue key passes null to
     * OfferSide.valueOf.
     */
    private OfferSide[] getOfferSides(Preferences indicatorNode) {
        List<OfferSide> offerSides = new LinkedList<OfferSide>();
        Preferences sidesNodes = indicatorNode.node("indicatorsSides");
        String[] sideIds = PreferenceUtils.getChildrenNames(sidesNodes);

        for (String sideId : sideIds) {
            Preferences sideNode = sidesNodes.node(sideId);
            String sideValue = sideNode.get("sideValue", null);
            offerSides.add(OfferSide.valueOf(sideValue));
        }

        return offerSides.toArray(new OfferSide[offerSides.size()]);
    }

    /**
     * Each child is one input; both values are read as strings with "-1" as the default.
     */
    private int[][] getParentIndicators(Preferences indicatorNode) {
        Preferences parentIndicatorsNode = indicatorNode.node("parentIndicators");
        String[] inputIndexes = PreferenceUtils.getChildrenNames(parentIndicatorsNode);

        int[] parentIndicatorIds = new int[inputIndexes.length];
        int[] parentIndicatorOutputIndexes = new int[inputIndexes.length];

        for (int i = 0; i < inputIndexes.length; i++) {
            Preferences parentIndicatorNode = parentIndicatorsNode.node(inputIndexes[i]);
            String parentIndicatorId = parentIndicatorNode.get("parentIndicatorId", "-1");
            String parentIndicatorOutputIndex = parentIndicatorNode.get("parentIndicatorOutputIndex", "-1");

            try {
                parentIndicatorIds[i] = Integer.parseInt(parentIndicatorId);
                parentIndicatorOutputIndexes[i] = Integer.parseInt(parentIndicatorOutputIndex);
            } catch (NumberFormatException ex) {
                // If either value is not an integer, both entries for that input become -1, so an
                // id is never kept with a bad output index: id "4" with output "x" gives -1 and
                // -1.
                parentIndicatorIds[i] = -1;
                parentIndicatorOutputIndexes[i] = -1;
            }
        }

        return new int[][]{parentIndicatorIds, parentIndicatorOutputIndexes};
    }

    /**
     * All or nothing: a missing or unknown style on any child, or no children at all, gives null
     * instead of a partial array.
     */
    private DrawingStyle[] getDrawingStyles(Preferences indicatorNode) {
        List<DrawingStyle> drawingStyles = new LinkedList<DrawingStyle>();
        Preferences drawingStylesNode = indicatorNode.node("indicatorDrawingStyles");
        String[] drawingStylesIds = PreferenceUtils.getChildrenNames(drawingStylesNode);

        for (String drawingStylesId : drawingStylesIds) {
            Preferences node = drawingStylesNode.node(drawingStylesId);
            String drawingStyle = node.get("drawingStyleValue", null);

            if (drawingStyle == null) {
                return null;
            }

            try {
                drawingStyles.add(DrawingStyle.valueOf(drawingStyle));
            } catch (Exception ex) {
                return null;
            }
        }

        if (drawingStyles.size() == 0) {
            return null;
        }

        return drawingStyles.toArray(new DrawingStyle[drawingStyles.size()]);
    }

    /**
     * Null when no widths are stored; otherwise one width per child in child-name order,
     * defaulting to 1.
     */
    private int[] getLineWidths(Preferences indicatorNode) {
        Preferences lineWidthsNode = indicatorNode.node("indicatorLineWidths");
        String[] ids = PreferenceUtils.getChildrenNames(lineWidthsNode);

        if (ids == null || ids.length == 0) {
            return null;
        }

        int[] lineWidths = new int[ids.length];

        for (int i = 0; i < ids.length; i++) {
            Preferences node = lineWidthsNode.node(ids[i]);
            lineWidths[i] = node.getInt("lineWidthValue", 1);
        }

        return lineWidths;
    }

    /**
     * Null when no shifts are stored; otherwise one shift per child, defaulting to 0; the rewrite
     * step writes children named like "002".
     */
    private int[] getOutputShifts(Preferences indicatorNode) {
        Preferences shiftsNode = indicatorNode.node("indicatorOutputShifts");
        String[] ids = PreferenceUtils.getChildrenNames(shiftsNode);

        if (ids == null || ids.length == 0) {
            return null;
        }

        int[] shifts = new int[ids.length];

        for (int i = 0; i < ids.length; i++) {
            Preferences node = shiftsNode.node(ids[i]);
            shifts[i] = node.getInt("outputShiftValue", 0);
        }

        return shifts;
    }

    /**
     * Same index-keyed decoding as getValuesOnChart; present keys default to 1f, but slots without
     * a valid key stay 0f.
     */
    private float[] getOpacityAlphas(Preferences indicatorNode) {
        float[] opacityAlphas = null;

        Preferences opacityAlphasNode = indicatorNode.node("indicatorOpacityAlphas");
        try {
            String[] outputIdxs = opacityAlphasNode.keys();
            if (outputIdxs != null) {
                opacityAlphas = new float[outputIdxs.length];
                for (String outputIdx : outputIdxs) {
                    try {
                        Integer id = Integer.parseInt(outputIdx);
                        opacityAlphas[id] = opacityAlphasNode.getFloat(outputIdx, 1f);
                    } catch (NumberFormatException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    } catch (IndexOutOfBoundsException ex) {
                        LOGGER.debug("Incorrect preferences were stored.", ex);
                    }
                }
            }
        } catch (BackingStoreException ex) {
            LOGGER.debug("Error reading properties from indicator node " + indicatorNode.name(), ex);
        }

        return opacityAlphas;
    }

    /**
     * Converts indicator settings stored in an older layout: moves the removed period parameter of the
     * indicators listed in REMOVED_PERIOD_PARAMS to the indicator period (turning ICHIMOKU custom period
     * into ICHIMOKU), adjusts stored VOLUMEEXT, MAMA, TDI and CUSTOMCANDLE settings and replaces
     * deprecated indicator names.
     * @param indicatorNode node to perform patch for.
     */
    private void patchIndicatorParams(Preferences indicatorNode) {
        try {
            String name = indicatorNode.get("indicatorName", null);
            // Unnamed nodes are left untouched here and are then deleted by getIndicatorBeans.
            if (name == null) {
                return;
            }
            // REMOVED_PERIOD_PARAMS maps an indicator name to the index of a parameter that held
            // its period.
            if (ChartPreferenceConstants.REMOVED_PERIOD_PARAMS.containsKey(name)) {
                Preferences paramsNode = indicatorNode.node("indicatorParameters");
                String paramId = Integer.toString(ChartPreferenceConstants.REMOVED_PERIOD_PARAMS.get(name));
                // Because the parameter node is removed below, the existence check makes later
                // loads skip this branch.
                if (paramsNode.nodeExists(paramId)) {
                    Preferences paramNode = paramsNode.node(paramId);
                    String paramType = paramNode.get("paramType", null);
                    if ("PERIOD".equals(paramType)) {
                        String period = paramNode.get("paramValue", "null");
                        if (!"null".equals(period)) {
                            // The value is re-encoded from Period.valueOf form into the string
                            // form that getIndicatorPeriod reads back.
                            period = PreferenceUtils.convertPeriodToString(Period.valueOf(period));
                            indicatorNode.put("indicatorPeriod", period);
                        }
                        // The node is removed even when the value was "null", so the parameter
                        // list shrinks by one in both cases.
                        paramNode.removeNode();

                        // Pivot indicators also lose their second input side and applied price.
                        if (name.contains("PIVOT")) {
                            indicatorNode.node("indicatorsSides").node("1").removeNode();
                            indicatorNode.node("indicatorsPricesForCandles").node("1").removeNode();
                        } else if (name.equals("ICHIMOKU_CUSTOM_PERIOD")) {
                            indicatorNode.put("indicatorName", "ICHIMOKU");
                            Preferences sidesNode = indicatorNode.node("indicatorsSides");
                            sidesNode.node("1").removeNode();
                            sidesNode.node("2").removeNode();
                            Preferences pricesNode = indicatorNode.node("indicatorsPricesForCandles");
                            pricesNode.node("1").removeNode();
                            pricesNode.node("2").removeNode();
                            // The shift is read from parameter "1" after the period parameter was
                            // removed; a value of 26 gives output 002 a shift of -26 and outputs
                            // 003 to 005 a shift of 26.
                            int shift = paramsNode.node("1").getInt("paramValue", 0);
                            Preferences outputShiftsNode = indicatorNode.node("indicatorOutputShifts");
                            outputShiftsNode.node("002").putInt("outputShiftValue", -shift);
                            outputShiftsNode.node("003").putInt("outputShiftValue", shift);
                            outputShiftsNode.node("004").putInt("outputShiftValue", shift);
                            outputShiftsNode.node("005").putInt("outputShiftValue", shift);
                            // Output 5 gets full opacity.
                            indicatorNode.node("indicatorOpacityAlphas").putFloat("5", 1.0f);
                        }
                    }
                }
            } else if (name.equals("VOLUMEEXT")) {
                // Parameter 0 chose the rendering: 0, or a missing value, maps to HISTOGRAM and
                // any other value to LINE; that choice then becomes the drawing style of output
                // 000.
                DrawingStyle drawingStyle = (indicatorNode.node("indicatorParameters").node("0").getInt("paramValue", 0) == 0) ?
                        DrawingStyle.HISTOGRAM : DrawingStyle.LINE;
                indicatorNode.node("indicatorParameters").node("0").removeNode();
                indicatorNode.node("indicatorDrawingStyles").node("000").put("drawingStyleValue", drawingStyle.toString());
            } else if (name.equals("MAMA")) {
                Preferences paramsNode = indicatorNode.node("indicatorParameters");
                // Parameter 2 is added with 32 only when absent, so an existing value is kept and
                // repeated loads change nothing.
                if (!paramsNode.nodeExists("2")) {
                    Preferences paramNode = paramsNode.node("2");
                    paramNode.put("paramType", "INTEGER");
                    paramNode.putInt("paramValue", 32);
                }
            } else if (name.equals("TDI")) {
                Preferences paramsNode = indicatorNode.node("indicatorParameters");
                // Parameter 7 is removed when present, and default levels at 32, 50 and 68 are
                // written only when no levels exist yet.
                if (paramsNode.nodeExists("7")) {
                    paramsNode.node("7").removeNode();
                    Preferences levelsNode = indicatorNode.node("indicatorLevels");
                    if (levelsNode.childrenNames().length == 0) { // if it has not been set yet
                        // fill default level settings
                        LevelInfo[] levelInfos = {
                                new LevelInfo("", 32.0, DrawingStyle.DASH_LINE, Color.GRAY, 1, 1.0f),
                                new LevelInfo("", 50.0, DrawingStyle.DASH_LINE, Color.GRAY, 1, 1.0f),
                                new LevelInfo("", 68.0, DrawingStyle.DASH_LINE, Color.GRAY, 1, 1.0f)
                        };
                        for (int i = 0; i < levelInfos.length; i ++) {
                            Preferences levelNode = levelsNode.node(String.valueOf(i));
                            // Each level is stored as serialized bytes under levelContent, in a
                            // child named by its index from 0 to 2.
                            levelNode.putByteArray("levelContent", PreferenceUtils.object2Bytes(levelInfos[i]));
                        }
                    }
                }
            } else if (name.equals("CUSTOMCANDLE")) {
                Preferences paramsNode = indicatorNode.node("indicatorParameters");
                if (paramsNode.nodeExists("0")) {
                    Preferences paramNode = paramsNode.node("0");

                    // -1 marks a missing value; then no indicator period is written, but the
                    // parameter is still removed.
                    int paramValue = paramNode.getInt("paramValue", -1);
                    if (paramValue != -1) {
                        // The stored integer is the ordinal of a predefined period, mapped here to
                        // a Period.
                        Period period = IndicatorHelper.PeriodParameterMapper.mapToPredefPeriodOrdinal(paramValue);
                        String periodStr = PreferenceUtils.convertPeriodToString(period);
                        indicatorNode.put("indicatorPeriod", periodStr);
                    }

                    paramNode.removeNode();

                    // Removing the second input and every per-output styling node leaves those
                    // settings empty, so the readers return empty arrays or null for them.
                    indicatorNode.node("indicatorsSides").node("1").removeNode();
                    indicatorNode.node("indicatorsPricesForCandles").node("1").removeNode();
                    indicatorNode.node("indicatorColors").removeNode();
                    indicatorNode.node("indicatorColors2").removeNode();
                    indicatorNode.node("indicatorDrawingStyles").removeNode();
                    indicatorNode.node("indicatorLineWidths").removeNode();
                    indicatorNode.node("indicatorOpacityAlphas").removeNode();
                    indicatorNode.node("indicatorOutputShifts").removeNode();
                }
            }

            // Deprecated names are replaced after the other steps, which all matched against the
            // name read at the start.
            if (IndicatorsProvider.isIndicatorDeprecated(name)) {
                name = IndicatorsProvider.getIndicatorReplacement(name);
                indicatorNode.put("indicatorName", name);
            }
        } catch (BackingStoreException ex) {
            // A store failure stops the rewrite partway; changes already written remain, and
            // loading continues with whatever the node now holds.
            LOGGER.error(ex.getMessage(), ex);
        }
    }
}
