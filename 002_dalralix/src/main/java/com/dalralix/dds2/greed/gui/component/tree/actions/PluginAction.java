package com.dalralix.dds2.greed.gui.component.tree.actions;

/**
 * A tree action on plugins.
 */
public abstract class PluginAction extends TreeAction {
}
