package com.dalralix.dds2.greed.gui.component.tree.actions;

/**
 * An action of the workspace tree, run on a node, a list of nodes or beans, or an array of
 * arguments.
 */
public interface ITreeAction {

    Object execute(Object param);

    /**
     * Runs the action on all the arguments as one array, e.g. a node and a sub-panel id.
     */
    default Object execute(Object param, Object... moreParams) {
        Object[] params = new Object[moreParams.length + 1];
        params[0] = param;
        System.arraycopy(moreParams, 0, params, 1, moreParams.length);
        return execute(params);
    }
}
