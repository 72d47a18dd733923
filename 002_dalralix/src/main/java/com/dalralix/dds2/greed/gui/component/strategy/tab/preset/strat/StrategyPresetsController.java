/*
 * Builds the default preset of a strategy from the loaded strategy instance. Every public field
 * that carries the Configurable annotation becomes a parameter tied to the default preset id;
 * because getFields is used, inherited public fields count too. The preset gets the localized
 * default name. The presets base class calls createDefaultPreset, and createdPreset is where the
 * StrategyPreset object is actually built.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat;

import com.dalralix.api.Configurable;
import com.dalralix.api.IStrategy;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.PresetsController;
import com.dalralix.ui.l10n.LocalizationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Presets of a strategy: the default preset holds the strategy's public @Configurable fields.
 */
public class StrategyPresetsController extends PresetsController<StrategyPreset, StrategyNewBean> {

    /**
     * null when the strategy cannot be loaded.
     */
    @Override
    public StrategyPreset createDefaultPreset(StrategyNewBean strategyBean) {
        IStrategy strategy = strategyBean.getJFRunnable();
        // Without a loaded instance there are no fields to read, so callers get no default preset
        // at all rather than an empty one.
        if (strategy == null) {
            return null;
        }
        List<ParameterLocal> parameters = new ArrayList<ParameterLocal>();
        for (Field field : strategy.getClass().getFields()) {
            if (field.getAnnotation(Configurable.class) == null) {
                continue;
            }
            try {
                // A field that throws while being converted is logged and skipped, so one bad
                // field does not lose the others. A null result is skipped as well.
                ParameterLocal parameter = ParameterLocal.create(field, DEFAULT_PRESET_ID, strategy);
                if (parameter != null) {
                    parameters.add(parameter);
                }
            } catch (Exception ex) {
                LOGGER.error(ex.getMessage(), ex);
            }
        }
        return createdPreset(DEFAULT_PRESET_ID, LocalizationManager.getText("strategy.parameters.dialog.preset.name.default"), parameters);
    }

    @Override
    protected StrategyPreset createdPreset(String id, String name, List<ParameterLocal> parameters) {
        return new StrategyPreset(id, name, parameters);
    }
}
