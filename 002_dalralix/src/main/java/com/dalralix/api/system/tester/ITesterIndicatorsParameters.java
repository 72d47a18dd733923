package com.dalralix.api.system.tester;

/**
 * Which account indicators (equity, balance, profit/loss) a visual test shows.
 */
public interface ITesterIndicatorsParameters {

    boolean isEquityIndicatorEnabled();

    boolean isBalanceIndicatorEnabled();

    boolean isProfitLossIndicatorEnabled();
}
