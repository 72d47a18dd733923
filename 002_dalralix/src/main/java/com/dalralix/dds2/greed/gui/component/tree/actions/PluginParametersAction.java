/*
 * Opens the preset dialog for a plugin tree node, and when the dialog confirms, loads the active
 * preset's values into the plugin bean, clears the plugin's modified flag and stores the bean in
 * client settings. Before the dialog opens, the bean is given an active preset: presets are loaded
 * if the bean has none and the "DEFAULT_PRESET_ID" preset is picked, or an existing active preset
 * is refreshed through the presets controller. The dialog's parent is the window of a component
 * passed with the node, or of the workspace tree.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.JFRunnableMessages;
import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginPreset;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginPresetsController;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginPresetsDialog;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.util.NotificationUtils;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginParametersAction extends PluginAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(PluginParametersAction.class);

    /**
     * Passed unchanged to the preset dialog.
     */
    private final boolean runAfter;

    public PluginParametersAction(boolean runAfter) {
        this.runAfter = runAfter;
    }

    @Override
    protected Object executeInternal(Object param) {
        PluginTreeNode treeNode = null;
        Component comp = null;
        if (param instanceof PluginTreeNode) {
            treeNode = (PluginTreeNode) param;
        } else if (param instanceof Object[]) {
            // The array form must hold the tree node at index 0 and a Component at index 1; other
            // contents fail the casts with a ClassCastException.
            treeNode = (PluginTreeNode) ((Object[]) param)[0];
            comp = (Component) ((Object[]) param)[1];
        } else {
            return null;
        }

        final PluginBean bean = treeNode.getBean();
        PluginWrapper wrapper = bean.getPluginWrapper();

        Plugin plugin;
        try {
            // Getting the plugin instance must succeed before any preset work; a failure is logged
            // and shown to the user, and no dialog opens.
            plugin = wrapper.getJFRunnable(false);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            NotificationUtils.getInstance().postErrorMessage("Error while loading plugin: " + e.getMessage(), true);
            return null;
        }
        if (plugin == null) {
            NotificationUtils.getInstance().postErrorMessage("Plugin class not accepted.");
            return null;
        }

        PluginPresetsController presetsController = bean.getPresetsController();

        if (bean.getActivePreset() == null) {
            List<PluginPreset> pluginPresets = bean.getPresets();
            if (pluginPresets.isEmpty()) {
                pluginPresets = presetsController.loadPresets(bean, plugin);
                bean.setPresets(pluginPresets);
            }

            PluginPreset pluginPreset = presetsController.getPresetBy(pluginPresets, "DEFAULT_PRESET_ID");
            bean.setActivePreset(pluginPreset);
        } else {
            presetsController.updateActivePreset(bean);
        }

        Window parent = SwingUtilities.getWindowAncestor(comp != null ? comp : workspaceJTree);

        PluginPresetsDialog dialog = new PluginPresetsDialog(parent, bean, runAfter);
        // When doSetParams returns false, the bean keeps its previous field values and nothing is
        // saved.
        if (!dialog.doSetParams()) {
            return null;
        }

        bean.updateFieldsFromActivePreset();

        JFRunnableMessages.runnableIsModified(plugin, false);
        clientSettingsStorage.savePluginBean(bean);

        return null;
    }
}
