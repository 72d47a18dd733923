/*
 * Holds a tester period as an interval kind plus from/to bounds, and lets the user pick bounds
 * through a modal range dialog. Equality compares only the interval kind, so two custom ranges
 * with different dates count as equal. The string form is the interval's own text, or a fixed key
 * when the kind is CUSTOM.
 */
package com.dalralix.dds2.greed.gui.component.strategy;

import com.dalralix.dds2.greed.gui.component.hdm.IntervalDescriptorEnum;

import javax.swing.JComponent;

/**
 * Time range entity to keep settings for period.
 */
public final class TesterTimeRange {
    public static enum TimeRange {CUSTOM_PERIOD_TEMPLATE, INTRADAY, LAST_DAY, LAST_WEEK, LAST_MONTH, LAST_3_MONTHS, LAST_6_MONTHS, LAST_YEAR}

    private IntervalDescriptorEnum timeRange;
    
    /**
     * Long.MIN_VALUE marks a bound not yet chosen. The dialog receives it as-is on first use.
     */
    private long dateFrom = Long.MIN_VALUE;
    private long dateTo = Long.MIN_VALUE;
    
    public TesterTimeRange(IntervalDescriptorEnum timeRange) {
        this.timeRange = timeRange;
    }

    public IntervalDescriptorEnum getTimeRange() {
        return timeRange;
    }

    public long getDateFrom() {
        return dateFrom;
    }
    
    public long getDateTo() {
        return dateTo;
    }
    
    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }
    
    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }
    
    public void setCustomPeriod(JComponent panel) {
        RangeSelectionDialog dialog = RangeSelectionDialog.createDialog(panel, "dialog.select.range", dateFrom, dateTo);
        // Both bounds change only when the dialog is confirmed. On cancel they keep their earlier
        // values.
        if (dialog.showModal()) {
            dateFrom = dialog.getDateFrom().getTime();
            dateTo = dialog.getDateTo().getTime();             
        }
    }
    
    public boolean equals(Object obj) {
        return (obj instanceof TesterTimeRange)
                && timeRange.equals(((TesterTimeRange)obj).getTimeRange());
    }
    
    public String toString() {
        if (timeRange != IntervalDescriptorEnum.CUSTOM) {
            return timeRange.toString();
        }
        return "tester.custom.period";
    }
}
