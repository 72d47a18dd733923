/*
 * Shows the strategy presets dialog for a single strategy bean, passing the window, strategy and
 * run-after flag to the generic presets dialog, and supplies a controller for strategy presets on
 * demand.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat;

import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.IPresetsController;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.PresetsDialog;

import java.awt.Window;

public class StrategyPresetsDialog extends PresetsDialog<StrategyPreset, StrategyNewBean> {

    private static final long serialVersionUID = -6911994578755041863L;

    protected StrategyPresetsDialog() {
        super();

    }

    public StrategyPresetsDialog(Window parent, StrategyNewBean strategy, boolean runAfter) {
        super(parent, strategy, runAfter);
    }

    @Override
    protected IPresetsController<StrategyPreset, StrategyNewBean> getPresetsController() {
        // The inherited controller field is created on the first call that finds it null and
        // returned unchanged afterwards.
        if (presetsController == null) {
            presetsController = new StrategyPresetsController();
        }
        return presetsController;
    }
}
