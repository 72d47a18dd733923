package com.dalralix.dds2.greed.gui.component.tree.actions;

/**
 * A tree action on strategies.
 */
public abstract class StrategyAction extends TreeAction {
}
