/*
 * Reads and writes a bean's presets as an XML properties file, rebuilding each stored preset from
 * copies of the default preset's parameters. loadPresets puts the default preset first and stops
 * at the first index without an id key, so stored indices must run from 0 without gaps;
 * savePresets renumbers from 0 and skips the default preset to keep that true. Subclasses provide
 * createDefaultPreset and createdPreset, which wraps an id, name and parameter list in the
 * concrete preset type. Values are converted to and from text by TransportHelper in both
 * directions.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset;

import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.JFRunnablePreset;
import com.dalralix.dds2.greed.strategy.TransportHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presets are kept in an XML properties file beside the strategy or plugin (its presets file
 * path): "preset.N.id", "preset.N.name" and "preset.N.param.FIELD" with the value as text. A
 * stored value is applied to the parameter of the same id in the default preset; parameters the
 * file lacks keep their default, values that no longer parse are dropped.
 */
public abstract class PresetsController<P extends JFRunnablePreset, B extends JFRunnableBean<?, P>> implements IPresetsController<P, B> {

    protected static final Logger LOGGER = LoggerFactory.getLogger(PresetsController.class);

    private static final String PREFIX = "preset.";

    protected abstract P createdPreset(String id, String name, List<ParameterLocal> parameters);

    @Override
    public List<P> loadPresets(B bean, Object runnable) {
        List<P> presets = new ArrayList<P>();
        P defaultPreset = createDefaultPreset(bean);
        // Without a default preset there is nothing to copy parameters from, so the file is not
        // read and the list is empty.
        if (defaultPreset == null) {
            return presets;
        }
        presets.add(defaultPreset);

        File file = getPresetsFile(bean);
        // A missing file is not an error; the result is just the default preset.
        if (file == null || !file.isFile()) {
            return presets;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.loadFromXML(in);
        } catch (IOException e) {
            LOGGER.error("Cannot read presets from " + file + ": " + e.getMessage(), e);
            return presets;
        }
        // With keys for preset.0 and preset.2 but none for preset.1, only preset.0 is loaded.
        for (int i = 0; properties.getProperty(PREFIX + i + ".id") != null; i++) {
            String id = properties.getProperty(PREFIX + i + ".id");
            // A preset stored without a name shows its id.
            String name = properties.getProperty(PREFIX + i + ".name", id);
            // Copies carry the stored preset's id, so setting values below leaves the default
            // preset untouched.
            List<ParameterLocal> parameters = retrievePresetParameters(id, defaultPreset.getParameters());
            for (ParameterLocal parameter : parameters) {
                String text = properties.getProperty(PREFIX + i + ".param." + parameter.getId());
                if (text != null) {
                    try {
                        Object value = TransportHelper.stringToValue(text, parameter.getType());
                        // A conversion that yields null also leaves the default value in place.
                        if (value != null) {
                            parameter.setValue(value);
                        }
                    } catch (RuntimeException e) {
                        LOGGER.warn("Preset " + name + ": " + parameter.getId() + " keeps its default, " + text + " is no "
                                + parameter.getType().getSimpleName());
                    }
                }
            }
            presets.add(createdPreset(id, name, parameters));
        }
        return presets;
    }

    @Override
    public void savePresets(B bean, List<P> presets) {
        // Without a path nothing is written, and the presets are not marked as saved.
        File file = getPresetsFile(bean);
        if (file == null) {
            return;
        }
        Properties properties = new Properties();
        // i counts only the presets actually written. For example, [default, A, B] becomes
        // preset.0 = A and preset.1 = B.
        int i = 0;
        for (P preset : presets) {
            if (DEFAULT_PRESET_ID.equals(preset.getId())) {
                continue;
            }
            properties.setProperty(PREFIX + i + ".id", preset.getId());
            properties.setProperty(PREFIX + i + ".name", preset.getName());
            for (ParameterLocal parameter : preset.getParameters()) {
                // Null values are not stored, so on the next load such a parameter takes the
                // default preset's value.
                String text = parameter.getValue() == null ? null : TransportHelper.valueToString(parameter.getValue(), parameter.getType());
                if (text != null) {
                    properties.setProperty(PREFIX + i + ".param." + parameter.getId(), text);
                }
            }
            // Each preset is marked as saved as it is put into the properties, before the file is
            // written.
            preset.saveCurrentState();
            i++;
        }
        // FileOutputStream replaces the whole file, so presets removed from the list are gone from
        // it too.
        try (OutputStream out = new FileOutputStream(file)) {
            properties.storeToXML(out, "presets of " + bean.getName());
        } catch (IOException e) {
            LOGGER.error("Cannot save presets to " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * null when the bean has neither a name nor files.
     */
    private File getPresetsFile(B bean) {
        try {
            String path = bean.getPresetsFilePath();
            return path == null ? null : new File(path);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    @Override
    public P getPresetBy(List<P> presets, String id) {
        if (presets != null) {
            for (P preset : presets) {
                // A null id matches no preset and yields null.
                if (preset.getId().equals(id)) {
                    return preset;
                }
            }
        }
        return null;
    }

    @Override
    public P createPreset(String name, List<ParameterLocal> parameters) {
        // Each new preset gets a random UUID id, so presets with the same name stay distinct.
        String id = UUID.randomUUID().toString();
        return createdPreset(id, name, retrievePresetParameters(id, parameters));
    }

    @Override
    public List<ParameterLocal> retrievePresetParameters(String presetId, List<ParameterLocal> parameters) {
        List<ParameterLocal> result = new ArrayList<ParameterLocal>();
        for (ParameterLocal p : parameters) {
            // Every copy carries presetId in place of the source's preset id; all other attributes
            // and the value are passed on as they are.
            result.add(new ParameterLocal(presetId, p.getId(), p.getName(), p.getDescription(), p.isMandatory(), p.isReadOnly(),
                    p.getStepSize(), p.getType(), p.getValue(), p.isDateAsLong(), p.getTypeParameter(), p.getOptions(), p.isHidden()));
        }
        return result;
    }
}
