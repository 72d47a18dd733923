/*
 * Builds presets for plugin beans from the bean's reflective field map and syncs the active preset
 * back from the live plugin. createDefaultPreset turns every @Configurable field, read-only ones
 * included, into a parameter under the default preset id. updateActivePreset reads the current
 * field values and, if any differ, rebuilds the preset's parameter list.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin;

import com.dalralix.api.Configurable;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.PresetsController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PluginPresetsController extends
        PresetsController<PluginPreset, PluginBean> {

    @Override
    public PluginPreset createDefaultPreset(PluginBean pluginBean) {
    	// Parameters come out in map order: configurer fields first, then plugin fields.
    	Map<Field, Object> fieldMap = pluginBean.getFieldMap();
    	List<ParameterLocal> parameters = new ArrayList<ParameterLocal>();
    	
    	for (Map.Entry<Field, Object> entry : fieldMap.entrySet()) {
    		Field field = entry.getKey();
    		Object object = entry.getValue();
    		
			Configurable configurable = field.getAnnotation(Configurable.class);
    		if (configurable == null) {
        		continue;
        	}
			ParameterLocal strategyParameter;
			try {
				// A field whose parameter cannot be created is logged and left out, and a null
				// result is also dropped, so the default preset holds only the parameters that
				// converted.
				strategyParameter = ParameterLocal.create(field, "DEFAULT_PRESET_ID", object);
			} catch (Exception ex) {
				LOGGER.error(ex.getMessage(), ex);
				continue;
			}
			
			if (strategyParameter != null) {
				parameters.add(strategyParameter);
			}
    	}
    	PluginPreset preset = createdPreset("DEFAULT_PRESET_ID", 
        		"Default Preset",
        		parameters);
    	return preset;
    }
    
    public void updateActivePreset(PluginBean pluginBean) {
    	PluginPreset activePreset = pluginBean.getActivePreset();
    	
    	// The parameters to compare come from this bean's controller, looked up by the active
    	// preset's id and its user parameters.
    	List<ParameterLocal> parameterLocals = pluginBean.getPresetsController().retrievePresetParameters(activePreset.getId(), activePreset.getUserParams());
    	Map<Field, Object> fieldMap = pluginBean.getFieldMap();
    	Plugin plugin = null;
    	try {
    		plugin = pluginBean.getPluginWrapper().getJFRunnable();
    	} catch (Exception ex) {
    		LOGGER.error(ex.getMessage(), ex);
    	}
    	
    	boolean changed = false;
    	for (ParameterLocal parameterLocal : parameterLocals) {
    		for (Field field : fieldMap.keySet()) {
    			if (field.getName().equals(parameterLocal.getId())) {
    				try {
		    			// Objects.equals copes with null on either side. The value is copied into
		    			// the parameter only when it differs, and the break stops at the first
		    			// field with a matching name.
		    			Object value = field.get(plugin);
		    			Object originalValue = parameterLocal.getValue();
		    			if (!Objects.equals(value, originalValue)) {
		    				parameterLocal.setValue(value);
		    				changed = true;
		    			}
		    			break;
    				} catch (IllegalAccessException ex) {
    					LOGGER.error(ex.getMessage(), ex);
    					break;
    				}
    			}
    		}
    	}
    	
    	// The parameter list is rebuilt only when a value changed, with system parameters first
    	// and the refreshed parameters after them.
    	if (changed) {
    		List<ParameterLocal> allParams = new ArrayList<ParameterLocal>();
    		allParams.addAll(activePreset.getSystemParams());
    		allParams.addAll(parameterLocals);
    		activePreset.setParameters(allParams);
    	}
    }

    @Override
    protected PluginPreset createdPreset(String id, String name,
            List<ParameterLocal> parameters) {
        return new PluginPreset(id, name, parameters);
    }
    
}
