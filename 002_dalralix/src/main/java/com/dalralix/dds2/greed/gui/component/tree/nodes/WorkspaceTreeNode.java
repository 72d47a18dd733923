package com.dalralix.dds2.greed.gui.component.tree.nodes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Base of every node of the workspace tree: a name, a parent (itself a workspace node) and, when
 * children are allowed, a plain list of children. The tree shows toString(), the name cut to getMaxNameLength()
 * characters; the full text is the tooltip.
 */
public abstract class WorkspaceTreeNode implements MutableTreeNode {

    private static final int MAX_NAME_LENGTH = 40;

    private final boolean allowsChildren;
    private String name;
    private WorkspaceTreeNode parent;
    private Object userObject;
    private final List<MutableTreeNode> children = new ArrayList<MutableTreeNode>();

    protected WorkspaceTreeNode(boolean allowsChildren, String name) {
        this.allowsChildren = allowsChildren;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text shown when hovering the node; null shows the name when it is cut.
     */
    public String getToolTipText() {
        String fullName = getName();
        return fullName != null && fullName.length() > getMaxNameLength() ? fullName : null;
    }

    protected int getMaxNameLength() {
        return MAX_NAME_LENGTH;
    }

    @Override
    public String toString() {
        String fullName = getName();
        if (fullName != null && fullName.length() > getMaxNameLength()) {
            return fullName.substring(0, getMaxNameLength()) + "...";
        }
        return fullName;
    }

    @Override
    public WorkspaceTreeNode getParent() {
        return parent;
    }

    /**
     * Only sets the reference; the parent's children are not changed.
     */
    @Override
    public void setParent(MutableTreeNode newParent) {
        this.parent = (WorkspaceTreeNode) newParent;
    }

    @Override
    public boolean getAllowsChildren() {
        return allowsChildren;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public TreeNode getChildAt(int index) {
        return children.get(index);
    }

    @Override
    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    @Override
    public Enumeration<? extends TreeNode> children() {
        return Collections.enumeration(children);
    }

    @Override
    public boolean isLeaf() {
        return getChildCount() == 0;
    }

    @Override
    public void insert(MutableTreeNode child, int index) {
        if (!allowsChildren) {
            throw new IllegalStateException("Node " + name + " does not allow children");
        }
        children.add(index, child);
        child.setParent(this);
    }

    @Override
    public void remove(int index) {
        children.remove(index);
    }

    @Override
    public void remove(MutableTreeNode node) {
        int index = getIndex(node);
        if (index >= 0) {
            remove(index);
        }
    }

    @Override
    public void removeFromParent() {
        if (parent != null) {
            parent.remove(this);
        }
    }

    @Override
    public void setUserObject(Object object) {
        this.userObject = object;
    }

    public Object getUserObject() {
        return userObject;
    }
}
