/*
 * Runs plugins from their workspace tree nodes, accepting one node or a list of them. A compiled
 * binary is started directly when it is at least as new as the source, or when there is no source.
 * Otherwise a compile action is published whose follow-up action starts the plugin, and an open
 * editor for the plugin is saved first. If that save fails, nothing is compiled or started. Every
 * start goes through the plugin disclaimer dialog, which receives a PluginRunnable. That runnable
 * marks the bean STARTING, asks JFRunnables to start it, follows status changes through a
 * listener, refreshes the tree node and saves the bean.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.impl.connect.StrategyListener;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.servicesources.CompilePluginAction;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.console.MessagePanelManager;
import com.dalralix.dds2.greed.gui.component.dialog.disclaimers.DisclaimerDialogProvider;
import com.dalralix.dds2.greed.gui.component.plugin.IPluginRunnable;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.gui.component.widget.editor.EditorWidget;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RunPluginTaskAction extends TreeAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(RunPluginTaskAction.class);
    /**
     * Handed to JFRunnables when the plugin is started.
     */
    private final boolean showParamDialog;

    public RunPluginTaskAction(boolean showParamDialog) {
        this.showParamDialog = showParamDialog;
    }

    @Override
    protected Object executeInternal(final Object param) {

        if (param instanceof List) {
            for (Object p : (List<?>) param) {
                executeInternal(p);
            }
            return null;
        }

        if (!(param instanceof PluginTreeNode)) {
            return null;
        }

        final PluginTreeNode pluginTreeNode = (PluginTreeNode) param;
        final PluginBean pluginBean = pluginTreeNode.getBean();
        PluginWrapper pluginWrapper = pluginBean.getPluginWrapper();

        // Example: source modified at 200 and binary at 100 means a recompile; equal times run the
        // binary as it is. A plugin with no binary file is always compiled.
        if (pluginWrapper.getBinaryFile() != null
                && (pluginWrapper.getSourceFile() == null || pluginWrapper.getSourceFile().lastModified()
                        <= pluginWrapper.getBinaryFile().lastModified())) {
            startPlugin(pluginBean, pluginTreeNode);
        } else {
            // Runs once compilation has finished, so the plugin starts from the fresh binary.
            AppActionEvent afterAction = new AppActionEvent(this, false, true) {
                @Override
                public void doAction() {
                    startPlugin(pluginBean, pluginTreeNode);
                }
            };

            CompilePluginAction compileAction = new CompilePluginAction(this, pluginBean, afterAction, false);

            EditorWidget editorWidget = chartTabsAndFramesController.getEditorPanelByPanelId(pluginBean.getId());
            if (editorWidget != null) {
                // Unsaved editor text would otherwise be left out of the compile.
                if (editorWidget.save()) {
                    GreedContext.publishEvent(compileAction);
                }
            } else {
                GreedContext.publishEvent(compileAction);
            }
        }

        return null;

    }

    private void startPlugin(final PluginBean pluginBean, final PluginTreeNode pluginTreeNode) {
        PluginRunnable pluginRunnable = new PluginRunnable(pluginBean, pluginTreeNode);
        DisclaimerDialogProvider.instance().getPluginDisclaimerDialog().showDialog(pluginRunnable);
    }

    private class PluginRunnable implements IPluginRunnable {

        private final PluginBean pluginBean;
        private final PluginTreeNode pluginTreeNode;

        public PluginRunnable(PluginBean pluginBean, PluginTreeNode pluginTreeNode) {
            this.pluginBean = pluginBean;
            this.pluginTreeNode = pluginTreeNode;
        }

        @Override
        public void startPlugin() {
            // Guards against a second start while the plugin is still starting or already running.
            if (pluginBean.isStartingOrRunning()) { return; }
            pluginBean.setStatus(JFRunnableStatus.STARTING);
            workspaceJTree.getModel().nodeChanged(pluginTreeNode);
            MessagePanelManager messagePanelManager = MessagePanelManager.getInstance();
            String key = pluginBean.getId().toString();
            // The console panel is keyed by the bean id and is only created again when it has been
            // disposed.
            if (messagePanelManager.isPanelDisposed(key)) {
                messagePanelManager.getPanel(key, pluginBean.getName(), true);
            }
            JFRunnables.get().startPlugin(pluginBean, showParamDialog, new StrategyListener() {
                @Override
                public void strategyStartingFailed() {
                    // Only the node is repainted; the bean's status is not changed in this
                    // callback.
                    workspaceJTree.getModel().nodeChanged(pluginTreeNode);
                }

                @Override
                public void strategyStarted(long processId) {
                    pluginBean.setRunningProcessId(processId);
                    pluginBean.setStatus(JFRunnableStatus.RUNNING);
                    workspaceJTree.getModel().nodeChanged(pluginTreeNode);
                }

                @Override
                public void strategyStopped(long processId) {
                    pluginBean.setStatus(JFRunnableStatus.STOPPED);
                    workspaceJTree.getModel().nodeChanged(pluginTreeNode);
                }
            });
            // The bean is stored right after the start request is handed to JFRunnables.
            clientSettingsStorage.savePluginBean(pluginBean);
        }

    }
}
