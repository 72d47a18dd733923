package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base of the optimizer editors: the main component edits the parameter's value; the optimizer
 * components, laid out beside it, give the further values to try. A mandatory parameter must have
 * a value; a read-only one can't be changed.
 */
public abstract class AbstractOptimizer implements ParameterOptimizer {

    protected final boolean mandatory;
    protected final boolean readOnly;

    private final List<ParameterOptimizerListener> listeners = new CopyOnWriteArrayList<ParameterOptimizerListener>();

    protected AbstractOptimizer(boolean mandatory, boolean readOnly) {
        this.mandatory = mandatory;
        this.readOnly = readOnly;
    }

    @Override
    public void layoutOptimizerComponents(JPanel mainPanel, Object initialisesStrategyParams) {
        layoutOptimizerComponents((JComponent) mainPanel, initialisesStrategyParams);
    }

    /**
     * Puts the optimizer components into the container; none by default.
     */
    public void layoutOptimizerComponents(JComponent container, Object value) {
    }

    /**
     * How many values getParams gives, 0 when none.
     */
    public long getParamsNumber() {
        Object[] params = getParams();
        return params == null ? 0 : params.length;
    }

    @Override
    public boolean optCompInsideMain() {
        return false;
    }

    @Override
    public void addOptimizerListener(ParameterOptimizerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOptimizerListener(ParameterOptimizerListener listener) {
        listeners.remove(listener);
    }

    protected void fireParametersChanged() {
        for (ParameterOptimizerListener listener : listeners) {
            listener.parametersChanged();
        }
    }
}
