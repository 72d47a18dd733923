/*
 * Tracks a named preset of strategy parameters together with a baseline list, and records whether
 * the current list differs from that baseline. `setParameters` stores an unmodifiable copy and
 * recomputes `modified` by list equality, which depends on `ParameterLocal.equals` comparing
 * values. `saveCurrentState` makes the current list the new baseline, `restoreInitialState` goes
 * the other way, and `getInitialState` builds a fresh preset from the baseline.
 * `sameParametersList` compares only ids and types, ignoring values.
 */
package com.dalralix.dds2.greed.agent.strategy.preset;

import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JFRunnablePreset {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(JFRunnablePreset.class);
    
    public final String id;
    public final String name;
    
    /**
     * Parameter values the preset was created with or last saved with.
     */
    public List<ParameterLocal> initialParameters;
    
    /**
     * The current parameter list; replaced as a whole rather than edited in place.
     */
    private List<ParameterLocal> parameters;
    
    /**
     * Recomputed only by `setParameters` and cleared by saving or restoring. It starts false
     * because the constructor's copy equals the baseline.
     */
    private boolean modified = false;

    public JFRunnablePreset(String id, String name, List<ParameterLocal> parameters) {
        this.id = id;
        this.name = name;
        this.parameters = Collections.unmodifiableList(new ArrayList<ParameterLocal>(parameters));
        // The baseline is the caller's list itself, not the copy, so later changes to that list
        // change the baseline too.
        this.initialParameters = parameters;
    }
    
    public String getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public List<ParameterLocal> getParameters() {
        return parameters;
    }
    
    public void setParameters(List<ParameterLocal> parameters) {
        this.parameters = Collections.unmodifiableList(new ArrayList<ParameterLocal>(parameters));
        // `List.equals` compares size and then each element in order, so reordering the same
        // parameters also counts as modified.
        this.modified = !this.parameters.equals(initialParameters);
        if (modified) {
            // The change string is built only when debug logging is enabled, because it walks both
            // lists.
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Preset [" + name + "] changed: " + getChangesString());
            }
        }
    }
    
    /**
     * Linear scan that returns the first parameter with a matching id, or null when none matches.
     */
    public ParameterLocal getParameterBy(String id) {
        for (ParameterLocal p : parameters) {
            if (p.getId().equals(id)) {
                return p;
            }
        }
        return null;
    }
    
    public boolean isModified() {
        return modified;
    }
    
    private String getChangesString() {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        Iterator<ParameterLocal> oldIter = initialParameters.iterator();
        Iterator<ParameterLocal> newIter = parameters.iterator();
        // Pairs the two lists by position; when one list is longer, its extra entries are paired
        // with null. Example: old [A=1, B=2] and new [A=1, B=3] skip A and produce "[B=2 -> 3]".
        while (oldIter.hasNext() || newIter.hasNext()) {
            ParameterLocal oldParam = oldIter.hasNext() ? oldIter.next() : null;
            ParameterLocal newParam = newIter.hasNext() ? newIter.next() : null;
            if (oldParam == null || newParam == null || !oldParam.equals(newParam)) {
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                builder.append(oldParam).append(" -> ");
                // When a side is missing or the names differ, the whole name=value is printed, for
                // example "null -> C=5"; otherwise only the new value is printed.
                if (oldParam == null || newParam == null || !oldParam.getName().equals(newParam.getName())) {
                    builder.append(newParam);
                } else {
                    builder.append(newParam.getValue());
                }
            }
        }
        builder.append(']');
        return builder.toString();
    }
    
    public void saveCurrentState() {
        // The baseline now shares the current list reference; no copy is made.
        initialParameters = parameters;
        this.modified = false;
    }

    /**
     * Creates a preset with the initial parameters.
     */
    public JFRunnablePreset getInitialState() {
        // The new preset's current list and baseline both reflect this baseline, and it starts
        // unmodified.
        return new JFRunnablePreset(id, name, initialParameters);
    }

    public void restoreInitialState() {
        // The current list now refers to the baseline object itself.
        parameters = initialParameters;
        this.modified = false;
    }
    
    /**
     * Return true only if both sets of parameters have the same size and, for every parameter id, equal types.
     * Values of parameters are ignored.
     * 
     * @param preset  set of parameter values to compare with current set of parameters
     * @return true if both sets of parameters use same types of parameters and same ids
     */
    public boolean sameParametersList(JFRunnablePreset preset) {
        List<ParameterLocal> parameters2 = preset.getParameters();
        // Sizes are compared first. The loop then looks up each of the other preset's ids here and
        // checks that the types are equal.
        if (parameters.size() != parameters2.size()) {
            return false;
        }
        for (ParameterLocal parameter : parameters2) {
            ParameterLocal parameterInPreset = getParameterBy(parameter.getId());
            if (parameterInPreset == null || !parameterInPreset.getType().equals(parameter.getType())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 43 * hash + Objects.hashCode(this.id);
        hash = 43 * hash + Objects.hashCode(this.name);
        // The hash mixes in the mutable lists and the flag, so it changes whenever the parameters
        // are set, saved or restored.
        hash = 43 * hash + Objects.hashCode(this.initialParameters);
        hash = 43 * hash + Objects.hashCode(this.parameters);
        hash = 43 * hash + (this.modified ? 1 : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final JFRunnablePreset other = (JFRunnablePreset) obj;
        if (this.modified != other.modified) {
            return false;
        }
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        if (!Objects.equals(this.initialParameters, other.initialParameters)) {
            return false;
        }
        if (!Objects.equals(this.parameters, other.parameters)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The preset is displayed by its name alone.
        return getName();
    }
    
}
