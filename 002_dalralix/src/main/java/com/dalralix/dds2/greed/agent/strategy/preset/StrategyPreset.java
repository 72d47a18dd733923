package com.dalralix.dds2.greed.agent.strategy.preset;

import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;

import java.util.List;

/**
 * Preset holding strategy parameters.
 */
public class StrategyPreset extends JFRunnablePreset {

    public StrategyPreset(String id, String name, List<ParameterLocal> parameters) {
        super(id, name, parameters);
    }

    /**
     * Creates a strategy preset with initial parameters.
     */
    @Override
    public StrategyPreset getInitialState() {
        return new StrategyPreset(id, name, initialParameters);
    }
}
