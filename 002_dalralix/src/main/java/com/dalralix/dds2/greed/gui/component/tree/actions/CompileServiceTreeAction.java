/*
 * Compiles the sources behind the service nodes it receives, recursing through a List so any mix
 * of nodes can be passed. Plugin nodes are published as a CompilePluginAction event on the bean.
 * Any other service node gets an anonymous AppActionEvent: doAction runs CompilerUtils on the
 * node's wrapper, and updateGuiAfter then tells the tree model that the node changed. Parameters
 * of other types are ignored.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.servicesources.CompilePluginAction;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.PluginTreeNode;
import com.dalralix.dds2.greed.util.CompilerUtils;

import java.util.List;

/**
 * Compiles the sources of the nodes: plugins through CompilePluginAction, which also saves the
 * plugin, the others in the background; the node shows the result.
 */
class CompileServiceTreeAction extends TreeAction {

    @Override
    protected Object executeInternal(Object param) {
        if (param instanceof List) {
            for (Object p : (List<?>) param) {
                // Each element is dispatched on its own, so one bad element does not stop the rest
                // from being queued.
                executeInternal(p);
            }
            return null;
        }
        if (param instanceof PluginTreeNode) {
            GreedContext.publishEvent(new CompilePluginAction(this, ((PluginTreeNode) param).getBean(), false));
        } else if (param instanceof AbstractServiceTreeNode) {
            final AbstractServiceTreeNode node = (AbstractServiceTreeNode) param;
            GreedContext.publishEvent(new AppActionEvent(this, false, true) {
                private static final long serialVersionUID = 1L;

                @Override
                public void doAction() {
                    // Compiles the wrapper behind the node captured as final, which the later
                    // updateGuiAfter also uses.
                    CompilerUtils.getInstance().runCompilation(node.getServiceWrapper(), false);
                }

                @Override
                public void updateGuiAfter() {
                    // nodeChanged makes the tree redraw this node once compilation has run.
                    workspaceJTree.getModel().nodeChanged(node);
                }
            });
        }
        return null;
    }
}
