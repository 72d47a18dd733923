/*
 * Writes a tree's nodes recursively into a preferences node, with one child node for each side of
 * a split, and reads them back as new DockableNodes. save wipes the node first so no part of an
 * earlier layout remains. load replaces the tree's root with what read rebuilds. Read dockables
 * are fresh ones made through the component facade, carrying only their id and a CENTER position;
 * nothing else about them is restored.
 */
package com.dalralix.docking.framework.storage;

import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.IComponentFacade;
import com.dalralix.docking.framework.tree.DockableNode;
import com.dalralix.docking.framework.tree.IDockableTree;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps each node of a tree in a preferences node: its type, its position, and for a leaf the ids
 * of its dockables and its selected tab, for a split its divider share and its two children
 * ("left" and "right").
 */
public class StorageManager implements IStorageManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(StorageManager.class);

    /**
     * Key names and type values shared by write and read. Renaming any of them makes earlier
     * layouts read as null, giving an empty tree.
     */
    private static final String TYPE = "type";
    private static final String LEAF = "leaf";
    private static final String SPLIT = "split";
    private static final String POSITION = "position";
    private static final String DOCKABLES = "dockables";
    private static final String SELECTED = "selected";
    private static final String DIVIDER = "divider";
    private static final String LEFT = "left";
    private static final String RIGHT = "right";

    private final IComponentFacade componentFacade;

    public StorageManager(IComponentFacade componentFacade) {
        this.componentFacade = componentFacade;
    }

    @Override
    public void save(IDockableTree dockableTree, Preferences node) {
        try {
            // Child nodes are removed before the node's own keys are cleared. A
            // BackingStoreException is logged and writing goes on.
            for (String child : node.childrenNames()) {
                node.node(child).removeNode();
            }
            node.clear();
        } catch (BackingStoreException e) {
            LOGGER.error(e.getLocalizedMessage(), e);
        }
        // A tree with no root writes nothing, leaving an empty node that load turns back into an
        // empty tree.
        if (dockableTree.getRoot() != null) {
            write(dockableTree.getRoot(), node);
        }
    }

    @Override
    public void load(IDockableTree dockableTree, Preferences node, boolean render) {
        dockableTree.setRoot(read(node), true);
        if (render) {
            dockableTree.render();
        }
    }

    private void write(DockableNode dockableNode, Preferences node) {
        // The position is stored by enum name. An unknown name later makes Position.valueOf throw
        // IllegalArgumentException in read.
        node.put(POSITION, dockableNode.getPosition().name());
        if (dockableNode.isLeaf()) {
            StringBuilder ids = new StringBuilder();
            for (IDockable dockable : dockableNode.getValues()) {
                // The ids are joined with commas and no leading separator, so two dockables give
                // "idA,idB".
                ids.append(ids.length() == 0 ? "" : ",").append(dockable.getID());
            }
            node.put(TYPE, LEAF);
            node.put(DOCKABLES, ids.toString());
            node.putInt(SELECTED, dockableNode.getSelectedIndex());
        } else {
            node.put(TYPE, SPLIT);
            // Only the divider share is stored here; each child writes itself recursively under
            // "left" or "right".
            node.putDouble(DIVIDER, dockableNode.getDividerLocation());
            write(dockableNode.getLeft(), node.node(LEFT));
            write(dockableNode.getRight(), node.node(RIGHT));
        }
    }

    /**
     * @return the node kept in the preferences, or null when nothing (or no valid dockable id) is
     *         kept there. A split with one side left keeps only that side.
     */
    private DockableNode read(Preferences node) {
        // A missing type is neither leaf nor split, so read returns null for it.
        String type = node.get(TYPE, null);
        Position position = Position.valueOf(node.get(POSITION, Position.CENTER.name()));
        if (LEAF.equals(type)) {
            List<IDockable> dockables = new ArrayList<IDockable>();
            // An id that UUID.fromString rejects is logged and skipped, and the dockable created
            // for it is dropped. If no id is valid, the leaf reads as null.
            for (String id : node.get(DOCKABLES, "").split(",")) {
                try {
                    IDockable dockable = componentFacade.createDockable();
                    dockable.setID(UUID.fromString(id.trim()));
                    dockable.setPosition(Position.CENTER);
                    dockables.add(dockable);
                } catch (IllegalArgumentException e) {
                    LOGGER.error("Wrong dockable id in the layout: " + id);
                }
            }
            if (dockables.isEmpty()) {
                return null;
            }
            DockableNode leaf = new DockableNode(null, dockables, position);
            // The clamp keeps the saved tab index inside the dockables that survived parsing. A
            // saved 5 with three dockables gives min(5, 2) = 2, and a negative value gives 0.
            leaf.setSelectedIndex(Math.max(0, Math.min(node.getInt(SELECTED, 0), dockables.size() - 1)));
            return leaf;
        }
        if (!SPLIT.equals(type)) {
            return null;
        }
        DockableNode left = read(node.node(LEFT));
        DockableNode right = read(node.node(RIGHT));
        // If one side is missing, the other replaces the split and takes its position. For
        // example, a split at RIGHT whose left child is invalid returns the right child with
        // position RIGHT. If both sides are missing, the result is null.
        if (left == null || right == null) {
            DockableNode remaining = left != null ? left : right;
            if (remaining != null) {
                remaining.setPosition(position);
            }
            return remaining;
        }
        DockableNode split = new DockableNode(null, null, position);
        // A missing divider falls back to an even 0.5 share.
        split.setDividerLocation(node.getDouble(DIVIDER, 0.5));
        split.setLeft(left);
        split.setRight(right);
        // The children were read with a null parent, so they are linked to the split here.
        left.setParent(split);
        right.setParent(split);
        return split;
    }
}
