package com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin;

import com.dalralix.api.Configurable;
import com.dalralix.api.impl.connect.plugin.PluginConfigurer;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.JFRunnablePreset;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Preset holding plugin parameters.
 * Parameters are divided in two groups: system and user defined. System
 * parameters come first and correspond to the configurable fields of
 * PluginConfigurer; the remaining parameters are user defined.
 */
public class PluginPreset extends JFRunnablePreset {

    /** Number of configurable public fields in PluginConfigurer. */
    public static int SYSTEM_PARAM_COUNT = 0;

    static {
        // getFields sees only public fields, inherited ones included; the count is fixed once at
        // class load.
        for (Field field : PluginConfigurer.class.getFields()) {
            if (field.getAnnotation(Configurable.class) != null) {
                SYSTEM_PARAM_COUNT++;
            }
        }
    }

    /**
     * Instantiates a new plugin preset.
     * 
     * @param id the plugin id
     * @param name the plugin name
     * @param parameters the parameters
     */
    public PluginPreset(String id, String name, List<ParameterLocal> parameters) {
        super(id, name, parameters);
    }

    /**
     * Get a list of system parameters.
     * 
     * @return system parameters
     */
    public List<ParameterLocal> getSystemParams() {
        // subList returns a view of the parameter list and throws IndexOutOfBoundsException when
        // fewer than SYSTEM_PARAM_COUNT parameters are held.
        return getParameters().subList(0, SYSTEM_PARAM_COUNT);
    }

    /**
     * Get a list of user defined parameters (aka user params).
     * 
     * @return user defined parameters
     */
    public List<ParameterLocal> getUserParams() {
        // An empty view results when only system parameters are present.
        return getParameters().subList(SYSTEM_PARAM_COUNT, getParameters().size());
    }

    /**
     * Creates a plugin preset with initial parameters.
     */
    @Override
    public PluginPreset getInitialState() {
        // Built from initialParameters, so current values are not carried over.
        return new PluginPreset(id, name, initialParameters);
    }
}
