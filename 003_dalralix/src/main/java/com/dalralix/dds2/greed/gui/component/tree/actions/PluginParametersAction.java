/*
 * Lets the user edit a plugin's parameters from a plugin tree node. The node's bean goes to a
 * presets dialog. Only when the dialog reports success is the bean refreshed from its active
 * preset and saved through the settings storage.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginPresetsDialog;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginParametersAction extends PluginAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginParametersAction.class);

    /**
     * Passed straight to the dialog; this class does not act on it itself.
     */
    private final boolean runAfter;

    public PluginParametersAction(final boolean runAfter) {
        this.runAfter = runAfter;
    }

    @Override
    protected Object executeInternal(final Object param) {
        // Any other parameter, null included, is a silent no-op.
        if (!(param instanceof PluginTreeNode)) {
            return null;
        }

        final PluginBean bean = ((PluginTreeNode) param).getBean();

        final PluginPresetsDialog dialog = new PluginPresetsDialog(bean, runAfter);
        if (!dialog.doSetParams()) {
            return null;
        }

        // The fields are updated before saving, so the stored bean carries the values of the
        // chosen preset.
        bean.updateFieldsFromActivePreset();
        clientSettingsStorage.savePluginBean(bean);

        return null;
    }

}
