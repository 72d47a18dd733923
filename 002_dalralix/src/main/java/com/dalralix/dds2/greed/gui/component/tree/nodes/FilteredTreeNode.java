/*
 * Keeps a full list of child nodes and, while a filter pattern is set, a second list holding the
 * positions of the children that match it. The Swing tree then sees only the matching children,
 * while the complete set is kept for when the filter is cleared. The TreeNode accessors translate
 * visible positions through that second list, and addTreeNode, removeTreeNode, insert and remove
 * edit both lists together. update pushes a pattern down to nested filtered nodes before
 * rebuilding this node's own list. When a child count moves between zero and one, the rebuild is
 * pushed up through filtered parents, because a nested filtered node matches while it has visible
 * children.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Auxiliary tree node class that serves as cover for child nodes list, which takes into account relevance
 * of child nodes to filtering pattern. Works like decorator for child nodes list, allowing them to keep
 * maintained irrespective of filtering, thus ensuring correct tree structure either when filtering or not.
 * Can be used as additional layer wherever there are nodes present, which must be able to be filtered.
 * <p>
 * Resulting tree structure will look like this:
 * <pre>
 * control node
 *  |-filtered child (:FilteredTreeNode)
 *  |   |-real child
 *  |-not filtered child (directly!)
 * </pre>
 */
public class FilteredTreeNode<T extends WorkspaceTreeNode> extends WorkspaceTreeNode {

    /**
     * Sentinel pattern that matches every child, so filtering is switched on without hiding
     * anything.
     */
    protected static final String DUMMY_PATTERN = "\u00A0";

    /**
     * Every child, in insertion or sorted order, whether or not it matches the pattern.
     */
    protected List<T> childNodes = new ArrayList<>();
    /**
     * Ascending indices into childNodes of the matching children, null exactly when pattern is
     * empty; position i in this list is visible position i.
     */
    protected List<Integer> filtered;
    /**
     * Empty means no filtering; only updateItself changes it.
     */
    protected String pattern = "";

    public FilteredTreeNode(final WorkspaceTreeNode parent, final String name) {
        super(true, name);
        setParent(parent);
    }

    @Override
    public int getChildCount() {
        return filtered != null ? filtered.size() : childNodes.size();
    }

    @Override
    public TreeNode getChildAt(int index) {
        // Translates a visible position: index 1 with filtered [0, 2, 5] returns childNodes
        // element 2.
        if (filtered != null) {
            index = filtered.get(index);
        }
        return childNodes.get(index);
    }

    @Override
    public int getIndex(final TreeNode child) {
        int index = childNodes.indexOf(child);

        // A child absent from childNodes or hidden by the filter gives -1, since indexOf(-1) also
        // finds nothing.
        if (filtered != null) {
            index = filtered.indexOf(index);
        }

        return index;
    }

    @Override
    public Enumeration<T> children() {
        if (filtered != null) {
            return new Enumeration<T>() {

                private Iterator<Integer> i = filtered.iterator();

                @Override
                public boolean hasMoreElements() {
                    return i.hasNext();
                }

                @Override
                public T nextElement() {
                    return childNodes.get(i.next());
                }
            };
        }
        return Collections.enumeration(childNodes);
    }

    @Override
    public boolean isLeaf() {
        // While filtering, a node with no matching children reports itself as a leaf.
        return filtered != null ? filtered.isEmpty() : childNodes.isEmpty();
    }

    @Override
    public void insert(final MutableTreeNode child, int index) {
        // The new child receives the current pattern before its own match is tested, so a nested
        // filtered node has its visible children counted.
        if (!pattern.isEmpty()) {
            updateChild((T)child, pattern);
        }

        // Here index is a visible position: the new child takes the childNodes slot of the node
        // currently shown there, or the end of childNodes when index is past the visible list, and
        // that slot is what reaches childNodes.add.
        if (filtered != null) {
            // update indices
            for (int i = index + 1; i < filtered.size(); i++) {
                filtered.set(i, filtered.get(i) + 1);
            }

            if (matches((T)child)) {
                // add or update index
                if (index < filtered.size()) {
                    filtered.add(index, filtered.get(index));
                    index = filtered.set(index + 1, filtered.get(index + 1) + 1);
                } else {
                    index = childNodes.size();
                    filtered.add(index);
                }
            } else if (index < filtered.size()) {
                index = filtered.set(index, filtered.get(index) + 1);
            } else {
                index = childNodes.size();
            }
        }

        childNodes.add(index, (T)child);

        // A first visible child can make this node match in its parents, so their lists are
        // rebuilt.
        if (!pattern.isEmpty() && (getIndex(child) >= 0) && (getChildCount() == 1)) {
            // update pattern in case new child had to be added to filtered
            updateParent(pattern);
        }
    }

    @Override
    public void remove(int index) {
        if (filtered != null) {
            // update indices
            for (int i = index + 1; i < filtered.size(); i++) {
                filtered.set(i, filtered.get(i) - 1);
            }
            // remove(int) drops the entry at the visible position and returns the childNodes index
            // it held.
            index = filtered.remove(index);
        }

        childNodes.remove(index);

        if (!pattern.isEmpty() && (getChildCount() == 0)) {
            // update pattern in case child had to be removed from filtered
            updateParent(pattern);
        }
    }

    public int addTreeNode(final T child) {
        if (!pattern.isEmpty()) {
            updateChild(child, pattern);
        }
        // findNewIndex chooses the childNodes slot; the return value is the visible position, or
        // -1 when the filter hides the child.
        int index = findNewIndex(child);
        childNodes.add(index, child);
        if (filtered != null) {
            // Scanning from the end, entries at or after the new slot shift up by one, and i stops
            // just before where the new index belongs. With filtered [0, 2, 5] and slot 3, the 5
            // becomes 6 and i stops at 1, so a matching child yields [0, 2, 3, 6] and returns 2.
            int i = filtered.size() - 1;
            for (; (i >= 0) && (filtered.get(i) >= index); i--) {
                filtered.set(i, filtered.get(i) + 1);
            }
            if (matches(child)) {
                filtered.add(i + 1, index);
                index = i + 1;
            } else {
                index = -1;
            }
        }
        if (!pattern.isEmpty() && (index >= 0) && (getChildCount() == 1)) {
            // update pattern when to filtered
            updateParent(pattern);
        }
        return index;
    }

    /**
     * Appends by default; subclasses override this to keep children sorted.
     */
    protected int findNewIndex(final T child) {
        return childNodes.size();
    }

    public int removeTreeNode(final T child) {
        // Returns the visible position of the removed child, -1 if it was absent or hidden, or its
        // childNodes index when not filtering.
        int index = childNodes.indexOf(child);
        if (index >= 0) {
            childNodes.remove(index);
            if (filtered != null) {
                // Entries above the removed index drop by one until its own entry is found; a
                // smaller entry means it was not visible. With [0, 2, 3, 6] and index 3, the 6
                // becomes 5 and the result is [0, 2, 5] with position 2.
                int i = filtered.size() - 1;
                while (i >= 0) {
                    if (filtered.get(i) > index) {
                        filtered.set(i, filtered.get(i) - 1);
                    } else if (filtered.get(i) == index) {
                        break;
                    } else {
                        i = -1;
                        break;
                    }
                    i--;
                }
                index = i;
                if (index >= 0) {
                    filtered.remove(index);
                }
            }
        }

        if (!pattern.isEmpty() && (index >= 0) && (getChildCount() == 0)) {
            // update pattern when from filtered
            updateParent(pattern);
        }

        return index;
    }

    public void removeAll(final Collection<T> children) {
        // Removing one child at a time keeps filtered consistent; the bulk removal is used only
        // without a filter.
        if (filtered != null) {
            for (T child : children) {
                removeTreeNode(child);
            }
        } else {
            childNodes.removeAll(children);
        }
    }

    public void update(final String pattern) {
        // Children are updated first because matches on a nested filtered node depends on that
        // node's freshly filtered child count.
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
            filtered = new ArrayList<>();
            // Rebuilt from scratch in childNodes order, so the list stays ascending.
            for (int i = 0; i < childNodes.size(); i++) {
                if (matches(childNodes.get(i))) {
                    filtered.add(i);
                }
            }
        }
    }

    private void updateChild(final T child, final String pattern) {
        if (child instanceof FilteredTreeNode) {
            ((FilteredTreeNode)child).update(pattern);
        }
    }

    private void updateParent(final String pattern) {
        // Rebuilds each filtered ancestor's list in turn, up to the first parent that is not a
        // FilteredTreeNode.
        if (getParent() instanceof FilteredTreeNode) {
            ((FilteredTreeNode)getParent()).updateItself(pattern);
            ((FilteredTreeNode)getParent()).updateParent(pattern);
        }
    }

    protected boolean matches(final T child) {
        if (pattern.equals(DUMMY_PATTERN)) {
            // "dummy" pattern always matches
            return true;
        }

        // A nested filtered node with any visible children matches regardless of its own text,
        // keeping the path to its matches visible.
        if (child instanceof FilteredTreeNode) {
            if (child.getChildCount() > 0) {
                return true;
            }
        }

        // Case-insensitive substring test on the tooltip, falling back to the name; for example, a
        // name EMA matches pattern ma.
        String text = child.getToolTipText();
        if (text == null) {
            text = child.getName();
        }

        return (text != null) && text.toLowerCase().contains(pattern.toLowerCase());
    }
}
