package com.dalralix.dds2.greed.gui.component.tree.nodes;

/**
 * A leaf under a chart node: a secondary instrument, an indicator or a drawing. The chart node
 * keeps its children in that order of kinds, each kind by getOrder().
 */
public abstract class ChartChildTreeNode extends WorkspaceTreeNode {

    protected ChartChildTreeNode(boolean allowsChildren, String name) {
        super(allowsChildren, name);
    }

    /**
     * Rank of this kind of child among the chart's children.
     */
    int getKindRank() {
        if (this instanceof SecondaryInstrumentTreeNode) {
            return 0;
        }
        return this instanceof IndicatorTreeNode ? 1 : 2;
    }

    /**
     * Position among the children of the same kind: the instrument index, or the display order.
     */
    int getOrder() {
        return this instanceof SecondaryInstrumentTreeNode ? ((SecondaryInstrumentTreeNode) this).getIdx() : 0;
    }
}
