/*
 * Tree node that keeps every child in one list but can expose only the children matching a text
 * pattern, so a JTree shows a filtered view. When a filter is set, the indices of matching
 * children in ascending order are kept in filtered, and every TreeNode query and every visible
 * index given to or returned by the mutating methods goes through that list. update applies a
 * pattern to child nodes of the same kind first and then to this node, because a nested filtered
 * node that still shows children counts as a match for its parent. A child list that becomes
 * empty, or gains its first visible child, refreshes the filter of each filtered ancestor.
 * Subclasses decide what a match is through matchesContent and may choose sorted positions through
 * findNewIndex.
 */
package com.dalralix.ui.components.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public abstract class AbstractFilteredTreeNode<T extends TreeNode> extends DefaultMutableTreeNode {
    /**
     * A pattern equal to this constant makes every child match, while the filter stays active.
     */
    protected static final String DUMMY_PATTERN = "\u00a0";

    /**
     * All children in their real order, whether shown or not.
     */
    protected List<T> childNodes;
    /**
     * Ascending indices into childNodes of the shown children; null exactly when the pattern is
     * empty, as set by updateItself.
     */
    protected List<Integer> filtered;
    protected String pattern;

    public AbstractFilteredTreeNode() {
        childNodes = new ArrayList<T>();
        pattern = "";
    }

    @Override
    public TreeNode getChildAt(int childIndex) {
        if (filtered != null) {
            // The visible index is translated to the real index before the lookup.
            childIndex = filtered.get(childIndex);
        }
        return childNodes.get(childIndex);
    }

    @Override
    public int getChildCount() {
        return (filtered != null) ? filtered.size() : childNodes.size();
    }

    @Override
    public int getIndex(TreeNode aChild) {
        // A hidden child has a real index that does not appear in filtered, and an absent child
        // gives -1; in both cases filtered.indexOf returns -1.
        int index = childNodes.indexOf(aChild);
        if (filtered != null) {
            index = filtered.indexOf(index);
        }
        return index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Enumeration<TreeNode> children() {
        if (filtered != null) {
            return new Enumeration<TreeNode>() {
                private Iterator<Integer> i = filtered.iterator();

                @Override
                public boolean hasMoreElements() {
                    return i.hasNext();
                }

                @Override
                public TreeNode nextElement() {
                    return childNodes.get(i.next());
                }
            };
        } else {
            // The snapshot copy means later additions or removals do not affect this enumeration;
            // the filtered branch instead reads the live lists.
            return Collections.enumeration(new ArrayList<TreeNode>(childNodes));
        }
    }

    @Override
    public boolean isLeaf() {
        return (filtered != null) ? filtered.isEmpty() : childNodes.isEmpty();
    }

    @Override
    public void insert(MutableTreeNode child, int index) {
        if (!pattern.isEmpty()) {
            // A nested filtered child is brought in line with the current pattern before its match
            // status is checked.
            updateChild((T) child, pattern);
        }
        if (filtered != null) {
            // index is a visible position. Entries after it are shifted because the new child will
            // be inserted before the real children they point to.
            for (int i = index + 1; i < filtered.size(); i++) {
                filtered.set(i, filtered.get(i) + 1);
            }
            if (matches((T) child)) {
                if (index < filtered.size()) {
                    // This duplicates the entry at index for the new child and moves the displaced
                    // entry up by one. With children A,B,C and filtered [0,2], inserting a
                    // matching X at 1 gives filtered [0,2,3], real index 2, and children A,B,X,C.
                    filtered.add(index, filtered.get(index));
                    index = filtered.set(index + 1, filtered.get(index + 1) + 1);
                } else {
                    index = childNodes.size();
                    filtered.add(index);
                }
            } else {
                if (index < filtered.size()) {
                    // A non-matching child takes the real slot of the visible child at index
                    // without being listed itself; past the end it is appended.
                    index = filtered.set(index, filtered.get(index) + 1);
                } else {
                    index = childNodes.size();
                }
            }
        }
        childNodes.add(index, (T) child);
        child.setParent(this);

        // A first visible child can turn this node into a match in its parent, so the filtered
        // ancestors are refreshed.
        if (!pattern.isEmpty() && getIndex(child) >= 0) {
            if (getChildCount() == 1) {
                updateParent(pattern);
            }
        }
    }

    @Override
    public void remove(int index) {
        // index is visible: entries after it shift down, and the removed entry gives the real
        // position to delete.
        if (filtered != null) {
            for (int i = index + 1; i < filtered.size(); i++) {
                filtered.set(i, filtered.get(i) - 1);
            }
            index = filtered.remove(index);
        }
        childNodes.remove(index);

        if (!pattern.isEmpty() && getChildCount() == 0) {
            updateParent(pattern);
        }
    }

    /**
     * Inserts given tree node to correct place and return new index
     * if it matches current filter. Otherwise returns -1.
     */
    public int addTreeNode(T treeNode) {
        if (!pattern.isEmpty()) {
            updateChild(treeNode, pattern);
        }
        // The real position is chosen first, then the filtered entries at or beyond it are
        // shifted. With filtered [0,2] and an append at 3, nothing shifts and 3 is listed at
        // visible index 2.
        int index = findNewIndex(treeNode);
        childNodes.add(index, treeNode);
        if (filtered != null) {
            int i = filtered.size() - 1;
            while (i >= 0 && filtered.get(i) >= index) {
                filtered.set(i, filtered.get(i) + 1);
                i--;
            }
            if (matches(treeNode)) {
                filtered.add(i + 1, index);
                index = i + 1;
            } else {
                index = -1;
            }
        }

        if (!pattern.isEmpty() && index >= 0) {
            if (getChildCount() == 1) {
                updateParent(pattern);
            }
        }
        return index;
    }

    /**
     * Find correct index to insert. By default simple appends.
     * @param treeNode tree node which should have correct index to insert
     * @return correct index
     */
    protected int findNewIndex(T treeNode) {
        return childNodes.size();
    }

    /**
     * Removes tree node from child nodes.
     * @param treeNode node to remove
     * @return deleted index among the shown child nodes or -1 if not found or not shown
     */
    public int removeTreeNode(T treeNode) {
        int index = childNodes.indexOf(treeNode);
        if (index >= 0) {
            childNodes.remove(index);
            if (filtered != null) {
                int i = filtered.size() - 1;
                // Entries above the removed real index shift down. The entry just below, if equal
                // to it, belongs to the removed child; that is how its visible index is found.
                while (i >= 0 && filtered.get(i) > index) {
                    filtered.set(i, filtered.get(i) - 1);
                    i--;
                }
                if (i >= 0 && filtered.get(i) == index) {
                    filtered.remove(i);
                } else {
                    i = -1;
                }
                index = i;
            }
        }

        if (!pattern.isEmpty() && index >= 0) {
            if (getChildCount() == 0) {
                updateParent(pattern);
            }
        }
        return index;
    }

    public void removeAll(Collection<T> treeNodes) {
        if (filtered != null) {
            for (T child : treeNodes) {
                removeTreeNode(child);
            }
        } else {
            // Without a filter the pattern is empty, so no ancestor refresh would be needed.
            childNodes.removeAll(treeNodes);
        }
    }

    public void update(String pattern) {
        // Each child filter tree node by using "pattern"
        for (T child : childNodes) {
            updateChild(child, pattern);
        }

        updateItself(pattern);
    }

    private void updateItself(String pattern) {
        this.pattern = pattern;
        if (pattern.isEmpty()) {
            filtered = null;
        } else {
            filtered = new ArrayList<Integer>();
            for (int i = 0; i < childNodes.size(); i++) {
                if (matches(childNodes.get(i))) {
                    filtered.add(Integer.valueOf(i));
                }
            }
        }
    }

    private void updateChild(T node, String pattern) {
        if (node instanceof AbstractFilteredTreeNode) {
            ((AbstractFilteredTreeNode<?>) node).update(pattern);
        }
    }

    private void updateParent(String pattern) {
        // The parent's list is recomputed because this node's match status, which depends on its
        // visible child count, may have changed.
        if (getParent() instanceof AbstractFilteredTreeNode) {
            ((AbstractFilteredTreeNode<?>) getParent()).updateItself(pattern);
            // Recursive pass changes to all parents
            ((AbstractFilteredTreeNode<?>) getParent()).updateParent(pattern);
        }
    }

    protected boolean matches(T node) {
        if (pattern.equals(DUMMY_PATTERN)) {
            return true;
        } else if (node instanceof AbstractFilteredTreeNode && node.getChildCount() > 0) {
            return true;
        } else {
            return matchesContent(node);
        }
    }

    protected abstract boolean matchesContent(T node);
}
