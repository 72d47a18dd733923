package com.dalralix.docking.framework.component;

/**
 * Plain split pane with a thin divider.
 */
public class DefaultSplitPane extends AbstractSplitPane {

    private static final long serialVersionUID = 1L;

    public DefaultSplitPane() {
        setDividerSize(4);
    }
}
