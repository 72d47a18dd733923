/*
 * Holds one strategy's bean state and builds it either from a compiled .jfx file on disk or from
 * an existing strategy instance. Parameters flow in two steps. setConfigurablesAsActivePreset
 * turns a positional value array into a new active preset. updateFieldsFromActivePreset later
 * writes that preset's values into the strategy's public @Configurable fields by reflection.
 */
package com.dalralix.dds2.greed.agent.strategy.bean;

import com.dalralix.api.Configurable;
import com.dalralix.api.IStrategy;
import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.agent.compiler.JFXPack;
import com.dalralix.dds2.greed.agent.strategy.StrategyType;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrategyNewBean extends JFRunnableBean<IStrategy, StrategyPreset> {

	private static final Logger LOGGER = LoggerFactory.getLogger(StrategyNewBean.class);

    private boolean strategyExample = false;
    private boolean parametersRequestRequired;

    /**
     * Null gives NullPointerException, and a missing file or a path not ending in .jfx gives
     * IllegalArgumentException. The name is the file name cut at its last dot, so MyStrat.jfx
     * becomes MyStrat. The bean starts as a stopped LOCAL strategy with a fresh service id.
     */
    public static StrategyNewBean createRunnableBean(final File strategyFile) throws IOException, GeneralSecurityException{


        if(strategyFile == null){
            throw new NullPointerException("The passed file is null!");
        }

        if(!strategyFile.exists()){
            throw new IllegalArgumentException("The file " + strategyFile + " does not exist!");
        }

        if(!strategyFile.getAbsolutePath().endsWith(".jfx")){
            throw new IllegalArgumentException("The file " + strategyFile + " is not a compiled strategy file!");
        }

        StrategyNewBean bean = new StrategyNewBean();
        bean.setBinaryFile(strategyFile);
        bean.setName(strategyFile.getName().substring(0, strategyFile.getName().lastIndexOf('.')));
        bean.setPack(JFXPack.loadFromPack(strategyFile));
        bean.setType(StrategyType.LOCAL);
        bean.setStatus(JFRunnableStatus.STOPPED);
        bean.setId(IdManager.getInstance().getNextServiceId());

        return bean;
    }

    /**
     * Wraps a ready strategy with no pack or binary file; the instance is stored directly and
     * named after its simple class name.
     */
    public static StrategyNewBean createFilelessBean(final IStrategy strategy) {

        StrategyNewBean bean = new StrategyNewBean();
        bean.setName(strategy.getClass().getSimpleName());
        bean.setType(StrategyType.LOCAL);
        bean.setStatus(JFRunnableStatus.STOPPED);
        bean.setId(IdManager.getInstance().getNextServiceId());
        bean.strategy = strategy;

        return bean;
    }

    public boolean isRemote(){
        boolean result = StrategyType.REMOTE.equals(getType());
        return result;
    }

    public boolean isLocal(){
        boolean result = StrategyType.LOCAL.equals(getType());
        return result;
    }

    /**
     * True when a source or binary file is known; the subclasses shown override this to return
     * true.
     */
    public boolean isLaunchable(){
        boolean result = getSourceFile() != null || getBinaryFile() != null;
        return result;
    }

    public boolean isStrategyExample() {
        return strategyExample;
    }

    public void setStrategyExample(boolean strategyExample) {
        this.strategyExample = strategyExample;
    }
    

    public void setConfigurablesAsActivePreset(Object[] params) throws Exception {
    	// Loads the strategy when none is held, since the field scan below needs an instance.
    	if (this.strategy == null) {
    		getJFRunnable();
    	}
    	int i = 0;
        Field[] fields = strategy.getClass().getFields();
    	List<ParameterLocal> strategyParameters = new ArrayList<ParameterLocal>();
        for (Field field : fields) {
            Configurable configurable = field.getAnnotation(Configurable.class);
            if (configurable != null) {
            	try {
	            	ParameterLocal strategyParameter = ParameterLocal.create(field, "DEFAULT_PRESET_ID", strategy);
	            	if (strategyParameter != null) {
            			strategyParameter.setValue(params[i++]);  
		            	strategyParameters.add(strategyParameter);
	            	};
            	}
            	catch (Exception ex) {
            		throw new Exception(String.format("Unable to set the parameters - "
            				+ "error encountered while setting the parameter Nr %s - %s value %s - %s", i, field.getName(), params[i], ex));
            	}
            }
        }
        
        StrategyPreset preset = new StrategyPreset(UUID.randomUUID().toString(), "Preset_from_api_*", strategyParameters);
        setActivePreset(preset);
    }
    
    /**
     * Set the internal fields with parameters values.
     */
    public void updateFieldsFromActivePreset() {

    	// Needs an active preset and a loaded strategy; unlike setConfigurablesAsActivePreset,
    	// this method loads nothing.
    	setRunningPresetName(getActivePreset().getName());
    	setActivePreset(getActivePreset());
        List<ParameterLocal> newParams = getActivePreset().getParameters();
        Field[] fields = strategy.getClass().getFields();
        // Parameters are matched to public fields by id. Unmatched, non-@Configurable and readOnly
        // ones are skipped, and a failure on one is logged so the rest still apply.
        for (ParameterLocal newParam : newParams) {
            try {
                Field field = null;
                for (Field f : fields) {
                    if (f.getName().equals(newParam.getId())) {
                        field = f;
                    }
                }
                if (field == null) {
                    continue;
                }
                Configurable configurable = field.getAnnotation(Configurable.class);

                if (configurable != null && !configurable.readOnly()) {
                	Object newValue;
                	// The value is rebuilt from its string form, so data/in.csv becomes new
                	// File("data/in.csv").
                	if (field.getType().equals(File.class)) {
                		// TODO - make this mechanism common one instead of adding condition for each complicated type
                		newValue = new File(String.valueOf(newParam.getValue()));
                		field.set(strategy, newValue);
                	}
                	else {
	                	newValue = newParam.getValue();
	                    field.set(strategy, newValue);
                	}
                }

            } catch (Exception ex) {
            	LOGGER.error(ex.getMessage(), ex);
            }
        }
    }

	public boolean isParametersRequestRequired() {
		return parametersRequestRequired;
	}

	public void setParametersRequestRequired(boolean parametersRequestRequired) {
		this.parametersRequestRequired = parametersRequestRequired;
	}
}
