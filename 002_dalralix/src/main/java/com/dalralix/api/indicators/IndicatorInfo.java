package com.dalralix.api.indicators;

import com.dalralix.api.DataType;

/**
 * Description of an indicator: names, where it is drawn and the number of its parameters.
 */
public class IndicatorInfo {

    private final String name;
    private final String title;
    private final String groupName;
    private final boolean overChart;
    private final boolean unstablePeriod;
    private final int numberOfInputs;
    private final int numberOfOptionalInputs;
    private final int numberOfOutputs;

    public IndicatorInfo(String name, String title, String groupName, boolean overChart, boolean unstablePeriod,
            int numberOfInputs, int numberOfOptionalInputs, int numberOfOutputs) {
        this.name = name;
        this.title = title;
        this.groupName = groupName;
        this.overChart = overChart;
        this.unstablePeriod = unstablePeriod;
        this.numberOfInputs = numberOfInputs;
        this.numberOfOptionalInputs = numberOfOptionalInputs;
        this.numberOfOutputs = numberOfOutputs;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * @return true when the indicator is drawn over the price chart, false for a panel of its own
     */
    public boolean isOverChart() {
        return overChart;
    }

    /**
     * @return true when early values depend on how much history was used (moving averages that
     *         feed back on themselves)
     */
    public boolean isUnstablePeriod() {
        return unstablePeriod;
    }

    public int getNumberOfInputs() {
        return numberOfInputs;
    }

    public int getNumberOfOptionalInputs() {
        return numberOfOptionalInputs;
    }

    public int getNumberOfOutputs() {
        return numberOfOutputs;
    }

    /**
     * @return true for the data types the indicator can be calculated on: all of them, since the
     *         inputs are made from the bars or ticks of any feed
     */
    public boolean isDataTypeSupported(DataType dataType) {
        return dataType != null;
    }

    /**
     * @return true when a new value changes the earlier ones, so every value must be calculated
     *         again; the built-in (TA-Lib) indicators only append values
     */
    public boolean isRecalculateAll() {
        return false;
    }

    /**
     * @return true when the indicator has values at a few bars only; the built-in indicators have
     *         a value at every bar after their lookback
     */
    public boolean isSparseIndicator() {
        return false;
    }
}
