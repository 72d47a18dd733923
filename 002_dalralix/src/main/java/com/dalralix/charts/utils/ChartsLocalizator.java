/*
 * Turns periods and the parameters of price aggregations into display text through the
 * localization manager. The single-value getLocalized overloads return an empty string for null
 * and serve as building blocks. localize picks by data type between the plain period text, the
 * ticks caption, or an aggregation caption followed by its price range, reversal amount and tick
 * bar size. localizeShort uses a compact unit form for time periods and falls back to localize for
 * everything else.
 */
package com.dalralix.charts.utils;

import com.dalralix.api.DataType;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.Unit;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.l10n.ChartsLocalizationKeys;
import com.dalralix.ui.l10n.LocalizationManager;

/**
 * Texts of periods and price aggregation parameters in the user's language, e.g. "5 Minutes",
 * "Renko 10 Pips".
 */
public final class ChartsLocalizator {

    private ChartsLocalizator() {
    }

    /**
     * Maps a unit to its caption key; a unit with no case passes its enum name to getText as the
     * key.
     */
    private static String unitKey(Unit unit) {
        switch (unit) {
            case Second:
                return ChartsLocalizationKeys.LABEL_CAPTION_SECONDS;
            case Minute:
                return ChartsLocalizationKeys.LABEL_CAPTION_MINUTES;
            case Hour:
                return ChartsLocalizationKeys.LABEL_CAPTION_HOURS;
            case Day:
                return ChartsLocalizationKeys.LABEL_CAPTION_DAYS;
            case Week:
                return ChartsLocalizationKeys.LABEL_CAPTION_WEEKS;
            case Month:
                return ChartsLocalizationKeys.LABEL_CAPTION_MONTHS;
            default:
                return unit.name();
        }
    }

    public static String getLocalized(Period period) {
        if (period == null) {
            return "";
        }
        // A period with no unit is shown as the ticks caption instead of a count.
        if (period.getUnit() == null) {
            return LocalizationManager.getText(ChartsLocalizationKeys.LABEL_CAPTION_TICKS);
        }
        // Count, a space, then the unit caption: 5 minutes give 5 followed by the minutes caption.
        return period.getNumOfUnits() + " " + LocalizationManager.getText(unitKey(period.getUnit()));
    }

    public static String getLocalized(PriceRange priceRange) {
        // Pip count followed by the localized pips label, so 10 pips give 10, a space and that
        // label.
        return priceRange == null ? "" : priceRange.getPipCount() + " " + LocalizationManager.getText(ChartsLocalizationKeys.LABEL_PIPS);
    }

    public static String getLocalized(TickBarSize tickBarSize) {
        // Only the number, with no unit word.
        return tickBarSize == null ? "" : String.valueOf(tickBarSize.getSize());
    }

    public static String getLocalized(ReversalAmount reversalAmount) {
        return reversalAmount == null ? "" : reversalAmount.toString();
    }

    public static String getLocalized(LineBreakLookback lineBreakLookback) {
        return lineBreakLookback == null ? "" : lineBreakLookback.toString();
    }

    public static String getLocalized(RenkoType renkoType) {
        // The key is built from the lower-cased constant name, so a constant X_Y reads the key
        // renko.type.x_y.
        return renkoType == null ? "" : LocalizationManager.getText("renko.type." + renkoType.name().toLowerCase());
    }

    /**
     * Only these six aggregated types have captions; any other type gives an empty string, and
     * localize then starts its text with the first parameter's separator.
     */
    private static String caption(DataType dataType) {
        switch (dataType) {
            case PRICE_RANGE_AGGREGATION:
                return LocalizationManager.getText(ChartsLocalizationKeys.LABEL_CAPTION_PRICE_RANGE);
            case POINT_AND_FIGURE:
                return LocalizationManager.getText(ChartsLocalizationKeys.LABEL_CAPTION_POINT_AND_FIGURE);
            case TICK_BAR:
                return LocalizationManager.getText(ChartsLocalizationKeys.LABEL_CAPTION_TICK_BARS);
            case RENKO:
                return LocalizationManager.getText(ChartsLocalizationKeys.LABEL_CAPTION_RENKO);
            case LINE_BREAK:
                return LocalizationManager.getText(ChartsLocalizationKeys.LABEL_CAPTION_NLINE_BREAK);
            case KAGI:
                return LocalizationManager.getText(ChartsLocalizationKeys.LABEL_CAPTION_KAGI);
            default:
                return "";
        }
    }

    /**
     * The period of a chart with the parameters of its price aggregation.
     */
    public static String localize(JForexPeriod jForexPeriod) {
        if (jForexPeriod == null) {
            return "";
        }
        DataType dataType = jForexPeriod.getDataType();
        // A missing data type is treated as time aggregation.
        if (dataType == null || dataType == DataType.TIME_PERIOD_AGGREGATION) {
            return getLocalized(jForexPeriod.getPeriod());
        }
        if (dataType == DataType.TICKS) {
            return getLocalized(Period.TICK);
        }
        // Each parameter is appended only when it is set: a price range of 10 pips with a reversal
        // amount of 3 gives the caption, a space, 10 and the pips caption, then " x " and the
        // reversal amount's toString.
        StringBuilder text = new StringBuilder(caption(dataType));
        if (jForexPeriod.getPriceRange() != null) {
            text.append(' ').append(getLocalized(jForexPeriod.getPriceRange()));
        }
        if (jForexPeriod.getReversalAmount() != null) {
            text.append(" x ").append(getLocalized(jForexPeriod.getReversalAmount()));
        }
        if (jForexPeriod.getTickBarSize() != null) {
            text.append(' ').append(getLocalized(jForexPeriod.getTickBarSize()));
        }
        return text.toString();
    }

    /**
     * The period in the short form of chart titles, e.g. "5m", "1H", or the price aggregation caption.
     */
    public static String localizeShort(JForexPeriod jForexPeriod) {
        if (jForexPeriod == null) {
            return "";
        }
        DataType dataType = jForexPeriod.getDataType();
        Period period = jForexPeriod.getPeriod();
        // Only a time period with a unit takes the compact form, the count directly followed by
        // the unit's compact description; tick and aggregated periods get the long text.
        if ((dataType == null || dataType == DataType.TIME_PERIOD_AGGREGATION) && period != null && period.getUnit() != null) {
            return period.getNumOfUnits() + period.getUnit().getCompactDescription();
        }
        return localize(jForexPeriod);
    }
}
