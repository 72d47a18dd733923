/*
 * Compiles a service source in doAction and keeps the outcome in success; updateGuiAfter reads
 * that flag, so it acts on a result only after doAction has set it. When a tree node and a layout
 * manager exist, the node is refreshed in the workspace tree. On success, a run action chosen by
 * node type is executed, and the afterAction is published only on success.
 */
package com.dalralix.dds2.greed.actions.servicesources;

import com.dalralix.api.impl.ServiceWrapper;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.tree.actions.TreeActionType;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.CustIndTreeNode;
import com.dalralix.dds2.greed.util.CompilerUtils;

/**
 * Compiles the source of a workspace tree node, then runs it: a strategy starts (here or on the
 * server), an indicator goes onto the selected chart. The follow-up action, if any, is published
 * after a successful compilation.
 */
public class CompileAndRunAction extends AppActionEvent {

    private static final long serialVersionUID = -6419383935402180880L;

    private final ServiceWrapper serviceWrapper;
    private final AbstractServiceTreeNode treeNode;
    private final boolean remotely;
    private final boolean isNewCodeCompilation;
    private final AppActionEvent afterAction;
    /**
     * Not final because doAction writes it and updateGuiAfter reads it; it stays false until the
     * compilation reports success.
     */
    private boolean success;

    public CompileAndRunAction(Object source, ServiceWrapper serviceWrapper, AbstractServiceTreeNode treeNode, boolean remotely,
            boolean isNewCodeCompilation, AppActionEvent afterAction) {
        super(source, false, true);
        this.serviceWrapper = serviceWrapper;
        this.treeNode = treeNode;
        this.remotely = remotely;
        this.isNewCodeCompilation = isNewCodeCompilation;
        this.afterAction = afterAction;
    }

    @Override
    public void doAction() {
        success = CompilerUtils.getInstance().runCompilation(serviceWrapper, isNewCodeCompilation);
    }

    @Override
    public void updateGuiAfter() {
        JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
        if (treeNode != null && layoutManager != null) {
            layoutManager.getWorkspaceJTree().getModel().nodeChanged(treeNode);
            if (success) {
                // An indicator node (CustIndTreeNode) is added to the chart whatever remotely
                // says. Any other node runs as a remote task when remotely is true, and as a local
                // task otherwise.
                TreeActionType run = treeNode instanceof CustIndTreeNode ? TreeActionType.ADD_CUST_IND_TO_CHART
                    : remotely ? TreeActionType.RUN_REMOTELY_TASK : TreeActionType.RUN_TASK;
                layoutManager.getTreeActionFactory().createAction(run).execute(treeNode);
            }
        }
        // Published even without a tree node or a layout manager, as long as the compilation
        // succeeded.
        if (success && afterAction != null) {
            GreedContext.publishEvent(afterAction);
        }
    }
}
