package com.dalralix.dds2.greed.gui.component.tree.nodes;

/**
 * Node of one of the platform's own indicators, shown as "NAME - title".
 */
public class DukaIndTreeNode extends WorkspaceTreeNode {

    private final String indicatorName;
    private final String className;

    /**
     * @param className the indicator's class, empty when it has none to open
     */
    public DukaIndTreeNode(final String name, final String indicatorName, final String className, final WorkspaceTreeNode parent) {
        super(false, name);
        this.indicatorName = indicatorName;
        this.className = className;
        setParent(parent);
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public String getClassName() {
        return className;
    }
}
