package com.dalralix.docking.framework.tree;

import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a dockable tree. A leaf holds the dockables of one tabbed pane; a split node (values
 * null) holds two children: left is the left or top part, right the right or bottom part. A node's
 * position is the side of its parent it lies on; the divider location is the share of the left or
 * top part.
 */
public class DockableNode {

    private DockableNode parent;
    private DockableNode left;
    private DockableNode right;
    private final List<IDockable> values;
    private Position position;
    private double dividerLocation = 0.5;
    private int selectedIndex;

    public DockableNode(DockableNode parent, List<IDockable> values, Position position) {
        this.parent = parent;
        this.values = values;
        this.position = position;
    }

    public boolean isLeaf() {
        return values != null;
    }

    /**
     * @return true when the children lie side by side, false when one is above the other.
     */
    public boolean isHorizontal() {
        return left != null && left.getPosition().isHorizontal();
    }

    /**
     * Deep copy of the structure. The copy holds the same dockables.
     */
    public DockableNode copy() {
        DockableNode copy = new DockableNode(null, values == null ? null : new ArrayList<IDockable>(values), position);
        copy.dividerLocation = dividerLocation;
        copy.selectedIndex = selectedIndex;
        if (left != null) {
            copy.setLeft(left.copy());
            copy.left.setParent(copy);
        }
        if (right != null) {
            copy.setRight(right.copy());
            copy.right.setParent(copy);
        }
        return copy;
    }

    public DockableNode getParent() {
        return parent;
    }

    public void setParent(DockableNode parent) {
        this.parent = parent;
    }

    public DockableNode getLeft() {
        return left;
    }

    public void setLeft(DockableNode left) {
        this.left = left;
    }

    public DockableNode getRight() {
        return right;
    }

    public void setRight(DockableNode right) {
        this.right = right;
    }

    public List<IDockable> getValues() {
        return values;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public double getDividerLocation() {
        return dividerLocation;
    }

    public void setDividerLocation(double dividerLocation) {
        this.dividerLocation = dividerLocation;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
