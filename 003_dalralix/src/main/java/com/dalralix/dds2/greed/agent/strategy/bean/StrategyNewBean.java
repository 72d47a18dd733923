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

/**
 * A bean to store details on the strategy.
 */
public class StrategyNewBean extends JFRunnableBean<IStrategy, StrategyPreset> {

    /**
     * Creates a local strategy bean from a compiled strategy file.
     * @param strategyFile the file to parse. An {@link IllegalArgumentException} thrown if the file does not exist.
     * {@link IOException} thrown if the strategy could not be read.
     * {@link GeneralSecurityException} thrown if the strategy's signature is incorrect.
     * @throws IllegalArgumentException if the file does not exist
     * @throws IOException
     * @throws GeneralSecurityException
     */
    public static StrategyNewBean createRunnableBean(final File strategyFile)
            throws IOException, GeneralSecurityException {
        // Rejects null explicitly, before any file access.
        if (strategyFile == null) {
            throw new NullPointerException("The passed file is null!");
        }

        if (!strategyFile.exists()) {
            throw new IllegalArgumentException("The file " + strategyFile + " does not exist!");
        }

        // Only compiled ".jfx" files are accepted, and the suffix check is case-sensitive.
        if (!strategyFile.getAbsolutePath().endsWith(".jfx")) {
            throw new IllegalArgumentException("The file " + strategyFile + " is not a compiled strategy file!");
        }

        StrategyNewBean bean = new StrategyNewBean();
        bean.setBinaryFile(strategyFile);
        // The name is the file name without its extension, e.g. "MyStrategy.jfx" becomes
        // "MyStrategy". A '.' is always present after the suffix check.
        bean.setName(strategyFile.getName().substring(0, strategyFile.getName().lastIndexOf('.')));
        // If loading or signature checking fails, the exception propagates and no bean is
        // returned.
        bean.setPack(JFXPack.loadFromPack(strategyFile));
        bean.setType(StrategyType.LOCAL);
        // Starts as STOPPED, so no starting timestamp is recorded yet.
        bean.setStatus(JFRunnableStatus.STOPPED);
        bean.setId(IdManager.getInstance().getNextServiceId());
        return bean;
    }



    /**
     * Creates a local strategy bean without any associated jfx files.
     *
     * @param strategy the strategy instance to wrap
     */
    public static StrategyNewBean createFilelessBean(final IStrategy strategy) {

        StrategyNewBean bean = new StrategyNewBean();
        bean.setName(strategy.getClass().getSimpleName());
        bean.setType(StrategyType.LOCAL);
        bean.setStatus(JFRunnableStatus.STOPPED);
        bean.setId(IdManager.getInstance().getNextServiceId());
        // There is no pack, so getJFRunnable keeps returning this instance. Having no files, the
        // bean is not launchable, and getPresetsFilePath throws for it.
        bean.strategy = strategy;
        return bean;
    }


    /**
     * @return <code>true</code> if the strategy object is remote (executed by a remote client, not locally)
     */
    public boolean isRemote() {
        boolean result = StrategyType.REMOTE.equals(getType());
        return result;
    }

    public boolean isLocal() {
        boolean result = StrategyType.LOCAL.equals(getType());
        return result;
    }

    /** Is the strategy can be launched
     * @return <code>true</code> if we have associated source or binary files
     */
    public boolean isLaunchable() {
        boolean result = getSourceFile() != null || getBinaryFile() != null;
        return result;
    }
    /**
     * @param params values for the configurable fields, in field order
     */
    public void setConfigurablesAsActivePreset(Object[] params) throws Exception {
        // Values are consumed only for fields where ParameterLocal.create returns non-null, so
        // params must list values for exactly those fields in getFields order.
        if (strategy == null) {
            getJFRunnable();
        }
        int i = 0;

        Field[] fields = strategy.getClass().getFields();
        List<ParameterLocal> strategyParameters = new ArrayList<ParameterLocal>();

        for (Field field : fields) {
            Configurable configurable = field.getAnnotation(Configurable.class);
            if (configurable != null) {

                // fields for which no parameter can be created are skipped
                try {
                    ParameterLocal strategyParameter = ParameterLocal.create(field, "DEFAULT_PRESET_ID", strategy);
                    if (strategyParameter != null) {
                        strategyParameter.setValue(params[i++]);
                        strategyParameters.add(strategyParameter);
                    }
                } catch (Exception ex) {
                    throw new Exception(String.format("Unable to set the parameters - error encountered while "
                            + "setting the parameter Nr %s - %s value %s - %s", i, field.getName(), params[i], ex));
                }
            }
        }

        // Each call builds a new preset with a random id. It becomes the active preset only and is
        // not added to the preset list.
        StrategyPreset preset = new StrategyPreset(UUID.randomUUID().toString(), "Preset_from_api_*", strategyParameters);
        setActivePreset(preset);
    }
}
