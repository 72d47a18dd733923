/*
 * Maps each chart data type, and for time-period aggregation also its period unit, to the settings
 * of a date combo box. Each constant holds a day-first pattern, a year-first pattern, a fixed
 * Dimension and an additional width. byDataTypeAndUnit scans the constants in declaration order
 * and returns the first match, or throws when none fits.
 */
package com.dalralix.dds2.greed.gui.component.hdm;

import com.dalralix.api.DataType;
import com.dalralix.api.Unit;

import java.awt.Dimension;

/**
 * Period date pattern definitions aggregated.
 */
public enum DateCmbDescriptorEnum {
    

    /**
     * Constants with a null period unit are matched by data type alone in byDataTypeAndUnit, so
     * their unit field is never read.
     */
    TICK(DataType.TICKS, null, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    TICKS(DataType.TICK_BAR, null, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    SECONDS(DataType.TIME_PERIOD_AGGREGATION, Unit.Second, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    MINUTES(DataType.TIME_PERIOD_AGGREGATION, Unit.Minute, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    /**
     * Widths shrink as the pattern drops fields (120 with minutes, 105 with hours, 90 with days,
     * 70 with months), while the height stays 22 and the extra width stays 5.
     */
    HOURS(DataType.TIME_PERIOD_AGGREGATION, Unit.Hour, "HH dd.MM.yyyy", "yyyy.MM.dd HH", new Dimension(105, 22), 5),
    DAYS(DataType.TIME_PERIOD_AGGREGATION, Unit.Day, "dd.MM.yyyy", "yyyy.MM.dd", new Dimension(90, 22), 5),
    WEEKS(DataType.TIME_PERIOD_AGGREGATION, Unit.Week, "dd.MM.yyyy", "yyyy.MM.dd", new Dimension(90, 22), 5),
    MONTHS(DataType.TIME_PERIOD_AGGREGATION, Unit.Month, "MM.yyyy", "yyyy.MM", new Dimension(70, 22), 5),
    RANGE(DataType.PRICE_RANGE_AGGREGATION, null, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    PF(DataType.POINT_AND_FIGURE, null, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    RENKO(DataType.RENKO, null, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    NLINE_BREAK(DataType.LINE_BREAK, null, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5),
    KAGI(DataType.KAGI, null, "HH:mm dd.MM.yyyy", "yyyy.MM.dd HH:mm", new Dimension(120, 22), 5);


    /**
     * Non-null only for the TIME_PERIOD_AGGREGATION constants; it tells those constants apart
     * during lookup.
     */
    private final Unit periodUnit;
    private final DataType dataType;
    private final String defaultPattern;
    private final String japanesePattern;
    /**
     * The getter returns this same instance on every call.
     */
    private final Dimension dimension;
    private final int additionalWidth;


    DateCmbDescriptorEnum(
            DataType dataType, Unit periodUnit,
            String defaultPattern, String japanesePattern,
            Dimension dimension, int additionalWidth) {
        this.dataType = dataType;
        this.periodUnit = periodUnit;
        this.defaultPattern = defaultPattern;
        this.japanesePattern = japanesePattern;
        this.dimension = dimension;
        this.additionalWidth = additionalWidth;
    }


    public String getDefaultPattern() {
        return defaultPattern;
    }

    public String getJapanesePattern() {
        return japanesePattern;
    }

    public Dimension getDimension() {
        return dimension;
    }

    public int getAdditionalWidth() {
        return additionalWidth;
    }


    /**
     * For any data type other than TIME_PERIOD_AGGREGATION, the unit is ignored and the first
     * constant with that type wins: (RENKO, Unit.Hour) returns RENKO. For TIME_PERIOD_AGGREGATION
     * the unit must also be equal: (TIME_PERIOD_AGGREGATION, Unit.Day) returns DAYS. A null dType,
     * or a null unit with a time-period type, matches nothing and reaches the exception.
     */
    public static DateCmbDescriptorEnum byDataTypeAndUnit(DataType dType, Unit unit) {
        for (DateCmbDescriptorEnum pattern : DateCmbDescriptorEnum.values()) {
            if (pattern.dataType.equals(dType)) {
                if (!DataType.TIME_PERIOD_AGGREGATION.equals(dType))
                    return pattern;

                if (pattern.periodUnit.equals(unit)) {
                    return pattern;
                }
            }
        }
        // Both inputs go into the message, so a failing lookup shows which pair had no constant.
        throw new IllegalArgumentException("Unsupported DataType and period unit! [" + dType + ", " + unit + "]");
    }

}
