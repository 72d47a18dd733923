package com.dalralix.dds2.greed.gui.plugins.instant.mediator;

import com.dalralix.api.plugins.IPluginContext;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator;
import com.dalralix.dds2.greed.gui.plugins.instant.InstantOrderPlugin;

/**
 * The parts of the instant order plugin's form, with the plugin and its context.
 */
public class InstantOrderPluginMediator extends AbstractMarketMediator {

    private InstantOrderPlugin plugin;
    private IPluginContext context;

    public InstantOrderPlugin getPlugin() {
        return plugin;
    }

    public void setPlugin(InstantOrderPlugin plugin) {
        this.plugin = plugin;
    }

    public void setContext(IPluginContext context) {
        this.context = context;
    }
}
