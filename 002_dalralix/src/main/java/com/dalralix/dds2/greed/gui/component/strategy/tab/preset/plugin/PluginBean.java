/*
 * Wraps a locally run plugin as a runnable bean. The constructor copies the id, status, name and
 * files from the wrapper, creates the plugin instance, loads its presets and picks an active one:
 * the requested preset id first, then the default id. updateFieldsFromActivePreset writes that
 * preset's parameter values into public fields of the plugin instance and of the configurer, and
 * fires property-change events for each field it writes. It finds those fields through
 * getFieldMap. The presets controller reads the same field map when it builds the default preset,
 * so the map decides which parameters exist.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin;

import com.dalralix.api.Configurable;
import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.impl.connect.plugin.PluginConfigurer;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableBean;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.gui.component.strategy.tab.util.IncorrectClassTypeException;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see JFRunnableBean
 */
public class PluginBean extends JFRunnableBean<Plugin, PluginPreset> {
    private static final Logger LOGGER = LoggerFactory.getLogger(PluginBean.class);
    private final PluginWrapper pluginWrapper;
    private PluginConfigurer configurer;
    private PluginPresetsController presetsController;
    /**
     * Kept only as a flag with a getter and setter; nothing in this class reads it.
     */
    private boolean pluginExample = false;

    public PluginBean(PluginWrapper pluginWrapper) throws IncorrectClassTypeException {
        // A new bean gets the next service id and no preset id, so the constructor falls back to
        // the default preset.
        this(pluginWrapper, IdManager.getInstance().getNextServiceId(), null);
    }

    public PluginBean(PluginWrapper pluginWrapper, int serviceId, String presetId) throws IncorrectClassTypeException {
        this.pluginWrapper = pluginWrapper;
        configurer = new PluginConfigurer();
        presetsController = new PluginPresetsController();

        setId(serviceId);
        resetDates();
        
        setType(StrategyType.LOCAL);
        setStatus(JFRunnableStatus.STOPPED);
        
        String name = pluginWrapper.getName();
        // Drops everything after the last dot, for example "MyPlugin.jfx" becomes "MyPlugin" and
        // "a.b.c" becomes "a.b". Names without a dot are kept as they are.
        setName(name.indexOf('.') >= 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        
        setSourceFile(pluginWrapper.getSourceFile());
        setBinaryFile(pluginWrapper.getBinaryFile());
        if (binaryFile != null) {
        	setLastModifiedDate(binaryFile.lastModified());
        }

        Plugin plugin = null;
        try {
        	// The plugin is created only when a binary file exists. A failure is logged and leaves
        	// plugin null, which skips all preset setup below.
        	if (pluginWrapper.getBinaryFile() != null) {
        		plugin = pluginWrapper.getJFRunnable(false);
        	}
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
        }

        // init presets if class object is not null
        if (plugin != null) {
            List<PluginPreset> pluginPresets = presetsController.loadPresets(this, plugin);
            setPresets(pluginPresets);
            
            if (presetId != null) {
                PluginPreset activePreset = presetsController.getPresetBy(pluginPresets, presetId);
                setActivePreset(activePreset);
            }
            // Also covers a requested preset id that matched nothing, not only the case where no
            // id was given.
            if (getActivePreset() == null) {
                PluginPreset activePreset = presetsController.getPresetBy(pluginPresets, "DEFAULT_PRESET_ID");
                setActivePreset(activePreset);
            }
            updateFieldsFromActivePreset();
        }

    }
    
	/**
	 * Returns null when the plugin instance or the configurer is missing. Otherwise the
	 * LinkedHashMap holds configurer fields first and plugin fields after them. getFields gives
	 * only public fields, inherited ones included, and each field maps to the object it must be
	 * read from or written to.
	 */
	public Map<Field, Object> getFieldMap() {
		Map<Field, Object> fieldMap = new LinkedHashMap<Field, Object>();
		
		Plugin plugin = null;
		try {
			plugin = pluginWrapper.getJFRunnable();
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
		}
		
		if (plugin != null && configurer != null) {
			for (Field field : configurer.getClass().getFields()) {
	    		fieldMap.put(field, configurer);
	    	}
	    	for (Field field : plugin.getClass().getFields()) {
	    		fieldMap.put(field, plugin);
	    	}
		} else {
			LOGGER.warn("Can't fetch plugin fields, either plugin configurer or plugin class is null!");
			return null;
		}
		
		return fieldMap;
	}
	
	/**
	 * Requires an active preset and a non-null field map, since both are used without checks.
	 */
	public void updateFieldsFromActivePreset() {
		setRunningPresetName(getActivePreset().getName());
    	setActivePreset(getActivePreset());
    	List<ParameterLocal> newParams = getActivePreset().getParameters();
    	Map<Field, Object> fieldMap = getFieldMap();
    	for (ParameterLocal newParam : newParams) {
    		try {
    			Field field = null;
    			Object object = null;
    			
    			// The loop does not stop at the first match, so the last matching entry wins.
    			// Because plugin fields are added after configurer fields, a plugin field
    			// overrides a configurer field with the same name.
    			for (Map.Entry<Field, Object> entry : fieldMap.entrySet()) {
    				if (entry.getKey().getName().equals(newParam.getId())) {
    					field = entry.getKey();
    					object = entry.getValue();
    				}
    			}
    			
    			if (field == null) {
    				continue;
    			}
    			
    			Configurable configurable = field.getAnnotation(Configurable.class);
    			// Parameters with no matching field, no @Configurable annotation or a read-only
    			// annotation are skipped and their fields are left unchanged.
    			if (configurable == null || configurable.readOnly()) {
    				continue;
    			}
    			
    			Object oldValue = field.get(object);
				Object newValue;
				
				// File fields are rebuilt from the string form of the stored value, since a preset
				// keeps a path rather than a File.
				if (field.getType().equals(File.class)) {
					newValue = new File(String.valueOf(newParam.getValue()));
					field.set(object, newValue);
				} else {
					newValue = newParam.getValue();
					field.set(object, newValue);
				}
				
    			// Two events go out for each write: one keyed by the Java field name and one keyed
    			// by the annotation's value, so listeners can use either key.
    			JFRunnables.get().fireConfigurationPropertyChange(getRunningProcessId(),
    					new PropertyChangeEvent(object, field.getName(), oldValue, newValue));
    			JFRunnables.get().fireConfigurationPropertyChange(getRunningProcessId(),
    					new PropertyChangeEvent(object, configurable.value(), oldValue, newValue));
    		} catch (Exception ex) {
        		LOGGER.error(ex.getMessage(), ex);
        	}
    	}
	}

    public PluginPresetsController getPresetsController() {
        return presetsController;
    }
	
	public PluginConfigurer getConfigurer() {
		return configurer;
	}
	
	/**
	 * Later calls to getFieldMap and updateFieldsFromActivePreset use the new configurer instance.
	 */
	public void resetConfigurer() {
		configurer = new PluginConfigurer();
	}
	
	public PluginWrapper getPluginWrapper() {
		return pluginWrapper;
	}
	
	public boolean isPluginExample() {
		return pluginExample;
	}
	
	public void setPluginExample(boolean pluginExample) {
		this.pluginExample = pluginExample;
	}
}
