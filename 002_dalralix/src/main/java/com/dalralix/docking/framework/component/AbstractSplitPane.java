package com.dalralix.docking.framework.component;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;

/**
 * Split pane that a dockable tree puts between two of its nodes.
 */
public abstract class AbstractSplitPane extends JSplitPane {

    private static final long serialVersionUID = 1L;

    protected AbstractSplitPane() {
        setBorder(BorderFactory.createEmptyBorder());
        setContinuousLayout(true);
    }
}
