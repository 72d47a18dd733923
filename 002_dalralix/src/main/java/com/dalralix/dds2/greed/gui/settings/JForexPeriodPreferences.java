/*
 * Stores a chart period as one string key per part in a Preferences node, and rebuilds a period
 * from those keys. Saving turns each non-null part into text and passes it to put. Parts become an
 * enum name, a number through String.valueOf, or period text through PreferenceUtils. put then
 * keeps or removes the key of a null part, depending on removeAbsent. Restoring reads the keys
 * back and uses a constructor for line break, renko or point-and-figure periods. It then fills the
 * other parts through setters, and a value that fails to parse is logged while the period built so
 * far is returned. Save and restore must use the same key names and text forms, or saved periods
 * stop coming back.
 */
package com.dalralix.dds2.greed.gui.settings;

import com.dalralix.api.DataType;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.RenkoCreationPoint;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.data.datacache.JForexPeriod;

import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps a chart period (data type, period, price range, reversal amount, tick bar size, renko
 * session and creation point, interpolation, line break lookback, renko type, calculation method) in the keys of a node.
 */
public class JForexPeriodPreferences {

    /**
     * Logs stored periods that could not be rebuilt, with the path of their node.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(JForexPeriodPreferences.class);

    /**
     * The key names under which each part is stored; if one is renamed, periods saved under the
     * old name are no longer found on restore.
     */
    private static final String DATA_TYPE = "dataType";
    private static final String PERIOD = "period";
    private static final String PRICE_RANGE = "priceRange";
    private static final String REVERSAL_AMOUNT = "reversalAmount";
    private static final String TICK_BAR_SIZE = "tickBarSize";
    private static final String RENKO_SESSION = "renkoSession";
    private static final String RENKO_CREATION_POINT = "renkoCreationPoint";
    private static final String INTERPOLATION = "interpolationDescriptor";
    private static final String LINE_BREAK_LOOKBACK = "lineBreakLookback";
    private static final String RENKO_TYPE = "periodRenkoType"; // "renkoType" holds the chart's presentation type
    private static final String CALCULATION_METHOD = "calculationMethod";

    /**
     * Writes without removing anything. A part that this period lacks keeps whatever value an
     * earlier save left under its key, and restore will read that stale value back.
     */
    public static void saveJForexPeriod(Preferences node, JForexPeriod jForexPeriod) {
        saveJForexPeriod(node, jForexPeriod, false);
    }

    /**
     * @param removeAbsent when true, the keys of the parts that the period lacks are removed, so no
     *        value of an earlier period stays in the node
     */
    public static void saveJForexPeriod(Preferences node, JForexPeriod jForexPeriod, boolean removeAbsent) {
        // A null period writes nothing and leaves every key of the node as it was.
        if (jForexPeriod == null) {
            return;
        }
        // Each part is written only when present. Enum parts are stored by name(), size-like parts
        // by their number, and the period and renko session by convertPeriodToString.
        put(node, DATA_TYPE, jForexPeriod.getDataType() == null ? null : jForexPeriod.getDataType().name(), removeAbsent);
        put(node, PERIOD, jForexPeriod.getPeriod() == null ? null : PreferenceUtils.convertPeriodToString(jForexPeriod.getPeriod()), removeAbsent);
        put(node, PRICE_RANGE, jForexPeriod.getPriceRange() == null ? null : String.valueOf(jForexPeriod.getPriceRange().getPipCount()), removeAbsent);
        put(node, REVERSAL_AMOUNT, jForexPeriod.getReversalAmount() == null ? null : String.valueOf(jForexPeriod.getReversalAmount().getAmount()), removeAbsent);
        put(node, TICK_BAR_SIZE, jForexPeriod.getTickBarSize() == null ? null : String.valueOf(jForexPeriod.getTickBarSize().getSize()), removeAbsent);
        put(node, RENKO_SESSION, jForexPeriod.getRenkoSession() == null ? null : PreferenceUtils.convertPeriodToString(jForexPeriod.getRenkoSession()), removeAbsent);
        put(node, RENKO_CREATION_POINT, jForexPeriod.getRenkoCreationPoint() == null ? null : jForexPeriod.getRenkoCreationPoint().name(), removeAbsent);
        put(node, INTERPOLATION, jForexPeriod.getDataInterpolationDescriptor() == null ? null : jForexPeriod.getDataInterpolationDescriptor().name(), removeAbsent);
        put(node, LINE_BREAK_LOOKBACK, jForexPeriod.getLineBreakLookback() == null ? null : String.valueOf(jForexPeriod.getLineBreakLookback().getNumOfLines()), removeAbsent);
        put(node, RENKO_TYPE, jForexPeriod.getRenkoType() == null ? null : jForexPeriod.getRenkoType().name(), removeAbsent);
        put(node, CALCULATION_METHOD, jForexPeriod.getCalculationMethod() == null ? null : jForexPeriod.getCalculationMethod().name(), removeAbsent);
    }

    /**
     * A non-null value overwrites the key. A null value removes the key only when removeAbsent is
     * true. For example, saving a period with no tick bar size and false leaves an older
     * tickBarSize key in place.
     */
    private static void put(Preferences node, String key, String value, boolean removeAbsent) {
        if (value != null) {
            node.put(key, value);
        } else if (removeAbsent) {
            node.remove(key);
        }
    }

    /**
     * @return the period kept in the node; a node without one gives an empty period
     */
    public static JForexPeriod restoreJForexPeriod(Preferences node) {
        // Starting from an empty period means a node with no keys, or a failure before any part is
        // set, still gives a period rather than null.
        JForexPeriod jForexPeriod = new JForexPeriod();
        try {
            String dataType = node.get(DATA_TYPE, null);
            // these three have no setters: the constructor that takes the one the data type uses sets it
            String lookback = node.get(LINE_BREAK_LOOKBACK, null);
            String renkoType = node.get(RENKO_TYPE, null);
            String calculationMethod = node.get(CALCULATION_METHOD, null);
            // A special constructor is used only when both the data type matches and its key
            // exists. For example, dataType "RENKO" with a periodRenkoType key uses the
            // six-argument constructor with the renko type fourth; otherwise the empty period is
            // kept.
            if (DataType.LINE_BREAK.name().equals(dataType) && lookback != null) {
                jForexPeriod = new JForexPeriod(null, null, LineBreakLookback.valueOf(lookback), null, null);
            } else if (DataType.RENKO.name().equals(dataType) && renkoType != null) {
                jForexPeriod = new JForexPeriod(null, null, null, RenkoType.valueOf(renkoType), null, null);
            } else if (DataType.POINT_AND_FIGURE.name().equals(dataType) && calculationMethod != null) {
                jForexPeriod = new JForexPeriod(null, null, null, null, null, CalculationMethod.valueOf(calculationMethod));
            }
            // The constructors above receive null for every other part, so the data type is set
            // here in each case.
            if (dataType != null) {
                jForexPeriod.setDataType(DataType.valueOf(dataType));
            }
            // Unlike the guarded parts below, the period and renko session are always set. The
            // key's text, or null when the key is absent, goes straight to convertStringToPeriod.
            jForexPeriod.setPeriod(PreferenceUtils.convertStringToPeriod(node.get(PERIOD, null)));
            String priceRange = node.get(PRICE_RANGE, null);
            if (priceRange != null) {
                jForexPeriod.setPriceRange(PriceRange.valueOf(priceRange));
            }
            String reversalAmount = node.get(REVERSAL_AMOUNT, null);
            if (reversalAmount != null) {
                jForexPeriod.setReversalAmount(ReversalAmount.valueOf(reversalAmount));
            }
            String tickBarSize = node.get(TICK_BAR_SIZE, null);
            if (tickBarSize != null) {
                jForexPeriod.setTickBarSize(TickBarSize.valueOf(tickBarSize));
            }
            jForexPeriod.setRenkoSession(PreferenceUtils.convertStringToPeriod(node.get(RENKO_SESSION, null)));
            String creationPoint = node.get(RENKO_CREATION_POINT, null);
            if (creationPoint != null) {
                jForexPeriod.setRenkoCreationPoint(RenkoCreationPoint.valueOf(creationPoint));
            }
            String interpolation = node.get(INTERPOLATION, null);
            if (interpolation != null) {
                jForexPeriod.setDataInterpolationDescriptor(DataInterpolationDescriptor.valueOf(interpolation));
            }
        } catch (RuntimeException e) {
            // An enum valueOf given an unknown name throws IllegalArgumentException, which is
            // caught here. The parts set before the failure stay on the period, and the later ones
            // are skipped.
            LOGGER.error("Unreadable chart period in " + node.absolutePath() + ": " + e.getMessage(), e);
        }
        // Can be partly filled when a stored value failed to parse.
        return jForexPeriod;
    }
}
