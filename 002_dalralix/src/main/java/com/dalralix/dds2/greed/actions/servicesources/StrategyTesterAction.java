package com.dalralix.dds2.greed.actions.servicesources;

import com.dalralix.dds2.greed.agent.strategy.params.Variable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The optimizer's combinations of strategy tester parameters.
 */
public final class StrategyTesterAction {

    private StrategyTesterAction() {
    }

    /**
     * Every combination of the variables: one map per choice of one value of each name (the
     * cartesian product); no combination when a name has no value.
     */
    public static List<HashMap<String, Variable>> getCombinations(Map<String, Variable[]> variables) {
        List<HashMap<String, Variable>> combinations = new LinkedList<>();
        combinations.add(new HashMap<>());
        for (Map.Entry<String, Variable[]> entry : variables.entrySet()) {
            List<HashMap<String, Variable>> next = new LinkedList<>();
            for (HashMap<String, Variable> combination : combinations) {
                for (Variable value : entry.getValue()) {
                    HashMap<String, Variable> extended = new HashMap<>(combination);
                    extended.put(entry.getKey(), value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        return combinations;
    }
}
