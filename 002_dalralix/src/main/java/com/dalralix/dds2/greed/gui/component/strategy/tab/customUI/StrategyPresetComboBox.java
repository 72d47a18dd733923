/*
 * Combo box of strategy presets that also holds the strategy bean they relate to; nothing here
 * reads that bean beyond its getter and setter.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.ui.components.combobox.CommonComboBox;

public class StrategyPresetComboBox extends CommonComboBox<StrategyPreset> {
    private StrategyNewBean currentStrategy;

    public StrategyNewBean getCurrentStrategy() {
        return currentStrategy;
    }

    public void setCurrentStrategy(StrategyNewBean currentStrategy) {
        this.currentStrategy = currentStrategy;
    }
}
