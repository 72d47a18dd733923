/*
 * Tree node for a plugin, pairing its wrapper with its bean under the given parent node and
 * marking itself as a plugin-type service source.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;

public class PluginTreeNode extends JFRunnableTreeNode<PluginBean, PluginWrapper> {

    public PluginTreeNode(final PluginWrapper pluginWrapper, final PluginBean pluginBean,
                          final WorkspaceTreeNode pluginsNode) {
        super(pluginWrapper, pluginBean, pluginsNode);
    }

    @Override
    public ServiceSourceType getServiceSourceType() {
        // Fixed source type for every plugin node.
        return ServiceSourceType.PLUGIN;
    }

}
