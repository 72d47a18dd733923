/*
 * Carries a map from string keys to Variable arrays plus a drop-down value; both are set only in
 * the constructors, the map reference is stored as given, and getters read them back.
 */
package com.dalralix.dds2.greed.gui.component.strategy.optimizer;

import com.dalralix.dds2.greed.agent.strategy.params.Variable;

import java.util.HashMap;

public class ParameterOptimizationData {

    private HashMap <String, Variable[]> parameters;
    private double dropDown;

    public ParameterOptimizationData(double dropDown) {
        // Objects built with this constructor return null from getParameters.
        this.parameters = null;
        this.dropDown = dropDown;
    }

    public ParameterOptimizationData(HashMap<String, Variable[]> parameters, double dropDown) {
        this.parameters = parameters;
        this.dropDown = dropDown;
    }

    public HashMap<String, Variable[]> getParameters() {
        return this.parameters;
    }

    public double getDropDown() {
        return dropDown;
    }

}
