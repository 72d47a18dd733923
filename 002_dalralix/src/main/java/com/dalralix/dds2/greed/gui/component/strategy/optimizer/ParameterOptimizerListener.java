package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

/**
 * Told when the values an optimizer editor offers change.
 */
public interface ParameterOptimizerListener {

    void parametersChanged();
}
