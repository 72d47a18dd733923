package com.dalralix.dds2.greed.gui.component.strategy.tab.parameter;

import com.dalralix.dds2.greed.agent.strategy.preset.JFRunnablePreset;
import com.dalralix.dds2.greed.gui.component.strategy.IParameterChangeNotifier;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.IPresetsController;

import javax.swing.JComboBox;

/**
 * Takes an edit of one parameter into the preset selected in the presets box, which then counts
 * as modified until it is saved or restored.
 */
public class ParameterChangeNotifier implements IParameterChangeNotifier {

    private final JComboBox<?> presetComboBox;
    private final JFRunnableParamsPanel parametersPanel;
    private final IPresetsController<?, ?> presetsController;
    private boolean enabled = true;

    public ParameterChangeNotifier(JComboBox<?> presetComboBox, JFRunnableParamsPanel parametersPanel,
                                   IPresetsController<?, ?> presetsController) {
        this.presetComboBox = presetComboBox;
        this.parametersPanel = parametersPanel;
        this.presetsController = presetsController;
    }

    /**
     * While disabled, changes are not taken into the preset, e.g. while an editor is being set up.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void parameterChanged() {
        if (!enabled) {
            return;
        }
        Object selected = presetComboBox == null ? null : presetComboBox.getSelectedItem();
        if (selected instanceof JFRunnablePreset && parametersPanel != null) {
            JFRunnablePreset preset = (JFRunnablePreset) selected;
            preset.setParameters(presetsController.retrievePresetParameters(preset.getId(), parametersPanel.getParameters()));
            presetComboBox.repaint();
        }
    }
}
