/*
 * Strategy-specific presets dialog that binds the generic presets dialog to StrategyPreset and
 * StrategyNewBean and supplies a StrategyPresetsController when the superclass asks for one. The
 * two-argument constructor passes the strategy and a runAfter flag on to the superclass.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat;

import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.IPresetsController;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.PresetsDialog;

public class StrategyPresetsDialog extends PresetsDialog<StrategyPreset, StrategyNewBean> {

    private static final long serialVersionUID = -6911994578755041863L;

    protected StrategyPresetsDialog() {
        super();
    }

    public StrategyPresetsDialog(StrategyNewBean strategy, boolean runAfter) {
        super(strategy, runAfter);
    }

    @Override
    protected IPresetsController<StrategyPreset, StrategyNewBean> getPresetsController() {
        // The controller is created on first request and then reused; presetsController is
        // inherited from the superclass.
        if (presetsController == null) {
            presetsController = new StrategyPresetsController();
        }
        return presetsController;
    }
    
    
}
