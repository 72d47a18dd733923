package com.dalralix.dds2.greed.gui.component.strategy.tab.preset;

import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.JFRunnablePreset;

import java.util.List;

/**
 * Loads, finds and saves the parameter presets of a strategy or plugin. The first preset is
 * always the default one, made from the runnable's own field values.
 */
public interface IPresetsController<P extends JFRunnablePreset, B extends JFRunnableBean<?, P>> {

    String DEFAULT_PRESET_ID = "DEFAULT_PRESET_ID";

    /**
     * The default preset followed by the presets saved for the bean.
     */
    List<P> loadPresets(B bean, Object runnable);

    /**
     * Saves every preset but the default one next to the bean's file.
     */
    void savePresets(B bean, List<P> presets);

    /**
     * The first preset with the id, or null.
     */
    P getPresetBy(List<P> presets, String id);

    P createDefaultPreset(B bean);

    /**
     * A new preset with the given name and copies of the parameters.
     */
    P createPreset(String name, List<ParameterLocal> parameters);

    /**
     * Copies of the parameters, belonging to the preset with the given id.
     */
    List<ParameterLocal> retrievePresetParameters(String presetId, List<ParameterLocal> parameters);
}
