/*
 * Starts a plugin from a plugin tree node and keeps the node's display in step with its run state.
 * The bean is handed to the shared runnables service with a listener. On start the listener
 * records the process id and marks the bean running, and on stop it marks it stopped. After each
 * of these it tells the workspace tree model that the node changed.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.connect.StrategyListener;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RunPluginTaskAction extends TreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(RunPluginTaskAction.class);

    /**
     * Forwarded unchanged to startPlugin.
     */
    private final boolean showParamDialog;

    public RunPluginTaskAction(final boolean showParamDialog) {
        this.showParamDialog = showParamDialog;
    }

    @Override
    protected Object executeInternal(final Object param) {
        if (param instanceof PluginTreeNode) {
            final PluginBean pluginBean = ((PluginTreeNode)param).getBean();
            JFRunnables.get().startPlugin(pluginBean, showParamDialog, new StrategyListener() {
                @Override
                public void strategyStartingFailed() {
                }
                @Override
                public void strategyStarted(final long processId) {
                    pluginBean.setRunningProcessId(processId);
                    pluginBean.setStatus(JFRunnableStatus.RUNNING);
                    workspaceNodeFactory.getWorkspaceJTree().getModel().nodeChanged((PluginTreeNode)param);
                }
                @Override
                public void strategyStopped(final long processId) {
                    // The process id is left on the bean after stopping, and StopTaskAction reads
                    // it from there.
                    pluginBean.setStatus(JFRunnableStatus.STOPPED);
                    workspaceNodeFactory.getWorkspaceJTree().getModel().nodeChanged((PluginTreeNode)param);
                }
            });
            // Saved as soon as startPlugin returns; the listener callbacks do not save, so later
            // status changes are not persisted here.
            clientSettingsStorage.savePluginBean(pluginBean);
        }
        // Returns the parameter unchanged, even when it was not a plugin node.
        return param;
    }
}
