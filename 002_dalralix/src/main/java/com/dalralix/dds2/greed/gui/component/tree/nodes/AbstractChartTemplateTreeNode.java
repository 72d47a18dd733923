/*
 * Base for chart template leaves: stores an integer id and attaches itself to its template group
 * on construction.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

public abstract  class AbstractChartTemplateTreeNode extends WorkspaceTreeNode {
    private int id;

    public AbstractChartTemplateTreeNode(int id, ChartTemplatesGroupNode parent) {
        super(false, "");
        setParent(parent);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
