package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * An optimizer editor places its own components in a shared panel, exchanges values as Object
 * arrays and notifies registered listeners.
 */
public interface ParameterOptimizer {

    /**
     * Method add different Components for each optimizer.
     *
     * @param mainPanel
     * @param initialisesStrategyParams
     */
    public abstract void layoutOptimizerComponents(JPanel mainPanel, Object initialisesStrategyParams);
    /**
     * @return the mainComponent
     */
    public abstract Component getMainComponent();

    /**
     * Reports unacceptable component values by throwing CommitErrorException.
     */
    public abstract void validateParams() throws CommitErrorException;
    /**
     * Return params set in component
     */
    public abstract Object[] getParams();
    /**
     * Load params in component
     */
    public abstract void setParams(Object[] params);
    /**
     * Add listener to Optimizer
     * @param l
     */
    public abstract void addOptimizerListener(ParameterOptimizerListener l);

    public abstract void removeOptimizerListener(ParameterOptimizerListener l);

    /**
     * Is optimizer components are inside mainComponent?
     */
    public abstract boolean optCompInsideMain();
}
