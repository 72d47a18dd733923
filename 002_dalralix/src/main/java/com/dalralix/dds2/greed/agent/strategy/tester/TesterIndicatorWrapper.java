package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.api.indicators.IndicatorWrapper;

/**
 * An indicator shown on a tester chart; the workspace tree copies and resets it as a whole.
 */
public class TesterIndicatorWrapper extends IndicatorWrapper {

    public TesterIndicatorWrapper(IndicatorHolder indicatorHolder, int chartPanelId) {
        super(indicatorHolder, chartPanelId);
    }
}
